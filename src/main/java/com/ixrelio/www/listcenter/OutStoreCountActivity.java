/*
 * Shows out-of-store statistics for a date range in two parallel sections: one for rows whose TYPE
 * is 荒料 and one for every other row. Each section has a pie chart of shares, a two-bar chart of
 * produced and sold totals, and a list. onCreate binds the views, builds empty charts and starts a
 * load from one month ago up to today; applyDateFilter starts further loads once the drawer's date
 * fields pass its check. handleStatisticsResponse parses the JSON reply into the item lists,
 * derives shares and bar totals, then rebuilds all four charts and refreshes both adapters. These
 * lists and totals are activity fields, so each new reply replaces what the last one left.
 */
package com.ixrelio.www.listcenter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.preference.stoneview.MyListView;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.NumberFormatUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * mDrawerLayout, mDrawer, toast and onErrorResult are not declared here; they come from the
 * BasicActivity superclass chain.
 */
public class OutStoreCountActivity extends BasicActivity {
	// 日期区间文本
	private TextView dateRangeText;
	// 毛料数量pieChart
	private PieChart rawPieChart;
	// 荒料状态文本
	TextView rawStatusText;
	// 毛料列表
	private MyListView rawListView;
	// 板材数量pieChart
	private PieChart slabPieChart;
	// 板材状态文本
	TextView slabStatusText;
	// 板材列表
	private MyListView slabListView;
	// 毛料adapter
	private OutStoreCountAdapter rawAdapter;
	// 板材adapter
	private OutStoreCountDetailAdapter slabAdapter;
	// 今天日期
	private String todayDate;
	// 起始日期
	private TextView startDateText;
	// 结束日期
	private TextView endDateText;
	// 毛料暂无数据
	View rawEmptyView;
	// 板材暂无数据
	View slabEmptyView;
	// 毛料正在加载
	View rawLoadingView;
	// 板材正在加载
	View slabLoadingView;
	// 毛料chart占位view
	private View rawChartPlaceholder;
	// 板材chart占位view
	private View slabChartPlaceholder;
	// 默认起始日期(1个月前)
	private String startDate;
	// 立方chart
	private BarChart cubicBarChart;
	// 平方chart
	private BarChart squareBarChart;
	// 毛料列表数据源(原始数据)
	ArrayList<OutStoreCountItem> rawItems = new ArrayList<OutStoreCountItem>();
	// 板材列表数据源(原始数据)
	ArrayList<OutStoreCountDetailItem> slabItems = new ArrayList<OutStoreCountDetailItem>();
	// 毛料列表数据源(过滤数据)
	ArrayList<OutStoreCountItem> rawFilteredItems = new ArrayList<OutStoreCountItem>();
	// 板材列表数据源(过滤数据)
	ArrayList<OutStoreCountDetailItem> slabFilteredItems = new ArrayList<OutStoreCountDetailItem>();
	/**
	 * Slice colours shared by both pie charts; onCreate clears and refills this list from
	 * StoneApplication.colors before any pie chart is built.
	 */
	ArrayList<Integer> pieColors = new ArrayList<Integer>();

	// 毛料总产量（m3）
	private float rawProducedVolume = 00;
	// 毛料总销售量（m3）
	private float rawSoldVolume = 00;
	// 板材总产量（m2）
	private float slabProducedArea = 00;
	// 板材总销售量（m2）
	private float slabSoldArea = 00;

