/*
 * Holds one inquiry record as it arrives from JSON, where Gson maps each upper-case key onto a
 * field, and carries it between Android components as a Parcelable. createTime is formatted to a
 * yyyy-MM-dd day, so two inquiries can be compared by creation day. The ties, sheets and blocks
 * lists drive the material summary: the first non-empty one, checked in that order, supplies the
 * store name and the count. writeToParcel and the Parcel constructor must write and read the same
 * fields in the same order, ending with postion.
 */
package com.ixrelio.www.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.contentobj.StonePlateByPieceTemp;
import com.ixrelio.contentobj.StonePlateByTieTemp;
import com.ixrelio.www.utils.TimeFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 询价信息
 */
public class InquryBean implements Parcelable {
    @SerializedName("INQUIRY_ID")
    public String inquiryID;//询价ID
    @SerializedName("INQUIRY_NO")
    public String inquiryNo;//询价单号
    @SerializedName("CUST_CODE")
    public String custCode;//客户代码
    @SerializedName("CUST_NAME")
    public String custName;//客户名称
    @SerializedName("CUST_LOGO")
    public String custLogo;//客户头像
    @SerializedName("REC")
    public String rec;
    @SerializedName("ITEM_CODE")
    public String itemCode;//款式代码
    @SerializedName("ITEM_NAME")
    public String itemName;//款式名称
    @SerializedName("PRICE")
    public String price;//询问价
    @SerializedName("FINAL_PRICE")
    public String finalPrice;//最终价
    @SerializedName("TYPE")
    public String type;//类别
    @SerializedName("IS_COMPLETE")
    public boolean isComplete;//已成交
    @SerializedName("NUMBER")
    public String number;//数量
    @SerializedName("OFFICE_CODE")
    public String officeCode;//营业部代码
    @SerializedName("CREATE_USER")
    public String createUser;//创建人
    @SerializedName("CREATE_TIME")
    public String createTime;//创建时间
    @SerializedName("UPDATE_USER")
    public String updateUser;//修改人
    @SerializedName("UPDATE_TIME")
    public String updateTime;//修改时间
    //出库单号
    @SerializedName("OUTBOUND_ORDER_NO")
    public String outOrderNum;
    //出库状态
    @SerializedName("OUTBOUND_STATUS")
    public String outStatus;
    //item所在位置
    public int postion;

