/*
 * Eager singleton over SharedPreferences. The typed save and get methods take the file name and
 * key from the caller. saveOffice, getOffice, getUserCode and clearPreferences use the fixed files
 * "app_office_share_path" and "app_custom_path". Every write opens an editor and calls commit,
 * which writes to disk synchronously before returning. getOffice reads back exactly the keys
 * saveOffice writes, so the two must change together.
 */
package com.ixrelio.www.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ixrelio.contentobj.StoneOffice;

/**
 * @description 应用账号与机构信息存储
 */
public final class PreferencesHelper {

	/**
	 * Built when the class loads, so getInstance needs no null check or locking.
	 */
	private static final PreferencesHelper instance = new PreferencesHelper();

	private PreferencesHelper() {

	}

	public static PreferencesHelper getInstance() {
		return PreferencesHelper.instance;
	}

	/**
	 * 存储布尔类型数据
	 * 
	 * @param ctx
	 *            上下文
	 * @param path
	 *            路径（省略文件后缀名）
	 * @param key
	 *            键值
	 * @param value
	 *            值
	 */
	public void saveBoolean(final Context ctx, final String path,
			final String key, final boolean value) {
		// path names the preferences file, with no extension; MODE_PRIVATE keeps it to this app.
		final SharedPreferences sp = ctx.getSharedPreferences(path,
				Context.MODE_PRIVATE);
		final Editor editor = sp.edit();
		editor.putBoolean(key, value);
		// Each save method commits at once, so several saves to one file cost one disk write each.
		editor.commit();
	}

