/*
 * Lists slab stock check records in a pull-to-refresh list with a side drawer of filters. On
 * creation it shows a spinner, asks for cached records, and requests the first server page using
 * the filter fields storehouseCode, storageCode, startTime and endTime. Every later page request
 * reuses these fields. Filters are set either from the drawer through applyFilter or by picking a
 * storehouse in the search box through selectStorehouse, and both reset refreshing and loadingMore
 * before querying. An EventBus label plate_check triggers a reload, and saveCache writes the
 * current records to the cache.
 */
package com.ixrelio.www.checkstore;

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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.preference.stoneview.ProgressWheel;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StonePlateCheckList;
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
 * mDrawerLayout, mDrawer, chooseItem, toast, showProgressView and initPullView are not declared
 * here, so they are inherited through BasicActivity.
 */
public class PlateCheckListActivity extends BasicActivity {

    private View emptyView;
    AutoCompleteTextView searchInput;

    PullToRefreshListView pullList;
    TextView storehouseText;
    TextView storageText;
    private TextView customerText;
    private TextView materialText;
    private TextView startDateText;
    private TextView endDateText;

    private ListView listView;
    CheckListAdapter plateCheckAdapter;
    /**
     * Both start at -1. loadStorehouseList sets storehouseIndex to the given index when any
     * storehouse exists, and loadStorages sets storageIndex to 0 or -1.
     */
    int storehouseIndex = -1;
    int storageIndex = -1;
    private ArrayList<StoneStorehouse> storehouses;
    private ArrayList<StoneStorage> storages;
    private StoneMaterial selectedMaterial;
    private ArrayList<String> storageNames = new ArrayList<>();
    private ArrayList<String> storehouseNames = new ArrayList<>();
    /**
     * Records backing the list; saveCache persists them, and openDetail reads them by list
     * position.
     */
    ArrayList<StonePlateCheckList> plateCheckLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checklist_plate_check);
        setupTitleBar();
        bindViews();
        // Must follow bindViews because loadStorages clears storageText.
        loadStorehouses(0);
        setupListView();
        bindListeners();
        ProgressWheel wheel = (ProgressWheel) findViewById(R.id.pw_main);
        wheel.setVisibility(View.VISIBLE);
        wheel.setMultipleColors(false);
        wheel.spin();
        // Cached records are requested before the first server page, which starts at
        // defaultStartIndex and has pageSize records.
        CacheUtils.loadAll(StonePlateCheckList.class, new PlateCheckListLoadCallback(this));
        fetchPage(ServerApi.defaultStartIndex, ServerApi.pageSize);
        // onDestroy unregisters, so the bus stops delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Filter values sent with every page request. applyFilter and selectStorehouse rewrite them,
     * so later pages keep the active filter.
     */
    String storehouseCode = "";
    String storageCode = "";
    String startTime = "";
    String endTime = "";

    /**
     * applyFilter and selectStorehouse set this to true and set loadingMore to false before each
     * new query.
     */
    boolean refreshing = true;

    /**
     * Requests count records starting at start, filtered by the current code and time fields; the
     * callback receives this activity.
     */
    final void fetchPage(int start, int count) {
        ServerApi.getInstance().getSlStocktakes(storehouseCode, storageCode,
                startTime, endTime, start, count,
                new PlateCheckListLoadCallbackImpl(this, this));
    }

    protected void fetchPlateChecks(String url) {
        AsyncLoader.fetch(url, new PlateCheckListLoadResultCallback(this), 1,
                StonePlateCheckList.class);
    }

    /**
     * onEventMainThread sets pendingRefresh before reloading.
     */
    boolean pendingRefresh;
    boolean hasFilter;
    private void bindListeners() {
        findViewById(R.id.back).setOnClickListener(new PlateCheckListCloseListener(this));
        findViewById(R.id.search_close).setOnClickListener(new PlateCheckListFilterListener(this));
        findViewById(R.id.filter).setOnClickListener(
                new CheckListDrawerToggleListener(this));
        findViewById(R.id.submit).setOnClickListener(new CheckListRefreshListener(this));
        findViewById(R.id.sell_man).setOnClickListener(new ChooseContactListener(this));
        findViewById(R.id.storage_select_view).setOnClickListener(new CheckListFilterListener(this));
        findViewById(R.id.material_select_view).setOnClickListener(new PlateCheckListMaterialPickerListener(this));
        findViewById(R.id.start_date_select_view).setOnClickListener(
                new PlateCheckListRefreshTrueListener(this));
        findViewById(R.id.end_date_select_view).setOnClickListener(new PlateCheckListRefreshFalseListener(this));
        findViewById(R.id.clear).setOnClickListener(new PlateCheckListClearFilterListener(this));
        listView.setOnItemClickListener(new PlateCheckListItemClickListener(this));
        pullList.setOnRefreshListener(new PlateCheckListRefreshListener(this));
        findViewById(R.id.add_text).setOnClickListener(new PlateCheckListNewCheckListener(this));
    }

    protected void openNewCheck() {
        startActivity(new Intent(this, PlateCheckActivity.class));
    }

    protected void reloadFromServer() {
        new PlateCheckListReloadThread(this).start();
    }

    boolean loadingMore;

    protected void loadMore() {
        new PlateCheckListLoadMoreThread(this).start();
    }

    /**
     * Rebuilds the filter from the drawer. All codes and times are cleared first, then
     * storehouseCode is taken from storehouses[storehouseIndex] when a storehouse name is shown.
     * The query runs when either date is empty or the range is valid. Otherwise a date error toast
     * appears and the drawer stays open.
     */
    protected void applyFilter() {
        storehouseCode = "";
        storageCode = "";
        startTime = "";
        endTime = "";
        if (!TextUtils.isEmpty(storehouseText.getText())) {
            storehouseCode = storehouses.get(storehouseIndex).getStoreCode();
        }
        if (TextUtils.isEmpty(startDateText.getText())
                || TextUtils.isEmpty(endDateText.getText()) || !isDateRangeInvalid()) {
            // Dates are widened to whole days, starting at the first second of the start day and
            // ending at the last second of the end day, so both end days are included.
            if (!TextUtils.isEmpty(startDateText.getText())) {
                startTime = startDateText.getText().toString() + " 00:00:00";
            }
            if (!TextUtils.isEmpty(endDateText.getText())) {
                endTime = endDateText.getText().toString() + " 23:59:59";
            }
            refreshing = true;
            loadingMore = false;
            mDrawerLayout.closeDrawer(mDrawer);
            showProgressView();
            new PlateCheckListSearchThread(this).start();
        } else {
            toast("日期有误");
        }
    }

    /**
     * Splits each date on dashes into year, month and day, and returns false when the end is on or
     * after the start, comparing year, then month, then day. For example, start day 5 and end day
     * 4 in the same year and month fail the last test, so it returns true. Each text must hold
     * three dash-separated numbers, or parsing throws.
     */
    private boolean isDateRangeInvalid() {
        String from = startDateText.getText().toString();
        String to = endDateText.getText().toString();
        String[] fromArr = from.split("-");
        String[] toArr = to.split("-");
        int fYear = Integer.valueOf(fromArr[0]);
        int tYear = Integer.valueOf(toArr[0]);
        if (tYear >= fYear) {
            int fMonth = Integer.valueOf(fromArr[1]);
            int tMonth = Integer.valueOf(toArr[1]);
            if (fYear != tYear || tMonth >= fMonth) {
                int fDay = Integer.valueOf(fromArr[2]);
                int tDay = Integer.valueOf(toArr[2]);
                if (fYear != tYear || tMonth != fMonth || tDay >= fDay) {
                    return false;
                }
            }
        }
        return true;
    }

    protected void openDetail(int position) {
        Intent intent = new Intent(PlateCheckListActivity.this,
                PlateCheckListDetailActivity.class);
        // A record can be put into an Intent extra only if StonePlateCheckList is Serializable or
        // Parcelable.
        intent.putExtra("plate_check_list_data", plateCheckLists.get(position));
        startActivity(intent);
    }

    protected void openMaterialPicker() {
        Intent intent = new Intent(this, MaterialListActivity.class);
        // The chosen material returns under requestCode 0.
        startActivityForResult(intent, requestCode);
    }

    protected void openStoragePicker() {
        // A storehouse name must be shown and that storehouse must have storages before the
        // chooser opens.
        if (storehouseText.length() == 0) {
            toast("请先选择仓库！");
        } else if (storages.size() == 0) {
            toast("当前仓库没有任何库位，请先创建！");
        } else {
            chooseItem("选择库位", storages, storageIndex, new PlateCheckListStorageSelectListener(this));
        }
    }

    protected void showDatePicker(boolean isFrom) {
        if (isFrom) {
            DialogUtils.getInstance().showDatePicker(getSupportFragmentManager(), startDateText);
        } else {
            DialogUtils.getInstance().showDatePicker(getSupportFragmentManager(), endDateText);
        }
    }

    private int requestCode = 0;
    @Override
    protected void onActivityResult(int requestCode, int rCode, Intent data) {
        // Accepts only RESULT_OK for this request; the material is looked up by the returned code,
        // and its name is shown.
        if (data != null && rCode == RESULT_OK && requestCode == this.requestCode) {
            String code = data.getStringExtra("materiel_code");
            selectedMaterial = ActiveRecordHelper.getInstance()
                    .queryFirst(StoneMaterial.class, "materialCode=?", new Object[]{code});
            materialText.setText(selectedMaterial.getMaterialName());
        }
    }

    protected void openStorehousePicker() {
        // Checks the name list rather than the object list; both are filled together by
        // loadStorehouseList.
        if (storehouseNames.size() == 0) {
            toast("(●･ˇ_ˇ･●)还木有创建仓库呢~~");
        } else {
            chooseItem("选择仓库", storehouses, storehouseIndex, new PlateCheckListStorehouseSelectListener(this));
        }
    }

    /**
     * Clears only the visible fields; the code and time filters keep their values until
     * applyFilter or selectStorehouse runs.
     */
    protected void clearFilters() {
        storehouseText.setText("");
        storageText.setText("");
        customerText.setText("");
        materialText.setText("");
        startDateText.setText("");
        endDateText.setText("");
    }

    private void setupListView() {
        plateCheckAdapter = new CheckListAdapter(this);
        listView.setAdapter(plateCheckAdapter);
        listView.setEmptyView(emptyView);
        // The search box looks up storehouses by name.
        searchInput.setHint("请输入仓库名称");
        TextView posInput = (TextView) findViewById(R.id.delivery_pos_input);
        posInput.setText("货主　");
        setupSearch();
    }

    private void setupSearch() {
        // Suggestions come from storehouseNames, which loadStorehouses fills earlier in onCreate.
        MaterialNameAdapter adapter = new MaterialNameAdapter(this, storehouseNames, 5);
        searchInput.setDropDownWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        searchInput.setThreshold(1);
        searchInput.setAdapter(adapter);
        searchInput.setOnItemClickListener(new PlateCheckListStorehouseItemClickListener(this));
        View clearView = findViewById(R.id.search_clear_view);
        InputFieldHelper.getInstance().bindClearButtonWithCallback(searchInput, clearView, new PlateCheckListSearchTextWatcher(this));
    }

    /**
     * Picking a storehouse from search replaces the whole filter: storage and dates are cleared,
     * and the first page is fetched for that storehouse.
     */
    protected void selectStorehouse(int selectedIndex) {
        refreshing = true;
        loadingMore = false;
        storehouseCode = storehouses.get(selectedIndex).getStoreCode();
        storageCode = "";
        startTime = "";
        endTime = "";
        showProgressView();
        fetchPage(ServerApi.defaultStartIndex, ServerApi.pageSize);
    }

    /**
     * Linear search for the first exact match, or -1; s must not be null because equals is called
     * on it.
     */
    protected int indexOfStorehouse(String s) {
        for (int i = 0; i < storehouseNames.size(); i++) {
            if (s.equals(storehouseNames.get(i))) {
                return i;
            }
        }
        return -1;
    }

    private void bindViews() {
        findViewById(R.id.search_selector).setVisibility(View.GONE);
        TextView deliveryStockInput = (TextView) findViewById(R.id.delivery_stock_input);
        deliveryStockInput.setText("建单时间");
        emptyView = findViewById(R.id.emptyView);
        searchInput = (AutoCompleteTextView) findViewById(R.id.searchList);
        pullList = (PullToRefreshListView) findViewById(R.id.plate_check_list);
        // Mode BOTH enables pulling down to refresh and pulling up at the bottom of the list.
        pullList.setMode(PullToRefreshBase.Mode.BOTH);
        listView = pullList.getRefreshableView();
        findViewById(R.id.page_next).setVisibility(View.GONE);
        findViewById(R.id.action_bar_next).setVisibility(View.GONE);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawer = (LinearLayout) findViewById(R.id.right_drawer);
        storehouseText = (TextView) findViewById(R.id.storehouse_name);
        storageText = (TextView) findViewById(R.id.storehouse_name_1);
        customerText = (TextView) findViewById(R.id.sell_man_name);
        materialText = (TextView) findViewById(R.id.material_f_2);
        startDateText = (TextView) findViewById(R.id.start_date);
        endDateText = (TextView) findViewById(R.id.end_date);
        View storehouseClearView = findViewById(R.id.storehouse_clear_view);
        View customerClearView = findViewById(R.id.sell_man_clear_view);
        View startDateClearView = findViewById(R.id.start_date_clear);
        View endDateClearView = findViewById(R.id.end_date_clear);
        View storageClearView = findViewById(R.id.storehouse_clear_view_1);
        View materialClearView = findViewById(R.id.storehouse_clear_view_2);
        // Only the storehouse field gets a watcher callback; the other fields get plain clear
        // buttons.
        InputFieldHelper.getInstance().bindClearButtonWithCallback(storehouseText,
                storehouseClearView, new PlateCheckListStorehouseTextWatcher(this));
        InputFieldHelper.getInstance().bindClearButton(customerText, customerClearView, false);
        InputFieldHelper.getInstance().bindClearButton(startDateText, startDateClearView, false);
        InputFieldHelper.getInstance().bindClearButton(endDateText, endDateClearView, false);
        InputFieldHelper.getInstance().bindClearButton(storageText, storageClearView, false);
        InputFieldHelper.getInstance().bindClearButton(materialText, materialClearView, false);
        initPullView(pullList);
    }

    private void loadStorehouses(int selectedIndex) {
        loadStorehouseList(selectedIndex);
        loadStorages();
    }

    /**
     * Requeries storages by the store code of storehouses[storehouseIndex], sets storageIndex to 0
     * or -1, and clears the storage text because it may name a storage of another storehouse. With
     * no storehouses it does nothing.
     */
    final void loadStorages() {
        if (storehouses.size() != 0) {
            storages = ActiveRecordHelper.getInstance().queryList(StoneStorage.class,
                    "storeCode=?", new Object[]{storehouses.get(storehouseIndex).getStoreCode()});
            storageNames.clear();
            if (storages.size() > 0) {
                for (int i = 0; i < storages.size(); i++) {
                    storageNames.add(storages.get(i).getStorageName());
                }
                storageIndex = 0;
            } else {
                storageIndex = -1;
            }
            storageText.setText("");
        }
    }

    /**
     * Names are appended rather than replaced; onCreate, through loadStorehouses, is its only
     * caller here. storehouseIndex changes only when a storehouse exists.
     */
    private void loadStorehouseList(int selectedIndex) {
        storehouses = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class,
                "", new Object[]{""});
        if (storehouses.size() > 0) {
            for (int i = 0; i < storehouses.size(); i++) {
                storehouseNames.add(storehouses.get(i).getStoreName());
            }
            storehouseIndex = selectedIndex;
        }
    }

    /**
     * Sets the title, hides the shared search field, and turns add_text into the new-check button
     * that bindListeners wires up.
     */
    private void setupTitleBar() {
        ((TextView) findViewById(R.id.base_title)).setText("大板盘点单");
        findViewById(R.id.searchInput).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.back)).setImageResource(R.drawable.cancel);
        TextView addText = (TextView) findViewById(R.id.add_text);
        addText.setVisibility(View.VISIBLE);
        addText.setText("新建");
    }

    @Override
    public void saveCache() {
        CacheUtils.saveAll(StonePlateCheckList.class, plateCheckLists);
    }

    @Subscribe
    public void onEventMainThread(LabelWrapper wrapper) {
        // Other labels are ignored. For plate_check, pendingRefresh is set and the list reloads
        // from the server.
        if (wrapper.label.equals("plate_check")) {
            pendingRefresh = true;
            reloadFromServer();
        }
    }
}
