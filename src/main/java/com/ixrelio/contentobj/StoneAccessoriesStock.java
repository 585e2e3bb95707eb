/*
 * Maps a stock-quantity row to the StoneAccessoriesStock table through ActiveAndroid annotations.
 * Each row records store, owner and accessory identity under the string accessoriesId. It also
 * holds total, locked and free quantities plus audit strings.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 配件库存数量表
 * @tabelname StoneAccessoriesStock
 * @description:定义各商户的配件库存数量表数据库表
 */
@Table(name = "StoneAccessoriesStock")
public class StoneAccessoriesStock extends StoneModel {
	/**
	 * 配件库存数量ID
	 */
	@Column
	String accessoriesId;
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
	 * Leaves every string null and all three quantities at 0.0.
	 */
	public StoneAccessoriesStock() {
		super();
	}
	/**
	 * Parameter order follows field order, and every value is stored unchanged.
	 */
	public StoneAccessoriesStock(String accessoriesId, String storeCode,
			String storeName, String ownerCode, String ownerName,
			String accessoriesCode, String accessoriesName,
			String accessoriesType, double totalNum, double lockNum,
			double freeNum, String officeCode, String createUser,
			String createDate, String updateUser, String updateDate,
			String version) {
		super();
		this.accessoriesId = accessoriesId;
		this.storeCode = storeCode;
		this.storeName = storeName;
		this.ownerCode = ownerCode;
		this.ownerName = ownerName;
		this.accessoriesCode = accessoriesCode;
		this.accessoriesName = accessoriesName;
		this.accessoriesType = accessoriesType;
		// The three quantities are independent inputs. Passing a total of 10, locked 3 and free 5
		// stores exactly those numbers, because nothing here checks that locked plus free equals
		// the total.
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
