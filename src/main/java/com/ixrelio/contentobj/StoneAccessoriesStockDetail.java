/*
 * Maps a detailed stock row to the StoneAccessoriesStockDetail table through ActiveAndroid
 * annotations. Besides the store, owner and accessory fields, it adds the in-store list id and
 * date, storage slot, accessory status, spec and unit. Each row also holds total, locked and free
 * quantities and audit strings. The strings mainListId and subListId are its only links; it holds
 * no object reference to a stock row.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 配件库存数量明细表
 * @tabelname StoneAccessoriesStockDetail
 * @description:定义各商户的配件库存数量明细表数据库表
 */
@Table(name = "StoneAccessoriesStockDetail")
public class StoneAccessoriesStockDetail extends StoneModel {
	/**
	 * 配件库存数量明细主ID(配件库存数量)
	 */
	@Column
	String mainListId;
	/**
	 * 配件库存数量明细子ID
	 */
	@Column
	String subListId;
	/**
	 * 仓库代码
	 */
	@Column
	String storeCode;
	/**
	 * 仓库名称
	 */
	@Column
	String storeName;	
	/**
	 * 货主代码
	 */
	@Column
	String ownerCode;	
	/**
	 * 货主简称
	 */
	@Column
	String ownerName;		
	/**
	 * 配件进仓清单ID
	 */
	@Column
	String inStoreListId;
	/**
	 * 配件进仓日期
	 */
	@Column
	String inStoreDate;	
	/**
	 * 仓位代码
	 */
	@Column
	String storageCode;
	/**
	 * 仓位名称
	 */
	@Column
	String storageName;
	/**
	 * 配件代码
	 */
	@Column
	String accessoriesCode;
	/**
	 * 配件名称
	 */
	@Column
	String accessoriesName;
	/**
	 * 配件类型
	 */
	@Column
	String accessoriesType;
	/**
	 * 配件状态
	 */
	@Column
	String accessoriesStatus;
	/**
	 * 规格型号
	 */
	@Column
	String format;
	/**
	 * 单位
	 */
	@Column
	String unit;
	/**
	 * 配件总数量
	 */
	@Column
	double totalNum;
	/**
	 * 锁定数量
	 */
	@Column
	double lockNum;
	/**
	 * 空闲数量
	 */
	@Column
	double freeNum;
	/**
	 * 机构代码
	 */
	@Column
	String officeCode;
	/**
	 * 创建人
	 */
	@Column
	String createUser;		
	/**
	 * 创建日期
	 */
	@Column
	String createDate;	
	/**
	 * 更新人
	 */
	@Column
	String updateUser;	
	/**
	 * 更新时间
	 */
	@Column
	String updateDate;		
	/**
	 * 版本号
	 */
	@Column
	String version;
	/**
	 * Leaves every string null and totalNum, lockNum and freeNum at 0.0.
	 */
	public StoneAccessoriesStockDetail() {
		super();
	}
	/**
	 * Takes 25 values in field order and stores each one unchanged. Adjacent String parameters
	 * such as inStoreListId and inStoreDate can be swapped without a compile error.
	 */
	public StoneAccessoriesStockDetail(String mainListId, String subListId,
			String storeCode, String storeName, String ownerCode,
			String ownerName, String inStoreListId, String inStoreDate,
			String storageCode, String storageName, String accessoriesCode,
			String accessoriesName, String accessoriesType,
			String accessoriesStatus, String format, String unit,
			double totalNum, double lockNum, double freeNum,
			String officeCode, String createUser, String createDate,
			String updateUser, String updateDate, String version) {
		super();
		this.mainListId = mainListId;
		this.subListId = subListId;
		this.storeCode = storeCode;
		this.storeName = storeName;
		this.ownerCode = ownerCode;
		this.ownerName = ownerName;
		this.inStoreListId = inStoreListId;
		// inStoreDate is a String column, so its format is whatever the caller supplies; the same
		// holds for createDate and updateDate.
		this.inStoreDate = inStoreDate;
		this.storageCode = storageCode;
		this.storageName = storageName;
		this.accessoriesCode = accessoriesCode;
		this.accessoriesName = accessoriesName;
		this.accessoriesType = accessoriesType;
		this.accessoriesStatus = accessoriesStatus;
		this.format = format;
		this.unit = unit;
		// totalNum, lockNum and freeNum are stored as passed. Nothing here sums these rows into a
		// stock total or checks lockNum plus freeNum against totalNum.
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
