/*
 * Warns when the new password field loses focus while holding a value that is too short.
 */
package com.ixrelio.www.fragment;

import android.view.View;

import com.ixrelio.www.R;

class PasswordFocusListener implements View.OnFocusChangeListener {

	final EditPasswordFragment fragment;
	
	PasswordFocusListener(EditPasswordFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Length is read from newPasswordInput after trimming, whichever view lost focus; for
		// example, "abc" warns, while "" and "abcdef" do not.
		int lposs = fragment.newPasswordInput.getText().toString().trim()
				.length();
		if (!hasFocus) {
			if (lposs < 6 && lposs!=0) {// 不处于焦点状态，长度小于6且不为空时提示
				v.setBackgroundResource(R.drawable.login_icon_cancel);
				fragment.showToast("密码不能小于6位！");
			}
		}
	}

}
