/*
 * Carries a title text and a background drawable name, and applies them to the given title bar
 * view through TitleBarUtils.setTitleAndBackground when run.
 */
package com.ixrelio.www.webkit;

import android.view.View;

class TitleBarRunnable implements Runnable {
	
	final JsInteration jsInteraction;
	final View view;
	final String text;
	final String imageName;
	
	TitleBarRunnable(JsInteration jsInteraction, View view, String text, String imageName) {
		this.jsInteraction = jsInteraction;
		this.view = view;
		this.text = text;
		this.imageName = imageName;
	}
	
	@Override
	public void run() {
		TitleBarUtils.setTitleAndBackground(jsInteraction.activity, view, text, imageName);
	}

}
