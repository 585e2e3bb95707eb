/*
 * Toggles the checked flag of the tapped row, then refreshes the select-all button, the count
 * label and the list adapter.
 */
package com.ixrelio.www.fragment;

import android.view.View;
import android.widget.AdapterView;

class MoveTiePlateItemClickListener implements AdapterView.OnItemClickListener {
    final MoveTiePlateFragment fragment;

    MoveTiePlateItemClickListener(MoveTiePlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes checked directly, so checked must hold one flag per list row.
        fragment.checked.set(position, !fragment.checked.get(position));
        fragment.refreshSelectAllButton();
        int count = fragment.countChecked();
        // The label shows checked count over total; for example, 3 of 5 rows checked gives (3/5).
        fragment.selectedCountView.setText("已选(" + count + "/" + fragment.checked.size() + ")");
        fragment.adapter.notifyDataSetChanged();
    }
}
