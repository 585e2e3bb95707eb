/*
 * Handles a tap on a top banner page by opening either a share web page or a news page, launched
 * from the pager container's context.
 */
package com.ixrelio.www.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ixrelio.contentobj.MainDataInfo;
import com.ixrelio.www.activity.NewsActivity;
import com.ixrelio.www.model.HtmlShareWindowParams;
import com.ixrelio.www.utils.GsonHolder;
import com.ixrelio.www.webkit.HtmlShareActivity;

class TopAdvertisingClickListener implements View.OnClickListener {

	final MainDataInfo.TopAdvertisingInfo info;
	final LoopViewPagerAdapter adapter;
	final ViewGroup container;

	TopAdvertisingClickListener(LoopViewPagerAdapter adapter, MainDataInfo.TopAdvertisingInfo info, ViewGroup container) {
		this.adapter = adapter;
		this.info = info;
		this.container = container;
	}

	@Override
	public void onClick(View v) {
		// When collection is supported, shareParams holds JSON, which Gson parses into
		// HtmlShareWindowParams for the share activity.
		if (info.isSupportCollect) {
			HtmlShareWindowParams shareWindowParams = GsonHolder.getGson().fromJson(info.shareParams,
					HtmlShareWindowParams.class);
			Intent intent = new Intent(container.getContext(), HtmlShareActivity.class);
			intent.putExtra("params", shareWindowParams);
			container.getContext().startActivity(intent);
		} else {
			// Otherwise the news page receives the ad's URL, title, logo URL and summary as
			// separate extras.
			Intent intent = new Intent(container.getContext(), NewsActivity.class);
			intent.putExtra("URL", info.adUrl);
			intent.putExtra("TITLE", info.adTitle);
			intent.putExtra("logoUrl", info.adLogoUrl);
			intent.putExtra("summary", info.adSummary);
			container.getContext().startActivity(intent);
		}
	}
}
