/*
 * Opens BlockOutStoreDetailActivity for the tapped block, passing it as the "blockData" extra, and
 * keeps it in the activity's selectedBlock.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.StoneBlockDetail;

/*列表点击打开详情页*/
class OutStoreItemOpenListener implements
		AdapterView.OnItemClickListener {
	OutStoreItemOpenListener(final BlockOutStoreActivity activity) {
		this.activity = activity;
	}

	private final BlockOutStoreActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// 打开详情界面
		Intent intent = new Intent(activity,
				BlockOutStoreDetailActivity.class);
		// The position indexes materielItems directly, with no header offset.
		activity.selectedBlock = (StoneBlockDetail) activity.materielItems.get(position);
		intent.putExtra("blockData", activity.selectedBlock);
		// Started for a result with request code 4, which marks replies coming back from this
		// detail screen.
		activity.startActivityForResult(intent, 4);
	}
}
