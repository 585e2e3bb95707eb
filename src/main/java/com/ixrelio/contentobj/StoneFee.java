/*
 * Describes one fee type: its code and name with a deletion flag, plus creator, updater and
 * version fields. It is stored as an ActiveAndroid row and passed between Android components as a
 * Parcelable. The fields sit at the end of the class, below the Parcel constructor, and
 * FEE_BUY_CODE and FEE_SOLE_CODE hold two fixed fee codes.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * “费用列表”
 *
 */
@Table(name = "StoneFee")
public class StoneFee extends StoneModel implements Parcelable {



	public StoneFee() {
	}

	/**
	 * Sets every stored field. creatDate and updateDate are kept as plain strings and are not
	 * parsed.
	 */
	public StoneFee(String feeCode, String feeName, String isDelete,
			String officeCode, String createUser, String creatDate,
			String updateUser, String updateDate, String version) {
		// Runs StoneModel's no-argument constructor before the fields are set.
		super();
		this.feeCode = feeCode;
		this.feeName = feeName;
		this.isDelete = isDelete;
		this.officeCode = officeCode;
		this.createUser = createUser;
		this.creatDate = creatDate;
		this.updateUser = updateUser;
		this.updateDate = updateDate;
		this.version = version;

	}

	public String getFeeCode() {
		return feeCode;
	}

	public void setFeeCode(String feeCode) {
		this.feeCode = feeCode;
	}

	public String getFeeName() {
		return feeName;
	}

	public void setFeeName(String feeName) {
		this.feeName = feeName;
	}

	/**
	 * isDelete is held as a String rather than a boolean, so its meaning depends on the text
	 * stored in it.
	 */
	public String getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	public String getofficeCode() {
		return officeCode;
	}

	public void setofficeCode(String officeCode) {
		this.officeCode = officeCode;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getcreatDate() {
		return creatDate;
	}

	public void setcreatDate(String creatDate) {
		this.creatDate = creatDate;
	}

	public String getupdateUser() {
		return updateUser;
	}

	public void setupdateUser(String updateUser) {
		this.updateUser = updateUser;
	}

	public String getupdateDate() {
		return updateDate;
	}

	public void setupdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		return "StoneFee [feeCode=" + feeCode + ", feeName=" + feeName
				+ ", isDelete=" + isDelete + ", officeCode=" + officeCode
				+ ", createUser=" + createUser + ", creatDate=" + creatDate
				+ ", updateUser=" + updateUser + ", updateDate=" + updateDate
				+ ", version=" + version + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the nine fields as strings in a fixed order, which the Parcel constructor reads back
	 * in turn; flags are ignored.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(feeCode);
		dest.writeString(feeName);
		dest.writeString(isDelete);
		dest.writeString(officeCode);
		dest.writeString(createUser);
		dest.writeString(creatDate);
		dest.writeString(updateUser);
		dest.writeString(updateDate);
		dest.writeString(version);
	}

	/**
	 * Static CREATOR that Android's Parcelable handling calls to rebuild StoneFee objects and
	 * arrays.
	 */
	public static final Creator<StoneFee> CREATOR = new Creator<StoneFee>() {

        @Override
        public StoneFee createFromParcel(Parcel parcel) {
            return new StoneFee(parcel);
        }

        @Override
        public StoneFee[] newArray(int i) {
            return new StoneFee[i];
        }
    };

	/**
	 * Reads the fields in the same order writeToParcel wrote them. Changing only one side shifts
	 * every later value into the wrong field.
	 */
	public StoneFee(Parcel in) {
		this.feeCode = in.readString();
		this.feeName = in.readString();
		this.isDelete = in.readString();
		this.officeCode = in.readString();
		this.createUser = in.readString();
		this.creatDate = in.readString();
		this.updateUser = in.readString();
		this.updateDate = in.readString();
		this.version = in.readString();
	}

	/**
	 * 费用编码
	 */
	@Column
	private String feeCode;
	/**
	 * 费用名称
	 */
	@Column
	private String feeName;
	/**
	 * 是否删除
	 */
	@Column
	private String isDelete;
	/**
	 * 所属公司
	 */
	@Column
	private String officeCode;
	/**
	 * 创建人
	 */
	@Column
	private String createUser;
	/**
	 * 创建时间
	 */
	@Column
	private String creatDate;
	/**
	 * 更新人
	 */
	@Column
	private String updateUser;
	/**
	 * 更新时间
	 */
	@Column
	private String updateDate;
	/**
	 * 版本号
	 */
	@Column
	private String version;

	public final static String FEE_BUY_CODE = "BFSYSTEM00001";//买方代理采购费
	public final static String FEE_SOLE_CODE ="BFSYSTEM00002";// 卖方代理销售费
}
