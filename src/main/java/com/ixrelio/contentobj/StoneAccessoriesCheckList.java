package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 配件盘库记录主表
 * @tabelname StoneAccessoriesCheckList
 * @description:定义各商户的配件盘库记录主表数据库表
 */
@Table(name = "StoneAccessoriesCheckList")
public class StoneAccessoriesCheckList extends StoneModel {
	/**
	 * 配件盘库记录ID
	 */
	@Column
	String mainListId;
	/**
	 * 盘库状态
	 */
	@Column
	String status;
	/**
	 * 盘库记录字串
	 */
	@Column
	String checkListId;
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
	 * 货主代码
	 */
	@Column
	String ownerCode;	
	/**
	 * 货主名称
	 */
	@Column
	String ownerName;
	/**
	 * 配件总数量
	 */
	@Column
	double totalNum;
	/**
	 * 盘点数量
	 */
	@Column
	double checkNum;
	/**
	 * 备注
	 */
	@Column
	String remark;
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
	 * 创建时间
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
	
	public StoneAccessoriesCheckList() {
		super();
	}

	/**
	 * Main row of a stock check, built from all column values in field order. Its totals are
	 * stored as given and are not summed from the items. The no-arg constructor above is used
	 * when rows are loaded from the table.
	 */
	public StoneAccessoriesCheckList(String mainListId, String status,
			String checkListId, String storeCode, String storeName,
			String storageCode, String storageName, String ownerCode,
			String ownerName, double totalNum, double checkNum, String remark,
			String officeCode, String createUser, String createDate,
			String updateUser, String updateDate, String version) {
		// Runs StoneModel's constructor before the columns are assigned.
		super();
		this.mainListId = mainListId;
		this.status = status;
		this.checkListId = checkListId;
		this.storeCode = storeCode;
		this.storeName = storeName;
		this.storageCode = storageCode;
		this.storageName = storageName;
		this.ownerCode = ownerCode;
		this.ownerName = ownerName;
		this.totalNum = totalNum;
		this.checkNum = checkNum;
		this.remark = remark;
		this.officeCode = officeCode;
		this.createUser = createUser;
		this.createDate = createDate;
		this.updateUser = updateUser;
		this.updateDate = updateDate;
		this.version = version;
	}
}
