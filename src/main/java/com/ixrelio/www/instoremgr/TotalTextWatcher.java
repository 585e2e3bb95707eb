/*
 * Watcher for the total amount field. It toasts a warning when the integer part grows too long,
 * then applies limitDecimal to totalAmountEdit.
 */
package com.ixrelio.www.instoremgr;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;
import com.ixrelio.www.utils.InputFieldHelper;

class TotalTextWatcher extends SimpleTextWatcher{
		final AddInstoreFeeActivity activity;

		TotalTextWatcher(AddInstoreFeeActivity activity) {
			this.activity=activity;
		}

		@Override
		public void afterTextChanged(Editable s) {
			// warn when the integer part is longer than ten digits
			int point=s.toString().indexOf(".");
			// E.g. "12345678901" has no point and length 11, so it warns; "1234567890.5" has its
			// point at index 10, so it does not.
			if((point<0&&s.length()>10)||(point>10)){
				activity
						.toast("计算结果太大，无法显示正确结果");
			}
			InputFieldHelper.limitDecimal(activity.totalAmountEdit, s, 2, 10);
			
		}

	}
