/*
 * Lists a warehouse's stone plates (ties) for outbound picking. Pages of 20 come from the server,
 * are parsed from JSON into StonePlateByTieTemp rows and merged with selections stored in the
 * local database before the list adapter is refreshed. onCreate builds the views, fills search
 * suggestions from stored materials, reads the intent extras and requests the first page.
 * Pull-to-refresh gestures schedule delayed page tasks through a Handler, and onDestroy removes
 * the latest one. A request-code-3 result with data is passed back to the caller.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StonePlateByTieTemp;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.MaterialNameAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixrelio.www.api.AppSettings;

/**
 * 以块为单位的大板出库查询界面
 */
public class PlateByPieceSearchListActivity extends BasicActivity implements View.OnClickListener{
    
    private ImageView backButton;
    private LinearLayout filterLayout;
    private PlateByPieceSearchAdapter adapter;
    private ListView listView;
    private StoneStorehouse storehouse;
    PullToRefreshListView pullToRefreshList;
    AutoCompleteTextView searchInput;
    String storeCode;
    String lastQuery;
    /**
     * Number of plates that applySelections dropped from plateList in its last non-first-selection
     * pass. showLoadResult subtracts it from the page count before reporting.
     */
    int removedCount;
    /**
     * Set true by loadMorePlates and false by refreshPlates and the clear button. showLoadResult
     * reads it to choose between "loaded more" and "found" messages.
     */
    boolean isLoadingMore;
    /**
     * Read from the intent, defaulting to true. When false, the filter bar is hidden and plates
     * already fully selected in the database are removed from the list.
     */
    boolean isFirstSelect;
    ArrayList<StonePlateByTieTemp> plateList = new ArrayList<>();
    /**
     * Tie ids handed back by the cancel flow. They are replaced from the intent only when
     * isSearchByCancel is set; otherwise the list stays empty.
     */
    private ArrayList<String> cancelledTieNos = new ArrayList<>();
    private boolean isSearchByCancel;
    View emptyView;
    ImageView clearButton;
    /**
     * handler and pendingTask are overwritten on every refresh or load-more, so onDestroy can only
     * remove the most recently posted task.
     */
    private Handler handler;
    private Runnable pendingTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plate_by_piece_list);
        AppSettings.getInstance().showGuide(this, "app_setting_share_path",
                "outstore_add_materiel_guide", false, new int[]{R.drawable.outstore_add_materiel_guide});
        
        // The order matters: initViews must run first because initSearch uses searchInput and
        // initData uses emptyView, filterLayout and the adapter.
        initViews();
        initSearch();
        initData();
        bindListeners();
    }

    private void initData() {
        Intent intent = getIntent();
        storehouse = (StoneStorehouse) intent.getParcelableExtra("stroeCode");
        isFirstSelect = intent.getBooleanExtra("isFristSelect", true);
        isSearchByCancel = intent.getBooleanExtra("searchByCanceOutStroe", false);
        if(isSearchByCancel){
            cancelledTieNos = intent.getStringArrayListExtra("tieNoByCancelOutStore");
        }
        storeCode = storehouse.getStoreCode();

        showProgressView();
        // The empty view stays hidden while loading; the finally block in parsePlates shows it
        // again if no plates end up in the list.
        emptyView.setVisibility(View.GONE);

        // The first page uses range 0 to 20 because plateList starts empty; every filter except
        // the store code is an empty string.
        requestPlates("", "", storeCode, "", "", "",
                plateList.size(), plateList.size() + 20);

        if(!isFirstSelect){
            filterLayout.setVisibility(View.GONE);
        }
        
    }

    final void requestPlates(String inboundNo, String bpCode, String storeCode, String locCode, String itemCode,
                             String itemType, int from, int to){
        // The callback object is built with this activity; from and to are list positions, so a
        // later page can pass the current list size as its start.
        ServerApi.getInstance().getInvStorSlTies(inboundNo, bpCode, storeCode, locCode, itemCode,
                itemType, from, to, new PlateByPieceSearchResponse(this));
    }

    protected void parsePlates(String data) {
        // Records the list size before this page so a parse failure can remove only the rows this
        // call appended.
        int startSize = plateList.size();
        try {
            JSONObject json = new JSONObject(data) ;
            JSONArray ar;

            //2.1、解析Value字段下的数据
            ar=json.getJSONArray("Value");
            // Each getString, getInt or getDouble throws JSONException when its key is missing or
            // its value cannot be converted. That aborts the whole page and lands in the catch
            // block.
            for(int i=0;i<ar.length();i++){
                JSONObject map=ar.getJSONObject(i);
                String wMS_INV_STOR_SL_TIE_ID = map.getString("WMS_INV_STOR_SL_TIE_ID");
                //		仓库代码
                String wH_CODE = map.getString("WH_CODE");
                //		仓库名称
                String wH_NAME = map.getString("WH_NAME");
                //		货主代码
                String bP_CODE = map.getString("BP_CODE");
                //		货主名称
                String bP_NAME = map.getString("BP_NAME");
                //		入库单号
                String iNBOUND_NO = map.getString("INBOUND_NO");
                //		入库日期
                String iNBOUND_DATE = map.getString("INBOUND_DATE");
                //		储位代码
                String lOC_CODE = map.getString("LOC_CODE");
                //		储位名称
                String lOC_NAME = map.getString("LOC_NAME");
                //		物料代码
                String iTEM_CODE = map.getString("ITEM_CODE");
                //		物料名称
                String iTEM_NAME = map.getString("ITEM_NAME");
                //		物料类型
                String iTEM_TYPE = map.getString("ITEM_TYPE");
                //		工艺
                String iTEM_PRO = map.getString("ITEM_PRO");
                //		商品状态
                String iTEM_STATUS = map.getString("ITEM_STATUS");
                //		匝号
                String tIE_NO = map.getString("TIE_NO");
                //		客户匝号
                String cUST_TIE_NO = map.getString("CUST_TIE_NO");
                //		长
                int lENGHT = map.getInt("LENGHT");
                //		宽
                int wIDTH = map.getInt("WIDTH");
                //		高
                int hEIGHT = map.getInt("HEIGHT");
                //		数量
                int qTY = map.getInt("QTY");
                //		锁定数量
                int lOCK_QTY = map.getInt("LOCK_QTY");
                //		已用数量
                int uSE_QTY = map.getInt("USE_QTY");
                //		总重
                int wEIGHT = map.getInt("WEIGHT");
                //		总体积
                int vOLUME = map.getInt("VOLUME");
                //		总面积
                int aREA = map.getInt("AREA");
                //		扣除长
                int dEDUCTION_LENGHT = map.getInt("DEDUCTION_LENGHT");
                //		扣除宽
                int dEDUCTION_WIDTH = map.getInt("DEDUCTION_WIDTH");
                //		颜色
                String cOLOR = map.getString("COLOR");
                //		线
                String lINE = map.getString("LINE");
                //		矿山
                String mINING = map.getString("MINING");
                //		货值
                String cARGO_VALUE = map.getString("CARGO_VALUE");
                //		所属企业
                String oFFICE_CODE = map.getString("OFFICE_CODE");
                //		创建者
                String cREATE_USER = map.getString("CREATE_USER");
                //		创建时间
                String cREATE_TIME = map.getString("CREATE_TIME");
                //		修改者	
                String uPDATE_USER = map.getString("UPDATE_USER");
                //		修改时间	
                String uPDATE_TIME = map.getString("UPDATE_TIME");
                String rEC = map.getString("REC");
                //		图片URL
                String uRL = map.getString("URL");
                //		商品代码
                String wMS_INV_ITEM_SL_CODE = map.getString("WMS_INV_ITEM_SL_CODE");
                //判断板的状态：0 全部锁定，1 未锁定，2 部分锁定
                int slTieState;
                // Derives the lock state from the quantities: QTY 5 with LOCK_QTY 5 gives 0,
                // LOCK_QTY 0 gives 1, LOCK_QTY 2 gives 2. QTY 0 with LOCK_QTY 0 gives 0 because
                // the equality test comes first.
                if (qTY == lOCK_QTY) {
                    slTieState = 0;
                } else if (lOCK_QTY == 0) {
                    slTieState = 1;
                } else {
                    slTieState = 2;
                }

                String cUST_SL_CODE = map.getString("CUST_BLOCK_NO");
                double LenNd = map.getDouble("DEDUCTION_LENGHT_ND");
                double WidthNd = map.getDouble("DEDUCTION_WIDTH_ND");
                double LenRd = map.getDouble("DEDUCTION_LENGHT_RD");
                double WidthRd = map.getDouble("DEDUCTION_WIDTH_RD");

                // The arguments after slTieState are the literals 0, false, false for every row;
                // applySelections then overrides selection data from the database where a match
                // exists.
                StonePlateByTieTemp plateByTie = new StonePlateByTieTemp(wMS_INV_STOR_SL_TIE_ID, wH_CODE,
                        wH_NAME, bP_CODE, bP_NAME, iNBOUND_NO, iNBOUND_DATE, lOC_CODE, lOC_NAME, iTEM_CODE,
                        iTEM_NAME, iTEM_TYPE, iTEM_PRO, iTEM_STATUS, tIE_NO, cUST_TIE_NO, lENGHT, wIDTH, hEIGHT,
                        qTY, lOCK_QTY, uSE_QTY, wEIGHT, vOLUME, aREA, dEDUCTION_LENGHT, dEDUCTION_WIDTH, cOLOR,
                        lINE, mINING, cARGO_VALUE, oFFICE_CODE, cREATE_USER, cREATE_TIME, uPDATE_USER,
                        uPDATE_TIME, rEC, uRL, wMS_INV_ITEM_SL_CODE, slTieState, 0, false, false, cUST_SL_CODE,
                        LenNd, WidthNd, LenRd, WidthRd);

                plateList.add(plateByTie);
            }

            // Runs before showLoadResult so the message can use the removedCount produced for this
            // page.
            applySelections();
            showLoadResult(ar);

        } catch (JSONException e) {
            e.printStackTrace();
            // Rollback example: with startSize 20 and 7 rows appended before the failure,
            // subList(20, 27) is cleared and the earlier pages stay intact.
            plateList.subList(startSize, plateList.size()).clear();
            toast("数据解析失败，请稍后重试");
            pullToRefreshList.onRefreshComplete();
            adapter.notifyDataSetChanged();
        } finally {
            // Runs on both success and failure, so an empty list always ends with the empty view
            // visible.
            if (plateList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showLoadResult(JSONArray ar) {

        // Counts the rows received in this page, not the total list size.
        int count = ar.length();

        if (isLoadingMore) {
            if (count == 0) {
                toast("该货主的该仓库下已经没有更多大板了");
            } else {
                toast("新加载了" + count + "匝大板");
            }
        } else {
            //非首次选择时移除了已经选中的板，所以剩余数量为总数量-移除数量
            if (!isFirstSelect) {
                // Example: a page of 20 with removedCount 3 reports 17. removedCount is only reset
                // in applySelections when isFirstSelect is false and the list is non-empty.
                count -= removedCount;
            }

            if (count > 0) {
                toast("找到了" + count + "匝大板");
            } else {
                if (!isFirstSelect) {
                    toast("该货主的该仓库下已经没有更多大板了");
                } else {
                    toast("没有搜索到该货主在该仓库下的大板,请选择其他仓库或货主");
                }
            }
        }

        // Both the success path and the catch block end the refresh animation and notify the
        // adapter.
        pullToRefreshList.onRefreshComplete();
        adapter.notifyDataSetChanged();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Only the task stored last is removed; the handler is null if no refresh or load-more
            // ever ran.
            handler.removeCallbacks(pendingTask);
        }
    }

    //选择撤销扫描的板
    private void applySelections() {
        //单取消跳转回来的数据
        if (isSearchByCancel && cancelledTieNos.size() > 0) {
            // For each cancelled tie id, the first stored temp record with that systemTieId is
            // looked up. On the first loaded plate with the same id, its flags and piece count are
            // copied over, the stored record is deleted and the loaded plate is saved in its
            // place. If no stored record exists, nothing changes for that id.
            for (int i = 0; i < cancelledTieNos.size(); i++) {
                StonePlateByTieTemp plateTemp = ActiveRecordHelper.getInstance()
                        .queryFirst(StonePlateByTieTemp.class, "systemTieId = ?", new Object[]{cancelledTieNos.get(i)});
                for (int j = 0; j < plateList.size(); j++) {
                    if(cancelledTieNos.get(i).equals(plateList.get(j).getSystemTieId())
                            && plateTemp != null) {
                        plateList.get(j).setSelectForTie(plateTemp.isSelectForTie());
                        plateList.get(j).setSelectForPiece(plateTemp.isSelectForPiece());
                        plateList.get(j).setPieceNum(plateTemp.getPieceNum());
                        plateTemp.delete();
                        plateList.get(j).save();
                        break;
                    }
                }
            }
        }

        //数据库的临时大板查询和现在要操作的查询作比较
        if (!isFirstSelect && plateList.size() > 0) {
            // The count is reset on each pass, so after a later page it counts only removals made
            // in that pass.
            removedCount = 0;
            List<StonePlateByTieTemp> tempStonePlateByTies = ActiveRecordHelper.getInstance()
                    .queryAll(StonePlateByTieTemp.class);

            // Compares every stored plate with every loaded plate by systemTieId. A match selected
            // as a whole tie, or piece-selected with pieceNum equal to materielNum, is removed and
            // counted. A match with a smaller piece count gets the piece flag and count copied
            // instead.
            for (int i = 0; i < tempStonePlateByTies.size(); i++) {
                StonePlateByTieTemp specificPlate = tempStonePlateByTies.get(i);
                boolean isSelectWholePlate = specificPlate.isSelectForTie();
                boolean isSpecificPieceNum = specificPlate.isSelectForPiece();

                int plateMateriel = specificPlate.getMaterielNum();
                int specifyMateriel = specificPlate.getPieceNum();
                for(int j=0; j<plateList.size(); j++) {
                    String specificSysPlateId = specificPlate.getSystemTieId();
                    String systemPlateId = plateList.get(j).getSystemTieId();
                    // isNotSamePlate holds true when the two ids are equal.
                    boolean isNotSamePlate = specificSysPlateId.toString().equals(systemPlateId.toString());
                    //删除已经完全选中的板
                    if((isNotSamePlate && isSelectWholePlate) ||
                            (isNotSamePlate && isSpecificPieceNum && (plateMateriel == specifyMateriel))) {
                        plateList.remove(j);
                        removedCount++;
                    } else if (isNotSamePlate && isSpecificPieceNum) {
                        plateList.get(j).setSelectForPiece(true);
                        plateList.get(j).setPieceNum(specifyMateriel);
                    }
                }
            }
        }
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // Item clicks and search text changes are delegated to helper classes constructed with
        // this activity.
        listView.setOnItemClickListener(new PlateByPieceItemClickListener(this));
        searchInput.addTextChangedListener(new PlateByPieceSearchWatcher(this));
    }
    
    private void setupLoadingLabels() {
        // The proxy with arguments (true, false) sets the header labels for pulling down; (false,
        // true) sets the footer labels for pulling up.
        ILoadingLayout startLabels = pullToRefreshList.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("放开手立即刷新...");

        ILoadingLayout endLabels = pullToRefreshList.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多...");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("放开手立即加载...");
    }

    private void setRefreshListener() {
        pullToRefreshList.setOnRefreshListener(new PlateByPieceSearchRefreshListener(this));
    }

    protected void refreshPlates() {
        isLoadingMore = false;
        // A new Handler is bound to the calling thread's looper, and the first-page task runs
        // after a 1500 ms delay.
        handler = new Handler();
        pendingTask = new PlateByPieceSearchFirstPageTask(this);
        handler.postDelayed(pendingTask, 1500);
    }
    
    protected void loadMorePlates() {
        // Set before the task is posted so showLoadResult uses the "no more" or "newly loaded"
        // wording for this response.
        isLoadingMore = true;
        handler = new Handler();
        pendingTask = new PlateByPieceSearchNextPageTask(this);
        handler.postDelayed(pendingTask, 1500);
    }

    private void initViews() {
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText("大板出库查询");
        
        ImageView rightView = (ImageView) findViewById(R.id.rightView);
        rightView.setVisibility(View.GONE);

        backButton = (ImageView) findViewById(R.id.leftView);
        backButton.setImageResource(R.drawable.ic_cancel_white);

        searchInput = (AutoCompleteTextView) findViewById(R.id.search_edit);
        filterLayout = (LinearLayout) findViewById(R.id.inventory_query_filter_layout);
        clearButton = (ImageView) findViewById(R.id.iv_clear_button);

        pullToRefreshList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode.BOTH enables both the pull-down and pull-up gestures on the list.
        pullToRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        listView = pullToRefreshList.getRefreshableView();
        // The adapter receives the activity rather than a data list.
        adapter = new PlateByPieceSearchAdapter(this);
        listView.setAdapter(adapter);
        setRefreshListener();
        setupLoadingLabels();

        emptyView = findViewById(R.id.no_data_display);
    }

    //上边补全提示功能
    private void initSearch() {
        List<StoneMaterial> tempStoneMaterials =
                ActiveRecordHelper.getInstance().queryAll(StoneMaterial.class);
        ArrayList<String> names = new ArrayList<>();
        ArrayList<StoneMaterial> stoneMaterials = new ArrayList<>();

        // names and stoneMaterials are filled in the same order so the suggestion click listener
        // can map a clicked position back to its material.
        for (int i = 0; i < tempStoneMaterials.size(); i++) {
            names.add(tempStoneMaterials.get(i).getMaterialName());
            stoneMaterials.add(tempStoneMaterials.get(i));
        }
        MaterialNameAdapter mAdapter = new MaterialNameAdapter(this, names, 10);
        // The drop-down is anchored to the filter layout rather than to the input itself.
        searchInput.setDropDownAnchor(R.id.inventory_query_filter_layout);
        // A threshold of 1 shows suggestions after the first typed character.
        searchInput.setThreshold(1);
        searchInput.setAdapter(mAdapter);
        searchInput.setOnItemClickListener(new PlateByPieceSuggestionClickListener(this,
                names, stoneMaterials));
    }

    final String formatArea(boolean isSelectPiece, int materielQty, int pieceNum, double value) {
        // When piece-selected, the value is scaled by pieceNum / materielQty before dividing by
        // 1E06. Example: value 6,000,000 with materielQty 4 and pieceNum 1 gives 1,500,000, then
        // 1.5, formatted to 2 decimals.
        double area = isSelectPiece ? value / materielQty * pieceNum : value;
        area = area / 1E06;
        return NumberFormatUtil.getInstance().formatNumber(area, 2);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftView:
                finish();
                break;
            case R.id.iv_clear_button:
                // Resets the paging flag so the next result is reported as a fresh search; the
                // text watcher reacts to the emptied input.
                isLoadingMore=false;
                searchInput.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are ignored. For request code 3, the returned intent is passed to
        // this screen's caller with RESULT_OK and the screen closes.
        if(data != null){
            switch (requestCode) {
                case 3:
                    setResult(RESULT_OK, data);
                    finish();
                    break;

                default:
                    break;
            }
        }
    }
}
