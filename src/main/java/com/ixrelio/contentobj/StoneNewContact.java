package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

/**
 * A CRM contact (customer or supplier). Gson reads it from the server's upper-case keys; it is
 * stored (found by "contactCode=?" or by its partner code, "contactParentCode=?") and passed in
 * intents under "key_of_contact".
 */
@Table(name = "StoneNewContact")
public class StoneNewContact extends StoneModel implements Parcelable {
	@SerializedName("CRM_CUST_CONTACT_ID")
	@Column
	String contactCode;
	@SerializedName("CUST_CODE")
	@Column
	String contactParentCode;
	@SerializedName("CUST_NAME")
	@Column
	String contactName;
	@SerializedName("EMAIL")
	@Column
	String contactEmail;
	@SerializedName("IDCARD")
	@Column
	String contactCardId;
	@SerializedName("TEL")
	@Column
	String contactTel;
	@SerializedName("FAX")
	@Column
	String contactFax;
	@SerializedName("MOBILEPHONE")
	@Column
	String contactPhone;
	@SerializedName("REMARK")
	@Column
	String contactRemark;
	@SerializedName("IS_DEFAULT")
	@Column
	boolean isDefault;
	@SerializedName("CREATE_USER")
	@Column
	String createUser;
	@SerializedName("CREATE_TIME")
	@Column
	String creatDate;
	@SerializedName("UPDATE_USER")
	@Column
	String updateUser;
	@SerializedName("UPDATE_TIME")
	@Column
	String updateDate;
	@SerializedName("REC")
	@Column
	String version;
	@SerializedName("OFFICE_CODE")
	@Column
	String officeCode;
	@SerializedName("IS_DEL")
	@Column
	boolean isDel;
	@SerializedName("ADDRESS")
	@Column
	String address;
	@SerializedName("CORPORATE")
	@Column
	String corporate;
	@SerializedName("CUST_LOGO")
	@Column
	String custLogo;

	/**
	 * ActiveAndroid and Gson create instances through this constructor.
	 */
	public StoneNewContact() {
	}

	public String getContactCode() {
		return contactCode;
	}

	public void setContactCode(String contactCode) {
		this.contactCode = contactCode;
	}

	public String getContactParentCode() {
		return contactParentCode;
	}

	public void setContactParentCode(String contactParentCode) {
		this.contactParentCode = contactParentCode;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public String getContactCardId() {
		return contactCardId;
	}

	public void setContactCardId(String contactCardId) {
		this.contactCardId = contactCardId;
	}

	public String getContactTel() {
		return contactTel;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	public String getContactFax() {
		return contactFax;
	}

	public void setContactFax(String contactFax) {
		this.contactFax = contactFax;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getContactRemark() {
		return contactRemark;
	}

	public void setContactRemark(String contactRemark) {
		this.contactRemark = contactRemark;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getCreatDate() {
		return creatDate;
	}

	public void setCreatDate(String creatDate) {
		this.creatDate = creatDate;
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getOfficeCode() {
		return officeCode;
	}

	public void setOfficeCode(String officeCode) {
		this.officeCode = officeCode;
	}

	public boolean isDel() {
		return isDel;
	}

	public void setDel(boolean isDel) {
		this.isDel = isDel;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCorporate() {
		return corporate;
	}

	public void setCorporate(String corporate) {
		this.corporate = corporate;
	}

	public String getCustLogo() {
		return custLogo;
	}

	public void setCustLogo(String custLogo) {
		this.custLogo = custLogo;
	}

	/**
	 * True for null, "" and the text "null".
	 */
	public boolean IsEmptyContactName() {
		return contactName == null || contactName.equals(EMPTY) || contactName.equals("null");
	}

	/**
	 * True for null, "" and the text "null".
	 */
	public boolean IsEmptyContactPhone() {
		return contactPhone == null || contactPhone.equals(EMPTY) || contactPhone.equals("null");
	}

	/**
	 * True for null, "" and the text "null".
	 */
	public boolean IsEmptyContactTel() {
		return contactTel == null || contactTel.equals(EMPTY) || contactTel.equals("null");
	}

	/**
	 * True for null, "" and the text "null".
	 */
	public boolean IsEmptyContactEmail() {
		return contactEmail == null || contactEmail.equals(EMPTY) || contactEmail.equals("null");
	}

	/**
	 * True for null, "" and the text "null".
	 */
	public boolean IsEmptyContactFax() {
		return contactFax == null || contactFax.equals(EMPTY) || contactFax.equals("null");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Same order as StoneNewContact(Parcel) reads them.
		dest.writeString(contactCode);
		dest.writeString(contactParentCode);
		dest.writeString(contactName);
		dest.writeString(contactEmail);
		dest.writeString(contactCardId);
		dest.writeString(contactTel);
		dest.writeString(contactFax);
		dest.writeString(contactPhone);
		dest.writeString(contactRemark);
		dest.writeInt(isDefault ? 1 : 0);
		dest.writeString(createUser);
		dest.writeString(creatDate);
		dest.writeString(updateUser);
		dest.writeString(updateDate);
		dest.writeString(version);
		dest.writeString(officeCode);
		dest.writeInt(isDel ? 1 : 0);
		dest.writeString(address);
		dest.writeString(corporate);
		dest.writeString(custLogo);
	}

	StoneNewContact(Parcel in) {
		contactCode = in.readString();
		contactParentCode = in.readString();
		contactName = in.readString();
		contactEmail = in.readString();
		contactCardId = in.readString();
		contactTel = in.readString();
		contactFax = in.readString();
		contactPhone = in.readString();
		contactRemark = in.readString();
		isDefault = in.readInt() == 1;
		createUser = in.readString();
		creatDate = in.readString();
		updateUser = in.readString();
		updateDate = in.readString();
		version = in.readString();
		officeCode = in.readString();
		isDel = in.readInt() == 1;
		address = in.readString();
		corporate = in.readString();
		custLogo = in.readString();
	}

	/**
	 * Android finds this public static field by name when unparcelling.
	 */
	public static final Parcelable.Creator<StoneNewContact> CREATOR = new StoneNewContactCreator();
}