    /**
     * Formats the other inquiry's createTime with the same pattern that getInquiryTime uses. Two
     * inquiries therefore match when their creation timestamps fall on the same calendar day,
     * whatever the time of day.
     */
    public boolean isPublishInSameDate(InquryBean item) {
        return TimeFormatUtil.formatTimestamp(item.createTime, "yyyy-MM-dd").equals(getInquiryTime());
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Day part of createTime, used as the comparison key by isPublishInSameDate.
     */
    public String getInquiryTime() {
        return TimeFormatUtil.formatTimestamp(createTime, "yyyy-MM-dd");
    }

    public String getOutOrderNum() {
        return outOrderNum;
    }

    public void setOutOrderNum(String outOrderNum) {
        this.outOrderNum = outOrderNum;
    }

    public String getOutStatus() {
        return outStatus;
    }

    public void setOutStatus(String outStatus) {
        this.outStatus = outStatus;
    }

    /**
     * Checks the given argument, not the type field. getStoneUnit makes the same comparison
     * against type.
     */
    public boolean isHuangliao(String s) {
        return "荒料".equals(s);
    }

    /**
     * 判断是否已完成出库
     */
    public boolean isOutBound() {
        //完成出库
        String OUT_BOUND = "完成出库";
        // The constant comes first in equals, so a null outStatus gives false rather than an
        // exception.
        return OUT_BOUND.equals(outStatus);
    }

    /**
     * Because these lists start empty, a bean built with the no-argument constructor begins with
     * nothing in each category.
     */
    @SerializedName("TIES")
    private List<StonePlateByTieTemp> ties = new ArrayList<StonePlateByTieTemp>();
    @SerializedName("SHEETS")
    private List<StonePlateByPieceTemp> sheets = new ArrayList<StonePlateByPieceTemp>();
    @SerializedName("BLOCKS")
    private List<StoneBlockDetail> blocks = new ArrayList<StoneBlockDetail>();


    /**
     * Returns the live list, not a copy, so changes made by callers show up in getMaterialInfo and
     * getStoreName.
     */
    public List<StonePlateByTieTemp> getTies() {
        return ties;
    }

    public List<StonePlateByPieceTemp> getSheets() {
        return sheets;
    }

    public List<StoneBlockDetail> getBlocks() {
        return blocks;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public InquryBean() {
    }


    /**
     * Measure word for the count: "颗" when type is "荒料", otherwise "坨". A null type also gives
     * "坨".
     */
    public String getStoneUnit() {
        return "荒料".equals(type) ? "颗" : "坨";
    }

    /**
     * Builds the summary from the first non-empty list, checked as ties, then sheets, then blocks.
     * The store name comes from that list's first element and the count is the list's size. For
     * example, with no ties or sheets, type "荒料" and two blocks in store "A", the result is "荒料A仓
     * 2颗荒料". When all three lists are empty, the result is null.
     */
    public String getMaterialInfo() {
        String noMaterial = null;//无货
        if (!ties.isEmpty()) {
            StonePlateByTieTemp itemBean = ties.get(0);
            return type + itemBean.getStoreName() + "仓 " + ties.size() + getStoneUnit() + type;
        } else if (!sheets.isEmpty()) {
            StonePlateByPieceTemp itemBean = sheets.get(0);
            return type + itemBean.getStoreName() + "仓 " + sheets.size() + getStoneUnit() + type;
        } else if (!blocks.isEmpty()) {
            StoneBlockDetail itemBean = blocks.get(0);
            return type + itemBean.getStoreName() + "仓 " + blocks.size() + getStoneUnit() + type;
        }
        return noMaterial;
    }

    /**
     * Uses the same ties, sheets, blocks priority as getMaterialInfo, but returns an empty string
     * instead of null when nothing is present.
     */
    public String getStoreName() {
        if (!ties.isEmpty()) {
            StonePlateByTieTemp itemBean = ties.get(0);
            return itemBean.getStoreName();
        } else if (!sheets.isEmpty()) {
            StonePlateByPieceTemp itemBean = sheets.get(0);
            return itemBean.getStoreName();
        } else if (!blocks.isEmpty()) {
            StoneBlockDetail itemBean = blocks.get(0);
            return itemBean.getStoreName();
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format. The Parcel constructor reads it back in the
        // identical sequence, so a new field has to be added at the same position in both.
        dest.writeString(this.createTime);
        dest.writeString(this.createUser);
        dest.writeString(this.custCode);
        dest.writeString(this.custLogo);
        dest.writeString(this.custName);
        dest.writeString(this.finalPrice);
        dest.writeString(this.inquiryID);
        dest.writeString(this.inquiryNo);
        // The boolean travels as one byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        dest.writeByte(this.isComplete ? (byte) 1 : (byte) 0);
        dest.writeString(this.itemCode);
        dest.writeString(this.itemName);
        dest.writeString(this.number);
        dest.writeString(this.officeCode);
        dest.writeString(this.price);
        dest.writeString(this.rec);
        dest.writeString(this.type);
        dest.writeString(this.updateTime);
        dest.writeString(this.outOrderNum);
        dest.writeString(this.outStatus);
        dest.writeString(this.updateUser);
        // Each list element is written through its own Parcelable implementation, and the
        // constructor rebuilds the elements with the matching CREATOR.
        dest.writeTypedList(this.ties);
        dest.writeTypedList(this.sheets);
        dest.writeTypedList(this.blocks);
        dest.writeInt(this.postion);
    }

    protected InquryBean(Parcel in) {
        this.createTime = in.readString();
        this.createUser = in.readString();
        this.custCode = in.readString();
        this.custLogo = in.readString();
        this.custName = in.readString();
        this.finalPrice = in.readString();
        this.inquiryID = in.readString();
        this.inquiryNo = in.readString();
        this.isComplete = in.readByte() != 0;
        this.itemCode = in.readString();
        this.itemName = in.readString();
        this.number = in.readString();
        this.officeCode = in.readString();
        this.price = in.readString();
        this.rec = in.readString();
        this.type = in.readString();
        this.updateTime = in.readString();
        this.outOrderNum = in.readString();
        this.outStatus = in.readString();
        this.updateUser = in.readString();
        this.ties = in.createTypedArrayList(StonePlateByTieTemp.CREATOR);
        this.sheets = in.createTypedArrayList(StonePlateByPieceTemp.CREATOR);
        this.blocks = in.createTypedArrayList(StoneBlockDetail.CREATOR);
        this.postion = in.readInt();
    }

    /**
     * The framework uses this to rebuild single instances and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<InquryBean> CREATOR = new Parcelable.Creator<InquryBean>() {
        @Override
        public InquryBean createFromParcel(Parcel source) {
            return new InquryBean(source);
        }

        @Override
        public InquryBean[] newArray(int size) {
            return new InquryBean[size];
        }
    };
}
