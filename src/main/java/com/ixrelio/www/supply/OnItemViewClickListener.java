/*
 * Callback for a tap on a whole list row, given the row's view and adapter position.
 */
package com.ixrelio.www.supply;

import android.view.View;

public interface OnItemViewClickListener {
	void onItemViewClick(View view, int position);
}
