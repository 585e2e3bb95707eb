/*
 * Maps one accessory line of an outgoing-stock record to the StoneAccessoriesOutStoreItem table
 * through ActiveAndroid annotations. Its fields and constructor match the incoming-stock item
 * class one for one. The string mainListId ties the line to its main record, and subListId
 * identifies it within that record.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 配件出仓记录子表
 * @tabelname StoneAccessoriesOutStoreItem
 * @description:定义各商户的配件出仓记录子表数据库表
 */
@Table(name = "StoneAccessoriesOutStoreItem")
public class StoneAccessoriesOutStoreItem extends StoneModel {
	/**
	 * 配件出仓记录ID
	 */
	@Column
	String mainListId;
	/**
	 * 配件出仓记录子ID
	 */
	@Column
	String subListId;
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
	 * 配件状态
	 */
	@Column
	String accessoriesStatus;
	/**
	 * 规格型号
	 */
	@Column
	String format;
	@Column
	/**
	 * 单位
	 */
	String unit;
	/**
	 * 配件类型
	 */
	@Column
	String accessoriesType;
	/**
	 * 库位代码
	 */
	@Column
	String storageCode;
	/**
	 * 库位名称
	 */
	@Column
	String storageName;
	/**
	 * 出仓点数量
	 */
	@Column
	double totalNum;
	/**
	 * 单价
	 */
	@Column
	double price;
	/**
	 * 总金额
	 */
	@Column
	double amount;
	/**
	 * 备注
	 */
	@Column
	String remark;
	/**
	 * 创建人
	 */
	@Column
	String createUSer;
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
	 * 更新日期
	 */
	@Column
	String updateDate;
	/**
	 * 版本号
	 */
	@Column
	String version;
	/**
	 * Leaves every string null and totalNum, price and amount at 0.0.
	 */
	public StoneAccessoriesOutStoreItem() {
		super();
	}
	/**
	 * Parameter order matches field order, and every value is stored as passed.
	 */
	public StoneAccessoriesOutStoreItem(String mainListId, String subListId,
			String accessoriesCode, String accessoriesName,
			String accessoriesStatus, String format, String unit,
			String accessoriesType, String storageCode, String storageName,
			double totalNum, double price, double amount, String remark,
			String createUSer, String createDate, String updateUser,
			String updateDate, String version) {
		super();
		this.mainListId = mainListId;
		this.subListId = subListId;
		this.accessoriesCode = accessoriesCode;
		this.accessoriesName = accessoriesName;
		this.accessoriesStatus = accessoriesStatus;
		this.format = format;
		this.unit = unit;
		this.accessoriesType = accessoriesType;
		this.storageCode = storageCode;
		this.storageName = storageName;
		// amount is taken as passed and is not computed as totalNum times price.
		this.totalNum = totalNum;
		this.price = price;
		this.amount = amount;
		this.remark = remark;
		// createUSer keeps this spelling, which is also the column name.
		this.createUSer = createUSer;
		this.createDate = createDate;
		this.updateUser = updateUser;
		this.updateDate = updateDate;
		this.version = version;
	}
	
	
}
