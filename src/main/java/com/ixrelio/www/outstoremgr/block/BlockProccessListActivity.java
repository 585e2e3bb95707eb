/*
 * Shows a paged list of block processing orders fetched from the server, with a side drawer that
 * filters by material name and processing date range. loadPage sends the current keyword and date
 * bounds to ServerApi, and a response given to startBackgroundTask is parsed on a separate thread.
 * Pull-to-refresh works at both ends of the list. An EventBus subscription, registered in onCreate
 * and removed in onDestroy, inserts or replaces orders in processList when a BlockProcessWrapper
 * event is posted, so no reload is needed.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.contentobj.BlockProccessResponseInfo;
import com.ixrelio.contentobj.BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.adapter.MaterialNameAdapter;
import com.ixrelio.www.adapter.ProcessMainListAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.BlockProcessWrapper;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.InputFieldHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

public class BlockProccessListActivity extends BasicActivity {


    /**
     * 列表为空时显示的视图
     */
    private View emptyView;
    /**
     * 物料搜索词
     */
    AutoCompleteTextView materialSearchInput;

    /**
     * 加工单列表
     */
    PullToRefreshListView refreshListView;


    /**
     * 物料筛选
     */
    TextView materialFilterText;

    /**
     * 起始日期
     */
    private TextView startDateText;

    /**
     * 结束日期
     */
    private TextView endDateText;
    /**
     * 下拉刷新
     */
    private ListView listView;
    /**
     * 物料列表
     */
    private ArrayList<StoneMaterial> materials;
    /**
     * Holds the names in the same order as materials, feeding the search suggestions. Its size
     * decides whether the material picker opens.
     */
    private ArrayList<String> materialNames = new ArrayList<String>();

    ProcessMainListAdapter listAdapter;
    /**
     * 关键词
     */
    String keyword = "";
    /**
     * 日期
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * 加工列表响应
     */
    BlockProccessResponseInfo responseInfo;
    int pageIndex;
    /**
     * Backs the list adapter, so changes to it show once notifyDataSetChanged runs.
     */
    ArrayList<StoneBlockProcessMainList> processList = new ArrayList<StoneBlockProcessMainList>();

    /**
     * 是否在过滤
     */
    boolean isFiltering = false;
    /**
     * 是否正在加载
     */
    boolean isLoading = false;
    /**
     * 是否正在搜索
     */
    boolean isSearching = false;


    /**
     * Materials load before the adapters are built, so the suggestion list has names from the
     * start. The first page is requested with an empty keyword and no dates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968644);

        initTitleBar();

        loadMaterials();
        initViews();
        initAdapters();
        bindClickListeners();
        showProgressView();
        loadPage(1, 20);

        // Registered in onCreate and unregistered in onDestroy, so events reach this screen for
        // its whole life.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void bindClickListeners() {
        //返回
        findViewById(2131624299).setOnClickListener(
                new BlockProcessListBackListener(this));
        findViewById(2131625016).setOnClickListener(
                new ProcessListReloadClickListener(this));
        findViewById(2131624110).setOnClickListener( new DrawerToggleClickListener(this));
        findViewById(2131624973).setOnClickListener(
                new ProcessListSubmitClickListener(this));
        findViewById(2131625822).setOnClickListener(
                new ProcessListFirstTabClickListener(this));
        findViewById(2131625825).setOnClickListener(
                new ProcessListSecondTabClickListener(this));
        findViewById(2131624678).setOnClickListener(new ProcessListAddClickListener(this));

        listView.setOnItemClickListener(new ProcessListItemClickListener(this));

        ImageView seachClearButton = (ImageView) findViewById(2131624783);

        InputFieldHelper.getInstance().bindClearButton(materialSearchInput, seachClearButton, true);
    }

    /**
     * 应用筛选
     */

    protected void applyFilter() {
        // Rebuilds every filter from the drawer and clears the quick search box first, so the two
        // filters are never combined.
        materialSearchInput.setText("");
        keyword = "";
        startDate = "";
        endDate = "";


        if (!TextUtils.isEmpty(materialFilterText.getText())) {
            keyword = materialFilterText.getText().toString();
        }

        // Goes ahead when either date is empty, which skips parsing, or when isDateRangeInvalid
        // returns true. That method returns true when the start is not after the end.
        if (TextUtils.isEmpty(startDateText.getText())
                || TextUtils.isEmpty(endDateText.getText())
                || isDateRangeInvalid()) {

            if (!TextUtils.isEmpty(startDateText.getText())) {
                // The times widen the range to whole days: the start at midnight and the end at
                // the last second of its day.
                startDate = startDateText.getText().toString() + " 00:00:00";
            }

            if (!TextUtils.isEmpty(endDateText.getText())) {
                endDate = endDateText.getText().toString() + " 23:59:59";
            }

            // The drawer closes and page 1 reloads with the new keyword and dates.
            mDrawerLayout.closeDrawer(mDrawer);
            showProgressView();
            isFiltering = true;
            loadPage(1, 20);
        } else {
            toast("日期有误");
        }

    }

    /**
     * 检查起始日期和结束日期
     */
    private boolean isDateRangeInvalid() {
        // Returns false only when the start is after the end, comparing year, then month, then
        // day. For example, start month 5 against end month 3 in the same year yields false.
        boolean isDateRangeInvalid = true;

        String strStartDates = startDateText.getText().toString();
        String strEndDates = endDateText.getText().toString();
        String[] startDate = strStartDates.split("-");
        String[] endDate = strEndDates.split("-");

        // The text must be numeric parts joined by "-". A non-numeric part makes Integer.valueOf
        // throw, and a missing part causes an index error.
        int startYear = Integer.valueOf(startDate[0]);
        int endYear = Integer.valueOf(endDate[0]);
        if (startYear > endYear) {
            isDateRangeInvalid = false;
        } else {
            int startMonth = Integer.valueOf(startDate[1]);
            int endMonth = Integer.valueOf(endDate[1]);
            if (startYear == endYear && startMonth > endMonth) {
                isDateRangeInvalid = false;
            } else {
                int startDay = Integer.valueOf(startDate[2]);
                int endDay = Integer.valueOf(endDate[2]);
                if (startYear == endYear && startMonth == endMonth
                        && startDay > endDay) {
                    isDateRangeInvalid = false;
                }
            }
        }
        return isDateRangeInvalid;
    }

    /**
     * 开加工明细
     */
    protected void openProcessDetail(int position) {
        // The chosen order is passed whole under the "DATA" key.
        Intent intent = new Intent(this,
                BlockProccessListDetaiActivity.class);
        intent.putExtra("DATA", processList.get(position));
        startActivity(intent);
    }

    /**
     * 显示日历
     */
    protected void showDatePicker(int which) {
        // 0 picks the start date; any other value picks the end date.
        if (which == 0) {
            DialogUtils.getInstance().showDatePicker(getSupportFragmentManager(), startDateText);
        } else {
            DialogUtils.getInstance().showDatePicker(getSupportFragmentManager(),
                    endDateText);
        }
    }

    /**
     * 选择物料
     */
    protected void chooseMaterial() {
        // An empty name list only shows a toast. Otherwise the picker opens over the materials,
        // and MaterialSelectCallback receives the choice.
        if (materialNames.size() == 0) {
            toast("(●･ˇ_ˇ･●)还木有创建物料呢~~");
        } else {
            chooseItem("选择物料", materials, pageIndex,
                    new MaterialSelectCallback(this));
        }
    }

    /**
     * 清楚过滤词
     */
    protected void clearFilter() {
        // Only clears the drawer fields. The list keeps its current filter until applyFilter runs.
        materialFilterText.setText("");
        startDateText.setText("");
        endDateText.setText("");

    }

    /**
     * Always sends an empty parent and the current keyword and date fields. The callback gets this
     * activity twice.
     */
    final void loadPage(int startIdx, int pageSize) {
        String parent = "";
        ServerApi.getInstance().getBlMachinings(parent, keyword, startDate,
                endDate, startIdx, pageSize,
                new BlockProcessListCallback(this,this));

    }

    /**
     * Parses the response on its own thread rather than the caller's.
     */
    protected void startBackgroundTask(String response) {

        new BlockProcessListParseThread(this, response).start();

    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ((TextView) findViewById(2131624302))
                .setText("加工单");
        findViewById(2131624300).setVisibility(View.GONE);
        ((ImageView) findViewById(2131624299))
                .setImageResource(2130839511);
        // The "新建" button in the title bar opens the detail screen through
        // OpenDetailClickListener.
        TextView addButton = (TextView) findViewById(2131624301);
        addButton.setVisibility(View.VISIBLE);
        addButton.setText("新建");
        addButton.setOnClickListener(new OpenDetailClickListener(this));
    }

    /**
     * 加载物料
     */
    private void loadMaterials() {
        // Loads the material list, then rebuilds the name list from it so the two stay
        // index-aligned.
        materials = ActiveRecordHelper.getInstance().queryList(StoneMaterial.class, "",
                new Object[]{""});
        materialNames.clear();

        for (int i = 0; i < materials.size(); i++) {
            materialNames.add(materials.get(i).getMaterialName());
        }
    }

    /**
     * 初始化
     */
    private void initViews() {

        emptyView = findViewById(2131624099);
        materialSearchInput = (AutoCompleteTextView) findViewById(2131624000);

        refreshListView = (PullToRefreshListView) findViewById(2131624199);
        // Mode BOTH enables pulling from either end, for a reload or for the next page.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        listView = refreshListView.getRefreshableView();
        initRefresh();
        initPullView(refreshListView);
        mDrawerLayout = (DrawerLayout) findViewById(2131623997);
        mDrawer = findViewById(2131625750);
        // The shared drawer layout is adapted here: one row is hidden and the labels are set for
        // material and processing time.
        mDrawer.findViewById(2131624653).setVisibility(View.GONE);
        ((TextView) mDrawer.findViewById(2131625816))
                .setText("物料:");
        ((TextView) mDrawer.findViewById(2131624677))
                .setText("加工时间");

        materialFilterText = (TextView) mDrawer
                .findViewById(2131625249);
        startDateText = (TextView) mDrawer.findViewById(2131625820);
        endDateText = (TextView) mDrawer.findViewById(2131625823);

        View materialClearButton = mDrawer
                .findViewById(2131625817);
        View startDateButton = mDrawer.findViewById(2131625821);
        View endDateButton = mDrawer.findViewById(2131625824);

        // Each drawer field gets its own clear button. The search box is wired with true and these
        // with false.
        InputFieldHelper.getInstance().bindClearButton(materialFilterText, materialClearButton, false);
        InputFieldHelper.getInstance().bindClearButton(startDateText, startDateButton, false);
        InputFieldHelper.getInstance().bindClearButton(endDateText, endDateButton, false);

    }

    private void initRefresh() {
        refreshListView
                .setOnRefreshListener(new ProcessListPullRefreshListener(this));


    }

    /**
     * Restarts at item 1 with 20 items.
     */
    protected void reloadFirstPage() {
        loadPage(1, 20);
    }

    /**
     * Starts after the items already shown. With 20 loaded, it asks from 21 and passes 40 as the
     * second argument.
     */
    protected void loadNextPage() {
        loadPage(processList.size() + 1, processList.size() + 20);
    }

    @SuppressWarnings("unchecked")
    private void initAdapters() {
        listAdapter = new ProcessMainListAdapter(this, processList);

        listView.setAdapter(listAdapter);
        listView.setEmptyView(emptyView);

        // Suggestions appear after a single typed character, drawn from materialNames.
        materialSearchInput.setHint("请输入要匹配的物料名");
        MaterialNameAdapter materialNameAdapter = new MaterialNameAdapter(
                this, materialNames, 10);

        materialSearchInput.setDropDownAnchor(2131624742);

        materialSearchInput.setThreshold(1);
        materialSearchInput.setAdapter(materialNameAdapter);
        materialSearchInput
                .setOnItemClickListener(new ProcessListSearchItemClickListener(this));

    }

    /**
     * 对事件进行处理
     */
    @Subscribe
    public void onEventMainThread(BlockProcessWrapper wrapper) {
        // Any other pageSize changes nothing but still refreshes the list.
        StoneBlockProcessMainList mainList = wrapper.mainList;
        // A pageSize of 1 inserts a new order at the top, or with pageIndex 4 (a completed order)
        // replaces the order of the same id, while 2 replaces the order whose id equals
        // wrapper.title.
        if (wrapper.pageSize == 1 && wrapper.pageIndex != 4) {
            processList.add(0, mainList);
        } else if (wrapper.pageSize == 1) {
            // Replaces only the first order with a matching id. If none matches, the event is
            // dropped.
            for (int i = 0; i < processList.size(); i++) {
                if (processList.get(i).getProccessListId()
                        .equals(mainList.getProccessListId())) {
                    processList.set(i, mainList);
                    break;
                }
            }
        } else if (wrapper.pageSize == 2) {
            for (int i = 0; i < processList.size(); i++) {
                if (processList.get(i).getProccessListId().equals(wrapper.title)) {
                    processList.set(i, mainList);
                    break;
                }
            }
        }

        // Runs for every event, even when no order was matched.
        listAdapter.notifyDataSetChanged();
    }


}
