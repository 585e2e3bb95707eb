package com.ixrelio.www.utils;

/**
 * 两个字符回调
 *
 */
public interface TwoStringCallback {
	/**
	 * 点击回调
	 *
	 * @param account  账户字符
	 * @param nickName 昵称
	 */
	void onClick(String account, String nickName);
}
