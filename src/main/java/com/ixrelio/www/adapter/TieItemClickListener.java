/*
 * Opens a screen for the tapped tie of one block. In view mode this is the tie detail screen;
 * otherwise it is the add-plate screen, given both the tie and its block.
 */
package com.ixrelio.www.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.ProccessBlockResponseInfo.BlockDataInfo;
import com.ixrelio.www.outstoremgr.block.AddProccessPlateActivity;
import com.ixrelio.www.outstoremgr.block.ProccessTieDetailActivity;

class TieItemClickListener implements AdapterView.OnItemClickListener
{

    final ProcessBlockAdapter parentAdapter;
    final BlockDataInfo block;
    TieItemClickListener(BlockDataInfo data,ProcessBlockAdapter adapter){
        parentAdapter = adapter;
        block = data;
    }
    
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
	    Intent intent = null;
	    if(parentAdapter.viewMode){
            intent = new Intent(parentAdapter.context,ProccessTieDetailActivity.class);
            // position indexes block.tieDatas directly, which works because ProcessBlockAdapter
            // builds or refreshes the tie list adapter from that same list.
            intent.putExtra("DATA", block.tieDatas.get(position));
	    }else{
            intent = new Intent(parentAdapter.context,AddProccessPlateActivity.class);
            // Edit mode sends the tie as "TIE_DATA" and the block as "DATA", while view mode sends
            // only the tie, under "DATA".
            intent.putExtra("TIE_DATA",block.tieDatas.get(position));
            intent.putExtra("DATA", block);
	    }
        parentAdapter.context.startActivity(intent);
	}

}
