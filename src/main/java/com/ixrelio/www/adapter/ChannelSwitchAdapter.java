/*
 * Renders each channel row with an icon, a title and a switch, whose state comes from a
 * checked-state list kept parallel to the channel list. Toggling a switch writes the new state
 * back through a per-row ChannelCheckListener, which then triggers a redraw.
 */
package com.ixrelio.www.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.curstom.view.UISwitchButton;
import com.ixrelio.www.model.StoneChannel;
import com.ixrelio.www.utils.ViewFinder;

import java.util.List;

@SuppressLint("InflateParams")
public class ChannelSwitchAdapter extends ArrayAdapterBase<StoneChannel> {

	/**
	 * Indexed by row position, so it must hold at least as many entries as the channel list.
	 * ChannelCheckListener writes into it directly.
	 */
	List<Boolean> checkedStates;

	public ChannelSwitchAdapter(Context context, List<StoneChannel> objects, List<Boolean> states) {
		super(context, objects);
		this.checkedStates = states;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = getLayoutInflater().inflate(
					R.layout.sg_item_list_channel_switch_layout, null);
		}
		UISwitchButton uiSwitchButton = (UISwitchButton) ViewFinder.findCachedView(view,
				R.id.uiswitchbutton_stone_channel);
		ImageView imageView = (ImageView) ViewFinder.findCachedView(view,
				R.id.imageview_stone_channel);
		TextView textView = (TextView) ViewFinder.findCachedView(view,
				R.id.textview_stone_channel);
		StoneChannel info = getItem(position);
		imageView.setImageResource(info.getChannel_icon());
		textView.setText(info.getChannel_tv());
		textView.setSelected(checkedStates.get(position));
		// The old listener is detached first so that setChecked on a recycled view cannot fire the
		// previous row's listener and overwrite that row's stored state.
		uiSwitchButton.setOnCheckedChangeListener(null);
		uiSwitchButton.setChecked(checkedStates.get(position));
		// switch回调后应设置选中（响应）的position属性
		uiSwitchButton.setOnCheckedChangeListener(new ChannelCheckListener(this, position));
		return view;
	}

}
