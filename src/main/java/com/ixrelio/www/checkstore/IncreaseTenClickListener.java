package com.ixrelio.www.checkstore;

import android.view.View;
import android.widget.EditText;

/**
 * Raises the quantity by 10, treating an empty field as 0.
 */
class IncreaseTenClickListener implements View.OnClickListener
{
	final BlockCheckListDetailActivity activity;

	final EditText editText;

	IncreaseTenClickListener(BlockCheckListDetailActivity activity, EditText editText)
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
		// Near Integer.MAX_VALUE the sum wraps to a negative number, and the clamp shows 0.
		// Text that is not an integer is left as it is.
		int current;
		try
		{
			current = Integer.valueOf(text) + 10;
		}
		catch (NumberFormatException e)
		{
			return;
		}
		editText.setText((current < 0 ? 0 : current) + "");
	}
}
