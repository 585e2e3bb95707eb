/*
 * Checks the typed SMS code before sending it. After trimming, an empty code and any length other
 * than 6 each show a toast; for example, "12345" gets the length message.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class VerifyCodeSubmitListener implements View.OnClickListener {

	final MessageVerfyFragment fragment;
	
	VerifyCodeSubmitListener(MessageVerfyFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		String code = fragment.codeInput.getText().toString().trim();
		if ("".equals(code))
			fragment.showToast("请输入短信验证码！");
		else if (code.length() != 6) {
			fragment.showToast("验证码长度错误！，请重新输入！");
		} else {
			fragment.sendCode(code);
		}
	}

}
