/*
 * Shows every stock item of one block, loaded from the server in pages of twenty and kept in a
 * local table so that a filter drawer can query them. onCreate reads the block from the intent and
 * the store's storages from the local database, then sends the first request. Server replies come
 * back through handleBlockListResult. On a first load or a pull-down refresh it clears the table
 * and the list; on a pull-up it appends. serverRowCount, filterWhere and filterArgs are shared
 * between filtering and paging, so each new page lands under the active filter and the next
 * request starts at the right offset. EventBus events and a broadcast receiver for two data-change
 * actions are hooked up while the screen is alive.
 */
package com.ixrelio.www.storeoption.block;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.activeandroid.query.Delete;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.contentobj.StoneBlockStock;
import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.BlockDetailWrapper;
import com.ixrelio.www.storeoption.plate.PlateMoveActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.InputFieldHelper;
import com.ixrelio.www.utils.NumberFormatUtil;
import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.ScreenUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 荒料库存具体项列表界面
 */
public class BlockListBySingleActivity extends BasicActivity {

    private ImageView backButton;

    PullToRefreshListView refreshListView;
    private ListView listView;
    BlockListBySingleAdapter adapter;

    private BlockListBySingleChangeReceiver dataReceiver;
    /**
     * These flags choose the branch in handleBlockListResult: a first load or a refresh clears
     * everything first, and a load-more appends. isRefreshing is cleared after every reply.
     */
    boolean isFirstLoad;
    boolean isRefreshing;
    boolean isLoadingMore;

    PopupWindow popupWindow;
    private View popupView;

    private String blockCode;

    /**
     * Keeps dataReceiver from being registered a second time when onResume runs again.
     */
    private boolean receiverRegistered;

    List<StoneBlockDetail> blockDetails = new ArrayList<>();

    /**
     * Rows received from the server since the last clear. It is the paging offset, and neither
     * local filtering nor event appends change it.
     */
    private int serverRowCount;

    /**
     * A null filterWhere means no filter is in use. filterBlocks sets it, and a first load or a
     * refresh resets it to null.
     */
    private String filterWhere;
    private Object[] filterArgs;

    AutoCompleteTextView searchEdit;

    private RadioGroup lockGroup, qualityGroup;
    EditText blockIdEdit, volumeEdit;
    TextView storageText;

