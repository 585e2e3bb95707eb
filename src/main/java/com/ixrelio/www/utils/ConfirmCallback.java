package com.ixrelio.www.utils;

/**
 * 确认回调
 *
 */
public interface ConfirmCallback {
	/**
	 * 确认回调
	 *
	 * @param account  账户名称
	 * @param nickName 昵称
	 */
	void onConfirm(String account, String nickName);
}
