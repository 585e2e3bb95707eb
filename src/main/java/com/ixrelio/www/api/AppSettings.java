package com.ixrelio.www.api;

import android.content.Context;

import com.ixrelio.contentobj.StoneOffice;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.PreferencesHelper;

import java.util.ArrayList;

import dortevo.framework.util.CryptoUtils;
import dortevo.framework.util.JsonHelper;

/**
 * Lazy singleton with no synchronization; the first caller on any thread creates the instance.
 */
public class AppSettings {
	private static AppSettings instance = null;

	private AppSettings() {

	}

	public static AppSettings getInstance() {
		if (null == instance) {
			instance = new AppSettings();
		}
		return instance;
	}

	/**
	 * 从配置文件中获取已经配置好的StoneOffice对象
	 */
	public StoneOffice getStoneOffice(Context context) {
		return PreferencesHelper.getInstance()
				.getOffice(context);
	}

	public StoneUser getLoginUser(Context context) {
		String userCode = PreferencesHelper.getInstance().getUserCode(context);
		ActiveRecordHelper helper = ActiveRecordHelper.getInstance();
		// A missing user code is queried as the empty string, so the result is null instead of the
		// query failing.
		if (userCode == null) {
			userCode = "";
		}
		return (StoneUser) helper.queryFirst(StoneUser.class, "userCode=?", userCode);
	}

	/**
	 * 保存获得的StoneOffice对象到配置文件中
	 */
	public void saveStoneOffice(Context context, StoneOffice office) {
		PreferencesHelper.getInstance().saveOffice(context, office);
	}

	/**
	 * 保存用户所具有的权限到配置文件中
	 */
	public void saveAuthorities(Context context, ArrayList<String> authorities) {
		// Authorities are stored as a single JSON string under user_authority and parsed back by
		// getAuthorities.
		String code = JsonHelper.getInstance().toJson(authorities);
		PreferencesHelper.getInstance().saveString(context, "app_custom_path",
				"user_authority", code);
	}

	/**
	 * 从配置中文件获取用户的权限信息
	 */
	public ArrayList<String> getAuthorities(Context context) {
		String value = PreferencesHelper.getInstance().getString2(context,
				"app_custom_path", "user_authority");
		return JsonHelper.getInstance().parseStringList(value);
	}

	public void saveAccount(Context context, String account) {
		// Account and password are stored encrypted with this fixed key, and the getters decrypt
		// with the same key. Changing the key makes values already saved unreadable.
		String enValue = CryptoUtils.encrypt(account, "encryption-key-placeholder");
		PreferencesHelper.getInstance().saveString(context,
				"app_account_password_path", "account", enValue);
	}

	public void savePassword(Context context, String password) {
		String enValue = CryptoUtils.encrypt(password, "encryption-key-placeholder");
		PreferencesHelper.getInstance().saveString(context,
				"app_account_password_path", "password", enValue);
	}

	public String getAccount(Context context) {
		String account = PreferencesHelper.getInstance().getString2(context,
				"app_account_password_path", "account");
		return CryptoUtils.decrypt(account, "encryption-key-placeholder");
	}

	public String getPassword(Context context) {
		String password = PreferencesHelper.getInstance().getString2(context,
				"app_account_password_path", "password");
		return CryptoUtils.decrypt(password, "encryption-key-placeholder");
	}

	/**
	 * Writes DOWNLOAD_STATUS to the account store; saveDownloadStatus writes a key of the same
	 * name to a different store, so the two flags are separate.
	 */
	public void saveAccountDownloadStatus(Context context, boolean isDownload) {
		PreferencesHelper.getInstance().saveBoolean(context,
				"app_account_password_path", "DOWNLOAD_STATUS", isDownload);
	}

	public void saveDownloadStatus(Context context, boolean isDownload) {
		PreferencesHelper.getInstance().saveBoolean(context,
				"app_custom_path", "DOWNLOAD_STATUS", isDownload);
	}

	public void saveAdImageName(Context context, String imageName) {
		PreferencesHelper.getInstance().saveString(context,
				"app_custom_path", "ad_image_name", imageName);
	}

	public String getAdImageName(Context context) {
		return PreferencesHelper.getInstance().getString2(context,
				"app_custom_path", "ad_image_name");
	}

	public void saveAdJsonData(Context context, String adJsonData) {
		PreferencesHelper.getInstance().saveString(context,
				"app_custom_path", "ad_json_data", adJsonData);
	}

	public String getAdJsonData(Context context) {
		return PreferencesHelper.getInstance().getString2(context,
				"app_custom_path", "ad_json_data");
	}

	public void saveVerifyKey(Context context, String verifyKey) {
		PreferencesHelper.getInstance().saveString(context,
				"app_custom_path", "app_verify_key", verifyKey);
	}

	public String getVerifyKey(Context context) {
		return PreferencesHelper.getInstance().getString2(context,
				"app_custom_path", "app_verify_key");
	}

	// 缓存服务器时间
	public void saveServerTime(Context context, long serverTime) {
		PreferencesHelper.getInstance().saveLong(context,
				"app_setting_share_path", "app_server_time", serverTime);
	}

	public long getServerTime(Context context) {
		return PreferencesHelper.getInstance().getLong2(context,
				"app_setting_share_path", "app_server_time");
	}

	public void saveUserCode(Context context, String userCode) {
		PreferencesHelper.getInstance().saveString(context,
				"app_custom_path", "user_code", userCode);
	}
}
