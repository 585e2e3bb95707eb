/*
 * Shows a paged list of inbound records fetched through ServerApi.getSlInboundList, filtered by
 * store, contact and a date range chosen in a side drawer. onCreate first loads storehouse names
 * from local storage, then looks up the views, shows any cached rows and requests the first page
 * from the server. Four filter strings are shared state: applySearch and selectStore overwrite
 * them, and loadPage sends all four with every request. Most user actions arrive through listener
 * and thread objects that are handed this activity and call back into its protected methods.
 */
package com.ixrelio.www.instoremgr.plate;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.preference.stoneview.ProgressWheel;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.contentobj.StonePlateInStoreMainList;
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

/**
 * mDrawerLayout, mDrawer, toast, chooseItem and showProgressView are not declared here, so they
 * come from the BasicActivity hierarchy.
 */
public class PlateInStoreListActivity extends BasicActivity {

	private ListView listView;
	PlateInStoreListAdapter<StonePlateInStoreMainList> listAdapter;

	/**
	 * openDetail reads this list by the clicked position, and saveCache writes all of it to the
	 * cache.
	 */
	ArrayList<StonePlateInStoreMainList> plateInStoreList = new ArrayList<>();

	AutoCompleteTextView storeSearchView;

	/**
	 * storehouses and storeNames are index-aligned: storeNames.get(i) is the name of
	 * storehouses.get(i), so an index from indexOfStore or the picker can be used directly on
	 * storehouses.
	 */
	private ArrayList<StoneStorehouse> storehouses;
	private ArrayList<String> storeNames = new ArrayList<String>();
	int selectedIndex = 0;

	TextView storeText;
	private TextView contactText;
	private TextView startDateText;
	private TextView endDateText;

	private StoneNewContact selectedContact;

	// 查询条件
	private String storeCode = "";
	/**
	 * Each of these is an empty string when its drawer field is blank; they keep their values
	 * until applySearch or selectStore rebuilds them.
	 */
	private String contactCode = "";
	private String startTime = "";
	private String endTime = "";

	PullToRefreshListView pullListView;
	boolean hasMore;
	public boolean isRefreshing;

	boolean refreshOnResume = true;
	boolean appendMode = false;

	private RefreshReceiver editCompletedReceiver;

