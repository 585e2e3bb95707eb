/*
 * Click handler for a tie row's option button. It passes the bound tie to the adapter's
 * ProccessActionCallback and does nothing when the adapter has no callback.
 */
package com.ixrelio.www.adapter;

import android.view.View;

import com.ixrelio.contentobj.ProccessBlockResponseInfo;

class TieClickListener implements android.view.View.OnClickListener
{
    final TieListAdapter owner;
    final ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo item;

    TieClickListener(TieListAdapter tielistadapter, ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo tiedatainfo)
    {
        owner = tielistadapter;
        item = tiedatainfo;
    }

    @Override
    public void onClick(View view)
    {
        if(owner.listener != null)
            owner.listener.onTieAction(item);
    }
}
