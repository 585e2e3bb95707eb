/*
 * Maps one line of an accessory stock check to the StoneAccessoriesCheckItem table through
 * ActiveAndroid annotations. Each row records where the stock sits (store, owner, storage slot,
 * in-store list and time) and which accessory it is. It also holds both the expected total and the
 * counted quantity. A row points to its main record only through the string mainListId; nothing
 * here holds an object reference to it.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 配件盘库记录子表
 * @tabelname StoneAccessoriesCheckItem
 * @description:定义各商户的配件盘库记录子表数据库表
 */
@Table(name = "StoneAccessoriesCheckItem")
public class StoneAccessoriesCheckItem extends StoneModel {
	/**
	 * 关联原配件进仓主记录表
	 */
	@Column
	String mainListId;
	/**
	 * 配件盘库记录子ID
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
	 * 货主名称
	 */
	@Column
	String ownerName;
	/**
	 * 关联进仓清单
	 */
	@Column
	String instoreListId;
	/**
	 * 进仓日期
	 */
	@Column
	String instoreTime;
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
	String accessoriedName;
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
	/**
	 * Leaves every string null and both quantities at 0.0.
	 */
	public StoneAccessoriesCheckItem() {
		super();
	}
	/**
	 * Parameters follow field order one for one. The constructor takes 25 adjacent parameters, 23
	 * of them Strings, and swapping two of those still compiles, so callers must match positions
	 * carefully.
	 */
	public StoneAccessoriesCheckItem(String mainListId, String subListId,
			String storeCode, String storeName, String ownerCode,
			String ownerName, String instoreListId, String instoreTime,
			String storageCode, String storageName, String accessoriesCode,
			String accessoriedName, String accessoriesType,
			String accessoriesStatus, double totalNum, double checkNum,
			String format, String unit, String remark, String officeCode,
			String createUser, String createDate, String updateUser,
			String updateDate, String version) {
		super();
		this.mainListId = mainListId;
		this.subListId = subListId;
		this.storeCode = storeCode;
		this.storeName = storeName;
		this.ownerCode = ownerCode;
		this.ownerName = ownerName;
		this.instoreListId = instoreListId;
		this.instoreTime = instoreTime;
		this.storageCode = storageCode;
		this.storageName = storageName;
		this.accessoriesCode = accessoriesCode;
		// The column takes the field's own spelling, accessoriedName, unlike accessoriesName in
		// the sibling tables, so queries on this table must use that name.
		this.accessoriedName = accessoriedName;
		this.accessoriesType = accessoriesType;
		this.accessoriesStatus = accessoriesStatus;
		// totalNum and checkNum are stored side by side and no difference between them is computed
		// here. For example, a count of 8 against a total of 10 keeps both numbers and nothing
		// else.
		this.totalNum = totalNum;
		this.checkNum = checkNum;
		this.format = format;
		this.unit = unit;
		this.remark = remark;
		this.officeCode = officeCode;
		this.createUser = createUser;
		this.createDate = createDate;
		this.updateUser = updateUser;
		this.updateDate = updateDate;
		this.version = version;
	}
}
