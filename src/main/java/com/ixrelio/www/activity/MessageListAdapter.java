/*
 * Backs the message list with rows read as NotifyCenterInfo from the activity's shared messages
 * list. Each row shows an optional thumbnail, a title, content and a time label. A tap goes
 * through MessageListItemClickListener to openNotifyInfo, which marks the message clicked, saves
 * it, redraws the list and opens a detail screen chosen by messageType and then notifyType.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.NotifyCenterInfo;
import com.ixrelio.www.R;
import com.ixrelio.www.push.BlockOutStoreListNotifyDetailActivity;
import com.ixrelio.www.push.PlateOutStoreListNotifyDetailActivity;
import com.ixrelio.www.push.SupplyAndDemmandNoteItemActivity;
import com.ixrelio.www.utils.ImageLoader;

import com.ixrelio.www.utils.ViewFinder;

class MessageListAdapter extends BaseAdapter {
	final MessageListActivity activity;

	MessageListAdapter(MessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object getItem(int index) {
		return this.getInfo(index);
	}

	@Override
	public int getCount() {
		// A null messages list counts as empty, so getInfo is never asked for a row before a list
		// exists.
		return this.activity.messages == null ? 0 : this.activity.messages.size();
	}

	public NotifyCenterInfo getInfo(int index) {
		return (NotifyCenterInfo) this.activity.messages.get(index);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are recycled, so every visibility and colour below is set on each bind; a
			// reused row would otherwise keep the previous row's state.
			convertView = this.activity.getLayoutInflater().inflate(R.layout.item_message_list, null);
		}

		ImageView imageView = (ImageView) ViewFinder.findCachedView(convertView, R.id.message_image);
		TextView titleView = (TextView) ViewFinder.findCachedView(convertView, R.id.message_title);
		TextView contentView = (TextView) ViewFinder.findCachedView(convertView, R.id.message_content);
		TextView timeView = (TextView) ViewFinder.findCachedView(convertView, R.id.message_time);

		NotifyCenterInfo info = this.getInfo(position);
		String imageUrl = info.imageUrl;
		// An empty or null URL hides the thumbnail; otherwise the image is loaded at 80 by 80 with
		// default_img as the placeholder.
		if (TextUtils.isEmpty(imageUrl)) {
			imageView.setVisibility(View.GONE);
		} else {
			imageView.setVisibility(View.VISIBLE);
			ImageLoader.with(this.activity).setUrl(imageUrl).placeholder(R.drawable.default_img).size(80, 80).into(imageView);
		}

		titleView.setText(info.title);
		contentView.setText(info.content);
		timeView.setText(info.formatWithChinese());
		// hasClick equal to 1 marks a read message, drawn grey (#999999); any other value uses the
		// darker #3a3a3a.
		if (info.hasClick == 1) {
			titleView.setTextColor(Color.parseColor("#999999"));
			contentView.setTextColor(Color.parseColor("#999999"));
		} else {
			titleView.setTextColor(Color.parseColor("#3a3a3a"));
			contentView.setTextColor(Color.parseColor("#3a3a3a"));
		}
		// The first row always shows its time, and each later row compares with the row above. For
		// example, times 40000 ms apart are under 60000 ms, so the lower label is hidden.
		if (position == 0) {
			timeView.setVisibility(View.VISIBLE);
		} else {
			NotifyCenterInfo lastInfo = this.getInfo(position - 1);
			if (this.isSameMinute(lastInfo, info)) {
				timeView.setVisibility(View.GONE);
			} else {
				timeView.setVisibility(View.VISIBLE);
			}
		}

		convertView.setOnClickListener(new MessageListItemClickListener(this, info));
		return convertView;
	}

	private boolean isSameMinute(NotifyCenterInfo a, NotifyCenterInfo b) {
		// Treats createTime as milliseconds and checks whether |a - b| < 60000. This is nearness,
		// not the same clock minute: 10:00:50 and 10:01:10 count as the same.
		return Math.abs(a.createTime - b.createTime) < (double) (1000 * 60);
	}

	void openNotifyInfo(NotifyCenterInfo info) {
		// The message is marked read and saved before any navigation, so it turns grey even when
		// no detail screen opens.
		info.hasClick = 1;
		info.save();
		notifyDataSetChanged();
		Intent intent = null;
		switch (info.messageType) {
			case "office":
				intent = new Intent(this.activity, NewsActivity.class);
				intent.putExtra("isFromCompany", true);
				intent.putExtra("URL", info.contentUrl);
				intent.putExtra("TITLE", info.title);
				intent.putExtra("summary", info.content);
				intent.putExtra("logoUrl", info.imageUrl);
				break;
			case "news":
				// News whose URL is empty or the literal text null opens nothing, although it is
				// already marked read above.
				if (TextUtils.isEmpty(info.contentUrl) || info.contentUrl.equals("null")) {
					return;
				}
				intent = new Intent(this.activity, NewsActivity.class);
				intent.putExtra("TITLE", info.title);
				intent.putExtra("URL", info.contentUrl);
				break;
			case "notification":
				// Each notification subtype picks a detail screen and passes listId. Purchase
				// types send TYPE 1 and supply types send TYPE 0; an unknown subtype leaves intent
				// null.
				switch (info.notifyType) {
					case "block_outbound":
						intent = new Intent(this.activity, BlockOutStoreListNotifyDetailActivity.class);
						intent.putExtra("LIST_ID", info.listId);
						break;
					case "plate_outbound":
						intent = new Intent(this.activity, PlateOutStoreListNotifyDetailActivity.class);
						intent.putExtra("LIST_ID", info.listId);
						break;
					case "purchase_message":
					case "purchase_reply":
						intent = new Intent(this.activity, SupplyAndDemmandNoteItemActivity.class);
						intent.putExtra("LIST_ID", info.listId);
						intent.putExtra("TYPE", 1);
						break;
					case "supply_message":
					case "supply_reply":
						intent = new Intent(this.activity, SupplyAndDemmandNoteItemActivity.class);
						intent.putExtra("LIST_ID", info.listId);
						intent.putExtra("TYPE", 0);
						break;
				}
				break;
			case "supply":
				intent = new Intent(this.activity, SupplyAndDemmandNoteItemActivity.class);
				intent.putExtra("LIST_ID", info.listId);
				// Only notifyType supply_supply gives TYPE 0; every other value gives 1.
				int type = info.notifyType.equals("supply_supply") ? 0 : 1;
				intent.putExtra("TYPE", type);
				break;
			default:
		}
		// Unknown message types reach default with intent still null, so nothing is started.
		if (intent != null) {
			this.activity.startActivity(intent);
		}
	}
}
