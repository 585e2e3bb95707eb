/*
 * Shows customer income and cost for a date range, each side as a pie chart above a list. onCreate
 * finds the views, sets up both charts and adapters, then loads the last month up to today.
 * loadRecords shows the loading state and starts CustSoldListLoadThread with the day bounds.
 * handleResponse turns the JSON reply into the shared record lists, saves rows and their fee
 * items, and computes each row's share. It then builds the chart slice lists, appends a "总计" total
 * row to each non-empty list and redraws. Tapping a row opens CustSoldListDetailActivity with that
 * row's list id, partner and the current range label.
 */
package com.ixrelio.www.listcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.query.Delete;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.Legend.LegendPosition;
import com.ixrelio.contentobj.StoneCostData;
import com.ixrelio.contentobj.StoneCostDataItem;
import com.ixrelio.contentobj.StoneIncomeData;
import com.ixrelio.contentobj.StoneIncomeDataItem;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.api.AppSettings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustSoldListActivity extends BasicActivity {
	private PieChart incomePieChart, costPieChart;
	TextView incomeStatusText, costStatusText;
	private ListView incomeListView, costListView;
	private CustSoldListIncomeAdapter incomeAdapter;
	private CustSoldListCostAdapter costAdapter;
	private String today;
	private TextView startDateText, endDateText;
	private String startDate;
	private TextView dateText;
	View incomeEmptyView, costEmptyView, incomeLoadingView, costLoadingView;
	private View incomeChartView, costChartView;

	/**
	 * Rows shown in the two lists; openIncomeDetail and openCostDetail index them by the tapped
	 * position, and after a successful load each non-empty list ends with a "总计" total row.
	 */
	ArrayList<StoneIncomeData> incomeRecords = new ArrayList<StoneIncomeData>();
	ArrayList<StoneCostData> costRecords = new ArrayList<StoneCostData>();

	/**
	 * Pie slices for each side: records whose share is above 0.09, plus one "其它" slice for the
	 * remainder when any record falls below that.
	 */
	ArrayList<StoneIncomeData> incomePercentRecords = new ArrayList<StoneIncomeData>();
	ArrayList<StoneCostData> costPercentRecords = new ArrayList<StoneCostData>();
	/**
	 * Filled once in onCreate from StoneApplication.colors and handed to both charts, so slice
	 * colors follow the same order on both sides.
	 */
	ArrayList<Integer> chartColors = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cust_open_detail);
		setupHeader();
		findViews();
		
		chartColors.clear();
	
		for (int i : StoneApplication.colors)
			chartColors.add(i);
		// On this first call the percent lists are still empty, so the charts get no entries;
		// handleResponse calls both setup methods again once data arrives.
		setupIncomeChart();
		initIncomeAdapter();
		setupCostChart();
		initCostAdapter();

		hideUnusedViews();

		// startDate and today are set in findViews, so findViews must run before this call; the
		// first load covers one month back up to today.
		loadRecords(startDate, today);
		bindListeners();
	}

	private void hideUnusedViews() {
		findViewById(R.id.sure).setVisibility(View.GONE);
		findViewById(R.id.date_spec).setVisibility(View.GONE);
		findViewById(R.id.partner_forward).setVisibility(View.GONE);
		findViewById(R.id.menu_right).setVisibility(View.GONE);
	}

	private void bindListeners() {
		findViewById(R.id.menu_left).setOnClickListener(
				new CustSoldListDrawerToggleListener(this));
		findViewById(R.id.reset_date).setOnClickListener(
				new CustSoldSortDescListener(this));
		findViewById(R.id.query).setOnClickListener(
				new CustSoldListRefreshClickListener(this));
		findViewById(R.id.filter).setOnClickListener(
				new CustSoldListDrawerClickListener(this));
		findViewById(R.id.menu_home_item).setOnClickListener(
				new CustSoldListCloseClickListener(this));

		incomeListView.setOnItemClickListener(new CustSoldListEntryClickListener(this));
		costListView
				.setOnItemClickListener(new CustSoldListDetailClickListener(this));
	}

	/**
	 * Hands the start or end field to DialogUtils; applyFilter later reads the range back from
	 * these same two fields.
	 */
	protected void showDatePicker(boolean isStart) {
		if (isStart) {
			DialogUtils.getInstance().showDatePicker(
					getSupportFragmentManager(), startDateText);
		} else {
			DialogUtils.getInstance().showDatePicker(
					getSupportFragmentManager(), endDateText);
		}
	}

	/**
	 * DATE is the range label from dateText, so the detail screen shows the same period; position
	 * must be a valid index into costRecords.
	 */
	protected void openCostDetail(int position) {
		Intent intent = new Intent(CustSoldListActivity.this,
				CustSoldListDetailActivity.class);
		intent.putExtra("DATE", dateText.getText().toString());
		intent.putExtra("is_income", false);
		intent.putExtra("partner", costRecords.get(position).getPartnerName());
		intent.putExtra("parent_list_id", costRecords.get(position)
				.getMaintListId());
		startActivity(intent);
	}

	protected void openIncomeDetail(int position) {
		Intent intent = new Intent(CustSoldListActivity.this,
				CustSoldListDetailActivity.class);
		intent.putExtra("DATE", dateText.getText().toString());
		intent.putExtra("is_income", true);
		intent.putExtra("partner", incomeRecords.get(position)
				.getPartnerName());
		intent.putExtra("parent_list_id",
				incomeRecords.get(position).getMaintListId());
		startActivity(intent);
	}

	/**
	 * The range is checked only when both fields are filled. If only the start is set, the label
	 * becomes "start~today", but loadRecords still gets an empty end, giving an end time of "
	 * 23:59:59". With both fields blank, the label shows today while both bounds are sent empty.
	 */
	protected void applyFilter() {
		String start = "", end = "";
		if (!TextUtils.isEmpty(startDateText.getText())
				&& !TextUtils.isEmpty(endDateText.getText())
				&& !isDateRangeValid()) {
			toast("日期有误！");
			return;
		} else {
			if (!TextUtils.isEmpty(startDateText.getText())) {
				start = startDateText.getText().toString();
			}
			if (!TextUtils.isEmpty(endDateText.getText())) {
				end = endDateText.getText().toString();
			}
			if (start.equals("") && end.equals("")) {
				dateText.setText(today);
			} else {
				dateText.setText((start.equals("") ? "2015.01.01" : start)
						+ "~" + (end.equals("") ? today : end));
			}
		}
		loadRecords(start, end);
	}

	/**
	 * Compares year, then month, then day, and returns false only when the end is strictly before
	 * the start, so an equal start and end passes. For example, end day 9 against start day 10 in
	 * the same year and month returns false. Each field must have three dash-separated numeric
	 * parts; otherwise the parse or the array index throws.
	 */
	private boolean isDateRangeValid() {
		String startText = startDateText.getText().toString();
		String endText = endDateText.getText().toString();
		String[] startArray = startText.split("-");
		String[] endArray = endText.split("-");
		int startYear = Integer.valueOf(startArray[0]);
		int endYear = Integer.valueOf(endArray[0]);
		if (endYear < startYear)
			return false;
		else {
			int startMonth = Integer.valueOf(startArray[1]);
			int endMonth = Integer.valueOf(endArray[1]);
			if (startYear == endYear) {
				if (endMonth < startMonth)
					return false;
			}
			int startDate = Integer.valueOf(startArray[2]);
			int endDate = Integer.valueOf(endArray[2]);
			if (startYear == endYear && endMonth == startMonth) {
				if (endDate < startDate)
					return false;
			}
		}
		return true;
	}

	/**
	 * Adds times of day so both end days count in full; a start of "yyyy-MM-dd" becomes
	 * "yyyy-MM-dd 00:00:00" and the end gets " 23:59:59".
	 */
	private void loadRecords(String start, String end) {

		String startTime = start + " 00:00:00";
		String endTime = end + " 23:59:59";

		// Empty, loading and status views are all shown at the start of every load; on success
		// handleResponse sets the empty views and the status text again from the new record
		// counts.
		incomeEmptyView.setVisibility(View.VISIBLE);
		costEmptyView.setVisibility(View.VISIBLE);

		incomeLoadingView.setVisibility(View.VISIBLE);
		costLoadingView.setVisibility(View.VISIBLE);

		incomeStatusText.setVisibility(View.VISIBLE);
		costStatusText.setVisibility(View.VISIBLE);

		incomeStatusText.setText("正在加载...");
		costStatusText.setText("正在加载...");

		// The request runs in CustSoldListLoadThread, which receives this activity and the two
		// time bounds.
		new CustSoldListLoadThread(this, startTime, endTime)
				.start();
	}

	/**
	 * Replaces both in-memory lists and, when Result is true, every stored income and cost row and
	 * item. The detail screen reads only those stored items, so they must be saved before it
	 * opens. Bad JSON leaves the lists cleared and shows the failure text.
	 */
	protected void handleResponse(String content) {
		try {
			// The totals are float even though each amount is a double, so each addition is
			// narrowed to float.
			float sum_income = 0, sum_cost = 0;
			// Lists are emptied and the adapters notified before parsing, so the old rows
			// disappear even if the reply turns out to be bad.
			costRecords.clear();
			incomeRecords.clear();
			incomeAdapter.notifyDataSetChanged();
			costAdapter.notifyDataSetChanged();
			JSONObject json = new JSONObject(content);
			boolean result = json.getBoolean("Result");
			if (result) {
				// All four stored tables are wiped before the new rows are inserted, so the detail
				// screen finds only items from this reply. If parsing fails after this point, the
				// tables keep only the rows saved before the failure.
				new Delete().from(StoneIncomeData.class).execute();
				new Delete().from(StoneIncomeDataItem.class).execute();
				new Delete().from(StoneCostData.class).execute();
				new Delete().from(StoneCostDataItem.class).execute();

				JSONArray array = json.getJSONArray("Data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					// RP_ID picks the side: true makes an income record and false a cost record.
					boolean type = object.getBoolean("RP_ID");
					String partnerName = object.getString("CUST_NAME");
					String partnerCode = object.getString("CUST_CODE");
					double amount = object.getDouble("AMOUNT");
					if (type) {
						StoneIncomeData model = new StoneIncomeData();
						// A new id is drawn for each record and copied into every child item; the
						// detail screen finds the items again with parentListId equal to this id.
						String parentId = newIncomeListId();
						model.setMaintListId(parentId);
						model.setPartnerName(partnerName);
						model.setPartnerCode(partnerCode);
						model.setAmount(amount);
						sum_income += amount;
						model.save();
						incomeRecords.add(model);
						JSONArray children = object.getJSONArray("CHILD_ITEM");
						for (int j = 0; j < children.length(); j++) {
							JSONObject child = children.getJSONObject(j);
							String id = newIncomeItemId();
							String feeCode = child.getString("FRT_CODE");
							String feeName = child.getString("FRT_NAME");
							double itemAmount = child.getDouble("AMOUNT");
							StoneIncomeDataItem item = new StoneIncomeDataItem(
									id, partnerCode, partnerName, feeCode,
									feeName, itemAmount, parentId);
							item.save();
						}
					} else {
						StoneCostData model = new StoneCostData();
						String parentId = newCostListId();
						model.setMaintListId(parentId);
						model.setPartnerName(partnerName);
						model.setPartnerCode(partnerCode);
						model.setAmount(amount);
						sum_cost += amount;
						model.save();
						costRecords.add(model);
						JSONArray children = object.getJSONArray("CHILD_ITEM");
						for (int j = 0; j < children.length(); j++) {
							JSONObject child = children.getJSONObject(j);
							String id = newCostItemId();
							String feeCode = child.getString("FRT_CODE");
							String feeName = child.getString("FRT_NAME");
							double itemAmount = child.getDouble("AMOUNT");
							StoneCostDataItem item = new StoneCostDataItem(id,
									partnerCode, partnerName, feeCode, feeName,
									itemAmount, parentId);
							item.save();
						}
					}
				}
				// Share = amount / side total. For incomes 600, 300 and 100 the total is 1000, so
				// the shares are 0.6, 0.3 and 0.1.
				for (int i = 0; i < incomeRecords.size(); i++) {
					incomeRecords.get(i).setPercent(
							incomeRecords.get(i).getAmount() / sum_income);
				}
				for (int i = 0; i < costRecords.size(); i++) {
					costRecords.get(i).setPercent(
							costRecords.get(i).getAmount() / sum_cost);
				}
				// The slice lists are built before the total rows are appended, so "总计" never
				// becomes a slice. Building them also sorts the record lists in reverse natural
				// order, which sets the order the list rows appear in.
				buildIncomePercentList();
				buildCostPercentList();

				// The total row is held only in memory and never saved, and it gets no list id;
				// its amount is the sum of the records above it.
				if (incomeRecords.size() > 0) {
					StoneIncomeData incomeTotal = new StoneIncomeData();
					incomeTotal.setPartnerName("总计");
					for (int i = 0; i < incomeRecords.size(); i++) {
						incomeTotal.setAmount(incomeTotal.getAmount()
								+ incomeRecords.get(i).getAmount());
					}
					incomeRecords.add(incomeTotal);
				}
				if(costRecords.size() > 0){
					StoneCostData costTotal = new StoneCostData();
					costTotal.setPartnerName("总计");
					for (int i = 0; i < costRecords.size(); i++) {
						costTotal.setAmount(costTotal.getAmount()
								+ costRecords.get(i).getAmount());
					}
					costRecords.add(costTotal);
				}

				// With no records, the empty view and the empty-chart placeholder show and the pie
				// chart is hidden; otherwise the reverse.
				incomeEmptyView
						.setVisibility(incomeRecords.size() == 0 ? View.VISIBLE
								: View.GONE);
				incomeChartView
						.setVisibility(incomeRecords.size() == 0 ? View.VISIBLE
								: View.GONE);
				incomePieChart
						.setVisibility(incomeRecords.size() == 0 ? View.GONE
								: View.VISIBLE);
				costEmptyView.setVisibility(costRecords.size() == 0 ? View.VISIBLE
						: View.GONE);
				costChartView.setVisibility(costRecords.size() == 0?View.VISIBLE:View.GONE);
				costPieChart.setVisibility(costRecords.size() == 0? View.GONE
						: View.VISIBLE);				

				incomeStatusText.setText("暂无数据");
				costStatusText.setText("暂无数据");

				// Runs the chart setup again so the charts pick up the new slice lists.
				setupIncomeChart();
				setupCostChart();

				incomeAdapter.notifyDataSetChanged();
				costAdapter.notifyDataSetChanged();

				// Each list view is resized after its adapter changes, so its height follows the
				// new row count.
				AppSettings.getInstance().adjustListViewHeight(incomeListView);
				AppSettings.getInstance().adjustListViewHeight(costListView);

				// Posted to the scroll view so the reset runs after the views already queued,
				// including the resized lists.
				findViewById(R.id.scroll).post(new CustSoldListScrollResetTask(this));
			} else {
				// When Result is false, MSG_CODE goes to onErrorResult, and the lists stay empty
				// from the clear at the top.
				String code = json.getString("MSG_CODE");
				onErrorResult(code);
			}
		} catch (JSONException e) {
			// Any JSONException here, from a missing key or a wrong type, leaves both lists empty
			// and sets "加载失败" as the status text.
			e.printStackTrace();
			costRecords.clear();
			incomeRecords.clear();
			incomeAdapter.notifyDataSetChanged();
			costAdapter.notifyDataSetChanged();
			incomeStatusText.setText("加载失败");
			costStatusText.setText("加载失败");
		}
	}

	/**
	 * Each id helper asks ActiveRecordHelper for the next code of its own table: cost items, cost
	 * records, income items or income records.
	 */
	private String newCostItemId() {
		return ActiveRecordHelper.getInstance().nextCostDataItemCode();
	}

	private String newCostListId() {
		return ActiveRecordHelper.getInstance().nextCostDataCode();
	}

	private String newIncomeItemId() {
		return ActiveRecordHelper.getInstance().nextIncomeDataItemCode();
	}

	private String newIncomeListId() {
		return ActiveRecordHelper.getInstance().nextIncomeDataCode();
	}

	/**
	 * Sorts costRecords in place with the models' natural order and then reverses it, so the list
	 * and the slices share one order. For shares 0.6, 0.3, 0.05 and 0.05, the slices are 0.6 and
	 * 0.3 plus "其它" at 1 - 0.9 = 0.1. A share of exactly 0.09 goes into "其它". If every share is
	 * above 0.09, no "其它" slice is added.
	 */
	private void buildCostPercentList() {
		costPercentRecords.clear();
		Collections.sort(costRecords);
		Collections.reverse(costRecords);

		for (int i = 0; i < costRecords.size(); i++) {
			if (costRecords.get(i).getPercent() > 0.09) {
				costPercentRecords.add(costRecords.get(i));
			}
		}
		if (costRecords.size() != costPercentRecords.size()) {
			StoneCostData model = new StoneCostData();
			float allPercent = 0.0f;
			model.setPartnerName("其它");
			for (int i = 0; i < costPercentRecords.size(); i++) {
				allPercent += costPercentRecords.get(i).getPercent();
			}
			// The "其它" share is the remainder of 1 after the kept slices, not a sum of the small
			// records; float rounding can make it slightly off.
			model.setPercent(1.0f - allPercent);
			costPercentRecords.add(model);
		}
	}

	/**
	 * Works the same way as buildCostPercentList, but on incomeRecords and incomePercentRecords.
	 */
	private void buildIncomePercentList() {
		incomePercentRecords.clear();
		Collections.sort(incomeRecords);
		Collections.reverse(incomeRecords);

		for (int i = 0; i < incomeRecords.size(); i++) {
			if (incomeRecords.get(i).getPercent() > 0.09) {
				incomePercentRecords.add(incomeRecords.get(i));
			}
		}
		if (incomeRecords.size() != incomePercentRecords.size()) {
			StoneIncomeData model = new StoneIncomeData();
			float allPercent = 0.0f;
			model.setPartnerName("其它");
			for (int i = 0; i < incomePercentRecords.size(); i++) {
				allPercent += incomePercentRecords.get(i).getPercent();
			}
			model.setPercent(1.0f - allPercent);
			incomePercentRecords.add(model);
		}
	}

	private void initCostAdapter() {
		costAdapter = new CustSoldListCostAdapter(this);
		costListView.setAdapter(costAdapter);
	}

	/**
	 * Draws no legend or hole and shows values as percentages. Entry index i matches position i in
	 * xVals, so each slice is labeled with its partner name. Called again after each load, so it
	 * also replays the 1500 ms animation.
	 */
	private void setupCostChart() {
		costPieChart.setDrawYValues(true);
		costPieChart.setDrawXValues(true);
		costPieChart.setHoleColor(Color.rgb(235, 235, 235));

		costPieChart.setDrawLegend(false);

		costPieChart.setDescription("");// 右下角的标记说明
		costPieChart.setDrawCenterText(false);
		costPieChart.setDrawHoleEnabled(false);
		costPieChart.setRotationAngle(0);// rotation
		costPieChart.setValueTextColor(Color.BLACK);
		costPieChart.setValueTextSize(8);
		costPieChart.setRotationEnabled(true);
		costPieChart.setUsePercentValues(true);

		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		for (int i = 0; i < costPercentRecords.size(); i++) {
			Entry entry = new Entry((float) costPercentRecords.get(i).getPercent(), i);
			yVals1.add(entry);
		}
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < costPercentRecords.size(); i++) {
			xVals.add(costPercentRecords.get(i).getPartnerName());
		}
		PieDataSet dataSet = new PieDataSet(yVals1, "");
		dataSet.setSliceSpace(0f);// 设置饼状Item之间的间隙
		dataSet.setColors(chartColors);
		PieData data = new PieData(xVals, dataSet);
		costPieChart.setData(data);

		costPieChart.animateXY(1500, 1500);
		Legend l = costPieChart.getLegend();
		l.setPosition(LegendPosition.RIGHT_OF_CHART);
		l.setXEntrySpace(7.0f);
		l.setYEntrySpace(5.0f);
	}

	private void initIncomeAdapter() {
		incomeAdapter = new CustSoldListIncomeAdapter(this);
		incomeListView.setAdapter(incomeAdapter);
	}

	/**
	 * Works the same way as setupCostChart, but for incomePieChart and incomePercentRecords.
	 */
	private void setupIncomeChart() {

		incomePieChart.setDrawYValues(true);
		incomePieChart.setDrawXValues(true);
		incomePieChart.setHoleColor(Color.rgb(235, 235, 235));

		incomePieChart.setDrawLegend(false);

		incomePieChart.setDescription("");// 右下角的标记说明
		incomePieChart.setDrawCenterText(false);
		incomePieChart.setDrawHoleEnabled(false);
		incomePieChart.setRotationAngle(0);// rotation
		incomePieChart.setValueTextColor(Color.BLACK);
		incomePieChart.setValueTextSize(8);
		incomePieChart.setRotationEnabled(true);
		incomePieChart.setUsePercentValues(true);

		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		for (int i = 0; i < incomePercentRecords.size(); i++) {
			Entry entry = new Entry((float) incomePercentRecords.get(i).getPercent(), i);
			yVals1.add(entry);
		}
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < incomePercentRecords.size(); i++) {
			xVals.add(incomePercentRecords.get(i).getPartnerName());
		}
		PieDataSet dataSet = new PieDataSet(yVals1, "");
		dataSet.setSliceSpace(0f);// 设置饼状Item之间的间隙
		dataSet.setColors(chartColors);
		PieData data = new PieData(xVals, dataSet);
		incomePieChart.setData(data);

		incomePieChart.animateXY(1500, 1500);
		Legend l = incomePieChart.getLegend();
		l.setPosition(LegendPosition.RIGHT_OF_CHART);
		l.setXEntrySpace(7.0f);
		l.setYEntrySpace(5.0f);
	}

	/**
	 * Works out today and the date one calendar month earlier, both as yyyy-MM-dd; Calendar moves
	 * a day that the earlier month lacks to that month's last day. The initial label is set from
	 * these two dates before any load.
	 */
	@SuppressLint("SimpleDateFormat")
	private void findViews() {
		dateText = (TextView) findViewById(R.id.date);
		today = DateFormat.format("yyyy-MM-dd", new Date()).toString();
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, -1);
		SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
		startDate = dft.format(cal.getTime());
		dateText.setText(startDate + "~" + today);

		startDateText = (TextView) findViewById(R.id.start_date);
		endDateText = (TextView) findViewById(R.id.end_date);

		// mDrawerLayout and mDrawer are not declared in this class, so they are BasicActivity
		// fields that this method fills in.
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawer = (LinearLayout) findViewById(R.id.drawer);

		incomePieChart = (PieChart) findViewById(R.id.income_pie_chart);
		incomeStatusText = (TextView) findViewById(R.id.income_listview_status);
		incomeEmptyView = findViewById(R.id.income_data_empty);
		incomeLoadingView = findViewById(R.id.income_data_loading);
		incomeListView = (ListView) findViewById(R.id.income_listview);
		incomeChartView = (View) findViewById(R.id.income_empty_chart);
		costPieChart = (PieChart) findViewById(R.id.cost_pie_chart);
		costStatusText = (TextView) findViewById(R.id.cost_listview_status);
		costEmptyView = findViewById(R.id.cost_data_empty);
		costLoadingView = findViewById(R.id.cost_data_loading);
		costListView = (ListView) findViewById(R.id.cost_listview);
		costChartView = (View) findViewById(R.id.cost_empty_chart);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * menu_left is reused as the "筛选" (filter) button, even though the variable is named right;
	 * bindListeners later gives it the drawer toggle listener.
	 */
	private void setupHeader() {
		((TextView) findViewById(R.id.menu_home_name)).setText("资金往来");
		findViewById(R.id.menu_income).setVisibility(View.GONE);
		ImageView back = (ImageView) findViewById(R.id.menu_home_item);
		back.setImageResource(R.drawable.back_default);
		TextView right = (TextView) findViewById(R.id.menu_left);
		right.setVisibility(View.VISIBLE);
		right.setText("筛选");
	}

	/**
	 * Formats an amount with two decimal places through NumberFormatUtil.
	 */
	final String formatAmount(double amount) {
		return NumberFormatUtil.getInstance().formatNumber(amount, 2);
	}
}
