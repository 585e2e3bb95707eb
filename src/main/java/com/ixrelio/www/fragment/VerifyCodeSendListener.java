/*
 * Disables the send button, requests a message key, and then starts the countdown.
 */
package com.ixrelio.www.fragment;

import android.view.View;

class VerifyCodeSendListener implements View.OnClickListener {

	final MessageVerfyFragment fragment;
	
	VerifyCodeSendListener(MessageVerfyFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.sendButton.setClickable(false);
		fragment.requestMsgKey();
		// Posting through the button runs the first countdown tick on the UI thread after this
		// click returns.
		fragment.sendButton.post(new VerifyCountdownRunnable(this));
	}

}
