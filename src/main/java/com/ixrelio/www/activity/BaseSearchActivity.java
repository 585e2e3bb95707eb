/*
 * Runs a shared search screen: a text box, a search button and a list that loads more when pulled
 * up, with the list adapter supplied by the subclass through createAdapter. In onCreate, initViews
 * looks up the views, wires helper listener objects that receive this activity, and attaches the
 * adapter. doSearch reads the trimmed keyword and gives it to the adapter. If the keyword is empty
 * it shows the subclass tip and stops. Otherwise it calls the subclass hook setHintResources with
 * the default start index and page size, empties items and shows the progress view. onPageLoaded
 * then decides whether pulling up stays enabled and hides the progress view.
 */
package com.ixrelio.www.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;

import java.util.ArrayList;

public abstract class BaseSearchActivity<T> extends BasicActivity implements OnItemClickListener {
    protected com.ixrelio.www.adapter.KeywordAdapter<T> adapter;
    protected ListView listView;
    protected EditText searchInput;
    protected TextView searchButton;
    protected PullToRefreshListView refreshList;
    protected String keyword;
    /**
     * Shared result list, emptied by doSearch on every search with a non-empty keyword.
     */
    protected ArrayList<T> items = new ArrayList<T>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_search);
        initViews();
    }

    private void initViews() {
        searchInput = (EditText) findViewById(R.id.searchInput);
        searchButton = (TextView) findViewById(R.id.searchButton);
        refreshList = (PullToRefreshListView) findViewById(R.id.refreshList);
        refreshList.setMode(Mode.PULL_FROM_END);
        listView = refreshList.getRefreshableView();
        ILoadingLayout footer = refreshList.getLoadingLayoutProxy(true, false);
        footer.setPullLabel("上拉加载");
        footer.setRefreshingLabel("正在加载...");
        footer.setReleaseLabel("放开手立即加载");
        // The list starts with pulling disabled, so nothing can be pulled before the first page
        // arrives; onPageLoaded turns pulling back on.
        refreshList.setMode(Mode.DISABLED);
        refreshList.setOnRefreshListener(new SearchPullToRefreshListener(this));
        listView.setOnItemClickListener(this);
        searchButton.setOnClickListener(new SearchActionClickListener(this));
        View clearButton = findViewById(R.id.clearSearch);
        clearButton.setOnClickListener(new ClearSearchClickListener(this));
        searchInput.addTextChangedListener(new SearchClearVisibilityWatcher(this, clearButton));
        findViewById(R.id.actionsLayout).setOnClickListener(new FinishClickListener(this));
        adapter = createAdapter();
        listView.setAdapter(adapter);
    }

    /**
     * For example, a count of 20 re-enables pulling from the end and a count of 7 disables it;
     * both end any running refresh and hide the progress view.
     */
    protected void onPageLoaded(int count) {
        // fewer than 20 results means there is nothing more to pull up
        if (count < 20) {
            refreshList.setMode(Mode.DISABLED);
        } else {
            refreshList.setMode(Mode.PULL_FROM_END);
        }
        refreshList.onRefreshComplete();
        dismissProgressView();
    }

    protected void doSearch() {
        keyword = searchInput.getText().toString().trim();
        // The adapter gets the keyword before the empty check, so an empty search also clears the
        // adapter's keyword.
        adapter.setKeyword(keyword);
        if (TextUtils.isEmpty(keyword)) {
            toast(getEmptyKeywordTip());
            return;
        }
        setHintResources(ServerApi.defaultStartIndex, ServerApi.pageSize);
        // Clearing and notifying before the progress view appears empties the visible list at
        // once, so a new search replaces earlier results instead of adding to them.
        items.clear();
        adapter.notifyDataSetChanged();
        showProgressView();
    }

    protected void setTitleAndHint(String title, String hint) {
        ((TextView) findViewById(R.id.title)).setText(title);
        searchInput.setHint(hint);
    }

    protected abstract void setHintResources(int resId, int pageSize);

    /**
     * Taps do nothing here; subclasses override this to react to a chosen row.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    protected abstract String getEmptyKeywordTip();

    protected abstract com.ixrelio.www.adapter.KeywordAdapter<T> createAdapter();
}
