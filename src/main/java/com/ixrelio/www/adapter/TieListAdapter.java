/*
 * List adapter for ties that shows each tie's image, id, store and storage, piece count and area.
 * Each row has an option button whose clicks reach the ProccessActionCallback through
 * TieClickListener. addItem, removeItem and updateItem change the backing list in place and then
 * call a notifyDataSetChanged variant. setHideButton decides on the next bind whether the option
 * buttons are shown.
 */
package com.ixrelio.www.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.ProccessBlockResponseInfo;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.utils.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class TieListAdapter extends ArrayAdapterBase<ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo>
{
    private boolean hideButton;
    final ProccessActionCallback listener;

    public TieListAdapter(Context context, List<ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo> list, ProccessActionCallback proccessactioncallback)
    {
        super(context, list);
        listener = proccessactioncallback;
    }

    /**
     * New ties go to the top of the list, and the backing list is created here when none exists.
     */
    public void addItem(ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo tiedatainfo)
    {
        if(datas == null)
            datas = new ArrayList();
        datas.add(0, tiedatainfo);
        notifyDataSetChanged(datas);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        if(view == null)
            view = getLayoutInflater().inflate(R.layout.profile_tie_item, null);
        ImageView imageview = (ImageView)ViewFinder.findCachedView(view, 2131625270);
        TextView textview = (TextView)ViewFinder.findCachedView(view, R.id.blockTag);
        TextView textview1 = (TextView)ViewFinder.findCachedView(view, R.id.blockName);
        TextView textview2 = (TextView)ViewFinder.findCachedView(view, R.id.blockSize);
        TextView textview3 = (TextView)ViewFinder.findCachedView(view, R.id.blockArea);
        TextView textview4 = (TextView)ViewFinder.findCachedView(view, R.id.blockOption);
        ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo tiedatainfo = (ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo)getItem(i);
        ImageLoader.with(context).setUrl(tiedatainfo.getUrl()).placeholder(R.drawable.default_block).size(80, 80).into(imageview);
        // Store and storage are joined with a dash, for example S1-B2. The store name stands alone
        // when the storage is null or empty.
        if(tiedatainfo.storageName == null || tiedatainfo.storageName.equals(""))
            textview1.setText(tiedatainfo.storeName);
        else
            textview1.setText((new StringBuilder()).append(tiedatainfo.storeName).append("-").append(tiedatainfo.storageName).toString());
        textview.setText(tiedatainfo.getUserTieId());
        textview2.setText((new StringBuilder()).append(tiedatainfo.getPieceNum()).append("片").toString());
        // Area is divided by 1,000,000 and formatted with 2 as the digit count; for example,
        // 2500000 gives 2.5 before formatting.
        textview3.setText((new StringBuilder()).append(NumberFormatUtil.getInstance().formatNumber((double)tiedatainfo.area / 1000000D, 2)).append("m\262").toString());
        textview4.setOnClickListener(new TieClickListener(this, tiedatainfo));
        // Visibility is set on every bind so recycled rows follow the current flag. 8 is View.GONE
        // and 0 is View.VISIBLE.
        if(hideButton)
            textview4.setVisibility(8);
        else
            textview4.setVisibility(0);
        return view;
    }

    public void removeItem(ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo tiedatainfo)
    {
        datas.remove(tiedatainfo);
        notifyDataSetChanged();
    }

    public void setHideButton(boolean flag)
    {
        hideButton = flag;
    }

    /**
     * Replaces only the first element equal to the given tie and refreshes only when one matched.
     * With no match, the list is unchanged.
     */
    public void updateItem(ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo tiedatainfo)
    {
        for(int i = 0; i < datas.size(); i++)
            if(((ProccessBlockResponseInfo.BlockDataInfo.TieDataInfo)datas.get(i)).equals(tiedatainfo))
            {
                datas.set(i, tiedatainfo);
                notifyDataSetChanged();
                break;
            }

    }
}
