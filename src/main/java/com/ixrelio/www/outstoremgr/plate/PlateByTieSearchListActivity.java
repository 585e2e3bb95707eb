/*
 * Lists the stone plate ties held in one storehouse, fetched from the server a page at a time in a
 * pull-to-refresh list, so the user can pick ties for an outbound order. onCreate builds the
 * views, fills the material-name autocomplete from the local database, reads the storehouse and
 * mode flags from the intent and requests rows 0 to 20. parseResponse turns each server reply into
 * rows appended to tieList, then overlays selection state saved locally before refreshing the
 * adapter. The adapter, listeners and delayed page tasks are built around this activity and share
 * tieList and selectedMap with it. Confirm saves the chosen ties locally and returns RESULT_OK
 * with the store code.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.annotation.SuppressLint;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StonePlateByPieceTemp;
import com.ixrelio.contentobj.StonePlateByTieTemp;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.MaterialNameAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.api.AppSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class PlateByTieSearchListActivity extends BasicActivity implements View.OnClickListener {
    String keyword;
    String storeCode;

    private ImageView backButton;
    private TextView confirmButton;

    /**
     * Number of fetched rows that applyLocalState dropped because they are already fully selected
     * locally; showLoadToast subtracts it from the found count when isFirstSelect is false.
     */
    int removedCount;
    /**
     * Read from the intent and true when the extra is absent; when false, the select layout is
     * hidden and locally saved selections filter or mark the fetched rows.
     */
    boolean isFirstSelect;

    PullToRefreshListView pullListView;
    View emptyView;
    AutoCompleteTextView searchInput;
    private LinearLayout selectLayout;
    ImageView clearButton;
    private ListView resultListView;
    private PlateByTieSearchAdapter resultAdapter;
    private Handler handler;
    private Runnable delayTask;

    /**
     * Set true by loadMoreData and false by refreshData and the clear button; showLoadToast uses
     * it to choose between the load-more and search-result messages.
     */
    boolean isLoadingMore;
    private StoneStorehouse storehouse;
    /**
     * When true, readIntent replaces cancelTieIds with the ids from the intent, and
     * applyLocalState moves each saved record's selection onto the matching fetched row.
     */
    private boolean searchByCancel;
    private ArrayList<String> cancelTieIds = new ArrayList<String>();

    //传递到Adapter里面的数据
    ArrayList<StonePlateByTieTemp> tieList = new ArrayList<StonePlateByTieTemp>();
    /**
     * Only its values are read here: confirm checks them for part locks and outStore saves each
     * one, so with an empty map confirm just shows the no-material toast.
     */
    @SuppressLint("UseSparseArrays")
    Map<Integer, StonePlateByTieTemp> selectedMap = new HashMap<Integer, StonePlateByTieTemp>();
    @SuppressLint("UseSparseArrays")
    HashMap<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before setupSearchInput and readIntent, because those use
        // searchInput, emptyView and selectLayout, and readIntent already sends the first request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outstore_plate_by_tie_search_list);
        AppSettings.getInstance().showGuide(this, "app_setting_share_path", "outstore_add_materiel_guide", false, new int[]{R.drawable.outstore_add_materil_guide});
        initViews();
        setupSearchInput();
        readIntent();
        bindListeners();
    }

    /**
     * Pairs each material name with its record at the same index in two parallel lists, so the
     * suggestion click listener can map a picked name back to its StoneMaterial.
     */
    @SuppressLint("DefaultLocale")
    private void setupSearchInput() {
        List<StoneMaterial> materials = ActiveRecordHelper.getInstance()
                .queryAll(StoneMaterial.class);

        ArrayList<String> materialNames = new ArrayList<String>();
        ArrayList<StoneMaterial> materialIds = new ArrayList<StoneMaterial>();

        for (int i = 0; i < materials.size(); i++) {

            materialNames.add(materials.get(i).getMaterialName());
            materialIds.add(materials.get(i));
        }

        MaterialNameAdapter adapter = new MaterialNameAdapter(
                this, materialNames, 10);
        searchInput.setDropDownAnchor(R.id.select_layout);
        // A threshold of 1 shows suggestions as soon as one character is typed; the drop-down is
        // anchored under the select layout instead of the input itself.
        searchInput.setThreshold(1);
        searchInput.setAdapter(adapter);
        searchInput
                .setOnItemClickListener(new PlateByTieSuggestionClickListener(
                        this, materialNames, materialIds));
    }

    /**
     * The extra keys are spelled as they stand and must match what the starting screen puts in;
     * the storehouse extra must be present, since getStoreCode is called on it.
     */
    private void readIntent() {
        Intent intent = getIntent();
        storehouse = intent.getParcelableExtra("stroeCode");
        isFirstSelect = intent.getBooleanExtra("isFristSelect", true);
        searchByCancel = intent.getBooleanExtra("searchByCanceOutStroe", false);
        if (searchByCancel) {
            cancelTieIds = intent.getStringArrayListExtra("tieNoByCancelOutStore");
        }
        storeCode = storehouse.getStoreCode();
        emptyView.setVisibility(View.GONE);
        // The first request has every filter empty and a row window from tieList.size() to size
        // plus 20, which is 0 to 20 on a fresh screen.
        searchTies("", "", storeCode, "", "", "",
                tieList.size(), tieList.size() + 20);
        if (!isFirstSelect) {
            selectLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the filters and the row window min to max to the server; the reply arrives later
     * through the response handler built around this activity.
     */
    final void searchTies(String keyword, String item_name, String storeCode,
                          String orderNo, String batchNo, String status, int min, int max) {

        ServerApi.getInstance().getInvStorSlTies(keyword, item_name, storeCode, orderNo,
                batchNo, status, min, max,
                new PlateByTieSearchResponseHandler(this));
    }


    /**
     * Expects an object with a "Value" array; each getString, getDouble or getInt throws
     * JSONException on a missing or mistyped key, which aborts the whole batch.
     */
    protected void parseResponse(String response) {
        // Remembered so that a parse failure removes only the rows added by this reply and keeps
        // earlier pages.
        int startSize = tieList.size();
        try {
            JSONObject r = new JSONObject(response);
            JSONArray array = r.getJSONArray("Value");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                String WMS_INV_STOR_SL_TIE_ID = o
                        .getString("WMS_INV_STOR_SL_TIE_ID");
                String WH_CODE = o.getString("WH_CODE");
                String WH_NAME = o.getString("WH_NAME");
                String BP_CODE = o.getString("BP_CODE");
                String BP_NAME = o.getString("BP_NAME");
                String INBOUND_NO = o.getString("INBOUND_NO");
                String INBOUND_DATE = o.getString("INBOUND_DATE");
                String LOC_CODE = o.getString("LOC_CODE");
                String LOC_NAME = o.getString("LOC_NAME");
                String ITEM_CODE = o.getString("ITEM_CODE");
                String ITEM_NAME = o.getString("ITEM_NAME");
                String ITEM_TYPE = o.getString("ITEM_TYPE");
                String ITEM_PRO = o.getString("ITEM_PRO");
                String ITEM_STATUS = o.getString("ITEM_STATUS");
                String TIE_NO = o.getString("TIE_NO");
                String CUST_TIE_NO = o.getString("CUST_TIE_NO");
                double LENGHT = o.getDouble("LENGHT");
                double WIDTH = o.getDouble("WIDTH");
                double HEIGHT = o.getDouble("HEIGHT");
                int QTY = o.getInt("QTY");
                int LOCK_QTY = o.getInt("LOCK_QTY");
                int USE_QTY = o.getInt("USE_QTY");
                double WEIGHT = o.getDouble("WEIGHT");
                double VOLUME = o.getDouble("VOLUME");
                double AREA = o.getDouble("AREA");
                double DEDUCTION_LENGHT = o.getDouble("DEDUCTION_LENGHT");
                double DEDUCTION_WIDTH = o.getDouble("DEDUCTION_WIDTH");
                String COLOR = o.getString("COLOR");
                String LINE = o.getString("LINE");
                String MINING = o.getString("MINING");
                String CARGO_VALUE = o.getString("CARGO_VALUE");
                String OFFICE_CODE = o.getString("OFFICE_CODE");
                String CREATE_USER = o.getString("CREATE_USER");
                String CREATE_TIME = o.getString("CREATE_TIME");
                String UPDATE_USER = o.getString("UPDATE_USER");
                String UPDATE_TIME = o.getString("UPDATE_TIME");
                String REC = o.getString("REC");
                String URL = o.getString("URL");
                String WMS_INV_ITEM_SL_CODE = o
                        .getString("WMS_INV_ITEM_SL_CODE");
                //根据服务器返回的信息判断是否是可选择,可以选择的有一个可选择整的，否则就是不可选择
                //0:不可选择,1,可选择,2,可以选择一部分
                int STATE = 0;
                // QTY is tested first, so 5 and 5 locked gives 0, 5 and 0 locked gives 1, 5 and 2
                // locked gives 2, and 0 and 0 locked gives 0.
                if (QTY == LOCK_QTY) {
                    STATE = 0;
                } else if (LOCK_QTY == 0) {
                    STATE = 1;
                } else {
                    STATE = 2;
                }
                String CUST_BLOCK_NO = o.getString("CUST_BLOCK_NO");
                double DEDUCTION_LENGHT_ND = o.getDouble("DEDUCTION_LENGHT_ND");
                double DEDUCTION_WIDTH_ND = o.getDouble("DEDUCTION_WIDTH_ND");
                double DEDUCTION_LENGHT_RD = o.getDouble("DEDUCTION_LENGHT_RD");
                double DEDUCTION_WIDTH_RD = o.getDouble("DEDUCTION_WIDTH_RD");

                // QTY is passed twice, the second time as the number to take out; every new row
                // starts checked and unlocked.
                StonePlateByTieTemp temp = new StonePlateByTieTemp(
                        WMS_INV_STOR_SL_TIE_ID, //id
                        WH_CODE, //warehouse code
                        WH_NAME, //warehouse name
                        BP_CODE, //Person code
                        BP_NAME, //Person name
                        INBOUND_NO, //Inbound No.
                        INBOUND_DATE, //Inbound time
                        LOC_CODE, //Location code
                        LOC_NAME, //Location name
                        ITEM_CODE, //Item code
                        ITEM_NAME, //Item name
                        ITEM_TYPE, //Item type
                        ITEM_PRO, //Item property
                        ITEM_STATUS, //Item status
                        TIE_NO, //Tie No.
                        CUST_TIE_NO, //Customer Tie No.
                        LENGHT, //Length
                        WIDTH, //Width
                        HEIGHT, //Height
                        QTY, //Quantity
                        LOCK_QTY, //Quantity for lock
                        USE_QTY, //Quantity for use
                        WEIGHT, //Weight
                        VOLUME, //Volume
                        AREA, //Area
                        DEDUCTION_LENGHT, //Deduction Length
                        DEDUCTION_WIDTH, //Deduction Width
                        COLOR, //Color
                        LINE, //Line
                        MINING, //Mining
                        CARGO_VALUE, //Cargo Value
                        OFFICE_CODE, //Office Code
                        CREATE_USER, //Create User
                        CREATE_TIME, //Create Time
                        UPDATE_USER, //Update User
                        UPDATE_TIME, //Update Time
                        REC, //Record
                        URL,
                        WMS_INV_ITEM_SL_CODE,
                        STATE, //State
                        QTY, //Number
                        true, //Is Check
                        false, //isLock
                        CUST_BLOCK_NO, //Custom Block No.
                        DEDUCTION_LENGHT_ND, //Deduction Length ND
                        DEDUCTION_WIDTH_ND, //Deduction Width ND
                        DEDUCTION_LENGHT_RD,
                        DEDUCTION_WIDTH_RD); //Deduction Width RD

                tieList.add(temp);
            }
            // Runs after the batch is appended so local selections override the server defaults
            // before showLoadToast uses removedCount.
            applyLocalState();
            showLoadToast(array);
        } catch (JSONException e) {
            e.printStackTrace();
            // Rolls back the partly added batch, then redraws so the list matches tieList again.
            tieList.subList(startSize, tieList.size()).clear();
            toast("数据解析失败，请稍后重试");
            resultAdapter.notifyDataSetChanged();
        } finally {
            // Runs on both the success and the failure path; readIntent is the only place in this
            // class that hides the empty view.
            if (tieList.size() == 0) {

                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * For a load-more reply the toast counts the rows received; for a refresh it counts them minus
     * removedCount when not in first-select mode, so 20 received with 3 removed reports 17. It
     * also ends the pull animation, which happens here only on a successful parse.
     */
    private void showLoadToast(JSONArray array) {
        int length = array.length();
        if (isLoadingMore) {
            if (length == 0) {
                toast("该仓库下已经没有更多大板了");
            } else {
                toast("新加载了" + length + "匝大板");
            }
        } else {
            
            if(!isFirstSelect){
                length-=removedCount;
            }
            
            if (length > 0) {

                toast("找到了" + length + "匝大板");
            } else {
                if(!isFirstSelect){
                    toast("该仓库下已经没有更多大板了");
                }else{
                    toast("没有搜索到在该仓库下的大板,请选择其他仓库");
                }
            }
        }
        pullListView.onRefreshComplete();
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(delayTask);
        }
    }

    /**
     * Merges locally saved tie records into the freshly fetched rows in two passes, first for the
     * cancel-outbound ids, then for every saved selection.
     */
    private void applyLocalState() {
        // For each cancel id, the saved record's tie flag, piece flag and piece count are copied
        // onto the fetched row with the same system tie id; the old record is deleted and the
        // fetched row saved in its place. Ids with no saved record leave the row untouched.
        if (searchByCancel && cancelTieIds.size() > 0) {
            for (int i = 0; i < cancelTieIds.size(); i++) {
                StonePlateByTieTemp temp = ActiveRecordHelper.getInstance().queryFirst(StonePlateByTieTemp.class, "systemTieId = ?", cancelTieIds.get(i));
                for (int j = 0; j < tieList.size(); j++) {
                    if (cancelTieIds.get(i).equals(tieList.get(j).getSystemTieId())) {
                        if (temp != null) {
                            tieList.get(j).setSelectForTie(temp.isSelectForTie());
                            tieList.get(j).setSelectForPiece(temp.isSelectForPiece());
                            tieList.get(j).setPieceNum(temp.getPieceNum());
                            temp.delete();
                            tieList.get(j).save();
                            break;
                        }
                    }
                }

            }
        }

        // Skipped on an empty list, which also leaves removedCount at its earlier value.
        if (!isFirstSelect) {
            if (tieList.size() > 0) {
                removedCount=0;

                List<StonePlateByTieTemp> tempList = ActiveRecordHelper.getInstance().queryAll(StonePlateByTieTemp.class);
                for (int j = 0; j < tempList.size(); j++) {
                    StonePlateByTieTemp temp = tempList.get(j);
                    boolean tempTie = temp.isSelectForTie();
                    boolean tempPiece = temp.isSelectForPiece();
                    int materialNum = temp.getMaterielNum();
                    int pieceNum = temp.getPieceNum();

                    for (int k = 0; k < tieList.size(); k++) {
                        
                        String temp_tie_systemId = temp.getSystemTieId();
                        String tieListId = tieList.get(k).getSystemTieId();
                        boolean isEqualsTie = temp_tie_systemId.toString().equals(tieListId.toString());
                        // A tie selected as a whole is dropped from the list and counted in
                        // removedCount.
                        if (isEqualsTie && tempTie) {
                            tieList.remove(k);
                            removedCount++;

                        } else if (isEqualsTie && tempPiece) {
                                // With pieces selected, the row is dropped only when every piece
                                // is taken; for example materielNum 8 and pieceNum 3 keeps the
                                // row, marked as piece-selected with 3 pieces.
                                if(materialNum == pieceNum){
                                    tieList.remove(k);
                                    removedCount++;
                                }else{
                                    tieList.get(k).setSelectForTie(false);
                                    tieList.get(k).setSelectForPiece(true);
                                    tieList.get(k).setPieceNum(pieceNum);
                                }
                        }
                    }
                }
            }
        }
    }

    /**
     * Button clicks go to onClick; row clicks and search text changes go to helper listeners built
     * around this activity.
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        resultListView.setOnItemClickListener(

                new PlateByTieItemClickListener(this)

);

        searchInput.addTextChangedListener(new PlateByTieSearchWatcher(this));
    }


    /**
     * The top proxy carries the pull-down refresh labels and the bottom proxy the pull-up
     * load-more labels, matching Mode.BOTH.
     */
    private void setLoadingLabels() {
        ILoadingLayout topProxy = pullListView.getLoadingLayoutProxy(true,
                false);
        topProxy.setPullLabel("下拉刷新...");
        topProxy.setRefreshingLabel("正在刷新...");
        topProxy.setReleaseLabel("放开手立即刷新...");

        ILoadingLayout bottomProxy = pullListView.getLoadingLayoutProxy(false,
                true);
        bottomProxy.setPullLabel("上拉加载更多...");
        bottomProxy.setRefreshingLabel("正在加载...");
        bottomProxy.setReleaseLabel("放开手立即加载...");
    }

    private void setRefreshListener() {

        pullListView.setOnRefreshListener(

                new PlateByTieSearchRefreshListener(this)

);
    }

    /**
     * Posts the first-page task after 1500 ms; handler and delayTask are replaced on every call,
     * so onDestroy can remove only the latest task.
     */
    protected void refreshData() {
        isLoadingMore = false;
        handler = new Handler();
        delayTask = new PlateByTieSearchFirstPageTask(this);
        handler.postDelayed(delayTask, 1500);
    }

    protected void loadMoreData() {
        // Set before posting so showLoadToast reports the reply as a loaded page rather than a
        // search result.
        isLoadingMore = true;
        handler = new Handler();
        delayTask = new PlateByTieSearchNextPageTask(this);
        handler.postDelayed(delayTask, 1500);
    }

    private void initViews() {
        TextView titleText = (TextView) findViewById(R.id.txt_menu_title);
        titleText.setText("大板出库查询");
        ImageView menuButton = (ImageView) findViewById(R.id.btn_menu_manager);
        menuButton.setVisibility(View.GONE);
        confirmButton = (TextView) findViewById(R.id.btn_confirm);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText("确定");
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setImageResource(R.drawable.ic_back);

        searchInput = (AutoCompleteTextView) findViewById(R.id.searchInput);

        selectLayout = (LinearLayout) findViewById(R.id.select_layout);
        clearButton = (ImageView) findViewById(R.id.keyword_clear);

        pullListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode.BOTH enables both pull down to refresh and pull up to load more.
        pullListView.setMode(Mode.BOTH);
        resultListView = pullListView.getRefreshableView();
        // The adapter gets this activity so it can work from the shared tieList.
        resultAdapter = new PlateByTieSearchAdapter(this);
        resultListView.setAdapter(resultAdapter);
        // The refresh listener and labels need pullListView, so both calls come after it is found.
        setRefreshListener();
        setLoadingLabels();

        emptyView = findViewById(R.id.empty_view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_confirm:

                // Collects only the part-locked selections; just their count matters, and a single
                // one is enough to ask for confirmation before going out of store.
                Iterator<StonePlateByTieTemp> cacheDataIter = selectedMap.values().iterator();
                ArrayList<Boolean> booleans = new ArrayList<Boolean>();
                while (cacheDataIter.hasNext()) {
                    StonePlateByTieTemp temp = cacheDataIter.next();
                    boolean isLock = temp.isPartLock();
                    if (isLock) {

                        booleans.add(isLock);
                    }
                }

                if (booleans.size() > 0) {

                    showReservedWarning();
                } else {
                    outStore();
                }
                break;
            case R.id.keyword_clear:
                // Reset first because clearing the text fires the search watcher, and its reply
                // should be reported as a new search.
                isLoadingMore = false;
                searchInput.setText("");
                break;
        }
    }


    /**
     * Converts an area to the displayed unit by dividing by 1,000,000 and formats it to two
     * decimals. For a piece selection it takes the share of picked pieces: area 6,000,000 with 4
     * pieces and 2 picked gives 3.00, while the whole tie gives 6.00.
     */
    final String formatArea(boolean isPiece, int pieceNum, int selectNum,
                            double areaValue) {

        double area = areaValue;
        double result = 0.0;

        if (isPiece) {
            result = area / pieceNum * selectNum / 1000000;
        } else {
            result = area / 1000000;
        }

        return NumberFormatUtil.getInstance().formatNumber(result, 2);
    }

    protected void showReservedWarning() {
        // The dialog's buttons are handled by a listener built around this activity.
        DialogUtils.getInstance().showMessage(this, "预定提示", "选择的大板中有被预定的,是否继续出库？", new PlateByTieSearchButtonListener(this));
    }

    /**
     * Marks every selected tie as taken whole with its full materiel count, saves it locally, then
     * returns storeCode to the caller under the same key readIntent reads.
     */
    public void outStore() {
        if (selectedMap.size() == 0) {
            toast("没有选择物料");
        } else {
            Iterator<StonePlateByTieTemp> iterator = selectedMap.values().iterator();
            while (iterator.hasNext()) {
                StonePlateByTieTemp temp = iterator.next();
                temp.setPieceNum(temp.getMaterielNum());
                temp.setSelectForTie(true);
                temp.setPieceNum(temp.getMaterielNum());
                // A tie picked piece by piece is turned into a whole-tie selection on its saved
                // record, and its saved piece rows are deleted because the whole tie now covers
                // them.
                if (temp.isSelectForPiece()) {

                    String systemTieId = temp.getSystemTieId();
                    StonePlateByTieTemp tie = ActiveRecordHelper.getInstance().queryFirst(StonePlateByTieTemp.class, "systemTieId = ?", systemTieId);
                    tie.setSelectForPiece(false);
                    tie.setSelectForTie(true);
                    tie.setPieceNum(temp.getMaterielNum());
                    tie.save();

                    com.activeandroid.query.Delete delete = new com.activeandroid.query.Delete();
                    delete.from(StonePlateByPieceTemp.class).where("systemTieId = ?", systemTieId).execute();

                } else {

                    // Ties without a piece selection are saved as they are.
                    temp.save();
                }

            }

            Intent intent = new Intent();
            intent.putExtra("stroeCode", storeCode);
            // RESULT_OK tells the caller that selections were saved; finish closes the screen
            // after the result is set.
            setResult(RESULT_OK, intent);
            finish();

        }
    }
}
