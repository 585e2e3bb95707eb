/*
 * Maps one accessory master record per row of the StoneAccessories table through ActiveAndroid's
 * @Table and @Column annotations. Each row holds a code, name, type, spec, unit, minimum safe
 * quantity, a delete flag and audit strings. The fields are package-private, so outside the
 * package only the name can be read, through getAccessoriesName.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 配件档案表
 * @tabelname StoneAccessories
 * @description:定义各商户的配件档案数据库表
 */
@Table(name = "StoneAccessories")
public class StoneAccessories extends StoneModel{
	/**
	 * 商户代码-租户ID
	 */
	@Column
	String listId;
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
	 * 配件类型，维护首页的分类项
	 */
	@Column
	String accessoriesType;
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
	 * 最低安全数量
	 */
	@Column
	double safeNum;
	/**
	 * 数据有效标记
	 */
	@Column
	boolean isDel;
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
	 * Leaves every field at its Java default: null strings, safeNum 0.0 and isDel false.
	 */
	public StoneAccessories() {
		super();
	}

	/**
	 * Copies each argument into the field of the same name without checks, so null codes or a
	 * negative safeNum are stored as given.
	 */
	public StoneAccessories(String listId, String accessoriesCode,
			String accessoriesName, String accessoriesType, String format,
			String unit, double safeNum, boolean isDel, String officeCode,
			String createUser, String createDate, String updateUser,
			String updateDate, String version) {
		super();
		this.listId = listId;
		this.accessoriesCode = accessoriesCode;
		this.accessoriesName = accessoriesName;
		this.accessoriesType = accessoriesType;
		this.format = format;
		this.unit = unit;
		this.safeNum = safeNum;
		this.isDel = isDel;
		this.officeCode = officeCode;
		this.createUser = createUser;
		this.createDate = createDate;
		this.updateUser = updateUser;
		this.updateDate = updateDate;
		this.version = version;
	}

	public String getAccessoriesName() {
		return accessoriesName;
	}
	
	
}