	/**
	 * 存储字符串类型数据
	 * 
	 * @param ctx
	 *            上下文
	 * @param path
	 *            路径（省略文件后缀名）
	 * @param key
	 * @param value
	 */
	public void saveString(final Context ctx, final String path,
			final String key, final String value) {
		final SharedPreferences sp = ctx.getSharedPreferences(path,
				Context.MODE_PRIVATE);
		final Editor editor = sp.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * 存储长整型数据
	 * 
	 * @param ctx
	 *            上下文
	 * @param path
	 *            路径（省略文件后缀名）
	 * @param key
	 * @param value
	 */
	public void saveLong(final Context ctx, final String path,
			final String key, final long value) {
		final SharedPreferences sp = ctx.getSharedPreferences(path,
				Context.MODE_PRIVATE);
		final Editor editor = sp.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * 存储整型数据
	 * 
	 * @param ctx
	 *            上下文
	 * @param path
	 *            路径（省略文件后缀名）
	 * @param key
	 * @param value
	 */
	public void saveInt(final Context ctx, final String path,
			final String key, final int value) {
		final SharedPreferences sp = ctx.getSharedPreferences(path,
				Context.MODE_PRIVATE);
		final Editor editor = sp.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * 存储机构基本信息
	 * 
	 * @param ctx
	 *            上下文
	 * @param office
	 *            机构实体类
	 */
	public void saveOffice(final Context ctx, StoneOffice office) {
		// Puts all thirteen office fields in one editor, so a single commit stores them together.
		SharedPreferences sp = ctx.getSharedPreferences("app_office_share_path",
				Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString("office_account", office.getOfficeAccount());
		editor.putString("office_code", office.getOfficeCode());
		editor.putString("office_name", office.getOfficeName());
		editor.putString("office_phone", office.getOfficePhone());
		editor.putString("office_email", office.getOfficeEmail());
		editor.putString("office_remark", office.getOfficeRemark());
		editor.putString("office_partner_code", office.getOfficePartnerCode());
		editor.putString("office_partner_name", office.getOfficePartnerName());
		editor.putString("office_version", office.getVersion());
		editor.putString("office_logo", office.getOfficeLogo());
		editor.putString("office_major", office.getOfficeMajorString());
		editor.putString("office_address", office.getAddress());
		// isHasWeChatWeb yields the value stored as a string, read back with getString in
		// getOffice.
		editor.putString("office_has_web", office.isHasWeChatWeb());
		editor.commit();
	}

	/**
	 * 获取存储过的机构基本信息
	 * 
	 * @param ctx
	 *            上下文
	 * @return
	 */
	public StoneOffice getOffice(final Context ctx) {
		// Never returns null: with nothing saved, or after clearPreferences, every field comes
		// back as an empty string.
		StoneOffice office = null;
		SharedPreferences sp = ctx.getSharedPreferences("app_office_share_path",
				Context.MODE_PRIVATE);
		String office_account = sp.getString("office_account", "");
		String office_code = sp.getString("office_code", "");
		String office_name = sp.getString("office_name", "");
		String office_phone = sp.getString("office_phone", "");
		String office_email = sp.getString("office_email", "");
		String office_remark = sp.getString("office_remark", "");
		String office_partner_code = sp.getString("office_partner_code", "");
		String office_partner_name = sp.getString("office_partner_name", "");
		String version = sp.getString("office_version", "");
		String office_logo = sp.getString("office_logo", "");
		String office_major = sp.getString("office_major", "");
		String address = sp.getString("office_address", "");
		String hasweb = sp.getString("office_has_web", "");

		// Arguments follow the same field order as the puts in saveOffice.
		office = new StoneOffice(office_account, office_code, office_name, office_phone, office_email,
				office_remark, office_partner_code, office_partner_name, version, office_logo, office_major, address,
				hasweb);

		return office;
	}

	/**
	 * 读取已存储的布尔类型数据
	 * 
	 * @param ctx
	 *            上下文
	 * @param path
	 *            路径（省略文件后缀名）
	 * @param key
	 * @return
	 */
	public boolean getBoolean(final Context ctx, final String path, final String key) {
		final SharedPreferences sp = ctx.getSharedPreferences(path,
				Context.MODE_PRIVATE);
		// A missing key reads as false; getBooleanOrDefault lets the caller pick the fallback.
		return sp.getBoolean(key, false);
	}

	public boolean getBooleanOrDefault(final Context ctx, final String path, final String key,
			final boolean defaultValue) {
		final SharedPreferences sp = ctx.getSharedPreferences(path,
				Context.MODE_PRIVATE);
		return sp.getBoolean(key, defaultValue);
	}

	/**
	 * 读取已存储的字符串类型数据
	 * 
	 * @param ctx
	 *            上下文
	 * @param path
	 *            路径（省略文件后缀名）
	 * @param key
	 * @return
	 */
	public String getString(final Context ctx, final String path, final String key) {
		final SharedPreferences sp = ctx.getSharedPreferences(path,
				Context.MODE_PRIVATE);
		// A missing key yields null, not an empty string, unlike the office fields.
		return sp.getString(key, null);
	}

	/**
	 * 读取已存储的长整型数据
	 * 
	 * @param ctx
	 *            上下文
	 * @param path
	 *            路径（省略文件后缀名）
	 * @param key
	 * @return
	 */
	public long getLong(final Context ctx, final String path, final String key) {
		final SharedPreferences sp = ctx.getSharedPreferences(path,
				Context.MODE_PRIVATE);
		// A missing key reads as 0.
		return sp.getLong(key, 0);
	}

	/**
	 * 读取已存储的整型数据
	 * 
	 * @param ctx
	 *            上下文
	 * @param path
	 *            路径（省略文件后缀名）
	 * @param key
	 * @return
	 */
	public int getInt(final Context ctx, final String path, final String key) {
		final SharedPreferences sp = ctx.getSharedPreferences(path,
				Context.MODE_PRIVATE);
		// A missing key reads as 0; a key stored under another type throws ClassCastException.
		return sp.getInt(key, 0);
	}

	/**
	 * 获取已存储的用户编号
	 * 
	 * @param ctx
	 *            上下文
	 * @return
	 */
	public String getUserCode(final Context ctx) {
		// Returns null when user_code was never saved, or after clearPreferences.
		String user_code = getString(ctx, "app_custom_path", "user_code");
		return user_code;
	}

	/**
	 * 清空存储过的机构信息
	 * 
	 * @param ctx
	 *            上下文
	 */
	public void clearPreferences(final Context ctx) {
		// Wipes both the office file and "app_custom_path", so afterwards getOffice returns empty
		// fields and getUserCode returns null.
		SharedPreferences sp = ctx.getSharedPreferences("app_office_share_path",
				Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.clear();
		editor.commit();
		SharedPreferences sp1 = ctx.getSharedPreferences("app_custom_path",
				Context.MODE_PRIVATE);
		Editor editor1 = sp1.edit();
		editor1.clear();
		editor1.commit();
	}
}
