/*
 * Maps the header of one incoming-stock record to the StoneAccessoriesInStoreMainList table
 * through ActiveAndroid annotations. A row carries the in-store list id and type, the buyer and
 * its contact details, the cargo owner and the target store. It also holds the status and time,
 * total quantity, income and cost, and audit strings. Its only identifier is the string
 * mainListId; it holds no link to item rows.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 配件入库记录主表
 * @tabelname StoneAccessoriesInStoreMainList
 * @description:定义各商户的配件入库记录主表数据库表
 */
@Table(name = "StoneAccessoriesInStoreMainList")
public class StoneAccessoriesInStoreMainList extends StoneModel {
	/**
	 * 配件入库记录ID
	 */
	@Column
	String mainListId;	
	/**
	 * 配件进仓清单
	 */
	@Column
	String inStoreListId;	
	/**
	 * 配件进仓类型
	 */
	@Column
	String inStoreType;		
	/**
	 * 采购合同买方代码
	 */
	@Column
	String buyerCode;	
	/**
	 * 采购合同买方简称
	 */
	@Column
	String buyerName;		
	/**
	 * 联系人
	 */
	@Column
	String contact;		
	/**
	 * 联系手机
	 */
	@Column
	String contactMobile;		
	/**
	 * 联系电话
	 */
	@Column
	String contactTel;		
	/**
	 * 联系人Email
	 */
	@Column
	String contactEmail;		
	/**
	 * 联系人传真
	 */
	@Column
	String contactFax;		
	/**
	 * 配件进仓货主代码
	 */
	@Column
	String ownerCode;	
	/**
	 * 配件进仓货主简称
	 */
	@Column
	String ownerName;		
	/**
	 * 进仓配件总数量
	 */
	@Column
	double totalNum;	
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
	 * 配件入库状态
	 */
	@Column
	String inStoreStatus;	
	/**
	 * 配件入库时间
	 */
	@Column
	String inStoreTime;	
	/**
	 * 备注
	 */
	@Column
	String remark;	
	/**
	 * 收入
	 */
	@Column
	double income;	
	/**
	 * 成本
	 */
	@Column
	double cost;	
	/**
	 * 机构代码
	 */
	@Column
	String officeCode;	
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
	 * Leaves every string null and totalNum, income and cost at 0.0.
	 */
	public StoneAccessoriesInStoreMainList() {
		super();
	}
	/**
	 * Takes all 26 column values in field order and assigns them unchanged; nothing is validated
	 * or derived.
	 */
	public StoneAccessoriesInStoreMainList(String mainListId,
			String inStoreListId, String inStoreType, String buyerCode,
			String buyerName, String contact, String contactMobile,
			String contactTel, String contactEmail, String contactFax,
			String ownerCode, String ownerName, double totalNum,
			String storeCode, String storeName, String inStoreStatus,
			String inStoreTime, String remark, double income, double cost,
			String officeCode, String createUSer, String createDate,
			String updateUser, String updateDate, String version) {
		super();
		this.mainListId = mainListId;
		this.inStoreListId = inStoreListId;
		this.inStoreType = inStoreType;
		this.buyerCode = buyerCode;
		this.buyerName = buyerName;
		this.contact = contact;
		this.contactMobile = contactMobile;
		this.contactTel = contactTel;
		this.contactEmail = contactEmail;
		this.contactFax = contactFax;
		this.ownerCode = ownerCode;
		this.ownerName = ownerName;
		// totalNum is stored exactly as passed and is not summed from any item rows, so it matches
		// the item totals only if the caller makes it so.
		this.totalNum = totalNum;
		this.storeCode = storeCode;
		this.storeName = storeName;
		this.inStoreStatus = inStoreStatus;
		this.inStoreTime = inStoreTime;
		this.remark = remark;
		// income and cost are separate inputs; no margin is computed from them here.
		this.income = income;
		this.cost = cost;
		this.officeCode = officeCode;
		// The field is spelled createUSer, so its column carries that exact name.
		this.createUSer = createUSer;
		this.createDate = createDate;
		this.updateUser = updateUser;
		this.updateDate = updateDate;
		this.version = version;
	}
}
