/*
 * Shows temporary stone-block in-store items in a RecyclerView, each as a card with block code,
 * format, volume and weight. The adapter holds the items list by reference and reads it at bind
 * time. Each bind attaches new listeners: a row tap goes to actionListener and a thumbnail tap
 * goes to clickListener. Either callback may be set at any time or left null.
 */
package com.ixrelio.www.instoremgr.block;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrelio.contentobj.StoneBlockTemporaryInStoreItem;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.NumberFormatUtil;

import java.util.ArrayList;

import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.ScreenUtils;

public class TemporaryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String imageParams;
    private ArrayList<StoneBlockTemporaryInStoreItem> items;
    TemporaryItemActionCallback actionListener;
    TemporaryItemClickCallback clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TemporaryItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItem(parent, viewType);
    }

    public TemporaryItemAdapter(ArrayList<StoneBlockTemporaryInStoreItem> items, Context context) {
        this.items = items;
        // The image size query uses a height of 124dp and a width of the screen width less 4dp,
        // both in pixels. On a 1080-pixel screen where 4dp is 12 pixels, the width is 1068.
        int height = DensityUtils.dip2px(context, 124.0F);
        int width = ScreenUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 4.0F);
        imageParams = "&width=" + width + "&height=" + height + "&type=2";
    }

    public TemporaryItemViewHolder createItem(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_temporary_item, parent, false);
        return new TemporaryItemViewHolder(v);
    }

    public void bindItem(TemporaryItemViewHolder holder, int position) {
        StoneBlockTemporaryInStoreItem item = items.get(position);
        // A null or empty block id shows a placeholder instead of an empty label.
        if (TextUtils.isEmpty(item.getUserBlockId())) {
            holder.codeView.setText("荒料号:未填写");
        } else {
            holder.codeView.setText("荒料号:" + item.getUserBlockId());
        }
        holder.nameView.setText(item.getFormatString());
        // Volume is divided by 10^9 before the m³ suffix, so a stored 2,500,000,000 is shown as
        // 2.5 to two places.
        holder.volumeView.setText(NumberFormatUtil.getInstance().formatNumber(item.getVolume() / 1000000000.0, 2)+"m³");
        holder.weightView.setText(NumberFormatUtil.getInstance().formatNumber(item.getWeight(), 2)+"吨");
        // Each bind installs new listeners, replacing those left from the view's previous item.
        holder.itemView.setOnClickListener(new TemporaryItemViewClickListener(this, holder));
        holder.thumbnailView.setOnClickListener(new TemporaryItemActionClickListener(this, holder));
        holder.itemView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public void setActionListener(TemporaryItemActionCallback actionListener) {
        this.actionListener = actionListener;
    }

    public void setClickListener(TemporaryItemClickCallback clickListener) {
        this.clickListener = clickListener;
    }
}
