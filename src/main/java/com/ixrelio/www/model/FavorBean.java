/*
 * Maps a JSON record onto fields by their @SerializedName keys and derives display values from
 * them. These are a verified-state flag, a supplier flag, and year, month and day labels cut from
 * the creation time, plus helpers that compare those labels between two beans. Parceling writes 23
 * string fields and reads them back in the same order.
 */
package com.ixrelio.www.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrelio.www.utils.TimeFormatUtil;

public class FavorBean implements Parcelable {
    @SerializedName("USER_CODE")
    public  String userCode;
    @SerializedName("ENT_NAME")
    public String entName;
    @SerializedName("DESCRIPTION")
    public String description;
    @SerializedName("ENT_LOG")
    public String entLog;
    @SerializedName("ENT_STATE")
    public String entState;
    @SerializedName("CALL_FOR_BIDS")
    public String  callForBids;
    @SerializedName("INTACT_RATE")
    public String intactRate;
    @SerializedName("ENT_PRODUCT")
    public String entProduce;
    @SerializedName("CREATE_USER")
    public String createUser;
    @SerializedName("WEBSITE_URL")
    public String webSiteUrl;
    @SerializedName("STONE_ID")
    public String stoneId;
    @SerializedName("STONE_NAME")
    public String stoneName;
    @SerializedName("COVER_IMG")
    public String converImg;

    public HtmlShareWindowParams shareWindowParams;
    public String title;
    public String link;
    @SerializedName("ID")
    public String id;
    @SerializedName("TYPE")
    public String type;
    @SerializedName("MESSAGES")
    public String messages;

    @SerializedName("DESCRIPTIONS")
    public String stoneDescription;

    @SerializedName("USER_NAME")
    public String useName;
    @SerializedName("OFFICE_CODE")
    public String officeCode;
    @SerializedName("IMG")
    public String img;
    @SerializedName("OFFICE_NAME")
    public String officeName;
    @SerializedName("CREATE_TIME")
    public String createTime;
    @SerializedName("TOTAL_COMMENT_COUNT")
    public String totalCommentCount;
    @SerializedName("TOTAL_PRAISE_COUNT")
    public String totalPraiseCount;

    public boolean isEnpriSiged() {
        // The literal comes first, so a null entState gives false; isSupply follows the same
        // pattern for callForBids.
        return "Verified".equals(entState);
    }

    public boolean isSupply() {
        return "Supplier".equals(callForBids);
    }

    private String getMessageTime() {
        // TimeFormatUtil renders createTime as yyyy-MM-dd, and the getters below cut that string
        // at fixed positions.
        return TimeFormatUtil.formatTimestamp(createTime, "yyyy-MM-dd");
    }
    public String getMessageMonth(){
        // Characters 5–6 are the month, keeping any leading zero. A formatted string shorter than
        // ten characters makes these substring calls throw StringIndexOutOfBoundsException.
        return  getMessageTime().substring(5,7) + "月";
    }
    public  String getMessageYear(){
        // Characters 0–3 give the year, labelled with 年.
        return getMessageTime().substring(0,4) + "年";
    }
    public String getMessageDay(){
        // Characters 8–9 give the day, labelled with 日.
        return getMessageTime().substring(8,10) + "日";
    }

    public boolean isPublishInSameYear(FavorBean favorBean){
        // The createTime values of both beans must format to full dates, or the substring step
        // throws.
        return  favorBean.getMessageYear().equals(getMessageYear());
    }

    public boolean isPublishInSameMonth(FavorBean favorBean){
        // Only the month labels are compared, so the same month in different years also matches.
        return  favorBean.getMessageMonth().equals(getMessageMonth());
    }

    public boolean isPublishInSameDate(FavorBean favorBean){
        // Compares the whole formatted date, so year, month and day must all match.
        return  favorBean.getMessageTime().equals(getMessageTime());
    }
    public FavorBean() {
    }

    public static final Parcelable.Creator<FavorBean> CREATOR = new Parcelable.Creator<FavorBean>() {
        @Override
        public FavorBean createFromParcel(Parcel source) {
            return new FavorBean(source);
        }

        @Override
        public FavorBean[] newArray(int size) {
            return new FavorBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly, because Parcel values
        // carry no names.
        dest.writeString(this.userCode);
        dest.writeString(this.entName);
        dest.writeString(this.description);
        dest.writeString(this.entLog);
        dest.writeString(this.entState);
        dest.writeString(this.callForBids);
        dest.writeString(this.intactRate);
        dest.writeString(this.entProduce);
        dest.writeString(this.createUser);
        dest.writeString(this.webSiteUrl);
        dest.writeString(this.stoneId);
        dest.writeString(this.stoneName);
        dest.writeString(this.converImg);
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.messages);
        dest.writeString(this.useName);
        dest.writeString(this.officeCode);
        dest.writeString(this.img);
        dest.writeString(this.officeName);
        dest.writeString(this.createTime);
        dest.writeString(this.totalCommentCount);
        dest.writeString(this.totalPraiseCount);
    }

    protected FavorBean(Parcel in) {
        // Reads in write order; one extra or missing read shifts every later field.
        this.userCode = in.readString();
        this.entName = in.readString();
        this.description = in.readString();
        this.entLog = in.readString();
        this.entState = in.readString();
        this.callForBids = in.readString();
        this.intactRate = in.readString();
        this.entProduce = in.readString();
        this.createUser = in.readString();
        this.webSiteUrl = in.readString();
        this.stoneId = in.readString();
        this.stoneName = in.readString();
        this.converImg = in.readString();
        this.id = in.readString();
        this.type = in.readString();
        this.messages = in.readString();
        this.useName = in.readString();
        this.officeCode = in.readString();
        this.img = in.readString();
        this.officeName = in.readString();
        this.createTime = in.readString();
        this.totalCommentCount = in.readString();
        this.totalPraiseCount = in.readString();
    }
}
