/*
 * Records each checkbox toggle on a stone block row into the adapter's checkedStates, at the row
 * position this listener was created for.
 */
package com.ixrelio.www.adapter;

import android.widget.CompoundButton;

class StoneBlockCheckListener implements CompoundButton.OnCheckedChangeListener{

    final StoneBlockAdapter parentAdapter;
    final int position;
    StoneBlockCheckListener(StoneBlockAdapter adapter, int pos){
        parentAdapter = adapter;
        position = pos;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        parentAdapter.checkedStates.set(position, isChecked);     
    }

}
