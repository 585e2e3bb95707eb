/*
 * Adapts the activity's blockInStoreList to list rows. The adapter reads that list live on every
 * call, so after changing it the activity only has to call notifyDataSetChanged. Each row is
 * inflated once and then recycled, with a ListItemViewHolder kept in the view tag. Every bind
 * fills in the id, type, time, store and count texts, and sets the type colour and the status
 * badge.
 */
package com.ixrelio.www.instoremgr.block;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneBlockInStoreMainList;
import com.ixrelio.www.R;

class BlockInStoreListAdapter<T extends com.activeandroid.Model> extends BaseAdapter {
    final BlockInstoreListActivity activity;

    BlockInStoreListAdapter(BlockInstoreListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.blockInStoreList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.blockInStoreList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }


    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ListItemViewHolder holder = null;
        // Child views are looked up only when a row is freshly inflated; a recycled row reuses the
        // holder stored in its tag.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.instore_list_item, null);
            holder = new ListItemViewHolder(activity);
            holder.idView = (TextView) view.findViewById(R.id.indexId);
            holder.typeView = (TextView) view.findViewById(R.id.typeId);
            holder.timeView = (TextView) view.findViewById(R.id.timeId);
            holder.storeView = (TextView) view.findViewById(R.id.stoneId);
            holder.countView = (TextView) view.findViewById(R.id.countId);
            holder.statusView = view.findViewById(R.id.statusId);
            view.setTag(holder);
        }
        holder = (ListItemViewHolder) view.getTag();
        StoneBlockInStoreMainList list = activity.blockInStoreList.get(position);
        holder.idView.setText(list.getInStoreListId());
        holder.typeView.setText(list.getInStoreType());
        // Produce is checked before buy: produce rows are blue, buy rows are red, and anything
        // else is magenta.
        holder.typeView.setTextColor(list.isProduce() ? Color.argb(255, 0, 100, 200) :
                list.isBuy() ? Color.RED : Color.MAGENTA);
        holder.timeView.setText(list.getInStoreTime());
        holder.storeView.setText(list.getStoreName());
        holder.countView.setText(list.getTotalNum() + "颗");
        // The badge shows only when the status equals the fixed string on this line. Otherwise it
        // is INVISIBLE and keeps its layout space. A null status would throw here.
        holder.statusView.setVisibility(list.getInStoreStatus().equals("撤销入库") ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
