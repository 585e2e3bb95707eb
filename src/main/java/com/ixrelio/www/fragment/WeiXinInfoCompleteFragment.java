/*
 * Collects name, phone, verification code, optional email and address to create a new account for
 * the WeiXin identity passed as the "DATA" argument. checkPhoneRegistered asks the server whether
 * a phone is taken, and onPhoneCheckResult enables the send-code button only when it is free.
 * sendCode requests a code and schedules countdownTask; submit checks the email and calls
 * createUserByWid with the WeiXin nickname, head image and weixinId plus the form values.
 */
package com.ixrelio.www.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.activity.WeiXinRegisterActivity;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.InputFieldHelper;
import com.ixrelio.www.wxapi.AuthUserInfo;
import com.ixrelio.www.api.AppSettings;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiXinInfoCompleteFragment extends BasiceFragment {

	private View rootView;

	private AuthUserInfo userInfo;
	EditText nameInput;
	EditText phoneInput;
	private EditText emailInput;
	EditText codeInput;
	TextView sendCodeButton;
	TextView submitButton;
	private View phoneClearButton;
	private View nameClearButton;
	private View emailClearButton;
	TextView hintText;
	/**
	 * One watcher instance is shared by the phone, code and name inputs, so it fires for an edit
	 * in any of them.
	 */
	private TextWatcher phoneWatcher = new WeiXinInfoCompleteTextWatcher(this);
	/**
	 * Cleared by sendCode each time a code is requested.
	 */
	boolean sendingCode;
	Runnable countdownTask = new VerifyCodeCountdown(this);;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_weixin_complete, null);
			userInfo = getArguments().getParcelable("DATA");
			// findViews must run before bindClicks, which uses submitButton, phoneInput and the
			// other fields it fills.
			findViews();
			bindClicks();
		}
		return rootView;
	}

	/**
	 * Removing the cached root from its parent lets the next onCreateView return the same view.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		((ViewGroup) rootView.getParent()).removeView(rootView);
	}

	private void bindClicks() {
		View view = rootView.findViewById(R.id.info_modify);
		view.setOnClickListener(new WeiXinInfoCompleteSubmitListener(this));
		// The info_modify view triggers the submit listener, while the view held in submitButton
		// gets the skip listener.
		submitButton.setOnClickListener(new WeiXinInfoCompleteSkipListener(this));
		// phoneInput carries two watchers: PhoneNumberWatcher and the shared phoneWatcher.
		phoneInput.addTextChangedListener(new PhoneNumberWatcher(this));
		phoneInput.addTextChangedListener(phoneWatcher);
		codeInput.addTextChangedListener(phoneWatcher);
		nameInput.addTextChangedListener(phoneWatcher);
		InputFieldHelper.getInstance().bindClearButton(nameInput, nameClearButton, false);
		InputFieldHelper.getInstance().bindClearButton(phoneInput, phoneClearButton, false);
		InputFieldHelper.getInstance().bindClearButton(emailInput, emailClearButton, false);
		sendCodeButton.setOnClickListener(new WeiXinInfoCompleteClickListener(this));
	}

	protected void sendCode() {
		// The button is disabled from the tap on; the code request goes out and countdownTask is
		// posted to run 1000 ms later.
		sendCodeButton.setEnabled(false);
		sendingCode = false;
		String phone = phoneInput.getText().toString().trim();
		ServerApi.getInstance().getMsgKeyByPhone(phone, new WeiXinInfoCodeResponseListener(this));
		sendCodeButton.postDelayed(countdownTask, 1000);
	}

	protected void checkPhoneRegistered(String phone) {
		ServerApi.getInstance().existsMobilePhone(phone, new WeiXinInfoCompleteResponseCallback(this));
	}

	protected void onPhoneCheckResult(String response) {
		try {
			JSONObject json = new JSONObject(response);
			// Data true means the number is already registered, so sending a code is blocked;
			// false enables the button. A reply without a boolean Data key is only logged and
			// leaves the button as it was.
			if (json.getBoolean("Data")) {
				sendCodeButton.setEnabled(false);
				hintText.setText("该手机号已经注册");
			} else {
				hintText.setText("该手机号可以使用");
				sendCodeButton.setEnabled(true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	protected void submit() {
		String name = nameInput.getText().toString();
		String phone = phoneInput.getText().toString();
		String email = emailInput.getText().toString();
		String address = ((TextView) rootView.findViewById(R.id.user_profile_adress)).getText().toString();
		// Email is optional: an empty field skips the format check, while a non-empty one must
		// pass isEmail or submission stops with a toast before any request.
		if (!"".equals(email)) {
			if (!AppSettings.getInstance().isEmail(email)) {
				showToast("邮箱格式不正确");
				return;
			}
		}
		// Only the code is trimmed; name, phone and email are sent as typed.
		String verifyCode = codeInput.getText().toString().trim();
		AppSettings.getInstance().hideSoftInput(getActivity());
		getBasicActivity().showProgressView();
		ServerApi.getInstance().createUserByWid(userInfo.nickname, userInfo.headImageUrl, userInfo.weixinId, 
				name, phone, verifyCode, email, address, new WeiXinInfoCompleteRegisterListener(this));
	}

	protected void onCancel() {
		WeiXinRegisterActivity activity = (WeiXinRegisterActivity) getActivity();
	}

	private void findViews() {
		nameInput = (EditText) rootView.findViewById(R.id.new_pswd);
		phoneInput = (EditText) rootView.findViewById(R.id.phone);
		emailInput = (EditText) rootView.findViewById(R.id.emailNumber);
		codeInput = (EditText) rootView.findViewById(R.id.new_verify);
		sendCodeButton = (TextView) rootView.findViewById(R.id.captcha);
		submitButton = (TextView) rootView.findViewById(2131624678);
		phoneClearButton = rootView.findViewById(R.id.phone_number_clear);
		nameClearButton = rootView.findViewById(R.id.old_pswd_clear);
		emailClearButton = rootView.findViewById(R.id.emailNumber_clear);
		hintText = (TextView) rootView.findViewById(R.id.phone_validate_message);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Reflection resets the support Fragment's private mChildFragmentManager after detach; a
		// missing or unsettable field becomes a RuntimeException.
		try {
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
