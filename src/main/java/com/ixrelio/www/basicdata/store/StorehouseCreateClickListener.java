/*
 * Validates the name typed in the add-storehouse dialog. A valid name closes the dialog and starts
 * the server request. An empty name, or one already used by a local storehouse, gets a toast, and
 * the dialog is passed to keepDialogOpen instead of being dismissed.
 */
package com.ixrelio.www.basicdata.store;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.api.AppSettings;

// 创建仓库对话框的确定按钮
final class StorehouseCreateClickListener implements View.OnClickListener {
	final EditText editText;
	final BasicActivity activity;
	final Dialog dialog;
	final StorehouseCallback callback;

	StorehouseCreateClickListener(EditText editText, BasicActivity activity, 
			Dialog dialog, StorehouseCallback callback) {
		this.editText = editText;
		this.activity = activity;
		this.dialog = dialog;
		this.callback = callback;
	}
	@Override
	public void onClick(View v) {
		// StorehouseNameWatcher has already stripped spaces, so a name made only of spaces arrives
		// empty.
		String name = editText.getText().toString();
		// 校验仓库名称，不能为空
		if (name.equals("")) {
			activity.toast("仓库名称不能为空");
			AppSettings.getInstance().keepDialogOpen(dialog);
		} else if (ActiveRecordHelper.getInstance().exists(StoneStorehouse.class, "storeName", name)) {
			// 保证仓库名称在本地数据库中的唯一性。
			activity.toast("该仓库已经存在，请重新创建");
			AppSettings.getInstance().keepDialogOpen(dialog);
		} else {
			AppSettings.getInstance().dismissDialog(dialog);
			StorehouseDialogs.requestAddStorehouse(activity, name, callback);
		}
	}

}
