/*
 * Shows the fee items of one income or cost record picked on CustSoldListActivity, as a pie chart
 * above a list. onCreate sets the header, finds the views, then calls loadDetail. loadDetail reads
 * the intent extras, loads the stored items whose parentListId matches and computes each item's
 * share of their sum. It then builds the chart slices, draws the chart, appends a "总计" row and
 * attaches the adapter. The items come from the tables that CustSoldListActivity.handleResponse
 * fills, so this screen shows what the latest reply stored.
 */
package com.ixrelio.www.listcenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.Legend.LegendPosition;
import com.preference.stoneview.MyListView;
import com.ixrelio.contentobj.StoneCostDataItem;
import com.ixrelio.contentobj.StoneIncomeDataItem;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.utils.ActiveRecordHelper;

import java.util.ArrayList;

public class CustSoldListDetailActivity extends BasicActivity {

	private PieChart pieChart;
	private MyListView listView;
	/**
	 * Only one of these lists is filled, chosen by isIncome; the adapter and the chart read the
	 * matching one.
	 */
	ArrayList<com.ixrelio.contentobj.StoneIncomeDataItem> incomeItems;
	ArrayList<com.ixrelio.contentobj.StoneCostDataItem> costItems;
	/**
	 * Read from the "is_income" extra, which defaults to false, so a missing extra falls into the
	 * cost branch.
	 */
	boolean isIncome;
	private CustSoldListDetailAdapter adapter;
	ArrayList<Integer> chartColors;

