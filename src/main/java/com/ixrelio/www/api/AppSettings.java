package com.ixrelio.www.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixrelio.contentobj.StoneOffice;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.PreferencesHelper;
import com.ixrelio.www.webkit.HtmlParentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dortevo.framework.util.CryptoUtils;
import dortevo.framework.util.DateTimeUtil;
import dortevo.framework.util.DialogManager;
import dortevo.framework.util.FormatChecker;
import dortevo.framework.util.JsonHelper;
import dortevo.framework.util.ListSearchHelper;
import dortevo.framework.util.TextHighlighter;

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
		String value = PreferencesHelper.getInstance().getString(context,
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
		String account = PreferencesHelper.getInstance().getString(context,
				"app_account_password_path", "account");
		return CryptoUtils.decrypt(account, "encryption-key-placeholder");
	}

	public String getPassword(Context context) {
		String password = PreferencesHelper.getInstance().getString(context,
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
		return PreferencesHelper.getInstance().getString(context,
				"app_custom_path", "ad_image_name");
	}

	public void saveAdJsonData(Context context, String adJsonData) {
		PreferencesHelper.getInstance().saveString(context,
				"app_custom_path", "ad_json_data", adJsonData);
	}

	public String getAdJsonData(Context context) {
		return PreferencesHelper.getInstance().getString(context,
				"app_custom_path", "ad_json_data");
	}

	public void saveVerifyKey(Context context, String verifyKey) {
		PreferencesHelper.getInstance().saveString(context,
				"app_custom_path", "app_verify_key", verifyKey);
	}

	public String getVerifyKey(Context context) {
		return PreferencesHelper.getInstance().getString(context,
				"app_custom_path", "app_verify_key");
	}

	// 缓存服务器时间
	public void saveServerTime(Context context, long serverTime) {
		PreferencesHelper.getInstance().saveLong(context,
				"app_setting_share_path", "app_server_time", serverTime);
	}

	public long getServerTime(Context context) {
		return PreferencesHelper.getInstance().getLong(context,
				"app_setting_share_path", "app_server_time");
	}

	public void saveUserCode(Context context, String userCode) {
		PreferencesHelper.getInstance().saveString(context,
				"app_custom_path", "user_code", userCode);
	}

	// ---- soft keyboard

	/** Hides the soft keyboard of the activity's window. */
	public void hideSoftInput(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = activity.getCurrentFocus();
		View token = focus != null ? focus : activity.getWindow().getDecorView();
		imm.hideSoftInputFromWindow(token.getWindowToken(), 0);
	}

	public void hideKeyboard(Activity activity) {
		hideSoftInput(activity);
	}

	/** Shows the soft keyboard for the view that has the focus. */
	public void showKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
		} else {
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
		}
	}

	/** True when the keyboard covers more than a quarter of the window. */
	public boolean isSoftInputShowing(Activity activity) {
		View decor = activity.getWindow().getDecorView();
		Rect visible = new Rect();
		decor.getWindowVisibleDisplayFrame(visible);
		int height = decor.getRootView().getHeight();
		return height > 0 && height - visible.bottom > height / 4;
	}

	// ---- dialogs

	/** Keeps a dialog on screen after a rejected input (shows it again if it was closed). */
	public void keepDialogOpen(Dialog dialog) {
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	public void closeDialog(Dialog dialog) {
		DialogManager.getInstance().dismiss(dialog);
	}

	public void dismissDialog(Dialog dialog) {
		DialogManager.getInstance().dismiss(dialog);
	}

	// ---- lists and text

	/** The index of the first entry equal to name, or -1. */
	public int indexOf(String[] names, String name) {
		if (names == null) {
			return -1;
		}
		for (int i = 0; i < names.length; i++) {
			if (names[i] == null ? name == null : names[i].equals(name)) {
				return i;
			}
		}
		return -1;
	}

	public int indexOf(List<String> names, String name) {
		return ListSearchHelper.getInstance().indexOf(names, name);
	}

	/** Splits a comma-separated text ("a,b,c") into its non-empty parts. */
	public ArrayList<String> splitToList(String text) {
		ArrayList<String> list = new ArrayList<String>();
		if (text == null) {
			return list;
		}
		for (String part : text.split(",")) {
			if (part.trim().length() > 0) {
				list.add(part.trim());
			}
		}
		return list;
	}

	/** Sets a list's height to that of all its rows, for a list inside a scrolling page or dialog. */
	public void adjustListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth() > 0 ? listView.getWidth() : 0,
				listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
		int total = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			if (item.getLayoutParams() == null) {
				item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			total += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		int height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)
				+ listView.getPaddingTop() + listView.getPaddingBottom();
		if (params == null) {
			listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		} else {
			params.height = height;
			listView.setLayoutParams(params);
		}
	}

	public boolean isEmail(String text) {
		return FormatChecker.getInstance().isEmail(text);
	}

	/** A mainland mobile number: 11 digits starting with 1. */
	public boolean isMobilePhone(String text) {
		return text != null && text.trim().matches("^1\\d{10}$");
	}

	/** A fixed-line number: an optional area code (0 and 2-3 digits) and 7-8 digits, with an optional extension. */
	public boolean isTelephone(String text) {
		return text != null && text.trim().matches("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$");
	}

	/** True when a name holds characters other than letters, digits, CJK, spaces, '_', '-', '.' and '·'. */
	public boolean containsIllegalChars(String text) {
		return text != null && !text.matches("^[\\p{L}\\p{N} _\\-.·]*$");
	}

	public SpannableStringBuilder highlightKeyword(String text, String keyword) {
		return TextHighlighter.getInstance().highlight(text, keyword);
	}

	/** Epoch milliseconds of a server time ("/Date(1466000000000)/" or date text). */
	public long parseTime(String time) {
		return DateTimeUtil.getInstance().toMillis(time);
	}

	// ---- units: sizes are kept in millimetres, areas in square millimetres, volumes in cubic
	// millimetres and weights in kilograms; a unit's factor is how many of these one unit holds.

	private static final Map<String, Double> UNIT_FACTORS = new HashMap<String, Double>();

	static {
		UNIT_FACTORS.put("毫米", 1d);
		UNIT_FACTORS.put("厘米", 10d);
		UNIT_FACTORS.put("分米", 100d);
		UNIT_FACTORS.put("米", 1000d);
		UNIT_FACTORS.put("英寸", 25.4d);
		UNIT_FACTORS.put("英尺", 304.8d);
		UNIT_FACTORS.put("平方毫米", 1d);
		UNIT_FACTORS.put("平方厘米", 100d);
		UNIT_FACTORS.put("平方分米", 1.0e4d);
		UNIT_FACTORS.put("平方米", 1.0e6d);
		UNIT_FACTORS.put("平方英尺", 92903.04d);
		UNIT_FACTORS.put("立方毫米", 1d);
		UNIT_FACTORS.put("立方厘米", 1.0e3d);
		UNIT_FACTORS.put("立方分米", 1.0e6d);
		UNIT_FACTORS.put("立方米", 1.0e9d);
		// weights are stored in tonnes: the totals show the stored sum with "吨"
		UNIT_FACTORS.put("克", 1.0e-6d);
		UNIT_FACTORS.put("千克", 0.001d);
		UNIT_FACTORS.put("公斤", 0.001d);
		UNIT_FACTORS.put("斤", 0.0005d);
		UNIT_FACTORS.put("吨", 1d);
	}

	/** How many stored units one unit of the given name holds; 1 for a name not known. */
	public double getUnitFactor(String unit) {
		Double factor = unit == null ? null : UNIT_FACTORS.get(unit.trim());
		return factor == null ? 1d : factor;
	}

	public double getLengthFactor(String lengthUnit) {
		return getUnitFactor(lengthUnit);
	}

	public double getAreaFactor(String areaUnit) {
		return getUnitFactor(areaUnit);
	}

	public double getVolumeFactor(String volumeUnit) {
		return getUnitFactor(volumeUnit);
	}

	public double getWeightFactor(String weightUnit) {
		return getUnitFactor(weightUnit);
	}

	/** Turns length x width, both in lengthUnit, into an area in areaUnit. */
	public double getConversionFactor(String lengthUnit, String areaUnit) {
		double length = getLengthFactor(lengthUnit);
		return length * length / getAreaFactor(areaUnit);
	}

	/** Turns length x width x height, all in lengthUnit, into a volume in volumeUnit. */
	public double getVolumeFactor(String lengthUnit, String volumeUnit) {
		double length = getLengthFactor(lengthUnit);
		return length * length * length / getVolumeFactor(volumeUnit);
	}

	// ---- first-use guide

	/**
	 * Shows the guide pictures over the activity once: the flag under key in the preference file
	 * path records that they were seen. A tap moves to the next picture; the last closes it.
	 * fullScreen: the guide also covers the status bar.
	 */
	public void showGuide(Activity activity, String path, String key, boolean fullScreen, int[] pictures) {
		if (pictures == null || pictures.length == 0
				|| PreferencesHelper.getInstance().getBoolean(activity, path, key)) {
			return;
		}
		new GuideDialog(activity, fullScreen, pictures, path, key).show();
	}

	// ---- web pages

	/** Loads the page of the activity's web view again. */
	public void reload(HtmlParentActivity activity) {
		activity.reloadWebView();
	}
}
