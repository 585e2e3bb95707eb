/*
 * Long-pressing a value row opens the activity's popup anchored on that row's text, records the
 * row as the selected value, and redraws the list so the selection shows. Returning true consumes
 * the press, so no plain click follows it.
 */
package com.ixrelio.www.basicdata.dictionary;

import android.view.View;
import android.widget.TextView;

class ValueLongClickListener implements View.OnLongClickListener {
    final ValueListAdapter adapter;
    final TextView textView;
    final int position;
    ValueLongClickListener(ValueListAdapter adapter, TextView textView, int position) {
        this.adapter = adapter;
        this.textView = textView;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.activity.showPopup(textView, true);
        adapter.activity.selectedValuePosition = position;
        adapter.activity.valueAdapter.notifyDataSetChanged();
        return true;
    }
}
