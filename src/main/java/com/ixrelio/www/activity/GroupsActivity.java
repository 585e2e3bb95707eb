/*
 * Lists the user's chat groups. The list starts from the local HxGroupHeader table, and a server
 * fetch through GroupsResponseListener and ContactUtils.fetchGroups runs on create.
 * Pull-to-refresh is handled by GroupsRefreshListener. A GroupsSyncListener registered with
 * HXSDKHelper follows group sync, and a "syncing" view stays visible until the SDK reports that
 * groups are synced with the server. Each onResume reloads the local groups into the adapter. The
 * static instance field points at the live activity between onCreate and onDestroy, and onDestroy
 * also unregisters the sync listener.
 */
package com.ixrelio.www.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.easemob.applib.controller.HXSDKHelper;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.contentobj.HxGroupHeader;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.GroupSearchAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ContactUtils;

import java.util.List;

/**
 * 一个展示所有群的activity
 * 
 */
public class GroupsActivity extends BasicActivity {
	/**
	 * Set in onCreate and cleared in onDestroy, so code elsewhere can reach the live screen. It is
	 * null whenever no instance exists.
	 */
	public static GroupsActivity instance = null;
	private ListView groupListView;
	View syncingView;
	PullToRefreshListView pullToRefreshList;
	protected List<HxGroupHeader> groups;
	GroupSearchAdapter groupAdapter;
	InputMethodManager inputMethodManager;
	Handler handler = new Handler();

	private GroupsSyncListener syncListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grouplist);
		instance = this;
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		groups = HxGroupHeader.getAllGroups();
		
		pullToRefreshList = (PullToRefreshListView) findViewById(R.id.list);
		groupListView = pullToRefreshList.getRefreshableView();
		// Only pull-from-start (refresh) is enabled, and the labels set next apply only to that
		// header.
		pullToRefreshList.setMode(Mode.PULL_FROM_START);
		
		ILoadingLayout proxy = pullToRefreshList.getLoadingLayoutProxy(true, false);
        proxy.setPullLabel("下拉刷新");
        proxy.setRefreshingLabel("正在刷新...");
        proxy.setReleaseLabel("放开手立即刷新");
        pullToRefreshList.setOnRefreshListener(new GroupsRefreshListener(this));
        
		 groupAdapter = new GroupSearchAdapter(GroupsActivity.this,groups);
        
		groupListView.setAdapter(groupAdapter);
		groupListView.setOnItemClickListener(new GroupsItemClickListener(this));
		

		// Touches on the list go to a listener named for hiding the soft keyboard, which receives
		// this activity.
		groupListView.setOnTouchListener(new GroupListHideKeyboardTouchListener(this));


		syncingView = findViewById(R.id.view_syncing);
		syncListener = new GroupsSyncListener(this);
		HXSDKHelper.getInstance().addSyncGroupListener(syncListener);
		// The syncing view reflects the sync state at creation time. Later changes are delivered
		// to syncListener.
		if(!HXSDKHelper.getInstance().isGroupsSyncedWithServer()){
			syncingView.setVisibility(View.VISIBLE);
		}else{
			syncingView.setVisibility(View.GONE);
		}
		loadGroups();
		ContactUtils.fetchGroups();
		
		
		
		findViewById(R.id.back).setOnClickListener(new CloseGroupsClickListener(this));
		

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	

	
	@Override
	public void onResume() {
		super.onResume();
		// A fresh list is read from the local table each time the screen resumes and handed to the
		// adapter, so changes made elsewhere show up.
		groups=HxGroupHeader.getAllGroups();
		groupAdapter.notifyDataSetChanged(groups);
	}

	@Override
	protected void onDestroy() {
		// Unregistering before super.onDestroy stops the SDK from calling back into a destroyed
		// activity. Nulling the field keeps this from running twice.
		if(syncListener != null){
			HXSDKHelper.getInstance().removeSyncGroupListener(syncListener);
			syncListener = null;
		}
		
		super.onDestroy();
		instance = null;
	}

	/***
	 * 加载群组
	 */
	public void loadGroups() {
	
		// Results are delivered asynchronously to GroupsResponseListener, which is bound to this
		// activity.
		ServerApi.getInstance().getAllChatGroups(new GroupsResponseListener(this));
	}

	

}
