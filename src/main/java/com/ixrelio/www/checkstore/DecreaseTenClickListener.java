package com.ixrelio.www.checkstore;

import android.view.View;
import android.widget.EditText;

/**
 * Lowers the quantity by 10, treating an empty field as 0 and clamping at 0; for example 7 becomes
 * 0.
 */
class DecreaseTenClickListener implements View.OnClickListener
{
	final BlockCheckListDetailActivity activity;

	final EditText editText;

	DecreaseTenClickListener(BlockCheckListDetailActivity activity, EditText editText)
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
		// Integer.valueOf throws on text that is not an integer; such text is left as it is.
		int current;
		try
		{
			current = Integer.valueOf(text) - 10;
		}
		catch (NumberFormatException e)
		{
			return;
		}
		editText.setText((current < 0 ? 0 : current) + "");
	}
}
