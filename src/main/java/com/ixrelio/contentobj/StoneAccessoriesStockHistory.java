/*
 * Holds one stock-history row for an accessory, stored through ActiveAndroid in the
 * StoneAccessoriesStockHistory table. Values arrive through the full constructor, or by the ORM
 * filling a no-argument instance. The class has no getters, so same-package code reads the fields
 * directly.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "StoneAccessoriesStockHistory")
public class StoneAccessoriesStockHistory extends StoneModel{
	@Column
	String listId,option,storeCode,storeName,ownerCode,ownerName,inStoreListId,inStoreDate,storageCode,storageName
	,accessoriesCode,accessoriesName,accessoriesType,accessoriesStatus,format
	,unit;
	/**
	 * Quantities are doubles, so fractional amounts are kept.
	 */
	@Column
	double totalNum,lockNum,freeNum;
	@Column
	String officeCode,createUser,createDate,updateUser,updateDate,version;
	/**
	 * ActiveAndroid needs this no-argument constructor to create instances when loading rows.
	 */
	public StoneAccessoriesStockHistory() {
		super();
	}
	public StoneAccessoriesStockHistory(String listId, String option,
			String storeCode, String storeName, String ownerCode,
			String ownerName, String inStoreListId, String inStoreDate,
			String storageCode, String storageName, String accessoriesCode,
			String accessoriesName, String accessoriesType,
			String accessoriesStatus, String format, String unit,
			double totalNum, double lockNum, double freeNum, String officeCode,
			String createUser, String createDate, String updateUser,
			String updateDate, String version) {
		super();
		this.listId = listId;
		this.option = option;
		this.storeCode = storeCode;
		this.storeName = storeName;
		this.ownerCode = ownerCode;
		this.ownerName = ownerName;
		this.inStoreListId = inStoreListId;
		this.inStoreDate = inStoreDate;
		this.storageCode = storageCode;
		this.storageName = storageName;
		this.accessoriesCode = accessoriesCode;
		this.accessoriesName = accessoriesName;
		this.accessoriesType = accessoriesType;
		this.accessoriesStatus = accessoriesStatus;
		this.format = format;
		this.unit = unit;
		this.totalNum = totalNum;
		this.lockNum = lockNum;
		this.freeNum = freeNum;
		this.officeCode = officeCode;
		this.createUser = createUser;
		this.createDate = createDate;
		this.updateUser = updateUser;
		this.updateDate = updateDate;
		this.version = version;
	}
}