	/**
	 * Order matters here. bindViews runs first because it assigns every view field and the default
	 * startDate and todayDate. pieColors is filled before the pie charts read it. Both adapters
	 * exist before loadStatistics is called. The first build of each chart therefore uses empty
	 * filtered lists and zero totals.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_out_store_count);
		setupTitleBar();
		bindViews();
		pieColors.clear();
		for (int c : StoneApplication.colors) {
			pieColors.add(c);
		}
		initRawPieChart();
		initCubicChart();
		initRawList();

		initSlabPieChart();
		initSquareChart();
		initSlabList();
		hideExtraViews();
		loadStatistics(startDate, todayDate);
		bindClickListeners();
	}

	/**
	 * Builds the slab bar chart as one x group holding two bars: slabProducedArea labelled 盘亏 and
	 * slabSoldArea labelled 销售. It runs once at creation with zero totals and again after each
	 * successful reply; setData replaces the previous data each time.
	 */
	private void initSquareChart() {
		squareBarChart.setDescription("");
		squareBarChart.setDrawYValues(true);

		// scaling can now only be done on x- and y-axis separately

		squareBarChart.setPinchZoom(false);
		squareBarChart.setValueFormatter(new OutStoreLabelFormatterC(this));
		squareBarChart.setDrawBarShadow(false);
		squareBarChart.setDrawGridBackground(false);
		squareBarChart.setDrawHorizontalGrid(false);
		squareBarChart.getXLabels().setCenterXLabelText(true);

		squareBarChart.getYLabels().setFormatter(new OutStoreLabelFormatterA(this));
		ArrayList<String> xVals = new ArrayList<String>();
		xVals.add("单位m²");

		ArrayList<com.github.mikephil.charting.data.BarEntry> yVal1 = new ArrayList<com.github.mikephil.charting.data.BarEntry>();
		ArrayList<com.github.mikephil.charting.data.BarEntry> yVal2 = new ArrayList<com.github.mikephil.charting.data.BarEntry>();

		// Both entries use x index 0, the single 单位m² label, so the two bars form one group.
		yVal1.add(new com.github.mikephil.charting.data.BarEntry(slabProducedArea, 0));
		yVal2.add(new com.github.mikephil.charting.data.BarEntry(slabSoldArea, 0));

		com.github.mikephil.charting.data.BarDataSet dataSets1 = new com.github.mikephil.charting.data.BarDataSet(yVal1, "盘亏");
		dataSets1.setColor(getResources().getColor(R.color.dark_green));
		com.github.mikephil.charting.data.BarDataSet dataSets2 = new com.github.mikephil.charting.data.BarDataSet(yVal2, "销售");
		dataSets2.setColor(Color.MAGENTA);

		ArrayList<com.github.mikephil.charting.data.BarDataSet> dataSets = new ArrayList<com.github.mikephil.charting.data.BarDataSet>();
		dataSets.add(dataSets1);
		dataSets.add(dataSets2);

		com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(xVals, dataSets);
		data.setGroupSpace(110f);

		squareBarChart.setHorizontalScrollBarEnabled(true);
		squareBarChart.setData(data);
		squareBarChart.animateY(1500);
	}

	/**
	 * Formats with scale 2 through the shared NumberFormatUtil; formatIntegerValue and
	 * formatPreciseValue below differ only in using scale 0 and scale 3.
	 */
	final String formatVolume(float volume) {
		int scale = 2;
		return (NumberFormatUtil.getInstance().formatNumber(volume, scale));
	}

