/*
 * Holds the material picked for an inquiry: selected ties in mTieArr, single pieces in mPieceArr
 * and blocks in mBlockMap, plus the store and stone type they come from. The sync methods copy
 * this selection onto fresh server lists so that those lists reflect what is already chosen. The
 * show methods and getAreaSum summarise the selection, and the three formate methods turn each
 * list into a comma-joined id string. The whole state travels as a Parcelable, with writeToParcel
 * and the Parcel constructor sharing one field order.
 */
package com.ixrelio.www.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.contentobj.StonePlateByPieceTemp;
import com.ixrelio.contentobj.StonePlateByTieTemp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class MaterialByInquryBean implements Parcelable {

    /**
     * The empty-string defaults make the display methods' TextUtils.isEmpty checks return their
     * fallback until the caller sets the store and type.
     */
    String stoneType = "";
    String storeName = "";
    int storeIndex = 0;
    ArrayList<StonePlateByTieTemp> mTieArr = new ArrayList<>();
    ArrayList<StoneBlockDetail> mBlockMap = new ArrayList<>();//荒料
    ArrayList<StonePlateByPieceTemp> mPieceArr = new ArrayList<>();//板面
    /**
     * Only carried through the Parcel here: it is written with writeSerializable and cast back to
     * HashMap on read.
     */
    HashMap<String, String> mMaterialInfoMap = new HashMap<>();
    private double areaSum = 0;

    /**
     * Defaults to true. This class only stores this flag and parcels it.
     */
    boolean isTieCreate = true;


    public MaterialByInquryBean() {

    }

    public boolean isTieCreate() {
        return isTieCreate;
    }

    public void setTieCreate(boolean tieCreate) {
        isTieCreate = tieCreate;
    }

    /**
     * 对于列表中与已选荒料或板面同属一个荒料的项，更新其板面数量
     */
    public void syncPieceNumberFromServer(ArrayList<StonePlateByTieTemp> itemBeen) {
        // Selected ties come first. Each server tie whose id matches a selected one gets its piece
        // count set from its own materiel count. A selected tie's id must be non-null, because
        // equals is called on it.
        if (!mTieArr.isEmpty()) {
            for (int i = 0; i < mTieArr.size(); i++) {
                StonePlateByTieTemp tie = mTieArr.get(i);
                for (int j = 0; j < itemBeen.size(); j++) {
                    StonePlateByTieTemp tie2 = itemBeen.get(j);
                    if (tie.getSystemTieId().equals(tie2.getSystemTieId())) {
                        tie2.setPieceNum(tie2.getMaterielNum());
                    }
                }
            }
        }
        // For every selected piece whose tie is in the server list, that tie's count becomes the
        // number of selected pieces belonging to that tie.
        if (!mPieceArr.isEmpty()) {
            for (int i = 0; i < mPieceArr.size(); i++) {
                StonePlateByPieceTemp piece = mPieceArr.get(i);
                for (int j = 0; j < itemBeen.size(); j++) {
                    StonePlateByTieTemp tie2 = itemBeen.get(j);
                    if (piece.getSystemTieId().equals(tie2.getSystemTieId())) {
                        // A tie matched by several selected pieces is recounted once per piece,
                        // and gets the same value each time.
                        tie2.setPieceNum(countPiecesOfTie(tie2.getSystemTieId()));
                    }
                }
            }
        }
    }


    /**
     * Counts the selected pieces whose tie id equals the argument, and TextUtils.equals treats two
     * nulls as equal. For pieces on ties A, A and B, asking for A gives 2.
     */
    private int countPiecesOfTie(String systemTieId) {
        int count = 0;
        for (int k = 0; k < mPieceArr.size(); k++) {
            if (TextUtils.equals(mPieceArr.get(k).getSystemTieId(), systemTieId)) {
                count++;
            }
        }
        return count;
    }

    /**
     * 将服务器端板面列表中与已选板面相同的项置为选中
     */
    public void syncPieceCheckedFromServer(String systemTieId, ArrayList<StonePlateByPieceTemp> mPieceArrFromServer) {
        // Only selected pieces on the given tie are considered, and a server piece is marked
        // selected when its piece id matches. Nothing is unselected here, so flags already set on
        // the server list stay set.
        if (!mPieceArr.isEmpty()) {
            for (int i = 0; i < mPieceArr.size(); i++) {
                StonePlateByPieceTemp itemBean = mPieceArr.get(i);
                if (TextUtils.equals(itemBean.getSystemTieId(), systemTieId)) {
                    for (int j = 0; j < mPieceArrFromServer.size(); j++) {
                        StonePlateByPieceTemp itemBean2 = mPieceArrFromServer.get(j);
                        if (itemBean2.getSystemPieceId().equals(itemBean.getSystemPieceId())) {
                            itemBean2.setSelect(true);
                        }
                    }
                }
            }
        }
    }

    public double getAreaSum() {
        // -1 marks an empty selection, so callers can tell it apart from a real total of 0. The
        // stored areaSum is left untouched in that case.
        if (mTieArr.isEmpty() && mPieceArr.isEmpty() && mBlockMap.isEmpty()) {
            return -1;
        }
        // Totals are added onto the stored areaSum field, which is reset first, so each call
        // recomputes the selection from zero.
        areaSum = 0;
        for (int i = 0; i < mTieArr.size(); i++) {
            areaSum += mTieArr.get(i).getMaterielArea();
        }
        for (int i = 0; i < mPieceArr.size(); i++) {
            areaSum += mPieceArr.get(i).getMaterielArea();
        }

        for (int i = 0; i < mBlockMap.size(); i++) {
            StoneBlockDetail block = mBlockMap.get(i);
            double sum = areaSum;
            // Each block adds length times width times height divided by 1000. For example, 2 by 3
            // by 500 adds 3.0 to the running total.
            double baseArea = block.getBlockLength() * block.getBlocklWidth();
            areaSum = block.getBlocklHeight() * baseArea / 1000.0 + sum;
        }
        return areaSum;
    }

    /**
     * A value set here is replaced by the next getAreaSum call that finds any selection, and it is
     * parceled as is.
     */
    public void setAreaSum(double areaSum) {
        this.areaSum = areaSum;
    }

    public String getMaterialInfoShow() {
        //用于显示的字符串，例如：荒库3仓 4颗荒料
        if (!TextUtils.isEmpty(storeName) && !TextUtils.isEmpty(stoneType) && getCheckedTiesLength() != -1) {
            return stoneType + storeName + "仓" + getCheckedTiesLength() + getStoneUnit() + stoneType;
        }
        return null;
    }

    /**
     * 返回选中荒料的显示字符串
     */
    public String getBlockInfoShow() {
        //用于显示的字符串，例如：荒库3仓 4颗荒料
        if (!TextUtils.isEmpty(storeName) && !TextUtils.isEmpty(stoneType) && mBlockMap.size() >= 1) {
            // Counts blocks by list size, not by distinct id. When a condition fails, the method
            // returns an empty string rather than null.
            return stoneType + storeName + "仓 " + mBlockMap.size() + getStoneUnit() + stoneType;
        }
        return "";
    }

    public ArrayList<StoneBlockDetail> getmBlockMap() {
        return mBlockMap;
    }

    public void setmBlockMap(ArrayList<StoneBlockDetail> mBlockMap) {
        this.mBlockMap = mBlockMap;
    }

    public String getStoneUnit() {
        //用于显示的字符串，例如：荒库3仓 4颗荒料 8坨板面，4颗荒料中
        return "荒料".equals(stoneType) ? "颗" : "坨";
    }

    public ArrayList<StonePlateByPieceTemp> getPieceArr() {
        return mPieceArr;
    }

    public void setPieceArr(ArrayList<StonePlateByPieceTemp> mPieceArr) {
        this.mPieceArr = mPieceArr;
    }

    /**
     * Counts distinct tie ids across the selected ties and pieces, so a tie selected whole and
     * also through its pieces counts once. Ties A and B plus pieces on A and C give 3, and no
     * entries at all give -1.
     */
    public int getCheckedTiesLength() {
        HashSet<String> tagTies = new HashSet<>();
        for (int i = 0; i < mTieArr.size(); i++) {
            tagTies.add(mTieArr.get(i).getSystemTieId());
        }

        for (int i = 0; i < mPieceArr.size(); i++) {
            tagTies.add(mPieceArr.get(i).getSystemTieId());
        }

        if (tagTies.isEmpty()) {
            return -1;
        } else {
            return tagTies.size();
        }
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoneType() {
        return stoneType;
    }

    public void setStoneType(String stoneType) {
        this.stoneType = stoneType;
    }

    //处理荒料List,返回用,连接的ID字符串
    public String foramteTieIdToServer() {
        // Ids are joined with commas and no trailing comma, so t1, t2, t3 becomes "t1,t2,t3". An
        // empty list gives an empty string.
        if (mTieArr.isEmpty()) {
            return "";
        }
        StringBuffer idList = new StringBuffer();
        for (int i = 0; i < mTieArr.size(); i++) {
            StonePlateByTieTemp item = mTieArr.get(i);
            if (i == mTieArr.size() - 1) {
                idList.append(item.getSystemTieId());
            } else {
                idList.append(item.getSystemTieId()).append(",");
            }
        }
        return idList.toString();
    }

    //处理板面List,返回用,连接的ID字符串
    public String foramtePieceIdToServer() {
        // Joins the same way as for ties, but uses each piece's own id rather than its tie id.
        if (mPieceArr.isEmpty()) {
            return "";
        }
        StringBuffer idList = new StringBuffer();
        for (int i = 0; i < mPieceArr.size(); i++) {
            StonePlateByPieceTemp item = mPieceArr.get(i);
            if (i == mPieceArr.size() - 1) {
                idList.append(item.getSystemPieceId());
            } else {
                idList.append(item.getSystemPieceId()).append(",");
            }
        }
        return idList.toString();
    }

    //荒料List,返回用,连接的ID字符串
    public String formateBlockIdToServer() {
        if (mBlockMap.isEmpty()) {
            return "";
        }
        StringBuffer idList = new StringBuffer();
        for (int i = 0; i < mBlockMap.size(); i++) {
            StoneBlockDetail item = mBlockMap.get(i);
            String systemBlockId = item.getSystemBlockId();
            // Produces the same kind of output as the other two joins, with the last-item test
            // inverted.
            if (i != mBlockMap.size() - 1) {
                idList.append(systemBlockId).append(",");
            } else {
                idList.append(systemBlockId);
            }
        }
        return idList.toString();
    }

    public String getStoreCode() {
        // Checks the tie list first, then the piece list. Blocks are not consulted, so a selection
        // of blocks only returns an empty string.
        return !mTieArr.isEmpty() ? mTieArr.get(0).getStoreCode() : !mPieceArr.isEmpty() ?
                mPieceArr.get(0).getStoreCode() : "";
    }

    public ArrayList<StonePlateByTieTemp> getmTieArr() {
        return mTieArr;
    }

    public void setmTieArr(ArrayList<StonePlateByTieTemp> mTieArr) {
        this.mTieArr = mTieArr;
    }

    public int getStoreIndex() {
        return storeIndex;
    }

    public void setStoreIndex(int storeIndex) {
        this.storeIndex = storeIndex;
    }

    /**
     * Returns the same live list as getmTieArr.
     */
    public ArrayList<StonePlateByTieTemp> getTieArr() {
        return mTieArr;
    }

    /**
     * Replaces the contents in place rather than swapping in a new list, so references already
     * taken from getTieArr keep seeing the current selection.
     */
    public void addAllTieDate(ArrayList<StonePlateByTieTemp> itemBeen2) {
        ArrayList<StonePlateByTieTemp> tieArr = getTieArr();
        tieArr.clear();
        tieArr.addAll(itemBeen2);
    }

    public void setTieDate(int i, StonePlateByTieTemp itemBean) {
        // Replaces position i only when an equal item is already somewhere in the list. i is not
        // compared with that item's own position, and it must be a valid index of mTieArr.
        if (mTieArr.isEmpty()) {
            return;
        }
        if (mTieArr.contains(itemBean)) {
            mTieArr.set(i, itemBean);
        }
    }

    public String getStoneNum() {
        // Always returns an empty string.
        return "";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format shared with the Parcel constructor.
        dest.writeString(this.stoneType);
        dest.writeString(this.storeName);
        dest.writeInt(this.storeIndex);
        dest.writeTypedList(this.mTieArr);
        dest.writeTypedList(this.mBlockMap);
        dest.writeTypedList(this.mPieceArr);
        dest.writeSerializable(this.mMaterialInfoMap);
        // The boolean travels as a byte, and any non-zero byte reads back as true.
        dest.writeByte(this.isTieCreate ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.areaSum);
    }

    protected MaterialByInquryBean(Parcel in) {
        this.stoneType = in.readString();
        this.storeName = in.readString();
        this.storeIndex = in.readInt();
        this.mTieArr = in.createTypedArrayList(StonePlateByTieTemp.CREATOR);
        this.mBlockMap = in.createTypedArrayList(StoneBlockDetail.CREATOR);
        this.mPieceArr = in.createTypedArrayList(StonePlateByPieceTemp.CREATOR);
        this.mMaterialInfoMap = (HashMap<String, String>) in.readSerializable();
        this.isTieCreate = in.readByte() != 0;
        this.areaSum = in.readDouble();
    }

    public static final Parcelable.Creator<MaterialByInquryBean> CREATOR = new Parcelable.Creator<MaterialByInquryBean>() {
        @Override
        public MaterialByInquryBean createFromParcel(Parcel source) {
            return new MaterialByInquryBean(source);
        }

        @Override
        public MaterialByInquryBean[] newArray(int size) {
            return new MaterialByInquryBean[size];
        }
    };

}
