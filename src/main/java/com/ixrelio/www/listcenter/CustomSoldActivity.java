/*
 * Shows a customer sales report as a bar chart of materials and as a list of rows, for a date
 * range, customer and material picked in a side drawer. onCreate binds the views, sets default
 * dates from one month ago to today, and starts a delayed query through loadData. parseResponse
 * then scales the returned rows and computes each row's share. It builds the chart from
 * per-material groups and fills the list with a total row appended. dataList and topItems are
 * shared state: topItems holds the bars drawn last, and filterByMaterial reads both to pick the
 * rows behind a bar. applyFilters checks the drawer's dates, then turns its fields into a new
 * query.
 */
package com.ixrelio.www.listcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.charts.BarChart;
import com.ixrelio.contentobj.CustomerSoldBean;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.basicdata.materiel.MaterialListActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.GsonHolder;
import com.ixrelio.www.utils.InputFieldHelper;
import com.ixrelio.www.utils.NumberFormatUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CustomSoldActivity extends BasicActivity {
    private String startDate;
    private String endDate;
    /**
     * Chart palette copied from StoneApplication.colors in onCreate; buildChartData gives bar j
     * the color at index j.
     */
    private ArrayList<Integer> colors = new ArrayList<>();
    TextView emptyText;
    private BarChart chart;
    View loadingView;
    List<CustomerSoldBean.CustomerSoldDataInfo> dataList;
    String defaultMaterialName = "荒料";
    private ListView listView;
    CustomerSoldGridAdapter adapter;
    TextView chartTitle;
    /**
     * Bars of the last chart: material groups above 9% of total volume, plus one 其它 entry when any
     * group falls below that; cleared and rebuilt on each buildChartData call.
     */
    ArrayList<CustomerSoldBean.CustomerSoldDataInfo> topItems = new ArrayList<>();
    private TextView filterSummaryText;
    private View resultContainer;
    private TextView dateRangeText;
    /**
     * Picks the divisor in parseResponse and the unit label on the chart; when false, raw totals
     * are divided by 1,000,000,000 and the label reads m³.
     */
    boolean useSquareMeter = false;
    VolleyResponseHandler dataListener = new CustomSoldLoadCallback(this);
    private TextView startDateView;
    private TextView endDateView;
    View chartTab;
    View listTab;
    private View emptyView;
    private TextView customerText;
    private TextView materialText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968665);
        colors.clear();
        for (int i = 0; i < StoneApplication.colors.length; i++) {
            colors.add(StoneApplication.colors[i]);
        }
        // Order matters: bindViews must run before setupChart and setupAdapter, which use the
        // views it finds, and it also sets the startDate and endDate that loadData reads below.
        setupTitleBar();
        bindViews();
        setupChart();
        setupAdapter();
        bindClickListeners();
        // Empty customer and material strings make the first query unfiltered over the default
        // one-month range.
        loadData(startDate, endDate, "", "");
    }

    private void setupChart() {
        chart.setDescription("");
        chart.setDrawYValues(true);
        chart.setDragEnabled(true);
        chart.setPinchZoom(false);
        chart.setValueFormatter(new CustomSoldTickFormatter(this));
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.setDrawHorizontalGrid(false);
        chart.getXLabels().setCenterXLabelText(true);
        chart.getYLabels().setFormatter(new CustomSoldAxisFormatter(this));
        chart.setOnChartValueSelectedListener(new CustomSoldChartSelectionListener(this));
        chart.setHorizontalScrollBarEnabled(true);
    }

    /**
     * Returns the rows behind one chart bar. For a named material it returns every dataList row
     * with that material. For 其它 it returns rows whose material matches no entry name in topItems,
     * skipping the 总计 row that showResults appended to dataList.
     */
    final ArrayList<CustomerSoldBean.CustomerSoldDataInfo> filterByMaterial(String materialName) {
        int i;
        ArrayList<String> materialList = new ArrayList<>();
        for (i = 0; i < topItems.size(); i++) {
            materialList.add(topItems.get(i).materialName);
        }
        ArrayList<CustomerSoldBean.CustomerSoldDataInfo> list = new ArrayList<>();
        if (materialName.equals("其它")) {
            for (i = 0; i < dataList.size(); i++) {
                CustomerSoldBean.CustomerSoldDataInfo item = dataList.get(i);
                if (!item.customerName.equals("总计") && !materialList.contains(item.materialName)) {
                    list.add(item);
                }
            }
        } else {
            for (CustomerSoldBean.CustomerSoldDataInfo info : dataList) {
                if (info.materialName.equals(materialName)) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    private void setupTitleBar() {
        ((TextView) findViewById(R.id.main_title_text)).setText("客户销量报表");
        findViewById(R.id.back_image).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.back_image_2)).setImageResource(2130839511);
        TextView filterLabel = (TextView) findViewById(R.id.header_fliter_text);
        filterLabel.setVisibility(View.VISIBLE);
        filterLabel.setText("筛选");
    }

    private void bindViews() {
        dateRangeText = (TextView) findViewById(R.id.date_range_text);
        // endDate is today and startDate one month earlier (field 2 of Calendar is MONTH). Both
        // use yyyy-MM-dd, the form isDateRangeValid splits on '-'.
        endDate = DateFormat.format("yyyy-MM-dd", new Date()).toString();
        Calendar now = Calendar.getInstance();
        now.add(2, -1);
        startDate = new SimpleDateFormat("yyyy-MM-dd").format(now.getTime());
        dateRangeText.setText(startDate + "~" + endDate);
        startDateView = (TextView) findViewById(R.id.startDate);
        endDateView = (TextView) findViewById(R.id.endDate);
        filterSummaryText = (TextView) findViewById(R.id.filter_summary_label);
        // mDrawerLayout and mDrawer are inherited from BasicActivity and are not declared in this
        // class.
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawer = findViewById(R.id.drawer);
        chartTitle = (TextView) findViewById(R.id.chart_title_label);
        chart = (BarChart) findViewById(R.id.chart);
        emptyText = (TextView) findViewById(R.id.empty_message_label);
        resultContainer = findViewById(R.id.price_summary_view);
        // loadingView, emptyText and resultContainer are made visible by loadData while a query
        // runs and set again by showResults.
        loadingView = findViewById(R.id.chart_container);
        listView = (ListView) findViewById(R.id.listview);
        emptyView = findViewById(R.id.table_title_view);
        ((TextView) findViewById(R.id.material_label)).setText("物料");
        ((TextView) findViewById(R.id.customer_label)).setText("客户");
        customerText = (TextView) findViewById(R.id.contact_filter_text);
        materialText = (TextView) findViewById(R.id.material_filter_text);
        chartTab = findViewById(R.id.chart_tab);
        listTab = findViewById(R.id.list_tab);
    }

    /**
     * Volume and amount formatting differ only in the precision argument passed to the shared
     * NumberFormatUtil instance: 3 here, 0 for amounts.
     */
    final String formatVolume(float val) {
        return NumberFormatUtil.getInstance().formatNumber(val, 3);
    }

    protected String formatAmount(float val) {
        return NumberFormatUtil.getInstance().formatNumber(val, 0);
    }

    private void setupAdapter() {
        // dataList has not been loaded yet at this point; showResults later hands the loaded list
        // to the adapter through notifyDataSetChanged.
        adapter = new CustomerSoldGridAdapter(this, dataList);
        listView.setAdapter(adapter);
        InputFieldHelper.getInstance().bindClearButton(customerText, findViewById(R.id.clear_contact_button), false);
        InputFieldHelper.getInstance().bindClearButton(materialText, findViewById(R.id.clear_material_button), false);
        chartTab.setSelected(true);
    }

    private void bindClickListeners() {
        findViewById(R.id.header_fliter_text).setOnClickListener(new CustomSoldDrawerToggleListener(this));
        findViewById(R.id.range_start_button).setOnClickListener(new CustomSoldStartDateClickListener(this));
        findViewById(R.id.query_button).setOnClickListener(new CustomSoldQueryClickListener(this));
        findViewById(R.id.range_end_button).setOnClickListener(new CustomSoldEndDateClickListener(this));
        findViewById(R.id.drawer_right_confirm_button).setOnClickListener(new CustomSoldFilterConfirmClickListener(this));
        findViewById(R.id.back_image_2).setOnClickListener(new CustomSoldBackClickListener(this));
        findViewById(2131624745).setOnClickListener(new CustomSoldFirstClickListener(this));
        findViewById(2131624973).setOnClickListener(new CustomSoldSecondClickListener(this));
        chartTab.setOnClickListener(new CustomSoldRoughTypeClickListener(this));
        listTab.setOnClickListener(new CustomSoldSlabTypeClickListener(this));
    }

    /**
     * Only empties the drawer fields; the report on screen stays as it is until applyFilters runs
     * a new query.
     */
    final void clearFilters() {
        customerText.setText("");
        materialText.setText("");
        startDateView.setText("");
        endDateView.setText("");
    }

    final void openMaterialPicker() {
        Intent intent = new Intent(this, MaterialListActivity.class);
        intent.putExtra("IS_INSTORE", true);
        // Request code 2 is the one onActivityResult checks to read the chosen material code.
        startActivityForResult(intent, 2);
    }

    final void openContactPicker() {
        chooseContact();
    }

    /**
     * Fills the drawer's text fields from a picker result; a null Intent leaves them unchanged.
     * The material picker returns only a code, so the name is looked up through ActiveRecordHelper
     * on StoneMaterial by materialCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 2) {
                String code = data.getStringExtra("materiel_code");
                if (code != null) {
                    materialText.setText(ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", new Object[]{code}).getMaterialName());
                }
            } else if (requestCode == 2577) {
                customerText.setText(((StoneNewContact) data.getParcelableExtra("key_of_contact")).getContactName());
            }
        }
    }

    protected void showDatePicker(boolean isStart) {
        if (isStart) {
            DialogUtils.getInstance().showDatePicker(getSupportFragmentManager(), startDateView);
        } else {
            DialogUtils.getInstance().showDatePicker(getSupportFragmentManager(), endDateView);
        }
    }

    /**
     * Builds a query from the drawer fields. An empty date field falls back to the default start
     * or end. The range check runs only when both fields are filled, so isDateRangeValid never
     * sees an empty string. A reversed range shows a toast and keeps the current report.
     */
    protected void applyFilters() {
        String customerFilter = customerText.getText().toString();
        String materialFilter = materialText.getText().toString();
        String startDateFilter;
        String endDateFilter;
        if (!TextUtils.isEmpty(startDateView.getText())) {
            startDateFilter = startDateView.getText().toString();
        } else {
            startDateFilter = startDate;
        }
        if (!TextUtils.isEmpty(endDateView.getText())) {
            endDateFilter = endDateView.getText().toString();
        } else {
            endDateFilter = endDate;
        }
        if (TextUtils.isEmpty(startDateView.getText()) || TextUtils.isEmpty(endDateView.getText()) || isDateRangeValid()) {
            if (startDateFilter.equals("") && endDateFilter.equals("")) {
                dateRangeText.setText(endDate);
            } else {
                dateRangeText.setText((startDateFilter.equals("") ? "2015.01.01" : startDateFilter) + "~" + (endDateFilter.equals("") ? endDate : endDateFilter));
            }
            // When both material and customer are given, the summary shows only the material,
            // because the material branch is tested first.
            if (TextUtils.isEmpty(materialFilter) && TextUtils.isEmpty(customerFilter)) {
                filterSummaryText.setText("");
            } else if (!TextUtils.isEmpty(materialFilter)) {
                filterSummaryText.setText("物料：" + materialFilter);
            } else if (!TextUtils.isEmpty(customerFilter)) {
                filterSummaryText.setText("客户：" + customerFilter);
            } else {
                filterSummaryText.setText("物料：" + materialFilter + "    客户：" + customerFilter);
            }
            // Dates go out as plain yyyy-MM-dd text; loadData adds the time-of-day bounds.
            loadData(startDateFilter, endDateFilter, customerFilter, materialFilter);
            return;
        }
        toast("日期有误！");
    }

    /**
     * Reads the server reply for a query. On success, each row's totalNum is scaled in place and
     * every row gets its share of the summed volume and income. The chart is then rebuilt and the
     * list refreshed. A false Result passes MSG_CODE to onErrorResult, and any exception,
     * including a parse failure, ends in a generic toast.
     */
    final void parseResponse(String jsonStr) {
        try {
            CustomerSoldBean soldBean = GsonHolder.getGson().fromJson(jsonStr, CustomerSoldBean.class);
            if (soldBean.Result) {
                dataList = soldBean.Data;
                double sumNum = 0.0d;
                double sumamount = 0.0d;
                for (CustomerSoldBean.CustomerSoldDataInfo dataInfo : dataList) {
                    // raw totals are scaled down to m² or m³
                    int dividor;
                    if (useSquareMeter) {
                        dividor = 1000000;
                    } else {
                        dividor = 1000000000;
                    }
                    // Example with useSquareMeter false: a raw totalNum of 2,500,000,000 becomes
                    // 2.5.
                    dataInfo.totalNum /= (double) dividor;
                    sumNum += dataInfo.totalNum;
                    sumamount += dataInfo.totalIncom;
                }
                // Shares need the full sums, so they are set in a second pass after every row is
                // scaled. Example: volumes of 3 and 1 give shares 0.75 and 0.25.
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setNumPercent(dataList.get(i).totalNum / sumNum);
                    dataList.get(i).setIncomePercent(dataList.get(i).totalIncom / sumamount);
                }
                // The chart is built before showResults appends the total row to this same list;
                // built afterwards, the total would be grouped as an extra material.
                BarData dataSets = buildChartData();
                chart.setData(dataSets);
                chart.animateY(1500);
                showResults(dataList);
                return;
            }
            onErrorResult(soldBean.MSG_CODE);
        } catch (Exception e) {
            toast("系统错误");
        }
    }

    /**
     * Appends a 总计 row to the given list itself when it is non-empty, then passes the list to the
     * adapter. Visibility 0 is View.VISIBLE and 8 is View.GONE. The chart shows only when there
     * are rows; emptyView, emptyText and resultContainer show only when there are none.
     */
    final void showResults(List<CustomerSoldBean.CustomerSoldDataInfo> customerSoldDataList) {
        int i = 8;
        if (customerSoldDataList.size() > 0) {
            customerSoldDataList.add(buildTotalRow(customerSoldDataList));
        }
        adapter.notifyDataSetChanged(customerSoldDataList);
        emptyView.setVisibility(customerSoldDataList.size() == 0 ? 0 : 8);
        emptyText.setVisibility(customerSoldDataList.size() == 0 ? 0 : 8);
        resultContainer.setVisibility(customerSoldDataList.size() == 0 ? 0 : 8);
        BarChart barChart = chart;
        if (customerSoldDataList.size() != 0) {
            i = 0;
        }
        barChart.setVisibility(i);
        emptyText.setText("暂无数据");
    }

    /**
     * Sums volume and income over every row passed; the share fields are not set here. Example:
     * rows of 2.5 and 1.5 give a totalNum of 4.
     */
    private CustomerSoldBean.CustomerSoldDataInfo buildTotalRow(List<CustomerSoldBean.CustomerSoldDataInfo> customerSoldDataList) {
        double totalVolum = 0.0d;
        double totalAmount = 0.0d;
        for (CustomerSoldBean.CustomerSoldDataInfo customerSoldDataInfo : customerSoldDataList) {
            totalVolum += customerSoldDataInfo.totalNum;
            totalAmount += customerSoldDataInfo.totalIncom;
        }
        CustomerSoldBean.CustomerSoldDataInfo totalInfo = new CustomerSoldBean.CustomerSoldDataInfo();
        totalInfo.customerName = "总计";
        totalInfo.materialName = "";
        totalInfo.totalNum = totalVolum;
        totalInfo.totalIncom = totalAmount;
        return totalInfo;
    }

    /**
     * One group per material, summing its rows; the rows themselves keep their figures. HashMap
     * gives no order, so callers sort the result.
     */
    private List<CustomerSoldBean.CustomerSoldDataInfo> groupByMaterial(List<CustomerSoldBean.CustomerSoldDataInfo> list) {
        Map<String, CustomerSoldBean.CustomerSoldDataInfo> resultMap = new HashMap<>();
        int i = 0;
        while (i < list.size()) {
            CustomerSoldBean.CustomerSoldDataInfo info = list.get(i);
            // A group keeps the customerName of the first row seen for its material; later rows
            // add their volume, income and both shares. Example: two rows of material A with
            // volumes 1.0 and 0.5 and shares 0.2 and 0.1 give one group of 1.5 and 0.3.
            if (resultMap.keySet().contains(info.materialName)) {
                CustomerSoldBean.CustomerSoldDataInfo infoGroup = resultMap.get(info.materialName);
                infoGroup.totalNum += info.totalNum;
                infoGroup.totalIncom += info.totalIncom;
                infoGroup.numPecent += info.numPecent;
                infoGroup.incomePecent += info.incomePecent;
            } else {
                CustomerSoldBean.CustomerSoldDataInfo group = new CustomerSoldBean.CustomerSoldDataInfo();
                group.customerName = info.customerName;
                group.materialName = info.materialName;
                group.totalNum = info.totalNum;
                group.totalIncom = info.totalIncom;
                group.numPecent = info.numPecent;
                group.incomePecent = info.incomePecent;
                resultMap.put(info.materialName, group);
            }
            i++;
        }
        Collection<CustomerSoldBean.CustomerSoldDataInfo> values = resultMap.values();
        Iterator<CustomerSoldBean.CustomerSoldDataInfo> it = values.iterator();
        ArrayList<CustomerSoldBean.CustomerSoldDataInfo> result = new ArrayList<>();
        while (it.hasNext()) {
            result.add(it.next());
        }
        return result;
    }

    /**
     * Groups dataList by material, sorts the groups with CustomSoldTotalNumComparator, and makes
     * one single-entry BarDataSet per topItems entry, labelled with its material. All sets share
     * one x label that names the unit.
     */
    private BarData buildChartData() {
        List<CustomerSoldBean.CustomerSoldDataInfo> materialGroups;
        topItems.clear();
        materialGroups = groupByMaterial(dataList);
        Collections.sort(materialGroups, new CustomSoldTotalNumComparator(this));
        HashMap<String, CustomerSoldBean.CustomerSoldDataInfo> map = new HashMap<>();
        for (int i = 0; i < materialGroups.size(); i++) {
            CustomerSoldBean.CustomerSoldDataInfo temp = materialGroups.get(i);
            // Only groups with more than 9% of total volume get their own bar; a group at exactly
            // 0.09 goes into 其它.
            if (temp.numPecent > 0.09d) {
                topItems.add(temp);
            }
        }
        // materials with a smaller share are combined into one "其它" bar
        if (topItems.size() != materialGroups.size()) {
            float percent1 = 0.0f;
            float percent2 = 0.0f;
            double totalNum = 0.0d;
            double totalIncome = 0.0d;
            CustomerSoldBean.CustomerSoldDataInfo otherInfo = new CustomerSoldBean.CustomerSoldDataInfo();
            otherInfo.customerName = "其它";
            otherInfo.materialName = "其它";
            for (int i2 = 0; i2 < topItems.size(); i2++) {
                percent1 = (float) (percent1 + topItems.get(i2).numPecent);
                percent2 = (float) (percent2 + topItems.get(i2).incomePecent);
            }
            for (CustomerSoldBean.CustomerSoldDataInfo group : materialGroups) {
                totalNum += group.totalNum;
                totalIncome += group.totalIncom;
            }
            // The 其它 figures come from one minus the summed top shares, times the grand total.
            // Example: top shares 0.5 and 0.3 leave 0.2, so with a grand total of 10 the bar's
            // volume is 2.
            otherInfo.numPecent = 1.0f - percent1;
            otherInfo.incomePecent = 1.0f - percent2;
            otherInfo.totalNum = (1.0f - percent1) * totalNum;
            otherInfo.totalIncom = (1.0f - percent2) * totalIncome;
            topItems.add(otherInfo);
        }
        ArrayList<String> xValues = new ArrayList<>();
        xValues.add(useSquareMeter ? "单位m²" : "单位m³");
        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        for (int j = 0; j < topItems.size(); j++) {
            CustomerSoldBean.CustomerSoldDataInfo dataInfo = topItems.get(j);
            ArrayList<BarEntry> colDataIn = new ArrayList<>();
            colDataIn.add(new BarEntry((float) dataInfo.totalNum, 0));
            BarDataSet barDataSet = new BarDataSet(colDataIn, dataInfo.materialName);
            barDataSet.setColor(colors.get(j).intValue());
            dataSets.add(barDataSet);
        }
        BarData chartData = new BarData(xValues, dataSets);
        chartData.setGroupSpace(110.0f);
        return chartData;
    }

    /**
     * Widens the dates to whole days by appending start and end times, and shows the loading
     * message. It then posts CustomSoldQueryTask on emptyText to run after 500 ms with the widened
     * bounds and the filters.
     */
    private void loadData(String startDate, String endDate, String customerName, String materialName) {
        startDate = startDate + " 00:00:00";
        endDate = endDate + " 23:59:59";
        loadingView.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.VISIBLE);
        resultContainer.setVisibility(View.VISIBLE);
        emptyText.setText("正在加载...");
        emptyText.postDelayed(new CustomSoldQueryTask(this, startDate, endDate, customerName, materialName), 500L);
    }

    /**
     * Compares yyyy-MM-dd strings field by field: the year decides unless equal, then the month,
     * then the day, and equal start and end dates count as valid. Example: in the same year, start
     * month 3 and end month 2 fail at the month step. A non-numeric part throws
     * NumberFormatException, and fewer than three parts throws ArrayIndexOutOfBoundsException.
     */
    private boolean isDateRangeValid() {
        boolean valid = false;
        String startDateStr = startDateView.getText().toString();
        String endDateStr = endDateView.getText().toString();
        String[] start = startDateStr.split("-");
        String[] end = endDateStr.split("-");
        int startYear = Integer.valueOf(start[0]);
        int endYear = Integer.valueOf(end[0]);
        if (endYear >= startYear) {
            int startMonth = Integer.valueOf(start[1]);
            int endMonth = Integer.valueOf(end[1]);
            if (startYear != endYear || endMonth >= startMonth) {
                int startDay = Integer.valueOf(start[2]);
                int endDay = Integer.valueOf(end[2]);
                if (startYear != endYear || endMonth != startMonth || endDay >= startDay) {
                    valid = true;
                }
            }
        }
        return valid;
    }
}