	/**
	 * Same layout as initSquareChart, but for the raw section. The two bars are rawProducedVolume
	 * and rawSoldVolume, and the sold bar is orange. Dragging is also enabled, and the B and D
	 * formatters are used in place of C and A.
	 */
	private void initCubicChart() {
		cubicBarChart.setDescription("");
		cubicBarChart.setDrawYValues(true);
		cubicBarChart.setDragEnabled(true);

		// scaling can now only be done on x- and y-axis separately

		cubicBarChart.setPinchZoom(false);

		cubicBarChart.setValueFormatter(new OutStoreLabelFormatterB(this));
		cubicBarChart.setDrawBarShadow(false);
		cubicBarChart.setDrawGridBackground(false);
		cubicBarChart.setDrawHorizontalGrid(false);
		cubicBarChart.getXLabels().setCenterXLabelText(true);
		cubicBarChart.getYLabels().setFormatter(new OutStoreLabelFormatterD(this));
		ArrayList<String> xVals = new ArrayList<String>();
		xVals.add("单位m³");
		ArrayList<com.github.mikephil.charting.data.BarEntry> yVal1 = new ArrayList<com.github.mikephil.charting.data.BarEntry>();
		ArrayList<com.github.mikephil.charting.data.BarEntry> yVal2 = new ArrayList<com.github.mikephil.charting.data.BarEntry>();

		yVal1.add(new com.github.mikephil.charting.data.BarEntry(rawProducedVolume, 0));
		yVal2.add(new com.github.mikephil.charting.data.BarEntry(rawSoldVolume, 0));

		com.github.mikephil.charting.data.BarDataSet dataSets1 = new com.github.mikephil.charting.data.BarDataSet(yVal1, "盘亏");
		dataSets1.setColor(getResources().getColor(R.color.dark_green));
		com.github.mikephil.charting.data.BarDataSet dataSets2 = new com.github.mikephil.charting.data.BarDataSet(yVal2, "销售");
		dataSets2.setColor(getResources().getColor(R.color.orange));

		ArrayList<com.github.mikephil.charting.data.BarDataSet> dataSets = new ArrayList<com.github.mikephil.charting.data.BarDataSet>();
		dataSets.add(dataSets1);
		dataSets.add(dataSets2);

		com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(xVals, dataSets);
		data.setGroupSpace(110f);

		cubicBarChart.setHorizontalScrollBarEnabled(true);
		cubicBarChart.setData(data);
		cubicBarChart.animateY(1500);
	}

	protected String formatIntegerValue(float value) {
		int scale = 0;
		return (NumberFormatUtil.getInstance().formatNumber(value, scale));
	}

	protected String formatPreciseValue(float value) {
		int scale = 3;
		return (NumberFormatUtil.getInstance().formatNumber(value, scale));
	}

	// 隐藏多余view（loading/progressbar/queryView）
	private void hideExtraViews() {
		// Both error views and both progress views are hidden at creation; loading is instead
		// shown through the loading views and status texts that loadStatistics sets.
		findViewById(R.id.top_load_error_view).setVisibility(View.GONE);
		findViewById(R.id.top_progress_view).setVisibility(View.GONE);
		findViewById(R.id.bottom_load_error_view).setVisibility(View.GONE);
		findViewById(R.id.bottom_progress_view).setVisibility(View.GONE);
	}

	// 绑定点击事件
	private void bindClickListeners() {
		findViewById(R.id.title_right_text).setOnClickListener(new OutStoreDrawerToggleListener(this));
		findViewById(R.id.startqurey).setOnClickListener(new OutStoreSortDescListener(this));
		findViewById(R.id.endquary).setOnClickListener(new OutStoreSortAscListener(this));
		findViewById(R.id.close).setOnClickListener(new OutStoreDrawerCloseListener(this));

		findViewById(R.id.title_left_button).setOnClickListener(new OutStoreBackListener(this));
	}

	/**
	 * Accepts the drawer dates when either field is empty, or when both are set and in order. It
	 * then updates the range label and reloads. Otherwise it only shows the 日期有误！ toast and keeps
	 * the current data.
	 */
	protected void applyDateFilter() {
		String startDate = "", endDate = "";
		// Short-circuiting means isValidDateRange runs only when both fields have text, so its
		// parsing never meets an empty field.
		if (TextUtils.isEmpty(startDateText.getText()) || TextUtils.isEmpty(endDateText.getText()) || isValidDateRange()) {
			if (!TextUtils.isEmpty(startDateText.getText())) {
				startDate = startDateText.getText().toString();
			}
			if (!TextUtils.isEmpty(endDateText.getText())) {
				endDate = endDateText.getText().toString();
			}
			// An empty field is replaced only in the label: the start falls back to the fixed text
			// in the code, and the end falls back to todayDate. For example, a start with no end
			// shows start-todayDate. loadStatistics still receives the empty string.
			if (startDate.equals("") && endDate.equals("")) {
				dateRangeText.setText(todayDate);
			} else {
				dateRangeText.setText((startDate.equals("") ? "2015.01.01" : startDate) + "-" + (endDate.equals("") ? todayDate : endDate));
			}
			loadStatistics(startDate, endDate);
		} else {
			toast("日期有误！");
		}
	}

