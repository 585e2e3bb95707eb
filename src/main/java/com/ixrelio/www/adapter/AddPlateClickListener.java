/*
 * Opens the plate-adding screen for one block when its add button is tapped, passing that block as
 * the "DATA" extra and starting the activity from the owning adapter's context.
 */
package com.ixrelio.www.adapter;

import android.content.Intent;
import android.view.View;

import com.ixrelio.contentobj.ProccessBlockResponseInfo.BlockDataInfo;
import com.ixrelio.www.outstoremgr.block.AddProccessPlateActivity;

 class AddPlateClickListener implements android.view.View.OnClickListener
{

    /**
     * Held so the click uses the context of the adapter that bound this row.
     */
    final ProcessBlockAdapter parentAdapter;
    final BlockDataInfo block;
    
    AddPlateClickListener(BlockDataInfo data, ProcessBlockAdapter adapter)
    {
        super();
        parentAdapter = adapter;
        block = data;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(parentAdapter.context, AddProccessPlateActivity.class);
        intent.putExtra("DATA", block);
        parentAdapter.context.startActivity(intent);
    }
}
