/*
 * Saves the detail when tapped: an empty trimmed price goes through confirmSave first, and any
 * other text saves at once.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

/*保存*/
class OutStoreDetailSaveClickListener implements View.OnClickListener {
	OutStoreDetailSaveClickListener(final BlockOutStoreDetailActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreDetailActivity activity;

	@Override
	public void onClick(View v) {
		String priceText = activity.priceInput.getText().toString().trim();

		if ("".equals(priceText)) {
			activity.confirmSave();
		} else {
			activity.save();
		}
	}
}
