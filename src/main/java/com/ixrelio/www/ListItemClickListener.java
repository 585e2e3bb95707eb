/*
 * Item click listener that looks up the clicked row in its list and hands it, with its position,
 * to a LabelSelectListener.
 */
package com.ixrelio.www;

import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.www.plate.LabelChoosable;
import com.ixrelio.www.plate.LabelSelectListener;

import java.util.ArrayList;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final BasicActivity activity;
    final ArrayList list;
    final LabelSelectListener adapter;

    ListItemClickListener(BasicActivity basicActivity, LabelSelectListener itemSelectListener, ArrayList list) {
        this.activity = basicActivity;
        this.adapter = itemSelectListener;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the list directly, so the list must match the adapter's row order,
        // and each element must be a LabelChoosable or the cast throws.
        adapter.onLabelSelected((LabelChoosable) list.get(position), position);
    }
}
