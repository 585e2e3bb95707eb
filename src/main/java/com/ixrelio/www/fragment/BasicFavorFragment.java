/*
 * Base class for lazily loaded, paged favourite lists in a swipe-to-refresh RecyclerView;
 * subclasses supply the layout manager, the adapter, the list type and what to do when hidden. The
 * first request fires only once the view exists and the user can see the page, which is why
 * loadIfNeeded is called both from onCreateView and from setUserVisibleHint. Pull-down requests
 * the first page, pull-up requests the next range computed from favorList, and FavorHelper reports
 * back through a callback that ends in onDataLoaded. The flags below choose which toast to show,
 * and finishLoading resets them all.
 */
package com.ixrelio.www.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.preference.stoneview.BaseSwipeToLoadLayout;
import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.FavorBean;
import com.ixrelio.www.utils.FavorHelper;

import java.util.ArrayList;

public abstract class BasicFavorFragment extends BasiceFragment {
	BaseSwipeToLoadLayout swipeLayout;
	RecyclerView recyclerView;
	RecyclerView.LayoutManager layoutManager;
	RecyclerView.Adapter adapter;
	ArrayList<FavorBean> favorList = new ArrayList<FavorBean>();

	/** 正在加载更多 */
	boolean refreshing;
	/** 前台请求刷新 */
	boolean refreshRequested;

	/** 已经创建了视图 */
	boolean viewCreated = false;
	/** 用户将view显示在手机屏幕前 */
	boolean userVisible = false;

	/** 已经开始加载数据 */
	boolean loadStarted = false;
	/** 首次加载 */
	boolean firstLoad = true;
	/** 不显示加载结果提示 */
	boolean suppressMessages = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_favor, null);
		swipeLayout = (BaseSwipeToLoadLayout) rootView
				.findViewById(R.id.swipe_layout);
		swipeLayout.setOnRefreshListener(new BasicFavorRefreshListener(this));
		swipeLayout.setOnLoadMoreListener(new BasicFavorLoadMoreListener(this));

		recyclerView = (RecyclerView) rootView
				.findViewById(R.id.recycler_view);
		recyclerView.setHasFixedSize(true);

		layoutManager = createLayoutManager();
		recyclerView.setLayoutManager(layoutManager);

		recyclerView.setItemAnimator(new DefaultItemAnimator());

		adapter = createAdapter();
		recyclerView.setAdapter(adapter);
		// Set before loadIfNeeded so that a page that became visible before its view existed
		// starts loading now.
		viewCreated = true;
		loadIfNeeded();
		return rootView;
	}

	public abstract RecyclerView.LayoutManager createLayoutManager();

	public abstract RecyclerView.Adapter createAdapter();

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		userVisible = isVisibleToUser;
		if (isVisibleToUser) {
			onVisible();
		} else {
			onInvisible();
		}
	}

	/**
	 * 界面可见时的行为。
	 */
	protected void onVisible() {
		loadIfNeeded();
	}

	/**
	 * 界面不可见的时候。
	 */
	protected abstract void onInvisible();

	/**
	 * 界面可见，并且尚未开始请求列表数据
	 */
	protected void loadIfNeeded() {
		// loadStarted is never cleared in this class, so this automatic load runs at most once per
		// instance unless a subclass resets it.
		if (viewCreated && userVisible && !loadStarted) {
			loadStarted = true;
			getBasicActivity().showProgressView();
			requestFirstPage();
		}
	}

	public void requestFirstPage()
	{
		refreshRequested = true;
		// pageSize is passed as the end of the range.
		requestRange(ServerApi.defaultStartIndex, ServerApi.pageSize);
	}

	public void loadMore()
	{
		refreshing = true;
		int start;
		int end;
		// 列表不足整页时从下一整页开始请求
		if (favorList.size() % 20 != 0) {
			// A partial last page jumps to the next multiple of 20: a size of 25 gives start (1 +
			// 1) * 20 + 1 = 41 and end 60, and a full list of 40 also gives 41 to 60.
			start = (favorList.size() / 20 + 1)
					* 20 + 1;
			end = start + 19;
		} else {
			start = favorList.size() + 1;
			end = favorList.size() + 20;
		}
		requestRange(start, end);
	}

	/**
	 * 请求数据的方法，需要子类提供请求类型
	 */
	public void requestRange(int start, int end)
	{
		String type = getType();
		FavorHelper.loadFavorList(type, start, end, new BasicFavorDataCallback(this));
	}

	public abstract String getType();

	/**
	 * 数据请求成功后的回调方法。
	 *
	 * @param favorNumber
	 *            本次数据中有多少条数据
	 */
	protected void onDataLoaded(int favorNumber) {
		if (!suppressMessages) {
			// The first completed load always reports either nothing found or loaded, whichever
			// direction started it.
			if (firstLoad) {
				firstLoad = false;
				if (favorNumber == 0) {
					showToast("什么都没有找到");
				} else {
					showToast("加载成功");
				}
			} else {
				if (refreshRequested && favorNumber != 0) {
					showToast("刷新成功");
				}
				if (refreshRequested && favorNumber == 0) {
					showToast("什么都没有找到");
				}
			}

			// These branches do not depend on the first-load branch above, so a pull-up that is
			// also the first load can show two toasts.
			if (refreshing && favorNumber == 0) {
				showToast("已经到最后，没有更多了");
			}
			if (refreshing && favorNumber > 0) {
				showToast("加载成功");
			}

			// Covers a load that was neither a refresh nor a load-more, such as a direct
			// requestRange call.
			if (!refreshing && !refreshRequested && favorNumber == 0) {
				showToast("什么都没有找到");
			}
		}
		finishLoading();
	}

	/**
	 * Stops both swipe indicators whichever direction started the load, and makes suppressMessages
	 * apply to a single load only.
	 */
	protected void finishLoading() {
		getBasicActivity().dismissProgressView();
		swipeLayout.setRefreshing(false);
		swipeLayout.setLoadingMore(false);
		refreshRequested = false;
		refreshing = false;
		suppressMessages = false;
	}
}