	private View emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130968693);

		AppSettings.getInstance().showGuide(this, "app_setting_share_path",
				"instore_list_guide", false, new int[]{2130839258});

		// 初始化标题栏
		initTitleBar();

		// Must run before initListView, because initStoreSearch hands storeNames to the suggestion
		// adapter; passing 0 preselects the first storehouse when any exist.
		loadStoreNames(0);

		// Assigns listView, storeSearchView, emptyView and pullListView, which initListView,
		// initPullView and bindClickListeners dereference, so this call must come before them.
		findViews();

		initListView();

		initPullView(pullListView);

		bindClickListeners();

		ProgressWheel progressWheel = (ProgressWheel) findViewById(R.id.wheel_progress);
		progressWheel.setVisibility(View.VISIBLE);
		progressWheel.setMultipleColors(false);
		progressWheel.spin();

		// Cached rows are requested first, then the first page is requested from the server with
		// all filters still empty.
		CacheUtils.loadAll(StonePlateInStoreMainList.class,
				new PlateInStoreListDataCallback(this));
		loadPage(ServerApi.defaultStartIndex, ServerApi.pageSize);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs on every return to the foreground, so the null check keeps the receiver
		// from being registered more than once.
		if (null == editCompletedReceiver) {
			editCompletedReceiver = new RefreshReceiver(this);
			IntentFilter intentFilter = new IntentFilter(
					"notification_instore_edit_completed");
			registerReceiver(editCompletedReceiver, intentFilter);
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the single registration made in onResume.
		unregisterReceiver(editCompletedReceiver);
		super.onDestroy();
	}

	/**
	 * 加载仓库列表
	 */
	private void loadStoreNames(int pos) {
		// Names are appended in query order, which keeps storeNames aligned with storehouses; when
		// no storehouses are found, selectedIndex keeps its default of 0.
		storehouses = ActiveRecordHelper.getInstance().queryList(
				StoneStorehouse.class, "", new Object[]{""});
		if (storehouses.size() > 0) {
			for (int i = 0; i < storehouses.size(); i++) {
				storeNames.add(storehouses.get(i).getStoreName());
			}
			selectedIndex = pos;
		}
	}

	/**
	 * 初始化列表控件
	 */
	private void initListView() {
		listAdapter = new PlateInStoreListAdapter<>(this);
		listView.setAdapter(listAdapter);
		// The list shows emptyView whenever the adapter has no rows.
		listView.setEmptyView(emptyView);
		storeSearchView.setHint("请输入仓库名称");
		initStoreSearch();
	}

	/**
	 * 初始化仓库查询框
	 */
	private void initStoreSearch() {
		MaterialNameAdapter adapter = new MaterialNameAdapter(this, storeNames,
				5);
		storeSearchView.setDropDownWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		// With a threshold of 1, suggestions appear after the first typed character.
		storeSearchView.setThreshold(1);
		storeSearchView.setAdapter(adapter);
		storeSearchView
				.setOnItemClickListener(new SearchItemClickListener(this));
	}

	/**
	 * A store chosen from the search box replaces every filter: contact and both dates are
	 * cleared, and the first page is requested for that store alone.
	 */
	protected void selectStore(int position) {
		showProgressView();
		storeCode = storehouses.get(position).getStoreCode();
		contactCode = "";
		startTime = "";
		endTime = "";
		loadPage(ServerApi.defaultStartIndex, ServerApi.pageSize);
	}

	/**
	 * Exact, case-sensitive match. For example, with names ["Main", "East"], "East" returns 1,
	 * while "east" and any unknown name return -1.
	 */
	protected int indexOfStore(String query) {
		for (int i = 0; i < storeNames.size(); i++) {
			if (query.equals(storeNames.get(i)))
				return i;
		}
		return -1;
	}

	/**
	 * None of the protected methods below is called inside this class; each listener object built
	 * here is given a reference to this activity.
	 */
	private void bindClickListeners() {
		findViewById(R.id.img_title_back).setOnClickListener(
				new FinishClickListener(this));
		findViewById(R.id.img_title_add).setOnClickListener(
				new RefreshClickListener(this));
		findViewById(R.id.text_title_return).setOnClickListener(
				new DrawerToggleClickListener(this));
		findViewById(R.id.btn_member_query).setOnClickListener(
				new QueryClickListener(this));

		findViewById(R.id.rl_contact).setOnClickListener(
				new ChooseContactClickListener(this));
		findViewById(R.id.rl_start_date).setOnClickListener(
				new ToggleOnClickListener(this));
		findViewById(R.id.rl_end_date).setOnClickListener(
				new ToggleOffClickListener(this));
		findViewById(R.id.instore_list_content).setOnClickListener(
				new PlateInStoreListSearchClick(this));
		listView.setOnItemClickListener(new PlateInStoreListItemClick(this));
		pullListView.setOnRefreshListener(new PlateInStoreListPullRefreshListener(this));
		findViewById(R.id.img_title_add_middle).setOnClickListener(new PlateInStoreListCreateClick(this));
	}

	protected void openCreateActivity() {
		Intent intent = new Intent(this, PlateInStoreActivity.class);
		startActivity(intent);
	}

	/** 刷新数据 **/
	protected void refreshInBackground() {
		new RefreshThread(this).start();
	}

	/** 加载更多 **/
	protected void loadMoreInBackground() {
		new LoadMoreThread(this).start();
	}

	/**
	 * Only the drawer text is cleared; the query strings keep their values until applySearch
	 * rebuilds them from the now blank fields.
	 */
	protected void clearFilters() {
		storeText.setText("");
		contactText.setText("");
		startDateText.setText("");
		endDateText.setText("");
	}

	/**
	 * 应用搜索
	 */
	protected  void applySearch() {
		storeCode = "";
		contactCode = "";
		startTime = "";
		endTime = "";

		if (!TextUtils.isEmpty(storeText.getText())) {
			storeCode = storehouses.get(selectedIndex).getStoreCode();
		}
		if (!TextUtils.isEmpty(contactText.getText())) {
			contactCode = selectedContact.getContactParentCode();
		}

		// The date order is checked only when both dates are present; a single date is accepted as
		// an open-ended range.
		if (!TextUtils.isEmpty(startDateText.getText())
				&& !TextUtils.isEmpty(endDateText.getText())) {
			if (isDateRangeInvalid()) {
				toast("日期有误");
				return;
			}
		}

		if (!TextUtils.isEmpty(startDateText.getText())) {
			// The suffixes make the range cover whole days: the start day from its first second,
			// the end day through its last second.
			startTime = startDateText.getText().toString() + " 00:00:00";
		}
		if (!TextUtils.isEmpty(endDateText.getText())) {
			endTime = endDateText.getText().toString() + " 23:59:59";
		}

		refreshOnResume = true;
		appendMode = false;
		mDrawerLayout.closeDrawer(mDrawer);
		showProgressView();
		new ApplySearchThread(this).start();
	}

	/**
	 * Every page request carries the current four filter strings, so callers must set those fields
	 * before paging.
	 */
	final void loadPage(int start, int size) {
		ServerApi.getInstance().getSlInboundList(storeCode, contactCode,
				startTime, endTime, start, size,
				new PlateInStoreListRequestHandler(this, this));
	}

	/**
	 * Expects both texts as year-month-day separated by '-' and compares them field by field. With
	 * equal year and month, a start day of 10 and an end day of 9 gives true. A later end year
	 * gives false whatever the months are.
	 */
	private boolean isDateRangeInvalid() {
		String start = startDateText.getText().toString();
		String end = endDateText.getText().toString();
		String[] startD = start.split("-");
		String[] endD = end.split("-");
		int startY = Integer.valueOf(startD[0]);
		int endY = Integer.valueOf(endD[0]);
		if (endY < startY) {
			return true;
		}
		int startM = Integer.valueOf(startD[1]);
		int endM = Integer.valueOf(endD[1]);
		if (startY == endY) {
			if (endM < startM) {
				return true;
			}
		}
		int startDay = Integer.valueOf(startD[2]);
		int endDay = Integer.valueOf(endD[2]);
		if (startY == endY && endM == startM) {
			if (endDay < startDay) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The flag picks which TextView the date picker writes its result into, and applySearch later
	 * reads it back.
	 */
	protected void showDatePicker(boolean start) {
		if (start) {
			DialogUtils.getInstance().showDatePicker(getSupportFragmentManager(),
					startDateText);
		} else {
			DialogUtils.getInstance().showDatePicker(getSupportFragmentManager(),
					endDateText);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results with request code 2577 and non-null data are handled; a missing
		// "key_of_contact" extra clears the contact text.
		if (data != null && requestCode == 2577) {
			selectedContact = data.getParcelableExtra("key_of_contact");
			contactText.setText(null == selectedContact ? "" : selectedContact
					.getContactName());
		}
	}

	protected void showStorePicker() {
		// storeNames is empty exactly when no storehouses were loaded, since the two lists are
		// filled together.
		if (storeNames.size() == 0) {
			toast("(●･ˇ_ˇ･●)还木有创建仓库呢~~");
		} else {
			chooseItem("选择仓库", storehouses, selectedIndex,
					new PlateInStoreListStorePickCallback(this));
		}
	}

	/**
	 * position must be a valid index into plateInStoreList, and the row object itself is passed as
	 * the "plate_in_store_data" extra.
	 */
	protected void openDetail(int position) {
		Intent intent = new Intent(this,
				PlateInStoreListContentActivity.class);
		intent.putExtra("plate_in_store_data",
				plateInStoreList.get(position));
		startActivity(intent);
	}

	protected void queryByKeyword(String query) {
		AsyncLoader.fetch(query, new PlateInStoreListResultHandler(this),
				1, StonePlateInStoreMainList.class);
	}

	@Override
	public void saveCache() {
		// Uses the same class key that onCreate reads back through CacheUtils.loadAll.
		CacheUtils.saveAll(StonePlateInStoreMainList.class, plateInStoreList);
	}

	private void initTitleBar() {
		((TextView) findViewById(R.id.text_title_content)).setText("大板入库单");
		findViewById(R.id.img_title_share).setVisibility(View.GONE);
		ImageView back = (ImageView) findViewById(R.id.img_title_back);
		back.setImageResource(2130839511);
		TextView addTitle = (TextView) findViewById(R.id.img_title_add_middle);
		addTitle.setVisibility(View.VISIBLE);
		addTitle.setText("新建");
	}

	private void findViews() {
		emptyView = findViewById(R.id.instore_list_empty_view);
		storeSearchView = (AutoCompleteTextView) findViewById(R.id.plate_store_search_view);
		pullListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// BOTH enables pulling from the top and from the bottom of the list.
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		listView = pullListView.getRefreshableView();

		// These assign the inherited drawer fields that applySearch closes after a search.
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout_plate_instore);
		mDrawer = (LinearLayout) findViewById(R.id.right_drawer);
		storeText = (TextView) findViewById(R.id.tv_storehouse);
		contactText = (TextView) findViewById(R.id.tv_contact);
		startDateText = (TextView) findViewById(R.id.btn_start_date);
		endDateText = (TextView) findViewById(R.id.btn_end_date);
		View cleartStore = findViewById(R.id.img_clear_store);
		View clearContact = findViewById(R.id.img_clear_contact);
		View cleartStartDate = findViewById(R.id.img_clear_start_date);
		View cleartEndDate = findViewById(R.id.img_clear_end_date);
		View clearSearch = findViewById(R.id.img_clear_keyword);

		InputFieldHelper.getInstance().bindClearButton(storeText, cleartStore, false);
		InputFieldHelper.getInstance().bindClearButton(contactText, clearContact, false);
		InputFieldHelper.getInstance().bindClearButton(startDateText, cleartStartDate, false);
		InputFieldHelper.getInstance().bindClearButton(endDateText, cleartEndDate, false);
		InputFieldHelper.getInstance().bindClearButton(storeSearchView, clearSearch, true);
	}

}
