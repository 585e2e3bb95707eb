/*
 * Shows one block outbound sheet opened from a notification. onCreate wires two list views to the
 * inherited materielItems and receivableItems lists, reads LIST_ID from the intent, asks ServerApi
 * for that sheet and marks the matching NotifyCenterInfo rows read. onDetailResponse turns the
 * JSON reply into a StoneBlockOutStoreMainList, material rows and StoneFeeList rows, saving the
 * fees through ActiveAndroid, then fills the summary and attaches click listeners. Fee edits come
 * back through onActivityResult, which reloads the fees from the local table and recomputes
 * income, cost and margin. onCancelResponse and onDeleteResponse handle the cancel and delete
 * replies, and mainList stays null until the first detail reply is parsed.
 */
package com.ixrelio.www.push;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.preference.stoneview.MyListView;
import com.ixrelio.contentobj.NotifyCenterInfo;
import com.ixrelio.contentobj.StoneBlockOutStoreDetailList;
import com.ixrelio.contentobj.StoneBlockOutStoreMainList;
import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.activity.HomeActivity;
import com.ixrelio.www.adapter.BaseBlockListAdapter;
import com.ixrelio.www.adapter.FeeItemAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.EmptyHolderE;
import com.ixrelio.www.instoremgr.AddInstoreFeeActivity;
import com.ixrelio.www.outstoremgr.BasiceOutStoreActivity;
import com.ixrelio.www.outstoremgr.block.BlockOutStoreFinishActivity;
import com.ixrelio.www.outstoremgr.block.BlockOutStoreListEditActivity;
import com.ixrelio.www.plate.FeeItem;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.ExpandAnimationUtil;
import com.ixrelio.www.utils.NumberFormatUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Title: BlockOutStoreListNotifyDetailActivity
 * <p>
 * Description: detail of a block outstore sheet opened from a notification
 */

public class BlockOutStoreListNotifyDetailActivity extends BasiceOutStoreActivity<StoneBlockOutStoreDetailList, StoneFeeList>{

