/*
 * Records a row's checkbox changes in the search activity's two maps keyed by list position.
 * selectedMap holds the chosen entry, and checkedMap holds the flag the adapter uses to restore
 * the box when the row is rebound.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.widget.CompoundButton;

import com.ixrelio.contentobj.StonePlateByTieTemp;

class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PlateByTieSearchAdapter adapter;
    final int position;
    final StonePlateByTieTemp tieTemp;

    SelectionCheckListener(PlateByTieSearchAdapter adapter, int position, StonePlateByTieTemp model) {
        this.adapter = adapter;
        this.position = position;
        tieTemp = model;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            adapter.activity.selectedMap.put(position, tieTemp);
            adapter.activity.checkedMap.put(position, isChecked);
        } else {
            // Unchecking removes the position from both maps instead of storing false, which keeps
            // them in step; an absent key is read as unchecked.
            adapter.activity.selectedMap.remove(Integer.valueOf(position));
            adapter.activity.checkedMap.remove(Integer.valueOf(position));
        }
    }
}
