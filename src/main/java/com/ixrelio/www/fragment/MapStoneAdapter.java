/*
 * Shows the fragment's matched stones in a RecyclerView, reading the fragment's results list on
 * every count, bind and tap. Items are inflated through the fragment's inflater and sized by
 * MapStoneViewHolder. Binding fills the image, name and rate and attaches a click listener keyed
 * by position.
 */
package com.ixrelio.www.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixrelio.www.R;
import com.ixrelio.www.model.MatchStoneResult.MatchStoneDataInfo;
import com.ixrelio.www.utils.ImageLoader;

class MapStoneAdapter extends RecyclerView.Adapter {

	final MapReaderFragment fragment;
	
	MapStoneAdapter(MapReaderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getItemCount() {
		// A null results list counts as empty, so the list can be attached before any match
		// arrives.
		return fragment.results == null ? 0 : fragment.results.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemView(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((MapStoneViewHolder) holder, position);
	}

	public MapStoneViewHolder createItemView(ViewGroup parent, int viewType) {
		View layout = fragment.getInflater().inflate(
				R.layout.basic_mapreader_item, null);
		MapStoneViewHolder holder = new MapStoneViewHolder(fragment, layout);
		return holder;
	}

	public void bindItem(MapStoneViewHolder holder, int position) {
		MatchStoneDataInfo info = fragment.results.get(position);
		ImageLoader.with(fragment).setUrl(info.imgUrl)
				.into(holder.cover);
		holder.title.setText(info.stoneName);
		holder.rate.setText(info.getRate());
		// Only the position is stored, so the tapped item is looked up in results again at click
		// time.
		holder.itemView.setOnClickListener(new MapStoneItemClickListener(this, position));
	}

}
