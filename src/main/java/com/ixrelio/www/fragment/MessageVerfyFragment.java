/*
 * Second step of password retrieval, hosted by RetrievePasswordActivity, whose phone number is
 * shown and used for each server call. requestMsgKey asks the server to send an SMS code, and
 * sendCode sends a value for checking. Replies come back as JSON strings with a boolean Result
 * and, on failure, a MSG_CODE. After a successful check the fragment swaps itself for
 * EditPasswordFragment in R.id.container. The root view is built once and reused across view
 * recreations.
 */
package com.ixrelio.www.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.sysmgr.RetrievePasswordActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageVerfyFragment extends BasiceFragment {
	private View rootView;
	private RetrievePasswordActivity activity;
	TextView sendButton;
	EditText codeInput;
	/**
	 * Set once the server reports MAX_MSG_QTY; nothing in this class clears it.
	 */
	boolean sendLimitReached;
	int countdown = 60;
	private String phoneNumber;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The tree is built only once per fragment instance, so later calls return the same views
		// with the text already typed.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_message_verfy, null);
			activity = (RetrievePasswordActivity) getActivity();
			initViews();
			bindListeners();
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// The cached rootView must be detached from its old parent, because a view with a parent
		// cannot be added again by the next onCreateView.
		super.onDestroyView();
		((ViewGroup) rootView.getParent()).removeView(rootView);
	}

	private void bindListeners() {
		sendButton.setOnClickListener(new VerifyCodeSendListener(this));
		rootView.findViewById(R.id.get_next).setOnClickListener(new VerifyCodeSubmitListener(this));
	}

	protected void sendCode(String phone) {
		// Sends the host's phone and the given value to checkMsgKey, and also hands that value to
		// the callback.
		ServerApi.getInstance().checkMsgKey(activity.getPhone(), phone, new MessageVerifyCallback(this, getActivity(), phone));
	}

	protected void handleVerifyResult(String result, String phone) {
		try {
			JSONObject object = new JSONObject(result);
			if (object.getBoolean("Result")) {// 认证成功时
				// Stored so that showEditPassword can give it to activity.setCode.
				this.phoneNumber = phone;
				
				showEditPassword();
			} else {
				// getString throws when MSG_CODE is missing; the catch only prints the error, so
				// the user sees nothing.
				String msgString = object.getString("MSG_CODE");
				if (msgString.equals("INVALID")) {
					showToast("短信验证码错误，请重新输入！");
				} else if (msgString.equals("TIME_OUT")) {
					showToast("短信验证码已经失效，请重新获取！");
				} else {
					activity.onErrorResult(msgString);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void showEditPassword() {
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.show_right_in, R.anim.show_left_out);
		EditPasswordFragment fragment = new EditPasswordFragment();
		// The value reaches the host before the replace is committed; with no back stack entry
		// added, back does not return to this step.
		activity.setCode(phoneNumber);
		transaction.replace(R.id.container, fragment);
		transaction.commit();
	}

	final void requestMsgKey() {
		ServerApi.getInstance().getMsgKey(activity.getPhone(), new VerifyResultCallback(this));
	}

	protected void handleSendResult(String result) {
		try {
			JSONObject object = new JSONObject(result);
			if (object.getBoolean("Result")) {
				showToast("已发送验证码到您的手机，请及时查收！");
				// Moves focus to the code field so the user can type the code right away.
				codeInput.requestFocus();
			} else {
				String msgString = object.getString("MSG_CODE");
				if (msgString.equals("MAX_MSG_QTY")) {
					showToast("每日只能发送三次短信验证码，请次日再试！");
					// Disables the button and greys it out; it is not enabled again anywhere in
					// this class.
					sendButton.setClickable(false);
					sendButton.setBackgroundColor(Color.GRAY);
					sendLimitReached = true;
				} else {
					activity.onErrorResult(msgString);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		TextView stepView1 = (TextView) rootView.findViewById(R.id.step_first_num);
		TextView stepView2 = (TextView) rootView.findViewById(R.id.step_second_num);
		stepView1.setTextColor(getResources().getColor(R.color.pwd_regist_prompt));
		stepView2.setTextColor(getResources().getColor(R.color.pwd_regist_prompt));
		TextView phoneTextView = (TextView) rootView.findViewById(R.id.phone_number);
		codeInput = (EditText) rootView.findViewById(R.id.edit_message_code);
		sendButton = (TextView) rootView.findViewById(R.id.send_message_code);
		phoneTextView.setText(((RetrievePasswordActivity) getActivity()).getPhone());
	}

	/**
	 * Needs onCreateView to have run, since codeInput is set only in initViews; the cursor is
	 * placed after the last character.
	 */
	public void fillCode(String code) {
		codeInput.setText(code);
		codeInput.setSelection(codeInput.length());
	}
	
}