    /**
     * Stays at -1 until a row is chosen. startPlateMove indexes blockDetails with it.
     */
    int selectedPosition = -1;
    /**
     * The index into storages that is handed to chooseItem. It starts at 0.
     */
    int selectedStorageIndex;
    private ArrayList<StoneStorage> storages;
    /**
     * Names of storages, in the same order. initBlockData rebuilds it.
     */
    private ArrayList<String> storageNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocklist_by_single);

        initTitleBar();
        initViews();
        initData();
        initListeners();
        // Paired with the unregister in onDestroy. Between the two, onEventMainThread receives
        // BlockDetailWrapper events.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        initBlockData();
        // The progress view goes up before the request so that it shows while the first reply is
        // pending. isFirstLoad makes that reply clear the table and report how many rows it found.
        showProgressView();
        isFirstLoad = true;
        isLoadingMore = false;
        requestBlockList();
    }

    final void initBlockData() {
        // Needs a StoneBlockStock parcel under "block_data". Without it, blockStock is null and
        // the next line throws.
        StoneBlockStock blockStock = (StoneBlockStock) getIntent().getParcelableExtra("block_data");
        blockCode = blockStock.getBlockCode();

        // Only storages of this block's store are loaded. When there are none, storageNames stays
        // empty and selectedStorageIndex keeps its value.
        storages = ActiveRecordHelper.getInstance().queryList(StoneStorage.class, "storeCode=?", blockStock.getStoreCode());
        storageNames.clear();
        if (storages.size() > 0) {
            for (int i = 0; i < storages.size(); i++) {
                storageNames.add(storages.get(i).getStorageName());
            }
            selectedStorageIndex = 0;
        }
    }

    protected void startPlateMove() {
        Intent intent = new Intent(this, PlateMoveActivity.class);
        intent.putExtra("move_type", 2);
        // Sends the row at selectedPosition as "blockData" with move_type 2. selectedPosition must
        // be a valid index into the current, possibly filtered, list; the initial -1 would throw.
        intent.putExtra("blockData", blockDetails.get(selectedPosition));
        startActivity(intent);
    }

    final void requestBlockList() {
        // Asks for the first page by block code alone. Later pages go through loadMoreBlocks with
        // explicit row ranges.
        ServerApi.getInstance().getInvStorBlsByCodeDefault(blockCode, new SingleBlockCallback(this, this));
    }

    protected void handleBlockListResult(String response) {
        try {
            JSONObject jsonResult = new JSONObject(response);
            boolean result = jsonResult.getBoolean("Result");
            // Data is read before Result is checked. A reply that lacks Data therefore raises
            // JSONException and ends in the catch, and onErrorResult is not called.
            JSONObject jsonData = jsonResult.getJSONObject("Data");
            if (result) {
                JSONArray jsonArray = jsonData.getJSONArray("Value");
                int size = jsonArray.length();

                // A first load or a pull-down refresh starts from scratch. The cached table, the
                // list, the offset and the filter all reset, so the page received is shown
                // unfiltered.
                if (isFirstLoad || isRefreshing) {
                    new Delete().from(StoneBlockDetail.class).execute();
                    blockDetails.clear();
                    serverRowCount = 0;
                    filterWhere = null;
                }

                // The toasts tell the cases apart. A refresh reports success or that nothing
                // matched; a first load reports how many rows came back or that nothing matched.
                if (isRefreshing && size > 0) {
                    toast("刷新成功");
                }
                if (isRefreshing && size == 0) {
                    toast("找不到符合条件的荒料");
                }
                if (isFirstLoad && size == 0 && !isRefreshing) {
                    toast("找不到符合条件的荒料");
                }
                if (isFirstLoad && size != 0 && !isRefreshing) {
                    toast("找到" + size + "颗荒料！");
                }
                // An empty load-more page returns early and leaves the list and the offset as they
                // were. The finally block still stops the loading indicator.
                if (isLoadingMore && size == 0) {
                    toast("已经到最后，没有更多了");
                    return;
                }
                if (isLoadingMore) {
                    toast("加载了" + size + "颗荒料！");
                }

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonBlockDetail = jsonArray.getJSONObject(i);
                    StoneBlockDetail blockDetail = new StoneBlockDetail(jsonBlockDetail);

                    blockDetails.add(blockDetail);
                }
                // For example, a first load of 20 rows sets this to 20, so the next load-more asks
                // for rows 21 to 40. A page of 7 then makes it 27.
                serverRowCount += size;
                // The new rows are in the local table, so a filter in use is applied to them too.
                if (filterWhere != null) {
                    blockDetails = ActiveRecordHelper.getInstance().queryList(
                            StoneBlockDetail.class, filterWhere, filterArgs);
                }
                adapter.notifyDataSetChanged();

            } else {
                // When Result is false, the server's MSG_CODE is passed to onErrorResult.
                String msgCode = jsonResult.getString("MSG_CODE");
                onErrorResult(msgCode);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs after success, failure and parse errors alike, so the pull-to-refresh indicator
            // always stops. isLoadingMore is not touched here.
            isRefreshing = false;
            refreshListView.onRefreshComplete();
        }
    }

    private void initListeners() {
        backButton.setOnClickListener(new FinishClickListener(this));

        refreshListView.setOnRefreshListener(new BlockListBySingleRefreshListener(this));

        listView.setOnItemClickListener(new BlockListBySingleItemClickListener(this));

        listView.setOnItemLongClickListener(new BlockListBySingleItemLongClickListener(this));

        // 筛选
        findViewById(R.id.text_relative_left1).setOnClickListener(new BlockListBySingleDrawerToggleListener(this));

        // 开始筛选
        findViewById(R.id.tvStartScreen).setOnClickListener(new BlockListBySingleDrawerResetListener(this));

        findViewById(R.id.certificate_action).setOnClickListener(new BlockListBySingleSearchListener(this));

        findViewById(R.id.text_relative_right1).setOnClickListener(new BlockListBySingleClearFieldsListener(this));
    }

    protected void showPopupWindow(View view) {
        // The popup is built on first use and reused afterwards.
        if (popupWindow == null)
            initPopupWindow();

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int height = ScreenUtils.getScreenHeight(this);
        int width = ScreenUtils.getScreenWidth(this);
        // For example, on a screen 1920 pixels high, a view at y=1200 is below the midpoint of
        // 960. The popup then opens above it, at 1200 minus the popup height, with a downward
        // arrow. A view at y=300 gets the popup just below it, at 300 plus the view height, with
        // an upward arrow. The screen width is passed as x.
        if (location[1] > height / 2) {
            popupWindow.setAnimationStyle(R.style.listselectWindowAnimStyle);
            popupView.setBackgroundResource(R.drawable.dashboard_arrow_down_for_popup);
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, width, location[1] - popupWindow.getHeight());
        } else {
            popupWindow.setAnimationStyle(R.style.listselectWindowAnimStyle_top);
            popupView.setBackgroundResource(R.drawable.dashboard_arrow_up_for_popup);
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, width, location[1] + view.getHeight());
        }

    }

    @SuppressLint("InflateParams")
    private void initPopupWindow() {
        popupView = getLayoutInflater().inflate(R.layout.popup_standard, null);
        // 48dp converted to pixels for this screen. This fixed height is also what getHeight
        // returns when the popup is placed above the view.
        int h = DensityUtils.dp2px(this, 48f);

        popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, h, false);

        popupView.findViewById(R.id.text).setOnClickListener(new DialogDismissListener(this));
        ((TextView) popupView.findViewById(R.id.text)).setText(getResources().getString(R.string.stock_scan));
        // Only the left text entry is used; the right entry and the divider lines are hidden.
        popupView.findViewById(R.id.textRight).setVisibility(View.GONE);
        popupView.findViewById(R.id.imageBLine).setVisibility(View.GONE);
        popupView.findViewById(R.id.imageLLine).setVisibility(View.GONE);
        popupView.findViewById(R.id.imageRLine).setVisibility(View.GONE);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.update();
    }

    protected void filterBlocks() {
        String blockId = blockIdEdit.getText().toString().trim();
        String volume = volumeEdit.getText().toString().trim();

        // An empty field becomes "0" and a leading dot gets a zero in front, so ".5" becomes "0.5"
        // and Double.valueOf can parse it.
        if (volume.equals("") || volume.startsWith(".")) {
            volume = "0" + volume;
        }

        // Stored volumes are on a scale 1e9 times the typed unit, and formatVolume divides back.
        // For example, "1.5" becomes 1.5e9 and matches rows whose blockVolume is above that.
        double blockVolume = Double.valueOf(volume) * 1000000000;
        String storageName = storageText.getText().toString();

        int lockId = lockGroup.getCheckedRadioButtonId();
        int qualityId = qualityGroup.getCheckedRadioButtonId();
        // Text fields are matched as substrings with like. An empty block id or storage name gives
        // "%%", which matches any non-null value.
        String where = "userBlockId like ? and blockVolume>? and storageName like ?";
        List<Object> args = new ArrayList<>();
        args.add("%" + blockId + "%");
        args.add(blockVolume);
        args.add("%" + storageName + "%");
        // -1 means no radio button is checked, so no clause is added. The locked button maps to 1
        // and any other checked button maps to 0.
        if (lockId != -1) {
            where += " and isLock=?";
            args.add((lockId == R.id.rb_locked) ? 1 : 0);
        }
        // Same rule as the lock group: no check adds no clause. The good-quality button picks one
        // status string and any other button picks the other.
        if (qualityId != -1) {
            where += " and materialStatus=?";
            args.add((qualityId == R.id.rb_good_quality) ? "良品" : "不良品");
        }
        // Replaces the list reference the adapter is shown to read through notifyDataSetChanged.
        // Load-more applies the same filter to its rows; appends from events go into this list.
        filterWhere = where;
        filterArgs = args.toArray();
        blockDetails = ActiveRecordHelper.getInstance().queryList(
                StoneBlockDetail.class, filterWhere, filterArgs);

        adapter.notifyDataSetChanged();
    }

    protected void chooseStorage() {
        // chooseItem is inherited. StorageSelectListener receives the choice.
        chooseItem("选择库位", storages, selectedStorageIndex, new StorageSelectListener(this));
    }

    private void initViews() {
        searchEdit = (AutoCompleteTextView) findViewById(R.id.etSearchText);

        searchEdit.setHint("请输入荒料号");

        // mDrawerLayout and mDrawer are not declared in this class. They are inherited fields,
        // filled here for the drawer handling.
        mDrawerLayout = (DrawerLayout) findViewById(R.id.dlListContainer);

        mDrawer = (LinearLayout) findViewById(R.id.lnFilterPanel);


        lockGroup = (RadioGroup) findViewById(R.id.rg_in_lock);
        qualityGroup = (RadioGroup) findViewById(R.id.rg_in_quality);
        blockIdEdit = (EditText) findViewById(R.id.et_in_blockid);
        volumeEdit = (EditText) findViewById(R.id.et_in_volume);
        storageText = (TextView) findViewById(R.id.tv_in_storage);
        View blockIdClear = findViewById(R.id.iv_in_blockid_clear);
        View volumeClear = findViewById(R.id.iv_in_volume_clear);
        View storageClear = findViewById(R.id.iv_in_storage_clear);


        InputFieldHelper.getInstance().bindClearButton(blockIdEdit, blockIdClear, false);
        InputFieldHelper.getInstance().bindClearButton(volumeEdit, volumeClear, false);
        InputFieldHelper.getInstance().bindClearButton(storageText, storageClear, false);

        View searchClear = findViewById(R.id.ivClear);
        // Clearing the search box also notifies BlockSearchWatcher through the callback.
        InputFieldHelper.getInstance().bindClearButtonWithCallback(searchEdit, searchClear, new BlockSearchWatcher(this));

        refreshListView = (PullToRefreshListView) findViewById(R.id.lvCommonListView);
        // BOTH turns on pull-down refresh and pull-up load-more. Their labels are set in
        // initLoadingLabels.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        listView = refreshListView.getRefreshableView();

        adapter = new BlockListBySingleAdapter(this);
        listView.setAdapter(adapter);

        initLoadingLabels();
    }

    private void initTitleBar() {
        TextView textTitle = (TextView) findViewById(R.id.tx_title);
        findViewById(R.id.image_action).setVisibility(View.INVISIBLE);
        backButton = (ImageView) findViewById(R.id.image_back);
        backButton.setImageResource(R.drawable.button_back);

        // If the "BLOCK_NAME" extra is missing, getStringExtra returns null and the title starts
        // with "null".
        textTitle.setText(getIntent().getStringExtra("BLOCK_NAME") + "库存具体项");

        findViewById(R.id.text_relative_left1).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.text_relative_left1)).setText("筛选");

        findViewById(R.id.layout_bottom_action).setVisibility(View.VISIBLE);
        findViewById(R.id.text_blocksId).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_in_lock).setVisibility(View.VISIBLE);
        findViewById(R.id.text_blocksId2).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_in_extra).setVisibility(View.GONE);
        findViewById(R.id.text_priceId).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_in_storage_title)).setText("库位　　");
        ((TextView) findViewById(R.id.tvStartScreen)).setText("开始筛选");

    }

    public long roundValue(double digit) {
        // Math.round rounds half up, so 2.5 gives 3 and -2.5 gives -2.
        return Math.round(digit);
    }

    final String formatVolume(double volume) {

        // The inverse of the scale used in filterBlocks: a stored 1.5e9 is formatted as 1.5 with 3
        // fraction digits.
        return NumberFormatUtil.getInstance().formatNumber(volume / 1000000000, 3);
    }

    protected void startRefreshTask() {

        new RefreshTask(this).start();
    }

    protected void startLoadMoreTask() {
        new LoadMoreTask(this).start();
    }

    protected void loadMoreBlocks() {
        // Offsets come from the count of rows received from the server, so a local filter does
        // not shift them.
        ServerApi.getInstance().getInvStorBlsByBlCode(blockCode, serverRowCount + 1, serverRowCount + 20, new BlockListSingleCallback(this, this));
    }

    private void initLoadingLabels() {

        // (true, false) gives the header labels shown on pull-down; (false, true) gives the footer
        // labels shown on pull-up.
        ILoadingLayout startLabels = refreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在刷新...");// 刷新时
        startLabels.setReleaseLabel("放开手立即刷新...");// 下来达到一定距离时，显示的提示

        ILoadingLayout endLabels = refreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多...");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("放开手立即加载...");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The receiver instance is created once and reused on every resume.
        if (dataReceiver == null) {
            dataReceiver = new BlockListBySingleChangeReceiver(this);
        }
        // Registration happens once even across repeated onResume calls. The receiver stays
        // registered while the screen is paused and is removed in onDestroy.
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter("notification_block_data_change");
            filter.addAction("notification_new_storage_create");
            registerReceiver(dataReceiver, filter);
            receiverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (receiverRegistered) {
            // Unregistering a receiver that was never registered makes unregisterReceiver throw
            // IllegalArgumentException, hence the guard.
            unregisterReceiver(dataReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(BlockDetailWrapper wrapper) {
        // update the matching item in list, or append it
        if (wrapper.selected) {
            // For a selected wrapper, the first row with the same system block id is replaced; if
            // no row matches, the list is unchanged. Either branch leaves serverRowCount alone, so
            // paging offsets stay right.
            for (int i = 0; i < blockDetails.size(); i++) {
                if (blockDetails.get(i).getSystemBlockId().equals(wrapper.blockDetail.getSystemBlockId())) {
                    blockDetails.set(i, wrapper.blockDetail);
                    break;
                }
            }
        } else {
            blockDetails.add(wrapper.blockDetail);
        }


        adapter.notifyDataSetChanged();
    }
}
