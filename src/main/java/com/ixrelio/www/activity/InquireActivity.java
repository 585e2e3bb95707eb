package com.ixrelio.www.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.InquiryAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.InquryBean;
import com.ixrelio.www.utils.InquiryHelper;

import java.util.ArrayList;

/**
 * The list of inquiries, 20 a page: pull down reloads, pull up loads the next page; a row opens
 * the inquiry for editing and the add button opens an empty one.
 */
public class InquireActivity extends BasicActivity {

	PullToRefreshListView pullListView;
	InquiryAdapter adapter;
	View emptyView;
	ArrayList<InquryBean> inquiries = new ArrayList<InquryBean>();
	boolean isRefreshing;
	boolean isLoadingMore;
	/** Index in inquiries of the row opened for editing. */
	int selectedPosition = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inquire);
		pullListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_listview);
		emptyView = findViewById(R.id.empty);
		pullListView.setMode(Mode.BOTH);
		initPullView(pullListView);
		ListView listView = pullListView.getRefreshableView();
		adapter = new InquiryAdapter(this, inquiries);
		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);
		// List positions count the header rows of the pull list, so the click listener takes them
		// off.
		listView.setOnItemClickListener(new InquireItemClickListener(this, listView.getHeaderViewsCount()));
		pullListView.setOnRefreshListener(new InquirePullRefreshListener(this));
		findViewById(R.id.btn_back).setOnClickListener(new InquireBackClickListener(this));
		findViewById(R.id.iv_add).setOnClickListener(new InquireCreateClickListener(this));

		showProgressView();
		loadRange(ServerApi.defaultStartIndex, ServerApi.pageSize);
	}

	final void reloadInquiries() {
		isRefreshing = true;
		isLoadingMore = false;
		loadRange(ServerApi.defaultStartIndex, ServerApi.pageSize);
	}

	final void loadNextPage() {
		isLoadingMore = true;
		isRefreshing = false;
		loadRange(inquiries.size() + 1, inquiries.size() + ServerApi.pageSize);
	}

	private void loadRange(int start, int end) {
		InquiryHelper.loadInquiries(this, start, end, new InquireDataCallback(this));
	}

	/**
	 * The form answers 18 for a created inquiry (added on top), 20 for an edited one and 24 for a
	 * deleted one (both at the opened row).
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != 1 || data == null) {
			return;
		}
		InquryBean inquiry = data.getParcelableExtra("INQURY_BEAN");
		if (resultCode == 18 && inquiry != null) {
			inquiries.add(0, inquiry);
		} else if (resultCode == 20 && inquiry != null && selectedPosition >= 0 && selectedPosition < inquiries.size()) {
			inquiries.set(selectedPosition, inquiry);
		} else if (resultCode == 24 && selectedPosition >= 0 && selectedPosition < inquiries.size()) {
			inquiries.remove(selectedPosition);
		}
		adapter.notifyDataSetChanged();
	}
}
