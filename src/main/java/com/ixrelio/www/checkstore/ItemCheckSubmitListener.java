/*
 * Submits the count typed in the item edit dialog. The setters supply the row position, its
 * original total and the views to update, and must all be called before a click. A click parses
 * the quantity, closes the dialog and shows progress. It then sends the item's main list id, the
 * quantity and its rec to updateQtySl with an ItemCheckSubmitCallback.
 */
package com.ixrelio.www.checkstore;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelio.www.api.ServerApi;

class ItemCheckSubmitListener implements View.OnClickListener {
	final PlateCheckListDetailActivity activity;
	EditText quantityInput;
	EditText remarkInput;
	TextView countView;
	TextView diffView;
	int position;
	int originalCount;

	public ItemCheckSubmitListener(PlateCheckListDetailActivity activity,
			EditText editQuantityInput, EditText editRemarkInput) {
		this.activity = activity;
		this.quantityInput = editQuantityInput;
		this.remarkInput = editRemarkInput;
	}

	public void setCountView(TextView textView) {
		this.countView = textView;
	}

	public void setDiffView(TextView textView) {
		this.diffView = textView;
	}

	public void setOriginalCount(int count) {
		this.originalCount = count;
	}

	public void setPosition(int index) {
		this.position = index;
	}

	public void setQuantityText(String qty) {
		this.quantityInput.setText(qty);
		// Moves the cursor after the prefilled count so typing continues at its end.
		this.quantityInput.setSelection(this.quantityInput.length());
	}

	public void setRemarkText(String notes) {
		this.remarkInput.setText(notes);
	}

	@Override
	public void onClick(View view) {
		// The dialog closes only after parsing, so an invalid entry can be corrected in place.
		int quantity;
		String qty = this.quantityInput.getText().toString();
		try {
			// An empty box is submitted as a count of 0.
			quantity = Integer.valueOf(
					qty.equals("") ? "0" : qty);
		} catch (Exception exception) {
			this.activity.toast("请输入正确数量");
			return;
		}
		this.activity.dialog.dismiss();
		this.activity.showProgressView();
		ServerApi.getInstance().updateQtySl(
				this.activity.items.get(this.position).getMainListId(),
				quantity,
				this.activity.items.get(this.position).getRec(),
				new ItemCheckSubmitCallback(this, activity, quantity)
		);
	}
}
