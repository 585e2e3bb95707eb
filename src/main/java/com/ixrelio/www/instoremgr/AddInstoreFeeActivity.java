/*
 * Edits one fee line for an in-store record, either uploading it to the server or keeping it as a
 * local temporary item. onCreate reads the intent extras that pick the mode and load any existing
 * StoneFeeList or StoneTemporaryFeeItem, then binds the views and prefills the form from whichever
 * record was found. recalculateTotal keeps the total equal to quantity times unit price, and
 * chooser activities started for a result fill in the fee and the contact. saveFee checks the form
 * and then either calls ServerApi to create or update, with onCreateResponse and onUpdateResponse
 * saving the record locally, posting a FeeListWrapper on EventBus and finishing, or writes the
 * temporary item locally and finishes.
 */
package com.ixrelio.www.instoremgr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneBlockTemporaryInStoreItem;
import com.ixrelio.contentobj.StoneFee;
import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.contentobj.StonePlateTieTemporaryInStoreItem;
import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.basicdata.fee.AddFeeActivity;
import com.ixrelio.www.basicdata.fee.FeeActivity;
import com.ixrelio.www.event.FeeListWrapper;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.NumberFormatUtil;

import com.ixrelio.www.api.AppSettings;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the user add or edit fee details.
 */
public class AddInstoreFeeActivity extends BasicActivity {
    private TextView contactNameView;
    /**
     * Passed into a newly built StoneTemporaryFeeItem; it is only used when no existing temporary
     * item was loaded.
     */
    private String temporaryId;
    private Spinner measureSpinner;
    /**
     * Set from the intent only for new uploaded fees; it is sent to createCps and also stored on
     * the StoneFeeList built from the create response.
     */
    private String feeParentCode;
    /**
     * Settlement party for the fee. saveFee refuses to go on while this is null; it is filled by
     * the chooser result or by looking up the stored cust code.
     */
    private StoneNewContact contact;
    /**
     * Selected fee item, required by saveFee, which takes the fee code and name from it.
     */
    private StoneFee fee;
    /**
     * Read only in upload mode: true calls createCps, false calls updateCps on the loaded feeList.
     */
    private boolean isNewFee;
    private TextView feeNameView;
    /**
     * Existing local item; when set, saveTemporaryItem updates it in place instead of building a
     * new one.
     */
    private StoneTemporaryFeeItem temporaryItem;
    /**
     * The initial true is always replaced in readIntentExtras by an extra that defaults to false.
     * True uploads the fee; false saves it as a temporary item.
     */
    private boolean isNotTemporary = true;
    /**
     * When false, applyEditState hides the action buttons and disables the inputs, turning the
     * screen into a read-only detail view.
     */
    private boolean editEnabled = true;

