/*
 * Hosts the two-step sign-up screen: MobileCheckFragment fills the container first, and its
 * showMessage callback swaps in RegisterFragment with the phone number. When RegisterFragment
 * reports success through showTitledMessage, the account and password are saved and a login
 * starts. The LoginSuccessEvent that follows over EventBus opens BecomeCompanyActivity and closes
 * this screen. While resumed it asks for READ_SMS under request code 62 and, once that is granted,
 * listens for incoming SMS with one SmsReceiver.
 */
package com.ixrelio.www.sysmgr;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.activity.BecomeCompanyActivity;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.event.LoginSuccessEvent;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class RegistActivity extends BasicActivity implements OnClickListener, ResultCallback {

	private ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		initViews();
		setBackListener();
		// Paired with the unregister at the start of onDestroy, so LoginSuccessEvent is no longer
		// delivered once the activity is gone.
		EventBus.getDefault().register(this);
	}

	private void setBackListener() {
		View back = findViewById(R.id.back_button);
		back.setOnClickListener(this);
	}

	private void initViews() {
		TextView titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("用户注册");
		ImageView menuBtn = (ImageView) findViewById(R.id.menu_button);
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setImageResource(R.drawable.stb_back_icon);
		menuBtn.setVisibility(View.GONE);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		mobileCheckFragment = MobileCheckFragment.newInstance();
		transaction.replace(R.id.fragment_container, mobileCheckFragment);
		transaction.commit();
		View toDetect = findViewById(R.id.register_root);
		toDetect.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardHeightListener(this, toDetect));
	}

	MobileCheckFragment mobileCheckFragment;

	/**
	 * ResultCallback step one: replaces the current fragment in fragment_container with a fresh
	 * RegisterFragment whose MOBILEPHONE argument is message, and animates the swap.
	 */
	@Override
	public void showMessage(String message) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.setCustomAnimations(R.anim.fragment_swap_left_in, R.anim.fragment_swap_right_out);
		transaction.replace(R.id.fragment_container, RegisterFragment.newInstance(message));
		transaction.commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		}
	}

	/**
	 * Here message is the username and extra the trimmed plain password, as
	 * RegisterFragment.notifyRegistered passes them; both are stored before login is called.
	 */
	@Override
	public void showTitledMessage(String message, String extra) {
		// 注册成功，自动登录（create账户的）
		AppSettings.getInstance().saveAccount(this, message);
		AppSettings.getInstance().savePassword(this, extra);
		login(message, extra);
	}

	@Subscribe
	public void onEventMainThread(LoginSuccessEvent requestSuccessHolder) {
		Intent intent = new Intent(this, BecomeCompanyActivity.class);
		intent.putExtra("IS_FROM_REGISTER", true);
		startActivity(intent);
		dismissProgressView();
		finish();
	}

	private SmsReceiver smsReceiver;
	private boolean receiverRegistered;
	private boolean smsPermissionDenied;

	@Override
	public void onResume() {
		super.onResume();
		// Once denied, smsPermissionDenied stays true for this activity's life, so the request is
		// not repeated on later resumes.
		if (!smsPermissionDenied) {
			MPermissions.requestPermissions(this, 62, Manifest.permission.READ_SMS);
		}
	}

	@PermissionGrant(62)
	public void registerSmsReceiver() {
		if (smsReceiver == null) {
			smsReceiver = new SmsReceiver(this);
		}
		if (!receiverRegistered) {
			IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
			registerReceiver(smsReceiver, filter);
			receiverRegistered = true;
		}
	}

	@PermissionDenied(62)
	public void onSmsPermissionDenied() {
		smsPermissionDenied = true;
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
		// Only a registered receiver is unregistered; unregisterReceiver throws
		// IllegalArgumentException for a receiver that was never registered.
		if (receiverRegistered) {
			unregisterReceiver(smsReceiver);
		}
	};
}
