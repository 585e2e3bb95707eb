/*
 * Refreshes the captcha on tap. It shows the shared generator's bitmap and saves the generator's
 * code in the fragment, so later input is checked against the new image.
 */
package com.ixrelio.www.fragment;

import android.view.View;

import com.ixrelio.www.utils.CaptchaGenerator;

class AccountVerifyRefreshListener implements View.OnClickListener {

	final AccountVerifyFragment fragment;
	
	AccountVerifyRefreshListener(AccountVerifyFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.captchaImage.setImageBitmap(CaptchaGenerator.getInstance()
				.getCaptchaBitmap());
		fragment.captchaCode = CaptchaGenerator.getInstance().getCaptchaCode();
	}

}
