/*
 * Lists up to six news items, each opening NewsActivity through NewsItemClickListener; with no
 * list set, it shows six placeholder rows.
 */
package com.ixrelio.www.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrelio.contentobj.MainDataInfo.NewsDataInfo;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ViewFinder;

import java.util.List;

public class NewsListAdapter extends BaseAdapter {
	Context context;
	public List<NewsDataInfo> newsList;

	public NewsListAdapter(Context context) {
		this.context = context;
	}

	public void setNewsList(List<NewsDataInfo> newsList) {
		this.newsList = newsList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as six rows and any list is capped at six: null gives 6, three items
		// give 3, ten give 6.
		return newsList != null && newsList.size() < 6 ? newsList.size() : 6;
	}

	@Override
	public Object getItem(int position) {
		return getNewsAt(position);
	}

	public NewsDataInfo getNewsAt(int position) {
		// Returns null for a null list or a position past its end, and getView shows that as a
		// placeholder.
		return newsList != null && position < newsList.size() ? newsList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_news, null);
		}
		TextView title = ViewFinder.findCachedView(convertView, R.id.news_tag_title);
		TextView time = ViewFinder.findCachedView(convertView, R.id.news_tag_time);

		NewsDataInfo newsData = getNewsAt(position);
		if (newsData == null) {
			title.setText("最新资讯，尽在示例平台！");
			time.setText("--:--");
			// The listener is cleared so a recycled row no longer opens the news it showed before.
			convertView.setOnClickListener(null);
		} else {
			title.setText(newsData.newsTitle);
			time.setText(newsData.getFormatTime());
			convertView.setOnClickListener(new NewsItemClickListener(this, newsData));
		}
		return convertView;
	}
}
