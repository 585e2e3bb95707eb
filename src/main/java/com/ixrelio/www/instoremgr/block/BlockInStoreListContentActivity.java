/*
 * Shows the detail page of one block inbound record and lets the user share, edit or delete it and
 * manage its fees. The record arrives as a Parcelable intent extra and fills the header views. A
 * server request then returns its pieces and fees, which replace the local fee tables and drive
 * the two lists. The income, cost and margin totals are recomputed from feeItems and saved back
 * onto the record. Editing and deleting are gated by a server lock check that sets lockChecked and
 * lockStatus, which must be known before either action goes ahead.
 */
package com.ixrelio.www.instoremgr.block;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.preference.stoneview.MyListView;
import com.ixrelio.contentobj.StoneAppShare;
import com.ixrelio.contentobj.StoneBlockInStoreDetailList;
import com.ixrelio.contentobj.StoneBlockInStoreMainList;
import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.contentobj.StoneOffice;
import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.R;
import com.ixrelio.www.activity.AppShareActivity;
import com.ixrelio.www.adapter.BaseBlockListAdapter;
import com.ixrelio.www.adapter.FeeItemAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.instoremgr.AddInstoreFeeActivity;
import com.ixrelio.www.instoremgr.BasiceInStoreActivity;
import com.ixrelio.www.plate.FeeItem;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.ExpandAnimationUtil;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.utils.PreferencesHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 荒料入库单明细
 * 从当前入库单进入此界面时会多显示右上角按钮；
 */
public class BlockInStoreListContentActivity extends BasiceInStoreActivity<StoneBlockInStoreDetailList, StoneFeeList> {

    /**
     * Calls both sum methods again, so each one re-saves the record, then parses their formatted
     * strings back to doubles. For example, receivable fees of 300 and 50 against a payable fee of
     * 120 give 350 − 120 = 230, which is returned as "230.00".
     */
    @Override
    public String reactiveAmountDiff() {
        double totalIncome = Double.valueOf(updateCountViews().toString());
        double totalCost = Double.valueOf(sumNonReactiveAmount().toString());
        double diff = totalIncome - totalCost;
        return NumberFormatUtil.getInstance().formatNumber(diff, 2);
    }

    @Override
    public String sumNonReactiveAmount() {
        // With no fees this returns "0" early, after saving a zero cost on blockInStore.
        if(feeItems.size()==0){
            blockInStore.setCost(0);
            blockInStore.save();
            return "0";
        }
        // Only fees whose isReacive() is false count as cost, so the two sum methods split
        // feeItems into disjoint sets with no overlap.
        double total=0;
        for(int i=0;i<feeItems.size();i++){
            if(!feeItems.get(i).isReacive()){
                total=total+feeItems.get(i).getAmount();
            }
        }
        blockInStore.setCost(total);
        blockInStore.save();
        return NumberFormatUtil.getInstance().formatNumber(total, 2);
    }

    @Override
    public String updateCountViews(){
        // Sums only receivable fees into income and saves it. Like the cost method, an empty
        // list still saves an income of 0.
        double rt=0;
        for(int i=0;i<feeItems.size();i++){
            if(feeItems.get(i).isReacive()){
                rt=rt+feeItems.get(i).getAmount();
            }
        }
        blockInStore.setIncome(rt);
        blockInStore.save();
        return NumberFormatUtil.getInstance().formatNumber(rt, 2);
    }
    /**
     * The record being shown, read from the intent extra. The total methods change its income and
     * cost and save it on each refresh.
     */
    StoneBlockInStoreMainList blockInStore;

    // 是否是当前入库物料过来的
    private boolean fromCurrentInstore;
    /**
     * Fee adapter, editable only when the record is editable. Detail rows are always read-only.
     */
    private FeeItemAdapter<StoneFeeList> feeAdapter;
    /**
     * Becomes true once a lock check response has been parsed, even when that response reports a
     * failure.
     */
    private boolean lockChecked = false;
    /**
     * Lock state codes as set by handleLockCheckResult: -1 means unknown or the check failed, -2
     * means the server replied BLOCK_LOCKED, 0 means no pieces are affected, and 1 means the
     * server listed some pieces.
     */
    private int lockStatus = -1;
    private ImageView topIcon;
    private View leftActionView;
    private View rightActionView;
    private TextView totalNumView, volumeView, weightView, incomeView, costView, marginView;
    private BaseBlockListAdapter<StoneBlockInStoreDetailList> detailAdapter;

