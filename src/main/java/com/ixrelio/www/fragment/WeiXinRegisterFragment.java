/*
 * Shows the head image and nickname of the AuthUserInfo passed as the "DATA" argument and attaches
 * click listeners to the tip_has_account and register_btn views. The root view is built once and
 * reused when the view is re-created.
 */
package com.ixrelio.www.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.activity.WeiXinRegisterActivity;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.wxapi.AuthUserInfo;

import java.lang.reflect.Field;

public class WeiXinRegisterFragment extends BasiceFragment {
	private View rootView;
	private AuthUserInfo userInfo;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only the first onCreateView inflates, reads the arguments and binds clicks; later calls
		// return the cached view.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_register_cell_check, null);
			userInfo = getArguments().getParcelable("DATA");
			showUserInfo();
			bindClicks();
		}
		return rootView;
	}

	/**
	 * Removing the cached root from its old parent lets onCreateView return it again into a new
	 * container.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		((ViewGroup) rootView.getParent()).removeView(rootView);
	}

	private void bindClicks() {
		View view = rootView.findViewById(R.id.tip_has_account);
		view.setOnClickListener(new WeiXinRegisterActionClickListener(this));
		view = rootView.findViewById(R.id.register_btn);
		view.setOnClickListener(new WeiXinRegisterClickListener(this));
	}

	protected void onLogin() {
		WeiXinRegisterActivity activity = (WeiXinRegisterActivity) getActivity();
	}

	protected void onRegister() {
		WeiXinRegisterActivity activity = (WeiXinRegisterActivity) getActivity();
	}

	private void showUserInfo() {
		ImageView headImage = (ImageView) rootView.findViewById(R.id.head_image);
		// R.drawable.default_head is the placeholder image handed to the loader for the head
		// image.
		ImageLoader.with(this).setUrl(userInfo.headImageUrl).placeholder(R.drawable.default_head).into(headImage);
		TextView name = (TextView) rootView.findViewById(R.id.nick_name);
		name.setText(userInfo.nickname);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Resets the support Fragment's private mChildFragmentManager by reflection; failure to
		// find or set it throws a RuntimeException.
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
