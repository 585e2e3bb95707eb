/*
 * Runnable that shows a single-choice AlertDialog from semicolon lists of labels and values, and
 * on confirm passes the chosen pair to the page's callback.
 */
package com.ixrelio.www.webkit;

class ShowSingleChoiceDialogTask implements Runnable {
		final JsInteration jsInteraction;
		final String items;
		final String itemValues;
		final int checkedIndex;
		final String title;
		final String callback;
		ShowSingleChoiceDialogTask(JsInteration jsInteraction,String items,String itemValues,int checkedIndex,String title,String callback) {
			this.jsInteraction = jsInteraction;
			this.items = items;
			this.itemValues = itemValues;
			this.checkedIndex = checkedIndex;
			this.title = title;
			this.callback = callback;
		}
		@Override
		public void run() {
			if(!jsInteraction.activity.isFinishing()) {
				final String[] itemArray = items.split(";");
				final String[] values = itemValues.split(";");
				// RequestCodeHolder serves here as a mutable index shared by both listeners. It
				// starts at checkedIndex, so confirming without a tap reports the preselected row,
				// and -1 means no row is selected.
				final RequestCodeHolder selection = new RequestCodeHolder(jsInteraction);
				selection.requestCode = checkedIndex;
				new android.support.v7.app.AlertDialog.Builder(jsInteraction.activity).setTitle(title)
				.setSingleChoiceItems(itemArray, checkedIndex, new SingleChoiceSelectListener(this,selection))
				.setPositiveButton("确定", new SingleChoiceConfirmListener(this,selection, itemArray, values)).show();
			}
		}
	}