	/**
	 * Compares the two yyyy-MM-dd texts part by part and returns true when the end is on or after
	 * the start. Months are compared only when the years are equal, and days only when year and
	 * month are equal. So an end in a later year passes whatever its month, while the same year
	 * and month with an earlier end day fails. Each text needs at least three numeric
	 * dash-separated parts, or the parse or the array index throws.
	 */
	private boolean isValidDateRange() {
		boolean isValid = false;
		String startDateStr = startDateText.getText().toString();
		String endDateStr = endDateText.getText().toString();
		String day[] = startDateStr.split("-");
		String day2[] = endDateStr.split("-");
		int year1 = Integer.valueOf(day[0]);
		int year2 = Integer.valueOf(day2[0]);
		if (!(year2 < year1)) {
			int month1 = Integer.valueOf(day[1]);
			int month2 = Integer.valueOf(day2[1]);
			if (!(year1 == year2 && month2 < month1)) {
				int date1 = Integer.valueOf(day[2]);
				int date2 = Integer.valueOf(day2[2]);
				if (!(year1 == year2 && month2 == month1 && date2 < date1)) {
					isValid = true;
				}
			}
		}

		return isValid;
	}

	/**
	 * The flag picks which drawer text view is handed to the date picker; applyDateFilter reads
	 * these same two text views.
	 */
	protected void showDatePicker(boolean isStartDate) {
		if (isStartDate) {
			DialogUtils.getInstance().showDatePicker(getSupportFragmentManager(), startDateText);
		} else {
			DialogUtils.getInstance().showDatePicker(getSupportFragmentManager(), endDateText);
		}
	}

	// 加载指定日期区间的统计数据
	private void loadStatistics(final String start, final String end) {
		// Widens the dates to whole days, so a yyyy-MM-dd start becomes yyyy-MM-dd 00:00:00 and
		// the end day is included up to 23:59:59.
		String startTime = start + " " + "00:00:00";
		String endTime = end + " " + "23:59:59";
		// Puts both sections into their loading state before the request; handleStatisticsResponse
		// later sets the empty views, charts and status texts from the reply.
		rawEmptyView.setVisibility(View.VISIBLE);
		slabEmptyView.setVisibility(View.VISIBLE);
		rawLoadingView.setVisibility(View.VISIBLE);
		slabLoadingView.setVisibility(View.VISIBLE);
		rawStatusText.setVisibility(View.VISIBLE);
		slabStatusText.setVisibility(View.VISIBLE);
		rawStatusText.setText("正在加载...");
		slabStatusText.setText("正在加载...");

		// The request runs on a separate thread that is started with this activity and the two
		// time bounds.
		OutStoreLoadThread thread = new OutStoreLoadThread(this, startTime, endTime);
		thread.start();
	}

