/*
 * Runnable that shows a multi-choice AlertDialog from three semicolon lists: labels, values and
 * initial flags. On confirm, it reports the selection to the page's JavaScript function named by
 * callback.
 */
package com.ixrelio.www.webkit;

class ShowMultiChoiceDialogTask implements Runnable {
		final JsInteration jsInteraction;
		final String items;
		final String itemValues;
		final String checkedFlags;
		final String title;
		final String callback;
		ShowMultiChoiceDialogTask(JsInteration jsInteraction,String items,String itemValues, 
				String checkedFlags, String title,String callback) {
			this.jsInteraction = jsInteraction;
			this.items = items;
			this.itemValues = itemValues;
			this.checkedFlags = checkedFlags;
			this.title = title;
			this.callback = callback;
		}
		@Override
		public void run() {
			// Skipped once the activity is finishing, so no dialog is attached to a window that is
			// going away.
			if(!jsInteraction.activity.isFinishing()) {
				final String[] itemArray = items.split(";");
				final String[] values = itemValues.split(";");
				final String[] flags = checkedFlags.split(";");
				final boolean[] checkedList = new boolean[flags.length];
				for(int i=0;i<flags.length;i++) {
					// Only the exact text "1" checks a row, so "1;0;1" gives {true,false,true}.
					checkedList[i] = flags[i].equals("1");
				}
				new android.support.v7.app.AlertDialog.Builder(jsInteraction.activity).setTitle(title)
				.setMultiChoiceItems(itemArray, checkedList, new MultiChoiceSelectListener(this,checkedList))
				.setPositiveButton("确定", new MultiChoiceConfirmListener(this, checkedList, itemArray,values)).show();
			}
		}
	}
