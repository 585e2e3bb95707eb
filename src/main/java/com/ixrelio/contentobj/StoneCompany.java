/*
 * Carries a company profile: name, type, contacts, address, main business, logo, website, product
 * picture and audit fields. Gson fills it from JSON, using the upper-case key named in
 * SerializedName where one is given and the field name otherwise. The Parcelable methods let it
 * travel between Android components. writeToParcel and the Parcel constructor are a matched pair
 * that must list the fields in the same order, and the getters expose only the name, main
 * business, logo and website.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StoneCompany implements Parcelable {

	/**
	 * The JSON key ABOUT_ID lands in companyID.
	 */
	@SerializedName("ABOUT_ID")
	private String companyID;
	@SerializedName("COMPANY_NAME")
	private String companyName;
	/**
	 * Without SerializedName, Gson looks for a JSON key spelled exactly like the field, for
	 * example companyType.
	 */
	private String companyType;
	private String companyTypeNum;
	private String province;
	private String contract;
	private String mobilePhone;
	private String tel;
	private String email;
	private String fax;
	/**
	 * 单位地址
	 */
	private String address;
	/**
	 * 主营业务
	 */
	@SerializedName("MAIN_BUSINESS")
	private String mainBusiness;
	private String companyProfile;
	/**
	 * 公司logo
	 */
	@SerializedName("COMPANY_LOGO")
	private String logo;
	/**
	 * 公司链接
	 */
	@SerializedName("WEBSITE_URL")
	private String companyUrl;
	/**
	 * 产品照片
	 */
	private String productPicture;
	private String remark;
	@SerializedName("OFFICE_CODE")
	private String officeCode;
	/**
	 * createUser is filled from the USER_CODE key, not from a createUser key.
	 */
	@SerializedName("USER_CODE")
	private String createUser;
	private String createTime;
	private String updateUser;
	private String updateTime;
	private String version;
	/**
	 * Empty constructor; Gson uses a no-argument constructor when one exists before it sets fields
	 * from JSON.
	 */
	public StoneCompany() {
	}
	public StoneCompany(String companyID, String companyName,
			String companyType, String companyTypeNum, String province,
			String contract, String mobilePhone, String tel, String email,
			String fax, String address, String mainBusiness,
			String companyProfile, String logo, String companyUrl,
			String productPicture, String remark, String officeCode,
			String createUser, String createTime, String updateUser,
			String updateTime, String version) {
		this.companyID = companyID;
		this.companyName = companyName;
		this.companyType = companyType;
		this.companyTypeNum = companyTypeNum;
		this.province = province;
		this.contract = contract;
		this.mobilePhone = mobilePhone;
		this.tel = tel;
		this.email = email;
		this.fax = fax;
		this.address = address;
		this.mainBusiness = mainBusiness;
		this.companyProfile = companyProfile;
		this.logo = logo;
		this.companyUrl = companyUrl;
		this.productPicture = productPicture;
		this.remark = remark;
		this.officeCode = officeCode;
		this.createUser = createUser;
		this.createTime = createTime;
		this.updateUser = updateUser;
		this.updateTime = updateTime;
		this.version = version;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getMainBusiness() {
		return mainBusiness;
	}

	public String getLogo() {
		return logo;
	}

	public String getCompanyUrl() {
		return companyUrl;
	}
	@Override
	public String toString() {
		return "StoneCompany [companyID=" + companyID + ", companyName="
				+ companyName + ", companyType=" + companyType
				+ ", companyTypeNum=" + companyTypeNum + ", province="
				+ province + ", contract=" + contract + ", mobilePhone="
				+ mobilePhone + ", tel=" + tel + ", email=" + email + ", fax="
				+ fax + ", address=" + address + ", mainBusiness="
				+ mainBusiness + ", companyProfile=" + companyProfile
				+ ", logo=" + logo + ", companyUrl=" + companyUrl
				+ ", productPicture=" + productPicture + ", remark=" + remark
				+ ", officeCode=" + officeCode + ", createUser=" + createUser
				+ ", createTime=" + createTime + ", updateUser=" + updateUser
				+ ", updateTime=" + updateTime + ", version=" + version + "]";
	}
	/**
	 * Rebuilds a company from a Parcel by reading the 23 strings in the exact order writeToParcel
	 * wrote them. Reading in a different order would quietly put each value into the wrong field.
	 */
	public StoneCompany(Parcel in) {
		this.companyID = in.readString();
		this.companyName = in.readString();
		this.companyType = in.readString();
		this.companyTypeNum = in.readString();
		this.province = in.readString();
		this.contract = in.readString();
		this.mobilePhone = in.readString();
		this.tel = in.readString();
		this.email = in.readString();
		this.fax = in.readString();
		this.address = in.readString();
		this.mainBusiness = in.readString();
		this.companyProfile = in.readString();
		this.logo = in.readString();
		this.companyUrl = in.readString();
		this.productPicture = in.readString();
		this.remark = in.readString();
		this.officeCode = in.readString();
		this.createUser = in.readString();
		this.createTime = in.readString();
		this.updateUser = in.readString();
		this.updateTime = in.readString();
		this.version = in.readString();
	}
	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written.
		return 0;
	}
	/**
	 * Writes every field as a string, nulls included, in declaration order. Any new field must be
	 * added here and in the Parcel constructor at the same position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(companyID);
		dest.writeString(companyName);
		dest.writeString(companyType);
		dest.writeString(companyTypeNum);
		dest.writeString(province);
		dest.writeString(contract);
		dest.writeString(mobilePhone);
		dest.writeString(tel);
		dest.writeString(email);
		dest.writeString(fax);
		dest.writeString(address);
		dest.writeString(mainBusiness);
		dest.writeString(companyProfile);
		dest.writeString(logo);
		dest.writeString(companyUrl);
		dest.writeString(productPicture);
		dest.writeString(remark);
		dest.writeString(officeCode);
		dest.writeString(createUser);
		dest.writeString(createTime);
		dest.writeString(updateUser);
		dest.writeString(updateTime);
		dest.writeString(version);
	}
	/**
	 * Android looks up this static CREATOR field by name to rebuild StoneCompany objects and
	 * arrays from a Parcel.
	 */
	public static final Creator<StoneCompany> CREATOR = new Creator<StoneCompany>() {

        @Override
        public StoneCompany createFromParcel(Parcel parcel) {
            return new StoneCompany(parcel);
        }

        @Override
        public StoneCompany[] newArray(int i) {
            // Returns an array of size i whose slots are all null, for the Parcel code to fill.
            return new StoneCompany[i];
        }
    };

}
