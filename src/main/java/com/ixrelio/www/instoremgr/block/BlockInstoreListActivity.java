/*
 * Shows a paged list of block inbound records that ServerApi returns, narrowed by store, contact
 * and a date range set in a side drawer. The active filters live in four string fields, and
 * loadPage sends them with a paging window to getBlInboundList. applyFilters rebuilds all four
 * from the drawer texts, and onStoreSelected sets only the store and clears the rest; both then
 * trigger a fresh load. Storehouses come from the local database once in onCreate and drive both
 * the search suggestions and the store picker. A broadcast receiver is registered in onResume and
 * removed in onDestroy, and saveCache writes the list back for the next start.
 */
package com.ixrelio.www.instoremgr.block;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.preference.stoneview.ProgressWheel;
import com.ixrelio.contentobj.StoneBlockInStoreMainList;
import com.ixrelio.contentobj.StoneNewContact;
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

public class BlockInstoreListActivity extends BasicActivity {

    BlockInStoreListAdapter<StoneBlockInStoreMainList> adapter;
    /**
     * Rows in list order; openBlockInStoreDetail indexes this by position, and saveCache writes it
     * whole.
     */
    ArrayList<StoneBlockInStoreMainList> blockInStoreList = new ArrayList<>();

    /**
     * Filled once from the local database; storeNames holds their names in the same order, so an
     * index into one addresses the other.
     */
    private ArrayList<StoneStorehouse> storehouses;
    private ArrayList<String> storeNames = new ArrayList<>();
    /**
     * Index into storehouses that applyFilters reads when the store text is non-empty; it stays 0
     * when no storehouse exists.
     */
    int selectedStoreIndex = 0;
    /**
     * Paging flags; applyFilters sets them back to true and false before posting a reload.
     */
    boolean firstPage = true;
    boolean loadingMore = false;
    boolean hasLoadedOnce;
    boolean hasPendingLoad;
    /**
     * Created and registered only on the first onResume, so later resumes do not register a second
     * receiver.
     */
    private BroadcastReceiver editCompletedReceiver;

    /**
     * All four start empty, so the first load in onCreate sends empty strings for every filter.
     */
    private String storeCodeFilter = "";
    private String contactCodeFilter = "";
    private String startDateFilter = "";
    private String endDateFilter = "";

    private TextView contactNameView;
    private TextView startDateView;
    private TextView endDateView;
    private StoneNewContact selectedContact;

    TextView storeNameView;

