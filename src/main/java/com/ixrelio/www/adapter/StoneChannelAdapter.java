/*
 * Binds channel entries into rows showing an icon and a label, inflating the row layout only when
 * no recycled view is passed in.
 */
package com.ixrelio.www.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.model.StoneChannel;
import com.ixrelio.www.utils.ViewFinder;

import java.util.List;

/*
 * 频道适配器
 */
public class StoneChannelAdapter extends ArrayAdapterBase<StoneChannel> {

    public StoneChannelAdapter(Context context, List<StoneChannel> datas) {
        super(context, datas);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final StoneChannel channel = getItem(position);
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.stone_channel_item, null);
        }
        ImageView iconImg = ViewFinder.findCachedView(view, R.id.iv_icon);
        TextView targetLabel = ViewFinder.findCachedView(view, R.id.tv_channel);
        // The icon value is passed to setImageResource, so it must be a drawable resource id, not
        // a URL or a path.
        iconImg.setImageResource(channel.getChannel_icon());
        targetLabel.setText(channel.getChannel_tv());
        return view;
    }

}