    /**
     * The order of these calls matters. initViews2 finds topIcon and the action views that
     * updateEditVisibility uses. fillHeaderViews assigns pieceListView and feeListView, which
     * setupAdapters and bindListeners need. The two lists are created first because the adapters
     * wrap them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instore_list_content);
        pieceItems = new ArrayList();
        feeItems = new ArrayList();
        readIntentExtras();
        initViews();
        initViews2();
        updateEditVisibility();
        fillHeaderViews();
        setupAdapters();
        bindListeners();
    }

    /**
     * The record extra is required. Every later step dereferences blockInStore without a null
     * check.
     */
    private void readIntentExtras() {
        Intent intent=this.getIntent();
        blockInStore=intent.getParcelableExtra("block_in_store_data");
        fromCurrentInstore = intent.getBooleanExtra("from_current_instore",
                false);
    }

    /**
     * Starts a lock check 200 ms after resume, but only for editable records whose pieces have
     * loaded and whose lock state is not yet known. This way edit and delete usually find
     * lockChecked already set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!lockChecked && blockInStore.isEditable()) {
            if (pieceItems.size() > 0) {
                topIcon.postDelayed(refreshRunnable, 200);
            }
        }
    }

    /**
     * Both adapters wrap the same list instances that loadListData and onActivityResult change in
     * place, so a notifyDataSetChanged call is enough to refresh them.
     */
    private void setupAdapters() {
        detailAdapter = new ListContentDetailAdapter(this, pieceItems, this);
        detailAdapter.setEditable(false);
        pieceListView.setAdapter(detailAdapter);
        feeAdapter = new ListContentFeeAdapter(this,feeItems, this);
        feeAdapter.setEditable(blockInStore.isEditable());
        feeListView.setAdapter(feeAdapter);
    }

