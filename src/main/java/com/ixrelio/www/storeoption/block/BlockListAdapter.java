/*
 * Binds the activity's blockStocks list to list rows. getCount reports the list's size. getView
 * inflates or reuses a row, caches its child views in a BlockViewHolder tag, fills in name, type,
 * store, count and volume, and makes the image share that row's stock. The list is read live from
 * the activity, so callers change blockStocks and then call notifyDataSetChanged.
 */
package com.ixrelio.www.storeoption.block;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneBlockStock;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.NumberFormatUtil;

/**
 * 库存列表适配器
 */
class BlockListAdapter extends BaseAdapter {

    final BlockListActivity activity;


    BlockListAdapter(BlockListActivity activity) {
        this.activity = activity;
    }


    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BlockViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // child views are stored in the holder once. Later reuses read the holder from the tag and
        // skip findViewById.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.component_list_item_block, null);
            holder = new BlockViewHolder(activity);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageview_image_url);
            holder.nameText = (TextView) convertView.findViewById(R.id.material_name);
            holder.typeText = (TextView) convertView.findViewById(R.id.material_type);
            holder.storeText = (TextView) convertView.findViewById(R.id.store_name);
            holder.numberText = (TextView) convertView.findViewById(R.id.block_number);
            holder.extraText = (TextView) convertView.findViewById(R.id.block_other);
            holder.statusText = (TextView) convertView.findViewById(R.id.block_status);
            holder.volumeText = (TextView) convertView.findViewById(R.id.block_volume);
            convertView.setTag(holder);
        } else {
            holder = (BlockViewHolder) convertView.getTag();
        }
        // setup data
        StoneBlockStock data = activity.blockStocks.get(position);
        holder.nameText.setText(data.getMaterialName());
        holder.typeText.setText(data.getMaterialTypeValue());
        holder.storeText.setText(data.getStoreName());
        holder.numberText.setText(data.getBlockNumber() + "颗");
        // The stored volume is divided by 1,000,000,000 and formatted with precision 3, so
        // 2,500,000,000 is shown as 2.5 to three places with the m³ suffix.
        String volume = NumberFormatUtil.getInstance().formatNumber(data.getBlockVolume() / 1000000000D, 3);
        holder.volumeText.setText(volume + "m³");
        // A new listener is set on each bind, so a recycled row shares the stock at its current
        // position and not the one it held before.
        holder.imageView.setOnClickListener(new PositionClickListener(this, position));

        return convertView;
    }

    @Override
    public int getCount() {
        return activity.blockStocks.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
