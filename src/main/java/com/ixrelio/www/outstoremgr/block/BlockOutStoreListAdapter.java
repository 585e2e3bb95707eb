/*
 * List adapter that shows the activity's blockOutStoreList. It reads that list straight from the
 * activity on every call, so count, items and rows always follow the shared list, and the activity
 * must call notifyDataSetChanged after changing it. Rows reuse a view holder stored in each view's
 * tag.
 */
package com.ixrelio.www.outstoremgr.block;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.activeandroid.Model;
import com.ixrelio.contentobj.StoneBlockOutStoreMainList;
import com.ixrelio.www.R;

class BlockOutStoreListAdapter<T extends Model> extends BaseAdapter
{
	BlockOutStoreListActivity activity;
	BlockOutStoreListAdapter(BlockOutStoreListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public int getCount()
	{
		return activity.blockOutStoreList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return activity.blockOutStoreList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Every row reports id 0, so callers cannot tell rows apart by id and must use the
		// position instead.
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		// A new row is inflated only when no recycled view is given. Its child views are looked up
		// once and cached in the holder tag, so later binds skip findViewById.
		if(view == null)
		{
			view = activity.getLayoutInflater().inflate(R.layout.list_item_block_outstore_list, null);
			BlockOutStoreListViewHolder holder = new BlockOutStoreListViewHolder(activity);
			holder.outStoreIdView = (TextView) view.findViewById(R.id.block_os_list_id_text);
			holder.dateView = (TextView) view.findViewById(R.id.block_os_list_date_text);
			holder.nameView = (TextView) view.findViewById(R.id.contact_name_text);
			holder.countView = (TextView) view.findViewById(R.id.contact_distance_text);
			holder.statusView = (ImageView) view.findViewById(R.id.os_status_view);
			view.setTag(holder);
		}
		
		BlockOutStoreListViewHolder holder = (BlockOutStoreListViewHolder) view.getTag();
		// Each item is cast to StoneBlockOutStoreMainList, so the list must hold only that type or
		// the cast fails.
		StoneBlockOutStoreMainList mainList = (StoneBlockOutStoreMainList) activity.blockOutStoreList.get(position);
		holder.outStoreIdView.setText(mainList.getOutStoreListId());
		holder.dateView.setText(activity.formatDate(mainList.getOutStoreDate()));
		holder.nameView.setText(mainList.getOutStoreName());
		// The total count is shown with a fixed unit suffix appended.
		holder.countView.setText(mainList.getTotalNum() + "颗");
		// The status icon shows only for one exact status string. INVISIBLE, rather than GONE,
		// keeps the row's layout the same in both cases.
		if("撤销出库".equals(mainList.getOutStoreStatus()))
			holder.statusView.setVisibility(View.VISIBLE);
		else
			holder.statusView.setVisibility(View.INVISIBLE);
		return view;
	}
}
