/*
 * Base for pull-to-refresh note lists that start loading only when the page has been created and
 * is also visible. onCreateView builds the list once and keeps it, and setUserVisibleHint tracks
 * visibility; both call lazyLoad, so the first load runs on whichever comes last. Subclasses
 * supply the adapter and the loading, and report through onDataLoaded, which picks a toast from
 * the flags and then resets flags and spinners.
 */
package com.ixrelio.www.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.PreferencesHelper;

@SuppressLint("InflateParams")
public abstract class NotesFragment extends BasiceFragment {

    /**
     * Both flags are read by onDataLoaded to choose the toast and are cleared by finishLoading.
     */
    protected boolean hasMore = false;
    protected boolean refreshing = false;
    protected View rootView;
    protected PullToRefreshListView pullListView;
    protected ListView refreshableListView;
    protected TextView emptyView;
    protected String userId;
    protected boolean viewCreated = false;
    protected boolean visibleToUser = false;
    protected boolean loadStarted = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            userId = PreferencesHelper.getInstance().getUserCode(getActivity());
            rootView = inflater.inflate(R.layout.fragment_pull_notes, null);
            pullListView = (PullToRefreshListView) rootView
                    .findViewById(R.id.listView);
            // Mode.BOTH enables both the pull-down and the pull-up gesture.
            pullListView.setMode(Mode.BOTH);
            emptyView = (TextView) rootView.findViewById(R.id.empty_view);
            getBasicActivity().initPullView(pullListView);
            refreshableListView = pullListView.getRefreshableView();
            refreshableListView.setEmptyView(emptyView);
            pullListView.setOnRefreshListener(new NotesRefreshListener(this));
            initAdapter();
        }
        // Set on every call, even when the cached root is reused.
        viewCreated = true;
        lazyLoad();
        return rootView;
    }

    protected void onDataLoaded(int count) {
        // Example: with refreshing true and count 5 the refresh-success toast shows; with hasMore
        // true and count 0 the end-of-list toast shows; with neither flag and count 0 the
        // nothing-found toast shows.
        if (refreshing && count != 0)
            showToast("刷新成功");
        if (refreshing && count == 0)
            showToast("什么都没有找到");
        if (hasMore && count == 0)
            showToast("已经到最后，没有更多了");
        if (hasMore && count > 0)
            showToast("加载成功");
        if (!hasMore && !refreshing && count == 0)
            showToast("什么都没有找到");
        finishLoading();
    }

    public abstract void initAdapter();

    protected abstract void refreshData();

    protected abstract void onPageScrolled(int firstVisibleItem, int
            visibleItemCount);

    /**
     * Hides the progress view that lazyLoad showed and stops the pull indicator.
     */
    protected void finishLoading() {
        getBasicActivity().dismissProgressView();
        pullListView.onRefreshComplete();
        refreshing = false;
        hasMore = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can arrive before onCreateView, which is why lazyLoad also checks viewCreated.
        visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    // Loads once, after the view exists and the page is visible.
    protected void lazyLoad() {
        if (viewCreated && visibleToUser && !loadStarted) {
            // Set before loadData so a later visibility change cannot start a second first load.
            loadStarted = true;
            getBasicActivity().showProgressView();
            loadData();
        }
    }

    protected abstract void onInvisible();

    protected abstract void loadData();

}
