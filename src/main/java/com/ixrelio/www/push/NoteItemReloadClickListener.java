/*
 * Retry handler for deletedHint. It acts only while initialized is false, which is the state both
 * load callbacks set when they finish.
 */
package com.ixrelio.www.push;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

import com.ixrelio.www.R;

class NoteItemReloadClickListener implements OnClickListener {
	final SupplyAndDemmandNoteItemActivity activity;

	NoteItemReloadClickListener(SupplyAndDemmandNoteItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.initialized == false) {
			// Undoes the refresh background, text and color set by the failure handlers before the
			// new load starts.
			activity.deletedHint.setBackgroundResource(R.drawable.button_bg);
			activity.deletedHint.setText("加载中...");
			activity.deletedHint.setTextColor(Color.BLACK);
			activity.loadArguments();
		}

	}
}
