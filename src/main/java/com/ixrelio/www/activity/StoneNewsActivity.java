/*
 * Shows a pull-to-refresh list of news items backed by newsList, which NewsAdapter renders.
 * onCreate wires the list and its listeners, then requests the first page. Every request goes
 * through requestNews, which shows the progress view and hands a StoneNewsApiCallback to
 * ServerApi. onNewsLoaded later dismisses the progress view, shows toasts, and makes the adapter
 * and pull view redraw. Pull-down and pull-up both work because the mode is BOTH, and
 * StoneNewsRefreshListener routes them to refresh or loadMore.
 */
package com.ixrelio.www.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.NewsAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.News;

import java.util.ArrayList;

public class StoneNewsActivity extends BasicActivity
{
    
    // 最初的数据
    ArrayList<News> newsList = new ArrayList<News>();
    
    PullToRefreshListView refreshListView; // 下拉刷新listView
    
    private ListView listView; // 主listView
    
    private NewsAdapter newsAdapter;
    
    boolean showRefreshToast = true;// 是否显示刷新成功，提示toast
    
    boolean isLoadingMore = false;// 是否是加载更多        
    
    StoneNewsHandler newsLoader;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stonenews);
        
        newsLoader = new StoneNewsHandler(this);
        initListView();
        initListeners();
        
        requestNews(ServerApi.defaultStartIndex, ServerApi.pageSize);
    }
    
    /**
     * Called when a request finishes, with the number of items it added. With isLoadingMore set, a
     * count of 0 gives the no-more toast and any other count is reported in a toast.
     * onRefreshComplete is needed to hide the pull header or footer again.
     */
    public void onNewsLoaded(int incrementCount)
    {
        dismissProgressView();
        
        if (showRefreshToast)
        {
            toast("刷新成功！");
        }
        
        if (isLoadingMore && incrementCount != 0)
        {
            toast("加载了" + incrementCount + "条新闻！");
        }
        
        if (isLoadingMore && incrementCount == 0)
        {
            toast("没有更多了!");
        }
        
        newsAdapter.notifyDataSetChanged();
        refreshListView.onRefreshComplete();
    }
        
    private void requestNews(int startIndex, int endIndex)
    {
        showProgressView();
        
        ServerApi.getInstance().getNews(startIndex, endIndex, new StoneNewsApiCallback(this, this));
    }
    
    protected void toastInBackground(String msg)
    {
        // Hands the message to a new StoneNewsParseThread and starts it, so the caller does not
        // wait on it.
        Thread thread = new StoneNewsParseThread(this, msg);
        thread.start();
    }
    
    private void initListView()
    {
        refreshListView = (PullToRefreshListView)findViewById(R.id.refresh_list);
        refreshListView.setMode(Mode.BOTH);
        listView = refreshListView.getRefreshableView();
        newsAdapter = new NewsAdapter(this, newsList);
        listView.setAdapter(newsAdapter);
    }
    
    private void initListeners()
    {
        findViewById(R.id.back).setOnClickListener(new StoneNewsBackClickListener(this));
        
        // 刷新与加载更多
        listView.setOnItemClickListener(new StoneNewsItemClickListener(this));
        refreshListView.setOnRefreshListener(new StoneNewsRefreshListener(this));
        
        // 初始化下拉界面
        initPullView(refreshListView);
        
    }
        
    protected void loadMore()
    {
        // Asks for the 20 rows after what is already loaded: with 40 items the range is 41 to 60.
        int startIndex = newsList.size() + 1;
        int endIndex = newsList.size() + 20;
        requestNews(startIndex, endIndex);
    }
    
    /**
     * Re-requests from 0 up to the current size so a refresh keeps the same number of rows; with
     * an empty list the first page is requested as on the initial load.
     */
    protected void refresh()
    {
        if (newsList.isEmpty())
        {
            requestNews(ServerApi.defaultStartIndex, ServerApi.pageSize);
            return;
        }
        int startIndex = 0;
        int endIndex = newsList.size();
        requestNews(startIndex, endIndex);
    }
    
}
