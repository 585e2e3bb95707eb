/*
 * Shows a filtered list of names, highlighting the typed query when a query view was given.
 * allItems holds every candidate and filteredItems the rows shown. The MaterialNameFilter is built
 * once in getFilter and reused, and lock guards allItems while setAllItems replaces it. getCount
 * stays zero while filteredItems is null, as it is after construction.
 */
package com.ixrelio.www.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.api.AppSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * 材料查询卖点助手
 * 
 *
 */
@SuppressLint("DefaultLocale")
public class MaterialNameAdapter extends BaseAdapter implements Filterable {
	private Context context;

	ArrayList<String> allItems;
	List<String> filteredItems;

	private TextView queryView;

	int limit = 10;
	/**
	 * Held while setAllItems clears and refills allItems.
	 */
	final Object lock = new Object();
	private MaterialNameFilter filter;


	public MaterialNameAdapter(final Context context,int limit) {

		this.context = context;
		this.allItems = new ArrayList<String>();
		this.limit = limit;
	}

	public MaterialNameAdapter(final Context context,ArrayList<String> allItems,int limit) {

		this.context = context;
		this.allItems = allItems;
		this.limit = limit;
	}

	public MaterialNameAdapter(final Context context,ArrayList<String> allItems,int limit,TextView queryView) {

		this.context = context;
		this.allItems = allItems;
		this.limit = limit;
		this.queryView = queryView;
	}


	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new MaterialNameFilter(this);
		}
		return filter;
	}

	public void setAllItems(final ArrayList<String> allItems) {
		// allItems can be null here if a constructor was given null.
		if (this.allItems == null) {
			this.allItems = new ArrayList<String>();
		}
		// The input is copied before the lock is taken, and the adapter keeps its own list object;
		// a null argument simply clears all items.
		final ArrayList<String> items = allItems == null ? null : new ArrayList<String>(allItems);
		synchronized (lock) {
			this.allItems.clear();
			if (null != items)
				this.allItems.addAll(items);
		}
	}

	public int getCount() {
		// Zero while filteredItems is null, its state after construction.
		return this.filteredItems == null ? 0 : filteredItems.size();
	}

	public Object getItem(int position) {
		return filteredItems.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextViewHolder viewHolder = null;
		// The holder stored as the view's tag saves a findViewById call on each reused row.
		if (convertView == null) {
			viewHolder = new TextViewHolder(this);
			convertView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.item_friendname_list, null);
			viewHolder.titleView = ((TextView) convertView.findViewById(R.id.tv_title));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TextViewHolder) convertView.getTag();
		}

		String name = filteredItems.get(position);

		// With a query view, the trimmed query text is highlighted in each name through
		// AppSettings; without one, the plain name is shown.
		if(queryView!=null){
			SpannableStringBuilder style = AppSettings.getInstance().highlightKeyword(name,queryView.getText().toString().trim());
			viewHolder.titleView.setText(style);
		}else{
			viewHolder.titleView.setText(name);
		}

		return convertView;
	}
}
