/*
 * Main settings screen: check boxes backed by app_setting_share_path preferences, plus rows for
 * data sync, cache clearing, warning thresholds, daily-report reminders, about, logout and app
 * exit. loadSettings copies the stored values into the boxes. setListeners sends row clicks to
 * onClick and box changes to separate listener classes, and rows meant only for logged-in users
 * are hidden for guests. Long actions show a progress view, and sync also spins an icon; an
 * EmptyHolderZ event dismisses the progress view and stops the spin.
 */
package com.ixrelio.www.settings;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.EmptyHolderZ;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.PreferencesHelper;
import com.ixrelio.www.utils.VerifyUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.math.BigDecimal;

public class SettingsActivity extends BasicActivity implements View.OnClickListener {

	private CheckBox showPictureCheck, autoLoginCheck, updateNotifyCheck,
			pushSilenceCheck;

	private ImageView syncIcon, cacheIcon;
	private RotateAnimation rotateAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_activity);
		// Order matters: the boxes must be bound before loadSettings sets them, and loading before
		// setListeners means the stored values do not fire the change listeners.
		initTitle();
		bindViews();
		loadSettings();
		setListeners();
	}

	private void initTitle() {
		TextView titleText = (TextView) findViewById(R.id.title);
		titleText.setText("设置");
		findViewById(R.id.right_icon).setVisibility(View.GONE);

		ImageView backIcon = (ImageView) findViewById(R.id.back_icon);
		backIcon.setImageResource(R.drawable.icon_top_back);
	}

	/**
	 * show_picture is read without an explicit default, while auto_login, updateNotify and
	 * push_silence default to true when absent.
	 */
	private void loadSettings() {
		// 加载是否加载显示图片
		boolean isShowPicture = PreferencesHelper.getInstance().getBoolean(
				this, "app_setting_share_path",
				"show_picture");
		showPictureCheck.setChecked(isShowPicture);

		// 自动登录
		SharedPreferences preferences = getSharedPreferences(
				"app_setting_share_path", MODE_PRIVATE);
		boolean isAutoLogin = preferences.getBoolean(
				"auto_login", true);
		autoLoginCheck.setChecked(isAutoLogin);

		boolean updateNotify = PreferencesHelper.getInstance()
				.getBooleanOrDefault(this, "app_setting_share_path",
						"updateNotify", true);
		updateNotifyCheck.setChecked(updateNotify);
		pushSilenceCheck.setChecked(PreferencesHelper.getInstance()
				.getBooleanOrDefault(this, "app_setting_share_path",
						"push_silence", true));
	}

	private void bindViews() {
		showPictureCheck = (CheckBox) findViewById(R.id.show_picture_switch);
		autoLoginCheck = (CheckBox) findViewById(R.id.auto_login_switch);
		updateNotifyCheck = (CheckBox) findViewById(R.id.update_notify_switch);
		pushSilenceCheck = (CheckBox) findViewById(R.id.push_silence_switch);

		syncIcon = (ImageView) findViewById(R.id.sync_icon);
		cacheIcon = (ImageView) findViewById(R.id.cache_icon);

		// isUserLogin is checked once at creation; auto-login, notification settings and the
		// logout button are hidden when no user is logged in.
		findViewById(R.id.auto_login_view).setVisibility(
				isUserLogin() ? View.VISIBLE : View.GONE);
		findViewById(R.id.notify_settings_view).setVisibility(
				isUserLogin() ? View.VISIBLE : View.GONE);
		findViewById(R.id.exit).setVisibility(
				!isUserLogin() ? View.GONE : View.VISIBLE);
		// EventBus registration happens here rather than in onCreate; onDestroy removes it.
		EventBus.getDefault().register(this);
	}

	private void setListeners() {
		findViewById(R.id.show_picture_view).setOnClickListener(this);
		findViewById(R.id.auto_login_view).setOnClickListener(this);
		findViewById(R.id.update_notify_view).setOnClickListener(this);
		findViewById(R.id.push_silence_view).setOnClickListener(this);
		findViewById(R.id.sync_view).setOnClickListener(this);
		findViewById(R.id.daily_report_set).setOnClickListener(this);
		findViewById(R.id.exit_view).setOnClickListener(this);
		findViewById(R.id.clear_cache_view).setOnClickListener(this);
		findViewById(R.id.threshold_set).setOnClickListener(this);
		findViewById(R.id.about_us).setOnClickListener(this);
		findViewById(R.id.exit).setOnClickListener(this);

		showPictureCheck
				.setOnCheckedChangeListener(new PreferenceToggleListener(this,
						this, "show_picture"));
		autoLoginCheck
				.setOnCheckedChangeListener(new SettingsSwitchListener(this));
		findViewById(R.id.back_icon).setOnClickListener(
				new SettingsCloseListener(this));

		updateNotifyCheck
				.setOnCheckedChangeListener(new UpdateNotifyToggleListener(this));
		pushSilenceCheck
				.setOnCheckedChangeListener(new PushSilenceToggleListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEventMainThread(EmptyHolderZ event) {
		dismissProgressView();
		// The animation exists only after a sync has started, so events that arrive after other
		// actions find it null.
		if (rotateAnimation != null)
			rotateAnimation.cancel();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.show_picture_view:
			// The row flips the box and saves the new value directly; the box's own change
			// listener is also attached in setListeners.
			showPictureCheck.setChecked(!showPictureCheck.isChecked());
			boolean isShow = showPictureCheck.isChecked();
			PreferencesHelper.getInstance().saveBoolean(this,
					"app_setting_share_path",
					"show_picture", isShow);
			break;
		case R.id.auto_login_view:
			autoLoginCheck.setChecked(!autoLoginCheck.isChecked());
			boolean isAutoLogin = autoLoginCheck.isChecked();
			saveAutoLogin(isAutoLogin);
			break;
		case R.id.update_notify_view:
			toggleUpdateNotify();
			break;
		case R.id.push_silence_view:
			pushSilenceCheck.setChecked(!pushSilenceCheck.isChecked());
			// This only flips the box; any saving is left to PushSilenceToggleListener.
			// AlarmReceiver reads this key to decide whether to vibrate.
			break;

		case R.id.sync_view:
			syncData();
			break;
		case R.id.daily_report_set:
			openDailyReport();
			break;
		case R.id.threshold_set:
			editValue();
			break;
		case R.id.exit_view:
			confirmExit();
			break;
		case R.id.about_us:
			openAboutUs();
			break;
		case R.id.exit:
			showLogoutDialog();
			break;
		case R.id.clear_cache_view:
			clearCache();
			break;
		default:
			break;
		}
	}

	private void openAboutUs() {
		startActivity(new Intent(this, AboutUsActivity.class));
	}

	private void showLogoutDialog() {
		// Confirmation goes to SettingsActionListener, separate from the app-exit dialog's
		// SettingsLogoutListener.
		DialogUtils.getInstance().showMessage(this, "注销提示框", "确定要注销登录？",
				new SettingsActionListener(this));
	}

	final void logout() {
		final ProgressDialog pd = new ProgressDialog(this);
		String st = "正在退出...";
		pd.setMessage(st);
		// The dialog cannot be dismissed by touching outside it; ImLogoutCallback receives it
		// along with this activity.
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		StoneApplication.getInstance().logout(
				new ImLogoutCallback(this, pd));
	}

	private void clearCache() {
		// Clearing runs on a separate thread while the progress view is shown.
		showProgressView("清理中...");
		(new CacheClearThread(this)).start();
	}

	protected void syncData() {
		if (VerifyUtils.checkVerify(this)) {
			showProgressView("正在同步...");
			startSyncAnimation(syncIcon);
			String userCode = PreferencesHelper.getInstance().getUserCode(this);
			// The user code stored in preferences is passed both to the request and to the
			// listener.
			ServerApi.getInstance().getUserInfo(userCode,
					new UserLoginResponseListener(this, userCode));
		}
	}

	private void startSyncAnimation(final ImageView imageView) {
		// Rotates a full turn about the view's centre every 300 ms, at constant speed and
		// repeating without end until the EmptyHolderZ handler cancels it.
		rotateAnimation = new RotateAnimation(0, 360,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setDuration(300);
		rotateAnimation.setFillAfter(true);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		imageView.setAnimation(rotateAnimation);
		rotateAnimation.startNow();
	}

	protected void editValue() {
		if (VerifyUtils.checkVerify(this)) {
			DialogUtils.getInstance().showParameterEditor(this,
					new SettingsValueListener(this));
		}
	}

	/**
	 * first is the income threshold, scaled by 10^9, and second is the stock threshold, scaled by
	 * 10^6, before both go to setWarning.
	 */
	final void saveThreshold(String first, String second) {
		showProgressView();
		String income = scaleValue(first, true);
		String stock = scaleValue(second, false);
		ServerApi.getInstance().setWarning(income, stock,
				new SettingsResponseListener(this));
	}

	private String scaleValue(String valueString, boolean forIncome) {
		String scaledValue;
		if ("".equals(valueString)) {
			// Empty input becomes the string "0.00": 0.0 joined with "" gives "0.0", and then the
			// trailing 0 is appended.
			scaledValue = 0.0 + "" + 0;
		} else {
			BigDecimal scaledValueDecimal;
			// Non-numeric text throws NumberFormatException here, and this method does not catch
			// it.
			double value = Double.parseDouble(valueString);
			// Income 2.5 becomes 2500000000 and stock 3 becomes 3000000; stripTrailingZeros
			// followed by toPlainString drops zero decimals without switching to exponent
			// notation.
			if (forIncome) {
				scaledValueDecimal = BigDecimal.valueOf(value).multiply(new BigDecimal(1000000000));
			} else {
				scaledValueDecimal = BigDecimal.valueOf(value).multiply(new BigDecimal(1000000));
			}
			// BigDecimal.valueOf uses the double's shortest decimal form, so 0.1 yields 100000000.
			scaledValue = scaledValueDecimal.stripTrailingZeros().toPlainString();
		}
		return scaledValue;
	}

	protected void openDailyReport() {
		if (VerifyUtils.checkVerify(this)) {
			Intent intent = new Intent(this, DailyReportActivity.class);
			startActivity(intent);
		}
	}

	private void toggleUpdateNotify() {
		updateNotifyCheck.setChecked(!updateNotifyCheck.isChecked());
		boolean updateNotify = updateNotifyCheck.isChecked();
		// The value is saved right after the toggle, so the stored value matches the box after a
		// row tap.
		PreferencesHelper.getInstance().saveBoolean(SettingsActivity.this,
				"app_setting_share_path", "updateNotify",
				updateNotify);
	}

	final void saveAutoLogin(boolean isAutoLogin) {
		SharedPreferences preferences = getSharedPreferences(
				"app_setting_share_path", MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("auto_login", isAutoLogin);
		// commit writes synchronously, so the value is stored before this method returns.
		editor.commit();
	}

	private void confirmExit() {
		// Confirmation goes to SettingsLogoutListener, separate from the logout dialog's
		// SettingsActionListener.
		DialogUtils.getInstance().showMessage(this, "退出应用提示框",
				"确定要退出应用？", new SettingsLogoutListener(this));
	}

}