	// 加载的统计数据
	protected void handleStatisticsResponse(String response) {
		// Local sums stay in the reply's own units until the end; each compound += narrows a
		// double volume to float.
		float producedAmount = 0, soldAmount = 0, boardproAmount = 0, boardsellAmount = 0;
		try {
			// Cleared first so that a repeated query replaces rows rather than appending them; on
			// a false Result the lists therefore stay empty.
			slabItems.clear();
			rawItems.clear();
			JSONObject object = new JSONObject(response);
			if (object.getBoolean("Result")) {
				JSONArray array = object.getJSONArray("Data");

				for (int i = 0; i < array.length(); i++) {
					JSONObject node = array.getJSONObject(i);
					String productType = node.getString("TYPE");

					String productName = node.getString("ITEM_NAME");
					double prodCount = node.getDouble("P_QTY");
					double prodVolume = node.getDouble("P_VOLUME");
					double soldCount = node.getDouble("S_QTY");
					double soldVolume = node.getDouble("S_VOLUME");

					// Rows whose TYPE equals 荒料 go to the raw section, and every other TYPE goes
					// to the slab section. In both, value adds the produced and sold counts and
					// amount adds the produced and sold volumes. For example, P_QTY 3, S_QTY 2,
					// P_VOLUME 1.5e9 and S_VOLUME 0.5e9 give value 5 and amount 2e9.
					if (productType.equals("荒料")) {
						OutStoreCountItem item = new OutStoreCountItem(this);
						item.title = productName;
						item.value = (float) prodCount + (float) soldCount;
						item.amount = (float) prodVolume + (float) soldVolume;
						rawItems.add(item);
						producedAmount += prodVolume;
						soldAmount += soldVolume;
					} else {
						OutStoreCountDetailItem detail = new OutStoreCountDetailItem(this);
						detail.title = productName;
						detail.value = (float) prodCount + (float) soldCount;
						detail.amount = (float) prodVolume + (float) soldVolume;
						boardsellAmount += soldVolume;
						slabItems.add(detail);
						boardproAmount += prodVolume;
					}
				}
				// Bar totals are the summed volumes divided by 1e9 for the raw section and by 1e6
				// for the slab section. For example, a summed raw produced volume of 2,500,000,000
				// gives 2.5 on the m³ chart, and a slab produced sum of 3,000,000 gives 3.0 on the
				// m² chart.
				rawProducedVolume = producedAmount / 1000000000;
				rawSoldVolume = soldAmount / 1000000000;
				slabProducedArea = boardproAmount / 1000000;
				slabSoldArea = boardsellAmount / 1000000;

				// Each row's sortKey is its share of its section's combined volume. When that
				// total is non-zero, a section's shares add up to 1; for example, amounts 6 and 2
				// give 0.75 and 0.25.
				for (int i = 0; i < rawItems.size(); i++) {
					rawItems.get(i).sortKey = rawItems.get(i).amount / (producedAmount + soldAmount);
				}
				for (int i = 0; i < slabItems.size(); i++) {
					slabItems.get(i).sortKey = slabItems.get(i).amount / (boardproAmount + boardsellAmount);
				}

				// The pie lists are built before the 总计 rows are appended, so the totals appear in
				// the lists but never in the pies. The sort inside these builders also runs before
				// the total row exists, so that row always stays last.
				buildRawFilteredItems();

				buildSlabFilteredItems();

				// The total row sums the amount and value of every section row; it is added only
				// when the section has rows, so a size of 0 below still means no data.
				if (rawItems.size() > 0) {
					OutStoreCountItem totalItem = new OutStoreCountItem(this);
					totalItem.title = "总计";
					for (int i = 0; i < rawItems.size(); i++) {
						totalItem.amount += rawItems.get(i).amount;
						totalItem.value += rawItems.get(i).value;
					}
					rawItems.add(totalItem);
				}

				if (slabItems.size() > 0) {
					OutStoreCountDetailItem detailItem = new OutStoreCountDetailItem(this);
					detailItem.title = "总计";
					for (int i = 0; i < slabItems.size(); i++) {
						detailItem.amount += slabItems.get(i).amount;
						detailItem.value += slabItems.get(i).value;
					}
					slabItems.add(detailItem);
				}

				// An empty section shows its empty view and chart placeholder and hides its pie
				// chart; a section with rows does the reverse.
				rawEmptyView.setVisibility(rawItems.size() == 0 ? View.VISIBLE : View.GONE);
				rawChartPlaceholder.setVisibility(rawItems.size() == 0 ? View.VISIBLE : View.GONE);
				rawPieChart.setVisibility(rawItems.size() == 0 ? View.GONE : View.VISIBLE);
				slabEmptyView.setVisibility(slabItems.size() == 0 ? View.VISIBLE : View.GONE);
				slabChartPlaceholder.setVisibility(slabItems.size() == 0 ? View.VISIBLE : View.GONE);
				slabPieChart.setVisibility(slabItems.size() == 0 ? View.GONE : View.VISIBLE);
				// Set for both sections on every successful reply, whatever the row count.
				rawStatusText.setText("暂无数据");
				slabStatusText.setText("暂无数据");

				// Charts are rebuilt from the new filtered lists and totals before the adapters
				// are told their data changed.
				initRawPieChart();
				initCubicChart();
				initSlabPieChart();
				initSquareChart();
				rawAdapter.notifyDataSetChanged();
				slabAdapter.notifyDataSetChanged();
				// Posted to the scroll view's queue, so the reset runs after this method and the
				// adapter refreshes above have returned.
				findViewById(R.id.out_store_count_scrollview).post(new OutStoreScrollResetTask(this));
			} else {
				// A false Result passes MSG_CODE to onErrorResult, refreshes the already cleared
				// lists and marks both sections 加载失败. The charts, filtered lists and totals from
				// the previous reply stay as they were.
				String error = object.getString("MSG_CODE");
				onErrorResult(error);
				rawAdapter.notifyDataSetChanged();
				slabAdapter.notifyDataSetChanged();
				rawStatusText.setText("加载失败");
				slabStatusText.setText("加载失败");
			}
		} catch (JSONException e) {
			// A parse error can strike after some rows were added, so both lists are cleared again
			// before the adapters refresh.
			e.printStackTrace();
			slabItems.clear();
			rawItems.clear();
			rawAdapter.notifyDataSetChanged();
			slabAdapter.notifyDataSetChanged();
			rawStatusText.setText("加载失败");
			slabStatusText.setText("加载失败");
		}

	}

