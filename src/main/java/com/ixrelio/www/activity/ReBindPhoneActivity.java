/*
 * Rebinds the logged-in account to a new mobile number using the account password, the new
 * 11-digit number and a 6-digit SMS code. afterTextChanged enables the buttons from the input
 * lengths. sendVerifyCode starts a 60-second countdown and asks the server for a code, and
 * submitRebind sends everything with the password hashed. READ_SMS is requested on every resume
 * under code 62; a grant registers the SMS receiver once, and onDestroy unregisters it.
 */
package com.ixrelio.www.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.Md5Util;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.greenrobot.event.EventBus;

/**
 * 重绑定手机号码页<br>
 */

public class ReBindPhoneActivity extends BasicActivity implements TextWatcher
{

	private EditText passwordInput;
	private EditText phoneInput;
	EditText codeInput;
	TextView getCodeButton;
	private TextView submitButton;
	private TextView accountLabel;
	int countdownSeconds;
	/**
	 * Set by sendVerifyCode; while true, afterTextChanged leaves the get-code button as it is
	 * instead of enabling it from the phone length.
	 */
	boolean counting;
	boolean codeRequested;
	
	private SmsReceiver smsReceiver;
	private boolean receiverRegistered;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_rebind_phone);
		findViews();
		StoneUser user = getCurrentLoginUser();
		// 重绑定手机页
		accountLabel.setText("当前账号:  " + user.getUserCode());
		passwordInput.addTextChangedListener(this);
		phoneInput.addTextChangedListener(this);
		codeInput.addTextChangedListener(this);
		
		// Both buttons start disabled until afterTextChanged finds valid lengths.
		getCodeButton.setEnabled(false);
		submitButton.setEnabled(false);
		getCodeButton.setOnClickListener(new RebindSendCodeClickListener(this));
		submitButton.setOnClickListener(new RebindSubmitClickListener(this));
		
		findViewById(2131625004).setOnClickListener(new RebindCloseListener(this));
	}

	final void submitRebind()
	{
		String password = passwordInput.getText().toString().trim();
		String mobile = phoneInput.getText().toString().trim();
		String code = codeInput.getText().toString().trim();

		showProgressView();
		// The password goes out as its Md5Util.md5 hash, and the new mobile is also handed to
		// RebindResponse.
		ServerApi.getInstance().rebindMobilePhone(Md5Util.md5(password), mobile,
				code, new RebindResponse(this, mobile));
	}

	final void sendVerifyCode()
	{
		// The button is locked and the countdown is posted before the request is sent, so the
		// button's state does not depend on the response.
		countdownSeconds = 60;
		counting = true;
		getCodeButton.setEnabled(false);
		getCodeButton.setText("重新获取(60)");
		getCodeButton.postDelayed(new CountdownRunnable(this), 1000);

		codeRequested = false;
		ServerApi.getInstance().getMsgKeyByPhone(phoneInput.getText().toString(),
				new RebindSendCodeResponse(this));
	}

	private void findViews()
	{
		accountLabel = (TextView) findViewById(R.id.TextViewName);
		passwordInput = (EditText) findViewById(R.id.EditTextPasswordRebind);
		phoneInput = (EditText) findViewById(R.id.EditTextPhone);
		codeInput = (EditText) findViewById(R.id.EditTextCode);
		getCodeButton = (TextView) findViewById(R.id.TextViewGetKey);
		submitButton = (TextView) findViewById(R.id.BtnConfidom);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		// Nothing to do
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Nothing to do
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// Example: a password "x", an 11-digit phone and a 5-digit code keep submit disabled; a
		// sixth code digit enables it. Editing any of the three fields re-runs this check, since
		// all three share this watcher.
		boolean valid = passwordInput.length() > 0 && phoneInput.length() == 11
				&& codeInput.length() == 6;
		submitButton.setEnabled(valid);
		if (!counting)
		{
			getCodeButton.setEnabled(phoneInput.length() == 11);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MPermissions.requestPermissions(this,
				62,
				"android.permission.READ_SMS");
	}

	@PermissionGrant(62)
	public void registerSmsReceiver() {
		// These guards make repeat grants, which follow from the request made on every resume,
		// create and register the receiver only once.
		if (smsReceiver == null) {
			smsReceiver = new SmsReceiver(this);
		}
		if (!receiverRegistered) {
			IntentFilter intentFilter = new IntentFilter(
					"android.provider.Telephony.SMS_RECEIVED");
			registerReceiver(smsReceiver, intentFilter);
			receiverRegistered = true;
		}
	}

	@PermissionDenied(62)
	public void onSmsPermissionDenied() {
		// Nothing to do.
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();

		// unregisterReceiver throws for a receiver that was never registered, so it runs only
		// after a grant has registered one.
		if (receiverRegistered) {
			unregisterReceiver(smsReceiver);
		}
	}
}
