/*
 * Shows block stocktake check lists fetched page by page from the server, with a side drawer of
 * filters (storehouse, material, date range) that narrows each request. onCreate wires the views,
 * loads storehouses and their storages from the local database, shows cached check lists through
 * CacheUtils and requests the first page. The filter fields storeCode, materialCode, startTime and
 * endTime hold the values that requestPage sends with every request. Search, reload and load-more
 * are handed to helper tasks started here, and a "block_check" event on EventBus triggers a
 * reload. Tapping a row opens the detail screen with that check list as a parcelable extra.
 */
package com.ixrelio.www.checkstore;

import android.app.Activity;
import android.content.Intent;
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

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.preference.stoneview.ProgressWheel;
import com.ixrelio.contentobj.StoneBlockCheckList;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.MaterialNameAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.basicdata.materiel.MaterialListActivity;
import com.ixrelio.www.event.LabelWrapper;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.AsyncLoader;
import com.ixrelio.www.utils.CacheUtils;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.InputFieldHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

/**
 * 荒料盘点单列表页
 */
public class BlockCheckListActivity extends BasicActivity {

	TextView storehouseText;
	TextView ownerNameText;
	private TextView ownerText;
	private TextView materialNameText;
	private TextView startDateText;
	private TextView endDateText;
	AutoCompleteTextView storeInput;
	
	private View emptyView;
	PullToRefreshListView pullListView;
	private ListView listView;
	private ArrayList<StoneStorehouse> storehouses;
	private ArrayList<StoneStorage> storages;
	private ArrayList<String> storehouseNames = new ArrayList<String>();
	