	/**
	 * Builds the slab pie slices. After sorting slabItems, it keeps each row whose share is above
	 * 0.1. If any row was left out, it adds one 其它 slice holding the remaining share. Example:
	 * shares 0.5, 0.3, 0.15 and 0.05 keep the first three and add 其它 with 1 - 0.95 = 0.05.
	 */
	private void buildSlabFilteredItems() {
		slabFilteredItems.clear();
		// The order comes from the item type's compareTo, and the kept slices follow that order.
		Collections.sort(slabItems);
		for (int i = 0; i < slabItems.size(); i++) {
			if (slabItems.get(i).sortKey > 0.1) {
				slabFilteredItems.add(slabItems.get(i));
			}
		}
		if (!(slabItems.size() == slabFilteredItems.size())) {
			OutStoreCountDetailItem detailItem = new OutStoreCountDetailItem(this);
			detailItem.title = "其它";
			float sum = 0;
			for (int i = 0; i < slabFilteredItems.size(); i++) {
				sum += slabFilteredItems.get(i).sortKey;
			}
			// Only the kept shares are summed, so 其它 receives exactly what the dropped rows held
			// and the slices still total 1.
			detailItem.sortKey = 1 - sum;
			slabFilteredItems.add(detailItem);
		}
	}

	// 毛料统计数据封装
	private void buildRawFilteredItems() {
		// Applies the same rule as buildSlabFilteredItems to rawItems: shares above 0.1 become
		// slices, and a 其它 slice takes 1 minus their sum when anything was dropped.
		rawFilteredItems.clear();
		Collections.sort(rawItems);
		for (int i = 0; i < rawItems.size(); i++) {
			if (rawItems.get(i).sortKey > 0.1) {
				rawFilteredItems.add(rawItems.get(i));
			}
		}
		if (!(rawItems.size() == rawFilteredItems.size())) {
			OutStoreCountItem other = new OutStoreCountItem(this);
			other.title = "其它";
			float sum = 0;
			for (int i = 0; i < rawFilteredItems.size(); i++) {
				sum += rawFilteredItems.get(i).sortKey;
			}
			other.sortKey = 1 - sum;
			rawFilteredItems.add(other);
		}
	}

