package com.ixrelio.www.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.model.News;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.TimeFormatUtil;
import com.ixrelio.www.utils.ViewFinder;

import java.util.List;

/**
 * Rows of the stone news list: picture, title, summary, author and date. The list is the
 * screen's own, so its changes show after notifyDataSetChanged.
 */
public class NewsAdapter extends ArrayAdapterBase<News> {

    public NewsAdapter(Context context, List<News> newsList) {
        super(context, newsList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_stone_news, parent, false);
        }
        News news = getItem(position);
        ImageView image = ViewFinder.findCachedView(convertView, R.id.iv_news);
        ImageLoader.with(context).setUrl(news.imgPath).placeholder(R.drawable.stone_image_default).into(image);
        ((TextView) ViewFinder.findCachedView(convertView, R.id.tv_news_title)).setText(news.title);
        ((TextView) ViewFinder.findCachedView(convertView, R.id.tv_news_summary)).setText(news.summary);
        ((TextView) ViewFinder.findCachedView(convertView, R.id.tv_news_author)).setText(news.author);
        ((TextView) ViewFinder.findCachedView(convertView, R.id.tv_news_time)).setText(TimeFormatUtil.formatRelativeTime(news.newTime));
        return convertView;
    }
}
