/*
 * Shows one block outbound order and lets the user cancel it and manage its fees. The order header
 * comes from the launching intent and fills the summary views. The material and fee lists come
 * from a server call: fees are saved to the local database, while materials are only kept in
 * memory. Fee screens return through onActivityResult, which reloads fees from the database and
 * recomputes income, cost and margin, saving each onto the order record. onCreate's call order
 * matters, because later steps use the order, views and lists that earlier steps set.
 */
package com.ixrelio.www.outstoremgr.block;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.activeandroid.query.Delete;
import com.preference.stoneview.MyListView;
import com.ixrelio.contentobj.StoneBlockOutStoreDetailList;
import com.ixrelio.contentobj.StoneBlockOutStoreMainList;
import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.contentobj.StoneWarningValue;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.BaseBlockListAdapter;
import com.ixrelio.www.adapter.FeeItemAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.instoremgr.AddInstoreFeeActivity;
import com.ixrelio.www.outstoremgr.BasiceOutStoreActivity;
import com.ixrelio.www.plate.FeeItem;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.ExpandAnimationUtil;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.api.AppSettings;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type arguments fix the element types of the base class lists: materielItems holds material
 * rows and receivableItems holds fee rows.
 */
public class BlockOutStoreListDetailActivity extends BasiceOutStoreActivity<StoneBlockOutStoreDetailList, StoneFeeList> {
    /**
     * The order header this screen is about; most methods read it, and the cancel and totals paths
     * change its status, income and cost.
     */
    private StoneBlockOutStoreMainList outStoreMainList;
    private BaseBlockListAdapter<StoneBlockOutStoreDetailList> materialAdapter;
    private FeeItemAdapter<StoneFeeList> feeAdapter;
    /**
     * Set from the intent extra "is_worming", false when absent.
     */
    boolean isWarning;
    /**
     * Summary views, looked up in setupTitleBar and first filled in bindOutStoreInfo.
     */
    private TextView totalNumView, volumeView, weightView, incomeView, costView, marginView;

