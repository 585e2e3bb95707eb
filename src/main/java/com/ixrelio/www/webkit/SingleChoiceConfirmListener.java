/*
 * Positive-button handler for the single-choice dialog: it reads the index last stored in the
 * shared holder and sends the matching value and label to the page's callback.
 */
package com.ixrelio.www.webkit;

import android.content.DialogInterface;

class SingleChoiceConfirmListener implements DialogInterface.OnClickListener {
	final ShowSingleChoiceDialogTask task;
	final RequestCodeHolder selection;
	final String[] items,values;
	SingleChoiceConfirmListener(ShowSingleChoiceDialogTask task,RequestCodeHolder selection,
			String[] items, String[] values) {
		this.task = task;
		this.selection = selection;
		this.items = items;
		this.values = values;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// -1 means no row was ever selected, so nothing is sent. For example, index 1 with labels
		// "A;B" and values "x;y" runs callback('y','B').
		if(selection.requestCode!=-1) {
			String selectedOption = items[selection.requestCode];
			String selectedValue = values[selection.requestCode];
			// An empty callback name suppresses the call.
			if(!task.callback.equals("")) {
				String js = "javascript:"+task.callback+"('"+escapeJsString(selectedValue)+"','"+escapeJsString(selectedOption)+"')";
				task.jsInteraction.provider.runJavascript(js);
			}
		}		
	}	

	/**
	 * Package-visible escaping for the quoted arguments; null yields the bare text null, which the
	 * surrounding quotes turn into the string "null".
	 */
	static String escapeJsString(String value) {
		if (value == null) return "null";
		StringBuilder sb = new StringBuilder(value.length() + 16);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\\') sb.append("\\\\");
			else if (c == '\'') sb.append("\\'");
			else if (c == '"') sb.append("\\\"");
			else if (c == '\n') sb.append("\\n");
			else if (c == '\r') sb.append("\\r");
			else if (c == '%') sb.append("\\x25");
			else if (c == (char) 0x2028 || c == (char) 0x2029) sb.append(String.format("\\u%04x", (int) c));
			else sb.append(c);
		}
		return sb.toString();
	}
}
