/*
 * Supplies the in-store list screen's rows from that screen's plateInStoreList, read afresh on
 * each call, so the screen must notify the adapter after changing that list. A row view is
 * inflated only when no recycled one is given, with its child views cached in a ViewHolder tag
 * that later binds reuse. Each row shows one StonePlateInStoreMainList entry.
 */
package com.ixrelio.www.instoremgr.plate;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelio.contentobj.StonePlateInStoreMainList;
import com.ixrelio.www.R;

class PlateInStoreListAdapter<T extends com.activeandroid.Model> extends BaseAdapter {
  final PlateInStoreListActivity activity;

  PlateInStoreListAdapter(
      PlateInStoreListActivity activity){
    this.activity=activity;
  }

  @Override
  public int getCount() {
    return activity.plateInStoreList.size();
  }

  @Override
  public Object getItem(int position) {
    return activity.plateInStoreList.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0, so rows can only be told apart by position.
    return 0;
  }

  @SuppressLint("InflateParams")
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if(convertView==null){
      // Inflated with no parent, so layout params from the root of the row layout are not applied;
      // the lint warning for this is suppressed above.
      convertView=activity.getLayoutInflater().inflate(R.layout.plate_bound_item,null);
      ViewHolder holder=new ViewHolder(activity);
      holder.listIdView=(TextView)convertView.findViewById(R.id.inStoreListIdView);
      holder.typeView=(TextView)convertView.findViewById(R.id.typeView);
      holder.timeView=(TextView)convertView.findViewById(R.id.timeView);
      holder.storeNameView=(TextView)convertView.findViewById(R.id.storeNameView);
      holder.tieNumView=(TextView)convertView.findViewById(R.id.tieNumView);
      // Kept as a plain View because only its visibility is changed.
      holder.statusView=(convertView.findViewById(R.id.statusView));
      convertView.setTag(holder);
    }
    ViewHolder holder = (ViewHolder) convertView.getTag();
    // The cast requires every entry in plateInStoreList to be a StonePlateInStoreMainList; any
    // other model type throws ClassCastException here.
    StonePlateInStoreMainList plateInStore = (StonePlateInStoreMainList) activity.plateInStoreList.get(position);
    holder.listIdView.setText(plateInStore.getInStoreListId());
    holder.typeView.setText(plateInStore.getInStoreType());
    // Produce rows are blue, buy rows red and all others magenta; produce wins when both flags are
    // set.
    holder.typeView.setTextColor(plateInStore.isProduce() ? Color.argb(255, 0, 100, 200) : plateInStore.isBuy() ? Color.RED : Color.MAGENTA);
    holder.timeView.setText(plateInStore.getInStoreTime());
    holder.storeNameView.setText(plateInStore.getStoreName());
    // The tie count is followed by a fixed suffix character.
    holder.tieNumView.setText(plateInStore.getTieNum() + "\u531d");
    // The marker shows only when the status exactly equals the fixed status string; INVISIBLE
    // keeps its space so rows line up either way, and a null status throws.
    holder.statusView.setVisibility(plateInStore.getInStoreStatus().equals("撤销入库") ? View.VISIBLE : View.INVISIBLE);
    return convertView;
  }
}
