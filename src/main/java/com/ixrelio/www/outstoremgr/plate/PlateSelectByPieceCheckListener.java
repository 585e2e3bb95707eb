/*
 * Records checkbox changes for one piece row in the activity's selection maps, both keyed by that
 * row's position.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.widget.CompoundButton;

import com.ixrelio.contentobj.StonePlateByPieceTemp;

class PlateSelectByPieceCheckListener implements CompoundButton.OnCheckedChangeListener{
    final PlateSelectByPieceAdapter adapter;
    final int position;
    PlateSelectByPieceCheckListener(PlateSelectByPieceAdapter a,int p){
        this.adapter=a;
        this.position=p;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 判断该item是否被选择了，状态要记录下来。
        if (isChecked) {
            StonePlateByPieceTemp piece = adapter.activity.pieces.get(position);
            adapter.activity.selectedPieces.put(position, piece);
            adapter.activity.checkedStates.put(position, isChecked);
        } else {
            // Integer.valueOf passes the position as a key object to remove.
            adapter.activity.selectedPieces.remove(Integer.valueOf(position));
            adapter.activity.checkedStates.remove(Integer.valueOf(position));
        }
    }
}