    /**
     * The top icon shows only when the page was opened from the current inbound record. For a
     * non-editable record, the footer's bottom margin is removed. The cast assumes the footer's
     * parent is a FrameLayout. The add-piece controls are hidden too. The detail request also
     * starts from here.
     */
    private void updateEditVisibility() {
        topIcon.setVisibility(fromCurrentInstore ? View.VISIBLE : View.GONE);
        boolean editable = blockInStore.isEditable();
        leftActionView.setVisibility(blockInStore.isEditable() ? View.VISIBLE : View.GONE);
        rightActionView.setVisibility(blockInStore.isEditable() ? View.VISIBLE : View.GONE);
        if (!editable) {
            View footer = findViewById(R.id.ll_list_extension);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) footer.getLayoutParams();
            layoutParams.bottomMargin = 0;
            footer.setLayoutParams(layoutParams);
            findViewById(R.id.ll_add_piece).setVisibility(View.GONE);
            findViewById(R.id.button2).setVisibility(View.GONE);
        }
        loadInStoreDetail();
    }

    /**
     * The record's id is the key for the server request. The listener object takes the response
     * from here.
     */
    private void loadInStoreDetail() {
        ServerApi.getInstance().getBlInbound(blockInStore.getInStoreListId(),new ListContentResponseListener(this));
    }

    /**
     * Rebuilds local state from the server JSON. All rows of the detail, fee and temporary fee
     * tables are deleted, not only this record's rows. Each MATERIEL entry is appended to
     * pieceItems. Each FEE entry becomes a saved StoneFeeList tagged with this record's id, so
     * onActivityResult can reload it by bussicennNum. A missing key or wrong type in any entry
     * throws JSONException and stops here. In that case the tables are already cleared, the lists
     * may be partly filled, and the totals are not refreshed.
     */
    protected void loadListData(String mainListString) {
        int i2;
        try {
            new com.activeandroid.query.Delete().from(StoneBlockInStoreDetailList.class).execute();
            new com.activeandroid.query.Delete().from(StoneFeeList.class).execute();
            new com.activeandroid.query.Delete().from(StoneTemporaryFeeItem.class).execute();
            JSONObject jSONObject = new JSONObject(mainListString);
            // getJSONArray is called again for each item. Both calls return the same array.
            int i3 = (jSONObject.getJSONArray("MATERIEL")).length();
            for (i2 = 0; i2 < i3; i2++) {
                JSONObject jSONObject1 = (((JSONArray)jSONObject.getJSONArray("MATERIEL")).getJSONObject(i2));
                StoneBlockInStoreDetailList detailList=new StoneBlockInStoreDetailList(jSONObject1);
                pieceItems.add(detailList);
            }

            pieceListView.setVisibility(View.VISIBLE);
            detailAdapter.notifyDataSetChanged();

            JSONArray jSONArray = (jSONObject.getJSONArray("FEE"));

            for (i2 = 0; i2 < jSONArray.length(); i2++) {
                JSONObject jSONObject1 = (jSONArray.getJSONObject(i2));
                String bussicennNum = this.blockInStore.getInStoreListId();
                String cpsFreightId = jSONObject1.getString("CPS_FREIGHT_ID");
                String custCode = jSONObject1.getString("CUST_CODE");
                String custName = jSONObject1.getString("CUST_NAME");
                String freightCode = jSONObject1.getString("FRT_CODE");
                String freightName = jSONObject1.getString("FRT_NAME");
                String remark = jSONObject1.getString("REMARK");
                String bussinessType = jSONObject1.getString("BUSSINESS_TYPE");
                String bussinessNo = jSONObject1.getString("BUSSINESS_NO");
                // RP_ID is read as a boolean. Only a JSON boolean or the strings "true"/"false"
                // parse. Any other value throws.
                boolean rpId = jSONObject1.getBoolean("RP_ID");
                double priceUnit = jSONObject1.getDouble("PRICE_UNIT");
                String measureMethod = jSONObject1.getString("MEASURE_METHOD");
                int settleQty = jSONObject1.getInt("SETTLE_QTY");
                double amount = jSONObject1.getDouble("AMOUNT");
                String blockNo = jSONObject1.getString("BLOCK_NO");
                String officeCode = jSONObject1.getString("OFFICE_CODE");
                String createUser = jSONObject1.getString("CREATE_USER");
                String createTime = jSONObject1.getString("CREATE_TIME") ;
                String updateUser = jSONObject1.getString("UPDATE_USER");
                String updateTime = jSONObject1.getString("UPDATE_TIME") ;
                String rec = jSONObject1.getString("REC");
                final StoneFeeList stoneFeeList = new StoneFeeList(bussicennNum, cpsFreightId, custCode, custName, freightCode, freightName, remark, bussinessType, bussinessNo, rpId, priceUnit, measureMethod, settleQty, amount, blockNo, officeCode, createUser, createTime, updateUser, updateTime, rec);
                stoneFeeList.save();
                feeItems.add(stoneFeeList);
            }
            // The fee list is made visible only when it has entries. It is never hidden here, even
            // when the reload brings back no fees.
            if(feeItems.size()!=0)
                feeListView.setVisibility(View.VISIBLE);

            feeAdapter.notifyDataSetChanged();
            // Recomputing here overwrites the income and cost that the header showed from the
            // extra, and saves the fresh values.
            refreshTotals();

        } catch (JSONException ex) {
            ex.printStackTrace();
            return;
        }
    }

    /**
     * Fills the header from the record. Contact details show only for purchase records, and as
     * disabled fields. Volume is divided by 1E09 before display, so a stored volume of 2.5E09
     * shows as "2.500m³". A remark that is null or the literal text "null" shows as a placeholder.
     * The two list views are looked up at the end of this method, and the later setup steps depend
     * on that.
     */
    private void fillHeaderViews() {
        ((TextView) findViewById(R.id.tv_instore_no)).setText(blockInStore.getInStoreListId());//入库单号
        ((TextView) findViewById(R.id.tv_instore_type)).setText(blockInStore.getInStoreType());//入库类型
        ((TextView) findViewById(R.id.tv_instore_store)).setText(blockInStore.getStoreName());//仓储
        TextView buyerNameTextView;
        if (this.blockInStore.isBuy()) {
            buyerNameTextView = (TextView) findViewById(R.id.tv_supplier);
            buyerNameTextView.setEnabled(false);
            buyerNameTextView.setText(this.blockInStore.getBuyerName());
            findViewById(R.id.ll_instore_main_profile).setVisibility(View.VISIBLE);//是否是购进
            TextView textView2 = (TextView) findViewById(R.id.tv_instore_main_contact);
            textView2.setText(this.blockInStore.getContact());//联系人
            textView2.setEnabled(false);
            textView2 = (TextView) findViewById(R.id.tv_instore_main_mobile);
            textView2.setText(this.blockInStore.getContactMobile());//联系手机
            textView2.setEnabled(false);
            textView2 = (TextView) findViewById(R.id.tv_instore_main_fax);
            textView2.setText(this.blockInStore.getContactFax());//联系传真
            textView2.setEnabled(false);
            textView2 = (TextView) findViewById(R.id.tv_instore_main_tel);
            textView2.setText(this.blockInStore.getContactTel());//联系电话
            textView2.setEnabled(false);
            textView2 = (TextView) findViewById(R.id.tv_instore_main_email);
            textView2.setText(this.blockInStore.getContactEmail());//电子邮箱
            textView2.setEnabled(false);
        } else {
            findViewById(R.id.ll_instore_main_profile).setVisibility(View.GONE);
        }

        totalNumView.setText(this.blockInStore.getTotalNum()+"颗");//颗数
        String volume = NumberFormatUtil.getInstance().formatNumber(this.blockInStore.getVolume() / 1E09, 3);
        volumeView.setText(volume + "m³");//体积
        String weight = NumberFormatUtil.getInstance().formatNumber(this.blockInStore.getWeight(), 3);
        weightView.setText(weight + "吨");//重量
        String income = NumberFormatUtil.getInstance().formatNumber(this.blockInStore.getIncome(), 2);
        incomeView.setText(income + "元");//收入
        String cost = NumberFormatUtil.getInstance().formatNumber(this.blockInStore.getCost(), 2);;
        costView.setText(cost + "元");//成本
        String margin = NumberFormatUtil.getInstance().formatNumber(this.blockInStore.getMargin(), 2);;
        marginView.setText(margin + "元");//实际盈利
        String str = this.blockInStore.getRemark();
        ((TextView) findViewById(R.id.tv_remard)).setText(((str == null) || (str.equals("null"))) ? "无" : str);//备注
        findViewById(R.id.tv_instore_recal).setVisibility(this.blockInStore.isEditable() ? View.VISIBLE : View.GONE);
        pieceListView = (MyListView) findViewById(R.id.listView1);

        feeListView = (MyListView) findViewById(R.id.listView2);

    }

    /**
     * Wires each visible control to a helper listener that holds this activity. The expand utility
     * makes the profile header toggle its content block.
     */
    private void bindListeners() {
        topIcon.setOnClickListener(new ContentSubmitClickListener(this));
        findViewById(R.id.iv_content_back).setOnClickListener(new ContentFinishClickListener(this));
        pieceListView.setOnItemClickListener(new ContentItemClickListener(this));
        feeListView.setOnItemClickListener(new ContentItemSelectListener(this));
        findViewById(R.id.tv_instore_recal).setOnClickListener(new ContentRetryClickListener(this));
        leftActionView.setOnClickListener(new ListContentActionClickListener(this));
        rightActionView.setOnClickListener(new ListContentSecondActionClickListener(this));
        findViewById(R.id.button1).setOnClickListener(new ListContentThirdActionClickListener(this));
        findViewById(R.id.button).setOnClickListener(new ListContentFourthActionClickListener(this));
        ExpandAnimationUtil.setupExpandOnClick(findViewById(R.id.ll_instore_main_profile),findViewById(R.id.ll_instore_main_profile_content));
    }

    /**
     * Lock code -2 blocks deletion outright. Code 1 reports the pieces already shipped, using
     * blockNames. Code 0 asks for confirmation. If no check has finished yet, or the last one
     * failed (-1), the user is told to wait and refreshRunnable is posted to run again.
     */
    protected void confirmDelete() {
        if (lockChecked && lockStatus == -2) {
            toast("部分物料处于加工中，无法删除入库单");
        } else {
            if (lockChecked&&lockStatus != -1) {
                if (lockStatus == 1) {
                    String str = this.blockNames;
                    toast("您下手慢了," + str + "已经被出库！");
                } else {
                    DialogUtils.getInstance().showMessage(this, "提示", "确定删除该入库单？", new ListContentLoadClickListener(this));
                }
            } else {
                toast("检查物料是否已经出库，请稍等...");
                topIcon.post(refreshRunnable);
            }
        }
    }

    private String blockNames = "";

    /**
     * The argument is the server's JSON reply, despite its name. On success the activity
     * broadcasts an edit-completed action, calls notifyStockChange and closes. Otherwise the
     * MSG_CODE goes to onErrorResult. Malformed JSON is only printed.
     */
    final void handleDeleteResult(String mainListId){
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(mainListId);
            if (jsonObj.getBoolean("Result")) {
                toast("删除成功");
                this.sendBroadcast(new Intent("notification_instore_edit_completed"));
                notifyStockChange();
                finish();
            } else {
                onErrorResult(jsonObj.getString("MSG_CODE"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs the pieces loaded, and the early return guarantees at least one. Without that,
     * trimming the trailing comma from matUnique would fail on an empty buffer. The summary lists
     * each piece's name followed by its volume in m³.
     */
    protected void shareList() {
        if (pieceItems.size() == 0) {
            toast("正在加载数据，请稍等片刻...");
            return;
        }
        StoneOffice office = PreferencesHelper.getInstance().getOffice(this);
        Intent intent = new Intent(this, AppShareActivity.class);
        intent.putExtra("share_type", 2);
        String officeName = office.getOfficeName();
        intent.putExtra("share_title", officeName + "刚进了一批好货,各位老板速来围观啦~");

        String instoreNumber = "荒料：";
        for (int i = 0; i < pieceItems.size(); i++) {
            instoreNumber = instoreNumber + pieceItems.get(i).getMaterielName() + pieceItems.get(i).getVolume() / 1E09 + "m³;";
        }

        String summary = instoreNumber + "联系电话:" + office.getOfficePhone();
        String contact = office.getOfficePhone();
        String imgUrl = "";
        intent.putExtra("share_summary", summary);
        ArrayList<String> qqimgs = new ArrayList();
        // Collects full image paths for every piece whose URL is non-null, non-empty and not
        // "null". The first such piece also supplies the 84×84 thumbnail request.
        for (int i = 0; i < pieceItems.size(); i++) {
            String imgUrlItem = pieceItems.get(i).getUrl();
            if ((imgUrlItem != null) && !imgUrlItem.equals("null") && !imgUrlItem.equals("")) {
                qqimgs.add("http://api.marketplace.example" + imgUrlItem);
                if (imgUrl.equals("")) {
                    imgUrl = "http://api.marketplace.example/img/getimg?url=" + imgUrlItem + "&width=84&height=84&type=2";
                }
            }
        }
        intent.putExtra("share_image_url", imgUrl);
        intent.putStringArrayListExtra("share_image_url_on_qq", qqimgs);
        intent.putExtra("share_target_url", "http://api.marketplace.example/home/getapp");

        // This second pass picks the first non-null, non-empty URL for the share bean and does not
        // skip the literal "null". It also joins every piece name with commas.
        String imagUrl = "";
        StringBuffer matUnique = new StringBuffer();
        for (int i = 0; i < pieceItems.size(); i++) {
            String imgUrlItem1 = pieceItems.get(i).getUrl();
            if ((imgUrlItem1 != null) && !imgUrlItem1.equals("") && imagUrl.equals("")) {
                imagUrl = imgUrlItem1;
            }
            matUnique.append(pieceItems.get(i).getMaterielName() + ",");
        }

        StoneAppShare shareBean = new StoneAppShare(officeName + "刚进了一批好货,各位老板速来围观啦~", "http://api.marketplace.example" + imagUrl, "荒料", matUnique.toString().substring(0, matUnique.toString().length() - 1), "", NumberFormatUtil.getInstance().formatNumber(this.blockInStore.getVolume() / 1E09, 3) + "立方米", contact);
        intent.putExtra("share_home", shareBean);

        startActivity(intent);
        this.overridePendingTransition(R.anim.show_from_right, 0);
    }

    /**
     * Opens the fee editor for a new, non-temporary fee owned by this record. The edited fee list
     * is reloaded in onActivityResult.
     */
    protected void addFee() {
        if (!blockInStore.isEditable()) {
            toast("已撤销单据无法添加费用！");
        } else {
            Intent intent = new Intent(this, AddInstoreFeeActivity.class);
            intent.putExtra("fee_parent_code", blockInStore.getInStoreListId());
            intent.putExtra("is_not_temporary", true);
            intent.putExtra("is_new_fee", true);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * The position indexes feeItems, so it must match the fee adapter's rows. The editor gets the
     * fee's id and may edit only when the record is editable.
     */
    protected void editFee(int paramInt) {
        Intent localIntent = new Intent(this, AddInstoreFeeActivity.class);
        StoneFeeList localStoneFeeList = (StoneFeeList) this.feeItems.get(paramInt);
        localIntent.putExtra("edit_enable", this.blockInStore.isEditable());
        localIntent.putExtra("fee_list_id", localStoneFeeList.getMainListId());
        localIntent.putExtra("is_not_temporary", true);
        startActivityForResult(localIntent, 0);
    }

    protected void openMaterielDetail(int position) {
        Intent intent = new Intent(this, BlockMaterielDetailActivity.class);
        StoneBlockInStoreDetailList blockInStoreDetail=pieceItems.get(position);
        intent.putExtra("block_list", blockInStoreDetail);
        startActivity(intent);
    }

    @Override
    protected void onSave() {}

    /**
     * One shared runnable instance, so posting it again from onResume, editList or confirmDelete
     * reuses the same object.
     */
    private Runnable refreshRunnable = new ListContentRefreshRunnable(this);

    /**
     * Looks up the header widgets and action views that later setup steps read. It must run before
     * updateEditVisibility and bindListeners.
     */
    private void initViews2() {
        ((TextView)findViewById(R.id.tv_title_content)).setText("荒料入库单明细");
        topIcon = ((ImageView)findViewById(R.id.iv_top_right));
        topIcon.setImageResource(R.drawable.icon_defer);
        ((ImageView)findViewById(R.id.iv_content_back)).setImageResource(R.drawable.icon_share);
        leftActionView=findViewById(R.id.edit);
        rightActionView=findViewById(R.id.del);
        totalNumView=(TextView)findViewById(R.id.countValueView);
        volumeView=(TextView)findViewById(R.id.tv_totalVolum);
        weightView=(TextView)findViewById(R.id.tv_totalWeight);
        incomeView=(TextView)findViewById(R.id.tv_income);
        costView=(TextView)findViewById(R.id.tv_cost);
        marginView=(TextView)findViewById(R.id.tv_margin);
    }

    /**
     * The checks run in a fixed order: pieces loaded, then the processing lock (-2), then shipped
     * pieces (1). Only code 0 opens the edit screen with the record and closes this page. An
     * unknown state (-1) starts another lock check, just as confirmDelete does.
     */
    protected void editList() {
        if (pieceItems.size() == 0) {
            toast("加载物料信息中，请稍等...");
            return;
        }
        if (lockChecked && lockStatus == -2) {
            toast("部分物料处于加工中，无法编辑入库单");
            return;
        }
        if (lockChecked && lockStatus != -1) {
            if (lockStatus == 1) {
                String blockName = this.blockNames;
                toast("您下手慢了," + blockName + "已经被出库！");
            } else {
                Intent localIntent = new Intent(this, BlockInStoreEditActivity.class);
                localIntent.putExtra("block_in_store_data", this.blockInStore);
                startActivity(localIntent);
                finish();
            }
        } else {
            toast("检查物料是否已经出库，请稍等...");
            this.topIcon.post(refreshRunnable);
        }
    }

    /**
     * Sends this record's id to the lock check endpoint. The reply is handled by
     * handleLockCheckResult through the callback.
     */
    final void checkBlockLock() {
        ServerApi.getInstance().checkBlInbound(blockInStore.getInStoreListId(),new ListContentCallback(this));
    }

    /**
     * Sets lockChecked before it reads Result, so any parsed reply marks the check as done. An
     * empty Data array means code 0. Otherwise the code is 1, and each returned system block id is
     * matched against the loaded pieces to build names joined by "、", with the last separator
     * trimmed. For example, ids matching pieces X and Y give "X、Y". If no id matches, the code is
     * still 1 and the name list stays empty. A failed Result gives -2 only for BLOCK_LOCKED, and
     * -1 for anything else.
     */
    protected void handleLockCheckResult(String jsonResult) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonResult);
            lockChecked = true;

            if (jsonObj.getBoolean("Result")) {
                JSONArray jsonArray = jsonObj.getJSONArray("Data");
                int length = jsonArray.length();
                if (length == 0) {
                    // 全部可编辑
                    lockStatus = 0;
                } else {
                    lockStatus = 1;
                    for (int i = 0; i < length; i++) {
                        String systemBlockId = jsonArray.getString(i);
                        for (int j = 0; j < pieceItems.size(); j++) {
                            StoneBlockInStoreDetailList blockInStoreDetailList=pieceItems.get(j);
                            if (blockInStoreDetailList.getSystemBlockId().equals(systemBlockId)) {
                                // Names are appended to whatever blockNames already holds, because
                                // the field is not cleared before this loop.
                                blockNames = blockNames + blockInStoreDetailList.getMaterielName() + "、";
                            }
                        }
                    }

                    if (blockNames.length() > 0) {
                        blockNames = blockNames.substring(0, blockNames.length() - 1);
                    }
                }
            } else {
                String errorId = jsonObj.getString("MSG_CODE");
                if (errorId.equals("BLOCK_LOCKED")) {
                    lockStatus = -2;
                } else {
                    lockStatus = -1;
                }
            }
        } catch (JSONException e) {
            lockStatus = -1;
            e.printStackTrace();
        }
    }

    /**
     * 费用列表中费用项的返回
     */
    @Override
    protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        // Any request code is accepted. A result counts only when it is RESULT_OK and carries
        // data. The fee list is then rebuilt from local storage, not from the server, using this
        // record's id as the bussicennNum filter.
        if ((paramIntent == null) || (paramInt2 != RESULT_OK))
            return;
        feeItems.clear();
        ArrayList localArrayList = ActiveRecordHelper.getInstance().queryList(StoneFeeList.class, "bussicennNum=?", new Object[] {this.blockInStore.getInStoreListId()});
        feeItems.addAll(localArrayList);
        feeAdapter.notifyDataSetChanged();
        if (feeItems.size() > 0)
            feeListView.setVisibility(View.VISIBLE);
        refreshTotals();
    }

    /**
     * Income and cost are computed and saved first. The margin call then recomputes both of them,
     * so each refresh saves the record several times.
     */
    public void refreshTotals() {
        incomeView.setText(updateCountViews() + "元");
        costView.setText(sumNonReactiveAmount() + "元");
        marginView.setText(reactiveAmountDiff() + "元");
    }

    /**
     * Runs after the server confirms the deletion. The local row is deleted through its concrete
     * type, chosen by isTemPorary. Then the list entry at that position is removed, the list is
     * hidden when it becomes empty, and the totals are recomputed. The position must still be
     * valid in feeItems when the reply arrives.
     */
    protected void handleFeeDeleteResult(int feePosition, String mainListId) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(mainListId);
            if (jsonObj.getBoolean("Result")) {
                FeeItem feeItem = feeItems.get(feePosition);
                if (feeItem.isTemPorary()) {
                    ((StoneTemporaryFeeItem) feeItem).delete();
                } else {
                    ((StoneFeeList) feeItem).delete();
                }
                toast("删除成功");
                feeItems.remove(feePosition);
                feeAdapter.notifyDataSetChanged();
                if (feeItems.size() == 0) {
                    feeListView.setVisibility(View.GONE);
                }
                refreshTotals();
            } else {
                onErrorResult(jsonObj.getString("MSG_CODE"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean usesPieceCount() {
        return false;
    }

    /**
     * The status comes from the record passed in the intent. The server reload in loadListData
     * does not change it.
     */
    @Override
    protected String getStatusValue() {
        return blockInStore.getInStoreStatus();
    }

    @Override
    protected boolean shouldShowCounts() {
        return false;
    }
}
