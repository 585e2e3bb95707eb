/*
 * Click handler for a news row that starts NewsActivity with the item's webUrl under "URL" and its
 * newsTitle under "TITLE", using the NewsListAdapter's context.
 */
package com.ixrelio.www.adapter;

import android.content.Intent;
import android.view.View;

import com.ixrelio.contentobj.MainDataInfo.NewsDataInfo;
import com.ixrelio.www.activity.NewsActivity;

class NewsItemClickListener implements View.OnClickListener {
	final NewsListAdapter owner;
	final NewsDataInfo info;

	NewsItemClickListener(NewsListAdapter owner, NewsDataInfo info) {
		this.owner = owner;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, NewsActivity.class);
		intent.putExtra("URL", info.webUrl);
		intent.putExtra("TITLE", info.newsTitle);
		owner.context.startActivity(intent);
	}
}
