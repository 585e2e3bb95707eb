/*
 * Ticks the resend countdown on the send button once a second, using the fragment's countdown
 * field as shared state.
 */
package com.ixrelio.www.fragment;

class VerifyCountdownRunnable implements Runnable {

	final VerifyCodeSendListener listener;
	
	VerifyCountdownRunnable(VerifyCodeSendListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		// Once the send limit is reached, the loop stops and no further tick is posted.
		if (listener.fragment.sendLimitReached) {
			listener.fragment.sendButton.setText("发送验证码");
			return;
		}
		// The current value is shown before it is decremented. Starting from 60, the button shows
		// 60 down to 1; then countdown is reset to 60 and the button is re-enabled.
		listener.fragment.sendButton.setText("剩余:"
				+ listener.fragment.countdown + "秒");
		listener.fragment.countdown--;
		if (listener.fragment.countdown == 0) {
			listener.fragment.countdown = 60;
			listener.fragment.sendButton.setClickable(true);
			listener.fragment.sendButton.setText("再次发送验证码");
		} else
			listener.fragment.sendButton.postDelayed(this, 1000);
	}

}