    EditText settleQtyEdit, unitPriceEdit, totalAmountEdit;
    /**
     * Spinner entries. The selected string is sent as the measure method, and prefill finds a
     * stored method's position in this array.
     */
    private String[] measureMethods = new String[]{"数量", "体积", "重量", "单据"};
    private EditText remarkEdit;
    /**
     * When set, a new total is written into the remark, unless feeCurrencyFlag is true, and saving
     * an existing temporary item also copies the price onto its linked plate or block item.
     */
    private boolean isSystemFee;
    /**
     * Uploaded fee record being edited; it stays null for new fees and in temporary mode.
     */
    private StoneFeeList feeList;
    /**
     * When true, recalculateTotal leaves the remark untouched even for system fees.
     */
    boolean feeCurrencyFlag;
    /**
     * Chooses the plate table over the block table when a system fee's price is copied; the intent
     * extra defaults to true.
     */
    private boolean fromPlate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fee_instore);
        initTitleBar();
        // Runs after setContentView because it already checks radio_0, and before fillFormData,
        // which needs feeList or temporaryItem loaded.
        readIntentExtras();
        bindViews();
        // Prefill happens before the text watchers are attached, so the loaded values are shown as
        // stored and do not start a recalculation or a remark rewrite.
        fillFormData();
        bindClickListeners();

    }

    private void bindClickListeners() {
        findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.resetTheSelect).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.btn_add).setOnClickListener(new AddContactClickListener(this));
        // The contact chooser is bound to a view looked up by numeric id; applyEditState hides the
        // same view.
        findViewById(2131624605).setOnClickListener(new ChooseContactClickListener(this));
        findViewById(R.id.btn_submit).setOnClickListener(new SubmitClickListener(this));
        findViewById(R.id.delete).setOnClickListener(new ResetClickListener(this));
        settleQtyEdit.addTextChangedListener(new QuantityTextWatcher(this));
        unitPriceEdit.addTextChangedListener(new PriceTextWatcher(this));
        totalAmountEdit.addTextChangedListener(new TotalTextWatcher(this));
        remarkEdit.setOnKeyListener(new DirtyKeyListener(this));
    }

    /**
     * Recalculate the total.
     */
    protected void recalculateTotal() {
        final String quantityStr = settleQtyEdit.getText().toString();
        final String priceStr = unitPriceEdit.getText().toString();
        // An empty field or a lone "." cannot be parsed, so the total is left as it is.
        if (quantityStr.length() == 0 || quantityStr.equals(".")) {
            return;
        }
        if (quantityStr.startsWith(".")) {
            // Prepends a zero (".5" becomes "0.5") and stops; setText fires this field's
            // TextWatcher again with the corrected text.
            settleQtyEdit.setText("0" + settleQtyEdit.getText().toString());
            return;
        }
        // The same guards apply to the price, so a total is only computed once both fields hold
        // numbers.
        if (priceStr.length() == 0 || priceStr.equals("."))
        {
            return;
        }
        if (priceStr.startsWith(".")) {
            unitPriceEdit.setText("0" + unitPriceEdit.getText().toString());
            return;
        }
        final double quantity = Double.valueOf(quantityStr);
        final double price = Double.valueOf(priceStr);
        // The total is price times quantity, formatted to two decimals, for example quantity 3 and
        // price 12.5 give 37.5.
        final String total = NumberFormatUtil.getInstance().formatNumber(price
                * quantity, 2);
        totalAmountEdit.setText(total);
        // Replace the amount written in the remark with the new total
        if (isSystemFee && !feeCurrencyFlag) {
            String feeName = extractFeeName();
            if (feeName != null) {
                final String text = remarkEdit.getText().toString().trim().replace(feeName, total);
                remarkEdit.setText(text);
            }
        }

    }

    /**
     * Extract the text between "费" and "元" in the remark.
     *
     * @return the extracted text, or null if not found
     */
    private String extractFeeName() {
        // The remark is trimmed before searching, and the same trimmed text is the one rewritten
        // in recalculateTotal.
        final String text = remarkEdit.getText().toString().trim();
        final int startPos = text.indexOf("费");
        final int endPos = text.indexOf("元");
        String amount = null;
        // Only the first "费" and the first "元" are used; if either is missing, null tells the
        // caller to leave the remark alone.
        if (startPos != -1 && endPos != -1) {
            amount = text.substring(startPos + 1, endPos);
        }
        return amount;
    }

    /**
     * Start a FeeActivity instance to make the user can choose a fee.
     */
    protected void startFeeSelection() {
        final Intent intent = new Intent(this, FeeActivity.class);
        intent.putExtra("is_from_choose_fee", true);
        // Request code 5 is matched in onActivityResult, which looks up the returned "fee_code" in
        // the local StoneFee table.
        startActivityForResult(intent, 5);
    }

    /**
     * Start a AddFeeActivity instance to make the user can create a fee.
     */
    protected void startAddFee() {
        final Intent intent = new Intent(this, AddFeeActivity.class);
        intent.putExtra("add", true);
        // Request code 3 is matched in onActivityResult, which reads the new fee as the parcelable
        // "addFee".
        startActivityForResult(intent, 3);
    }

    /**
     * Save this fee.
     */
    protected void saveFee() {
        // Checks run in order: fee, contact, quantity, price, total. The first one that fails
        // shows a toast and nothing is saved.
        if (fee == null) {
            toast("请选择费用项");
            return;
        }
        if (contact == null) {
            toast("请选择结算对象");
            return;
        }

        // 结算数量
        final String quantityStr = settleQtyEdit.getText().toString().trim();
        if (TextUtils.isEmpty(quantityStr) || quantityStr.equals(".")) {
            toast("请输入结算数量");
            return;
        }
        // 单价
        final String priceStr = unitPriceEdit.getText().toString().trim();
        if (TextUtils.isEmpty(priceStr) || priceStr.equals(".")) {
            toast("请输入单价");
            return;
        }
        // 总金额
        String totalStr = totalAmountEdit.getText().toString().trim();
        if (TextUtils.isEmpty(totalStr)) {
            toast("请输入总金额");
            return;
        }
        // A total typed as ".5" is stored as "0.5", matching how the other fields are handled.
        if (totalStr.startsWith(".")) {
            totalStr = "0" + totalStr;
        }
        final String code = ActiveRecordHelper.getInstance()
                .nextTemporaryFeeCode();
        String custCode = null;
        if (contact == null) {
            custCode = "";
        } else {
            custCode = contact.getContactParentCode();
        }
        // The name is taken from the displayed label, which prefill or the contact chooser has
        // set.
        final String custName = contactNameView.getText().toString();
        final String feeCode = fee.getFeeCode();
        final String feeName = fee.getFeeName();
        final String remark = remarkEdit.getText().toString().trim();
        final String measure_method = (String) measureSpinner
                .getSelectedItem();
        // Receive or pay is carried only by whether radio_0 is checked.
        final boolean inStore = isInStoreChecked();
        final double price = Double.valueOf(priceStr);
        final double settleQuantity = Double.valueOf(quantityStr);
        final double total = Double.valueOf(totalStr);
        // Upload mode shows a progress view and waits for the server; temporary mode saves at once
        // using the code generated above.
        if (isNotTemporary) {
            showProgressView();
            submitFee(custCode, custName, feeCode, feeName, remark, price,
                    inStore, measure_method, settleQuantity, total);
        } else {
            saveTemporaryItem(code, custCode, custName, feeCode, feeName,
                    remark, price, inStore, measure_method, settleQuantity,
                    total);
        }

    }

    /**
     * Save this fee as a temporary item.
     *
     * @param code          temporary item code.
     * @param custCode      contact code.
     * @param custName      contact name.
     * @param feeCode       fee code.
     * @param feeName       fee name.
     * @param remark        remark.
     * @param price         unitPrice.
     * @param inStore       whether the first radio option is checked.
     * @param measureMethod measure method.
     * @param settleNum     settle quantity.
     * @param settleAmount  total amount.
     */
    private void saveTemporaryItem(final String code, final String custCode,
                                   final String custName, final String feeCode, final String feeName,
                                   final String remark, final double price, final boolean inStore,
                                   final String measureMethod, final double settleNum,
                                   final double settleAmount) {
        StoneTemporaryFeeItem temporary;
        // A new temporary item gets temporaryId and the freshly generated code; all other fields
        // are set only through this constructor.
        if (temporaryItem == null) {
            temporary = new StoneTemporaryFeeItem(temporaryId, code, custCode,
                    custName, feeCode, feeName, remark, inStore, price,
                    measureMethod, settleNum, settleAmount, false);
        } else {
            temporary = temporaryItem;
            // For an existing system fee, the price is also written to the plate or block item
            // whose temporaryCode equals this fee's materiel list id, so both stay in step.
            if (isSystemFee) {
                if (fromPlate) {
                    StonePlateTieTemporaryInStoreItem plate = ActiveRecordHelper
                            .getInstance().queryFirst(
                                    StonePlateTieTemporaryInStoreItem.class,
                                    "temporaryCode=?",
                                    new Object[]{temporaryItem
                                            .getMaterielListId()});
                    plate.setPrice(price);
                    plate.save();
                } else {
                    StoneBlockTemporaryInStoreItem block = ActiveRecordHelper
                            .getInstance().queryFirst(
                                    StoneBlockTemporaryInStoreItem.class,
                                    "temporaryCode=?",
                                    new Object[]{temporaryItem
                                            .getMaterielListId()});
                    block.setPrice(price);
                    block.save();
                }
            }
            // An existing item keeps its code and temporary id; only the editable fields are
            // replaced.
            temporary.setCustCode(custCode);
            temporary.setCustName(custName);
            temporary.setFeeCode(feeCode);
            temporary.setFeeName(feeName);
            temporary.setRemark(remark);
            temporary.setReacive(inStore);
            temporary.setPriceUnit(price);
            temporary.setMeasureMethod(measureMethod);
            temporary.setSettleNum(settleNum);
            temporary.setAmount(settleAmount);
        }
        temporary.save();
        // RESULT_OK with an empty intent tells the caller to reload; no data is passed back.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /**
     * Upload the fee.
     *
     * @param custCode      contact code.
     * @param custName      contact name.
     * @param feeCode       fee code.
     * @param feeName       fee name.
     * @param remark        remark.
     * @param price         unitPrice.
     * @param inStore       whether the first radio option is checked.
     * @param measureMethod measure method.
     * @param settleNum     settle quantity.
     * @param settleAmount  total amount.
     */
    private void submitFee(final String custCode, final String custName,
                           final String feeCode, final String feeName, final String remark,
                           final double price, final boolean inStore, String measureMethod,
                           final double settleNum, final double settleAmount) {
        // A new fee is created under feeParentCode; an update instead sends the loaded record's
        // main list id, business number and version.
        if (isNewFee) {
            ServerApi.getInstance().createCps(feeParentCode, custCode,
                    custName, feeCode, feeName, remark, price, inStore,
                    measureMethod, settleNum, settleAmount,
                    new AddFeeCallback(this, this));
        } else {
            ServerApi.getInstance().updateCps(feeList.getMainListId(),
                    feeList.getBussicennNum(), custCode, custName, feeCode,
                    feeName, remark, price, inStore, measureMethod, settleNum,
                    settleAmount, feeList.getVersion(),
                    new UpdateFeeCallback(this, this));
        }
    }

    /**
     * After create a fee.
     *
     * @param response response content.
     */
    protected void onCreateResponse(final String response) {
        try {
            final JSONObject resultObj = new JSONObject(response);
            // The body is expected to carry a boolean "Result" and, on success, the saved row
            // under "Data".
            if (resultObj.getBoolean("Result")) {
                // getString and getDouble throw JSONException when a key is missing; the catch
                // below only prints it, so the screen stays open.
                JSONObject obj = resultObj.getJSONObject("Data");
                String parentCode = obj.getString("CPS_FREIGHT_ID");
                String custCode = obj.getString("CUST_CODE");
                String custName = obj.getString("CUST_NAME");
                String code = obj.getString("FRT_CODE");
                String name = obj.getString("FRT_NAME");
                String remark = obj.getString("REMARK");
                String type = obj.getString("BUSSINESS_TYPE");
                String no = obj.getString("BUSSINESS_NO");
                boolean reactive = obj.getBoolean("RP_ID");
                double price = obj.getDouble("PRICE_UNIT");
                String measureMethod = obj.getString("MEASURE_METHOD");
                double settleQty = obj.getDouble("SETTLE_QTY");
                double amount = obj.getDouble("AMOUNT");
                String blockNo = obj.getString("BLOCK_NO");
                String officeCode = obj.getString("OFFICE_CODE");
                String createName = obj.getString("CREATE_USER");
                String creatTime = obj.getString("CREATE_TIME");
                String updateUser = obj.getString("UPDATE_USER");
                String updateTime = obj.getString("UPDATE_TIME");
                String version = obj.getString("REC");
                // The local record combines the parent code from the intent with the row id and
                // other values returned by the server.
                final StoneFeeList feeObj = new StoneFeeList(feeParentCode, parentCode, custCode, custName, code, name,
                        remark, type, no, reactive, price, measureMethod, settleQty, amount, blockNo, officeCode,
                        createName, creatTime, updateUser, updateTime, version);
                feeObj.save();
                toast("创建成功");
                // Subscribers get the new record with loading set to true before this screen
                // closes.
                FeeListWrapper wrapper = new FeeListWrapper();
                wrapper.loading = true;
                wrapper.feeList = feeObj;
                EventBus.getDefault().post(wrapper);
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            } else {
                // On a false Result the server's MSG_CODE is passed to onErrorResult and the
                // screen stays open.
                final String errCode = resultObj.getString("MSG_CODE");
                onErrorResult(errCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * After update the feeList.
     *
     * @param response response content.
     */
    protected void onUpdateResponse(final String response) {
        try {
            final JSONObject resultObj = new JSONObject(response);
            if (resultObj.getBoolean("Result")) {
                JSONObject obj = resultObj.getJSONObject("Data");
                String custCode = obj.getString("CUST_CODE");
                String custName = obj.getString("CUST_NAME");
                String code = obj.getString("FRT_CODE");
                String name = obj.getString("FRT_NAME");
                String remark = obj.getString("REMARK");
                boolean reactive = obj.getBoolean("RP_ID");
                double price = obj.getDouble("PRICE_UNIT");
                String measureMethod = obj.getString("MEASURE_METHOD");
                double settleQty = obj.getDouble("SETTLE_QTY");
                double amount = obj.getDouble("AMOUNT");
                String updateUser = obj.getString("UPDATE_USER");
                String updateTime = obj.getString("UPDATE_TIME");
                String version = obj.getString("REC");
                // The server's values, including the new version "REC", replace the local copy, so
                // a later update sends the current version.
                feeList.setCustCode(custCode);
                feeList.setCustName(custName);
                feeList.setFeeCode(code);
                feeList.setFeeName(name);
                feeList.setRemark(remark);
                feeList.setReacive(reactive);
                feeList.setPriceUnit(price);
                feeList.setMeasureMethod(measureMethod);
                feeList.setSettleNum(settleQty);
                feeList.setAmount(amount);
                feeList.setUpdateUser(updateUser);
                feeList.setUpdateDate(updateTime);
                feeList.setVersion(version);
                feeList.save();
                toast("修改成功");
                FeeListWrapper wrapper = new FeeListWrapper();
                // Unlike the create path, this wrapper sets loaded rather than loading.
                wrapper.loaded = true;
                wrapper.feeList = feeList;
                EventBus.getDefault().post(wrapper);
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            } else {
                final String errCode = resultObj.getString("MSG_CODE");
                onErrorResult(errCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean isInStoreChecked() {
        // radio_1 is never read; the two buttons are set as opposites, so radio_0 alone decides
        // the flag.
        RadioButton button = (RadioButton) findViewById(R.id.radio_0);
        return button.isChecked();
    }


    /**
     * Handle onActivityResult method.
     */
    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent data) {
        // A null result intent, such as a cancel without data, is ignored for every request code.
        if (data == null) {
            return;
        } else if (requestCode == 2577) {
            // The contact result is accepted whatever the result code is, as long as data is
            // present.
            contact = data
                    .getParcelableExtra("key_of_contact");
            showContactName();
            return;
        } else if (resultCode == Activity.RESULT_OK
                || resultCode == 114) {
            if (requestCode == 5) {
                String feeCode = data.getStringExtra("fee_code");
                if (feeCode != null) {
                    // The chooser returns only a code, so the full fee is loaded from the local
                    // table.
                    fee = ActiveRecordHelper.getInstance().queryFirst(
                            StoneFee.class, "feeCode=?", new Object[]{feeCode});
                    showFeeName();
                }
            } else if (requestCode == 3) {
                fee = data.getParcelableExtra("addFee");
                showFeeName();
            }
        }

    }

    /**
     * Show fee name.
     */
    private void showFeeName() {
        feeNameView.setText(fee.getFeeName());
    }

    /**
     * show contact name.
     */
    private void showContactName() {
        contactNameView.setText(contact.getContactName());
    }

    /**
     * Fill in fee information.
     */
    private void fillFormData() {
        // The adapter shows the fixed measureMethods array using a layout given by numeric
        // resource id.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                2130969082, measureMethods);
        measureSpinner.setAdapter(adapter);
        // Edit state is applied first, so a read-only screen still shows the prefilled values.
        applyEditState();
        if (feeList != null) {
            RadioButton radio0 = (RadioButton) findViewById(R.id.radio_0);
            RadioButton radio1 = (RadioButton) findViewById(R.id.radio_1);
            radio0.setChecked(feeList.isReacive());
            radio1.setChecked(!feeList.isReacive());
            feeNameView.setText(feeList.getFeeName());
            // A stored literal "null" string is shown as an empty label.
            contactNameView.setText(feeList.getCustName().equals("null") ? "" : feeList.getCustName());
            // The stored measure method is turned back into a spinner position through its place
            // in measureMethods.
            measureSpinner.setSelection(AppSettings.getInstance().indexOf(
                    measureMethods, feeList.getMeasureMethod()));
            String quantity = NumberFormatUtil.getInstance().formatNumber(
                    feeList.getSettleNum(), 2);
            settleQtyEdit.setText(quantity);
            settleQtyEdit.setSelection(settleQtyEdit.length());
            String price = NumberFormatUtil.getInstance().formatNumber(
                    feeList.getPriceUnit(), 2);
            unitPriceEdit.setText(price);
            String total = NumberFormatUtil.getInstance().formatNumber(
                    feeList.getAmount(), 2);
            totalAmountEdit.setText(total);
            remarkEdit.setText(feeList.getRemark().equals("null") ? "" : feeList.getRemark());
            // Fee and contact are looked up again locally, so saveFee's null checks pass without
            // reselecting when both records exist locally.
            fee = ActiveRecordHelper.getInstance().queryFirst(StoneFee.class,
                    "feeCode=?", new Object[]{feeList.getFeeCode()});
            contact = ActiveRecordHelper.getInstance().queryFirst(StoneNewContact.class, "contactParentCode=?",
                    new Object[]{feeList.getCustCode()});
        } else if (temporaryItem != null) {
            RadioButton radio0 = (RadioButton) findViewById(R.id.radio_0);
            RadioButton radio1 = (RadioButton) findViewById(R.id.radio_1);
            // Same prefill as for an uploaded fee, taken from the temporary item; the measure
            // spinner is not set in this branch.
            radio0.setChecked(temporaryItem.isReacive());
            radio1.setChecked(!temporaryItem.isReacive());
            feeNameView.setText(temporaryItem.getFeeName());
            contactNameView.setText(temporaryItem.getCustName().equals("null") ? "" : temporaryItem.getCustName());
            String quantity = NumberFormatUtil.getInstance().formatNumber(
                    temporaryItem.getSettleNum(), 2);
            settleQtyEdit.setText(quantity);
            settleQtyEdit.setSelection(settleQtyEdit.length());
            String price = NumberFormatUtil.getInstance().formatNumber(
                    temporaryItem.getPriceUnit(), 2);
            unitPriceEdit.setText(price);
            String total = NumberFormatUtil.getInstance().formatNumber(
                    temporaryItem.getAmount(), 2);
            totalAmountEdit.setText(total);
            remarkEdit.setText(temporaryItem.getRemark());
            fee = ActiveRecordHelper.getInstance().queryFirst(StoneFee.class,
                    "feeCode=?", new Object[]{temporaryItem.getFeeCode()});
            contact = ActiveRecordHelper.getInstance().queryFirst(StoneNewContact.class, "contactParentCode=?",
                    new Object[]{temporaryItem.getCustCode()});
        }
    }

    private void applyEditState() {
        if (!editEnabled) {
            // Hides submit, the chooser buttons and the save text, then disables the measure
            // spinner, quantity field (noxbb), radios, total, remark and price.
            findViewById(R.id.btn_submit).setVisibility(View.GONE);
            findViewById(R.id.resetTheSelect).setVisibility(View.GONE);
            findViewById(2131624605).setVisibility(View.GONE);
            findViewById(R.id.btn_add).setVisibility(View.GONE);
            findViewById(R.id.fee_Measure_method).setEnabled(false);
            findViewById(R.id.noxbb).setEnabled(false);
            findViewById(R.id.radio_0).setEnabled(false);
            findViewById(R.id.radio_1).setEnabled(false);
            totalAmountEdit.setEnabled(false);
            remarkEdit.setEnabled(false);
            unitPriceEdit.setEnabled(false);
            findViewById(R.id.delete).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.title)).setText("费用明细");
        }
    }

    /**
     * Find all views.
     */
    private void bindViews() {
        feeNameView = (TextView) findViewById(R.id.fee_combox);
        contactNameView = (TextView) findViewById(R.id.fee_to);
        measureSpinner = (Spinner) findViewById(R.id.fee_Measure_method);
        settleQtyEdit = (EditText) findViewById(R.id.noxbb);

        // Puts the cursor at the end of the field's current text.
        settleQtyEdit.setSelection(settleQtyEdit.getText().length());
        unitPriceEdit = (EditText) findViewById(R.id.fee_unit_price);
        totalAmountEdit = (EditText) findViewById(R.id.total_amount);
        remarkEdit = (EditText) findViewById(R.id.remark);
    }

    /**
     * Read extras from intent.
     */
    private void readIntentExtras() {
        final Intent intent = getIntent();
        temporaryId = intent.getStringExtra("temporary_id");
        // Defaults to false, so the screen works in temporary mode unless the caller asks for
        // upload.
        isNotTemporary = intent.getBooleanExtra("is_not_temporary", false);
        editEnabled = intent.getBooleanExtra("edit_enable", true);
        isSystemFee = intent.getBooleanExtra("is_system_fee", false);
        // Defaults to true, so without this extra a system fee price is copied to the plate table.
        fromPlate = intent.getBooleanExtra("from", true);
        RadioButton radio0 = (RadioButton) findViewById(R.id.radio_0);
        boolean isInStoreOrOutStroe = intent.getBooleanExtra("isInStoreOrOutStroe", false);
        // Sets radio_0 early; prefill from a loaded record may overwrite it.
        radio0.setChecked(isInStoreOrOutStroe);
        if (isNotTemporary) {
            isNewFee = intent.getBooleanExtra("is_new_fee", false);
            if (!isNewFee) {
                // Editing an uploaded fee loads it by its main list id; a new fee needs only the
                // parent code.
                final String feeListId = intent.getStringExtra("fee_list_id");
                feeList = ActiveRecordHelper.getInstance().queryFirst(
                        StoneFeeList.class, "mainListId=?",
                        new Object[]{feeListId});
            } else {
                feeParentCode = intent.getStringExtra("fee_parent_code");
            }
        } else {
            final String temporaryCode = intent
                    .getStringExtra("temporary_code");
            // Without a temporary code no item is loaded, so saving builds a new temporary item.
            if (temporaryCode != null)
                temporaryItem = ActiveRecordHelper.getInstance().queryFirst(
                        StoneTemporaryFeeItem.class, "temporaryCode=?",
                        new Object[]{temporaryCode});
        }
    }

    /**
     * Init title bar.
     */
    private void initTitleBar() {
        ((TextView) findViewById(R.id.title)).setText("添加费用");
        findViewById(R.id.logoCenter).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.close)).setImageResource(R.drawable.mm_title_btn_back_selector);
        // The title bar's delete view is reused as the save text; applyEditState hides it on
        // read-only screens.
        TextView save = (TextView) findViewById(R.id.delete);
        save.setVisibility(View.VISIBLE);
        save.setText("保存");
    }
}
