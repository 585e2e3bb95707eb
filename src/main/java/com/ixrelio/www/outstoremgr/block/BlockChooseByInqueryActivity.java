/*
 * Lets the user pick stone blocks from a paged server query for one storehouse and hands the picks
 * back to the caller inside the bean it was started with. onCreate builds the views, the
 * material-name suggestions and the listeners, then initData picks a store from the local
 * storehouse table and asks for the first page. parseBlockResponse turns the response text into
 * blockDetails, either replacing the list or appending to it, and re-marks selected blocks by
 * their list position. Pull gestures post first-page or next-page tasks after a one-second delay,
 * and the loadingMore and requesting flags decide between replace and append and keep the store
 * chooser closed while a request runs. Confirming writes the selected blocks into the bean and
 * finishes with it as the result extra.
 */
package com.ixrelio.www.outstoremgr.block;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.MaterialNameAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.MaterialByInquryBean;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据荒料查询界面
 *
 */
public class BlockChooseByInqueryActivity extends BasicActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView confirmButton;
    PullToRefreshListView refreshListView;

    private ListView listView;

    private View emptyView;

    TextView storeNameView;
    ImageView clearButton;
    AutoCompleteTextView searchInput;


    private LinearLayout dropDownAnchor;
    ArrayList<StoneStorehouse> storehouses;

    /**
     * 查询返回的荒料详情(未选择时)数据
     */
    List<StoneBlockDetail> blockDetails = new ArrayList<>();

    /**
     * 每一个选择的下标对应选择的荒料
     */
    @SuppressLint("UseSparseArrays")
    HashMap<Integer, StoneBlockDetail> selectedBlocks = new HashMap<>();
    /**
     * 各个荒料的选中情况
     */
    @SuppressLint("UseSparseArrays")
    HashMap<Integer, Boolean> selectedFlags =new HashMap<>();
    /**
     * The launching intent is reused as the result intent, so any extras the caller sent travel
     * back along with BLOCK_MATERIAL_BEAN.
     */
    private Intent resultIntent;

    /**
     * 当前看的是哪个仓库下的物料
     */
    protected int selectedStoreIndex=-1;
    private ChooseInqueryAdapter adapter;
    /**
     * Both are replaced on every refresh or load-more, so only the most recently posted task can
     * still be removed in onDestroy.
     */
    private Handler handler;
    private Runnable pendingTask;
    /**
     * loadingMore makes the next parsed response append instead of replace. requesting is set only
     * by startRefresh. parseBlockResponse clears both once it has handled a response.
     */
    boolean loadingMore;
    boolean requesting;


    /**
     * Comes from the caller. Its block list holds blocks chosen earlier, and those are used to
     * pre-mark matching rows after every load.
     */
    MaterialByInquryBean materialBean;
    String queryText ;
    StoneBlockDetail selectedBlock;

    /**
     * 当前操作的仓库编码
     */
    String storeCode ;
    /**
     * initViews must run first, because the later steps use searchInput, storeNameView,
     * refreshListView and adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_choose_inquery);
        initViews();
        initSearchSuggestions();
        initData();
        bindListeners();
    }

    private void initData() {
        resultIntent = getIntent();
        materialBean = getIntent().getParcelableExtra("METARIL_BEAN");
        bindStorehouse(materialBean);

        if (!storehouses.isEmpty()) {
            // The store index follows the same rule as bindStorehouse, so the query uses the
            // displayed store; when storehouses is empty storeCode stays null for the first query.
            storeCode = storehouses.get(materialBean.getStoneType().equals("荒料")
                    ? materialBean.getStoreIndex() : 0).getStoreCode();
        }
        showProgressView();
        // The first page sends empty filters except for the store, with start index 0 and page
        // size 20. The 20 matches the full-page check in parseBlockResponse.
        queryBlocks("", "", storeCode, "", "", "", 0, 20);
    }

    /**
     * 绑定仓库数据到选择行
     */
    protected void bindStorehouse(MaterialByInquryBean bean) {
        String materialType = bean.getStoneType();
        // The order of this local list fixes every store index used on this screen, including
        // selectedStoreIndex and the bean's store index.
        storehouses = ActiveRecordHelper.getInstance().queryList(
                StoneStorehouse.class, "", new Object[] {""});
        int index = 0;
        if (!storehouses.isEmpty()) {
            if (materialType.equals("荒料")) {
                index=bean.getStoreIndex();
            }else{
                index=0;
            }
            // For example, type "荒料" with store index 2 shows storehouses[2], and any other type
            // shows storehouses[0]. The name is also written into the bean so the caller gets it
            // back.
            String storeName = storehouses.get(index).getStoreName();
            storeNameView.setText(storeName);
            materialBean.setStoreName(storeName);
        }
    }

    /**
     * 选择仓库
     */
    final void showStorehouseChooser() {
        if (storehouses.size() == 0) {
            toast("没有仓库，请先创建一个仓库！");
        } else {
            // Switching store is refused while a page request is pending, so that a late response
            // for the old store is not parsed into the list after the switch.
            if (requesting || loadingMore) {
                toast("正在请求中,请稍候!");
                return;
            }
            // selectedStoreIndex starts at -1, and that value is passed as the current choice
            // until a store is picked.
            chooseItem("选择仓库", storehouses, selectedStoreIndex, new StorehouseSelectListener(this));
        }
    }

    /**
     * 查询荒料
     */
    final void queryBlocks(String blockNo, String custBlockNo, String storeCode, String itemCode, String itemName, String locCode,
                           int startIndex, int pageSize) {
        showProgressView("请求数据中...");
        ServerApi.getInstance().getInvStorBls(blockNo,
                custBlockNo,
                storeCode,
                itemCode,
                itemName,
                locCode,
                startIndex,
                pageSize,
                new InqueryResponseHandler(this,this));
    }

    /**
     * 解析服务器返回的荒料查询响应
     */
    protected void parseBlockResponse(String response) {
        try {
            JSONObject blockObj = new JSONObject(response);
            boolean result = blockObj.getBoolean("Result");
            if (result) {
                JSONObject dataObj = blockObj.getJSONObject("Data");// 注意这里是data而不是Result
                JSONArray valueArr = dataObj.getJSONArray("Value");
                ArrayList<StoneBlockDetail> keptBlocks = new ArrayList<>();
                // On a full refresh the current selections are saved into keptBlocks before the
                // position-keyed maps are cleared, so they can be matched again by block id below.
                if (!loadingMore) {// 非加载更多的情况下清空所有数据
                    blockDetails.clear();
                    keptBlocks.addAll(selectedBlocks.values());
                    selectedBlocks.clear();
                    selectedFlags.clear();
                }
                for (int i = 0; i < valueArr.length(); i++) {
                    JSONObject desObj = valueArr.getJSONObject(i);
                    // Every key is read with getInt, getString or getDouble. One missing key
                    // throws JSONException and ends the loop, but the blocks added before that row
                    // stay in blockDetails.
                    int WMS_INV_STOR_BL_ID = desObj.getInt("WMS_INV_STOR_BL_ID");
                    String WH_CODE = desObj.getString("WH_CODE");
                    String WH_NAME = desObj.getString("WH_NAME");
                    String BP_CODE = desObj.getString("BP_CODE");
                    String BP_NAME = desObj.getString("BP_NAME");
                    String INBOUND_NO = desObj.getString("INBOUND_NO");
                    String INBOUND_DATE = desObj.getString("INBOUND_DATE");
                    String LOC_CODE = desObj.getString("LOC_CODE");
                    String LOC_NAME = desObj.getString("LOC_NAME");
                    String ITEM_CODE = desObj.getString("ITEM_CODE");
                    String ITEM_NAME = desObj.getString("ITEM_NAME");
                    String ITEM_TYPE = desObj.getString("ITEM_TYPE");
                    String ITEM_PRO = desObj.getString("ITEM_PRO");
                    String ITEM_STATUS = desObj.getString("ITEM_STATUS");
                    String BLOCK_NO = desObj.getString("BLOCK_NO");
                    String CUST_BLOCK_NO = desObj.getString("CUST_BLOCK_NO");
                    int QTY = desObj.getInt("QTY");
                    double LOCK_QTY = desObj.getDouble("LOCK_QTY");
                    double USE_QTY = desObj.getDouble("USE_QTY");
                    double LENGHT = desObj.getDouble("LENGHT");
                    double WIDTH = desObj.getDouble("WIDTH");
                    double HEIGHT = desObj.getDouble("HEIGHT");
                    double WEIGHT = desObj.getDouble("WEIGHT");
                    double VOLUME = desObj.getDouble("VOLUME");// 体积
                    String COLOR = desObj.getString("COLOR");
                    String LINE = desObj.getString("LINE");
                    String MINING = desObj.getString("MINING");
                    String CARGO_VALUE = desObj.getString("CARGO_VALUE");
                    String OFFICE_CODE = desObj.getString("OFFICE_CODE");
                    String CREATE_USER = desObj.getString("CREATE_USER");
                    String CREATE_TIME = desObj.getString("CREATE_TIME");
                    String UPDATE_USER = desObj.getString("UPDATE_USER");
                    String UPDATE_TIME = desObj.getString("UPDATE_TIME");
                    String REC = desObj.getString("REC");
                    String WMS_INV_ITEM_BL_CODE = desObj.getString("WMS_INV_ITEM_BL_CODE");
                    String URL = desObj.getString("URL");
                    String REMARK = desObj.getString("REMARK");

                    // LOCK_QTY equal to 1 becomes a boolean argument. The lock and use quantities
                    // are passed truncated to int, so 2.7 becomes 2.
                    final StoneBlockDetail blockDetail = new StoneBlockDetail(
                            WMS_INV_STOR_BL_ID,
                            WH_CODE,
                            WH_NAME,
                            BP_CODE,
                            BP_NAME,
                            INBOUND_NO,
                            INBOUND_DATE,
                            LOC_CODE,
                            LOC_NAME,
                            ITEM_CODE,
                            ITEM_NAME,
                            ITEM_TYPE,
                            ITEM_PRO,
                            ITEM_STATUS,
                            BLOCK_NO,
                            CUST_BLOCK_NO,
                            LOCK_QTY == 1,
                            QTY,
                            (int) LOCK_QTY,
                            (int) USE_QTY,
                            LENGHT,
                            WIDTH,
                            HEIGHT,
                            WEIGHT,
                            VOLUME,
                            COLOR,
                            LINE,
                            MINING,
                            CARGO_VALUE,
                            OFFICE_CODE,
                            CREATE_USER,
                            CREATE_TIME,
                            UPDATE_USER,
                            UPDATE_TIME,
                            REC,
                            URL,
                            WMS_INV_ITEM_BL_CODE,
                            REMARK
                    );
                    blockDetails.add(blockDetail);
                }

                // This checks the total list size, not the page size. A first page of 20 rows
                // gives 20 and enables pulling both ways. After a second page of 20 the size is
                // 40, so the check does not fire, but the mode is already BOTH. A list of 15 keeps
                // whatever mode it had.
                if (blockDetails.size() == 20) {
                    refreshListView.setMode(Mode.BOTH);
                }

                // 标记已经选中的荒料
                ArrayList<StoneBlockDetail> mBlockMap=new ArrayList<>(materialBean.getmBlockMap());
                mBlockMap.addAll(keptBlocks);
                // Selection is keyed by position in blockDetails, so a block already in the bean's
                // list, or selected before a full refresh, is re-marked at its current index after
                // every load; a full refresh clears the old position-keyed entries first.
                if (mBlockMap.size()>0){
                    for (int i=0;i<blockDetails.size();i++){
                        for (int j=0;j<mBlockMap.size();j++){
                            // Blocks are matched by getSystemBlockId. If the block at index 3
                            // matches, entry 3 goes into both maps. A duplicate in mBlockMap only
                            // puts the same entry again.
                            if (blockDetails.get(i).getSystemBlockId().equals(mBlockMap.get(j).getSystemBlockId())){
                                selectedBlocks.put(i, blockDetails.get(i));
                                selectedFlags.put(i, true);
                            }
                        }
                    }
                    // The adapter is notified here only when there were blocks to mark;
                    // showLoadResult notifies it again either way.
                    adapter.notifyDataSetChanged();
                }

                showLoadResult(valueArr);

            } else {
                // On a false Result, MSG_CODE goes to onErrorResult and blockDetails and the
                // selections stay as they were.
                String error = blockObj.getString("MSG_CODE");
                onErrorResult(error);

                refreshListView.onRefreshComplete();
            }
            // Both flags are reset on success and on a false Result; a JSONException resets them
            // in the catch block.
            loadingMore = false;// 每次都把状态初始化
            requesting = false;
        } catch (JSONException e) {
            e.printStackTrace();
            loadingMore = false;
            requesting = false;
            refreshListView.onRefreshComplete();
        }
    }

    /**
     * 显示加载结果
     */
    private void showLoadResult(JSONArray value) {
        // The toasts count only the rows in this response, not the whole list.
        int len = value.length();
        if (loadingMore) {// 加载更多的提示
            if (len == 0) {
                toast("该仓库下已经没有更多荒料了！");
            } else {
                toast("新加载了" + len + "颗荒料！");
            }
        } else {// 正常请求的提示
            if (len > 0) {
                toast("找到了" + len + "颗荒料！");
            } else {
                toast("没有搜索到该仓库下的荒料,请选择其他仓库！");
            }
        }
        refreshListView.onRefreshComplete();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Only the most recent task is removed. If the activity is destroyed within its
            // one-second delay, that query is never started.
            handler.removeCallbacks(pendingTask);
        }
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        findViewById(R.id.rl_store_choose).setOnClickListener(new InqueryClickListener(this));
        listView.setOnItemClickListener(new InqueryItemClickListener(this));
        searchInput.addTextChangedListener(new InqueryKeywordWatcher(this));
    }

    private void initPullLabels() {
        // 顶部
        final ILoadingLayout startLabels = refreshListView.getLoadingLayoutProxy(true,false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在刷新...");// 刷新时
        startLabels.setReleaseLabel("放开手立即刷新...");// 下拉达到一定距离时，显示的提示

        // 底部
        final ILoadingLayout endLabels = refreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在加载...");// 加载时
        endLabels.setReleaseLabel("放开手立即加载...");// 上拉达到一定距离时，显示的提示

        // This runs after initViews sets Mode.BOTH, so the list starts as pull-down only until
        // parseBlockResponse sees a full page of 20.
        refreshListView.setMode(Mode.PULL_FROM_START);
    }

    private void bindRefreshListener() {
        refreshListView.setOnRefreshListener(new ChooseInqueryRefreshListener(this));
    }

    protected void startRefresh(){
        loadingMore = false;
        // requesting stays true until parseBlockResponse clears it, and while it is true
        // showStorehouseChooser refuses to open.
        requesting = true;
        handler = new Handler();
        pendingTask = new ChooseInqueryFirstPageTask(this);
        // The first-page task runs 1000 ms after the pull is released.
        handler.postDelayed(pendingTask, 1000);
    }

    protected void startLoadMore(){
        // requesting is not set here, so during a load-more the chooser is blocked only through
        // loadingMore.
        loadingMore = true;
        handler = new Handler();
        pendingTask = new ChooseInqueryNextPageTask(this);
        handler.postDelayed(pendingTask, 1000);
    }

    private void initViews() {
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        storeNameView = (TextView) findViewById(R.id.tv_store);
        titleText.setText("荒料查询");

        ImageView searchButton = (ImageView) findViewById(R.id.iv_search);
        searchButton.setVisibility(View.GONE);
        confirmButton = (TextView)findViewById(R.id.tv_complete);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText("确定");

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setImageResource(R.drawable.ic_arrow_back);
        searchInput = (AutoCompleteTextView) findViewById(R.id.edt_search);
        clearButton = (ImageView) findViewById(R.id.clear_img);
        dropDownAnchor = (LinearLayout) findViewById(R.id.ll_input_bg);

        refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_lv);
        // initPullLabels overrides this mode a few lines later.
        refreshListView.setMode(Mode.BOTH);
        // 获得实际的ListView
        listView = refreshListView.getRefreshableView();
        adapter = new ChooseInqueryAdapter(this);
        listView.setAdapter(adapter);

        bindRefreshListener();
        initPullLabels();

        emptyView = findViewById(R.id.empty_data_view);
        // The list shows this view whenever the adapter has no rows.
        listView.setEmptyView(emptyView);

    }

    private void initSearchSuggestions() {
        List<StoneMaterial> allNames = ActiveRecordHelper.getInstance().queryAll(
                StoneMaterial.class);
        // Both lists are filled in the same order, so position i in the name list matches the
        // material at position i. The item listener gets both lists.
        ArrayList<String> mBlockNameList=new ArrayList<>();
        ArrayList<StoneMaterial> mMaterialList=new ArrayList<>();
        for (int i = 0; i < allNames.size(); i++) {
            mBlockNameList.add(allNames.get(i).getMaterialName());
            mMaterialList.add(allNames.get(i));
        }
        MaterialNameAdapter materialNameAdapter = new MaterialNameAdapter(BlockChooseByInqueryActivity.this, mBlockNameList, 10);
        searchInput.setDropDownAnchor(R.id.ll_input_bg);
        // Suggestions appear from the first typed character.
        searchInput.setThreshold(1);
        searchInput.setAdapter(materialNameAdapter);
        searchInput.setOnItemClickListener(new ChooseInqueryItemClickListener(this,mBlockNameList,mMaterialList));
    }

    /**
     * 将纳元转换成标准单位(m)
     */
    String formatNanoValue(double value) {
        // Dividing by 10^9 turns, for example, 2,500,000,000 into 2.5, which is then formatted
        // with 3 passed as the digits argument.
        value = value / 1000000000;
        return NumberFormatUtil.getInstance().formatNumber(value, 3);
    }

    /**
     * 将毫米转化成实际单位
     */
    String formatMilliValue(double value) {
        // For example, 2500 becomes 2.5 before being formatted with 3 as the digits argument.
        value = value / 1000;
        return NumberFormatUtil.getInstance().formatNumber(value, 3);
    }

    /**
     * 取最后一个逗号后面的字符串
     */
    public String afterLastComma(String string) {
        // Without a comma, lastIndexOf gives -1 and substring(0) returns the whole string. "A,B,C"
        // gives "C", and a trailing comma gives an empty string.
        int lastIndex = string.lastIndexOf(",");// 最后一个逗号的位置下标
        string = string.substring(lastIndex + 1, string.length());
        return string;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // 返回键
            case R.id.iv_back:
                finish();
                break;
            case R.id.clear_img:
                // Setting the text to empty also notifies the keyword watcher registered in
                // bindListeners, and loadingMore is reset first.
                loadingMore = false;
                searchInput.setText("");
                break;
            case R.id.tv_complete:
                confirmSelection();
                break;
            default:
                break;
        }

    }

    /**
     * 确定选择的数据
     */
    private void confirmSelection() {
        // With nothing selected the screen stays open and no result is set.
        if (selectedBlocks.size() == 0) {
            toast("没有选择物料");
            return;
        }else{
            // HashMap values come back in hash order, not in list position order.
            Collection<StoneBlockDetail> blocks=selectedBlocks.values();
            ArrayList<StoneBlockDetail> list=new ArrayList<>();
            list.addAll(blocks);
            // The bean's block list is replaced by the current selection. A block from the
            // caller's earlier list that never appeared in a loaded page is not in selectedBlocks,
            // so it is left out.
            materialBean.setmBlockMap(list);
            resultIntent.putExtra("BLOCK_MATERIAL_BEAN", (Parcelable)materialBean);
            // The caller receives result code 0, which is the value of Activity.RESULT_CANCELED,
            // with the bean carried as a Parcelable extra.
            setResult(0, resultIntent);
            finish();
        }

    }
}