    private View emptyView;
    PullToRefreshListView pullRefreshList;
    private ListView refreshableList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968693);

        AppSettings.getInstance().showGuide(this, "app_setting_share_path",
                "instore_list_guide",
                false, new int[]{2130839073});

        // Order matters here. loadStorehouses fills storeNames before setupListAdapter hands it to
        // the search adapter. bindViews must assign the views and mDrawer before setupListAdapter,
        // initPullView and bindClickListeners use them.
        setupTitleBar();
        loadStorehouses(0);
        bindViews();
        setupListAdapter();
        initPullView(pullRefreshList);
        bindClickListeners();

        ProgressWheel pw = (ProgressWheel)findViewById(R.id.progress_wheel);
        pw.setVisibility(View.VISIBLE);
        pw.setMultipleColors(false);
        pw.spin();

        // The cached rows are requested first, then the first server page; both results arrive
        // through their callbacks.
        CacheUtils.loadAll(StoneBlockInStoreMainList.class, new StoneBlockInStoreListCallback(this));
        loadPage(ServerApi.defaultStartIndex, ServerApi.pageSize);
    }

    private void setupListAdapter() {
        adapter = new BlockInStoreListAdapter<>(this);
        refreshableList.setAdapter(adapter);
        refreshableList.setEmptyView(emptyView);
        storeSearchView.setHint("请输入仓库名称");
        setupSearchView();
    }

    private void setupSearchView() {
        MaterialNameAdapter adapter = new MaterialNameAdapter(this, storeNames, 5);
        storeSearchView.setDropDownWidth(-2);                               //宽度自适应
        // Suggestions appear after the first typed character.
        storeSearchView.setThreshold(1);
        storeSearchView.setAdapter(adapter);
        storeSearchView.setOnItemClickListener(new ListSearchItemClickListener(this));
        InputFieldHelper.getInstance().bindClearButton(storeSearchView, findViewById(R.id.btn_clear_search), true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The null check keeps registration to one receiver for the activity's lifetime.
        if (editCompletedReceiver == null) {
            editCompletedReceiver = new ListRefreshBroadcastReceiver(this);
            IntentFilter filter = new IntentFilter("notification_instore_edit_completed");
            registerReceiver(editCompletedReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the one registration made in onResume.
        unregisterReceiver(editCompletedReceiver);
        super.onDestroy();
    }

    /**
     * Replaces the whole filter set. The store code comes from storehouses at storeIndex, which
     * must be a valid index. Contact and date filters are cleared, and the list reloads from the
     * default start index.
     */
    protected void onStoreSelected(int storeIndex) {
        storeCodeFilter = storehouses.get(storeIndex).getStoreCode();
        contactCodeFilter = "";
        startDateFilter = "";
        endDateFilter = "";

        showProgressView();
        loadPage(ServerApi.defaultStartIndex, ServerApi.pageSize);
    }

    /**
     * Linear search that returns the first index in storeNames equal to storeName, or -1 when none
     * matches. storeName must be non-null, because equals is called on it.
     */
    protected int indexOfStoreName(String storeName) {
        int ret  = -1;
        for (int i = 0; i < storeNames.size(); i++) {
            if (storeName.equals(storeNames.get(i))) {
                ret = i;
                break;
            }
        }
        return ret;
    }

    private void bindClickListeners() {
        // The mDrawer lookups search inside the drawer panel, so bindViews must already have
        // assigned mDrawer.
        findViewById(R.id.button_back).setOnClickListener(new ListFinishClickListener(this));
        mDrawer.findViewById(R.id.header_container).setOnClickListener(new ListReloadClickListener(this));
        findViewById(R.id.open_filter).setOnClickListener(new DrawerToggleClickListener(this));
        mDrawer.findViewById(R.id.button_clear_filter).setOnClickListener(new ListFilterClickListener(this));
        mDrawer.findViewById(R.id.btn_dialog_list).setOnClickListener(new ListContactClickListener(this));
        mDrawer.findViewById(R.id.choice_from_date).setOnClickListener(new ListEnableClickListener(this));
        mDrawer.findViewById(R.id.choice_to_date).setOnClickListener(new ListDisableClickListener(this));
        mDrawer.findViewById(R.id.button_ok).setOnClickListener(new ListBackClickListener(this));
        refreshableList.setOnItemClickListener(new ListItemClickListener(this));
        pullRefreshList.setOnRefreshListener(new ListPullRefreshListener(this));
        findViewById(R.id.button_action).setOnClickListener(new ListActionClickListener(this));
    }

    protected void openNewBlockInStore() {
        startActivity(new Intent(this, BlockInStoreActivity.class));
    }

    /**
     * Posts ListLoadCurrentRunnable on the list view's handler to run on the UI thread after 1000
     * ms.
     */
    protected void scheduleRefresh() {
        pullRefreshList.postDelayed(new ListLoadCurrentRunnable(this), 1000);
    }

    /**
     * Same delay as scheduleRefresh, but posts ListLoadMoreRunnable instead.
     */
    protected void scheduleLoadMore() {
        pullRefreshList.postDelayed(new ListLoadMoreRunnable(this), 1000);
    }

    /**
     * Clears only the drawer texts. The active filter strings and the shown list stay as they are
     * until applyFilters runs.
     */
    protected void clearFilters() {
        storeNameView.setText("");
        contactNameView.setText("");
        startDateView.setText("");
        endDateView.setText("");
    }

    /**
     * The drawer texts only decide whether each filter applies. The store code comes from
     * selectedStoreIndex and the contact code from selectedContact, which the pickers set.
     */
    protected void applyFilters() {
        storeCodeFilter = "";
        contactCodeFilter = "";
        startDateFilter = "";
        endDateFilter = "";

        if (!TextUtils.isEmpty(storeNameView.getText())) {
            storeCodeFilter = storehouses.get(selectedStoreIndex).getStoreCode();
        }
        if (!TextUtils.isEmpty((contactNameView.getText()))) {
            contactCodeFilter = selectedContact.getContactParentCode();
        }

        // The range is checked only when both dates are filled in. An invalid range shows a toast,
        // skips the reload and leaves the drawer open.
        if (!TextUtils.isEmpty(startDateView.getText()) && !TextUtils.isEmpty(endDateView.getText()) && isDateRangeInvalid()) {
            toast("日期有误！");
        } else {
            if (!TextUtils.isEmpty(startDateView.getText())) {
                // Start-of-day and end-of-day times are appended, so a range whose start and end
                // are the same day covers that whole day.
                startDateFilter = startDateView.getText().toString() + " 00:00:00";
            }
            if (!TextUtils.isEmpty(endDateView.getText())) {
                endDateFilter = endDateView.getText().toString() + " 23:59:59";
            }

            mDrawerLayout.closeDrawer(mDrawer);
            showProgressView();
            // The paging flags are reset before ListLoadInitialRunnable is posted to run 300 ms
            // later.
            firstPage = true;
            loadingMore = false;
            pullRefreshList.postDelayed(new ListLoadInitialRunnable(this), 300);
        }
    }

    /**
     * Both arguments to ListResponseCallback are this activity. startIndex and size pass through
     * unchanged, so onCreate and onStoreSelected both request the default first window.
     */
    final void loadPage(int startIndex, int size) {
        ServerApi api = ServerApi.getInstance();
        api.getBlInboundList(storeCodeFilter, contactCodeFilter,
                startDateFilter, endDateFilter, startIndex, size,
                new ListResponseCallback(this, this));
    }

    /**
     * Expects both texts as year-month-day parts split by '-', each numeric, since Integer.valueOf
     * throws otherwise. Months are compared only when the years are equal, and days only when
     * years and months are equal. For example, with the same year and month, days 15 (start) and
     * 14 (end) give true, and equal dates give false.
     */
    private boolean isDateRangeInvalid() {
        String start = startDateView.getText().toString();
        String end = endDateView.getText().toString();
        String[] startDates = start.split("-");
        String[] endDates = end.split("-");
        int startYear = Integer.valueOf(startDates[0]);
        int endYear = Integer.valueOf(endDates[0]);

        boolean isInvalid = false;
        if (endYear < startYear) {
            isInvalid = true;
        } else {
            int startMonth = Integer.valueOf(startDates[1]);
            int endMonth = Integer.valueOf(endDates[1]);
            if (startYear == endYear && endMonth < startMonth) {
                isInvalid = true;
            } else {
                int startDate = Integer.valueOf(startDates[2]);
                int endDate = Integer.valueOf(endDates[2]);
                if (startYear == endYear && endMonth == startMonth && endDate < startDate) {
                    isInvalid = true;
                }
            }
        }
        return isInvalid;
    }

    /**
     * The picker utility is handed the target text view, so the chosen date lands in that field.
     */
    protected void showDatePicker(boolean isStart) {
        if (isStart) {
            DialogUtils.getInstance().showDatePicker(getSupportFragmentManager(), startDateView);
        } else {
            DialogUtils.getInstance().showDatePicker(getSupportFragmentManager(), endDateView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2577 is handled, and only when a result Intent is present. A null
        // contact extra clears the shown name.
        if (data != null) {
            switch (requestCode) {
                case 2577:
                    selectedContact = (StoneNewContact) data.getParcelableExtra("key_of_contact");
                    contactNameView.setText(selectedContact == null ? "" : selectedContact.getContactName());
                    break;
            }
        }
    }

    private void loadStorehouses(int selectIndex) {
        // storeNames is appended to without being cleared; onCreate calls this once with 0.
        // selectIndex is stored only when at least one storehouse exists.
        storehouses = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class, "", new Object[]{""});
        if (storehouses.size() > 0) {
            for (int i = 0; i < storehouses.size(); i++) {
                storeNames.add(storehouses.get(i).getStoreName());
            }
            selectedStoreIndex = selectIndex;
        }
    }

    protected void showStorehousePicker() {
        // With no storehouse a toast is shown. Otherwise the chooser opens at selectedStoreIndex
        // and StorehouseSelectListener receives the pick.
        if (storeNames.size() == 0) {
            toast("(●･ˇ_ˇ･●)还木有创建仓库呢~~");
        } else {
            chooseItem("选择仓库", storehouses, selectedStoreIndex, new StorehouseSelectListener(this));
        }
    }

    /**
     * position must index blockInStoreList. That row object is passed whole as the
     * block_in_store_data extra.
     */
    protected void openBlockInStoreDetail(int position) {
        Intent intentArgument = new Intent(this, BlockInStoreListContentActivity.class);
        intentArgument.putExtra("block_in_store_data", blockInStoreList.get(position));
        startActivity(intentArgument);
    }

    protected void fetchBlockInStoreList(String result) {
        AsyncLoader.fetch(result, new ListDataCallback(this), 1, StoneBlockInStoreMainList.class);
    }

    AutoCompleteTextView storeSearchView;

    private void bindViews() {
        emptyView = findViewById(R.id.tv_empty);
        storeSearchView = (AutoCompleteTextView)findViewById(R.id.edt_search);
        pullRefreshList = (PullToRefreshListView) findViewById(R.id.refreshable_list);
        // Mode BOTH turns on pulling from the top and from the bottom, and both report to the
        // refresh listener set in bindClickListeners.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        refreshableList = pullRefreshList.getRefreshableView();

        // mDrawerLayout and mDrawer are not declared in this class, so they are inherited; they
        // get their values here.
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawer = (LinearLayout)findViewById(R.id.filter_panel);
        storeNameView = (TextView)mDrawer.findViewById(R.id.text_composite_store);
        contactNameView = (TextView)mDrawer.findViewById(R.id.text_contact);
        startDateView = (TextView)mDrawer.findViewById(R.id.text_from_date);
        endDateView = (TextView)mDrawer.findViewById(R.id.text_to_date);

        View clearStorageButton = mDrawer.findViewById(R.id.button_clear_storage);
        View clearContactButton = mDrawer.findViewById(R.id.btn_dialog_clear);
        View clearStartDateButton = mDrawer.findViewById(R.id.clear_from_date);
        View clearEndDateButton = mDrawer.findViewById(R.id.clear_to_date);
        // Each drawer field is paired with its own clear button.
        InputFieldHelper.getInstance().bindClearButton(storeNameView, clearStorageButton, false);
        InputFieldHelper.getInstance().bindClearButton(contactNameView, clearContactButton, false);
        InputFieldHelper.getInstance().bindClearButton(startDateView, clearStartDateButton, false);
        InputFieldHelper.getInstance().bindClearButton(endDateView, clearEndDateButton, false);
    }

    private void setupTitleBar() {
        TextView titleText = (TextView)findViewById(R.id.title_text);
        titleText.setText("荒料入库单");
        findViewById(R.id.button_more).setVisibility(View.GONE);
        ((ImageView)findViewById(R.id.button_back)).setImageResource(2130839511);
        TextView actionButton = (TextView)findViewById(R.id.button_action);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText("新建");
    }

    @Override
    public void saveCache() {
        CacheUtils.saveAll(StoneBlockInStoreMainList.class, blockInStoreList);
    }

}
