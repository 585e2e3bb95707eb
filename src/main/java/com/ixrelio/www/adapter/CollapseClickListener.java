/*
 * Toggles one block row's tie list between shown and hidden and swaps the label text to match. It
 * records the new state by row position in the adapter's expandedStates, so getView restores it
 * when the row is rebuilt.
 */
package com.ixrelio.www.adapter;

import android.view.View;
import android.widget.TextView;

import com.preference.stoneview.MyListView;

class CollapseClickListener implements android.view.View.OnClickListener
{

	final ProcessBlockAdapter parentAdapter;
	final MyListView listView;
	final TextView expandTv;
	final int position;

	CollapseClickListener(ProcessBlockAdapter adapter, MyListView listview, TextView tv, int pos)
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
		listView.setVisibility((expanded) ? View.GONE : View.VISIBLE);
		expandTv.setText((expanded) ? "查看更多" : "收起");
		parentAdapter.expandedStates.put(position, (expanded) ? false : true);
	}

}
