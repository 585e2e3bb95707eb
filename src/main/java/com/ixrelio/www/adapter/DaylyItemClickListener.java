/*
 * Click handler for one daily tile that opens NewsActivity for the bound entry, passing its id,
 * target URL, title, business summary and share URL as extras.
 */
package com.ixrelio.www.adapter;

import android.content.Intent;
import android.view.View;

import com.ixrelio.contentobj.PersonFragmentDataInfo;
import com.ixrelio.www.activity.NewsActivity;

class DaylyItemClickListener implements android.view.View.OnClickListener
{
    final PersonFragmentDataInfo.DaylyDataInfo info;
    final DaylyInfoAdapter owner;

    DaylyItemClickListener(DaylyInfoAdapter daylyinfoadapter, PersonFragmentDataInfo.DaylyDataInfo daylydatainfo)
    {
        owner = daylyinfoadapter;
        info = daylydatainfo;
    }

    @Override
    public void onClick(View view)
    {
        // The context comes from the PersonMenuAdapter reached through the owning
        // DaylyInfoAdapter. The share URL is sent under the logoUrl key.
        Intent intent = new Intent(owner.owner.context, NewsActivity.class);
        intent.putExtra("isFromCompany", true);
        intent.putExtra("id", info.id);
        intent.putExtra("URL", info.targetUrl);
        intent.putExtra("TITLE", info.title);
        intent.putExtra("summary", info.mainBusiness);
        intent.putExtra("logoUrl", info.getShareUrl());
        owner.owner.context.startActivity(intent);
    }
}
