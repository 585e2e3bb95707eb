/*
 * Represents one goods listing: material fields, appearance fields, quantity, contact and company
 * details, price and audit fields. Builder.build reads a JSONObject under fixed upper-case keys
 * and passes the values to the package-private constructor. ActiveAndroid stores the @Column
 * fields, and Parcelable carries a record between Android components. Several getters derive
 * display values: the Value getters and getCreateTime pass raw text through inherited helpers,
 * getNumber strips unit suffixes, and getUnit picks m² or m³ from isPlate. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

//热点货源
@Table(name = "StonePromptGoodsInfo")
public class StonePromptGoodsInfo extends StoneModel implements Parcelable {

    @Column
    String listId;	//每个列表的ID（主键）
    @Column
    String materielCode;	//物料编码
    @Column
    String materielName;	//物料名称
    @Column
    String materielType;	//物料种类
    @Column
    String materielProperty;	//物料性质
    @Column
    String imageUrl;	//图片的url
    @Column
    String color;   //颜色
    @Column
    String surface; //表面
    @Column
    String line;   //线网
    @Column
    String number;   //数量
    @Column
    String location;   //区域
    @Column
    String telephone;   //电话
    @Column
    String source;   //来源
    @Column
    String compary;   //公司
    @Column
    String websiteUrl;   //公司网站
    /**
     * Stored as a boolean. It crosses a Parcel as the int 1 or 0 and is read back as true only for
     * 1.
     */
    @Column
    boolean isDel;
    @Column
    String officeCode;
    @Column
    String createUser;
    @Column
    String createTime;
    @Column
    String updateUser;
    @Column
    String updateTime;
    @Column
    String version;
    /**
     * Filled from PRICE with getDouble, so the JSON must hold a number or a numeric string there.
     * It is also carried through the Parcel.
     */
    @Column
    double price;    //价格
    @Column
    String logoUrl;
    @Column
    String summary;

    /**
     * ActiveAndroid uses this no-arg constructor. Builder uses the full constructor below instead.
     */
    public StonePromptGoodsInfo() {
    }

    /**
     * Package-private, so code outside this package gets records from Builder, from a Parcel, or
     * from the no-arg constructor. It copies 25 values with no checks. Most are Strings, so
     * swapped arguments would compile without error.
     */
    StonePromptGoodsInfo(String listId, String materielCode, String materielName, String materielType, String materielProperty, String imageUrl, String color, String surface, String line, String number, String location, String telephone, String source, String compary, String websiteUrl, boolean isDel, String officeCode, String createUser, String createTime, String updateUser, String updateTime, String version, double price, String logoUrl, String summary) {
        this.listId = listId;
        this.materielCode = materielCode;
        this.materielName = materielName;
        this.materielType = materielType;
        this.materielProperty = materielProperty;
        this.imageUrl = imageUrl;
        this.color = color;
        this.surface = surface;
        this.line = line;
        this.number = number;
        this.location = location;
        this.telephone = telephone;
        this.source = source;
        this.compary = compary;
        this.websiteUrl = websiteUrl;
        this.isDel = isDel;
        this.officeCode = officeCode;
        this.createUser = createUser;
        this.createTime = createTime;
        this.updateUser = updateUser;
        this.updateTime = updateTime;
        this.version = version;
        this.price = price;
        this.logoUrl = logoUrl;
        this.summary = summary;
    }

    @Override
    public String toString() {
        // Prints the fields from listId through version only. price, logoUrl and summary are left
        // out, so two records that differ only in those print the same.
        return "StonePromptGoodsInfo [listId=" + listId + ", materielCode=" + materielCode + ", materielName=" + materielName + ", materielType=" + materielType
                + ", materielProperty=" + materielProperty + ", imageUrl=" + imageUrl + ", color=" + color + ", surface=" + surface + ", line=" + line + ", number=" + number
                + ", location=" + location + ", telephone=" + telephone + ", source=" + source + ", compary=" + compary + ", websiteUrl=" + websiteUrl
                + ", isDel=" + isDel + ", officeCode=" + officeCode + ", createUser=" + createUser + ", createTime=" + createTime + ", updateUser=" + updateUser
                + ", updateTime=" + updateTime + ", version=" + version + "]";
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public String getListId() {
        return listId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public String getMaterielCode() {
        return materielCode;
    }

    public void setMaterielCode(String materielCode) {
        this.materielCode = materielCode;
    }

    public String getMaterielName() {
        return materielName;
    }

    public void setMaterielName(String materielName) {
        this.materielName = materielName;
    }

    public String getMaterielType() {
        return materielType;
    }

    public String getMaterielTypeValue() {
        return spiltResult(materielType);
    }

    public void setMaterielType(String materielType) {
        this.materielType = materielType;
    }

    public String getMaterielProperty() {
        return materielProperty;
    }

    public String getMaterielPropertyValue() {
        return spiltResult(materielProperty);
    }

    /**
     * True only when getMaterielPropertyValue exactly equals the literal, with no trimming and no
     * case change. getUnit depends on this result.
     */
    public boolean isPlate() {
        return getMaterielPropertyValue().equals("大板");
    }

    /**
     * Uses the same kind of literal comparison as isPlate, but matches the block value instead.
     */
    public boolean isBlock() {
        // Any property value other than the two literals makes both isPlate and isBlock return
        // false.
        return getMaterielPropertyValue().equals("荒料");
    }

    public void setMaterielProperty(String materielProperty) {
        this.materielProperty = materielProperty;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getColor() {
        return color;
    }

    /**
     * Passes the raw colour through the inherited spiltResult, as getLineValue does for line. The
     * raw text stays available through getColor.
     */
    public String getColorValue() {
        return spiltResult(color);
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSurface() {
        return surface;
    }

    public void setSurface(String surface) {
        this.surface = surface;
    }

    public String getLine() {
        return line;
    }

    public String getLineValue() {
        return spiltResult(line);
    }

    public void setLine(String line) {
        this.line = line;
    }

    /**
     * Removes every occurrence of each unit suffix so only the amount text remains. For example,
     * "12.5m³" becomes "12.5", "30㎡" becomes "30", and "5 m3" becomes "5 " because spaces are
     * kept. The suffixes are distinct strings, so the order of the replace calls does not change
     * the result. The field keeps its suffix, and that unstripped text is what writeToParcel
     * writes.
     */
    public String getNumber() {
        return number.replace("m3", "")
                .replace("㎡", "")
                .replace("m³", "")
                .replace("m2", "")
                .replace("m²", "");
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCompary() {
        return compary;
    }

    public void setCompary(String compary) {
        this.compary = compary;
    }

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        isDel = del;
    }

    public String getOfficeCode() {
        return officeCode;
    }

    public String getCreateUser() {
        return createUser;
    }

    /**
     * Unlike getUpdateTime, which returns the raw string, this returns createTime after passing it
     * through the inherited formate helper.
     */
    public String getCreateTime() {
        return formate(createTime);
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVersion() {
        return version;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Returns 0 because only strings, an int and a double are written, and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifteen strings, isDel as an int, six strings, price as a double, then logoUrl and
     * summary. The Parcel constructor must read in this same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.listId);
        dest.writeString(this.materielCode);
        dest.writeString(this.materielName);
        dest.writeString(this.materielType);
        dest.writeString(this.materielProperty);
        dest.writeString(this.imageUrl);
        dest.writeString(this.color);
        dest.writeString(this.surface);
        dest.writeString(this.line);
        dest.writeString(this.number);
        dest.writeString(this.location);
        dest.writeString(this.telephone);
        dest.writeString(this.source);
        dest.writeString(this.compary);
        dest.writeString(this.websiteUrl);
        // The boolean is written as 1 or 0, because the reader below treats only 1 as true.
        dest.writeInt(this.isDel ? 1 : 0);
        dest.writeString(this.officeCode);
        dest.writeString(this.createUser);
        dest.writeString(this.createTime);
        dest.writeString(this.updateUser);
        dest.writeString(this.updateTime);
        dest.writeString(this.version);
        dest.writeDouble(this.price);
        dest.writeString(this.logoUrl);
        dest.writeString(this.summary);
    }

    /**
     * Read order mirrors writeToParcel. One read out of step shifts every later value; for
     * example, price would then be read from string data.
     */
    StonePromptGoodsInfo(Parcel in) {
        this.listId = in.readString();
        this.materielCode = in.readString();
        this.materielName = in.readString();
        this.materielType = in.readString();
        this.materielProperty = in.readString();
        this.imageUrl = in.readString();
        this.color = in.readString();
        this.surface = in.readString();
        this.line = in.readString();
        this.number = in.readString();
        this.location = in.readString();
        this.telephone = in.readString();
        this.source = in.readString();
        this.compary = in.readString();
        this.websiteUrl = in.readString();
        this.isDel = in.readInt() == 1;
        this.officeCode = in.readString();
        this.createUser = in.readString();
        this.createTime = in.readString();
        this.updateUser = in.readString();
        this.updateTime = in.readString();
        this.version = in.readString();
        this.price = in.readDouble();
        this.logoUrl = in.readString();
        this.summary = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild single records and arrays
     * from a Parcel.
     */
    public static final Creator<StonePromptGoodsInfo> CREATOR = new Creator<StonePromptGoodsInfo>() {
        @Override
        public StonePromptGoodsInfo createFromParcel(Parcel source) {
            return new StonePromptGoodsInfo(source);
        }

        @Override
        public StonePromptGoodsInfo[] newArray(int size) {
            return new StonePromptGoodsInfo[size];
        }
    };

    /**
     * Returns m² when isPlate is true. A block, or any unrecognised property value, returns m³.
     */
    public String getUnit() {
        return isPlate() ? "m²" : "m³";
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }


    /**
     * Stateless static helper that turns one JSON object into one record.
     */
    public static class Builder {
        /**
         * Reads every key with a get method, so a missing key, or a value that cannot be
         * converted, throws JSONException and no record is returned.
         */
        public static StonePromptGoodsInfo build(JSONObject jsonObject) throws JSONException {
            String listId = jsonObject.getString("SPOT_GOODS_ID");
            String materielCode = jsonObject.getString("ITEM_CODE");
            String materielName = jsonObject.getString("ITEM_NAME");
            String materielType = jsonObject.getString("ITEM_TYPE");
            String materielProperty = jsonObject.getString("ITEM_PRO");
            String imageUrl = jsonObject.getString("LOGO_IMG");
            String color = jsonObject.getString("COLOR");
            String surface = jsonObject.getString("SURFACE");
            String line = jsonObject.getString("LINE");
            String number = jsonObject.getString("NUMBER");
            String location = jsonObject.getString("LOCATION");
            String telephone = jsonObject.getString("TEL");
            // The keys SOURE and COMPANY_NANME are read exactly as written. getString matches keys
            // exactly, so any change in spelling must also match the incoming JSON.
            String source = jsonObject.getString("SOURE");
            String compary = jsonObject.getString("COMPANY_NANME");
            String websiteUrl = jsonObject.getString("WEBSITE_URL");
            // getBoolean accepts a JSON boolean or the strings "true" and "false" in any case. Any
            // other value throws JSONException.
            boolean isDel = jsonObject.getBoolean("IS_DEL");
            String officeCode = jsonObject.getString("OFFICE_CODE");
            String createUser = jsonObject.getString("CREATE_USER");
            String createTime = jsonObject.getString("CREATE_TIME");
            String updateUser = jsonObject.getString("UPDATE_USER");
            String updateTime = jsonObject.getString("UPDATE_TIME");
            String version = jsonObject.getString("REC");
            double price = jsonObject.getDouble("PRICE");
            String logoUrl = jsonObject.getString("LOGO_IMG");
            String summary = jsonObject.getString("SUMMARY");
            // Arguments follow the constructor's parameter order, in which price comes between
            // version and logoUrl.
            return new StonePromptGoodsInfo(listId, materielCode, materielName, materielType, materielProperty, imageUrl,
                    color, surface, line, number, location, telephone, source,
                    compary, websiteUrl, isDel, officeCode, createUser, createTime, updateUser, updateTime, version, price, logoUrl, summary);
        }
    }

}