	boolean unusedFlag;
	/**
	 * Stays -1 until loadStorehouses finds at least one storehouse; after that it indexes both
	 * storehouses and storehouseNames, and search() and loadStorages read
	 * storehouses.get(storehouseIndex).
	 */
	int storehouseIndex = -1;
	/**
	 * Set to 0 when the selected storehouse has storages and -1 when it has none; chooseItem
	 * receives it as the current choice.
	 */
	int storageIndex = -1;
	/**
	 * Never assigned in this class, so it keeps the default 0; onActivityResult matches
	 * requestCode against the same value.
	 */
	private int materialRequestCode;
	private ArrayList<String> storageNames = new ArrayList<String>();
	/**
	 * Backs the list adapter and the cache; openDetail indexes it by row position.
	 */
	ArrayList<StoneBlockCheckList> checkLists = new ArrayList<StoneBlockCheckList>();
	BlockCheckListAdapter adapter;
	/**
	 * These four filter values go into every requestPage call; an unset filter is sent as an empty
	 * string.
	 */
	String storeCode = "";
	String materialCode = "";
	String startTime = "";
	String endTime = "";
	/**
	 * search and selectStorehouse set this to true and clear searchPending just before a new
	 * first-page request.
	 */
	boolean needReload = true;
	boolean searchPending;
	private StoneMaterial material;
	/**
	 * Set only when a "block_check" event arrives, right before reloadData runs.
	 */
	boolean blockCheckRefresh;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.block_check_list);
		initTitleBar();
		// initViews must run first: loadStorehouseData clears ownerNameText, and bindListeners
		// uses listView and pullListView, all of which initViews assigns.
		initViews();
		// Fills storehouseNames before initListView builds the store autocomplete adapter over
		// that list.
		loadStorehouseData(0);
		initListView();
		bindListeners();
		ProgressWheel pw = (ProgressWheel)findViewById(R.id.progress_wheel);
		pw.setVisibility(View.VISIBLE);
		pw.setMultipleColors(false);
		pw.spin();
		
		// Cached check lists are loaded while the first network page is still pending.
		CacheUtils.loadAll(StoneBlockCheckList.class, new BlockCheckListCallback(this));
		
		requestPage(ServerApi.defaultStartIndex, ServerApi.pageSize);
		// Registration enables onEventMainThread; onDestroy undoes it.
		EventBus.getDefault().register(this);
	}
	
	@Override
	protected void onDestroy() {
		// Unregistering lets the bus drop its reference to this activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	protected void requestCheckList(String url) {
		AsyncLoader.fetch(url, new BlockCheckListResultHandler(this), 1, StoneBlockCheckList.class);
	}

	
	private void bindListeners() {
		findViewById(R.id.header_left).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.header_right).setOnClickListener(new ReloadClickListener(this));
		findViewById(R.id.header_content).setOnClickListener(new DrawerToggleClickListener(this));
		findViewById(R.id.drawer_filters).setOnClickListener(new FilterClickListener(this));
		findViewById(R.id.drawer_contextual_spacer).setOnClickListener(new ContactClickListener(this));
		findViewById(R.id.store_show_storages).setOnClickListener(new SearchButtonClickListener(this));
		findViewById(R.id.box_choose_owner).setOnClickListener(new ResetClickListener(this));
		findViewById(R.id.ascending).setOnClickListener(new SortAscClickListener(this));
		findViewById(R.id.descending).setOnClickListener(new SortDescClickListener(this));
		findViewById(R.id.reset_filters).setOnClickListener(new ClearClickListener(this));
		listView.setOnItemClickListener(new BlockCheckItemClickListener(this));
		pullListView.setOnRefreshListener(new BlockCheckRefreshListener(this));
		
		findViewById(R.id.header_right_text).setOnClickListener(new BlockCheckStartClickListener(this));
	}
	
	protected void startBlockCheckActivity() {
		Intent intent = new Intent(this, BlockCheckActivity.class);
		startActivity(intent);
	}

	protected void reloadData() {
		ReloadDataThread task = new ReloadDataThread(this);
		task.start();
	}

	final void requestPage(int index, int count) {
		// Sends the current filter fields; index and count choose the page window.
		ServerApi.getInstance().getBlStocktakes(storeCode, materialCode, startTime, endTime, index, count,
				new BlockCheckListResponseListener(this, this));
	}

	protected void loadMore() {
		LoadMoreThread task = new LoadMoreThread(this);
		task.start();
	}

	protected void search() {
		// All four filters are cleared first, so a field left blank sends an empty value instead
		// of the previous search's value. The material code is kept while a material is shown.
		storeCode = "";
		// The material code is cleared only when no material name is shown, so a material picked
		// in onActivityResult survives the search.
		if (TextUtils.isEmpty(materialNameText.getText())) {
			materialCode = "";
		}
		startTime = "";
		endTime = "";
		if (!TextUtils.isEmpty(storehouseText.getText())) {
			// This assumes storehouseIndex still matches the name shown in storehouseText.
			storeCode = storehouses.get(storehouseIndex).getStoreCode();
		}

		// The range check runs only when both dates are filled; a single date is accepted as it
		// is.
		if (!TextUtils.isEmpty(startDateText.getText())
				&& !TextUtils.isEmpty(endDateText.getText()) && !isDateRangeValid()) {
			toast("日期有误");
			return;
		}

		if (!TextUtils.isEmpty(startDateText.getText())) {
			// The start date gets " 00:00:00" and the end date gets " 23:59:59", so both boundary
			// days are fully included.
			startTime = startDateText.getText().toString() + " 00:00:00";
		}

		if (!TextUtils.isEmpty(endDateText.getText())) {
			endTime = endDateText.getText().toString() + " 23:59:59";
		}

		needReload = true;
		searchPending = false;
		mDrawerLayout.closeDrawer(mDrawer);
		showProgressView();
		SearchThread task = new SearchThread(this);
		task.start();
	}
	
	// 结束日期不早于开始日期时返回 true
	private boolean isDateRangeValid() {
		// Compares year, then month, then day as integers taken from text split on "-". It returns
		// false only when the end is earlier. With equal years and months, end day 8 against start
		// day 9 gives false. Both texts must have at least three numeric parts, or Integer.valueOf
		// or the array access throws.
		boolean invalid = true;
		String start = startDateText.getText().toString();
		String end = endDateText.getText().toString();
		String[] start_arr = start.split("-");
		String[] end_arr = end.split("-");
		int year1 = Integer.valueOf(start_arr[0]);
		int year2 = Integer.valueOf(end_arr[0]);
		if (year2 < year1) {
			invalid = false;
		} else {
			int month1 = Integer.valueOf(start_arr[1]);
			int month2 = Integer.valueOf(end_arr[1]);
			if (year1 == year2 && month2 < month1) {
				invalid = false;
			} else {
				int day1 = Integer.valueOf(start_arr[2]);
				int day2 = Integer.valueOf(end_arr[2]);
				if (year1 == year2 && month1 == month2 && day2 < day1) {
					invalid = false;
				}
			}
		}

		return invalid;
	}

	
	protected void openDetail(int position) {
		Intent intent = new Intent(this, BlockCheckListDetailActivity.class);
		// The extra key must match the one BlockCheckListDetailActivity reads with
		// getParcelableExtra.
		intent.putExtra("block_check_list_data", checkLists.get(position));
		startActivity(intent);
	}

	protected void openMaterialList() {
		Intent intent = new Intent(this, MaterialListActivity.class);
		intent.putExtra("IS_INSTORE", true);
		startActivityForResult(intent, materialRequestCode );
	}

	protected void showStorageDialog() {
		// A storehouse must be chosen before storages can be offered, and the storage list must be
		// non-empty.
		if (storehouseText.length()==0) {
			toast("请先选择仓库！");
		} else if (storages.size()==0) {
			toast("当前仓库没有任何库位，请先创建！");
		} else {
			chooseItem("选择库位", storages, storageIndex, new StorageSelectListener(this));
		}
	}

	protected void showDatePicker(boolean isStart) {
		if (isStart) {
			DialogUtils.getInstance().showDatePicker(getSupportFragmentManager(), startDateText);
		} else {
			DialogUtils.getInstance().showDatePicker(getSupportFragmentManager(), endDateText);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only OK results that carry data are handled; a cancelled pick leaves materialCode
		// unchanged.
		if (data != null && resultCode == Activity.RESULT_OK) {
			if (requestCode == materialRequestCode) {
				materialCode = data.getStringExtra("materiel_code");
				// The local material record is looked up by the returned code so its name can be
				// shown in the filter.
				material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", new Object[]{materialCode});
				materialNameText.setText(material.getMaterialName());
			}
		}
		
	}

	protected void showStorehouseDialog() {
		// storehouseNames runs parallel to storehouses, so an empty list means there is nothing to
		// choose.
		if (storehouseNames.size() == 0) {
			toast("(●･ˇ_ˇ･●)还木有创建仓库呢~~");
		} else {
			chooseItem("选择仓库", storehouses, storehouseIndex, new StorehouseSelectListener(this));
		}
	}

	protected void resetFilters() {
		// Only the displayed texts are cleared; storeCode and the other filter fields keep their
		// values until the next search.
		storehouseText.setText("");
		ownerNameText.setText("");
		ownerText.setText("");
		materialNameText.setText("");
		startDateText.setText("");
		endDateText.setText("");
	}

	private void initListView() {
		findViewById(R.id.unline_sign).setVisibility(View.GONE);
		adapter = new BlockCheckListAdapter(this);
		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);
		storeInput.setHint("请输入仓库名称");
		((TextView)findViewById(R.id.ower)).setText("货主\u3000");
		
		initStoreInput();
	}

	private void initStoreInput() {
		// Suggestions come from storehouseNames; with a threshold of 1 they appear after the first
		// typed character.
		MaterialNameAdapter adapter = new MaterialNameAdapter(this, storehouseNames, 5);
		storeInput.setDropDownWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		storeInput.setThreshold(1);
		storeInput.setAdapter(adapter);

		storeInput.setOnItemClickListener(new SearchItemClickListener(this));
		
		View clearBtn = findViewById(R.id.clear_input);
		InputFieldHelper.getInstance().bindClearButtonWithCallback(storeInput, clearBtn, new SearchResetWatcher(this));
	}

	protected void selectStorehouse(int position) {
		// Picking a storehouse sets the store filter, clears the other three filters and requests
		// the first page at once, without going through SearchThread.
		needReload = true;
		searchPending = false;
		this.storeCode = storehouses.get(position).getStoreCode();
		materialCode = "";
		startTime = "";
		endTime = "";
		showProgressView();
		requestPage(ServerApi.defaultStartIndex, ServerApi.pageSize);
	}

	protected int indexOfStoreName(String curName) {
		// Linear scan that returns the first exact match, or -1 when the name is not in
		// storehouseNames.
		int index = -1;
		for (int i = 0; i < storehouseNames.size(); i++) {
			String name = storehouseNames.get(i);
			if (curName.equals(name)) {
				index = i;
				break;
			}
		}
		
		return index;
	}

	private void initViews() {
		((TextView)findViewById(R.id.label_filter_time)).setText("建单时间");
		emptyView = findViewById(R.id.list_empty);

		storeInput = (AutoCompleteTextView) findViewById(R.id.store_input);
		pullListView = (PullToRefreshListView) findViewById(R.id.pull_list);
		// BOTH enables pull-down and pull-up gestures on the list.
		pullListView.setMode(Mode.BOTH);
		listView = pullListView.getRefreshableView();

		findViewById(R.id.order).setVisibility(View.GONE);
		findViewById(R.id.label_filter_order).setVisibility(View.GONE);
		
		// mDrawerLayout and mDrawer are inherited from BasicActivity; search() closes the drawer
		// through them.
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawer = (LinearLayout) findViewById(R.id.filters_layout);

		storehouseText = (TextView) findViewById(R.id.storehouse_name);
		ownerNameText = (TextView) findViewById(R.id.box_chose_material);
		ownerText = (TextView) findViewById(R.id.material_name);
		materialNameText = (TextView) findViewById(R.id.box_show_storage);
		startDateText = (TextView) findViewById(R.id.date_start);
		endDateText = (TextView) findViewById(R.id.date_end);


		View storeFilterHeaderClearBtn = (View) findViewById(R.id.clear_store);
		View ownerFilterHeaderClearBtn = findViewById(R.id.clear_owner);
		View startDateClearBtn = findViewById(R.id.clear_start_date);
		View endDateClearBtn = findViewById(R.id.clear_end_date);
		View ownerNameClearBtn = findViewById(R.id.clear_owner_name);
		View materialNameClearBtn = findViewById(R.id.clear_material_name);
		// Only the storehouse field gets a callback when it is cleared; the other clear buttons
		// just empty their text.
		InputFieldHelper.getInstance().bindClearButtonWithCallback(storehouseText, storeFilterHeaderClearBtn, new StoreClearWatcher(this));
		InputFieldHelper.getInstance().bindClearButton(ownerText, ownerFilterHeaderClearBtn, false);
		InputFieldHelper.getInstance().bindClearButton(startDateText, startDateClearBtn, false);
		InputFieldHelper.getInstance().bindClearButton(endDateText, endDateClearBtn, false);
		InputFieldHelper.getInstance().bindClearButton(ownerNameText, ownerNameClearBtn, false);
		InputFieldHelper.getInstance().bindClearButton(materialNameText, materialNameClearBtn, false);

		initPullView(pullListView);
	}

	private void loadStorehouseData(int index) {
		loadStorehouses(index);
		loadStorages();		
	}

	final void loadStorages() {
		// With no storehouses, nothing is queried, and storages and storageIndex keep their
		// earlier values.
		if (storehouses.size() == 0) {
			return;
		}
		
		// Loads only the storages whose storeCode matches the selected storehouse.
		storages = ActiveRecordHelper.getInstance().queryList(StoneStorage.class, "storeCode=?", 
				new Object[]{storehouses.get(storehouseIndex).getStoreCode()});
		storageNames.clear();
		if (storages.size() > 0) {
			for (int i = 0; i < storages.size(); i++) {
				storageNames.add(storages.get(i).getStorageName());
			}
			storageIndex = 0;
		} else {
			storageIndex = -1;
		}
		
		// ownerNameText is cleared each time the storages are reloaded.
		ownerNameText.setText("");
	}

	private void loadStorehouses(int index) {
		storehouses = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class, "", new Object[]{""});
		if (storehouses.size() > 0) {
			for (int i = 0; i < storehouses.size(); i++) {
				// Names are appended in the same order as storehouses, keeping the two lists
				// aligned by index.
				storehouseNames.add(storehouses.get(i).getStoreName());
			}
			// The index is set only when storehouses exist; otherwise it stays -1.
			storehouseIndex = index;
		}
	}

	private void initTitleBar() {
		((TextView)findViewById(R.id.header_title)).setText("荒料盘点单");
		findViewById(R.id.mima).setVisibility(View.GONE);
		((ImageView)findViewById(R.id.header_left)).setImageResource(R.drawable.ic_finish);
		TextView addNew = (TextView) findViewById(R.id.header_right_text);
		addNew.setVisibility(View.VISIBLE);
		addNew.setText("新建");
	}

	@Override
	public void saveCache() {
		// Writes the current checkLists to the cache so the next onCreate can show them before the
		// network replies.
		CacheUtils.saveAll(StoneBlockCheckList.class, checkLists);
	}
	
	@Subscribe
	public void onEventMainThread(LabelWrapper lw) {
		// Other labels are ignored; only "block_check" marks a refresh and reloads.
		if (lw.label.equals("block_check")) {
			blockCheckRefresh = true;
			reloadData();
		}
	}

}
