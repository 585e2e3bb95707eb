/*
 * Grid adapter nested under PersonMenuAdapter that shows the owner's pushEnterprise entries as
 * logo tiles sized from the owner's gridWidth. Each bound tile gets a DaylyItemClickListener for
 * its entry. While the owner has no data, the adapter reports three rows whose items are null;
 * these are shown without images or click handling.
 */
package com.ixrelio.www.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixrelio.contentobj.PersonFragmentDataInfo;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.ViewFinder;

class DaylyInfoAdapter extends BaseAdapter {
    final PersonMenuAdapter owner;

    DaylyInfoAdapter(PersonMenuAdapter personMenuAdapter) {
        owner = personMenuAdapter;
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    @Override
    public int getCount() {
        int j = 3;
        if(owner.data != null && owner.data.pushEnterprise != null)
            j = owner.data.pushEnterprise.size();
        return j;
    }

    public PersonFragmentDataInfo.DaylyDataInfo getItemAt(int i) {
        PersonFragmentDataInfo.DaylyDataInfo dailyinfo = null;
        if(owner.data != null && owner.data.pushEnterprise != null)
        {
            dailyinfo = (PersonFragmentDataInfo.DaylyDataInfo)owner.data.pushEnterprise.get(i);
        }
        return dailyinfo;
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // Sizing runs only when a tile is first inflated, and recycled tiles keep it. With
        // gridWidth 300 the tile is 100 by 120 (300/5 is 60, times 2) and the image is 100 by 75.
        if(view == null) {
            view = LayoutInflater.from(owner.context).inflate(R.layout.promote_item_dayly, null);
            ViewGroup.LayoutParams layoutparams = view.getLayoutParams();
            if(layoutparams == null)
                layoutparams = new AbsListView.LayoutParams(owner.gridWidth / 3, owner.gridWidth / 4);
            layoutparams.width = owner.gridWidth / 3;
            layoutparams.height = owner.gridWidth / 5 * 2;
            view.setLayoutParams(layoutparams);
            ImageView imageview = (ImageView)ViewFinder.findCachedView(view, R.id.person_image);
            ViewGroup.LayoutParams layoutparams1 = imageview.getLayoutParams();
            layoutparams1.width = owner.gridWidth / 3;
            layoutparams1.height = owner.gridWidth / 4;
        }
        ImageView imageview1 = (ImageView)ViewFinder.findCachedView(view, R.id.person_image);
        PersonFragmentDataInfo.DaylyDataInfo daylydatainfo = getItemAt(i);
        if(daylydatainfo != null) {
            // The logo URL gets width, height and type parameters appended, matching the image's
            // gridWidth/3 by gridWidth/4 size.
            ImageLoader.with(owner.context).setUrl((new StringBuilder()).append(daylydatainfo.officeLogoUrl).append("&width=").append(owner.gridWidth / 3).append("&height=").append(owner.gridWidth / 4).append("&type=1").toString()).into(imageview1);
            view.setOnClickListener(new DaylyItemClickListener(this, daylydatainfo));
        } else {
            // Clearing the listener stops a recycled tile from opening an earlier entry.
            view.setOnClickListener(null);
        }
        return view;
    }
}
