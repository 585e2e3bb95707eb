/*
 * Counts down once per second on the activity's skip button, ending at 0s, by reposting itself to
 * the activity's handler. At zero it opens HomeActivity unless adShown is set. Nothing is posted
 * while the activity is finishing.
 */
package com.ixrelio.www.activity;

class AdviseMentCountdownTask implements Runnable {
	final int delay;
	final AdviseMentActivity activity;
	int secondsLeft;

	AdviseMentCountdownTask(AdviseMentActivity activity, int delay) {
		this.activity = activity;
		this.delay = delay;
		this.secondsLeft = this.delay;
	}

	@Override
	public void run() {
		if (!activity.isFinishing()) {
			activity.skipButton.setText("跳过\n" + secondsLeft + "s");
			if (secondsLeft == 0) {
				if (!activity.adShown) {
					activity.startActivityAndFinish(HomeActivity.class);
				}
			} else {
				activity.handler.postDelayed(this, 1000);
				secondsLeft--;
			}
		}
	}
}
