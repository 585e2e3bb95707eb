/*
 * Shows stock-in statistics for a date range. initViews defaults the range to one month before
 * today through today, and loadData shows loading placeholders and starts an InStoreLoadThread.
 * parseResponse splits the JSON rows into two groups by TYPE, sums three column pairs per row,
 * works out each row's share and its group's scaled totals, and then redraws both bar charts, both
 * pie charts and both lists. The filter drawer's date fields feed updateDateRange, which reloads
 * the data. The charts read instance fields that parseResponse overwrites, so charts drawn before
 * the first load show zeros and empty pies.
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
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.Legend.LegendPosition;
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

public class InStoreCountActivity extends BasicActivity {
    
	private TextView dateRangeText;
	private String today;
	private String startDate;
    
    private BarChart barChart;
    private InStoreDetailAdapter barListAdapter;
    private MyListView barList;
    TextView barEmptyText;
    View barLoadingView;
    View barEmptyView;
    /**
     * Rows whose TYPE equals the literal tested in parseResponse. After a successful load, a total
     * row is added at the end.
     */
    ArrayList<InStoreDetailItem> stockItems = new ArrayList<InStoreDetailItem>();
    /**
     * All other rows, plus a total row at the end after a successful load.
     */
    ArrayList<InStoreSummaryItem> otherItems = new ArrayList<InStoreSummaryItem>();
    
    private PieChart pieChart;
    private InStoreSummaryAdapter pieListAdapter;
    private MyListView pieList;
    TextView pieEmptyText;
    View pieLoadingView;
    View pieEmptyView;
    /**
     * Slices for pieChart, taken from stockItems: every row with a share above 0.1, and at most
     * one remainder slice.
     */
    ArrayList<InStoreDetailItem> pieItems = new ArrayList<InStoreDetailItem>();
    /**
     * Slices for areaPieChart, built from otherItems by the same rule.
     */
    ArrayList<InStoreSummaryItem> pieOtherItems = new ArrayList<InStoreSummaryItem>();
  
    private PieChart areaPieChart;
    private BarChart areaBarChart;
    
	private TextView startDateText;
	private TextView endDateText;
	private View chartEmptyView;
	private View listLoadingView;

    /**
     * Values for the three bars of barChart; the three fields below feed areaBarChart. They stay 0
     * until a successful parse.
     */
    private float totalVolumeM3 = 0;
    private float totalProdM3 = 0;
    private float totalGainM3 = 0;
    
    private float totalVolumeM2 = 0;
    private float totalProdM2 = 0;
    private float totalGainM2 = 0;
	
	/**
	 * Palette used by both pie charts, copied from StoneApplication.colors in onCreate.
	 */
	ArrayList<Integer> chartColors = new ArrayList<Integer>(); 
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_store_count);
        initTitleBar();
		initViews();

		// Clearing first means the list holds exactly one copy of the palette, even if this runs
		// on a list that already has entries.
		chartColors.clear();
		int[] gaugeColors = StoneApplication.colors;
		for (int i = 0; i < gaugeColors.length; i++) {
			chartColors.add(gaugeColors[i]);
		}
        
        // These must come after initViews, which looks up the chart and list views they use. At
        // this point the totals are zero and the slice lists are empty.
        initPieChart();
        initBarChart();
        initBarList();
        
        initAreaPieChart();
        initAreaBarChart();
        initRankList();
        
        hideViews();
        // The first load covers the month-back default from initViews through today.
        loadData(startDate, today);
        bindClicks();
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
    private void hideViews() {
		findViewById(R.id.bottom_divider).setVisibility(View.GONE);
		findViewById(R.id.steps).setVisibility(View.GONE);
		findViewById(R.id.no_product).setVisibility(View.GONE);
		findViewById(R.id.empty).setVisibility(View.GONE);
	}

    private void bindClicks() {
        findViewById(R.id.simple_fly_left_text).setOnClickListener(new InStoreDrawerToggleListener(this));
        findViewById(R.id.ascen_btn).setOnClickListener(new InStoreSortDescListener(this));
        findViewById(R.id.desc_btn).setOnClickListener(new InStoreSortAscListener(this));
        findViewById(R.id.close_drawer).setOnClickListener(new InStoreDrawerCloseListener(this));
        findViewById(R.id.simple_fly_left_icon).setOnClickListener(new InStoreBackListener(this));
	}

	/**
	 * Reloads when either date field is empty or when isDateRangeInvalid returns true, which it
	 * does for an end date on or after the start date. A start after the end only shows a toast.
	 * When both fields are empty, the label shows today and loadData gets two empty strings, so
	 * the thread receives " 00:00:00" and " 23:59:59" with no date in front.
	 */
	protected void updateDateRange() {
		String start = "";
		String end = "";
		if (TextUtils.isEmpty(startDateText.getText())
				|| TextUtils.isEmpty(endDateText.getText())
				|| isDateRangeInvalid()) {
			if (!TextUtils.isEmpty(startDateText.getText())) {
				start = startDateText.getText().toString();
			}
			if (!TextUtils.isEmpty(endDateText.getText())) {
				end = endDateText.getText().toString();
			}
			if (start.equals("") && end.equals("")) {
				dateRangeText.setText(today);
			} else {
				// The label puts a fixed start in place of an empty start field, but loadData
				// below still receives the empty string.
				dateRangeText.setText((start.equals("") ? "2015.01.01" : start)
						+ "-" + (end.equals("") ? today : end));
			}
			loadData(start, end);
		} else {
			toast("日期有误！");
		}
	}

	/**
	 * Returns true only when the end date is on or after the start date, comparing year, then
	 * month, then day. With the same year and month, end day 5 and start day 10 give false. With
	 * the same year, start month 1 and end month 2 give true whatever the days are.
	 */
	private boolean isDateRangeInvalid() {
		boolean result = false;
		String startDate = startDateText.getText().toString();
		String endDate = endDateText.getText().toString();
		// Both texts must have the form year-month-day with '-' separators. Fewer parts throw
		// ArrayIndexOutOfBoundsException, and parts that are not numbers throw
		// NumberFormatException. Callers check that neither field is empty first.
		String[] startTokens = startDate.split("-");
		String[] endTokens = endDate.split("-");
		int startYear = Integer.valueOf(startTokens[0]);
		int endYear = Integer.valueOf(endTokens[0]);
		if (endYear >= startYear) {
			int startMonth = Integer.valueOf(startTokens[1]);
			int endMonth = Integer.valueOf(endTokens[1]);
			if (!(startYear == endYear && endMonth < startMonth)) {
				int startDay = Integer.valueOf(startTokens[2]);
				int endDay = Integer.valueOf(endTokens[2]);
				if (!(startYear == endYear && endMonth == startMonth && endDay < startDay)) {
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * The dialog helper is given the target TextView, and updateDateRange later reads the chosen
	 * date from it.
	 */
	protected void showDatePicker(boolean isStartDate) {
		if (isStartDate) {
			DialogUtils.getInstance().showDatePicker(getSupportFragmentManager(), startDateText);
		} else {
			DialogUtils.getInstance().showDatePicker(getSupportFragmentManager(), endDateText);
		}
	}
	
	/**
	 * Turns the dates into whole-day bounds, for example "2015-01-01" becomes "2015-01-01
	 * 00:00:00" through "2015-01-01 23:59:59", puts both placeholder areas into their loading
	 * state and starts a new thread. A new call while a load is still running starts a second
	 * thread.
	 */
	private void loadData(String startDate, String endDate) {
		final String startDateTime = startDate + " 00:00:00";
		final String endDateTime = endDate + " 23:59:59";
		barEmptyView.setVisibility(View.VISIBLE);
		pieEmptyView.setVisibility(View.VISIBLE);
		barLoadingView.setVisibility(View.VISIBLE);
		pieLoadingView.setVisibility(View.VISIBLE);
		barEmptyText.setVisibility(View.VISIBLE);
		pieEmptyText.setVisibility(View.VISIBLE);
		barEmptyText.setText("正在加载...");
		pieEmptyText.setText("正在加载...");
		InStoreLoadThread loadThread = new InStoreLoadThread(this, startDateTime, endDateTime);
		loadThread.start();
	}
	
	/**
	 * Updates views directly, so it has to run on the main thread. Both lists are cleared before
	 * parsing, so a false Result or a JSONException leaves them empty. In each group the P, M and
	 * S volume sums give the bar totals and each row's share of the group, and the totals change
	 * only when Result is true.
	 */
	protected void parseResponse(String json) {
		float volumeM3 = 0f;
		float prodM3 = 0f;
		float gainM3 = 0f;
		
		float volumeM2 = 0f;
		float prodM2 = 0f;
		float gainM2 = 0f;
		try {			
			this.otherItems.clear();
			this.stockItems.clear();
			JSONObject result = new JSONObject(json);
			if (result.getBoolean("Result")) {
				JSONArray data = result.getJSONArray("Data");
				for (int i = 0; i < data.length(); i++) {
					JSONObject element = data.getJSONObject(i);
					String type = element.getString("TYPE");
					String itemName = element.getString("ITEM_NAME");
					
					// Each row carries three quantity/volume pairs, P, M and S. The A fields of an
					// item hold the sum of all three, and the B fields hold M alone.
					double productionA = element.getDouble("P_QTY");
					double volumeA = element.getDouble("P_VOLUME");
					
					double productionB = element.getDouble("M_QTY");
					double volumeB = element.getDouble("M_VOLUME");
					
					double productionC = element.getDouble("S_QTY");
					double volumeC = element.getDouble("S_VOLUME");
					
					if (type.equals("荒料")) {
						InStoreDetailItem source = new InStoreDetailItem();
						source.name = itemName;
						source.quantityA = (float) productionA + (float) productionB
								+ (float) productionC;
						source.amountA = (float) volumeA + (float) volumeB + (float) volumeC;
						source.quantityB = (float) productionB;
						source.amountB = (float) volumeB;
						// Same sum as amountA, but added in double before the cast, so the last
						// digits can differ slightly from amountA.
						source.previousAmount = (float) (volumeA + volumeB + volumeC);
						// Group sums: P volumes go to prodM3, M to gainM3, S to volumeM3.
						volumeM3 += volumeC;
						this.stockItems.add(source);
						gainM3 += volumeB;
						prodM3 += volumeA;
					} else {
						InStoreSummaryItem source = new InStoreSummaryItem();
						source.name = itemName;
						source.quantityA = (float) productionA + (float) productionB
								+ (float) productionC;
						source.amountA = (float) volumeA + (float) volumeB + (float) volumeC;
						source.quantityB = (float) productionB;
						source.amountB = (float) volumeB;
						source.previousAmount = (float) (volumeA + volumeB + volumeC);
						this.otherItems.add(source);
						prodM2 += volumeA;
						gainM2 += volumeB;
						volumeM2 += volumeC;
					}
				}
				
				// scale the raw totals to the units shown on the bar charts
				this.totalVolumeM3 = prodM3 / 1000000000;
				// Bar mapping: the first series, from totalVolumeM3, gets the P sum, the second
				// the M sum and the third the S sum, each divided by 1e9. For example, a P sum of
				// 2.5e9 shows as 2.5. The area group below is divided by 1e6 instead.
				this.totalProdM3 = gainM3 / 1000000000;
				this.totalGainM3 = volumeM3 / 1000000000;
				
				this.totalVolumeM2 = prodM2 / 1000000;
				this.totalProdM2 = gainM2 / 1000000;
				this.totalGainM2 = volumeM2 / 1000000;
				
				// Each row's share is its three-column volume divided by the group's combined
				// P+M+S sum. For example, group sums of 600, 300 and 100 and a row volume of 250
				// give a share of 0.25. A zero sum gives NaN or Infinity under float division.
				for (int i = 0; i < this.stockItems.size(); i++) {
					this.stockItems.get(i).amountSortKey = this.stockItems.get(i).amountA / prodM3;
					this.stockItems.get(i).quantitySortKey = this.stockItems.get(i).amountB / gainM3;
					this.stockItems.get(i).previousQuantity = this.stockItems.get(i).previousAmount / (prodM3 + gainM3 + volumeM3);
				}
				for (int i = 0; i < this.otherItems.size(); i++) {
					this.otherItems.get(i).amountSortKey = this.otherItems.get(i).amountA / prodM2;
					this.otherItems.get(i).quantitySortKey = this.otherItems.get(i).amountB / gainM2;
					this.otherItems.get(i).previousQuantity = this.otherItems.get(i).previousAmount / (prodM2 + gainM2 + volumeM2);
				}
				
				// Runs before the total rows are added, so the slice lists and the sort include
				// only real rows.
				buildStockItems();
				buildOtherItems();
				
				// The total is added after sorting, so it stays last in the list. It sums only the
				// A and B fields, and its share and sort keys keep their default values.
				if (this.stockItems.size() > 0) {
					InStoreDetailItem total = new InStoreDetailItem();
					total.name = "总计";
					for (int i = 0; i < this.stockItems.size(); i++) {
						total.amountA += this.stockItems.get(i).amountA;
						total.quantityA += this.stockItems.get(i).quantityA;
						total.amountB += this.stockItems.get(i).amountB;
						total.quantityB += this.stockItems.get(i).quantityB;
					}
					this.stockItems.add(total);
				}
				if (this.otherItems.size() > 0) {
					InStoreSummaryItem total = new InStoreSummaryItem();
					total.name = "总计";
					for (int i = 0; i < this.otherItems.size(); i++) {
						total.amountA += this.otherItems.get(i).amountA;
						total.quantityA += this.otherItems.get(i).quantityA;
						total.amountB += this.otherItems.get(i).amountB;
						total.quantityB += this.otherItems.get(i).quantityB;
					}
					this.otherItems.add(total);
				}
				// An empty group hides its pie chart and shows its empty and loading views. Both
				// empty texts then switch from the loading message to the no-data message.
				barEmptyView.setVisibility(stockItems.size() == 0 ? View.VISIBLE : View.GONE);
				chartEmptyView.setVisibility(stockItems.size() == 0 ? View.VISIBLE : View.GONE);
				pieChart.setVisibility(stockItems.size() == 0 ? View.GONE : View.VISIBLE);
				pieEmptyView.setVisibility(otherItems.size() == 0 ? View.VISIBLE : View.GONE);
				listLoadingView.setVisibility(otherItems.size() == 0 ? View.VISIBLE : View.GONE);
				areaPieChart.setVisibility(otherItems.size() == 0 ? View.GONE : View.VISIBLE);
				barEmptyText.setText("暂无数据");
				pieEmptyText.setText("暂无数据");
				// The charts are rebuilt to pick up the new totals and slice lists. The drawing
				// setup is repeated each time as well.
				initBarChart();
		        initPieChart();
		        initAreaBarChart();
		        initAreaPieChart();
				barListAdapter.notifyDataSetChanged();
				pieListAdapter.notifyDataSetChanged();
				// Posted so that it runs after this pass has updated the views.
				this.findViewById(R.id.top).post(new InStoreScrollResetTask(this));
			} else {
				// The lists were cleared at the start, so the adapters now show no rows.
				onErrorResult(result.getString("MSG_CODE"));
				barListAdapter.notifyDataSetChanged();
				pieListAdapter.notifyDataSetChanged();
				barEmptyText.setText("加载失败");
				pieEmptyText.setText("加载失败");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			this.otherItems.clear();
			this.stockItems.clear();
			barListAdapter.notifyDataSetChanged();
			pieListAdapter.notifyDataSetChanged();
			barEmptyText.setText("加载失败");
			pieEmptyText.setText("加载失败");
		}
		
        
	}

	/**
	 * Marks every row for descending order, sorts using the items' own comparison, then keeps rows
	 * whose share is above 0.1. If any row was dropped, a remainder slice gets 1 minus the kept
	 * shares. For example, shares 0.5, 0.3, 0.12 and 0.08 keep three slices and add a remainder of
	 * 0.08. An empty list adds nothing.
	 */
	private void buildOtherItems() {
		this.pieOtherItems.clear();
		for (int i = 0; i < this.otherItems.size(); i++) {
			this.otherItems.get(i).setSortDescending(true);
		}
		Collections.sort(this.otherItems);
		for (int i = 0; i < this.otherItems.size(); i++) {
			if (this.otherItems.get(i).previousQuantity > 0.1) {
				this.pieOtherItems.add(this.otherItems.get(i));
			}
		}
		// items with a share of 10% or less are merged into one remaining slice
		if (this.otherItems.size() != this.pieOtherItems.size()) {
			InStoreSummaryItem item = new InStoreSummaryItem();
			item.name = "其它";
			float total = 0;
			for (int i = 0; i < this.pieOtherItems.size(); i++) {
				total += this.pieOtherItems.get(i).previousQuantity;
			}
			item.previousQuantity = 1 - total;
			this.pieOtherItems.add(item);
		}
	}

	/**
	 * Same steps as buildOtherItems, applied to stockItems and pieItems.
	 */
	private void buildStockItems() {
		pieItems.clear();
		for (int i = 0; i < this.stockItems.size(); i++) {
			this.stockItems.get(i).setSortDescending(true);
		}
		Collections.sort(this.stockItems);
		for (int i = 0; i < this.stockItems.size(); i++) {
			if (this.stockItems.get(i).previousQuantity > 0.1) {
				pieItems.add(this.stockItems.get(i));
			}
		}
		// items with a share of 10% or less are merged into one remaining slice
		if (this.stockItems.size() != pieItems.size()) {
			InStoreDetailItem item = new InStoreDetailItem();
			item.name = "其它";
			float total = 0;
			for (int i = 0; i < pieItems.size(); i++) {
				total += pieItems.get(i).previousQuantity;
			}
			item.previousQuantity = 1 - total;
			pieItems.add(item);
		}
	}

	/**
	 * The adapter gets only this activity. Redraws come from notifyDataSetChanged in
	 * parseResponse.
	 */
	private void initRankList() {
		pieListAdapter = new InStoreSummaryAdapter(this);
        pieList.setAdapter(pieListAdapter);
	}

	
	/**
	 * Draws the area group as a single x group labelled with the unit, with three one-entry
	 * datasets at x index 0. Value labels go through InStoreLabelFormatterC, and axis labels
	 * through InStoreLabelFormatterD.
	 */
	private void initAreaBarChart() {
    	areaBarChart.setDescription("");
        areaBarChart.setDrawYValues(true);
        areaBarChart.setPinchZoom(false);
        areaBarChart.setValueFormatter(new InStoreLabelFormatterC(this));
        areaBarChart.setDrawBarShadow(false);
        areaBarChart.setDrawGridBackground(false);
        areaBarChart.setDrawHorizontalGrid(false);
        areaBarChart.getXLabels().setCenterXLabelText(true);
        areaBarChart.getYLabels().setFormatter(new InStoreLabelFormatterD(this));
        
        ArrayList<String> xVals = new ArrayList<String>();  
        xVals.add("单位m²");
        ArrayList<BarEntry> yValsA = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yValsB = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yValsC = new ArrayList<BarEntry>();
        yValsA.add(new BarEntry(this.totalVolumeM2, 0));
        yValsB.add(new BarEntry(this.totalProdM2, 0));
        yValsC.add(new BarEntry(this.totalGainM2, 0));
        BarDataSet setA = new BarDataSet(yValsA, "采购");
        setA.setColor(getResources().getColor(R.color.purple));
        int colorRes = getResources().getColor(R.color.islandred);
        BarDataSet setB = new BarDataSet(yValsB, "生产");
        setB.setColor(colorRes);
        BarDataSet setC = new BarDataSet(yValsC, "盘盈");
        setC.setColor(0xffff00ff);
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(setA);
        dataSets.add(setB);
        dataSets.add(setC);
        
        BarData data = new BarData(xVals, dataSets);
        // Sets the gap between bar groups to 110, which affects only the spacing of the one group.
        data.setGroupSpace(110f);
        areaBarChart.setHorizontalScrollBarEnabled(true);
        areaBarChart.setData(data);
        areaBarChart.animateY(1500);
	}

	/**
	 * Draws one slice per pieOtherItems entry, in list order, with slice i named by the name of
	 * item i. Values are shown as percentages, so the remainder slice's share works the same as a
	 * real share. The legend is configured, but setDrawLegend(false) turns off its drawing.
	 */
	private void initAreaPieChart() {
		areaPieChart.setDrawYValues(true);
		areaPieChart.setDrawXValues(true);
		areaPieChart.setHoleColor(Color.rgb(235, 235, 235));
		areaPieChart.setDrawLegend(false);
		areaPieChart.setDescription("");
		areaPieChart.setDrawCenterText(false);
		areaPieChart.setDrawHoleEnabled(false);
		areaPieChart.setRotationAngle(0f);
		areaPieChart.setValueTextColor(Color.BLACK);
		areaPieChart.setValueTextSize(8);
		areaPieChart.setRotationEnabled(true);
		areaPieChart.setUsePercentValues(true);
		ArrayList<Entry> entries = new ArrayList<Entry>();
		for (int i = 0; i < this.pieOtherItems.size(); i++) {
			entries.add(new Entry(this.pieOtherItems.get(i).previousQuantity, i));
		}
		ArrayList<String> xValues = new ArrayList<String>();
		for (int i = 0; i < this.pieOtherItems.size(); i++) {
			xValues.add(this.pieOtherItems.get(i).name);
		}
		PieDataSet dataSet = new PieDataSet(entries, "");
		dataSet.setSliceSpace(0f);
		dataSet.setColors(this.chartColors);
		PieData data = new PieData(xValues, dataSet);

		areaPieChart.setData(data);
		areaPieChart.animateXY(1500, 1500);

		Legend l = areaPieChart.getLegend();
		l.setPosition(LegendPosition.RIGHT_OF_CHART);
		l.setXEntrySpace(7f);
		l.setYEntrySpace(5f);
	}

	/**
	 * Same pattern as initRankList, for the detail list under the bar chart.
	 */
	private void initBarList() {
		barListAdapter = new InStoreDetailAdapter(this);
        barList.setAdapter(barListAdapter);
	}

	/**
	 * Same layout as initAreaBarChart, but it uses the first three totals and
	 * InStoreLabelFormatterB/A. Dragging is enabled here.
	 */
	private void initBarChart() {
    	barChart.setDescription("");
        barChart.setDrawYValues(true);
        barChart.setDragEnabled(true);
        barChart.setPinchZoom(false);
        barChart.setValueFormatter(new InStoreLabelFormatterB(this));
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        barChart.setDrawHorizontalGrid(false);
        barChart.getXLabels().setCenterXLabelText(true);
        barChart.getYLabels().setFormatter(new InStoreLabelFormatterA(this));
        
        ArrayList<String> xVals = new ArrayList<String>();  
        xVals.add("单位m³");
        ArrayList<BarEntry> yValsA = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yValsB = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yValsC = new ArrayList<BarEntry>();
        yValsA.add(new BarEntry(this.totalVolumeM3, 0));
        yValsB.add(new BarEntry(this.totalProdM3, 0));
        yValsC.add(new BarEntry(this.totalGainM3, 0));
        BarDataSet setA = new BarDataSet(yValsA, "采购");
        setA.setColor(getResources().getColor(R.color.purple));
        BarDataSet setB = new BarDataSet(yValsB, "生产");
        setB.setColor(getResources().getColor(R.color.islandred));
        BarDataSet setC = new BarDataSet(yValsC, "盘盈");
        setC.setColor(Color.MAGENTA);
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(setA);
        dataSets.add(setB);
        dataSets.add(setC);
        
        BarData data = new BarData(xVals, dataSets);
        data.setGroupSpace(110f);
        barChart.setHorizontalScrollBarEnabled(true);
        barChart.setData(data);
        barChart.animateY(1500);
	}
	
    /**
     * Passes 0 as the second argument to formatNumber. formatValue3 and formatValue2 below pass 3
     * and 2.
     */
    protected String formatValue(float val) {
		return NumberFormatUtil.getInstance().formatNumber(val, 0);
	}

	/**
	 * Same setup as initAreaPieChart, drawing pieItems.
	 */
	private void initPieChart() {
		pieChart.setDrawYValues(true);
		pieChart.setDrawXValues(true);
		pieChart.setHoleColor(Color.rgb(235, 235, 235));
		pieChart.setDrawLegend(false);
		pieChart.setDescription("");
		pieChart.setDrawCenterText(false);
		pieChart.setDrawHoleEnabled(false);
		pieChart.setRotationAngle(0f);
		pieChart.setValueTextColor(Color.BLACK);
		pieChart.setValueTextSize(8);
		pieChart.setRotationEnabled(true);
		pieChart.setUsePercentValues(true);
		ArrayList<Entry> entries = new ArrayList<Entry>();
		for (int i = 0; i < this.pieItems.size(); i++) {
			entries.add(new Entry(this.pieItems.get(i).previousQuantity, i));
		}
		ArrayList<String> xValues = new ArrayList<String>();
		for (int i = 0; i < this.pieItems.size(); i++) {
			xValues.add(this.pieItems.get(i).name);
		}
		PieDataSet dataSet = new PieDataSet(entries, "");
		dataSet.setSliceSpace(0f);
		dataSet.setColors(this.chartColors);
		PieData data = new PieData(xValues, dataSet);

		pieChart.setData(data);
		pieChart.animateXY(1500, 1500);

		Legend l = pieChart.getLegend();
		l.setPosition(LegendPosition.RIGHT_OF_CHART);
		l.setXEntrySpace(7f);
		l.setYEntrySpace(5f);
	}

	@SuppressLint("SimpleDateFormat")
	private void initViews() {
		dateRangeText = (TextView) this.findViewById(R.id.counting_date);
		// The range starts one month back. Calendar.add clamps the day, so from the 31st it lands
		// on the last day of a shorter previous month. The same yyyy-MM-dd pattern is used for
		// both dates.
		today = DateFormat.format("yyyy-MM-dd", new Date()).toString();
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, -1);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		startDate = sdf.format(calendar.getTime());
		dateRangeText.setText(startDate + "~" + today);
		startDateText = (TextView) findViewById(R.id.date_in_range_start);
		endDateText = (TextView) findViewById(R.id.date_in_range_end);
		// Assigns the drawer fields inherited from BasicActivity, which the drawer listeners bound
		// in bindClicks depend on.
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawer = (LinearLayout) findViewById(R.id.in_store_count_drawer);
		barChart = (BarChart) findViewById(R.id.bar_chart);
		pieChart = (PieChart) findViewById(R.id.pie_chart);
		barEmptyText = (TextView) findViewById(R.id.bar_empty);
		barEmptyView = findViewById(R.id.bar_empty_view);
		barLoadingView = findViewById(R.id.bar_loading_view);
		barList = (MyListView) findViewById(R.id.bar_list);
		chartEmptyView = findViewById(R.id.chart_empty_view);
		
		areaBarChart = (BarChart) findViewById(R.id.area_bar_chart);
		areaPieChart = (PieChart) findViewById(R.id.area_pie_chart);
		pieEmptyText = (TextView) findViewById(R.id.pie_empty);
		pieEmptyView = findViewById(R.id.pie_empty_view);
		pieLoadingView = findViewById(R.id.pie_loading_view);
		pieList = (MyListView) findViewById(R.id.pie_list);
		listLoadingView = findViewById(R.id.list_loading_view);
	}

	/**
	 * Leaves the right area hidden and shows the left text with the filter label. bindClicks later
	 * gives that text the drawer toggle and the icon the back action.
	 */
	private void initTitleBar() {
		((TextView) findViewById(R.id.simple_tv_title)).setText("入库统计");
		findViewById(R.id.simple_fly_right_content).setVisibility(View.GONE);
		ImageView back = (ImageView) findViewById(R.id.simple_fly_left_icon);
		back.setImageResource(R.drawable.icon_back);
		TextView close = (TextView) findViewById(R.id.simple_fly_left_text);
		close.setVisibility(View.VISIBLE);
		close.setText("筛选");
	}

	final String formatValue3(float val) {
		return NumberFormatUtil.getInstance().formatNumber(val, 3);
	}

	final String formatValue2(float val) {
		return NumberFormatUtil.getInstance().formatNumber(val, 2);
	}
	
}
