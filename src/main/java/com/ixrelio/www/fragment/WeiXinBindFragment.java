/*
 * Binds a WeiXin identity to an existing account. The AuthUserInfo arrives as the "DATA"
 * parcelable argument; submitBind checks the typed username and password, hashes the password with
 * MD5 and calls userAttachWid with the weixinId, and onBindResponse logs in through the activity
 * when the server accepts. The root view is inflated once and reused when the view is re-created.
 */
package com.ixrelio.www.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.activity.WeiXinRegisterActivity;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.Md5Util;
import com.ixrelio.www.wxapi.AuthUserInfo;
import com.ixrelio.www.api.AppSettings;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiXinBindFragment extends BasiceFragment {

	private View rootView;

	private AuthUserInfo userInfo;
	private EditText usernameInput;
	private EditText passwordInput;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The cached view outlives onDestroyView, so findViews and bindClicks run only on the
		// first creation, and the arguments must hold "DATA" at that point.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_info_modify, null);
			userInfo = getArguments().getParcelable("DATA");
			findViews();
			bindClicks();
		}
		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Resets the support Fragment's private mChildFragmentManager field by reflection; if the
		// field is missing or cannot be set, a RuntimeException is thrown.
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

	/**
	 * The cached root is removed from its old parent so the next onCreateView can return it into a
	 * new container.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		((ViewGroup) rootView.getParent()).removeView(rootView);
	}

	private void bindClicks() {
		View view = rootView.findViewById(R.id.info_modify);
		view.setOnClickListener(new WeiXinBindPrimaryClickListener(this));
		view = rootView.findViewById(R.id.user_profile_submit);
		view.setOnClickListener(new WeiXinBindSecondaryClickListener(this));
	}

	protected void submitBind() {
		String username = usernameInput.getText().toString();
		String password = passwordInput.getText().toString();

		boolean isReady = true;
		// Checks run in order and stop at the first failure: empty username, empty password,
		// username under 3 characters, password under 6. For example "ab" with an empty password
		// reports only the missing password.
		if ("".equals(username)) {
			showToast("请输入用户名");
			isReady = false;
		} else if ("".equals(password)) {
			showToast("请输入密码");
			isReady = false;
		} else if (username.length() < 3) {
			isReady = false;
			showToast("用户名过于简短,请输入大于3位的用户名!");
		} else if (password.length() < 6) {
			isReady = false;
			showToast("密码过于简短,请输入大于6位的密码！");
		}
		if (isReady) {
			AppSettings.getInstance().hideSoftInput(getActivity());
			ServerApi.getInstance().userAttachWid(username, encryptPassword(password), userInfo.weixinId, new WeiXinBindResponseListener(this));
		}
	}

	protected void onBindResponse(String response) {
		if (isAdded()) {
			BasicActivity activity = (BasicActivity) getActivity();
			try {
				JSONObject json = new JSONObject(response);
				if (json.getBoolean("Result")) {
					// login receives the password as typed, not the MD5 hash sent to
					// userAttachWid.
					activity.login(usernameInput.getText().toString(), passwordInput.getText().toString());
				} else {
					activity.onErrorResult(json.getString("MSG_CODE"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private String encryptPassword(String password) {
		return Md5Util.md5(password);
	}

	protected void onCancel() {
		WeiXinRegisterActivity activity = (WeiXinRegisterActivity) getActivity();
	}

	private void findViews() {
		usernameInput = (EditText) rootView.findViewById(R.id.info_modify_text);
		passwordInput = (EditText) rootView.findViewById(R.id.address_modify);
	}
}
