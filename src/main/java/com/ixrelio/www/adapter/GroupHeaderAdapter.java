/*
 * Binds group search rows, each showing the avatar, the name and ID with the current keyword
 * highlighted, the member count and a join button. The join state comes from the
 * GroupActionListener, and a button click sends the avatar's current drawable and the group back
 * to that listener's onShareClicked through GroupShareClickListener.
 */
package com.ixrelio.www.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.HxGroupHeader;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.ViewFinder;

import java.util.List;

import com.ixrelio.www.api.AppSettings;

public class GroupHeaderAdapter extends KeywordAdapter<HxGroupHeader> {
	/**
	 * Answers isJoined for each row and receives the button clicks.
	 */
	final GroupActionListener listener;

	public GroupHeaderAdapter(Context context, List<HxGroupHeader> datas, GroupActionListener listener) {
		super(context, datas);
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.item_group_header, null);
		}

		HxGroupHeader group = datas.get(position);

		ImageView groupImg = ViewFinder.findCachedView(convertView, R.id.icon_museum);
		TextView groupName = ViewFinder.findCachedView(convertView, R.id.add_member_name);
		TextView addBtn = ViewFinder.findCachedView(convertView, R.id.join_group_tag);
		TextView groupId = ViewFinder.findCachedView(convertView, R.id.group_docker_id);
		TextView groupMember = ViewFinder.findCachedView(convertView, R.id.group_member);

		// A joined group's button is disabled below, and a disabled view does not perform clicks,
		// so the callback only fires for groups not yet joined.
		addBtn.setOnClickListener(new GroupShareClickListener(this, groupImg, group));
		// Both branches set text, color and enabled state because rows are recycled; dropping one
		// would carry an earlier group's state into this row.
		if (listener.isJoined(group.getGroupId())) {
			addBtn.setText("已加入");
			addBtn.setTextColor(getResources().getColor(R.color.button_pressed_green));
			addBtn.setEnabled(false);
		} else {
			addBtn.setText("加群");
			addBtn.setTextColor(Color.WHITE);
			addBtn.setEnabled(true);
		}

		String imgUrl = group.getGroupHeadImgUrl();
		ImageLoader.with(context).setUrl(imgUrl).placeholder(R.drawable.default_avatar).size(50, 50)
				.skipMemoryCache(false).into(groupImg);

		String name = group.getDefaultGroupName();
		groupName.setText(AppSettings.getInstance().highlightKeyword(name, keyword));

		String groupIdString = group.getGroupId();
		groupId.setText(AppSettings.getInstance().highlightKeyword(groupIdString, keyword));

		// For example, 12 current and 200 maximum members show as 12/200人.
		groupMember.setText(group.getCurrentMenber() + "/" + group.getMaxMenber() + "人");
		return convertView;
	}
}
