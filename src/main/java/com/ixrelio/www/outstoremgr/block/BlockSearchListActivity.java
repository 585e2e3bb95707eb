/*
 * Lets the user search the blocks held in one storehouse, page through them with pull-to-refresh,
 * pick some and save them locally before returning. onCreate builds the views and fills the
 * material-name suggestions from the local store. It then reads the storehouse from the intent and
 * starts the first query. Results come back through a SearchListResponseListener bound to this
 * activity, and parseResponse appends the rows to blockList, which BlockListAdapter displays.
 * refreshData and loadMoreData post delayed tasks and set isLoadingMore, which decides the toast
 * wording. When isFirstSelect is false, the search layout is hidden and blocks already saved
 * locally are filtered out of each result.
 */
package com.ixrelio.www.outstoremgr.block;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.MaterialNameAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.api.AppSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进行搜索
 * 
 */
public class BlockSearchListActivity extends BasicActivity implements
		View.OnClickListener {
	// 控件
	private TextView confirmButton;
	private ImageView backButton;
	private LinearLayout searchLayout;
	PullToRefreshListView refreshListView;
	private ListView listView;
	// 适配器
	private BlockListAdapter adapter;
	// 意图
	private Intent intent;
	private StoneStorehouse storehouse;
	String storeCode; // 当前仓库编码
	String keyword; // 搜索关键字
	View emptyView; // 空页面
	// 刷新数据集合
	List<StoneBlockDetail> blockList = new ArrayList<StoneBlockDetail>();
	AutoCompleteTextView searchInput;
	ImageView clearButton;
	/**
	 * Hold the most recently posted delayed task; each refreshData or loadMoreData call replaces
	 * both, and onDestroy removes that task from this handler.
	 */
	private Handler handler;
	private Runnable refreshRunnable;
	/**
	 * Set by loadMoreData and cleared by refreshData and the clear button; showResultToast reads
	 * it to choose between the "loaded N more" and "found N" messages.
	 */
	boolean isLoadingMore; // 是否是加载更多
	/**
	 * Its values are what the confirm button checks for lock flags and what saveSelectedAndFinish
	 * saves one by one.
	 */
	@SuppressLint("UseSparseArrays")
	HashMap<Integer, StoneBlockDetail> selectedBlocks = new HashMap<Integer, StoneBlockDetail>(); // 选中的物料
	/**
	 * Read from the intent with default true; when false the search layout is hidden,
	 * filterExistingBlocks drops already-saved blocks and showResultToast subtracts removedCount.
	 */
	boolean isFirstSelect; // 是否为首次选择
	int removedCount; // 已去掉的重复物料数
	StoneBlockDetail selectedBlock; // 选择的物料
	@SuppressLint("UseSparseArrays")
	HashMap<Integer, Boolean> lockStates = new HashMap<Integer, Boolean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: initViews must run first because initSearchInput uses searchInput and
		// loadIntentData uses emptyView, searchLayout and the adapter-backed list that the first
		// query fills.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_block_by_search);
		AppSettings.getInstance().showGuide(this, "app_setting_share_path",
				"outstore_add_materiel_guide", false,
				new int[] { R.drawable.add_inventory_materiel_helper });
		initViews();
		initSearchInput(); // 查询物料名称
		loadIntentData();
		bindListeners();
	}

	/**
	 * 加载从上一个页面传过来的数据
	 */
	private void loadIntentData() {
		intent = getIntent();
		// The storehouse extra must be present; a null storehouse makes the getStoreCode call
		// below throw.
		storehouse = intent.getParcelableExtra("stroeCode");
		isFirstSelect = intent.getBooleanExtra("isFristSelect", true);
		storeCode = storehouse.getStoreCode();
		showProgressView();
		emptyView.setVisibility(View.GONE);
		// blockList is still empty here, so this asks for rows 0 to 20 with no keyword or ids.
		queryBlocks("", "", storeCode, "", "", "", blockList.size(),
				blockList.size() + 20);
		if (!isFirstSelect) {
			searchLayout.setVisibility(View.GONE); // 加物料页面不显示搜索框
		}
	}

	/**
	 * 加载数据
	 * 
	 * @param keyword
	 * @param blockId
	 * @param storeCode
	 */
	final void queryBlocks(String keyword, String blockId, String storeCode,
			String systemTieId, String userTieId, String userBlockId,
			int pageStart, int pageEnd) {
		ServerApi.getInstance().getInvStorBls(keyword, blockId, storeCode,
				systemTieId, userTieId, userBlockId, pageStart, pageEnd,
				new SearchListResponseListener(this, this));
	}

	/**
	 * 解析荒料查询结果
	 * 
	 * @param data
	 */
	protected void parseResponse(String data) {
		try {
			JSONObject result = new JSONObject(data);
			// Only a true Result flag leads to parsing; otherwise MSG_CODE goes to onErrorResult
			// and the pull animation is stopped.
			if (result.getBoolean("Result")) {
				JSONArray blocks = result.getJSONObject("Data").getJSONArray(
						"Value");
				// Every key is read with a throwing getter, so one missing or mistyped field
				// aborts the loop with JSONException; rows parsed before it stay in blockList.
				for (int index = 0; index < blocks.length(); index++) {
					JSONObject blockObj = blocks.getJSONObject(index);
					int systemBlockId = blockObj.getInt("WMS_INV_STOR_BL_ID");
					String storCode = blockObj.getString("WH_CODE");
					String storName = blockObj.getString("WH_NAME");
					String vendorCode = blockObj.getString("BP_CODE");
					String vendorName = blockObj.getString("BP_NAME");
					String instorId = blockObj.getString("INBOUND_NO");
					String instorDate = blockObj.getString("INBOUND_DATE");
					String storageCode = blockObj.getString("LOC_CODE");
					String storageName = blockObj.getString("LOC_NAME");
					String materialCode = blockObj.getString("ITEM_CODE");
					String materialName = blockObj.getString("ITEM_NAME");
					String materialType = blockObj.getString("ITEM_TYPE");
					String materialStatus = blockObj.getString("ITEM_PRO");
					String usable = blockObj.getString("ITEM_STATUS");
					String blockCode = blockObj.getString("BLOCK_NO");
					String userBlockId = blockObj.getString("CUST_BLOCK_NO");
					int quantity = blockObj.getInt("QTY");
					double lock = blockObj.getDouble("LOCK_QTY");
					double actualQty = blockObj.getDouble("USE_QTY");
					double length = blockObj.getDouble("LENGHT");
					double width = blockObj.getDouble("WIDTH");
					double height = blockObj.getDouble("HEIGHT");
					double weight = blockObj.getDouble("WEIGHT");
					double volume = blockObj.getDouble("VOLUME");
					String color = blockObj.getString("COLOR");
					String line = blockObj.getString("LINE");
					String mining = blockObj.getString("MINING");
					String cargoValue = blockObj.getString("CARGO_VALUE");
					String appCode = blockObj.getString("OFFICE_CODE");
					String createUser = blockObj.getString("CREATE_USER");
					String createTime = blockObj.getString("CREATE_TIME");
					String modifyUser = blockObj.getString("UPDATE_USER");
					String modifyTime = blockObj.getString("UPDATE_TIME");
					String uuid = blockObj.getString("REC");
					String systemTieId = blockObj.getString("WMS_INV_ITEM_BL_CODE");
					String imagePath = blockObj.getString("URL");
					String qCode = blockObj.getString("REMARK");
					boolean lockResult;
					// Locked is true only when LOCK_QTY equals exactly 1, so 0 or 2 give false;
					// the same value is truncated to int for the lock count, as USE_QTY is for the
					// usable count.
					if (lock == 1) {
						lockResult = true;
					} else {
						lockResult = false;
					}
					StoneBlockDetail bean = new StoneBlockDetail(systemBlockId,
							storCode, storName, vendorCode, vendorName,
							instorId, instorDate, storageCode, storageName,
							materialCode, materialName, materialType,
							materialStatus, usable, blockCode, userBlockId, lockResult,
							quantity, (int) lock, (int) actualQty,
							length, width, height, weight, volume, color, line,
							mining, cargoValue, appCode, createUser,
							createTime, modifyUser, modifyTime, uuid, imagePath, systemTieId, qCode);
					// Rows are appended and nothing in this method clears the list, so a load-more
					// page extends what is already shown.
					blockList.add(bean);
				}
				// 加物料时要对查询到的大板进行筛选，屏蔽已经添加的大板
			 	filterExistingBlocks();
				showResultToast(blocks);
			} else {
				String resultMessage = result.getString("MSG_CODE");
				onErrorResult(resultMessage);
				refreshListView.onRefreshComplete();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			// Runs even after a JSONException, so an empty result or a failed parse with nothing
			// loaded before shows the empty view.
			if (blockList.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 显示查找到了多少大板
	 * 
	 * @param bocksArray
	 */
	private void showResultToast(JSONArray bocksArray) {
		int blockCount = bocksArray.length();
		if (isLoadingMore) {
			if (blockCount == 0) {
				toast("该仓库下已经没有更多荒料了");
			} else {
				toast("新加载了" + blockCount + "颗荒料");
			}
		} else {
			if (!isFirstSelect) {
				// When adding to an existing selection, blocks filtered out as already saved are
				// not counted; e.g. 20 returned with 3 filtered reports 17, and 20 with 20
				// filtered falls to the "no more" message.
				blockCount -= removedCount;
			}
			if (blockCount > 0) {
				toast("找到了" + blockCount + "颗荒料");
			} else if (!isFirstSelect) {
				toast("该仓库下已经没有更多荒料了");
			} else {
				toast("没有搜索到该仓库下的荒料,请选择其他仓库");
			}
		}
		// Ends the pull animation and redraws the list from blockList in every branch.
		refreshListView.onRefreshComplete();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// handler stays null until the first refresh or load-more, hence the check.
		if (handler != null) {
			handler.removeCallbacks(refreshRunnable);
		}
	}

	/**
	 * 过滤掉管理页面以添加的大板
	 */
	private void filterExistingBlocks() {
		// Runs only in add mode and only with results to compare; each locally saved
		// StoneBlockDetail is matched against fetched rows by systemBlockId compared as strings,
		// and each match is removed and counted.
		if (!isFirstSelect && blockList.size() > 0) {
			removedCount = 0;
			List<StoneBlockDetail> existingBlocks = ActiveRecordHelper
					.getInstance().queryAll(StoneBlockDetail.class);
			for (int index = 0; index < existingBlocks.size(); index++) {
				for (int i = 0; i < blockList.size(); i++) {
					String locationBlockId = existingBlocks.get(index)
							.getSystemBlockId().toString(); // 已添加大板的系统Id
					String remoteBlockId = blockList.get(i).getSystemBlockId()
							.toString(); // 远程查询出来的大板系统Id
					if (locationBlockId.equals(remoteBlockId)) {
						blockList.remove(i);
						removedCount++;
					}
				}
			}
		}
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		listView.setOnItemClickListener(new SearchListItemClickListener(this));
		searchInput
				.addTextChangedListener(new SearchListClearTextWatcher(this));
	}

	private void setLoadingLabels() {
		ILoadingLayout startLabels = refreshListView.getLoadingLayoutProxy(
				true, false); // 使用开始位置
		startLabels.setPullLabel("下拉刷新..."); // 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在刷新..."); // 刷新时
		startLabels.setReleaseLabel("放开手立即刷新..."); // 下拉达到一定距离时，显示的提示

		ILoadingLayout endLabels = refreshListView.getLoadingLayoutProxy(false,
				true); // 使用结束位置
		endLabels.setPullLabel("上拉加载更多..."); // 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在加载..."); // 加载时
		endLabels.setReleaseLabel("放开手立即加载..."); // 上拉达到一定距离时，显示的提示
	}

	/**
	 * 设置刷新时间监听器
	 */
	private void setRefreshListener() {
		refreshListView.setOnRefreshListener(new SearchListPullRefreshListener(
				this));
	}

	/**
	 * 更新数据
	 */
	protected void refreshData() {
		isLoadingMore = false;
		// The new Handler is bound to the calling thread's looper, and the reload task runs 1500
		// ms after this call.
		handler = new Handler();
		refreshRunnable = new SearchListReloadTask(this);
		handler.postDelayed(refreshRunnable, 1500);
	}

	/**
	 * 加载更多
	 */
	protected void loadMoreData() {
		isLoadingMore = true;
		handler = new Handler();
		refreshRunnable = new SearchListLoadMoreTask(this);
		handler.postDelayed(refreshRunnable, 1500);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("荒料查询");
		ImageView button = (ImageView) findViewById(R.id.right_button_image_id);
		button.setVisibility(View.GONE);
		confirmButton = (TextView) findViewById(R.id.right_button_id);
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setText("确定");
		backButton = (ImageView) findViewById(R.id.left_button);
		backButton.setImageResource(R.drawable.back_button_selector);
		searchInput = (AutoCompleteTextView) findViewById(R.id.input_id);
		clearButton = (ImageView) findViewById(R.id.clear_button);
		searchLayout = (LinearLayout) findViewById(R.id.white_layout_id);
		refreshListView = (PullToRefreshListView) findViewById(R.id.refresh_list);
		// BOTH allows pulling at the top and at the bottom, so both label sets from
		// setLoadingLabels are used.
		refreshListView.setMode(Mode.BOTH);
		// The adapter and the item click listener both go on this inner ListView.
		listView = refreshListView.getRefreshableView();
		adapter = new BlockListAdapter(this);
		listView.setAdapter(adapter);
		setRefreshListener();
		setLoadingLabels();
		emptyView = findViewById(R.id.no_network);
	}

	/**
	 * 初始化搜索框
	 */
	private void initSearchInput() {
		List<StoneMaterial> beans = ActiveRecordHelper.getInstance().queryAll(
				StoneMaterial.class);
		ArrayList<String> materialNames = new ArrayList<String>();
		ArrayList<StoneMaterial> materialBeans = new ArrayList<StoneMaterial>();
		// materialNames and materialBeans are built in the same order, so index i in one matches
		// index i in the other for the suggestion listener.
		for (int index = 0; index < beans.size(); index++) {
			materialNames.add(beans.get(index).getMaterialName());
			materialBeans.add(beans.get(index));
		}
		MaterialNameAdapter adapter = new MaterialNameAdapter(this,
				materialNames, 10);
		searchInput.setDropDownAnchor(R.id.white_layout_id);
		// Suggestions appear after one typed character and drop down under the search layout.
		searchInput.setThreshold(1);
		searchInput.setAdapter(adapter);
		searchInput.setOnItemClickListener(new SearchListSuggestionClickListener(this, materialNames, materialBeans));
	}

	/**
	 * 数值除以10的9次方，保留三位小数
	 * 
	 * @param value
	 * @return
	 */
	String formatBillionScale(double value) {
		// e.g. 2,500,000,000 becomes 2.5 before being formatted to three decimals.
		return NumberFormatUtil.getInstance()
				.formatNumber(value / 1000000000, 3);
	}

	/**
	 * 数值除以1000，保留三位小数
	 * 
	 * @param value
	 * @return
	 */
	String formatThousandScale(double value) {
		// e.g. 1234 becomes 1.234 before being formatted to three decimals.
		return NumberFormatUtil.getInstance().formatNumber(value / 1000, 3);
	}

	/**
	 * 获取以逗号分隔的编码的最后一段
	 * 
	 * @param code
	 * @return
	 */
	public String getLastCodeSegment(final String code) {
		// With no comma lastIndexOf returns -1, so the whole string comes back; "A,B,C" yields
		// "C", a trailing comma yields an empty string, and a null code throws.
		int startIndex = code.lastIndexOf(",");
		return code.substring(startIndex + 1, code.length());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.right_button_id:
			// If any selected block has its lock flag set, the confirmation dialog is shown; only
			// when none is locked are the results saved right away.
			Collection<StoneBlockDetail> collection = selectedBlocks.values();
			Iterator<StoneBlockDetail> iterator = collection.iterator();
			ArrayList<Boolean> lockList = new ArrayList<Boolean>();
			while (iterator.hasNext()) {
				StoneBlockDetail detail = iterator.next();
				boolean isLocked = detail.getIsLock();
				if (isLocked) {
					lockList.add(isLocked);
				}
			}
			if (lockList.size() > 0) {
				showPreBookedWarning();
			} else {
				saveSelectedAndFinish(); // 返回数据，结束页面
			}
			break;
		case R.id.clear_button:
			// Setting empty text also fires the text watcher added in bindListeners.
			isLoadingMore = false;
			searchInput.setText("");
			break;
		default:
			break;
		}
	}

	/**
	 * 询问用户是否已经预定，是否继续进行添加操作
	 */
	protected void showPreBookedWarning() {
		DialogUtils.getInstance().showMessage(this, "预定提示", "选中的物料有被预定的,是否继续出库？",
				new SearchListClickListener(this));
	}

	/**
	 * 保存数据，并结束页面
	 */
	final void saveSelectedAndFinish() {
		// With nothing selected the page stays open with a toast; otherwise each selected block is
		// saved and the intent received at start is returned with RESULT_OK.
		if (selectedBlocks.size() == 0) {
			toast("没有选择物料");
		} else {
			Collection<StoneBlockDetail> collection = selectedBlocks.values();
			Iterator<StoneBlockDetail> iterator = collection.iterator();
			while (iterator.hasNext()) {
				StoneBlockDetail detail = iterator.next();
				detail.save();
			}
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
