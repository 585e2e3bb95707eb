/*
 * Maps the header of one outgoing-stock record to the StoneAccessoriesOutStoreMainList table
 * through ActiveAndroid annotations. A row holds the out-store list id and type, and two parties
 * (the customer* and vender* fields), each with code, name, contact, mobile, phone, email and fax.
 * It also holds the cargo owner, source store, status and date, total quantity, income and cost,
 * and audit strings. Only the string mainListId identifies the record; nothing here references
 * item rows.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 配件出仓记录主表
 * @tabelname StoneAccessoriesOutStoreMainList
 * @description:定义各商户的配件出仓记录主表数据库表
 */
@Table(name = "StoneAccessoriesOutStoreMainList")
public class StoneAccessoriesOutStoreMainList extends StoneModel {
	/**
	 * 出仓记录ID
	 */
	@Column
	String mainListId;
	/**
	 * 配件出仓清单
	 */
	@Column
	String outStoreListId;
	/**
	 * 配件出仓类型
	 */
	@Column
	String outStoreType;
	/**
	 * 卖方代码
	 */
	@Column
	String customerCode;
	/**
	 * 卖方商户名称
	 */
	@Column
	String customerName;
	/**
	 * 卖方联系人
	 */
	@Column
	String customerContact;
	/**
	 * 卖方手机
	 */
	@Column
	String customerMobile;
	/**
	 * 卖方联系电话
	 */
	@Column
	String customerTel;
	/**
	 * 卖方邮箱
	 */
	@Column
	String customerEmail;
	/**
	 * 卖方传真
	 */
	@Column
	String customerFax;
	/**
	 * 买方代码
	 */
	@Column
	String venderCode;
	/**
	 * 买方商户名称
	 */
	@Column
	String venderName;
	/**
	 * 买方联系人
	 */
	@Column
	String venderContact;
	/**
	 * 买方手机
	 */
	@Column
	String venderMobile;
	/**
	 * 买方联系电话
	 */
	@Column
	String venderTel;
	/**
	 * 买方邮箱
	 */
	@Column
	String venderEmail;
	/**
	 * 买方传真
	 */
	@Column
	String venderFax;
	/**
	 * 出仓货主代码
	 */
	@Column
	String ownerCode;
	/**
	 * 出仓货主简称
	 */
	@Column
	String ownerName;
	/**
	 * 总数量
	 */
	@Column
	double totalNum;
	/**
	 * 仓库代码
	 */
	@Column
	String outStoreCode;
	/**
	 * 仓库名称
	 */
	@Column
	String outStoreName;
	/**
	 * 出仓状态
	 */
	@Column
	String outStoreStatus;
	/**
	 * 出仓时间
	 */
	@Column
	String outStoreDate;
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
	public StoneAccessoriesOutStoreMainList() {
		super();
	}
	/**
	 * Takes 33 values in field order and stores each one unchanged. The customer and vender groups
	 * have the same seven-field shape, so swapping whole groups by mistake compiles without any
	 * error.
	 */
	public StoneAccessoriesOutStoreMainList(String mainListId,
			String outStoreListId, String outStoreType, String customerCode,
			String customerName, String customerContact,
			String customerMobile, String customerTel, String customerEmail,
			String customerFax, String venderCode, String venderName,
			String venderContact, String venderMobile, String venderTel,
			String venderEmail, String venderFax, String ownerCode,
			String ownerName, double totalNum, String outStoreCode,
			String outStoreName, String outStoreStatus, String outStoreDate,
			String remark, double income, double cost, String officeCode,
			String createUSer, String createDate, String updateUser,
			String updateDate, String version) {
		super();
		this.mainListId = mainListId;
		this.outStoreListId = outStoreListId;
		this.outStoreType = outStoreType;
		this.customerCode = customerCode;
		this.customerName = customerName;
		this.customerContact = customerContact;
		this.customerMobile = customerMobile;
		this.customerTel = customerTel;
		this.customerEmail = customerEmail;
		this.customerFax = customerFax;
		this.venderCode = venderCode;
		this.venderName = venderName;
		this.venderContact = venderContact;
		this.venderMobile = venderMobile;
		this.venderTel = venderTel;
		this.venderEmail = venderEmail;
		this.venderFax = venderFax;
		this.ownerCode = ownerCode;
		this.ownerName = ownerName;
		// totalNum is passed in and is not summed from any item rows.
		this.totalNum = totalNum;
		// The store is kept in outStoreCode and outStoreName, not in storeCode and storeName as in
		// the other header tables.
		this.outStoreCode = outStoreCode;
		this.outStoreName = outStoreName;
		this.outStoreStatus = outStoreStatus;
		this.outStoreDate = outStoreDate;
		this.remark = remark;
		// income and cost are stored as given; nothing here derives one from the other.
		this.income = income;
		this.cost = cost;
		this.officeCode = officeCode;
		// The field, and therefore its column, is spelled createUSer.
		this.createUSer = createUSer;
		this.createDate = createDate;
		this.updateUser = updateUser;
		this.updateDate = updateDate;
		this.version = version;
	}
}