	/**
	 * Created once in onCreate; later replies only call notifyDataSetChanged on this adapter.
	 */
	private void initSlabList() {
		slabAdapter = new OutStoreCountDetailAdapter(this);
		slabListView.setAdapter(slabAdapter);
	}

	/**
	 * Builds the slab pie from slabFilteredItems. Each entry takes the slice's share as its value,
	 * its list index as its x index and its title as its x label. It is called once at creation
	 * with an empty list and again after each successful reply.
	 */
	private void initSlabPieChart() {
		slabPieChart.setDrawYValues(true);
		slabPieChart.setDrawXValues(true);
		slabPieChart.setHoleColor(Color.rgb(235, 235, 235));
		slabPieChart.setDrawLegend(false);
		slabPieChart.setDescription("");
		slabPieChart.setDrawCenterText(false);
		slabPieChart.setDrawHoleEnabled(false);
		slabPieChart.setRotationAngle(0);

		slabPieChart.setValueTextColor(Color.BLACK);
		slabPieChart.setValueTextSize(8);

		slabPieChart.setRotationEnabled(true);
		// Percent mode makes the slice labels show each share as a percentage of the slice total.
		slabPieChart.setUsePercentValues(true);

		ArrayList<com.github.mikephil.charting.data.Entry> yVals = new ArrayList<com.github.mikephil.charting.data.Entry>();

		for (int i = 0; i < slabFilteredItems.size(); i++) {
			yVals.add(new com.github.mikephil.charting.data.Entry(slabFilteredItems.get(i).sortKey, i));
		}

		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < slabFilteredItems.size(); i++) {
			xVals.add(slabFilteredItems.get(i).title);
		}

		// create pc data set
		com.github.mikephil.charting.data.PieDataSet dataSet = new com.github.mikephil.charting.data.PieDataSet(yVals, "");
		dataSet.setSliceSpace(0f);
		// Both pie charts use the same pieColors list, which is filled in onCreate.
		dataSet.setColors(pieColors);

		// instantiate pie data object now
		com.github.mikephil.charting.data.PieData data = new com.github.mikephil.charting.data.PieData(xVals, dataSet);

		slabPieChart.setData(data);

		// update pie chart
		slabPieChart.animateXY(1500, 1500);

