/*
 * Exit handler for the attribute-selection screen. It treats the edit as unsaved when the selected
 * list's size differs from selectedCount and then asks for confirmation in a dialog; otherwise it
 * finishes at once.
 */
package com.ixrelio.www.instoremgr;

import android.view.View;
import android.view.View.OnClickListener;

import com.ixrelio.www.utils.DialogUtils;

class ExitClickListener implements OnClickListener {
		final AttributeSetByBlockActivity activity;
		public ExitClickListener(AttributeSetByBlockActivity activity) {
			this.activity=activity;
		}

		@Override
		public void onClick(View v) {
			if (activity.selectedCount != activity.selectedHobbies.size()) {
				DialogUtils.getInstance().showMessage(activity, "提示", "编辑未保存，确定退出？", 
						new ConfirmExitListener(this));
			} else {
				activity.finish();
			}
		}

	}