    /**
     * Header of the sheet, built from the detail reply. It is null until onDetailResponse gets
     * past its header fields, so getStatusLabel falls back to a fixed label while it is null.
     */
    private StoneBlockOutStoreMainList mainList;
    private BaseBlockListAdapter<StoneBlockOutStoreDetailList> detailAdapter;
    private FeeItemAdapter<StoneFeeList> feeAdapter;
    /**
     * Sheet id taken from the LIST_ID intent extra. It is used for the server requests and to find
     * the notification rows.
     */
    private String listId;
    /**
     * Summary views, looked up once in initTitleBar and written later by bindSummary and
     * refreshTotals.
     */
    private TextView totalNumText, volumeText, weightText, incomeText, costText, marginText, statusText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_outstore_list_notify_detail);
        // The inherited lists must exist before initLists, because the adapters are built over
        // these same list objects. Later code clears and refills them rather than replacing them,
        // so the adapters keep seeing the data.
        receivableItems = new ArrayList<>();

        materielItems = new ArrayList<>();

        initLists();

        // initTitleBar must run before any detail reply is parsed, because bindSummary and
        // refreshTotals write to the text views it looks up.
        initTitleBar();

        // loadListId sets listId synchronously and only then starts the request, so markNotifyRead
        // below already has the id to query with.
        loadListId();

        initViews();

        markNotifyRead();

    }

    private void markNotifyRead() {
        // Every notification row for this sheet id is flagged both read and clicked, and each row
        // is saved on its own. When no rows match, nothing is saved but the event is still posted.
        List<NotifyCenterInfo> infoList=new Select().from(NotifyCenterInfo.class).where("listId=?",listId).execute();
        for (NotifyCenterInfo info:infoList){
            info.isRead = 1;
            info.hasClick=1;
            info.save();
        }
        // The EmptyHolderE is posted on the default EventBus only after all matching rows are
        // saved, so any subscriber runs against the updated rows.
        EventBus.getDefault().post(new EmptyHolderE());
    }

    private void loadListId() {
        // A missing extra leaves listId null, and both the request and the notification query then
        // run with null.
        listId = getIntent().getStringExtra("LIST_ID");
        requestDetail();
    }

    private void initLists() {
        itemListView = (MyListView) findViewById(R.id.master_listview);
        detailListView = (MyListView) findViewById(R.id.slave_listview);

        // Material rows go in the upper list and are shown read-only. Fees go in the lower list.
        detailAdapter = new BlockOutStoreDetailAdapter(this, materielItems, this);
        detailAdapter.setEditable(false);
        itemListView.setAdapter(detailAdapter);

        feeAdapter = new BlockOutStoreListPageLoader(this, receivableItems, this);
        detailListView.setAdapter(feeAdapter);
    }

    private void requestDetail() {
        // The progress view is shown before the asynchronous call. The reply goes to a listener
        // built around this activity.
        showProgressView();
        ServerApi.getInstance().getBlOutbound(listId, new BlockOutStoreListResultListener(this));
    }

    /**
     * Parses the full sheet reply. The three local tables are emptied completely first, not only
     * the rows of this sheet. Every key is read with a getter that throws when the key is missing,
     * so one absent key ends parsing through the catch, leaving the tables already emptied and the
     * screen only partly filled. Android's getString turns a JSON null into the text "null", which
     * bindSummary then checks for.
     */
    protected void onDetailResponse(String response) {
        try {
            new Delete().from(StoneFeeList.class).execute();
            new Delete().from(StoneTemporaryFeeItem.class).execute();
            new Delete().from(StoneBlockOutStoreDetailList.class).execute();
            JSONObject responseObject = new JSONObject(response);
            JSONArray material = responseObject.getJSONArray("MATERIEL");

            String wmsBlOutboundId = responseObject.getString("WMS_BL_OUTBOUND_ID");
            String outboundOrderNo = responseObject.getString("OUTBOUND_ORDER_NO");
            String outboundType = responseObject.getString("OUTBOUND_TYPE");
            String customerCode = responseObject.getString("CUSTOMER_CODE");
            String customerName = responseObject.getString("CUSTOMER_NAME");
            String customerContract = responseObject.getString("CUSTOMER_CONTRACT");
            String customerMobilePhone = responseObject.getString("CUSTOMER_MOBILE_PHONE");
            String customerTel = responseObject.getString("CUSTOMER_TEL");
            String customerEmail = responseObject.getString("CUSTOMER_EMAIL");
            String customerFax = responseObject.getString("CUSTOMER_FAX");
            String venderCode = responseObject.getString("VENDER_CODE");
            String venderName = responseObject.getString("VENDER_NAME");
            String venderContract = responseObject.getString("VENDER_CONTRACT");
            String venderMobilePhone = responseObject.getString("VENDER_MOBILE_PHONE");
            String venderTel = responseObject.getString("VENDER_TEL");
            String venderEmail = responseObject.getString("VENDER_EMAIL");
            String venderFax = responseObject.getString("VENDER_FAX");
            String bpCode = responseObject.getString("BP_CODE");
            String bpName = responseObject.getString("BP_NAME");
            int qty = responseObject.getInt("QTY");
            double weight = responseObject.getDouble("WEIGHT");
            double volume = responseObject.getDouble("VOLUME");
            String whCode = responseObject.getString("WH_CODE");
            String whName = responseObject.getString("WH_NAME");
            String status = responseObject.getString("STATUS");
            String outboundDate = responseObject.getString("OUTBOUND_DATE");
            String remark = responseObject.getString("REMARK");
            double income = responseObject.getDouble("INCOME");
            double cost = responseObject.getDouble("COST");
            String officeCode = responseObject.getString("OFFICE_CODE");
            String createUser = responseObject.getString("CREATE_USER");
            String createTime = responseObject.getString("CREATE_TIME");
            String updateUser = responseObject.getString("UPDATE_USER");
            String updateTime = responseObject.getString("UPDATE_TIME");
            String REC = responseObject.getString("REC");


            // The header is built from the reply fields in constructor order. It is held in
            // mainList and is not saved here.
            mainList = new StoneBlockOutStoreMainList(wmsBlOutboundId, outboundOrderNo, outboundType,
                    customerCode, customerName, customerContract, customerMobilePhone, customerTel, customerEmail,
                    customerFax, venderCode, venderName,venderContract, venderMobilePhone,venderTel,
                    venderEmail, venderFax, bpCode, bpName,  qty, weight, volume, whCode, whName, status,
                    outboundDate, remark, income, cost, officeCode, createUser, createTime, updateUser, updateTime, REC);

            // Each material entry becomes a detail row through its own JSONObject constructor and
            // is appended to the list. No material row is written to the database here.
            for (int i = 0; i < material.length(); i++) {
                JSONObject item = material.getJSONObject(i);
                StoneBlockOutStoreDetailList detailList = new StoneBlockOutStoreDetailList(item);
                materielItems.add(detailList);
            }

            // The material list is made visible even when MATERIEL is empty. The fee list is shown
            // only when at least one fee was parsed.
            itemListView.setVisibility(View.VISIBLE);
            detailAdapter.notifyDataSetChanged();


            JSONArray fees = responseObject.getJSONArray("FEE");

            for (int i = 0; i < fees.length(); i++) {
                JSONObject feeItem = fees.getJSONObject(i);

                // Each fee is tied to this sheet through the header's id. RP_ID is read as the
                // boolean that later decides whether the amount counts as income or as cost.
                String mainListId = mainList.getOutStoreListId();
                String cpsFreightId = feeItem.getString("CPS_FREIGHT_ID");
                String custCode = feeItem.getString("CUST_CODE");
                String custName = feeItem.getString("CUST_NAME");
                String frtCode = feeItem.getString("FRT_CODE");
                String frtName = feeItem.getString("FRT_NAME");
                String remarkItem = feeItem.getString("REMARK");
                String bussinessType = feeItem.getString("BUSSINESS_TYPE");
                String bussinessNum = feeItem.getString("BUSSINESS_NO");
                boolean isReactive = feeItem.getBoolean("RP_ID");
                double priceUnit = feeItem.getDouble("PRICE_UNIT");
                String measureMethod = feeItem.getString("MEASURE_METHOD");
                int settleQty = feeItem.getInt("SETTLE_QTY");
                double amount = feeItem.getDouble("AMOUNT");
                String blockNo = feeItem.getString("BLOCK_NO");
                String officeCodeItem = feeItem.getString("OFFICE_CODE");
                String createUserFee = feeItem.getString("CREATE_USER");
                String createTimeItem = feeItem.getString("CREATE_TIME");
                String updateUserFee = feeItem.getString("UPDATE_USER");
                String updateTimeFee = feeItem.getString("UPDATE_TIME");
                String RECItem = feeItem.getString("REC");


                StoneFeeList feeList = new StoneFeeList(mainListId, cpsFreightId, custCode, custName, frtCode,
                        frtName, remarkItem, bussinessType, bussinessNum, isReactive,
                        priceUnit, measureMethod, settleQty, amount, blockNo, officeCodeItem,
                         createUserFee, createTimeItem, updateUserFee,
                        updateTimeFee, RECItem);

                // Fees are saved locally so that onActivityResult can reload them from the
                // database after the fee screen returns.
                feeList.save();
                receivableItems.add(feeList);
            }

            if (receivableItems.size() != 0) {
                detailListView.setVisibility(View.VISIBLE);
            }

            feeAdapter.notifyDataSetChanged();

            // The summary and listeners are bound only after a full parse. Until a reply succeeds,
            // buttons such as edit, close and open have no listener from this class.
            bindSummary();

            bindListeners();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the header views from mainList. It needs mainList set and the summary views already
     * looked up by initTitleBar.
     */
    private void bindSummary() {

        TextView outStoreOrderId = (TextView) findViewById(R.id.slave_list_id);
        outStoreOrderId.setText(mainList.getOutStoreListId());

        TextView outStoreType = (TextView) findViewById(R.id.outstore_type);
        String outstoreType = mainList.getOutStoreType();
        // Customer details are shown only for the 销售出库 outbound type, and for any other type the
        // expandable customer block is hidden. Only the name also treats an empty string as
        // missing; the other fields check just for "null".
        boolean isNotCancel = outstoreType.equals("销售出库");
        boolean customerNameEnable = !(mainList.getCustomerName().equals("null")) && !mainList.getCustomerName().equals
                ("");
        // A JSON null type is shown as 无 instead of the literal text null.
        String type = "null".equals(outstoreType) ? "无" : outstoreType;
        outStoreType.setText(type);

        TextView wmsNum = (TextView) findViewById(R.id.tv_wmsNum);
        wmsNum.setText(mainList.getOutStoreName());

        if (isNotCancel) {
            TextView customerName = (TextView) findViewById(R.id.tv_customerName);
            customerName.setText(customerNameEnable == true ? mainList.getCustomerName() : "未填写");

            TextView contact = (TextView) findViewById(R.id.tv_contact);
            contact.setText(mainList.getCustomerContact().equals("null") ? "未填写" : mainList.getCustomerContact ());
            contact.setEnabled(false);

            TextView mobileNum = (TextView) findViewById(R.id.tv_mobileTel);
            mobileNum.setText(mainList.getCustomerMobile().equals("null") ? "未填写" : mainList.getCustomerMobile());
            mobileNum.setEnabled(false);

            TextView fax = (TextView) findViewById(R.id.tv_fax);
            fax.setText(mainList.getCustomerFax().equals("null") ? "未填写" : mainList.getCustomerFax());
            fax.setEnabled(false);

            TextView tel = (TextView) findViewById(R.id.tv_tel);
            tel.setText(mainList.getCustomerTel().equals("null") ? "未填写" : mainList.getCustomerTel());
            tel.setEnabled(false);

            TextView email = (TextView) findViewById(R.id.tv_email);
            email.setText(mainList.getCustomerEmail().equals("null") ? "未填写" : mainList.getCustomerEmail());
            email.setEnabled(false);

            // Only in this branch does tapping the summary expand the customer block, together
            // with the iv_Expand icon.
            ExpandAnimationUtil.setupExpandOnClick(findViewById(R.id.ll_master_list_summary_Expand),
                    findViewById(R.id.iv_Expand));
        } else {
            findViewById(R.id.ll_master_list_summary_Expand).setVisibility(View.GONE);
        }

        // These figures use the server's totals with 3 decimals for volume and weight and 2 for
        // money. Later refreshes use the fee sums with 1 decimal instead. The volume is kept in
        // cubic millimetres and shown in cubic metres.
        totalNumText.setText(mainList.getTotalNum() + "颗");
        // For example, a server volume of 2500000000 gives 2.5 before it is formatted to three
        // decimals.
        String volume = NumberFormatUtil.getInstance().formatNumber(mainList.getVolume() / 1000000000d, 3);
        volumeText.setText(volume + "m³");
        String weight = NumberFormatUtil.getInstance().formatNumber(mainList.getWeight(), 3);
        weightText.setText(weight + "吨");

        String income = NumberFormatUtil.getInstance().formatNumber(mainList.getIncome(), 2);
        incomeText.setText(income + "元");

        String cost = NumberFormatUtil.getInstance().formatNumber(mainList.getCost(), 2);
        costText.setText(cost + "元");

        // The margin here comes from the header's own getter, not from the fee list, until
        // refreshTotals replaces it.
        String margin = NumberFormatUtil.getInstance().formatNumber(mainList.getMargin(), 2);
        marginText.setText(margin + "元");

        ((TextView) findViewById(R.id.tv_remark)).setText(mainList.getRemark().equals("null") ? "无" : mainList.getRemark());

        statusText.setText(getStatusLabel());

        // a cancelled sheet can no longer be edited or get fees
        if ("撤销出库".equals(mainList.getOutStoreStatus())) {
            findViewById(R.id.btn_outstore_edit).setVisibility(View.GONE);
            findViewById(R.id.tv_close).setVisibility(View.GONE);
            findViewById(R.id.tv_open).setVisibility(View.GONE);
            // The cast requires the header view's layout params to be FrameLayout params. After
            // the buttons below the header are hidden, its bottom margin is set to zero.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.master_headerView)
                    .getLayoutParams();
            layoutParams.bottomMargin = 0;
            findViewById(R.id.master_headerView).setLayoutParams(layoutParams);
            findViewById(R.id.tv_fee_num).setVisibility(View.GONE);
            findViewById(R.id.tv_add_fee).setVisibility(View.GONE);
        }
    }

    /**
     * Every listener is built around this activity. The two list views get item listeners, one for
     * material rows and one for fee rows.
     */
    private void bindListeners() {


        findViewById(R.id.titlebar_refresh).setOnClickListener(new BlockOutStoreListRefreshClickListener(this));
        findViewById(R.id.btn_search).setOnClickListener(new BlockOutStoreListSearchClickListener(this));

        findViewById(R.id.btn_filter).setOnClickListener(new BlockOutStoreListSortClickListener(this));
        itemListView.setOnItemClickListener(new BlockOutStoreListItemClickListener(this));
        detailListView.setOnItemClickListener(new BlockOutStoreListSelectClickListener(this));
        findViewById(R.id.btn_outstore_edit).setOnClickListener(new BlockOutStoreListFilterClickListener(this));
        findViewById(R.id.tv_close).setOnClickListener(new BlockOutStoreListCloseClickListener(this));
        findViewById(R.id.tv_open).setOnClickListener(new BlockOutStoreListOpenClickListener(this));

    }


    /**
     * When the application reports no activities, HomeActivity is started before this screen
     * finishes, so leaving a notification-opened sheet lands on the home screen.
     */
    protected void closeToHome() {
        StoneApplication app = (StoneApplication) getApplication();
        if (app.noActivities()) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        closeToHome();
    }

    /**
     * Shows a confirmation dialog. isEdit is handed to the dialog's listener unchanged.
     */
    protected void showCancelConfirm(final boolean isEdit) {
        DialogUtils.getInstance().showMessage(this, "取消出库确认框", "确定要取消该单据？",
                new BlockOutStoreListLoadClickListener(this,isEdit));
    }

    /**
     * Asks the server to revoke this sheet under the progress view. isEdit is passed to the
     * callback together with this activity, matching the flag that onCancelResponse takes.
     */
    final void cancelOutStore(final boolean isEdit) {
        showProgressView();
        ServerApi.getInstance().revokeBlOutbound(listId, new BlockOutStoreListDataCallback(this,isEdit));
    }

    protected void onCancelResponse(String response, boolean isEdit) {
        try {
            JSONObject responseObject = new JSONObject(response);
            // On success, the status is set locally before the edit screen and the broadcast
            // receive mainList, so both carry the cancelled status, and then this screen closes.
            // On failure, MSG_CODE goes to onErrorResult and the screen stays open.
            if (responseObject.getBoolean("Result")) {
                mainList.setOutStoreStatus("撤销出库");
                if(isEdit){
                    Intent intent = new Intent(this, BlockOutStoreListEditActivity.class);
                    intent.putExtra("block_os_list_data", mainList);
                    startActivity(intent);
                }

                // Receivers of this action get the updated header. The add_or_update value is
                // passed as it stands.
                sendBroadcast(new Intent("notification_block_os_change").
                        putExtra("block_os_list_data", mainList).putExtra("add_or_update",
                        86));

                finish();
            } else {
                String msgCode =responseObject.getString("MSG_CODE");
                onErrorResult(msgCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSave() {

    }


    /**
     * Opens the fee screen for a new fee under this sheet's id. The reply returns with request
     * code 0 to onActivityResult.
     */
    protected void addFee() {
        Intent intent = new Intent(this, AddInstoreFeeActivity.class);
        intent.putExtra("fee_parent_code", mainList.getOutStoreListId());
        intent.putExtra("is_not_temporary", true);
        intent.putExtra("is_new_fee", true);
        startActivityForResult(intent, 0);
    }

    /**
     * curPos indexes receivableItems. Edit rights follow the header's isEditable, and the reply is
     * handled in onActivityResult the same way as for a new fee.
     */
    protected void editFee(int curPos) {
        Intent intent = new Intent(this, AddInstoreFeeActivity.class);
        StoneFeeList feeList = receivableItems.get(curPos);
        intent.putExtra("edit_enable", mainList.isEditable());
        intent.putExtra("fee_list_id", feeList.getMainListId());
        intent.putExtra("is_not_temporary", true);
        startActivityForResult(intent, 0);
    }

    /**
     * curPos indexes materielItems. The finish screen receives that row's sub-list id.
     */
    protected void openDetail(int curPos) {
        Intent intent = new Intent(this, BlockOutStoreFinishActivity.class);
        intent.putExtra("block_list_id", materielItems.get(curPos).getSubListId());
        startActivity(intent);
    }

    @Override
    protected boolean shouldShowCounts() {
        return false;
    }

    private void initTitleBar() {
        TextView title = (TextView) findViewById(R.id.titlebar_text);
        title.setText("荒料出库单明细");
        // The title bar back button is hidden, so back navigation goes only through onBackPressed
        // and closeToHome.
        findViewById(R.id.titlebar_back).setVisibility(View.GONE);
        ImageView refresh = (ImageView) findViewById(R.id.titlebar_refresh);
        refresh.setImageResource(R.drawable.ic_change);
        totalNumText = (TextView) findViewById(R.id.countValueView);
        volumeText = (TextView) findViewById(R.id.tv_totalVolum);
        weightText = (TextView) findViewById(R.id.tv_totalWeight);
        incomeText = (TextView) findViewById(R.id.tv_reactive_total);
        costText = (TextView) findViewById(R.id.tv_non_reactive_total);
        marginText = (TextView) findViewById(R.id.tv_balance_total);
        statusText = (TextView) findViewById(R.id.statusValue);

    }

    protected boolean isAutoFillEnabled() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code is handled the same way, and only RESULT_OK with a data intent
        // triggers a reload. The fee list is cleared and refilled from the local StoneFeeList
        // table by the sheet id, so the adapter keeps its own list object.
        if (data != null && resultCode == RESULT_OK) {
            receivableItems.clear();
            List<StoneFeeList> temp = ActiveRecordHelper.getInstance().queryList(StoneFeeList.class,
                    "bussicennNum=?", new Object[]{mainList.getOutStoreListId()});
            receivableItems.addAll(temp);
            feeAdapter.notifyDataSetChanged();
            // The fee list is made visible when fees exist, but it is not hidden here when none
            // remain.
            if (receivableItems.size() > 0) {
                detailListView.setVisibility(View.VISIBLE);
            }
            refreshTotals();
        }
    }

    /**
     * Recomputes the three money figures from receivableItems at one decimal. For example,
     * reactive fees of 300 and 50.5 and one non-reactive fee of 120 give income 350.5, cost 120
     * and margin 230.5. balanceTotal calls both sum methods again, so one refresh computes and
     * saves income and cost twice each.
     */
    private void refreshTotals() {
        incomeText.setText(updateCountViews() + "元");
        costText.setText(nonReactiveTotal() + "元");
        marginText.setText(balanceTotal() + "元");
    }

    @Override
    public String balanceTotal() {
        // The margin is computed from the formatted one-decimal strings parsed back into numbers,
        // so it carries the rounding of both sums.
        double margin = Double.valueOf(updateCountViews().toString()) - Double.valueOf(nonReactiveTotal().toString());
        String result = NumberFormatUtil.getInstance().formatNumber(margin, 1);
        return result;
    }

    @Override
    public String nonReactiveTotal() {
        String result;
        // With no fees, the cost is returned as 0 without touching mainList. updateCountViews, by
        // contrast, stores an income of 0.
        if (receivableItems.size() == 0) {
            result = "0";
        } else {
            double total = 0;
            for (int i = 0; i < receivableItems.size(); i++) {
                // Non-reactive fees are summed as cost, and the total is stored on mainList and
                // saved before it is formatted.
                if (!receivableItems.get(i).isReacive()) {
                    total += receivableItems.get(i).getAmount();
                }
            }
            mainList.setCost(total);
            mainList.save();
            result = NumberFormatUtil.getInstance().formatNumber(total, 1);
        }
        return result;
    }

    @Override
    public String updateCountViews() {
        double total = 0;
        for (int i = 0; i < receivableItems.size(); i++) {
            // Reactive fees are summed as income, and the header is saved with that income on
            // every call.
            if (receivableItems.get(i).isReacive()) {
                total += receivableItems.get(i).getAmount();
            }
        }
        mainList.setIncome(total);
        mainList.save();
        String income = NumberFormatUtil.getInstance().formatNumber(total, 1);
        return income;
    }

    /**
     * position indexes receivableItems. On success, the item is deleted from the local table that
     * matches its temporary flag before it is removed from the list, and the fee list is hidden
     * once it is empty.
     */
    protected void onDeleteResponse(int position, String response) {
        try {
            JSONObject responseObject = new JSONObject(response);
            if (responseObject.getBoolean("Result")) {
                FeeItem feeItem = receivableItems.get(position);
                if (feeItem.isTemPorary()) {
                    ((StoneTemporaryFeeItem) feeItem).delete();
                } else {
                    ((StoneFeeList) feeItem).delete();
                }
                toast("删除成功！");
                receivableItems.remove(position);
                feeAdapter.notifyDataSetChanged();
                if (receivableItems.size() == 0) {
                    detailListView.setVisibility(View.GONE);
                }
                refreshTotals();
            } else {
                // On failure, nothing local changes and MSG_CODE goes to onErrorResult.
                String msgCode =responseObject.getString("MSG_CODE");
                onErrorResult(msgCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Blocks are counted one by one (颗), not in pieces.
     */
    @Override
    protected boolean usesPieceCount() {
        return false;
    }

    @Override
    protected String getStatusValue() {
        // Delegates to getStatusLabel, so the base class and bindSummary show the same status
        // text.
        return getStatusLabel();
    }

    protected String getStatusLabel() {
        // Before the first reply, mainList is null and the fixed 出库完成 label is returned instead.
        return mainList==null?"出库完成":mainList.getOutStoreStatus();
    }
}
