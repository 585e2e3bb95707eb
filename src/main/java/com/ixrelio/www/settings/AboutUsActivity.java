/*
 * Shows the about page: the current version or a downloading note, plus rows that check for
 * updates, open help, open a customer-service chat, prefill the dialer with the shown phone
 * number, or slide up a code screen. The checking and downloading flags block repeated update
 * checks. checkForUpdate sets checking, and initViews copies UpdateManager's downloading state
 * into the downloading flag. An EmptyHolderB event, received through the EventBus registration
 * made in onCreate and removed in onDestroy, clears both flags and restores the version label.
 */
package com.ixrelio.www.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.event.EmptyHolderB;
import com.ixrelio.www.utils.UpdateManager;
import com.ixrelio.www.utils.VerifyUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import dortevo.framework.util.AppVersionUtil;
import dortevo.framework.util.NetworkUtils;

public class AboutUsActivity extends BasicActivity implements View.OnClickListener {

	TextView versionText;
	private TextView phoneText;
	/**
	 * Set when a check starts and cleared only by the EmptyHolderB handler; while it is true,
	 * further taps on the upgrade row only show a toast.
	 */
	boolean checking = false;
	boolean downloading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us_activity);

		initViews();
		setListeners();
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		EventBus.getDefault().unregister(this);
	}

	private void setListeners() {
		backButton.setOnClickListener(new AboutUsFinishListener(this));
	}

	private TextView titleText;
	private ImageView rightIcon;
	private ImageView backButton;

	private void initViews() {

		titleText = (TextView) findViewById(R.id.title);
		versionText = (TextView) findViewById(R.id.version_value);

		UpdateManager updateManager = UpdateManager.getInstance();
		// Reopening the page mid-download shows the downloading note and sets the flag, so
		// checkForUpdate refuses to start another check.
		if (updateManager.downloading) {
			versionText.setText("正在下载新版本...");
			downloading = true;
		} else
			versionText.setText("当前版本"
					+ AppVersionUtil.getVersionName(AboutUsActivity.this));
	
		phoneText = (TextView) findViewById(R.id.phone_text);

		titleText.setText("关于我们");
		rightIcon = (ImageView) findViewById(R.id.right_icon);
		rightIcon.setVisibility(View.GONE);
		backButton = (ImageView) findViewById(R.id.back_icon);
		backButton.setImageResource(R.drawable.icon_top_back);

		findViewById(R.id.upgrade).setOnClickListener(this);
		findViewById(R.id.help).setOnClickListener(this);
		findViewById(R.id.wxgz).setOnClickListener(this);
		findViewById(R.id.phone_value).setOnClickListener(this);
		findViewById(R.id.scan_code).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.upgrade:
			checkForUpdate();
			break;
		case R.id.help:
			openHelp();
			break;
		case R.id.wxgz:
			// The chat row opens only when VerifyUtils.checkVerify passes; the other rows have no
			// such gate.
			if (VerifyUtils.checkVerify(this)) {
				openServiceWindow();
			}
			break;
		case R.id.phone_value:
			dialPhone();
			break;
		case R.id.scan_code:
			openScancode();
			break;
		default:
			break;
		}
	}

	private void dialPhone() {
		Intent intent = new Intent();
		// ACTION_DIAL opens the dialer with whatever phoneText shows already filled in; it does
		// not place the call.
		intent.setData(Uri.parse("tel:" + phoneText.getText().toString()));
		intent.setAction("android.intent.action.DIAL");
		startActivity(intent);
	}

	/**
	 * Guards run in order: no network, check in progress, then download in progress. Only when all
	 * three pass does a forced, silent check start, and the label shows the checking text until
	 * the event handler resets it.
	 */
	private void checkForUpdate() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			toast("当前网络不可用");
		} else if (checking) {
			toast("正在检测，请稍等片刻");
		} else if (downloading) {
			toast("正在下载文件，请稍等片刻");
		} else {
			checking = true;
			versionText.setText("正在检测中...");
			UpdateManager updateManager = UpdateManager.getInstance();
			updateManager.setForced(true);
			updateManager.setSilent(true);
			updateManager.checkUpdate(this, new AboutUsUpdateCallback(this));
		}
	}

	private void openServiceWindow() {
		// The chat target id comes from a string resource, and chatType is passed as 1.
		startActivity(new Intent(this, ChatActivity.class).putExtra("userId",
				getResources().getString(R.string.sharemall_service_id)).putExtra("chatType", 1));
	}

	private void openHelp() {
		startActivity(new Intent(this, SettingsHelpActivity.class));
	}

	private void openScancode() {
		Intent intent = new Intent(this, SemacodeActivity.class);
		startActivity(intent);
		// Exit animation 0 keeps this page still while the code screen slides in from below;
		// SemacodeActivity plays the reverse on back.
		overridePendingTransition(R.anim.bottom_in,0);
	}

	@Subscribe
	public void onEventMainThread(EmptyHolderB event) {
		// Resets both flags whichever one was set, so the next tap on the upgrade row can start a
		// fresh check.
		checking = false;
		downloading = false;
		if (versionText != null)
			versionText.setText("当前版本"
					+ AppVersionUtil.getVersionName(AboutUsActivity.this));
	}
}
