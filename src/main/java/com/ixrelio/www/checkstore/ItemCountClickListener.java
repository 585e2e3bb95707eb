/*
 * Opens the count edit dialog for one detail row. It passes showEditDialog the row position, the
 * item's system total as the original count, and the row's quantity and status views.
 */
package com.ixrelio.www.checkstore;

import android.view.View;
import android.widget.TextView;

import com.ixrelio.contentobj.StonePlateCheckListItem;

class ItemCountClickListener implements View.OnClickListener {
	final int position;
	final TextView quantityView;
	final TextView statusView;
	final CheckListDetailAdapter adapter;
	final StonePlateCheckListItem item;

	ItemCountClickListener(CheckListDetailAdapter adapter, int position,
			StonePlateCheckListItem item, TextView qtyView,
			TextView checkTypeView) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
		this.quantityView = qtyView;
		this.statusView = checkTypeView;
	}

	@Override
	public void onClick(View paramView) {
		this.adapter.activity.showEditDialog(this.position, this.item
				.getTotalNum(), this.quantityView, this.statusView);
	}
}
