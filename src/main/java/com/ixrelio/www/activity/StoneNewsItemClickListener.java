/*
 * Opens the tapped news item's page in the news viewer, passing its URL and title as extras.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.www.model.News;

class StoneNewsItemClickListener
        implements AdapterView.OnItemClickListener {

    final StoneNewsActivity activity;

    StoneNewsItemClickListener(StoneNewsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // Position minus one is the list index, so position 1 maps to the first news item.
        String url = ((News) activity.newsList.get(position - 1)).url;

        String title = ((News) activity.newsList.get(position - 1)).title;

        Intent intent = new Intent(activity, com.ixrelio.www.activity.NewsActivity.class);

        intent.putExtra("URL", url);

        intent.putExtra("TITLE", title);

        activity.startActivity(intent);
    }
}