    /**
     * Each entry becomes one line of the stock warning dialog.
     */
    ArrayList<StoneWarningValue> warningValues = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_out_store_list_detail);
        // Both lists must exist before the adapters are built over them and before any response
        // handler adds to them.
        receivableItems = new ArrayList<>();
        materielItems = new ArrayList<>();
        // Must run first: every later step dereferences outStoreMainList.
        readIntent();
        showEditGuide();
        initViews();
        // Besides the title, this binds the total views that bindOutStoreInfo writes, so it has to
        // come before that call.
        setupTitleBar();
        // Besides collapsing the action bar, this starts the detail request.
        applyEditableState();

        bindOutStoreInfo();
        setupAdapters();
        bindListeners();
    }

    private void showEditGuide() {
        // Passes two guide images to AppSettings under the guide key "outstore_edit_guide".
        AppSettings.getInstance().showGuide(this, "app_setting_share_path", "outstore_edit_guide", true, new int[]{R.drawable.guide_block_preview, R.drawable.guide_block_preview_1});
    }

    private void readIntent() {
        Intent intent = getIntent();
        // The caller must put the order under "block_os_list_data"; if it is absent this is null
        // and the later steps fail.
        outStoreMainList = intent.getParcelableExtra("block_os_list_data");
        isWarning = intent.getBooleanExtra("is_worming", false);
    }


    private void setupAdapters() {
        // Built with editing off, so materials are display-only here.
        materialAdapter = new BlockOutStoreListDetailAdapter(this, materielItems, this);
        materialAdapter.setEditable(false);
        itemListView.setAdapter(materialAdapter);
        // The adapter shares receivableItems, so changing that list and calling
        // notifyDataSetChanged is how the fee list refreshes.
        feeAdapter = new BlockOutStoreListDetailFeeAdapter(this, receivableItems, this);
        detailListView.setAdapter(feeAdapter);
    }

    private void applyEditableState() {
        // For a read-only order the bottom margin is zeroed and the bar hidden, so the content
        // reaches the screen bottom; bindOutStoreInfo does the same for revoked orders.
        if (!outStoreMainList.isEditable()) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) findViewById(R.id.op_area).getLayoutParams();
            lp.bottomMargin = 0;
            findViewById(R.id.op_area).setLayoutParams(lp);
            findViewById(R.id.bottom_op_bar).setVisibility(View.GONE);
            findViewById(R.id.bottom_op_divider).setVisibility(View.GONE);
        }
        // Runs whether or not the order is editable.
        loadDetail();
    }

    private void loadDetail() {
        // The progress view stays up until the callback deals with it.
        showProgressView();
        ServerApi.getInstance().getBlOutbound(outStoreMainList.getOutStoreListId(), new BlockOutStoreListDetailResultCallback(this));
    }

    protected void loadStoneItems() {
        // Sends the fixed item string as given, with the result going to the warning callback.
        ServerApi.getInstance().getInventoryWarning("SYSBCTITEM0079,荒料", new BlockOutStoreListDetailWarningCallback(this));
    }

    protected void showWarningDialog() {
        // Builds one line per warning (name, remaining stock, volume in m³), joined by newlines
        // with none after the last; two entries give "A … m³\nB … m³".
        StringBuffer warningMesage = new StringBuffer();
        for (int i = 0; i < warningValues.size(); i++) {
            warningMesage.append(warningValues.get(i).getMaterialName() + " 剩余库存量 " + formatVolume(warningValues.get(i).getValue()) + "m³");
            if (i != warningValues.size() - 1) {
                warningMesage.append("\n");
            }
        }

        DialogUtils.getInstance().showLevelWarning(this, warningMesage, false);
    }

    // volume is kept in cubic millimetres, shown in cubic metres
    private String formatVolume(double volume) {
        // Example: 2,500,000,000 becomes 2.5 before formatting to three places.
        return NumberFormatUtil.getInstance().formatNumber(volume / 1000000000d, 3);
    }

    protected void handleDetailResponse(String response) {
        try {
            // These deletes clear every local row of the three tables, not only this order's rows,
            // so afterwards the fee table holds only what this load saves and what the fee screen
            // adds later.
            new Delete().from(StoneFeeList.class).execute();
            new Delete().from(StoneTemporaryFeeItem.class).execute();
            new Delete().from(StoneBlockOutStoreDetailList.class).execute();

            JSONObject jsonObject = new JSONObject(response);
            // getJSONArray throws if "MATERIEL" is missing, which jumps to the catch and skips the
            // fee part entirely.
            JSONArray jsonArray=jsonObject.getJSONArray("MATERIEL");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // Material rows are appended to the in-memory list only and are not saved.
                StoneBlockOutStoreDetailList list = new StoneBlockOutStoreDetailList(object);
                materielItems.add(list);
            }

            itemListView.setVisibility(View.VISIBLE);
            materialAdapter.notifyDataSetChanged();

            JSONArray feeJsonArray = jsonObject.getJSONArray("FEE");

            // Every field uses a strict getter, so one missing key throws and ends the loop; fees
            // handled before it stay saved and listed.
            for (int i = 0; i < feeJsonArray.length(); i++) {
                JSONObject feeObject = feeJsonArray.getJSONObject(i);
                // The fee is tied to this order's id, not to a value from the response.
                String mainListId = outStoreMainList.getOutStoreListId();
                String cpsFreightId = feeObject.getString("CPS_FREIGHT_ID");
                String custCode = feeObject.getString("CUST_CODE");
                String custName = feeObject.getString("CUST_NAME");
                String frtCode = feeObject.getString("FRT_CODE");
                String frtName = feeObject.getString("FRT_NAME");
                String remark = feeObject.getString("REMARK");
                String bussinessType = feeObject.getString("BUSSINESS_TYPE");
                String bussinessNo = feeObject.getString("BUSSINESS_NO");
                boolean rpId = feeObject.getBoolean("RP_ID");
                double priceUnit = feeObject.getDouble("PRICE_UNIT");
                String measureMethod = feeObject.getString("MEASURE_METHOD");
                int settleQty = feeObject.getInt("SETTLE_QTY");
                double amount = feeObject.getDouble("AMOUNT");
                String blockNo = feeObject.getString("BLOCK_NO");
                String officeCode = feeObject.getString("OFFICE_CODE");
                String createUser = feeObject.getString("CREATE_USER");
                String createTime = feeObject.getString("CREATE_TIME");
                String updateUser = feeObject.getString("UPDATE_USER");
                String updateTime = feeObject.getString("UPDATE_TIME");
                String rec = feeObject.getString("REC");
                StoneFeeList stoneFeeList = new StoneFeeList(mainListId, cpsFreightId, custCode, custName, frtCode, frtName, remark, bussinessType, bussinessNo, rpId, priceUnit, measureMethod, settleQty, amount, blockNo, officeCode, createUser, createTime, updateUser, updateTime, rec);
                // Saving lets the fee screen and the reload in onActivityResult read the fee back
                // from the database.
                stoneFeeList.save();
                receivableItems.add(stoneFeeList);
            }

            // The fee list is only shown when it has rows, while the material list above is always
            // shown.
            if (receivableItems.size() != 0) {
                detailListView.setVisibility(View.VISIBLE);
            }
            feeAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void bindOutStoreInfo() {

        ((TextView) findViewById(R.id.tv_os_id)).setText(outStoreMainList.getOutStoreListId());
        TextView tvOsType = (TextView) findViewById(R.id.tv_os_type);
        ((TextView) findViewById(R.id.tv_os_client)).setText(outStoreMainList.getOutStoreName());
        String outstoreType = outStoreMainList.getOutStoreType();
        // The server may send the literal string "null", which is shown as a placeholder.
        tvOsType.setText("null".equals(outstoreType) ? "无" : outstoreType);
        // Only the sale type shows the customer contact card; any other type hides it below.
        boolean isSale = outstoreType.equals("销售出库");

        ((TextView) findViewById(R.id.tv_os_client)).setText(outStoreMainList.getOutStoreName());

        if (isSale) {
            // With no customer, a placeholder replaces the name.
            boolean hasCumsomer = outStoreMainList.hasCustomer();
            ((TextView) findViewById(R.id.tv_client_name)).setText(hasCumsomer ? outStoreMainList.getCustomerName() : "未填写");

            final TextView vContact = ((TextView) findViewById(R.id.bk_contact));
            vContact.setText(outStoreMainList.getCustomerContact());
            // Contact fields are filled but disabled, so they are read-only on this screen.
            vContact.setEnabled(false);

            final TextView vMoblie = ((TextView) findViewById(R.id.bk_moblie));
            vMoblie.setText(outStoreMainList.getCustomerMobile());
            vMoblie.setEnabled(false);

            final TextView vFax = ((TextView) findViewById(R.id.bk_fax));
            vFax.setText(outStoreMainList.getCustomerFax());
            vFax.setEnabled(false);

            final TextView vTel = ((TextView) findViewById(R.id.bk_tel));
            vTel.setText(outStoreMainList.getCustomerTel());
            vTel.setEnabled(false);

            final TextView vEmail = ((TextView) findViewById(R.id.bk_email));
            vEmail.setText(outStoreMainList.getCustomerEmail());
            vEmail.setEnabled(false);
            // Tapping the card header expands or collapses the contact details.
            ExpandAnimationUtil.setupExpandOnClick(findViewById(R.id.cv_contac), findViewById(R.id.contact_content));
        } else {
            findViewById(R.id.cv_contac).setVisibility(View.GONE);
        }
        totalNumView.setText(outStoreMainList.getTotalNum() + "颗");
        // Volume is converted from mm³ to m³ as in formatVolume, three places; weight also gets
        // three places and money two.
        String volume = NumberFormatUtil.getInstance().formatNumber(outStoreMainList.getVolume() / 1000000000d, 3);
        volumeView.setText(volume + "m³");
        String weight = NumberFormatUtil.getInstance().formatNumber(outStoreMainList.getWeight(), 3);
        weightView.setText(weight + "吨");
        String tempFee = NumberFormatUtil.getInstance().formatNumber(outStoreMainList.getIncome(), 2);
        incomeView.setText(tempFee + "元");
        String payFeeStr = NumberFormatUtil.getInstance().formatNumber(outStoreMainList.getCost(), 2);
        costView.setText(payFeeStr + "元");
        String profit = NumberFormatUtil.getInstance().formatNumber(outStoreMainList.getMargin(), 2);
        marginView.setText(profit + "元");
        String note=outStoreMainList.getRemark();
        ((TextView) findViewById(R.id.tv_note)).setText(note==null||note.equals("null")?"无":note);
        // The list views are assigned here, so setupAdapters and bindListeners must run after this
        // method.
        itemListView = (MyListView) findViewById(R.id.mt_os_items);
        detailListView = (MyListView) findViewById(R.id.fees);
        // A revoked order loses its edit and check buttons and its bottom bar, so nothing further
        // can be done with it.
        if ("撤销出库".equals(outStoreMainList.getOutStoreStatus())) {
            findViewById(R.id.btn_edit).setVisibility(View.GONE);
            findViewById(R.id.btn_check_off).setVisibility(View.GONE);
            findViewById(R.id.btn_check_on).setVisibility(View.GONE);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) findViewById(R.id.op_area).getLayoutParams();
            lp.bottomMargin = 0;
            findViewById(R.id.op_area).setLayoutParams(lp);
            findViewById(R.id.bottom_op_bar).setVisibility(View.GONE);
            findViewById(R.id.bottom_op_divider).setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        // Each listener gets this activity so that it can call back into the methods below.
        findViewById(R.id.iv_back).setOnClickListener(new BlockOutStoreListDetailBackListener(this));

        findViewById(R.id.tv_right_top).setOnClickListener(new BlockOutStoreListDetailFirstActionListener(this));

        findViewById(R.id.tv_right_top_second).setOnClickListener(new BlockOutStoreListDetailSecondActionListener(this));

        itemListView.setOnItemClickListener(new BlockOutStoreListDetailItemClickListener(this));

        detailListView.setOnItemClickListener(new BlockOutStoreListDetailItemSelectListener(this));

        findViewById(R.id.btn_edit).setOnClickListener(new BlockOutStoreListDetailSubmitListener(this));

        findViewById(R.id.btn_check_off).setOnClickListener(new BlockOutStoreListDetailCheckOffListener(this));

        findViewById(R.id.btn_check_on).setOnClickListener(new BlockOutStoreListDetailCheckOnListener(this));
    }

    protected void confirmCancel(final boolean isEdit) {
        // The dialog listener carries isEdit, so the choice to edit afterwards survives the
        // confirmation.
        DialogUtils.getInstance().showMessage(this, "取消出库确认框", "确定要取消该单据？", new BlockOutStoreListDetailLoadClickListener(this, isEdit));
    }

    final void requestCancel(final boolean isEdit) {
        showProgressView();
        // isEdit travels with the callback to handleCancelResult.
        ServerApi.getInstance().revokeBlOutbound(outStoreMainList.getOutStoreListId(), new BlockOutStoreListDetailRequestCallback(this, isEdit));
    }

    protected void handleCancelResult(String response, boolean isEdit) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // On success the local copy is marked revoked before it is passed on, so the edit
            // screen and the broadcast both see the new status.
            if (jsonObject.getBoolean("Result")) {
                outStoreMainList.setOutStoreStatus("撤销出库");
                if (isEdit) {
                    // With isEdit, the revoked order is opened in the edit screen.
                    Intent intent = new Intent(this, BlockOutStoreListEditActivity.class);
                    intent.putExtra("block_os_list_data", outStoreMainList);
                    startActivity(intent);
                }
                // Listeners get the updated order under "block_os_list_data" and the value 86
                // under "add_or_update".
                sendBroadcast(new Intent("notification_block_os_change").putExtra("block_os_list_data", outStoreMainList).putExtra("add_or_update", 86));
                finish();
            } else {
                // On failure the screen stays open and the server's message code is handed to
                // onErrorResult.
                onErrorResult(jsonObject.getString("MSG_CODE"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override protected boolean usesPieceCount() {
        return false;
    }

    @Override protected void onSave() {

    }

    @Override
    protected boolean shouldShowCounts() {
        return false;
    }

    protected void openAddFee() {
        // A new fee is tied to this order through its id; request code 0 is shared with editing,
        // and onActivityResult treats both the same.
        Intent intent = new Intent(this, AddInstoreFeeActivity.class);
        intent.putExtra("fee_parent_code", outStoreMainList.getOutStoreListId());
        intent.putExtra("is_not_temporary", true);
        intent.putExtra("is_new_fee", true);
        startActivityForResult(intent, 0);
    }

    protected void openEditFee(int position) {
        Intent intent = new Intent(this, AddInstoreFeeActivity.class);
        // position indexes receivableItems; the fee's main list id and the order's editability go
        // to the fee screen.
        StoneFeeList feeItem = receivableItems.get(position);
        intent.putExtra("edit_enable", outStoreMainList.isEditable());
        intent.putExtra("fee_list_id", feeItem.getMainListId());
        intent.putExtra("is_not_temporary", true);
        startActivityForResult(intent, 0);
    }

    protected void openBlockFinish(int position) {
        Intent intent = new Intent(this, BlockOutStoreFinishActivity.class);
        // position indexes materielItems.
        intent.putExtra("block_list_id", materielItems.get(position).getSubListId());
        startActivity(intent);
    }

    @Override protected String getStatusValue() {
        return outStoreMainList.getOutStoreStatus();
    }

    private void setupTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("荒料出库单明细");
        findViewById(R.id.tv_title_action).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.iv_back)).setImageResource(R.drawable.left_smalllogo);
        totalNumView = (TextView) findViewById(R.id.countValueView);
        volumeView = (TextView) findViewById(R.id.tv_totalVolum);
        weightView = (TextView) findViewById(R.id.tv_totalWeight);
        incomeView = (TextView) findViewById(R.id.tv_reactive_total);
        costView = (TextView) findViewById(R.id.tv_non_reactive_total);
        marginView = (TextView) findViewById(R.id.tv_balance_total);
    }


    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled screen or a result without data leaves the list and totals unchanged.
        if (data != null && resultCode == Activity.RESULT_OK) {
            receivableItems.clear();
            // Fees are reloaded from the database by this order's id instead of patched in place,
            // so adds and edits from the fee screen both show.
            ArrayList sourceList = ActiveRecordHelper.getInstance().queryList(StoneFeeList.class, "bussicennNum=?", new Object[]{outStoreMainList.getOutStoreListId()});
            receivableItems.addAll(sourceList);
            feeAdapter.notifyDataSetChanged();

            // The list is only ever made visible here; emptying it is handled in the delete path.
            if (receivableItems.size() > 0) detailListView.setVisibility(View.VISIBLE);

            refreshTotals();
        }
    }

    private void refreshTotals() {
        // Each call also saves the order; balanceTotal recomputes both sums, so income and cost
        // are summed and saved twice per refresh. Example: receivable fees 100 and 30 and one cost
        // of 20 give 130, 20 and 110.
        incomeView.setText(updateCountViews() + "元");
        costView.setText(nonReactiveTotal() + "元");
        marginView.setText(balanceTotal() + "元");
    }

    @Override public String balanceTotal() {
        // Parses the formatted strings back into numbers, so formatNumber's output must be
        // parseable by Double.valueOf; "130.0" minus "20.0" gives 110.0, shown to one place.
        double value=Double.valueOf(updateCountViews().toString()) - Double.valueOf(nonReactiveTotal().toString());
        return NumberFormatUtil.getInstance().formatNumber(value, 1);
    }

    /**
     * Sums the amounts of fees that are not receivable, which gives the cost. When there are no
     * fees the stored cost is set to 0 and saved before returning.
     */
    @Override public String nonReactiveTotal() {
        if (receivableItems.size() == 0) { outStoreMainList.setCost(0); outStoreMainList.save(); return "0"; }
        double value = 0;
        for (int i = 0; i < receivableItems.size(); i++) {
            StoneFeeList f = receivableItems.get(i);
            // Fees whose isReacive is false count as cost; the rest are income in
            // updateCountViews.
            if (!receivableItems.get(i).isReacive()) value+=f.getAmount();
        }

        outStoreMainList.setCost(value);
        outStoreMainList.save();
        return NumberFormatUtil.getInstance().formatNumber(value, 1);
    }

    @Override public String updateCountViews() {
        // With no fees the loop adds nothing, so income is saved as 0.
        double tempFee=0;
            for (int i = 0; i < receivableItems.size(); i++) {
                StoneFeeList feeItem = receivableItems.get(i);
                if (receivableItems.get(i).isReacive()) tempFee+=feeItem.getAmount();
            }

        // The income is stored on the order and saved every time the totals are read.
        outStoreMainList.setIncome(tempFee);
        outStoreMainList.save();
        return NumberFormatUtil.getInstance().formatNumber(tempFee, 1);
    }

    protected void handleFeeDeleteResult(final int position, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("Result")) {
            // position indexes receivableItems and must still match the row the user picked when
            // the server replied.
            FeeItem feeItem = receivableItems.get(position);
            // The local row is deleted through its concrete type, temporary or saved fee.
            if (feeItem.isTemPorary()) {
                ((StoneTemporaryFeeItem)feeItem).delete();
            } else {
                ((StoneFeeList)feeItem).delete();
            }
            toast("删除成功");
            // Removed from the list only after the local delete, then the totals are recomputed
            // without it.
            receivableItems.remove(position);
            feeAdapter.notifyDataSetChanged();
                // An empty fee list is hidden, reversing the visibility set on load or in
                // onActivityResult.
                if (receivableItems.size() == 0) detailListView.setVisibility(View.GONE);
                refreshTotals();
            } else {
                onErrorResult(jsonObject.getString("MSG_CODE"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
