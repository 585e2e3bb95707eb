/*
 * Shows one plate outbound order. Header figures come from the order object passed in the intent.
 * Its ties and fees are fetched from the server, written to the local ActiveAndroid tables and
 * listed. Fees can be added, edited or deleted, and each change re-sums them into income and cost,
 * which are saved back into the order. The order can also be revoked, which broadcasts the change
 * and closes the screen. The protected handlers parse reply JSON whose "Result" flag chooses
 * between updating state and passing "MSG_CODE" to onErrorResult.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.activeandroid.query.Delete;
import com.preference.stoneview.MyListView;
import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.contentobj.StonePlateOutStoreMainList;
import com.ixrelio.contentobj.StonePlateOutStorePieceList;
import com.ixrelio.contentobj.StonePlateOutStoreTieList;
import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.contentobj.StoneWarningValue;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.adapter.BaseListAdapter;
import com.ixrelio.www.adapter.FeeItemAdapter;
import com.ixrelio.www.instoremgr.AddInstoreFeeActivity;
import com.ixrelio.www.outstoremgr.BasiceOutStoreActivity;
import com.ixrelio.www.plate.FeeItem;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.ExpandAnimationUtil;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.api.AppSettings;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The first type argument is the tie row type held in materielItems; the second is the fee row
 * type held in receivableItems. Both lists are inherited.
 */
