/*
 * Click handler for the home headline ticker that opens NewsActivity with the URL and title of one
 * entry of the index list.
 */
package com.ixrelio.www.adapter;

import android.content.Intent;
import android.view.View;

import com.ixrelio.contentobj.MainDataInfo.NewsDataInfo;
import com.ixrelio.www.activity.NewsActivity;

import java.util.List;

class IndexInfoClickListener implements View.OnClickListener {
	final MainHomeAdapter owner;
	final List<NewsDataInfo> indexInfos;

	IndexInfoClickListener(MainHomeAdapter owner, List<NewsDataInfo> indexList) {
		this.owner = owner;
		this.indexInfos = indexList;
	}

	@Override
	public void onClick(View v) {
		// The entry is the index view's getCount() minus one, with -1 wrapped to the last entry:
		// with three entries, a count of 0 opens entry 2 and a count of 2 opens entry 1.
		int currentIndex = owner.indexView.getCount();
		currentIndex--;
		if (currentIndex == -1) {
			currentIndex = indexInfos.size() - 1;
		}
		NewsDataInfo info = indexInfos.get(currentIndex);
		Intent intent = new Intent(owner.context, NewsActivity.class);
		intent.putExtra("URL", info.webUrl);
		intent.putExtra("TITLE", info.newsTitle);
		owner.context.startActivity(intent);
	}
}
