/*
 * Confirms the count-edit dialog of a check detail screen. It parses the typed quantity, closes
 * the dialog, shows progress and sends the row's main list id, the new quantity and the row's
 * version through updateQty. The row views, book number and position come from setters and are
 * read later by CheckNumSubmitCallback when the reply arrives. They must be set for the row being
 * edited before each click.
 */
package com.ixrelio.www.checkstore;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelio.www.api.ServerApi;

class CheckNumConfirmListener implements View.OnClickListener {
	final BlockCheckListDetailActivity activity;
	EditText countInput;
	EditText remarkInput;
	TextView numberView;
	TextView diffView;
	/**
	 * Book quantity the callback compares the new count with to choose the normal, surplus or
	 * shortage label.
	 */
	int bookNum;
	int position;

	public CheckNumConfirmListener(BlockCheckListDetailActivity activity, EditText countInput, EditText remarkInput) {
		this.activity = activity;
		this.countInput = countInput;
		this.remarkInput = remarkInput;
	}

	public void setNumberView(TextView numberView) {
		this.numberView = numberView;
	}

	public void setDiffView(TextView diffView) {
		this.diffView = diffView;
	}

	public void setBookNum(int bookNum) {
		this.bookNum = bookNum;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setCountText(String text) {
		countInput.setText(text);
		// Puts the cursor after the prefilled text, so typing continues from its end.
		countInput.setSelection(text.length());
	}

	public void setRemarkText(String text) {
		remarkInput.setText(text);
	}

	@Override
	public void onClick(View v) {
		// The dialog closes only after parsing, so a parse error keeps it open for correction.
		String inputNum = countInput.getText().toString();
		int newQty = 0;
		// An empty field counts as zero, so clearing the count submits 0 instead of showing the
		// toast.
		if(inputNum.equals("")) inputNum = "0";
		// On a non-numeric entry a toast is shown and nothing is submitted.
		try{
			newQty = Integer.valueOf(inputNum);
		}catch(Exception e){
			activity.toast("请输入正确数量");
			return;
		}
		activity.editDialog.dismiss();

		activity.showProgressView();

		// The row's cached version is sent; the callback raises it locally only after a true
		// Result.
		ServerApi.getInstance().updateQty(this.activity.items.get(position).getMainListId(),
				newQty,
				this.activity.items.get(position).getVersion(),new CheckNumSubmitCallback(this,activity,newQty));
	}


}
