/*
 * Builds the resign notice dialog for HomeShowDialogRunnable: a fixed title and message, a single
 * confirm button that logs out, and no way to cancel.
 */
package com.ixrelio.www.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.utils.DialogViewProvider;

class ResignNoticeDialog implements DialogViewProvider {
	final HomeShowDialogRunnable outer;

	ResignNoticeDialog(HomeShowDialogRunnable outer) {
		this.outer = outer;
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_status;
	}

	@Override
	public void bindView(View view, Dialog dialog) {
		TextView headerText = (TextView) view.findViewById(R.id.tv_title);
		headerText.setText("温馨提示");

		TextView messageText = (TextView) view.findViewById(R.id.tv_Msg);
		messageText.setText("您的就职申请已经通过，请您重新登录保持数据同步");

		TextView confirmButton = (TextView) view.findViewById(R.id.tv_ok);
		TextView secondaryButton = (TextView) view.findViewById(R.id.tv_cancel);

		confirmButton.setText("确定");
		// The cancel button is made invisible rather than gone, so it still takes up its place in
		// the layout.
		secondaryButton.setVisibility(View.INVISIBLE);

		// The listener keeps the dialog so that it can dismiss it before logging out.
		View.OnClickListener confirmListener = new ResignConfirmClickListener(this, dialog);

		confirmButton.setOnClickListener(confirmListener);
	}

	@Override
	public void onDialogReady(Dialog dialog) {
		// Outside touches and every key, back included, are blocked, which leaves the confirm
		// button as the user's way out.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnKeyListener(new DialogBlockKeyListener(this));
	}
}
