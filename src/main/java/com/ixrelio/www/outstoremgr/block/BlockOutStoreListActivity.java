/*
 * Lists block outbound records in a pull-to-refresh list. The list can be filtered by store,
 * contact and date range, chosen in a side drawer or by a store-name search. onCreate loads stores
 * from the local database, shows cached rows, then requests rows 1 to 20. Every query goes through
 * requestPage and carries storeCode, contactCode, startTime and endTime, which applyFilter and the
 * search pick rebuild. Pull-down asks for the first page again, while pull-up asks for the twenty
 * rows after those held; loadingMore marks which one is pending. Tapping a row opens its detail,
 * and a broadcast receiver stays registered from the first onResume until onDestroy.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.preference.stoneview.ProgressWheel;
import com.ixrelio.contentobj.StoneBlockOutStoreMainList;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.MaterialNameAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.AsyncLoader;
import com.ixrelio.www.utils.CacheUtils;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.InputFieldHelper;
import com.ixrelio.www.api.AppSettings;

import java.util.ArrayList;
import java.util.Date;

/**
 * 荒料出库单列表
 */

public class BlockOutStoreListActivity extends BasicActivity {

	AutoCompleteTextView searchInput;
	private TextView contactNameView;
	TextView storeNameView;
	private TextView startDateView;
	private TextView endDateView;
	/**
	 * Rows behind the list. openDetail indexes into it, onPullUpLoadMore uses its size as the next
	 * offset, and saveCache writes it to the cache.
	 */
	ArrayList<StoneBlockOutStoreMainList> blockOutStoreList = new ArrayList<>();
	/**
	 * Store names in the same order as storehouses, so one index serves both lists.
	 */
	ArrayList<String> storeNames = new ArrayList<>();
	BlockOutStoreListAdapter<StoneBlockOutStoreMainList> adapter;
	/**
	 * Index of the chosen store in storehouses and storeNames. applyFilter reads it only when the
	 * store name text is non-empty.
	 */
	int selectedStoreIndex = 0;
	PullToRefreshListView pullListView;
	private ListView listView;
	ArrayList<StoneStorehouse> storehouses;
	private View emptyView;

	private final int firstPageIndex = 1;
	private final int pageSizeLimit = 2;

