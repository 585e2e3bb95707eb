/*
 * Collects the sign-up form for the phone number passed to newInstance and submits it as a new
 * admin account. onCreateView reads that argument and wires the fields, clear buttons and
 * watchers. onFocusChange only gives early warnings as fields lose focus. submitRegister runs the
 * checks that actually block sending, then calls createAdmin with an MD5 digest of the password.
 * onRegisterSuccess posts RegisterSuccessEvent and hands the plain username and password to the
 * activity through ResultCallback so it can log in.
 */
package com.ixrelio.www.sysmgr;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.RegisterSuccessEvent;
import com.ixrelio.www.utils.InputFieldHelper;
import com.ixrelio.www.utils.Md5Util;

import de.greenrobot.event.EventBus;
import com.ixrelio.www.api.AppSettings;
import dortevo.framework.util.NetworkUtils;

public class RegisterFragment extends BasiceFragment implements OnClickListener, OnFocusChangeListener {

	private View rootView;
	EditText usernameInput;
	EditText passwordInput;
	EditText nicknameInput;
	EditText emailInput;
	EditText phoneInput;
	private EditText companyInput;

	TextView statusText;

	private CheckBox agreeCheckBox;
	EditText confirmPasswordInput;
	/**
	 * Filled from the MOBILEPHONE argument and sent to createAdmin as the mobile number; the text
	 * of phoneInput is sent separately as tel.
	 */
	private String mobilePhone;
	private EditText extraInput;

