/*
 * Holds a Gson-parsed server reply about processing blocks: the outer object carries a key, a
 * success flag, a message code and a list of block records under "Data", and each block holds its
 * own list of tie records under "TIE_DATA" (TieDataInfo is nested inside BlockDataInfo). Both
 * record types implement Parcelable and write and read their fields in one fixed order. Getters
 * turn raw fields into display text. BlockDataInfo.refresh recomputes a block's area, tie count
 * and piece count from its ties, so it must run after tieDatas changes and before getArea or
 * getQty are read.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProccessBlockResponseInfo {

    public String Key;
    public boolean Result;
    public String MSG_CODE;
    @SerializedName("Data")
    public List<BlockDataInfo> blockDatas;

    /**
     * One block record. Identity for equals and hashCode comes only from systemBlockId, so two
     * records with the same BLOCK_NO count as one in a HashSet and match in List.contains,
     * whatever their other fields hold.
     */
    public static class BlockDataInfo implements Parcelable {
        @SerializedName("WMS_BL_MACHINING_BL_DET_ID")
        public int processBlockId;
        @SerializedName("MACHINING_ORDER_NO")
        public String processId;
        @SerializedName("ITEM_CODE")
        public String materialCode;
        @SerializedName("ITEM_NAME")
        public String materialName;
        @SerializedName("ITEM_TYPE")
        public String materialType;
        @SerializedName("ITEM_STATUS")
        public String materialStatus;
        @SerializedName("LINE")
        public String line;
        @SerializedName("COLOR")
        public String color;
        @SerializedName("BLOCK_NO")
        public String systemBlockId;
        @SerializedName("CUST_BLOCK_NO")
        public String userBlockId;
        /**
         * The JSON key "LENGHT" must stay exactly as the server sends it; a key spelled
         * differently would leave length at 0.0.
         */
        @SerializedName("LENGHT")
        public double length;
        @SerializedName("WIDTH")
        public double width;
        @SerializedName("HEIGHT")
        public double height;
        @SerializedName("VOLUME")
        public double volume;
        @SerializedName("WEIGHT")
        public double weight;
        @SerializedName("MINING")
        public String mining;
        @SerializedName("WH_CODE")
        public String storeCode;
        @SerializedName("WH_NAME")
        public String storeName;
        @SerializedName("WH_LOC")
        public String storageCode;
        @SerializedName("WH_LOC_NAME")
        public String storageName;
        @SerializedName("CARGO_VALUE")
        public String cargoValue;
        @SerializedName("OFFICE_CODE")
        public String officeCode;
        @SerializedName("CREATE_USER")
        public String createUser;
        @SerializedName("CREATE_TIME")
        public String createTime;
        @SerializedName("UPDATE_USER")
        public String updateUser;
        @SerializedName("UPDATE_TIME")
        public String updatTime;
        @SerializedName("REC")
        public int rec;
        /**
         * May be null. refresh treats null as no ties, and writeTypedList writes a null marker
         * that createTypedArrayList turns back into null.
         */
        @SerializedName("TIE_DATA")
        public List<TieDataInfo> tieDatas;

        @SerializedName("LOGO")
        public String url;

        public String getImageUrl() {
            return url;
        }

        public String getUserBlockId() {
            // Null and the empty string both yield the placeholder; whitespace-only text is
            // returned unchanged.
            if(userBlockId!=null && !userBlockId.equals("")) {
                return userBlockId;
            }else{
                return "未填写";
            }
        }

        public double getVolume() {
            return volume;
        }

        public double getWeight() {
            return weight;
        }

        public String getMaterielName() {
            return materialName;
        }

        public String getMaterielStyle() {
            // The int casts truncate toward zero, so length 1200.7, width 600 and height 20.5 give
            // "(1200x600x20)mm".
            return "(" + (int) length + "x" + (int) width + "x" + (int) height + ")mm";
        }

        public String getQty() {
            // Reads tieNumber and pieceNum as stored, so 3 ties and 45 pieces give "3匝45片". The
            // values come from TIE_QTY and SHEET_QTY until refresh overwrites them.
            return tieNumber + "匝" + pieceNum + "片";
        }

        /**
         * AREA, TIE_QTY and SHEET_QTY are first filled from JSON and are later replaced by refresh
         * with totals derived from tieDatas.
         */
        @SerializedName("AREA")
        public double area;
        @SerializedName("TIE_QTY")
        public int tieNumber;
        @SerializedName("SHEET_QTY")
        public int pieceNum;

        public double getArea() {
            return area;
        }

        public String getMaterialName() {
            return materialName;
        }

        // Returns the part after the comma when the value is "code,name"
        public String getMaterialType() {
            // split drops trailing empty parts, so "A01," yields a single part and the whole value
            // is returned. Three parts, as in "a,b,c", also return the whole value.
            if (materialType != null) {
                String[] temps = materialType.split(",");
                if (temps.length == 2) {
                    return temps[1];
                }
            }
            return materialType;
        }

        public String getMaterialCode() {
            return materialCode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            BlockDataInfo that = (BlockDataInfo) o;

            // Requires a non-null systemBlockId on this object, otherwise NullPointerException is
            // thrown. A null id on the other object simply compares unequal.
            return systemBlockId.equals(that.systemBlockId);

        }

        @Override
        public int hashCode() {
            // Hashes the same field equals compares, which keeps the two consistent for hash
            // collections. It also needs systemBlockId to be non-null.
            return systemBlockId.hashCode();
        }

        /**
         * Rebuilds the block totals from its ties. For two ties with areas 1.5 and 2.0 and QTY 10
         * and 12, the result is area 3.5, tieNumber 2 and pieceNum 22.
         */
        public void refresh() {
            double area = 0.00;
            int tie_qty = 0;
            int sheet_qty = 0;
            if (tieDatas != null) {
                for (int i = 0; i < tieDatas.size(); i++) {
                    area += tieDatas.get(i).area;
                    // Each list entry counts as one tie whatever it holds, so tieNumber ends up
                    // equal to tieDatas.size().
                    tie_qty++;
                    sheet_qty += tieDatas.get(i).pieceNumber;
                }
            }
            // The fields are assigned even when the list is null, so the totals reset to zero
            // instead of keeping the JSON values.
            this.area = area;
            this.tieNumber = tie_qty;
            this.pieceNum = sheet_qty;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so there are no content flags to report.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // url is written first, although it is declared near the end. The Parcel constructor
            // reads in exactly this order, so any field added or moved here must be mirrored
            // there, or every later field is read from the wrong position.
            dest.writeString(this.url);
            dest.writeInt(this.processBlockId);
            dest.writeString(this.processId);
            dest.writeString(this.materialCode);
            dest.writeString(this.materialName);
            dest.writeString(this.materialType);
            dest.writeString(this.materialStatus);
            dest.writeString(this.line);
            dest.writeString(this.color);
            dest.writeString(this.systemBlockId);
            dest.writeString(this.userBlockId);
            dest.writeDouble(this.length);
            dest.writeDouble(this.width);
            dest.writeDouble(this.height);
            dest.writeDouble(this.volume);
            dest.writeDouble(this.weight);
            dest.writeString(this.mining);
            dest.writeString(this.storeCode);
            dest.writeString(this.storeName);
            dest.writeString(this.storageCode);
            dest.writeString(this.storageName);
            dest.writeString(this.cargoValue);
            dest.writeString(this.officeCode);
            dest.writeString(this.createUser);
            dest.writeString(this.createTime);
            dest.writeString(this.updateUser);
            dest.writeString(this.updatTime);
            dest.writeInt(this.rec);
            dest.writeDouble(this.area);
            dest.writeInt(this.tieNumber);
            dest.writeInt(this.pieceNum);
            // Each tie is written through its own writeToParcel. The list goes last to match the
            // createTypedArrayList call at the end of the reading constructor.
            dest.writeTypedList(this.tieDatas);
        }

        /**
         * Gson uses this no-argument constructor and then fills the fields by reflection.
         */
        public BlockDataInfo() {
        }

        /**
         * Reached through CREATOR. It reads the fields in writeToParcel's order and rebuilds the
         * ties through TieDataInfo.CREATOR.
         */
        protected BlockDataInfo(Parcel in) {
            this.url = in.readString();
            this.processBlockId = in.readInt();
            this.processId = in.readString();
            this.materialCode = in.readString();
            this.materialName = in.readString();
            this.materialType = in.readString();
            this.materialStatus = in.readString();
            this.line = in.readString();
            this.color = in.readString();
            this.systemBlockId = in.readString();
            this.userBlockId = in.readString();
            this.length = in.readDouble();
            this.width = in.readDouble();
            this.height = in.readDouble();
            this.volume = in.readDouble();
            this.weight = in.readDouble();
            this.mining = in.readString();
            this.storeCode = in.readString();
            this.storeName = in.readString();
            this.storageCode = in.readString();
            this.storageName = in.readString();
            this.cargoValue = in.readString();
            this.officeCode = in.readString();
            this.createUser = in.readString();
            this.createTime = in.readString();
            this.updateUser = in.readString();
            this.updatTime = in.readString();
            this.rec = in.readInt();
            this.area = in.readDouble();
            this.tieNumber = in.readInt();
            this.pieceNum = in.readInt();
            this.tieDatas = in.createTypedArrayList(TieDataInfo.CREATOR);
        }

        /**
         * Android looks up this static field by name to rebuild blocks from a Parcel, including
         * inside createTypedArrayList.
         */
        public static final Creator<BlockDataInfo> CREATOR = new Creator<BlockDataInfo>() {
            @Override
            public BlockDataInfo createFromParcel(Parcel source) {
                return new BlockDataInfo(source);
            }

            @Override
            public BlockDataInfo[] newArray(int size) {
                return new BlockDataInfo[size];
            }
        };

    /**
     * One tie record within a block. Identity for equals and hashCode comes only from systemTieId,
     * so ties sharing TIE_NO are treated as duplicates.
     */
    public static class TieDataInfo implements Parcelable {
        @SerializedName("WMS_BL_MACHINING_SL_TIE_ID")
        public int processTieId;
        @SerializedName("MACHINING_ORDER_NO")
        public String processId;
        @SerializedName("ITEM_CODE")
        public String materialCode;
        @SerializedName("ITEM_NAME")
        public String materialName;
        @SerializedName("ITEM_TYPE")
        public String materialType;
        @SerializedName("ITEM_IMG")
        public String materialUrl;
        @SerializedName("ITEM_STATUS")
        public String materialStatus;
        @SerializedName("COLOR")
        public String color;
        @SerializedName("LINE")
        public String line;
        @SerializedName("BLOCK_NO")
        public String systemBlockId;
        @SerializedName("CUST_BLOCK_NO")
        public String userBlockId;
        @SerializedName("TIE_NO")
        public String systemTieId;
        @SerializedName("CUST_TIE_NO")
        public String userTieId;
        @SerializedName("WH_CODE")
        public String storeCode;
        @SerializedName("WH_NAME")
        public String storeName;
        @SerializedName("WH_LOC")
        public String storageCode;
        @SerializedName("WH_LOC_NAME")
        public String storageName;
        @SerializedName("MINING")
        public String mining;
        @SerializedName("CARGO_VALUE")
        public String value;
        @SerializedName("PRICE")
        public double price;
        /**
         * This is the per-tie piece count that BlockDataInfo.refresh sums into the block's
         * pieceNum.
         */
        @SerializedName("QTY")
        public int pieceNumber;
        @SerializedName("LENGHT")
        public double length;
        @SerializedName("WIDTH")
        public double width;

        @SerializedName("HEIGHT")
        public double height;

        /**
         * Up to three length deductions and three width deductions, formatted for display by
         * getDeduLengths and getDeduWidths.
         */
        @SerializedName("DEDUCTION_LENGHT")
        public double deduLen1;

        @SerializedName("DEDUCTION_WIDTH")
        public double deduWid1;

        @SerializedName("DEDUCTION_LENGHT_ND")
        public double deduLen2;

        @SerializedName("DEDUCTION_WIDTH_ND")
        public double deduWid2;

        @SerializedName("DEDUCTION_LENGHT_RD")
        public double deduLen3;

        @SerializedName("DEDUCTION_WIDTH_RD")
        public double deduWid3;

        @SerializedName("WEIGHT")
        public double weight;
        @SerializedName("AREA")
        public double area;
        /**
         * This field has no annotation, so Gson matches it to the JSON key "IDENTITY_ID" by its
         * own name.
         */
        public String IDENTITY_ID;
        @SerializedName("OFFICE_CODE")
        public String officeCode;
        @SerializedName("CREATE_USER")
        public String createUser;
        @SerializedName("CREATE_TIME")
        public String createTime;
        @SerializedName("UPDATE_USER")
        public String updateUser;
        @SerializedName("UPDATE_TIME")
        public String updateTime;
        @SerializedName("REC")
        public int rec;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must stay in the same order as the Parcel constructor below. Like the block class,
         * this one keeps area through a parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.materialUrl);
            dest.writeInt(this.processTieId);
            dest.writeString(this.processId);
            dest.writeString(this.materialCode);
            dest.writeString(this.materialName);
            dest.writeString(this.materialType);
            dest.writeString(this.materialStatus);
            dest.writeString(this.color);
            dest.writeString(this.line);
            dest.writeString(this.systemBlockId);
            dest.writeString(this.userBlockId);
            dest.writeString(this.systemTieId);
            dest.writeString(this.userTieId);
            dest.writeString(this.storeCode);
            dest.writeString(this.storeName);
            dest.writeString(this.storageCode);
            dest.writeString(this.storageName);
            dest.writeString(this.mining);
            dest.writeString(this.value);
            dest.writeDouble(this.price);
            dest.writeInt(this.pieceNumber);
            dest.writeDouble(this.length);
            dest.writeDouble(this.width);
            dest.writeDouble(this.height);
            dest.writeDouble(this.deduLen1);
            dest.writeDouble(this.deduWid1);
            dest.writeDouble(this.deduLen2);
            dest.writeDouble(this.deduWid2);
            dest.writeDouble(this.deduLen3);
            dest.writeDouble(this.deduWid3);
            dest.writeDouble(this.weight);
            dest.writeDouble(this.area);
            dest.writeString(this.IDENTITY_ID);
            dest.writeString(this.officeCode);
            dest.writeString(this.createUser);
            dest.writeString(this.createTime);
            dest.writeString(this.updateUser);
            dest.writeString(this.updateTime);
            dest.writeInt(this.rec);
        }

        /**
         * Used by Gson, which fills the fields by reflection after construction.
         */
        public TieDataInfo() {
        }

        /**
         * Reached through CREATOR. Each read must line up with the matching write in
         * writeToParcel.
         */
        protected TieDataInfo(Parcel in) {
            this.materialUrl = in.readString();
            this.processTieId = in.readInt();
            this.processId = in.readString();
            this.materialCode = in.readString();
            this.materialName = in.readString();
            this.materialType = in.readString();
            this.materialStatus = in.readString();
            this.color = in.readString();
            this.line = in.readString();
            this.systemBlockId = in.readString();
            this.userBlockId = in.readString();
            this.systemTieId = in.readString();
            this.userTieId = in.readString();
            this.storeCode = in.readString();
            this.storeName = in.readString();
            this.storageCode = in.readString();
            this.storageName = in.readString();
            this.mining = in.readString();
            this.value = in.readString();
            this.price = in.readDouble();
            this.pieceNumber = in.readInt();
            this.length = in.readDouble();
            this.width = in.readDouble();
            this.height = in.readDouble();
            this.deduLen1 = in.readDouble();
            this.deduWid1 = in.readDouble();
            this.deduLen2 = in.readDouble();
            this.deduWid2 = in.readDouble();
            this.deduLen3 = in.readDouble();
            this.deduWid3 = in.readDouble();
            this.weight = in.readDouble();
            this.area = in.readDouble();
            this.IDENTITY_ID = in.readString();
            this.officeCode = in.readString();
            this.createUser = in.readString();
            this.createTime = in.readString();
            this.updateUser = in.readString();
            this.updateTime = in.readString();
            this.rec = in.readInt();
        }

        /**
         * Android looks up this static field by name, both when a tie is read directly and when
         * the enclosing block rebuilds its tie list.
         */
        public static final Creator<TieDataInfo> CREATOR = new Creator<TieDataInfo>() {
            @Override
            public TieDataInfo createFromParcel(Parcel source) {
                return new TieDataInfo(source);
            }

            @Override
            public TieDataInfo[] newArray(int size) {
                return new TieDataInfo[size];
            }
        };

        public String getUrl() {
            return materialUrl;
        }

        public String getUserTieId() {
            // Null and the empty string both yield the placeholder text.
            if(userTieId!=null && !userTieId.equals("")){
                return userTieId;
            }else{
                return "未填写";
            }
        }

        public int getPieceNum() {
            return this.pieceNumber;
        }

        public String getMaterialName() {
            return materialName;
        }

        public String getMaterialType() {
            return materialType;
        }

        public String getMaterialCode() {
            return materialCode;
        }

        /**
         * Unlike BlockDataInfo.getUserBlockId, this returns the raw value, including null or
         * empty.
         */
        public String getUserBlockId() {
            return userBlockId;
        }

        public String getMining() {
            return mining;
        }

        public String getMaterialStatus() {
            return this.materialStatus;
        }

        public String getCargoValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            TieDataInfo that = (TieDataInfo) o;

            // Requires a non-null systemTieId on this object, otherwise NullPointerException is
            // thrown.
            return systemTieId.equals(that.systemTieId);

        }

        @Override
        public int hashCode() {
            // Hashes the same field equals compares. It also needs systemTieId to be non-null.
            return systemTieId.hashCode();
        }

        public String getMaterielName() {
            return materialName;
        }

        public String getMaterielType() {
            return materialType;
        }

        public String getStyle() {
            // The int casts truncate toward zero, so 800.9 x 400 x 18.6 becomes "(800x400x18)mm".
            return "(" + (int) length + "x" + (int) width + "x" + (int) height + ")mm";
        }

        /**
         * Lists the non-zero length deductions, separated by ", ". Values print as doubles, so
         * deductions 15, 0 and 8.5 give "15.0mm, 8.5mm". If all three count as zero, the
         * placeholder "无" is returned.
         */
        public String getDeduLengths() {
            String msg = "";
            // Truncation decides what counts as zero, so a value such as 0.6 is hidden while 1.2
            // is shown as "1.2mm".
            boolean flag1 = ((int) deduLen1 == 0);
            boolean flag2 = ((int) deduLen2 == 0);
            boolean flag3 = ((int) deduLen3 == 0);
            if (flag1 && flag2 && flag3) {
                return "无";
            }
            msg += (flag1 ? "" : (deduLen1 + "mm, "));
            msg += (flag2 ? "" : (deduLen2 + "mm, "));
            msg += (flag3 ? "" : (deduLen3 + "mm, "));
            if (msg.length() > 0) {
                // Removes the ", " left behind by the last shown entry.
                msg = msg.substring(0, msg.length() - 2);
            }
            return msg;
        }

        /**
         * Applies the same rules as getDeduLengths to the widths, so widths 0, 20 and 0 give
         * "20.0mm".
         */
        public String getDeduWidths() {
            String msg = "";
            boolean flag1 = ((int) deduWid1 == 0);
            boolean flag2 = ((int) deduWid2 == 0);
            boolean flag3 = ((int) deduWid3 == 0);
            if (flag1 && flag2 && flag3) {
                return "无";
            }
            msg += (flag1 ? "" : (deduWid1 + "mm, "));
            msg += (flag2 ? "" : (deduWid2 + "mm, "));
            msg += (flag3 ? "" : (deduWid3 + "mm, "));
            if (msg.length() > 0) {
                msg = msg.substring(0, msg.length() - 2);
            }
            return msg;
        }


        /**
         * Null gives "". A value with at least two comma parts returns the second part, so
         * "C01,White" gives "White" and "a,b,c" gives "b". A value without a comma is returned
         * whole.
         */
        public String getColor() {
            if (color == null) {
                return "";
            } else {
                String[] colors = color.split(",");
                String colorname = color;
                if (colors.length > 1) {
                    colorname = colors[1];
                }
                return colorname;
            }
        }

        /**
         * Follows the same rules as getColor: null gives "", otherwise the second comma part if
         * there is one, else the whole value.
         */
        public String getLine() {
            if (line == null) {
                return "";
            } else {
                String[] lines = line.split(",");
                String linename = line;
                if (lines.length > 1) {
                    linename = lines[1];
                }
                return linename;
            }
        }
    }
    }
}
