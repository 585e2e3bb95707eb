/*
 * Stores one fee line belonging to a temporary record, persisted in the StoneTemporaryFeeItem
 * table and read through FeeItem. The constructor fills every column except materielListId, which
 * stays null until setMaterielListId is called. Unit price, settled quantity and amount are
 * independent doubles, and nothing here derives one from the others. For the corresponding FeeItem
 * methods, isTemPorary always reports true and getMainListId always returns an empty string.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.ixrelio.www.plate.FeeItem;

@Table(name = "StoneTemporaryFeeItem")
public class StoneTemporaryFeeItem extends StoneModel implements FeeItem {
	@Column
	String materielListId;
	@Column
	String temporaryId;
	@Column
	String temporaryCode;
	@Column
	String custCode;
	@Column
	String custName;
	@Column
	String feeCode;
	@Column
	String feeName;
	@Column
	String remark;
	/**
	 * The column name follows the field name as it is spelled, so renaming the field changes the
	 * stored column.
	 */
	@Column
	boolean isReacive;
	@Column
	double priceUnit;
	@Column
	String measureMethod;
	@Column
	double settleNum;
	@Column
	double amount;
	@Column
	boolean isSystemFee;

	public StoneTemporaryFeeItem() {
		super();
	}

	/**
	 * Parameters follow the column order but leave out materielListId, so rows built this way
	 * carry no list id until it is set.
	 */
	public StoneTemporaryFeeItem(String temporaryId, String temporaryCode,
				String custCode, String custName, String feeCode,
				String feeName, String remark, boolean isReacive,
				double priceUnit, String measureMethod, double settleNum,
				double amount,boolean isSystemFee) {
		super();
		this.temporaryId = temporaryId;
		this.temporaryCode = temporaryCode;
		this.custCode = custCode;
		this.custName = custName;
		this.feeCode = feeCode;
		this.feeName = feeName;
		this.remark = remark;
		this.isReacive = isReacive;
		this.priceUnit = priceUnit;
		this.measureMethod = measureMethod;
		this.settleNum = settleNum;
		this.amount = amount;
		this.isSystemFee = isSystemFee;
	}

	public String getMaterielListId() {
		return materielListId;
	}

	public void setMaterielListId(String materielListId) {
		this.materielListId = materielListId;
	}

	public boolean isSystemFee() {
		return isSystemFee;
	}

	public void setSystemFee(boolean isSystemFee) {
		this.isSystemFee = isSystemFee;
	}

	/**
	 * Constant true for every instance of this class.
	 */
	@Override
	public boolean isTemPorary() {
		return true;
	}

	public String getTemporaryId() {
		return temporaryId;
	}

	public void setTemporaryId(String temporaryId) {
		this.temporaryId = temporaryId;
	}

	public String getTemporaryCode() {
		return temporaryCode;
	}

	public void setTemporaryCode(String temporaryCode) {
		this.temporaryCode = temporaryCode;
	}

	public String getCustCode() {
		return custCode;
	}

	public void setCustCode(String custCode) {
		this.custCode = custCode;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getFeeCode() {
		return feeCode;
	}

	public void setFeeCode(String feeCode) {
		this.feeCode = feeCode;
	}

	@Override
	public String getFeeName() {
		return feeName;
	}

	public void setFeeName(String feeName) {
		this.feeName = feeName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public boolean isReacive() {
		return isReacive;
	}

	public void setReacive(boolean isReacive) {
		this.isReacive = isReacive;
	}

	public double getPriceUnit() {
		return priceUnit;
	}

	public void setPriceUnit(double priceUnit) {
		this.priceUnit = priceUnit;
	}

	public String getMeasureMethod() {
		return measureMethod;
	}

	public void setMeasureMethod(String measureMethod) {
		this.measureMethod = measureMethod;
	}

	public double getSettleNum() {
		return settleNum;
	}

	public void setSettleNum(double settleNum) {
		this.settleNum = settleNum;
	}

	/**
	 * Returned exactly as stored; changing priceUnit or settleNum through their setters does not
	 * update it.
	 */
	@Override
	public double getAmount() {
		return amount;
	}

	/**
	 * Returns a non-null empty string, so FeeItem callers receive no null here.
	 */
	@Override
	public String getMainListId() {
		return "";
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}
}
