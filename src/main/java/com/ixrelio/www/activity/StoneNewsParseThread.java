package com.ixrelio.www.activity;

import com.ixrelio.www.model.News;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses one page of the news list into its own list, which the screen's list takes on the UI
 * thread, and posts the row count back to the news handler, or -1 when the page can't be had.
 */
class StoneNewsParseThread
        extends Thread {

    final StoneNewsActivity activity;

    final String json;

    final ArrayList<News> newsList = new ArrayList<News>();

    boolean replace;

    StoneNewsParseThread(StoneNewsActivity activity, String json) {

        this.activity = activity;

        this.json = json;
    }

    @Override
    public void run() {

        try {
            long start = System.currentTimeMillis();

            JSONObject resp = new JSONObject(json);

            // Result false sends MSG_CODE to the error path, and the list stays as it was; like a
            // reply that can't be read, it sends -1 so the handler ends the load.
            if (resp.getBoolean("Result")) {

                // A pull-down refresh replaces the list; a load-more appends to it.
                replace = activity.showRefreshToast;

                JSONObject data = resp.getJSONObject("Data");

                JSONArray array = data.getJSONArray("Value");

                int COUNTS = array.length();

                for (int i = 0; i < COUNTS; i++) {

                    JSONObject news = array.getJSONObject(i);

                    // Every field is required, so one missing key throws and the whole page is
                    // dropped, including any rows already added.
                    String id = news.getString("NEWS_ID");

                    String title = news.getString("NEWS_TITLE");

                    String website = news.getString("WEBSITE_URL");

                    String addDate = news.getString("NEWS_ADDDATE");

                    String summary = news.getString("NEWS_SUMMARY");

                    String imgPath = news.getString("NEWS_IMGPATH");

                    String author = news.getString("NEWS_AUTHOR");

                    newsList.add(new News(id, title, website, addDate, summary, imgPath, author));
                }

                // The refresh animation is kept for at least 1500 ms in total; for example, 400 ms
                // spent parsing leaves 1100 ms to wait, and a negative wait is clamped to 0.
                long waiting = 1500L - (System.currentTimeMillis() - start);

                if (waiting < 0L) {
                    waiting = 0L;
                }

                // 延迟发送显示刷新数据消息
                activity.newsLoader.postDelayed(new StoneNewsDelayRunnable(this, COUNTS), waiting);

            } else {

                activity.onErrorResult(resp.getString("MSG_CODE"));

                activity.newsLoader.sendEmptyMessage(-1);
            }

        } catch (JSONException e) {
            e.printStackTrace();

            activity.newsLoader.sendEmptyMessage(-1);
        }
    }
}
