/*
 * Watches the add-block screen's length field: while its text starts with "0", one zero is
 * stripped per pass, so "007" becomes "07" and then "7", and only then is the volume recomputed.
 */
package com.ixrelio.www.instoremgr.block;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

class LeadingZeroWatcher extends SimpleTextWatcher {
	final AddBlockMaterielActivity activity;
	LeadingZeroWatcher(AddBlockMaterielActivity activity){
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String lengthIn = activity.lengthInput.getText().toString();
		if (lengthIn.startsWith("0")) {
			// strips the leading zero; the resulting change triggers this watcher again
			activity.lengthInput.setText(lengthIn.substring(1));
		} else {
			activity.updateVolumeOnChange();
		}
	}
}
