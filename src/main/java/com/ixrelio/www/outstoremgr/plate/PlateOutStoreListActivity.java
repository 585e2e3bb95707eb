/*
 * Lists plate out-store orders and lets the user filter them by storehouse, contact and date range
 * from a side drawer. Paging comes from pull-to-refresh in both directions, and a keyword search
 * box suggests storehouse names. onCreate starts a load of the cached order list and a server
 * request for page 1 of 20 using the current filter strings. applyFilter turns the drawer's fields
 * into those strings and reloads from page 1. Listener, callback and task objects each receive
 * this activity and call back into its protected methods. A receiver registered in onResume
 * listens for notification_plate_os_change, and saveCache writes mainLists back to the cache.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.preference.stoneview.ProgressWheel;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.contentobj.StonePlateOutStoreMainList;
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
import java.util.Date;

/**
 * 大板出库单列表
 */
public class PlateOutStoreListActivity extends BasicActivity {

    /**
     * showDatePicker treats any id other than this one as the end date.
     */
    private final int startDatePickerId = 1;
    private final int endDatePickerId = 2;
    private ImageView searchClearButton;
    /**
     * The rows shown in the list. openDetail reads them by position, and saveCache persists them.
     */
    ArrayList<StonePlateOutStoreMainList> mainLists = new ArrayList<StonePlateOutStoreMainList>();
    //库房名列表，用于仓库名输入提示
    ArrayList<String> storeNames = new ArrayList<String>();
    //选择的仓库下标
    int selectedStoreIndex = 0;
    /**
     * Created once in onResume and unregistered in onDestroy.
     */
    private PlateOutStoreUpdateReceiver receiver;

    //当前的筛选条件
    String storeCode = "";
    private String endDate = "";
    private String startDate = "";
    private String contactCode = "";
    /**
     * Set to true by a pull-up and to false by a pull-down, before the delayed load task runs.
     */
    boolean loadingMore;

    AutoCompleteTextView storeSearchInput;
    TextView storeText;
    private TextView contactText;
    private TextView startDateText;
    private TextView endDateText;
    private StoneNewContact contact;
    private View emptyView;

    /**
     * Index-aligned with storeNames, because loadStorehouses appends names in the same order as
     * these records.
     */
    ArrayList<StoneStorehouse> storehouses;