	/**
	 * These filter values go out with every request and are empty strings when unset. Editing a
	 * drawer field does not change them; applyFilter or a search pick must run first.
	 */
	String storeCode = "";
	private String contactCode = "";
	private String startTime = "";
	private String endTime = "";
	private BlockOutStoreListUpdateReceiver changeReceiver;
	boolean loadingMore;
	private ImageView clearButton;
	/**
	 * Set from the contact picker result. applyFilter reads its parent code whenever the contact
	 * text is non-empty.
	 */
	private StoneNewContact selectedContact;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blocks_outstore_list);
		AppSettings.getInstance().showGuide(this, "app_setting_share_path", "outstore_list_guide", false,
				new int[] { R.drawable.outstore_guide_block_list });
		initTitleBar();
		// Stores load before initListView, so storeNames is already filled when the suggestion
		// adapter is built.
		loadStorehouses(0);
		// Must run before initListView and initClickListeners, which use listView, emptyView,
		// searchInput and the drawer views assigned here.
		initViews();
		initListView();
		initClickListeners();
		ProgressWheel progressWheel = (ProgressWheel) findViewById(R.id.pw_loading);
		progressWheel.setVisibility(View.VISIBLE);
		progressWheel.setMultipleColors(false);
		progressWheel.spin();
		// Rows saved by saveCache are handed to the callback before the network request for rows 1
		// to 20 is sent.
		CacheUtils.loadAll(StoneBlockOutStoreMainList.class, new OutStoreListDataCallback(this));
		requestPage(1, 20);
	}

	/**
	 * Asks for the rows startIndex to stopIndex, counted from 1, and the same handler serves first
	 * loads, filter runs and load-more. Whether rows are replaced or appended is decided later by
	 * loadingMore.
	 */
	final void requestPage(int startIndex, int stopIndex) {
		ServerApi.getInstance().getBlOutboundList(startIndex, stopIndex, storeCode, contactCode, startTime, endTime,
				new OutStoreListResponseHandler(this));
	}

	private void initListView() {
		adapter = new BlockOutStoreListAdapter<>(this);
		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);
		searchInput.setHint("请输入要匹配的仓库名");
		initSearchSuggest();
	}

	private void initSearchSuggest() {
		MaterialNameAdapter materialNameAdapter = new MaterialNameAdapter(this, storeNames, 10);
		// Suggestions drop down below the toolbar once one character is typed.
		searchInput.setDropDownAnchor(R.id.toolbar);
		searchInput.setThreshold(1);
		searchInput.setAdapter(materialNameAdapter);
		searchInput.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> l, View v, int position, long id) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
				// The picked suggestion's name is mapped back to its index in storehouses.
				selectedStoreIndex = storeNames.indexOf(l.getItemAtPosition(position));
				storeNameView.setText(storehouses.get(selectedStoreIndex).getStoreName());
				// Picking a store from search clears the contact and date fields and requests page
				// 1 for that store alone. It also resets startTime and endTime.
				contactNameView.setText("");
				startDateView.setText("");
				endDateView.setText("");
				storeCode = storehouses.get(selectedStoreIndex).getStoreCode();
				searchInput.setText("");
				contactCode = "";
				startTime = "";
				endTime = "";
				showProgressView();
				requestPage(1, 20);
			}
		});
	}

	private void initClickListeners() {
		findViewById(R.id.iv_left).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.tv_reset_filter).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearFilters();
			}
		});
		findViewById(R.id.iv_nav_menu).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mDrawerLayout.openDrawer(mDrawer);
			}
		});
		// 点击“筛选器”刷新
		findViewById(R.id.tv_do_filter).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				applyFilter();
			}
		});
		findViewById(R.id.ll_choose_store).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				showStorePicker();
			}
		});
		findViewById(R.id.ll_start_date).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				pickDate(1);
			}
		});
		findViewById(R.id.ll_end_date).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				pickDate(2);
			}
		});
		findViewById(R.id.ll_choose_contact).setOnClickListener(new BlockOutStoreListContactListener(this));
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// the list's first row is the pull-to-refresh header
				openDetail(i - 1);
			}
		});
		clearButton = (ImageView) findViewById(R.id.iv_clear_input);
		InputFieldHelper.getInstance().bindClearButton(searchInput, clearButton, true);
		findViewById(R.id.tv_right).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new order needs at least one store to exist.
				if (storeNames.size() == 0) {
					toast("(●･ˇ_ˇ･●)还木有创建仓库呢~~");
					return;
				}
				openCreateActivity();
			}
		});
	}

	protected void openCreateActivity() {
		startActivity(new Intent(this, BlockOutStoreActivity.class));
	}

	/**
	 * Only the drawer texts are cleared and nothing is reloaded. The filter codes keep their
	 * values until applyFilter rebuilds them from the now-empty fields.
	 */
	protected void clearFilters() {
		storeNameView.setText("");
		contactNameView.setText("");
		startDateView.setText("");
		endDateView.setText("");
	}

	protected void applyFilter() {
		// All four filter values are reset first, then filled from whichever drawer fields have
		// text, so a blanked field drops its filter.
		searchInput.setText("");
		storeCode = "";
		contactCode = "";
		startTime = "";
		endTime = "";
		if (!TextUtils.isEmpty(storeNameView.getText())) {
			storeCode = storehouses.get(selectedStoreIndex).getStoreCode();
		}
		if (!TextUtils.isEmpty(contactNameView.getText())) {
			contactCode = selectedContact.getContactParentCode();
		}
		// The request goes out when either date is blank, or when both are set and the end is not
		// before the start. Otherwise the drawer stays open and an error toast is shown.
		if (TextUtils.isEmpty(startDateView.getText()) || TextUtils.isEmpty(endDateView.getText())
				|| isDateRangeInvalid()) {
			if (!TextUtils.isEmpty(startDateView.getText())) {
				// Adding day-start and day-end times makes the range cover the whole of both
				// chosen days.
				startTime = startDateView.getText().toString() + " 00:00:00";
			}
			if (!TextUtils.isEmpty(endDateView.getText())) {
				endTime = endDateView.getText().toString() + " 23:59:59";
			}
			mDrawerLayout.closeDrawer(mDrawer);
			showProgressView();
			requestPage(1, 20);
		} else {
			toast("日期有误");
		}
	}

	// 结束日期不早于开始日期时返回 true
	private boolean isDateRangeInvalid() {
		// Both texts are expected as three hyphen-separated numbers, year first, and are compared
		// field by field. A later end year decides at once; an equal year falls through to month,
		// then day. For example, with the same year and month, start day 10 and end day 9 give
		// false, and end day 10 gives true. Text without three numeric parts throws.
		boolean isBefore = false;
		String startDate = startDateView.getText().toString();
		String endDate = endDateView.getText().toString();
		String[] start = startDate.split("-");
		String[] end = endDate.split("-");
		int startYear = Integer.valueOf(start[0]);
		int endYear = Integer.valueOf(end[0]);
		if (endYear >= startYear) {
			int startMonth = Integer.valueOf(start[1]);
			int endMonth = Integer.valueOf(end[1]);
			if (startYear != endYear || endMonth >= startMonth) {
				int startDay = Integer.valueOf(start[2]);
				int endDay = Integer.valueOf(end[2]);
				if (startYear != endYear || endMonth != startMonth || endDay >= startDay) {
					isBefore = true;
				}
			}
		}
		return isBefore;
	}

	protected void pickDate(int dateIndex) {
		// 1 picks into the start date view; any other value picks into the end date view.
		if (dateIndex == 1) {
			DialogUtils.getInstance().showDatePicker(getSupportFragmentManager(), startDateView);
		} else {
			DialogUtils.getInstance().showDatePicker(getSupportFragmentManager(), endDateView);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result with no data intent leaves the shown contact as it was.
		if (data != null) {
			// 2577 must match the request code that chooseContact() uses. A null
			// result clears the shown contact name.
			if (requestCode == 2577) {
				selectedContact = data.getParcelableExtra("key_of_contact");
				contactNameView.setText(selectedContact == null ? "" : selectedContact.getContactName());
			}
		}
	}

	private void loadStorehouses(int defaultIndex) {
		// Names are appended without clearing storeNames, so a second call would list each store
		// twice. With no stores, selectedStoreIndex keeps its old value.
		storehouses = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class, "", new Object[] { "" });
		if (storehouses.size() > 0) {
			for (int i = 0; i < storehouses.size(); i++) {
				storeNames.add(storehouses.get(i).getStoreName());
			}
			selectedStoreIndex = defaultIndex;
		}
	}

	protected void showStorePicker() {
		// The picker is not shown while no store exists.
		if (storeNames.size() == 0) {
			toast("(●･ˇ_ˇ･●)还木有创建仓库呢~~");
			return;
		}
		chooseItem("选择仓库", storehouses, selectedStoreIndex, new OutStoreListStorehouseCallback(this));
	}

	protected void openDetail(int position) {
		// position indexes blockOutStoreList directly, so the caller must already have removed the
		// header row.
		Intent intent = new Intent(BlockOutStoreListActivity.this, BlockOutStoreListDetailActivity.class);
		intent.putExtra("block_os_list_data", blockOutStoreList.get(position));
		startActivity(intent);
	}

	protected void loadList(String response) {
		// The raw response and the row class go to AsyncLoader, which reports back through
		// OutStoreListResponseCallback.
		AsyncLoader.fetch(response, new OutStoreListResponseCallback(this), 1, StoneBlockOutStoreMainList.class);
	}

	private void initViews() {
		emptyView = findViewById(R.id.lly_empty);
		searchInput = (AutoCompleteTextView) findViewById(R.id.ac_search_name);
		pullListView = (PullToRefreshListView) findViewById(R.id.plv_list);
		// Mode BOTH enables both pull-down refresh and pull-up load-more. listView is the inner
		// ListView that gets the adapter and row clicks.
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		listView = pullListView.getRefreshableView();
		initRefreshListener();
		initPullView(pullListView);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.dl_left);
		mDrawer = findViewById(R.id.rly_right);
		storeNameView = (TextView) mDrawer.findViewById(R.id.tv_store_name);
		contactNameView = (TextView) mDrawer.findViewById(R.id.tv_contact_name);
		startDateView = (TextView) mDrawer.findViewById(R.id.tv_start_date);
		endDateView = (TextView) mDrawer.findViewById(R.id.tv_end_date);

		View clearStoreNameView = mDrawer.findViewById(R.id.iv_fl_store_name_clr);
		View clearContactView = mDrawer.findViewById(R.id.iv_fl_contact_clr);
		View clearStartView = mDrawer.findViewById(R.id.iv_fl_start_date_clr);
		View clearEndView = mDrawer.findViewById(R.id.iv_fl_end_date_clr);
		// Each drawer field is paired with its own clear icon.
		InputFieldHelper.getInstance().bindClearButton(storeNameView, clearStoreNameView, false);
		InputFieldHelper.getInstance().bindClearButton(contactNameView, clearContactView, false);
		InputFieldHelper.getInstance().bindClearButton(startDateView, clearStartView, false);
		InputFieldHelper.getInstance().bindClearButton(endDateView, clearEndView, false);
	}

	private void initRefreshListener() {
		pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				onPullDownRefresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				onPullUpLoadMore();
			}
		});
	}

	protected void onPullDownRefresh() {
		// Cleared so that the response replaces the rows instead of appending. The request for
		// rows 1 to 20 runs 500 ms later.
		loadingMore = false;
		pullListView.postDelayed(new Runnable() {
			@Override
			public void run() {
				requestPage(1, 20);
			}
		}, 500L);
	}

	protected void onPullUpLoadMore() {
		// Set so that the response appends to the rows already held.
		loadingMore = true;
		pullListView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The next rows follow those already held: with 40 rows this asks for rows 41 to
				// 60, and with 45 rows for rows 46 to 65.
				requestPage(blockOutStoreList.size() + 1, blockOutStoreList.size() + 20);
			}
		}, 500L);
	}

	String formatDate(String time) {
		// The time string is turned into milliseconds by AppSettings.parseTime, then formatted as
		// year-month-day.
		long millSeconds = AppSettings.getInstance().parseTime(time);
		return DateFormat.format("yyyy-MM-dd", new Date(millSeconds)).toString();
	}

	private void initTitleBar() {
		((TextView) findViewById(R.id.tv_title)).setText("荒料出库单查询");
		findViewById(R.id.ll_settings).setVisibility(View.GONE);
		((ImageView) findViewById(R.id.iv_left)).setImageResource(R.drawable.ic_nav_back);
		// The right-hand title text serves as the New button, which initClickListeners wires to
		// openCreateActivity.
		TextView switcher = (TextView) findViewById(R.id.tv_right);
		switcher.setVisibility(View.VISIBLE);
		switcher.setText("新建");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The null check registers the receiver only once, on the first onResume. It stays
		// registered through pauses until onDestroy.
		if (changeReceiver == null) {
			changeReceiver = new BlockOutStoreListUpdateReceiver(this);
			IntentFilter filter = new IntentFilter("notification_block_os_change");
			registerReceiver(changeReceiver, filter);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (changeReceiver != null) {
			unregisterReceiver(changeReceiver);
		}
	}

	@Override
	public void saveCache() {
		// Stores the current rows under their class, so the next onCreate can show them through
		// CacheUtils.loadAll before the server answers.
		CacheUtils.saveAll(StoneBlockOutStoreMainList.class, blockOutStoreList);
	}
}
