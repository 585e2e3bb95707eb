/*
 * Base for list screens that page their data with pull-to-refresh in both directions. onCreateView
 * inflates a fresh layout, binds the shared widgets, loads the rank area according to the
 * subclass's showRank answer, and registers the fragment itself as the refresh listener.
 * Subclasses supply showRank and loadPage, and must implement the pull-down and pull-up callbacks
 * that the interface requires. loadFirstPage marks a reload and asks for page 1.
 */
package com.ixrelio.www.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.RankUtils;

/**
 * 组类频道的基类.
 * 
 * 
 * @param <T>
 *            该群组下的条目类型
 */
public abstract class StoneGroupFragment<T> extends BasiceFragment implements PullToRefreshBase.OnRefreshListener2 {
	protected View rootView; // 根视图
	protected TextView titleText;// 头部标题
	protected RelativeLayout topLayout;// 顶部布局
	protected EditText searchEdit;// 搜索框
	protected PullToRefreshListView pullList;
	protected ListView listView;
	protected View rankView;
	protected boolean refreshing;
	
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A new view is inflated on every call, so all protected view fields point at the newest
		// layout.
		rootView = inflater.inflate(R.layout.fragment_group, null);

		bindViews();
		initListeners();

		
		
		return rootView;
	}

	/**
	 * 独立的绑定视图方法
	 * 
	 * void
	 */
	protected void bindViews() {
		pullList = (PullToRefreshListView) rootView
				.findViewById(R.id.main_stone);
		listView = pullList.getRefreshableView();
		// BOTH enables pulling from the top and the bottom, each routed to this fragment's
		// OnRefreshListener2 callbacks.
		pullList.setMode(PullToRefreshBase.Mode.BOTH);
		

		searchEdit = (EditText) rootView.findViewById(R.id.search_edit);// 搜索框
		titleText = (TextView) rootView.findViewById(R.id.main_stone_filter_category_name);
		topLayout = (RelativeLayout) rootView.findViewById(R.id.stone_search_re);
		rankView = rootView.findViewById(R.id.stone_rank);
		// Called last because it needs rankView assigned and an attached activity for its
		// application context.
		initRank();
	}

	private void initRank() {
		RankUtils.loadRank(getActivity().getApplicationContext(), rankView, showRank(), new StoneGroupResponseListener(this));
	}

	
	
	/**
	 * 初始化所有控件监听
	 */
	protected void initListeners() {
		pullList.setOnRefreshListener(this);
	}
	
	protected void loadFirstPage() {
		refreshing = true;
		// Sets refreshing before the request so loadPage can tell a first-page reload from paging;
		// nothing here clears it again.
		loadPage(1, 10);
	}
	
	/**
	 * 是否显示排行列表.
	 * @return
	 */
	protected abstract boolean showRank();
	
	/**
	 * 加载数据
	 */
	protected abstract void loadPage(final int pageIndex, int pageSize);
	
}
