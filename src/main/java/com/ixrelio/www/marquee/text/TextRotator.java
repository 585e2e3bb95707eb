/*
 * Shows the switcher's next list item every ten seconds and wraps currentIndex to 0 after the last
 * one; while the switcher is not running, it only reschedules itself.
 */
package com.ixrelio.www.marquee.text;

import java.util.ArrayList;

class TextRotator implements Runnable {
	final VerticalTextView switcher;
	final ArrayList texts;

	TextRotator(VerticalTextView switcher, ArrayList texts) {
		this.switcher = switcher;
		this.texts = texts;
	}

	public void run() {
		if(switcher.running){
			switcher.resetAnimations();
			switcher.setText((CharSequence) texts.get(switcher.currentIndex));
			switcher.currentIndex++;
			if (switcher.currentIndex == texts.size()) {
				switcher.currentIndex = 0;
			}
		}
		switcher.handler.postDelayed(this, 10*1000);
	}
}