public class PlateOutStoreListDetailActivity extends BasiceOutStoreActivity<StonePlateOutStoreTieList, StoneFeeList> {
    /**
     * Order being shown, read from the intent. Every other member reads it, and the totals methods
     * change its income and cost and save it.
     */
    private StonePlateOutStoreMainList outStoreList;
    private BaseListAdapter<StonePlateOutStoreTieList> tieAdapter;
    private FeeItemAdapter<StoneFeeList> feeAdapter;
    /**
     * Entries shown by showRemainingStock. This class only reads the list; nothing here adds to
     * it.
     */
    ArrayList<StoneWarningValue> warningValues = new ArrayList<>();
    /**
     * Read from the "is_worming" extra, false when the extra is absent.
     */
    boolean isWorming;
    /**
     * Summary views looked up in bindHeaderData and filled there from the order's stored figures.
     */
    private TextView totalNumView, tieNumView, areaView, incomeView, costView, profitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The numeric layout id must be set before any findViewById below, or every lookup returns
        // null.
        setContentView(2130968714);
        // Both lists are created before setupAdapters hands them to the adapters, so later
        // additions reach the adapters through the same instances.
        this.materielItems = new ArrayList<>();
        this.receivableItems = new ArrayList<>();
        // Must run first: every later step dereferences outStoreList.
        readIntent();
        showGuide();
        initViews();
        setupTitleBar();
        applyEditableLayout();
        // bindHeaderData assigns itemListView and detailListView, so it must run before
        // setupAdapters and bindListeners, which use them.
        bindHeaderData();
        setupAdapters();
        bindListeners();
    }

    private void readIntent() {
        Intent intent = getIntent();
        this.outStoreList = (StonePlateOutStoreMainList) intent.getParcelableExtra("plate_os_list_data");
        this.isWorming = intent.getBooleanExtra("is_worming", false);
    }

    private void showGuide() {
        AppSettings.getInstance().showGuide(this, "app_setting_share_path", "outstore_edit_guide", true,
                new int[]{2130839217, 2130839218});
    }

    private void setupAdapters() {
        this.tieAdapter = new PlateOutStoreTieListAdapter(this, this.materielItems, this);
        // Tie rows are shown read-only here, whatever the order's editable flag says.
        this.tieAdapter.setEditable(false);
        this.itemListView.setAdapter(this.tieAdapter);
        this.feeAdapter = new PlateOutStoreFeeListAdapter(this, this.receivableItems, this);
        this.detailListView.setAdapter(this.feeAdapter);
    }

    private void applyEditableLayout() {
        // A read-only order drops the bottom bar's margin and hides the action panel and button.
        // bindHeaderData does the same for a revoked order.
        if (!this.outStoreList.isEditable()) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) findViewById(R.id.pnl_bottom_bar).getLayoutParams();
            params.bottomMargin = 0;
            findViewById(R.id.pnl_bottom_bar).setLayoutParams(params);
            findViewById(R.id.pnl_bottom_actions).setVisibility(View.GONE);
            findViewById(R.id.btn_bottom_action).setVisibility(View.GONE);
        }
        // The load request is sent before setupAdapters runs, so the reply handler depends on
        // tieAdapter and feeAdapter being set by the time the reply is processed.
        loadOutStoreList();
    }

    private void loadOutStoreList() {
        // Shows the progress view before the request. Nothing in this class hides it again.
        showProgressView();
        ServerApi.getInstance().getSlOutbound(this.outStoreList.getOutStoreListId(), new PlateOutStoreDetailLoadCallback(this, this));
    }

    protected void loadBoardItems() {
        // Requests inventory warnings for a fixed query string.
        ServerApi.getInstance().getInventoryWarning("SYSBCTITEM0080,大板", new PlateOutStoreWarningResponseListener(this));
    }

    /**
     * Builds one line per warning entry and joins the lines with "\n", with none after the last.
     * With an empty list the dialog gets an empty message.
     */
    protected void showRemainingStock() {
        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i < this.warningValues.size(); i++) {
            stringBuffer.append(this.warningValues.get(i).getMaterialName() + " 剩余库存量 " + formatArea(this.warningValues.get(i).getValue())
                    + "m²");
            if (i != this.warningValues.size() - 1) {
                stringBuffer.append("\n");
            }
        }
        DialogUtils.getInstance().showLevelWarning(this, stringBuffer, true);
    }

    private String formatArea(double value) {
        // Divides by one million before formatting, with 2 passed as formatNumber's second
        // argument. For example, 2,500,000 becomes 2.5 before it is formatted.
        return NumberFormatUtil.getInstance().formatNumber(value / 1000000, 2);
    }

    /**
     * Replaces the local tie, piece and fee tables with the server's copy and appends the parsed
     * rows to the displayed lists. A missing key throws JSONException, which is only printed. Rows
     * saved before that point stay saved, and the rest of the reply is skipped.
     */
    protected void onTieListLoaded(String result) {
        JSONObject obj;
        try {
            obj = new JSONObject(result);
            if (obj.getBoolean("Result")) {
                JSONObject data = obj.getJSONObject("Data");
                JSONArray jsonArray = data.getJSONArray("MATERIEL");
                // Clears every stored tie row, not only this order's, before saving the new ones.
                new Delete().from(StonePlateOutStoreTieList.class).execute();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jobj = jsonArray.getJSONObject(i);
                    StonePlateOutStoreTieList tieEntity = new StonePlateOutStoreTieList(jobj);
                    tieEntity.save();
                    this.materielItems.add(tieEntity);
                    JSONArray piecesData = jobj.getJSONArray("ITEM_PIECE");
                    // Pieces are cleared per tie, matched by systemTieId, so pieces of ties
                    // outside this reply are kept.
                    new Delete().from(StonePlateOutStorePieceList.class)
                            .where("systemTieId=?", tieEntity.getSystemTieId()).execute();

                    for (int j = 0; j < piecesData.length(); j++) {
                        JSONObject pieceObject = piecesData.getJSONObject(j);
                        // The select mode comes from the parent tie object, not from the piece,
                        // and is stored with every piece of that tie.
                        String selectMode = jobj.getString("SELECT_TYPE");
                        new StonePlateOutStorePieceList(pieceObject, selectMode).save();
                    }
                }
                if (this.materielItems.size() == 0) {
                    this.itemListView.setVisibility(View.GONE);
                } else {
                    this.itemListView.setVisibility(View.VISIBLE);
                }
                this.tieAdapter.notifyDataSetChanged();
                // Clears every stored fee row before saving this order's fees.
                new Delete().from(StoneFeeList.class).execute();

                JSONArray feeArray = data.getJSONArray("FEE");

                for (int i = 0; i < feeArray.length(); i++) {
                    JSONObject jsonObject = feeArray.getJSONObject(i);
                    String cpsFreightId = jsonObject.getString("CPS_FREIGHT_ID");
                    String custCode = jsonObject.getString("CUST_CODE");
                    String custName = jsonObject.getString("CUST_NAME");
                    String frtCode = jsonObject.getString("FRT_CODE");
                    String frtName = jsonObject.getString("FRT_NAME");
                    String remark = jsonObject.getString("REMARK");
                    String businessType = jsonObject.getString("BUSSINESS_TYPE");
                    String businessNo = jsonObject.getString("BUSSINESS_NO");

                    boolean rpId = jsonObject.getBoolean("RP_ID");
                    double priceUnit = jsonObject.getDouble("PRICE_UNIT");
                    String measureMethod = jsonObject.getString("MEASURE_METHOD");
                    int settleQty = jsonObject.getInt("SETTLE_QTY");
                    double amount = jsonObject.getDouble("AMOUNT");

                    String blockNo = jsonObject.getString("BLOCK_NO");
                    String officeCode = jsonObject.getString("OFFICE_CODE");
                    String createUser = jsonObject.getString("CREATE_USER");
                    String createTime = jsonObject.getString("CREATE_TIME");
                    String updateUser = jsonObject.getString("UPDATE_USER");
                    String updateTime = jsonObject.getString("UPDATE_TIME");
                    String recId = jsonObject.getString("REC");

                    // Each fee is stored under this order's id. onActivityResult later queries
                    // fees by that same id through "bussicennNum=?".
                    StoneFeeList storeFeeItem = new StoneFeeList(this.outStoreList.getOutStoreListId(), cpsFreightId, custCode, custName, frtCode,
                            frtName, remark, businessType, businessNo, rpId, priceUnit,
                            measureMethod, settleQty, amount, blockNo, officeCode,
                            createUser, createTime, updateUser, updateTime, recId);
                    storeFeeItem.save();
                    this.receivableItems.add(storeFeeItem);
                }
                // Unlike the tie list, the fee list is hidden when the reply has no fees.
                this.detailListView.setVisibility(this.receivableItems.size() == 0 ? View.GONE : View.VISIBLE);
                this.feeAdapter.notifyDataSetChanged();
            } else {
                onErrorResult(obj.getString("MSG_CODE"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void bindHeaderData() {
        TextView tvListID = (TextView) findViewById(R.id.tv_list_id);
        tvListID.setText(this.outStoreList.getOutStoreListId());

        TextView outStoreType = (TextView) findViewById(R.id.tv_outstore_type);
        String outstoreType = this.outStoreList.getOutStoreType();
        // The server may send the literal text "null". That text is displayed as "无", but isSale
        // still compares the raw value.
        outStoreType.setText("null".equals(outstoreType) ? "无" : outstoreType);

        // Customer details are shown only for this outbound type. For any other type the whole
        // customer panel is hidden.
        boolean isSale = outstoreType.equals("销售出库");

        TextView tvRecieverName = (TextView) findViewById(R.id.tv_reciever_name);
        tvRecieverName.setText(this.outStoreList.getOutStoreName());

        if (isSale) {
            boolean hasCustomer = this.outStoreList.hasCustomer();

            TextView customerNameTextView = (TextView) findViewById(R.id.tv_customer_name);
            customerNameTextView.setText(hasCustomer ? this.outStoreList
                    .getCustomerName() : "未填写");

            TextView customerContactTextView = (TextView) findViewById(R.id.tv_customer_contact);
            customerContactTextView.setText(this.outStoreList.getCustomerContact());
            // The contact fields are filled but disabled, so they are display-only.
            customerContactTextView.setEnabled(false);

            TextView customerMobileTextView = (TextView) findViewById(R.id.tv_customer_mobile);
            customerMobileTextView.setText(this.outStoreList.getCustomerMobile());
            customerMobileTextView.setEnabled(false);

            TextView customerFaxTextView = (TextView) findViewById(R.id.tv_customer_fax);
            customerFaxTextView.setText(this.outStoreList.getCustomerFax());
            customerFaxTextView.setEnabled(false);

            TextView customerTelTextView = (TextView) findViewById(R.id.tv_customer_tel);
            customerTelTextView.setText(this.outStoreList.getCustomerTel());
            customerTelTextView.setEnabled(false);

            TextView customerEmailTextView = (TextView) findViewById(R.id.tv_customer_email);
            customerEmailTextView.setText(this.outStoreList.getCustomerEmail());
            customerEmailTextView.setEnabled(false);
            // The customer panel expands only when tapped.
            ExpandAnimationUtil.setupExpandOnClick(findViewById(R.id.pnl_customer), findViewById(R.id.pnl_customer_expand));
        } else {
            findViewById(R.id.pnl_customer).setVisibility(View.GONE);
        }

        this.totalNumView = (TextView) findViewById(R.id.countValueView);
        this.tieNumView = (TextView) findViewById(R.id.tv_total_ties);
        this.areaView = (TextView) findViewById(R.id.tv_totalArea);
        this.incomeView = (TextView) findViewById(R.id.tv_income);
        this.costView = (TextView) findViewById(R.id.tv_cost);
        this.profitView = (TextView) findViewById(R.id.tv_margin);
        this.totalNumView.setText(this.outStoreList.getTotalNum() + "片");
        this.tieNumView.setText(this.outStoreList.getTieNum() + "匝");
        // The area is divided by one million as in formatArea. For example, an area of 3,200,000
        // shows as the formatted value of 3.2, followed by "m²".
        this.areaView.setText(NumberFormatUtil.getInstance().formatNumber(this.outStoreList.getArea() / 1000000, 2) + "m²");

        this.incomeView.setText(NumberFormatUtil.getInstance().formatNumber(this.outStoreList.getIncome(), 2) + "元");
        this.costView.setText(NumberFormatUtil.getInstance().formatNumber(this.outStoreList.getCost(), 2) + "元");
        // Profit is worked out here from the stored figures, not summed from the fees. For
        // example, income 1200 and cost 450 give 750.
        this.profitView.setText(NumberFormatUtil.getInstance().formatNumber(this.outStoreList.getIncome() - this.outStoreList.getCost(), 2) + "元");

        String remark = this.outStoreList.getRemark();
        ((TextView) findViewById(R.id.tv_remark)).setText(remark == null || remark.equals("null") ? "无" : remark);
        // Both list fields are inherited. They are assigned here because setupAdapters and
        // bindListeners need them.
        this.itemListView = ((MyListView) findViewById(R.id.detail_list_view));
        this.detailListView = ((MyListView) findViewById(R.id.detail_list));

        // A revoked order hides the cancel and filter buttons and collapses the bottom bar, the
        // same way a read-only order does.
        if ("撤销出库".equals(this.outStoreList.getOutStoreStatus())) {
            findViewById(R.id.btn_cancel_outstore).setVisibility(View.GONE);
            findViewById(R.id.btn_filter_off).setVisibility(View.GONE);
            findViewById(R.id.btn_filter_on).setVisibility(View.GONE);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) findViewById(R.id.pnl_bottom_bar).getLayoutParams();
            params.bottomMargin = 0;
            findViewById(R.id.pnl_bottom_bar).setLayoutParams(params);
            findViewById(R.id.pnl_bottom_actions).setVisibility(View.GONE);
            findViewById(R.id.btn_bottom_action).setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the three fee totals. balanceTotal calls the other two methods again, so income
     * and cost are each summed and saved twice per refresh.
     */
    public void refreshAmounts() {
        TextView reactiveTotalView = (TextView) findViewById(R.id.tv_reactive_total);
        reactiveTotalView.setText(updateCountViews() + "元");

        TextView nonReactiveTotalView = ((TextView) findViewById(R.id.tv_non_reactive_total));
        nonReactiveTotalView.setText(nonReactiveTotal() + "元");

        TextView blanceTotalView = ((TextView) findViewById(R.id.tv_balance_total));
        blanceTotalView.setText(balanceTotal() + "元");
    }

    @Override
    public String updateCountViews() {
        double sum = 0.0D;
        for (int i = 0; i < this.receivableItems.size(); i++) {
            if (this.receivableItems.get(i).isReacive()) {
                sum += this.receivableItems.get(i).getAmount();
            }
        }
        this.outStoreList.setIncome(sum);
        this.outStoreList.save();
        return NumberFormatUtil.getInstance().formatNumber(sum, 2);
    }

    @Override
    public String nonReactiveTotal() {
        // With no fees, it stores a cost of 0 and returns early.
        if (this.receivableItems.size() == 0) {
            this.outStoreList.setCost(0.0D);
            this.outStoreList.save();
            return "0.00";
        }
        // Mirrors updateCountViews, but adds only the fees whose isReacive() is false and stores
        // the sum as cost.
        double sum = 0.0D;
        for (int i = 0; i < this.receivableItems.size(); i++) {
            if (!this.receivableItems.get(i).isReacive()) {
                sum += this.receivableItems.get(i).getAmount();
            }
        }
        this.outStoreList.setCost(sum);
        this.outStoreList.save();
        return NumberFormatUtil.getInstance().formatNumber(sum, 2);
    }

    @Override
    public String balanceTotal() {
        // Parses the formatted strings back into numbers, so the balance uses the rounded values.
        // For example, "150.50" and "40.00" give 110.5.
        double reactive = Double.valueOf(updateCountViews().toString()).doubleValue();
        double nonReactive = Double.valueOf(nonReactiveTotal().toString()).doubleValue();
        return NumberFormatUtil.getInstance().formatNumber(reactive - nonReactive, 2);
    }

    private void bindListeners() {
        // Each listener is built with this activity. The fee row listener and the tie item
        // listener are attached to different list views.
        findViewById(R.id.detail_close).setOnClickListener(new PlateOutStoreDetailCloseClickListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new PlateOutStoreDetailSubmitClickListener(this));
        findViewById(R.id.btn_export_order).setOnClickListener(new PlateOutStoreDetailExportClickListener(this));
        this.itemListView.setOnItemClickListener(new PlateOutStoreDetailItemClickListener(this));
        this.detailListView.setOnItemClickListener(new PlateOutStoreDetailRowClickListener(this));
        findViewById(R.id.btn_cancel_outstore).setOnClickListener(new PlateOutStoreDetailActionClickListener(this));
        findViewById(R.id.btn_filter_off).setOnClickListener(new PlateOutStoreDetailFilterOffClickListener(this));
        findViewById(R.id.btn_filter_on).setOnClickListener(new PlateOutStoreDetailFilterOnClickListener(this));
    }

    protected void confirmCancel(final boolean editAfterCancel) {
        // The editAfterCancel flag is passed to the dialog's click listener, so the choice stays
        // with the button that opened the dialog.
        DialogUtils.getInstance().showMessage(this, "取消出库确认框", "确定要取消该单据？", new PlateOutStoreDetailFilterClickListener(this, editAfterCancel));
    }

    final void cancelOutStore(final boolean editAfterCancel) {
        showProgressView();
        // Sends the revoke request for this order, with editAfterCancel carried by the response
        // callback.
        ServerApi.getInstance().revokeSlOutbound(this.outStoreList.getOutStoreListId(), new PlateOutStoreDetailResponseCallback(this, editAfterCancel));
    }

    protected void onCancelResult(String result, boolean editAfterCancel) {
        JSONObject obj;
        try {
            obj = new JSONObject(result);
            if (obj.getBoolean("Result")) {
                // The revoked status is set only on the in-memory object. That object is then
                // passed to the edit screen and to the broadcast.
                this.outStoreList.setOutStoreStatus("撤销出库");
                if (editAfterCancel) {
                    // When requested, the edit screen opens with the updated order before this
                    // screen finishes.
                    Intent intent = new Intent(this, PlateOutStoreListEditActivity.class);
                    intent.putExtra("plate_os_list_data", this.outStoreList);
                    startActivity(intent);
                }
                // Tells listeners that the order changed, carrying the updated object and the code
                // 86 under "add_or_update". It then closes this screen whether or not the edit
                // screen was opened.
                sendBroadcast(new Intent("notification_plate_os_change").putExtra("plate_os_list_data", this.outStoreList).putExtra("add_or_update", 86));
                finish();
            } else {
                onErrorResult(obj.getString("MSG_CODE"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void openAddFee() {
        // Opens the shared fee screen with this order's id as the parent code, flagged as a new
        // fee that is not temporary.
        Intent intent = new Intent(this, AddInstoreFeeActivity.class);
        intent.putExtra("fee_parent_code", this.outStoreList.getOutStoreListId());
        intent.putExtra("is_not_temporary", true);
        intent.putExtra("is_new_fee", true);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a returned Intent together with Activity.RESULT_OK (-1) triggers a reload.
        // Cancelling the fee screen leaves the list as it was.
        if ((data != null) && (resultCode == -1)) {
            this.receivableItems.clear();
            // Reloads fees from the local table rather than the server, matching this order's id.
            ArrayList feeItems = ActiveRecordHelper.getInstance().queryList(StoneFeeList.class, "bussicennNum=?", new Object[]{this.outStoreList.getOutStoreListId()});
            this.receivableItems.addAll(feeItems);
            this.feeAdapter.notifyDataSetChanged();
            // The list is shown when fees exist but is not hidden here when none remain.
            if (this.receivableItems.size() > 0) {
                this.detailListView.setVisibility(View.VISIBLE);
            }
            refreshAmounts();
        }
    }

    protected void editFee(int position) {
        Intent intent = new Intent(this, AddInstoreFeeActivity.class);
        StoneFeeList stoneFeeItem = this.receivableItems.get(position);
        // The fee screen opens editable only when the order itself is editable.
        intent.putExtra("edit_enable", this.outStoreList.isEditable());
        intent.putExtra("fee_list_id", stoneFeeItem.getMainListId());
        intent.putExtra("is_not_temporary", true);
        startActivityForResult(intent, 0);
    }

    protected void openTieDetail(int index) {
        // The index must be valid in materielItems. The tie detail screen gets only the tie list
        // id.
        StonePlateOutStoreTieList selectedItem = this.materielItems.get(index);
        Intent intent = new Intent(this, PlateOutStoreFinishByTieActivity.class);
        intent.putExtra("plate_list_id", selectedItem.getTieListId());
        startActivity(intent);
    }

    /**
     * Plates are counted in pieces (片).
     */
    @Override
    protected boolean usesPieceCount() {
        return true;
    }

    @Override
    protected boolean shouldShowCounts() {
        return false;
    }

    @Override
    protected void onSave() {
    }

    @Override
    protected String getStatusValue() {
        // Reflects onCancelResult's in-memory status change as soon as it is made.
        return this.outStoreList.getOutStoreStatus();
    }

    private void setupTitleBar() {
        TextView titleView = (TextView) findViewById(R.id.detail_title);
        titleView.setText("出库单明细");
        findViewById(R.id.detail_title_right).setVisibility(View.GONE);
        ImageView closeView = (ImageView) findViewById(R.id.detail_close);
        // Swaps the close button's image to a fixed drawable resource.
        closeView.setImageResource(2130839511);
    }

    /**
     * Runs after the server confirms a fee deletion. position must still index the same row in
     * receivableItems.
     */
    protected void onFeeDeleteResult(int position, String response) {
        JSONObject obj;

        try {
            obj = new JSONObject(response);
            if (obj.getBoolean("Result")) {
                FeeItem feeItem = this.receivableItems.get(position);
                // A fee row is either a temporary item or a stored fee, and the flag chooses which
                // local record type gets deleted.
                if (feeItem.isTemPorary()) {
                    ((StoneTemporaryFeeItem) feeItem).delete();
                } else {
                    ((StoneFeeList) feeItem).delete();
                }
                toast("删除成功");
                this.receivableItems.remove(position);
                this.feeAdapter.notifyDataSetChanged();
                // Hides the fee list once it is empty, then refreshAmounts recomputes and saves
                // income and cost without the deleted fee.
                if (this.receivableItems.size() == 0) {
                    this.detailListView.setVisibility(View.GONE);
                }
                refreshAmounts();
            } else {
                onErrorResult(obj.getString("MSG_CODE"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
