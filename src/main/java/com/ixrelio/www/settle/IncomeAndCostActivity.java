/*
 * Shows income and cost records fetched with ServerApi.getCps in a pull-to-refresh list backed by
 * feeList, which FeeListAdapter shares. Records can be found by a keyword box with contact
 * autocomplete or by a drawer of filters for contact, fee, document type, direction and date
 * range. requestFees sends the query, and parseFeeList turns a response into StoneFeeList rows.
 * The refreshing flag decides whether a response replaces or extends the list, and resetMode
 * decides whether pull gestures repeat the keyword query or the filter query. At launch, a cached
 * first page is shown before the network reply unless the screen was opened from adding a fee.
 */
package com.ixrelio.www.settle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.preference.stoneview.ProgressWheel;
import com.ixrelio.contentobj.StoneFee;
import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.FeeListAdapter;
import com.ixrelio.www.adapter.MaterialNameAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.basicdata.fee.FeeActivity;
import com.ixrelio.www.datepicker.DatePickerDialog;
import com.ixrelio.www.plate.FeeItem;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixrelio.www.api.AppSettings;

/**
 * 收支管理界面
 * 
 */
public class IncomeAndCostActivity extends BasicActivity implements
		View.OnClickListener {
	private ImageView backButton;
	PullToRefreshListView feeListView;
	private ListView feeListWidget;
	private FeeListAdapter feeAdapter;
	AutoCompleteTextView searchInput;
	ImageView clearSearchButton;
	private TextView addFeeButton;
	private ImageView filterButton;

	private String[] inOutTypes;
	private String[] feeTypes;
	TextView startDateText;
	TextView endDateText;
	private TextView contactText;
	private TextView feeNameText;
	private Spinner inOutSpinner;
	private Spinner feeTypeSpinner;
	private StoneNewContact selectedContact;
	private StoneFee selectedFee;
	String keyword;
	private Handler handler;
	private Runnable refreshTask;
	private boolean fromAddFee;
	/**
	 * True: the next parsed response clears the list and reports what was found. False: it appends
	 * and reports what was newly loaded.
	 */
	boolean refreshing = true;
	ArrayList<StoneFeeList> feeList = new ArrayList<StoneFeeList>();
	private final int firstPage = 1;
	private final int pageSize = 2;
	/**
	 * True: pull gestures rerun the keyword search. A drawer search sets it to false, so later
	 * pulls reuse the filters. The clear-search button sets it back to true.
	 */
	boolean resetMode = true;
	View emptyView;
	/**
	 * True only while the cached copy is being parsed, so that copy is not saved again and gives
	 * no result toast; requestFees clears it.
	 */
	boolean fromCache;
	/**
	 * Index in feeList that an edited record returned for request code 5 replaces.
	 */
	int pendingPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fee);
		AppSettings.getInstance().showGuide(this, "app_setting_share_path",
				"costImg", false, new int[] { R.drawable.app_logo });
		initViews();
		setupContactInput();
		bindListeners();
		loadInitialData();
	}

	/**
	 * When opened from adding a fee, no cache or progress view is shown and only the network
	 * request runs.
	 */
	private void loadInitialData() {
		fromAddFee = getIntent().getBooleanExtra("isFromAddFee", false);
		if (!fromAddFee) {
			// Slot 0 is the same slot that parseFeeList writes a fresh first page to.
			String cached = readCache(0);
			if (cached != null) {
				fromCache = true;
				ProgressWheel progressWheel = (ProgressWheel) findViewById(R.id.pw_spinner);
				progressWheel.setVisibility(ProgressWheel.VISIBLE);
				progressWheel.setMultipleColors(false);
				progressWheel.spin();
				dismissProgressView();
				parseFeeList(cached);

			} else {
				showProgressView();
			}
		}

		// refreshing starts true, so this first page of 20 unfiltered rows replaces whatever the
		// cache put in the list.
		requestFees(1, 20, "", "", "", "", "", "", "");
	}

	private void setupContactInput() {
		List<StoneNewContact> allContacts = ActiveRecordHelper.getInstance()
				.queryAll(StoneNewContact.class);
		ArrayList<String> contactNames = new ArrayList<String>();
		for (int i = 0; i < allContacts.size(); i++) {
			contactNames.add(allContacts.get(i).getContactName());
		}
		MaterialNameAdapter materialNameAdapter = new MaterialNameAdapter(this,
				contactNames, 10);
		searchInput.setDropDownAnchor(R.id.widgetGrandPanel);
		searchInput.setThreshold(1);
		searchInput.setAdapter(materialNameAdapter);
		searchInput.setOnItemClickListener(new ContactSearchClickListener(this,
				contactNames, allContacts));
	}

	/**
	 * Hides the empty view and clears fromCache, so the reply counts as fresh data: it is cached
	 * and reported by showFeeResult. The reply is handled by ListLoadCallback.
	 */
	final void requestFees(int page, int pageSize, String contactName,
			String feeName, String inOutType, String customCode,
			String feeInOutType, String startDate, String endDate) {
		emptyView.setVisibility(View.GONE);
		fromCache = false;
		ServerApi.getInstance().getCps(page, pageSize, contactName, feeName,
				inOutType, customCode, feeInOutType, startDate, endDate,
				new ListLoadCallback(this));
	}

	protected void parseFeeList(String fees) {
		try {

			JSONObject response = new JSONObject(fees);
			// A replace-mode response empties the list first. When it is also fresh network data,
			// the raw text is cached for the next launch.
			if (this.refreshing)
				feeList.clear();

			if (this.refreshing) {
				if (!fromCache) {
					saveCache(fees, false, 0);
				}
			}
			// Each element must carry every key read below, since getString, getBoolean and
			// getDouble throw on a missing key. That aborts the loop and leaves only the rows
			// added before it.
			JSONArray feeArray = response.getJSONArray("Value");
			for (int i = 0; i < feeArray.length(); i++) {
				JSONObject stoneFee = feeArray.getJSONObject(i);
				String cpsFreightId = stoneFee.getString("CPS_FREIGHT_ID");// 主键
				String custCode = stoneFee.getString("CUST_CODE");// 客商代码
				String custName = stoneFee.getString("CUST_NAME");// 客商代码名称
				String frtCode = stoneFee.getString("FRT_CODE");// 费用代码
				String frtName = stoneFee.getString("FRT_NAME");// 费用名称
				String remark = stoneFee.getString("REMARK"); // 备注
				String bussinessType = stoneFee.getString("BUSSINESS_TYPE");// 业务类型
				String bussinessNo = stoneFee.getString("BUSSINESS_NO");
				boolean isRpId = stoneFee.getBoolean("RP_ID");
				double priceUnit = stoneFee.getDouble("PRICE_UNIT");
				String measureMethod = stoneFee.getString("MEASURE_METHOD");
				double settleQty = stoneFee.getDouble("SETTLE_QTY");
				double amount = stoneFee.getDouble("AMOUNT");
				String blockNo = stoneFee.getString("BLOCK_NO");
				String officeCode = stoneFee.getString("OFFICE_CODE");
				String createUser = stoneFee.getString("CREATE_USER");
				String createTime = stoneFee.getString("CREATE_TIME");
				String updateUser = stoneFee.getString("UPDATE_USER");
				String updateTime = stoneFee.getString("UPDATE_TIME");
				String rec = stoneFee.getString("REC");

				StoneFeeList stoneFeeList = new StoneFeeList("", cpsFreightId,
						custCode, custName, frtCode, frtName, remark,
						bussinessType, bussinessNo, isRpId, priceUnit,
						measureMethod, settleQty, amount, blockNo, officeCode,
						createUser, createTime, updateUser, updateTime, rec);
				this.feeList.add(stoneFeeList);
			}
			// Example: a refresh returning 3 items clears the list, caches the text, adds 3 rows
			// and toasts that 3 were found.
			if (!fromCache)
				showFeeResult(feeArray);
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			// Runs even after a parse error, so an empty list always ends with the empty view
			// shown.
			if (feeList.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Hides the spinner, reports the count in a toast, ends the pull animation and redraws the
	 * list.
	 */
	private void showFeeResult(JSONArray feeArray) {
		findViewById(R.id.pw_spinner).setVisibility(View.GONE);
		int increase = feeArray.length();
		// Example: loading older rows that returns 0 items says there are no more; a refresh
		// returning 0 asks for other search terms.
		if (this.refreshing) {
			if (increase > 0) {
				toast("找到" + increase + "条费用项");
			} else
				toast("没有搜索到费用项,请更换搜索条件!");

		} else {
			if (increase == 0) {
				toast("已经没有更多费用项了！");
			} else {
				toast("新加载了" + increase + "条费用项");
			}
		}

		// Needed to end the header or footer animation started by the pull gesture.
		feeListView.onRefreshComplete();
		feeAdapter.notifyDataSetChanged();

	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		addFeeButton.setOnClickListener(this);
		filterButton.setOnClickListener(this);
		this.clearSearchButton.setOnClickListener(this);
		findViewById(R.id.drawer_search_button).setOnClickListener(this);
		findViewById(R.id.drawer_reset_button).setOnClickListener(this);
		findViewById(R.id.widget_date_start_input).setOnClickListener(this);
		findViewById(R.id.widget_date_end_input).setOnClickListener(this);
		findViewById(R.id.widget_contact_inputer).setOnClickListener(this);
		findViewById(R.id.widget_fee_input).setOnClickListener(this);

		this.feeListWidget
				.setOnItemClickListener(new FeeItemClickListener(this));
		this.searchInput.addTextChangedListener(new SearchTextWatcher(this));
		this.feeListWidget
				.setOnItemLongClickListener(new FeeItemLongClickListener(this));
	}

	/**
	 * Only asks for confirmation; the row index travels with IndexClickListener.
	 */
	protected void confirmDelete(final int position) {
		DialogUtils.getInstance().showMessage(this, "提示", "是否删除该项费用？",
				new IndexClickListener(this, position));
	}

	/**
	 * Rows are read as FeeItem, and the server deletes by their main list id; the index rides
	 * along in PageLoadCallback to the result.
	 */
	protected void deleteFee(int position) {
		FeeItem plate = feeList.get(position);

		emptyView.setVisibility(View.GONE);
		showProgressView();
		ServerApi.getInstance().deleteCps(plate.getMainListId(),
				new PageLoadCallback(this, this, position));
	}

	/**
	 * The row at this index is removed only when Result is true; otherwise MSG_CODE goes to
	 * onErrorResult. The index is the one captured when the request was made.
	 */
	protected void onDeleteResult(int position, String response) {
		try {
			JSONObject json = new JSONObject(response);
			if (json.getBoolean("Result")) {
				toast("删除成功");
				feeList.remove(position);
				feeAdapter.notifyDataSetChanged();
			} else {
				onErrorResult(json.getString("MSG_CODE"));
			}

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

	}

	private void initViews() {
		((TextView) findViewById(R.id.widgetTitle)).setText("收支管理");
		((ImageView) findViewById(R.id.widgetEditable)).setVisibility(View.GONE);
		backButton = (ImageView) findViewById(R.id.widgetLeftAction);
		backButton.setImageResource(R.drawable.ic_left_nav);
		addFeeButton = (TextView) findViewById(R.id.widgetRightAction);
		addFeeButton.setVisibility(View.VISIBLE);
		addFeeButton.setText("新增费用");
		feeListView = (PullToRefreshListView) findViewById(R.id.widgetListView);
		// Both ends can be pulled: the header refreshes the newest rows and the footer loads more,
		// as the labels set below show.
		feeListView.setMode(Mode.BOTH);
		feeListWidget = feeListView.getRefreshableView();
		feeAdapter = new FeeListAdapter(this, feeList);
		feeListWidget.setAdapter(feeAdapter);

		searchInput = (AutoCompleteTextView) findViewById(R.id.widgetToSearchText);
		clearSearchButton = (ImageView) findViewById(R.id.widget_search_clear);
		filterButton = (ImageView) findViewById(R.id.widgetSearchAction);
		startDateText = (TextView) findViewById(2131625820);
		endDateText = (TextView) findViewById(2131625823);
		contactText = (TextView) findViewById(2131625827);
		feeNameText = (TextView) findViewById(2131624340);
		setupRefreshListener();

		setupLoadingLabels();
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		mDrawer = (LinearLayout) findViewById(R.id.left_drawer);
		emptyView = findViewById(R.id.emptyView);
		inOutSpinner = (Spinner) findViewById(R.id.spinner_warehouse);
		feeTypeSpinner = (Spinner) findViewById(R.id.spinner_contact_type);
		// The empty first entry of each array means no filter. inOutTypes strings are sent as they
		// are, while feeTypes positions are mapped to codes in searchByFilters.
		inOutTypes = new String[] { "", "入库单", "出库单" };
		feeTypes = new String[] { "", "收入", "支出" };
		ArrayAdapter<String> normalTypeAdapter = new ArrayAdapter<String>(this,
				R.layout.normal_spinner, inOutTypes);

		inOutSpinner.setAdapter(normalTypeAdapter);
		normalTypeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		ArrayAdapter<String> feeTypeAdapter = new ArrayAdapter<String>(this,
				R.layout.normal_spinner, feeTypes);

		feeTypeSpinner.setAdapter(feeTypeAdapter);
		feeTypeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

	}

	/**
	 * getLoadingLayoutProxy(true, false) targets only the top header and (false, true) only the
	 * bottom footer, so each gets its own texts.
	 */
	private void setupLoadingLabels() {
		ILoadingLayout layout = feeListView
				.getLoadingLayoutProxy(true, false);
		layout.setPullLabel("下拉刷新...");
		layout.setRefreshingLabel("正在刷新...");
		layout.setReleaseLabel("放开手立即刷新...");
		layout = feeListView.getLoadingLayoutProxy(false, true);
		layout.setPullLabel("上拉加载更多...");
		layout.setRefreshingLabel("正在加载...");
		layout.setReleaseLabel("放开手立即加载...");
	}

	private void setupRefreshListener() {
		feeListView
				.setOnRefreshListener(new PullRefreshListener(this));
	}

	/**
	 * Sets replace mode now and runs the search after 1500 ms. Each call replaces handler and
	 * refreshTask, so onDestroy can cancel only the latest posted task.
	 */
	protected void refreshNewest() {
		refreshing = true;

		handler = new Handler();
		refreshTask = new Runnable() {
			@Override
			public void run() {
				if (resetMode) {
					searchByKeyword();
				} else {
					searchByFilters();
				}

			}
		};
		handler.postDelayed(refreshTask, 1500);
	}

	/**
	 * Same as refreshNewest but in append mode, so the delayed search asks for rows after those
	 * already held.
	 */
	protected void loadOlder() {
		refreshing = false;
		handler = new Handler();
		refreshTask = new Runnable() {
			@Override
			public void run() {
				if (resetMode) {
					searchByKeyword();
				} else {
					searchByFilters();
				}
			}

		};
		handler.postDelayed(refreshTask, 1500);
	}

	/**
	 * Builds the drawer query from the current widgets and closes the drawer. Empty text fields
	 * send "", and filled ones send codes from selectedContact and selectedFee, which
	 * onActivityResult sets together with the texts.
	 */
	final void searchByFilters() {
		String contactName = this.contactText.getText().toString()
				.equals("") ? "" : selectedContact.getContactParentCode();
		String feeName = this.feeNameText.getText().toString().equals("") ? ""
				: selectedFee.getFeeCode();
		int inOutPositon = this.inOutSpinner.getSelectedItemPosition();
		String inOutType = inOutTypes[inOutPositon];

		int feeInPosition = this.feeTypeSpinner.getSelectedItemPosition();
		// Direction maps by position: 0 is no filter, 1 (收入) sends "1" and 2 (支出) sends "0".
		String feeInOutType = "";
		if (feeInPosition == 0)
			feeInOutType = "";
		else if (feeInPosition == 1)
			feeInOutType = "1";
		else if (feeInPosition == 2)
			feeInOutType = "0";

		// A picked day D is sent as "D 00:00:00" for the start and "D 23:59:59" for the end, so
		// the range covers both days fully.
		String startDate = "".equals(startDateText.getText().toString()) ? ""
				: startDateText.getText().toString() + " 00:00:00";
		String endDate = "".equals(endDateText.getText().toString()) ? ""
				: endDateText.getText().toString().trim() + " 23:59:59";

		mDrawerLayout.closeDrawer(mDrawer);
		showProgressView();
		// Replace mode asks for (1, 20). Append mode passes size+1 and size+20, so with 20 rows
		// held it asks for (21, 40).
		if (refreshing)
			requestFees(1, 20, contactName, feeName, inOutType, "",
					feeInOutType, startDate, endDate);
		else
			requestFees(feeList.size() + 1, feeList.size() + 20, contactName,
					feeName, inOutType, "", feeInOutType, startDate, endDate);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.widgetLeftAction:
			this.finish();
			break;
		case R.id.widget_search_clear:
			// Back to keyword mode in replace mode before the text is cleared.
			this.refreshing = true;
			resetMode = true;
			searchInput.setText("");
			break;
		case R.id.widgetSearchAction:
			this.refreshing = true;
			AppSettings.getInstance().hideSoftInput(this);
			mDrawerLayout.openDrawer(mDrawer);
			break;
		case R.id.widgetRightAction:
			Intent intent = new Intent(this, NewFeeActivity.class);
			intent.putExtra("IS_FROM_LIST", true);
			// Request code 6: a returned record is inserted at the top of the list in
			// onActivityResult.
			startActivityForResult(intent, 6);
			break;
		case R.id.drawer_search_button:
			this.refreshing = true;
			// Filter mode sticks, so later pulls repeat these filters until the search is cleared.
			this.resetMode = false;
			searchByFilters();
			break;
		case R.id.drawer_reset_button:
			resetFilters();
			break;
		case R.id.widget_date_start_input:
			showDatePicker(1);
			break;
		case R.id.widget_date_end_input:
			showDatePicker(2);
			break;
		case R.id.widget_contact_inputer:
			chooseContact();
			break;
		case R.id.widget_fee_input:
			openFeeChooser();
			break;

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels only the last posted refresh task, and not at all when the screen was opened
		// from adding a fee.
		if (!this.fromAddFee && handler != null) {
			handler.removeCallbacks(refreshTask);
		}

	}

	protected void openFeeChooser() {
		Intent intent = new Intent(this, FeeActivity.class);
		intent.putExtra("is_from_choose_fee", true);
		startActivityForResult(intent, 0);
	}

	protected void showDatePicker(int pickerType) {
		// Opens on today's date; pickerType 1 fills the start field and 2 the end field, as chosen
		// in onClick.
		Calendar calendar = Calendar.getInstance();
		DatePickerDialog dialog = DatePickerDialog.newInstance(
				new DateSetListener(this, pickerType),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), false);
		dialog.show(getSupportFragmentManager(), "datepicker");
	}

	final void searchByKeyword() {
		// The keyword is cleared only when the box is blank; otherwise it keeps whatever value was
		// last stored in it. Paging follows the same (1, 20) or size+1 and size+20 rule as
		// searchByFilters.
		if ("".equals(searchInput.getText().toString().trim())) {
			this.keyword = "";
		}
		if (refreshing)
			requestFees(1, 20, keyword, "", "", "", "", "", "");
		else
			requestFees(feeList.size() + 1, feeList.size() + 20, keyword, "",
					"", "", "", "", "");

	}

	/**
	 * Clears only the drawer widgets and runs no search. selectedContact and selectedFee remain,
	 * but empty texts make searchByFilters ignore them.
	 */
	private void resetFilters() {
		this.contactText.setText("");
		this.feeNameText.setText("");
		this.inOutSpinner.setSelection(0);
		this.feeTypeSpinner.setSelection(0);
		this.startDateText.setText("");
		this.endDateText.setText("");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Everything is skipped when no data comes back. The contact choice under code 2577 is
		// taken whatever the result code is.
		if (data != null) {
			switch (requestCode) {
			// 选择客商后返回
			case 2577:
				selectedContact = data
						.getParcelableExtra("key_of_contact");
				contactText.setText(selectedContact == null ? "" : selectedContact
						.getContactName());
				break;
			}

			if (resultCode == Activity.RESULT_OK) {
				if (requestCode == 0) {
					String feeCode = data
							.getStringExtra("fee_code");
					if (feeCode != null) {
						// Looks up the chosen fee in the local store by its code and returns
						// early, so the code checks below are skipped.
						this.selectedFee = ActiveRecordHelper.getInstance()
								.queryFirst(StoneFee.class, "feeCode=?",
										new Object[] { feeCode });
						this.feeNameText.setText(this.selectedFee.getFeeName());
						return;
					}

				}

				// Codes 5 and 6 both read a StoneFeeList under the "feeCode" extra; 5 overwrites
				// the row at pendingPosition and 6 adds a new first row.
				if (requestCode == 5) {
					StoneFeeList updateFee = data
							.getParcelableExtra("feeCode");
					feeList.set(pendingPosition, updateFee);
					feeAdapter.notifyDataSetChanged();

				}
				if (requestCode == 6) {
					StoneFeeList updateFee = data
							.getParcelableExtra("feeCode");
					feeList.add(0, updateFee);
					feeAdapter.notifyDataSetChanged();
				}

			}

		}
	}
}
