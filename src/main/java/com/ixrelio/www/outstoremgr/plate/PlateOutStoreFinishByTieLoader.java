/*
 * Background thread that loads a tie, its pieces and its material from the local record store,
 * picks the image URL to show, and writes tieList, pieceLists and imageUrl onto the activity
 * before posting message 0 to its handler.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.content.Intent;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StonePlateOutStorePieceList;
import com.ixrelio.contentobj.StonePlateOutStoreTieList;
import com.ixrelio.www.utils.ActiveRecordHelper;

class PlateOutStoreFinishByTieLoader extends Thread {

	final PlateOutStoreFinishByTieActivity activity;

	PlateOutStoreFinishByTieLoader(PlateOutStoreFinishByTieActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent = this.activity.getIntent();
		// The tie's id arrives as the intent extra plate_list_id and is matched against tieListId.
		String tieId = intent.getStringExtra("plate_list_id");
		activity.tieList = ActiveRecordHelper.getInstance().queryFirst(StonePlateOutStoreTieList.class, "tieListId=?",
				new Object[] { tieId });
		// Must run after the tie query, since pieces are looked up by that tie's systemTieId.
		activity.pieceLists = ActiveRecordHelper.getInstance().queryList(StonePlateOutStorePieceList.class,
				"systemTieId=?", new Object[] { activity.tieList.getSystemTieId() });

		StoneMaterial material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?",
				new Object[] { activity.tieList.getMaterielCode() });
		String url = activity.tieList.getUrl();
		// An empty tie URL or the literal string "null" falls back to the material's image; with
		// no material found, the tie's own value is kept.
		if (url.equals("") || url.equals("null")) {
			if (material != null) {
				url = material.getImageUrl();
			}
		}
		activity.imageUrl = url;
		// Sent last, so the handler on the main thread reads fields that are already filled in.
		activity.handler.sendEmptyMessage(0);
	}

}
