/*
 * Raises the count in the quantity box by ten, treating an empty box as 0.
 */
package com.ixrelio.www.checkstore;

import android.view.View;
import android.widget.EditText;

class QuantityIncreaseTenListener implements View.OnClickListener {
	final PlateCheckListDetailActivity activity;
	final EditText quantityInput;

	QuantityIncreaseTenListener(PlateCheckListDetailActivity activity,
			EditText editText) {
		this.activity = activity;
		this.quantityInput = editText;
	}

	@Override
	public void onClick(View view) {
		int quantity;
		// A count too long for an int is left as it is.
		try {
			quantity = Integer
					.valueOf(this.quantityInput.getText().toString().equals("") ? "0"
							: this.quantityInput.getText().toString()) + 10;
		} catch (NumberFormatException e) {
			return;
		}
		// This only matters when the box holds a negative number: -15 + 10 = -5 is clamped to 0.
		if (quantity < 0)
			quantity = 0;
		// The text is always rewritten, so an empty box ends up showing 10.
		this.quantityInput.setText("" + quantity);
	}
}