	ArrayList<com.ixrelio.contentobj.StoneIncomeDataItem> incomePercentItems = new ArrayList<com.ixrelio.contentobj.StoneIncomeDataItem>();
	ArrayList<com.ixrelio.contentobj.StoneCostDataItem> costPercentItems = new ArrayList<com.ixrelio.contentobj.StoneCostDataItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.income_detail);

		setupHeader();
		findViews();
		loadDetail();
	}

	private void setupList() {
		adapter = new CustSoldListDetailAdapter(this);
		listView.setAdapter(adapter);
		// The scroll reset is posted after the adapter is attached, so it runs after the views
		// already queued.
		findViewById(R.id.scroll).post(new CustSoldListDetailScrollResetTask(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Slices come from the percent list of the chosen side and are labeled with fee names.
	 * chartColors is rebuilt from StoneApplication.colors on each call.
	 */
	private void setupChart() {
		pieChart.setDrawYValues(true);
		pieChart.setDrawXValues(true);
		pieChart.setHoleColor(Color.rgb(235, 235, 235));

		pieChart.setDrawLegend(false);

		pieChart.setDescription("");// 右下角的标记说明
		pieChart.setDrawCenterText(false);
		pieChart.setDrawHoleEnabled(false);
		pieChart.setRotationAngle(0);// rotation
		pieChart.setValueTextColor(Color.BLACK);
		pieChart.setValueTextSize(8);
		pieChart.setRotationEnabled(true);
		pieChart.setUsePercentValues(true);

		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		if (isIncome) {
			for (int i = 0; i < incomePercentItems.size(); i++) {
				Entry entry = new Entry(
						(float) incomePercentItems.get(i).getPercent(), i);
				yVals1.add(entry);
			}
		} else {
			for (int i = 0; i < costPercentItems.size(); i++) {
				Entry entry = new Entry((float) costPercentItems.get(i).getPercent(),
						i);
				yVals1.add(entry);
			}
		}
		ArrayList<String> xVals = new ArrayList<String>();
		if (isIncome) {
			for (int i = 0; i < incomePercentItems.size(); i++) {
				xVals.add(incomePercentItems.get(i).getFeeName());
			}
		} else {
			for (int i = 0; i < costPercentItems.size(); i++) {
				xVals.add(costPercentItems.get(i).getFeeName());
			}
		}
		PieDataSet dataSet = new PieDataSet(yVals1, "");
		dataSet.setSliceSpace(0f);// 设置饼状Item之间的间隙
		chartColors = new ArrayList<Integer>();
		for (int i : StoneApplication.colors)
			chartColors.add(i);
		dataSet.setColors(chartColors);
		PieData data = new PieData(xVals, dataSet);
		pieChart.setData(data);

		pieChart.animateXY(1500, 1500);
		Legend l = pieChart.getLegend();
		l.setPosition(LegendPosition.RIGHT_OF_CHART);
		l.setXEntrySpace(7.0f);
		l.setYEntrySpace(5.0f);
	}

	/**
	 * The query returns items ordered by amount, largest first, so the slices also run from
	 * largest to smallest. For items 80 and 20, the sum is 100 and the shares are 0.8 and 0.2.
	 */
	private void loadDetail() {
		double sum = 0;
		Intent intent = getIntent();
		String date = intent.getStringExtra("DATE");
		isIncome = intent.getBooleanExtra("is_income", false);
		String partner = intent.getStringExtra("partner");
		String parentId = intent.getStringExtra("parent_list_id");

		((TextView) findViewById(R.id.date)).setText(date);
		((TextView) findViewById(R.id.partner_forward))
				.setText(isIncome ? "付款人" : "收款人");
		((TextView) findViewById(R.id.partner_name)).setText(partner);

		if (isIncome) {
			incomeItems = ActiveRecordHelper.getInstance().queryOrdered(
					com.ixrelio.contentobj.StoneIncomeDataItem.class,
					"parentListId=?", "amount desc", parentId);
			for (com.ixrelio.contentobj.StoneIncomeDataItem item : incomeItems) {
				sum += item.getAmount();
			}
			for (com.ixrelio.contentobj.StoneIncomeDataItem item : incomeItems) {
				item.setPercent(item.getAmount() / sum);
			}
			// The slices and the chart are built before the total row is appended, so "总计" never
			// becomes a slice but still shows as the last list row.
			buildIncomePercentItems();
			setupChart();

			com.ixrelio.contentobj.StoneIncomeDataItem model = new com.ixrelio.contentobj.StoneIncomeDataItem();
			model.setFeeName("总计");
			model.setAmount(sum);
			incomeItems.add(model);
			setupList();
		} else {
			costItems = ActiveRecordHelper.getInstance().queryOrdered(
					com.ixrelio.contentobj.StoneCostDataItem.class,
					"parentListId=?", "amount desc", parentId);
			for (com.ixrelio.contentobj.StoneCostDataItem item : costItems) {
				sum += item.getAmount();
			}
			for (com.ixrelio.contentobj.StoneCostDataItem item : costItems) {
				item.setPercent(item.getAmount() / sum);
			}
			buildCostPercentItems();
			setupChart();

			com.ixrelio.contentobj.StoneCostDataItem model = new com.ixrelio.contentobj.StoneCostDataItem();
			model.setFeeName("总计");
			model.setAmount(sum);
			costItems.add(model);
			setupList();
		}

	}

	/**
	 * Keeps items whose share is above 0.09, keeping the query order. Any smaller items are merged
	 * into one "其它" slice whose share is 1 minus the kept shares; for 0.7, 0.25 and 0.05 that
	 * gives 0.7, 0.25 and 0.05 under "其它".
	 */
	private void buildCostPercentItems() {
		costPercentItems.clear();
		for (int i = 0; i < costItems.size(); i++) {
			if (costItems.get(i).getPercent() > 0.09) {
				costPercentItems.add(costItems.get(i));
			}
		}
		if (costItems.size() != costPercentItems.size()) {
			com.ixrelio.contentobj.StoneCostDataItem model = new com.ixrelio.contentobj.StoneCostDataItem();
			float allPercent = 0.0f;
			model.setFeeName("其它");
			for (int i = 0; i < costPercentItems.size(); i++) {
				allPercent += costPercentItems.get(i).getPercent();
			}
			model.setPercent(1.0f - allPercent);
			costPercentItems.add(model);
		}
	}

	/**
	 * Works the same way as buildCostPercentItems, but on incomeItems and incomePercentItems.
	 */
	private void buildIncomePercentItems() {
		incomePercentItems.clear();
		for (int i = 0; i < incomeItems.size(); i++) {
			if (incomeItems.get(i).getPercent() > 0.09) {
				incomePercentItems.add(incomeItems.get(i));
			}
		}
		if (incomeItems.size() != incomePercentItems.size()) {
			com.ixrelio.contentobj.StoneIncomeDataItem model = new com.ixrelio.contentobj.StoneIncomeDataItem();
			float allPercent = 0.0f;
			model.setFeeName("其它");
			for (int i = 0; i < incomePercentItems.size(); i++) {
				allPercent += incomePercentItems.get(i).getPercent();
			}
			model.setPercent(1.0f - allPercent);
			incomePercentItems.add(model);
		}
	}

	private void findViews() {
		pieChart = (PieChart) findViewById(R.id.pie_chart);
		listView = (MyListView) findViewById(R.id.listview);
	}

	private void setupHeader() {
		TextView title = (TextView) findViewById(R.id.menu_home_name);
		title.setText("明细");
		findViewById(R.id.menu_income).setVisibility(View.GONE);
		ImageView back = (ImageView) findViewById(R.id.menu_home_item);
		back.setImageResource(R.drawable.back_default);
		// Only the back button gets a listener here; CustSoldListDetailCloseClickListener receives
		// this activity.
		back.setOnClickListener(new CustSoldListDetailCloseClickListener(this));
	}

}