	/**
	 * Use this and not the constructor: onCreateView calls getArguments().getString, which throws
	 * a NullPointerException if the Bundle set here is missing.
	 */
	public static RegisterFragment newInstance(String mobilephone) {
		Bundle args = new Bundle();
		args.putString("MOBILEPHONE", mobilephone);
		RegisterFragment fragment = new RegisterFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_register, null);
		mobilePhone = getArguments().getString("MOBILEPHONE");
		bindViews();
		setListeners();
		return rootView;
	}

	private void bindViews() {
		usernameInput = (EditText) rootView.findViewById(R.id.username_input);
		passwordInput = (EditText) rootView.findViewById(R.id.password_input);
		confirmPasswordInput = (EditText) rootView.findViewById(R.id.password_inputs);
		nicknameInput = (EditText) rootView.findViewById(R.id.nickname_input);
		emailInput = (EditText) rootView.findViewById(R.id.email_input);
		phoneInput = (EditText) rootView.findViewById(R.id.phone_input);
		companyInput = (EditText) rootView.findViewById(R.id.company_input);
		statusText = (TextView) rootView.findViewById(R.id.status_text);
		extraInput = (EditText) rootView.findViewById(R.id.register_extra_input);

		View usernameClear = rootView.findViewById(R.id.user_clear);
		View passwordClear = rootView.findViewById(R.id.password_clear);
		View confirmPasswordClear = rootView.findViewById(R.id.password_clears);
		View nicknameClear = rootView.findViewById(R.id.nickname_clear);
		View emailClear = rootView.findViewById(R.id.email_clear);
		View phoneClear = rootView.findViewById(R.id.phone_clear);
		View companyClear = rootView.findViewById(R.id.company_clear);
		InputFieldHelper.getInstance().bindClearButton(usernameInput, usernameClear, false);
		InputFieldHelper.getInstance().bindClearButton(passwordInput, passwordClear, false);
		InputFieldHelper.getInstance().bindClearButton(nicknameInput, nicknameClear, false);
		InputFieldHelper.getInstance().bindClearButton(emailInput, emailClear, false);
		InputFieldHelper.getInstance().bindClearButton(phoneInput, phoneClear, false);
		InputFieldHelper.getInstance().bindClearButton(companyInput, companyClear, false);
		InputFieldHelper.getInstance().bindClearButtonWithCallback(confirmPasswordInput, confirmPasswordClear,
				new RegisterTextCallback(this));
		agreeCheckBox = (CheckBox) rootView.findViewById(R.id.agree_checkbox);
	}

	private void setListeners() {
		View registerBtn = rootView.findViewById(R.id.register_btn);
		registerBtn.setOnClickListener(this);
		// A view holds only one focus listener, so the RegisterFocusListener set below for
		// usernameInput replaces this fragment as its listener, and onFocusChange never receives
		// the username field.
		usernameInput.setOnFocusChangeListener(this);
		passwordInput.setOnFocusChangeListener(this);
		emailInput.setOnFocusChangeListener(this);
		confirmPasswordInput.setOnFocusChangeListener(this);
		phoneInput.setOnFocusChangeListener(this);
		usernameInput.setOnFocusChangeListener(new RegisterFocusListener(this));
		usernameInput.addTextChangedListener(new UsernameTextWatcher(this));
		passwordInput.addTextChangedListener(new EmailTextWatcher(this));
		confirmPasswordInput.addTextChangedListener(new PhoneTextWatcher(this));
		rootView.findViewById(R.id.agreement_link).setOnClickListener(new AgreementClickListener(this));
		phoneInput.addTextChangedListener(new CodeTextWatcher(this));
		nicknameInput.addTextChangedListener(new PasswordTextWatcher(this));
	}

	/**
	 * submitRegister refuses to register while this is true; checkUsernameExists only starts the
	 * lookup and does not set it itself.
	 */
	boolean usernameExists;

	final void checkUsernameExists() {
		// The status text shows that a check is running before the asynchronous server call;
		// AccountCheckListener receives the reply for this fragment.
		statusText.setVisibility(View.VISIBLE);
		statusText.setText("检测中...");
		ServerApi.getInstance().existsUserCode(usernameInput.getText().toString(), new AccountCheckListener(this));
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Acts only when a field loses focus, and only shows a toast; validateInput and
		// submitRegister repeat these checks before anything is sent.
		if (!hasFocus) {
			switch (v.getId()) {
			case R.id.email_input:
				String emailString = emailInput.getText().toString().trim();
				if (!"".equals(emailString)) {
					if (!AppSettings.getInstance().isEmail(emailString)) {
						showToast("请输入正确格式的邮箱");
					}
				}
				break;
			case R.id.password_input:
				// 当失去焦点时
				int passwordNum = passwordInput.getText().toString().trim().length();
				// A blank field (length 0) is skipped, so a field left untouched raises no toast;
				// for example "abc" has length 3 and warns, while "abcdef" has length 6 and does
				// not.
				if (!hasFocus & (passwordNum < 6 && passwordNum != 0)) {
					showToast("密码不能小于6位");
				}
				break;
			case R.id.password_inputs:
				// 确保两次密码一致
				String passwordsString = confirmPasswordInput.getText().toString().trim();
				if (confirmPasswordInput.length() != 0
						&& !passwordsString.equals(passwordInput.getText().toString().trim())) {
					showToast("两次密码输入不一致");
				}
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_btn:
			submitRegister();
			break;
		}
	}

	private void submitRegister() {
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			showToast("网络未连接或者网络异常");
						} else {
			// validateInput runs first and shows its own toast when it fails. The checks below add
			// rules it lacks, in this order: untrimmed username length, all-digit username, email
			// format when an email is given, then usernameExists. For example, username "123456"
			// passes validateInput but is stopped here as digits only.
			if (validateInput()) {
				String userCode = usernameInput.getText().toString();
				String password = passwordInput.getText().toString();
				String userName = nicknameInput.getText().toString();
				String userMail = emailInput.getText().toString();
				String tel = phoneInput.getText().toString();
				String companyName = companyInput.getText().toString();
				String extra = extraInput.getText().toString();
				if (userCode.length() < 6) {
					shakeView(rootView.findViewById(R.id.user_layout));
					showToast("用户名不能小于6位");
					return;
				} else if (TextUtils.isDigitsOnly(userCode)) {
					shakeView(rootView.findViewById(R.id.user_layout));
					showToast("用户名不能为纯数字");
					return;
				} else if (!"".equals(userMail) && !AppSettings.getInstance().isEmail(userMail)) {
					shakeView(rootView.findViewById(R.id.email_layout));
					showToast("邮箱格式不正确");
					return;
				} else if (usernameExists) {
					shakeView(rootView.findViewById(R.id.user_layout));
					showToast("该用户已经存在，请重新输入");
					return;
				} else {
					// The keyboard is hidden before the agreement check, so it goes away even when
					// an unticked checkbox stops the submission.
					AppSettings.getInstance().hideSoftInput(getActivity());
					if (!agreeCheckBox.isChecked()) {
						showToast("请先阅读并同意注册协议");
					} else {
						// This progress view stays open on the success path; onRegisterSuccess
						// changes its text, and RegistActivity dismisses it after login succeeds.
						getBasicActivity().showProgressView("注册中...");
						usernameInput.clearFocus();
						passwordInput.clearFocus();
						nicknameInput.clearFocus();
						emailInput.clearFocus();
						phoneInput.clearFocus();
						companyInput.clearFocus();
						// The argument order matters: userName comes from the nickname field,
						// mobilePhone from the fragment argument and tel from phoneInput, and only
						// the password digest is sent.
						ServerApi.getInstance().createAdmin(userCode, encryptPassword(password), userName, mobilePhone,
								userMail, companyName, tel, extra, new RegisterResponseListener(this));
					}
										}
			}
					}
	}

		private void shakeView(View view) {
		view.clearAnimation();
		// translationX alternates sign while its size shrinks from 6 to 0 across 23 keyframes, so
		// the row jitters sideways for 500 ms and ends back at offset 0.
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 6, -6, 6, -6,
				6, -6, 5, -5, 5, -5,
				5, -5, 4, -4, 3, -3,
				2, -2, 1, -1, 0);
		animator.setInterpolator(new RegisterInterpolator(this));
		animator.setDuration(500).start();
	}

	/**
	 * Hashes the raw, untrimmed text; createAdmin receives only this digest, never the plain
	 * password.
	 */
	private String encryptPassword(String plainPassword) {
		return Md5Util.md5(plainPassword);
	}

	/**
	 * The event goes out on EventBus before the activity is told to log in, and the open progress
	 * view changes its text to show success.
	 */
	protected void onRegisterSuccess(String s) {
		EventBus.getDefault().post(new RegisterSuccessEvent());
		getBasicActivity().showProgressView("注册成功");
		notifyRegistered();
	}

	private void notifyRegistered() {
		// The activity receives the trimmed username and the trimmed plain password, not the
		// digest, because it stores them and logs in with them.
		String username = usernameInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();
		FragmentActivity activity = getActivity();
		if (activity instanceof ResultCallback) {
			((ResultCallback) activity).showTitledMessage(username, password);
		}
	}

	private boolean validateInput() {
		// Checks stop at the first failure, each showing one toast and shaking one row. For
		// example, username "abc" with an empty password reports the missing password, because
		// emptiness is tested before length.
		boolean isRightInput = false;
		String userCode = usernameInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();
		String confirmPassword = confirmPasswordInput.getText().toString().trim();
		if ("".equals(userCode)) {
			showToast("请输入用户名");
			shakeView(rootView.findViewById(R.id.user_layout));
		} else if ("".equals(password)) {
			showToast("请输入密码");
			shakeView(rootView.findViewById(R.id.password_layout));
		} else if (userCode.length() < 6) {
			shakeView(rootView.findViewById(R.id.user_layout));
			showToast("用户名过于简短,请输入大于6位的用户名");
		} else if (passwordInput.length() < 6) {
			shakeView(rootView.findViewById(R.id.password_layout));
			showToast("密码过于简短,请输入大于6位的密码");
		} else if (confirmPassword.equals("")) {
			shakeView(rootView.findViewById(R.id.passwords_layout));
			showToast("请确认密码");
		} else if (!password.equals(confirmPassword)) {
			shakeView(rootView.findViewById(R.id.passwords_layout));
			showToast("两次密码输入不一致");
		} else {
			isRightInput = true;
		}
		return isRightInput;
	}
}
