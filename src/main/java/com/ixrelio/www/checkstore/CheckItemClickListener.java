/*
 * Handles a click on one row of the block-check item list. It captures the row's position, its
 * item and two text views when created. On click it asks the adapter's activity to open the edit
 * dialog for that row.
 */
package com.ixrelio.www.checkstore;

import android.view.View;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneBlockCheckListItem;

class CheckItemClickListener implements View.OnClickListener {
	final BlockCheckItemAdapter owner;
	final int position;
	final StoneBlockCheckListItem item;
	final TextView totalView;
	final TextView diffView;
	CheckItemClickListener(BlockCheckItemAdapter owner, int position, StoneBlockCheckListItem item, TextView totalView, TextView diffView){
		this.owner = owner;
		this.position = position;
		this.item = item;
		this.totalView = totalView;
		this.diffView = diffView;
	}
	
	@Override
	public void onClick(View v) {
		// The item's total is read at click time, so the dialog shows the value the item holds
		// when tapped.
		owner.activity.showEditDialog(position,item.getTotalNum(),totalView,diffView);
	}
}
