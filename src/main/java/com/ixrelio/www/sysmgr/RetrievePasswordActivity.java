/*
 * Hosts password recovery: AccountVerifyFragment is added to child_container first, and
 * showMessageFragment swaps in MessageVerfyFragment with a slide animation. phone and code are
 * fields of the activity, so they survive that fragment swap. As in sign-up, every resume asks for
 * READ_SMS under request code 62 until the user denies it, and a grant registers a single
 * SmsCodeReceiver for incoming SMS.
 */
package com.ixrelio.www.sysmgr;

import android.Manifest;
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
import com.ixrelio.www.fragment.AccountVerifyFragment;
import com.ixrelio.www.fragment.MessageVerfyFragment;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

public class RetrievePasswordActivity extends BasicActivity implements OnClickListener {

	ImageView backButton;

	private String phone;

	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password);
		initViews();
		setBackListener();
		// Turns off MobclickAgent's automatic activity duration tracking.
		com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);
	}

	private void setBackListener() {
		// backButton is assigned in initViews, so this has to run after it; onCreate keeps that
		// order.
		backButton.setOnClickListener(this);
	}

	private void initViews() {
		TextView titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("找回密码");
		ImageView menuBtn = (ImageView) findViewById(R.id.menu_button);
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setImageResource(R.drawable.stb_back_icon);
		menuBtn.setVisibility(View.GONE);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Uses add and not replace because the container starts empty; showMessageFragment later
		// replaces this fragment.
		transaction.add(R.id.child_container, new AccountVerifyFragment());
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

	MessageVerfyFragment messageFragment;

	public void showMessageFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.setCustomAnimations(R.anim.fragment_swap_left_in, R.anim.fragment_swap_right_out);
		// Each call creates a new MessageVerfyFragment and keeps it in messageFragment,
		// overwriting any earlier one.
		messageFragment = new MessageVerfyFragment();
		transaction.replace(R.id.child_container, messageFragment);
		transaction.commit();
	}

	private SmsCodeReceiver smsReceiver;
	private boolean receiverRegistered;
	private boolean smsPermissionDenied;

	@Override
	public void onResume() {
		super.onResume();
		// After a denial this flag stays set, so the permission is not asked again on later
		// resumes.
		if (!smsPermissionDenied) {
			MPermissions.requestPermissions(this, 62, Manifest.permission.READ_SMS);
		}
	}

	@PermissionGrant(62)
	public void registerSmsReceiver() {
		if (smsReceiver == null) {
			smsReceiver = new SmsCodeReceiver(this);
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
		super.onDestroy();
		// Unregisters only a receiver that was registered; unregisterReceiver throws
		// IllegalArgumentException otherwise.
		if (receiverRegistered) {
			unregisterReceiver(smsReceiver);
		}
	};
}
