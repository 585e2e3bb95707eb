/*
 * Flips a block row's tie list visibility on each tap and sets the label to the collapsed or
 * expanded text. It saves the new state under the row position in expandedStates, which getView
 * reads back when the row is rebound.
 */
package com.ixrelio.www.adapter;

import android.view.View;
import android.widget.TextView;

import com.preference.stoneview.MyListView;

class ExpandClickListener implements android.view.View.OnClickListener
{

	final ProcessBlockAdapter parentAdapter;
	final MyListView listView;
	final TextView expandTv;
	final int position;
	
	ExpandClickListener(ProcessBlockAdapter adapter, MyListView listview, TextView tv, int pos)
	{
		super();
		parentAdapter = adapter;
		listView = listview;
		expandTv = tv;
		position = pos;
	}

	public void onClick(View view)
	{
		boolean expanded = listView.getVisibility() == View.VISIBLE;
		listView.setVisibility(expanded ? View.GONE : View.VISIBLE);
		expandTv.setText(expanded ? "查看更多" : "收起");
		parentAdapter.expandedStates.put(position, expanded ? false : true);
	}

}
