/*
 * Holds one office's account, contact, partner, logo, business and version details as string
 * fields. Each instance maps to a row of an ActiveAndroid table and is also a Parcelable that can
 * pass between Android components. Values come in through the 13-argument constructor or the
 * setters. writeToParcel flattens the fields, and the Parcel constructor, reached through
 * StoneOfficeCreator, rebuilds them, so both must keep one field order. getOfficeMajor turns the
 * comma-separated officeMajor text into an array, and isLogin counts any non-empty account as
 * logged in.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "StoneOffice")
public class StoneOffice extends StoneModel implements Parcelable {
	public static final String MAJOR_BLOCK = "major_block";
	public static final String MAJOR_PLATE = "major_plate";
	public static final String MAJOR_PRODUCT = "major_product";
	@Column
	String officeAccount;// 客户账户

	@Column
	String officeCode;// 客户编码

	@Column
	String officeName;// 客户名称

	@Column
	String officePhone;// 联系电话

	@Column
	String officeEmail;// 邮箱地址

	@Column
	String officeRemark;// 客户描述

	@Column
	String officePartnerCode;// 所属客商编码

	@Column
	String officePartnerName;// 所属客商名称

	@Column
	String officeLogo;// logo图片的地址

	@Column
	String officeMajor;// 用户选择业务，逗号分隔

	@Column
	String address;

	@Column
	String hasWeChatWeb;
	@Column
	String version;

	@Override
	public String toString() {
		// officeAccount is null-checked before isLogin because isLogin calls equals on it, so a
		// null account prints isLogin()=false instead of throwing.
		return "StoneOffice [officeAccount=" + officeAccount + ", officeCode=" + officeCode + ", officeName=" + officeName + ", officePhone=" + officePhone + ", officeEmail=" + officeEmail + ", officeRemark=" + officeRemark + ", officePartnerCode=" + officePartnerCode + ", officePartnerName=" + officePartnerName + ", version=" + version + ", officeLogo=" + officeLogo + ", officeMajor=" + officeMajor + ", address=" + address + ", hasWeChatWeb=" + hasWeChatWeb + ", isLogin()=" + (officeAccount != null && isLogin()) + "]";
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Returns the stored string as it is, not a boolean, despite the is prefix.
	 */
	public String isHasWeChatWeb() {
		return hasWeChatWeb;
	}

	public void setHasWeChatWeb(String hasWeChatWeb) {
		this.hasWeChatWeb = hasWeChatWeb;
	}

	public String getVersion() {
		return version;
	}

	/**
	 * The parameter order differs from the parcel order: version comes here right after
	 * officePartnerName, while writeToParcel writes it last, so positional callers must follow
	 * this list.
	 */
	public StoneOffice(String officeAccount, String officeCode,
			String officeName, String officePhone, String officeEmail,
			String officeRemark, String officePartnerCode,
			String officePartnerName,String version, String officeLogo,String officeMajor,String address,String hasWeChatWeb) {
		super();
		this.officeAccount = officeAccount;
		this.officeCode = officeCode;
		this.officeName = officeName;
		this.officePhone = officePhone;
		this.officeEmail = officeEmail;
		this.officeRemark = officeRemark;
		this.officePartnerCode = officePartnerCode;
		this.officePartnerName = officePartnerName;
		this.version = version;
		this.officeLogo = officeLogo;
		this.officeMajor = officeMajor;
		this.address = address;
		this.hasWeChatWeb = hasWeChatWeb;
	}

	/**
	 * Leaves every field null, giving reflective loaders an empty instance; isLogin must not be
	 * called until officeAccount is set.
	 */
	public StoneOffice(){

	}

	/**
	 * Any non-empty account counts, even a single space; officeAccount must be non-null here
	 * because equals is called on it.
	 */
	public boolean isLogin() {
	return !this.officeAccount.equals("");
}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getOfficeAccount() {
		return officeAccount;
	}

	public void setOfficeAccount(String officeAccount) {
		this.officeAccount = officeAccount;
	}

	public String getOfficeCode() {
		return officeCode;
	}

	public void setOfficeCode(String officeCode) {
		this.officeCode = officeCode;
	}

	public String getOfficeName() {
		return officeName;
	}

	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}

	public String getOfficePhone() {
		return officePhone;
	}

	public void setOfficePhone(String officePhone) {
		this.officePhone = officePhone;
	}

	public String getOfficeEmail() {
		return officeEmail;
	}

	public void setOfficeEmail(String officeEmail) {
		this.officeEmail = officeEmail;
	}

	public String getOfficeRemark() {
		return officeRemark;
	}

	public void setOfficeRemark(String officeRemark) {
		this.officeRemark = officeRemark;
	}

	public String getOfficePartnerCode() {
		return officePartnerCode;
	}

	public void setOfficePartnerCode(String officePartnerCode) {
		this.officePartnerCode = officePartnerCode;
	}

	public String getOfficePartnerName() {
		return officePartnerName;
	}

	public void setOfficePartnerName(String officePartnerName) {
		this.officePartnerName = officePartnerName;
	}

	public String getOfficeLogo() {
		return officeLogo;
	}

	public void setOfficeLogo(String officeLogo) {
		this.officeLogo = officeLogo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(officeAccount);
		parcel.writeString(officeCode);
		parcel.writeString(officeName);
		parcel.writeString(officePhone);
		parcel.writeString(officeEmail);
		parcel.writeString(officeRemark);
		parcel.writeString(officePartnerCode);
		parcel.writeString(officePartnerName);
		parcel.writeString(officeLogo);
		parcel.writeString(officeMajor);
		parcel.writeString(address);
		parcel.writeString(hasWeChatWeb);
		parcel.writeString(version);

	}

	/**
	 * Package-private, so StoneOfficeCreator in this package can call it without it being public;
	 * its reads must mirror writeToParcel exactly, or values land in the wrong fields.
	 */
	StoneOffice(Parcel parcel) {
		this.officeAccount = parcel.readString();
		this.officeCode = parcel.readString();
		this.officeName = parcel.readString();
		this.officePhone = parcel.readString();
		this.officeEmail = parcel.readString();
		this.officeRemark = parcel.readString();
		this.officePartnerCode = parcel.readString();
		this.officePartnerName = parcel.readString();
		this.officeLogo = parcel.readString();
		this.officeMajor = parcel.readString();
		this.address = parcel.readString();
		this.hasWeChatWeb = parcel.readString();
		this.version = parcel.readString();
	}

	/**
	 * Android unparcels the class through this public static field named CREATOR, which hands the
	 * work to StoneOfficeCreator.
	 */
	public static final Parcelable.Creator<StoneOffice> CREATOR = new StoneOfficeCreator();

	/**
	 * Null, empty text and the literal text "null" all give an empty array, and a value without a
	 * comma gives a one-element array. For example "a,b" gives {"a","b"}. Because String.split
	 * drops trailing empty parts, "a," gives {"a"}, while ",a" gives {"", "a"}.
	 */
	public String[] getOfficeMajor() {

		if (this.officeMajor == null) {
			return new String[0];
		}
		if (!officeMajor.equals("") && !officeMajor.equals("null")) {
			if (this.officeMajor.contains(",")) {
				String[] categories = officeMajor.split(",");
				return categories;
			}
			return new String[] { officeMajor };
		} else {
			return new String[0];
		}
	}
	/**
	 * Returns the unsplit stored value, which may still be null, empty or "null".
	 */
	public String getOfficeMajorString() {
			return officeMajor;
	}
	public void setOfficeMajor(String officeMajor) {
		this.officeMajor = officeMajor;
	}
}
