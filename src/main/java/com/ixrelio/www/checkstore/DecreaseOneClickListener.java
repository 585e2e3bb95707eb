/*
 * Lowers the number in an edit text by one, treating empty text as 0 and never showing less than
 * 0.
 */
package com.ixrelio.www.checkstore;

import android.view.View;
import android.widget.EditText;

class DecreaseOneClickListener implements View.OnClickListener
{
	final BlockCheckListDetailActivity activity;

	final EditText editText;

	DecreaseOneClickListener(BlockCheckListDetailActivity activity, EditText editText)
	{
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void onClick(View v)
	{
		String text = editText.getText().toString();
		if (text.equals(""))
			text = "0";
		int current;
		try
		{
			current = Integer.valueOf(text) - 1;
		}
		catch (NumberFormatException e)
		{
			// Text that is not an integer is left unchanged.
			return;
		}
		// E.g. 0 becomes -1 and is then shown as 0.
		editText.setText((current < 0 ? 0 : current) + "");
	}
}
