/*
 * Text watcher that, after each edit, applies InputFieldHelper.limitDecimal to unitPriceEdit with
 * the new text and limits 2 and 10. It then calls recalculateTotal so the total follows the edit.
 */
package com.ixrelio.www.instoremgr;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class QuantityTextWatcher extends SimpleTextWatcher{
		final AddInstoreFeeActivity activity;
		QuantityTextWatcher(AddInstoreFeeActivity activity) {
			this.activity=activity;
		}

		@Override
		public void afterTextChanged(Editable s) {
			InputFieldHelper.limitDecimal(activity.unitPriceEdit, s, 2, 10);
			activity.recalculateTotal();

		}

	}