    PullToRefreshListView pullRefreshList;
    private ListView listView;
    PlateOutStoreListAdapter<StonePlateOutStoreMainList> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.frame_outstore_list);
        AppSettings.getInstance().showGuide(this, "app_setting_share_path", "outstore_list_guide", false, new int[]{R.drawable.outstore_list_guide});
        initTitleBar();
        // Must run before initListAdapter, because initStoreSearch builds its suggestions from
        // storeNames. initViews must come before both adapter and listener setup, because it
        // assigns listView, emptyView and storeSearchInput.
        loadStorehouses(0);
        initViews();
        initListAdapter();
        initListeners();

        //与服务器同步数据
        ProgressWheel wheel = (ProgressWheel) findViewById(R.id.progress_wheel);
        wheel.setVisibility(View.VISIBLE);
        wheel.setMultipleColors(false);
        wheel.spin();
        // The cached list and the server request below are both started here, and nothing in this
        // method orders their results.
        CacheUtils.loadAll(StonePlateOutStoreMainList.class, new PlateOutStoreListCallback(this));

        loadPage(1, 20);
    }


    //=======================================网络请求=========================================

    final void loadPage(int pageNum, int pageSize) {
        // Sends the current filter strings. An empty string means no value was chosen for that
        // filter.
        ServerApi.getInstance().getSlOutboundList(pageNum, pageSize, storeCode, contactCode, startDate, endDate, new PlateOutStoreListRequestCallback(this, this));
    }

    //======================================初始化加载============================================
    private void loadStorehouses(int defaultSelection) {
        // The names are appended in record order, so index i in storeNames and index i in
        // storehouses name the same storehouse. selectedStoreIndex changes only when at least one
        // record exists.
        storehouses = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class, "", new Object[]{""});
        if (storehouses.size() > 0) {
            for (int i = 0; i < storehouses.size(); i++) {
                storeNames.add(storehouses.get(i).getStoreName());
            }
            selectedStoreIndex = defaultSelection;
        }
    }

    private void initListAdapter() {
        adapter = new PlateOutStoreListAdapter<StonePlateOutStoreMainList>(this);
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
        storeSearchInput.setHint("请输入要匹配的仓库名");
        initStoreSearch();
    }

    private void initStoreSearch() {
        MaterialNameAdapter adapter = new MaterialNameAdapter(this, storeNames, 10);
        storeSearchInput.setDropDownAnchor(R.id.header_toBar);// 基准点
        storeSearchInput.setThreshold(1);// 设置出现提示的字符数
        storeSearchInput.setAdapter(adapter);// 填充适配器
        storeSearchInput.setOnItemClickListener(new PlateOutStoreSearchItemClickListener(this));
    }

    private void initListeners() {
        findViewById(R.id.btn_titlebar_back).setOnClickListener(new PlateOutStoreBackClickListener(this));
        findViewById(R.id.imageScan).setOnClickListener(new PlateOutStoreActionClickListener(this));
        findViewById(R.id.header_browser).setOnClickListener(new PlateOutStoreDrawerToggleListener(this));
        findViewById(R.id.book_button).setOnClickListener(new PlateOutStoreSecondaryClickListener(this));
        findViewById(R.id.id_contact_select).setOnClickListener(new PlateOutStoreContactClickListener(this));
        findViewById(R.id.order_query_tool).setOnClickListener(new PlateOutStoreFilterClickListener(this));
        findViewById(R.id.document_batter_query_done).setOnClickListener(new PlateOutStoreListTabListener(this));
        findViewById(R.id.id_clear_list).setOnClickListener(new PlateOutStoreListRefreshListener(this));
        listView.setOnItemClickListener(new PlateOutStoreItemClickListener(this));
        //进行搜索的输入框右侧的清空按钮
        searchClearButton = (ImageView) findViewById(R.id.clear_button);
        InputFieldHelper.getInstance().bindClearButton(storeSearchInput, searchClearButton, true);
        findViewById(R.id.btn_right_text).setOnClickListener(new PlateOutStoreCreateClickListener(this));
    }

    //=======================================UI操作=============================================
    protected void openCreateOrder() {
        startActivity(new Intent(this, PlateOutStoreActivity.class));
    }


    /**
     * Only empties the displayed fields. The stored filter strings keep their values until
     * applyFilter runs again, sees the empty fields and resets them to "".
     */
    protected void clearFilters() {
        storeText.setText("");
        contactText.setText("");
        startDateText.setText("");
        endDateText.setText("");
    }

    /**
     * Apply filter.
     */
    protected void applyFilter() {
        // Each filter is reset first, so a field the user cleared also removes its filter from the
        // next request.
        this.storeCode = "";
        this.contactCode = "";
        this.startDate = "";
        this.endDate = "";
        if (!TextUtils.isEmpty(storeText.getText())) {
            // Relies on selectedStoreIndex still matching the storehouse shown in storeText.
            this.storeCode = storehouses.get(selectedStoreIndex).getStoreCode();
        }
        if (!TextUtils.isEmpty(contactText.getText())) {
            // contact is assigned in onActivityResult when a contact is picked.
            this.contactCode = contact.getContactParentCode();
        }
        //时间日期为空则不参与过滤
        if (TextUtils.isEmpty(startDateText.getText()) || TextUtils.isEmpty(endDateText.getText()) || isDateRangeValid()) {
            if (!TextUtils.isEmpty(startDateText.getText())) {
                // Adding the start and end times of day makes both boundary days count in full.
                this.startDate = startDateText.getText().toString() + " 00:00:00";
            }
            if (!TextUtils.isEmpty(endDateText.getText())) {
                this.endDate = endDateText.getText().toString() + " 23:59:59";
            }
            // The drawer closes only when the filter is accepted; an invalid range keeps it open
            // and shows a toast.
            mDrawerLayout.closeDrawer(mDrawer);
            showProgressView();
            loadPage(1, 20);//每次进行新的搜索，都从头开始搜索
        } else {
            toast("日期有误");
        }
    }

    protected void showDatePicker(int id) {
        if (id == startDatePickerId) {
            DialogUtils.getInstance().showDatePicker(getSupportFragmentManager(), startDateText);
        } else {
            DialogUtils.getInstance().showDatePicker(getSupportFragmentManager(), endDateText);
        }
    }

    /**
     * Check if the date range is valid.
     *
     * @return the result, true if valid
     */
    private boolean isDateRangeValid() {
        // Expects year-month-day text split by "-" with at least three parts. It compares years
        // first, then months when the years match, then days when both match, so equal dates count
        // as valid.
        boolean result = false;
        String start = startDateText.getText().toString();
        String end = endDateText.getText().toString();
        String[] ss = start.split("-");
        String[] sd = end.split("-");

        int sy = Integer.valueOf(ss[0]);
        int ey = Integer.valueOf(sd[0]);
        if (ey >= sy) {
            int sm = Integer.valueOf(ss[1]);
            int em = Integer.valueOf(sd[1]);
            if (sy != ey || em >= sm) {
                int sday = Integer.valueOf(ss[2]);
                int eday = Integer.valueOf(sd[2]);
                if (sy != ey || em != sm || eday >= sday) {
                    result = true;
                }
            }
        }
        return result;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns early when no data Intent comes back, before any request code is checked.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // The result under this request code carries the chosen contact under key_of_contact.
            // If that extra is null, the contact field is cleared.
            case 2577:
                contact = (StoneNewContact) data.getParcelableExtra("key_of_contact");
                contactText.setText(contact == null ? "" : contact.getContactName());
                break;
            default:
                break;
        }
    }

    protected void showStorePicker() {
        // An empty storeNames means loadStorehouses found no storehouse records, so a message is
        // shown instead of a picker.
        if (storeNames.size() == 0) {
            toast("(●･ˇ_ˇ･●)还木有创建仓库呢~~");
        } else {
            chooseItem("选择仓库", storehouses, selectedStoreIndex, new PlateOutStoreWarehouseSelectListener(this));
        }
    }

    /**
     * Open detail.
     * 进入出库单列表Item详情
     *
     * @param position the clicked item position
     */
    protected void openDetail(int position) {
        Intent intent = new Intent(this, PlateOutStoreListDetailActivity.class);
        // Passes the order at the clicked position in mainLists to the detail screen.
        intent.putExtra("plate_os_list_data", mainLists.get(position));
        startActivity(intent);
    }

    /**
     * Runs a keyword lookup for StonePlateOutStoreMainList, passing 1 as the page argument.
     */
    protected void loadByKeyword(String keyword) {
        AsyncLoader.fetch(keyword, new PlateOutStoreListResponseCallback(this), 1, StonePlateOutStoreMainList.class);
    }


    //=======================================初始化视图=========================================
    private void initViews() {
        emptyView = findViewById(R.id.no_data);
        storeSearchInput = (AutoCompleteTextView) findViewById(R.id.mute);
        pullRefreshList = (PullToRefreshListView) findViewById(R.id.listview);
        // Both pull directions are enabled, one to refresh and one to load more.
        pullRefreshList.setMode(Mode.BOTH);
        listView = pullRefreshList.getRefreshableView();

        initRefreshListener();
        initPullView(pullRefreshList);

        //侧边栏
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawer = (LinearLayout) findViewById(R.id.drawer);

        storeText = (TextView) findViewById(R.id.keyword_text);
        contactText = (TextView) findViewById(R.id.item_city_text);

        startDateText = (TextView) findViewById(R.id.start_date_text);
        endDateText = (TextView) findViewById(R.id.end_date_text);

        //侧边栏输入框对应的清空按钮
        View storeInputClearButton = findViewById(R.id.query_key_add);
        View contactClearButton = findViewById(R.id.query_key_clear);
        View startDateClearButton = findViewById(R.id.start_date_clear_button);
        View endDateClearButton = findViewById(R.id.end_date_clear_button);
        View searchClearButton = findViewById(R.id.clear_button);

        InputFieldHelper.getInstance().bindClearButton(storeText, storeInputClearButton, false);
        InputFieldHelper.getInstance().bindClearButton(contactText, contactClearButton, false);
        InputFieldHelper.getInstance().bindClearButton(startDateText, startDateClearButton, false);
        InputFieldHelper.getInstance().bindClearButton(endDateText, endDateClearButton, false);
        InputFieldHelper.getInstance().bindClearButton(storeSearchInput, searchClearButton, true);
    }

    //=======================================上拉下拉刷新=========================================
    private void initRefreshListener() {
        pullRefreshList.setOnRefreshListener(new PlateOutStorePullToRefreshListener(this));
    }

    /**
     * On pull down refresh.
     */
    protected void onPullDownRefresh() {
        loadingMore = false;
        // The reload task runs one second after the pull is released.
        pullRefreshList.postDelayed(new PlateOutStoreInitialLoadTask(this), 1000L);
    }

    //加载更多
    protected void onPullUpLoadMore() {
        loadingMore = true;
        pullRefreshList.postDelayed(new PlateOutStoreLoadMoreTask(this), 1000L);
    }

    //=======================================系统服务方法======================================
    /**
     * Format date to readable string.
     *
     * @param date the date
     * @return the formatted time
     */
    String formatDate(String date) {
        // parseTime turns the stored string into epoch milliseconds, and only the year, month and
        // day are kept.
        long time = AppSettings.getInstance().parseTime(date);
        return DateFormat.format("yyyy-MM-dd", new Date(time)).toString();
    }

    private void initTitleBar() {
        TextView title = (TextView) findViewById(R.id.btn_textTitle);
        title.setText("大板出库单查询");

        findViewById(R.id.btn_text).setVisibility(View.GONE);

        ImageView back = (ImageView) findViewById(R.id.btn_titlebar_back);
        back.setImageResource(R.drawable.back_bg);

        TextView newButton = (TextView) findViewById(R.id.btn_right_text);
        newButton.setVisibility(View.VISIBLE);
        newButton.setText("新建");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs every time the screen returns, so the null check keeps the receiver from
        // being registered more than once. It stays registered until onDestroy.
        if (receiver == null) {
            receiver = new PlateOutStoreUpdateReceiver(this);

            IntentFilter filter = new IntentFilter("notification_plate_os_change");
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Skips unregistering when onResume never created a receiver.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void saveCache() {
        // Writes the current rows under the same class that onCreate's CacheUtils.loadAll reads,
        // so the next visit can show them first.
        CacheUtils.saveAll(StonePlateOutStoreMainList.class, mainLists);
    }

}