		com.github.mikephil.charting.utils.Legend l = slabPieChart.getLegend();
		l.setPosition(com.github.mikephil.charting.utils.Legend.LegendPosition.RIGHT_OF_CHART);
		l.setXEntrySpace(7f);
		l.setYEntrySpace(5f);
	}

	/**
	 * Created once in onCreate; later replies only call notifyDataSetChanged on this adapter.
	 */
	private void initRawList() {
		rawAdapter = new OutStoreCountAdapter(this);
		rawListView.setAdapter(rawAdapter);
	}

	/**
	 * Same set-up as initSlabPieChart, applied to rawPieChart and rawFilteredItems.
	 */
	private void initRawPieChart() {
		rawPieChart.setDrawYValues(true);
		rawPieChart.setDrawXValues(true);
		rawPieChart.setHoleColor(Color.rgb(235, 235, 235));
		rawPieChart.setDrawLegend(false);
		rawPieChart.setDescription("");
		rawPieChart.setDrawCenterText(false);
		rawPieChart.setDrawHoleEnabled(false);
		rawPieChart.setRotationAngle(0);

		rawPieChart.setValueTextColor(Color.BLACK);
		rawPieChart.setValueTextSize(8);

		rawPieChart.setRotationEnabled(true);
		rawPieChart.setUsePercentValues(true);

		ArrayList<com.github.mikephil.charting.data.Entry> yVals = new ArrayList<com.github.mikephil.charting.data.Entry>();

		for (int i = 0; i < rawFilteredItems.size(); i++) {
			yVals.add(new com.github.mikephil.charting.data.Entry(rawFilteredItems.get(i).sortKey, i));
		}

		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < rawFilteredItems.size(); i++) {
			xVals.add(rawFilteredItems.get(i).title);
		}

		// create pc data set
		com.github.mikephil.charting.data.PieDataSet dataSet = new com.github.mikephil.charting.data.PieDataSet(yVals, "");
		dataSet.setSliceSpace(0f);
		dataSet.setColors(pieColors);

		// instantiate pie data object now
		com.github.mikephil.charting.data.PieData data = new com.github.mikephil.charting.data.PieData(xVals, dataSet);

		rawPieChart.setData(data);

		rawPieChart.animateXY(1500, 1500);

		com.github.mikephil.charting.utils.Legend l = rawPieChart.getLegend();
		l.setPosition(com.github.mikephil.charting.utils.Legend.LegendPosition.RIGHT_OF_CHART);
		l.setXEntrySpace(7f);
		l.setYEntrySpace(5f);
	}

	/**
	 * Besides looking up views, sets the default range. todayDate is today and startDate is one
	 * calendar month earlier, both as yyyy-MM-dd. The label shows them as start~today.
	 */
	@SuppressLint("SimpleDateFormat")
	private void bindViews() {
		dateRangeText = (TextView) findViewById(R.id.out_store_count_day);
		todayDate = DateFormat.format("yyyy-MM-dd", new Date()).toString();

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		// Calendar.add clamps the day when the previous month is shorter, so the 31st becomes that
		// month's last day.
		c.add(Calendar.MONTH, -1);
		Date m = c.getTime();
		startDate = sdf.format(m);
		dateRangeText.setText(startDate + "~" + todayDate);

		startDateText = (TextView) findViewById(R.id.start_date_text);
		endDateText = (TextView) findViewById(R.id.end_date_text);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawer = (LinearLayout) findViewById(R.id.drawer);
		cubicBarChart = (BarChart) findViewById(R.id.out_store_count_cubic_chart);
		rawPieChart = (PieChart) findViewById(R.id.out_store_count_raw_chart);
		rawStatusText = (TextView) findViewById(R.id.out_store_count_raw_status_text);
		rawEmptyView = findViewById(R.id.raw_empty_view);
		rawLoadingView = findViewById(R.id.raw_loading_view);
		rawListView = (MyListView) findViewById(R.id.out_store_count_raw_list);
		// Each section's placeholder is the placeholder of its bar chart: cubic for raw and square
		// for slab.
		rawChartPlaceholder = findViewById(R.id.out_store_count_cubic_chart_placeholder);
		squareBarChart = (BarChart) findViewById(R.id.out_store_count_square_chart);
		slabPieChart = (PieChart) findViewById(R.id.out_store_count_slab_chart);
		slabStatusText = (TextView) findViewById(R.id.out_store_count_slab_status_text);
		slabEmptyView = findViewById(R.id.slab_empty_view);
		slabLoadingView = findViewById(R.id.slab_loading_view);
		slabListView = (MyListView) findViewById(R.id.out_store_count_slab_list);
		slabChartPlaceholder = findViewById(R.id.out_store_count_square_chart_placeholder);
	}

	/**
	 * Hides the right title button and shows the right text 筛选 in its place; bindClickListeners
	 * later gives that text the drawer toggle listener.
	 */
	private void setupTitleBar() {
		((TextView) findViewById(R.id.title_middle_text)).setText("出库统计");
		findViewById(R.id.title_right_button).setVisibility(View.GONE);
		((ImageView) findViewById(R.id.title_left_button)).setImageResource(R.drawable.btn_back);
		final TextView textView = (TextView) findViewById(R.id.title_right_text);
		textView.setVisibility(View.VISIBLE);
		textView.setText("筛选");
	}

}
