/*
 * Positive-button handler for the multi-choice dialog: it turns the checked rows into
 * semicolon-joined value and label strings and calls the page's JavaScript callback with them.
 */
package com.ixrelio.www.webkit;

import android.content.DialogInterface;

class MultiChoiceConfirmListener implements DialogInterface.OnClickListener {
	final ShowMultiChoiceDialogTask task;
	final boolean[] checked;
	final String[] items,values;
	MultiChoiceConfirmListener(ShowMultiChoiceDialogTask task,boolean[] checked, 
			String[] items, String[] values) {
		this.task = task;
		this.checked = checked;
		this.items = items;
		this.values = values;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		StringBuffer label = new StringBuffer();
		StringBuffer value = new StringBuffer();
		// checked, items and values line up by index, and checked is walked in full. For example,
		// checked {true,false,true} with items {A,B,C} and values {1,2,3} gives "1;3" and "A;C".
		for(int i=0;i<checked.length;i++) {
			if(checked[i]) {
				label.append(items[i]+";");
				value.append(values[i]+";");
			}
		}
		
		String selectedOption = "";
		String selectedValue = "";
		// Drops the trailing ';'; with nothing checked, both strings stay empty.
		if(label.length()>0) {
			selectedOption = label.subSequence(0, label.length()-1).toString();
			selectedValue = value.subSequence(0,value.length()-1).toString();
		}
		// The value string is passed first and the label string second.
		String js = "javascript:"+task.callback+"('"+escapeJsString(selectedValue)+"','"+escapeJsString(selectedOption)+"')";
		task.jsInteraction.provider.runJavascript(js);
	}

	/**
	 * Escapes quotes, backslashes, line breaks, '%' and U+2028/U+2029 so the text stays inside one
	 * single-quoted literal of the javascript: URL; null becomes the text null.
	 */
	private static String escapeJsString(String value) {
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
