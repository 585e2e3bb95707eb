/*
 * Lets the user create a fee record or, when started with isFromAddFee true and a StoneFeeList
 * under feeCode, edit one. onCreate binds views, attaches listeners, then fills the fields for
 * edit mode. The quantity and price watchers call calcTotal so the total follows their product.
 * save checks input and sends a create or update request, whose callback dismisses progress and
 * hands the raw reply to onAddResponse or onEditResponse, which hand the fee back. Fee and contact
 * choices return through onActivityResult into selectedFee and selectedContact.
 */
package com.ixrelio.www.settle;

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

import com.ixrelio.contentobj.StoneFee;
import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.basicdata.fee.AddFeeActivity;
import com.ixrelio.www.basicdata.fee.FeeActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.NumberFormatUtil;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFeeActivity extends BasicActivity implements View.OnClickListener {
	private TextView saveButton;// 保存
	private TextView titleView;
	private ImageView backButton;
	private RadioButton payRadio;// 支出
	private RadioButton receiveRadio;// 收到
	private EditText remarkEdit;
	private TextView feeNameView;
	private EditText businessNoEdit;
	private TextView custNameView;
	/**
	 * Package-visible so the text watchers can read and limit these fields.
	 */
	EditText priceEdit;
	EditText quantityEdit;
	EditText amountEdit;
	private Spinner typeSpinner;
	/**
	 * Spinner choices; position 0 is an empty type, and save sends the entry at the selected
	 * position.
	 */
	private String[] businessTypes;
	/**
	 * Chosen fee and contact; in edit mode they are preloaded from local records by code, and when
	 * null, save falls back to feeListItem.
	 */
	private StoneFee selectedFee;
	private StoneNewContact selectedContact;
	/**
	 * True when opened to edit an existing row; switches save to the update call.
	 */
	private boolean isFromAddFee;
	/**
	 * The row being edited; onEditResponse writes the server's copy back into it, including the
	 * version sent on the next update.
	 */
	private StoneFeeList feeListItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_fee);

		// Order matters: watchers are attached before fields are filled, so setting price reruns
		// calcTotal, after which fillEditFields overwrites the amount with the stored one.
		initViews();
		setListeners();
		fillEditFields();
	}

	private void fillEditFields() {
		Intent reveiveIntent = getIntent();
		isFromAddFee = reveiveIntent.getBooleanExtra("isFromAddFee", false);
		if (isFromAddFee) {
			feeListItem = reveiveIntent.getParcelableExtra("feeCode");
			feeNameView.setText(feeListItem.getFeeName());
			// The literal text "null" is treated as missing and shown empty, as for business
			// number, remark and type below.
			custNameView.setText(feeListItem.getCustName().equals("null") ? ""
					: feeListItem.getCustName());
			titleView.setText("修改费用");
			saveButton.setText("确认修改");
			businessNoEdit.setText(feeListItem.getBussicennNum().equals("null")?"":feeListItem.getBussicennNum());
			businessNoEdit.setSelection(businessNoEdit.length());
			String settleNum = NumberFormatUtil.getInstance().formatNumber(
					feeListItem.getSettleNum(), 2);
			quantityEdit.setText(settleNum);
			quantityEdit.setSelection(quantityEdit.length());
			String price = NumberFormatUtil.getInstance().formatNumber(
					feeListItem.getPriceUnit(), 2);
			priceEdit.setText(price);
			String amount = NumberFormatUtil.getInstance().formatNumber(
					feeListItem.getAmount(), 2);
			amountEdit.setText(amount + "");
			remarkEdit
					.setText(feeListItem.getRemark().equals("null") ? "" : feeListItem
							.getRemark());
			remarkEdit.setSelection(remarkEdit.length());
			if (feeListItem.isReacive()) {
				receiveRadio.setChecked(true);
			} else {
				payRadio.setChecked(true);
			}
			// Looked up again by code so a save without a new choice still has fee and contact
			// records.
			selectedFee = ActiveRecordHelper.getInstance().queryFirst(
					StoneFee.class, "feeCode=?",
					new Object[] { feeListItem.getFeeCode() });
			selectedContact = ActiveRecordHelper.getInstance().queryFirst(
					StoneNewContact.class, "contactParentCode=?",
					new Object[] { feeListItem.getCustCode() });
				// Maps the stored type text to a spinner position via businessTypes.
				int position = Arrays.binarySearch(businessTypes, feeListItem.getBussinessType().equals("null")? "":feeListItem.getBussinessType());
				typeSpinner.setSelection(position, true);
		}
	}

	private void setListeners() {
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		findViewById(R.id.fee_item_layout).setOnClickListener(this);
		findViewById(R.id.fee_add).setOnClickListener(this);
		findViewById(R.id.custom_name_layout).setOnClickListener(this);
		findViewById(R.id.custom_add).setOnClickListener(this);
		quantityEdit.addTextChangedListener(new QuantityTextWatcher(this));
		priceEdit.addTextChangedListener(new PriceTextWatcher(this));
		amountEdit.addTextChangedListener(new TotalTextWatcher(this));
	}

	/**
	 * Sets the amount to quantity times price, e.g. 2 and 3.5 give 7.0, passed to formatNumber
	 * with 2. Only the first matching case runs: empty or lone-dot input leaves the amount alone,
	 * and a leading dot gets a 0 prefix, whose setText fires the field's watcher and re-enters
	 * here with ".5" now "0.5".
	 */
	protected void calcTotal() {
		String quantity = quantityEdit.getText().toString();
		String price = priceEdit.getText().toString();
		if (quantity.length() == 0){
		} else if (quantity.equals(".")) {
		} else if (quantity.startsWith(".")) {
			quantityEdit.setText("0" + quantityEdit.getText().toString());
		} else if (price.length() == 0) {
		} else if (price.equals(".")) {
		} else if (price.startsWith(".")) {
			priceEdit.setText("0"+priceEdit.getText().toString());
		} else {
			double settleNum = Double.valueOf(quantity);
			double priceUnit = Double.valueOf(price);
			double amount = priceUnit * settleNum;
			String formatAmount = NumberFormatUtil.getInstance().formatNumber(
					amount, 2);
			// This fires TotalTextWatcher, which does not call back here, so there is no loop.
			amountEdit.setText(formatAmount);
		}
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.title_left_tv);
		titleView.setText("新增费用");
		ImageView iv = (ImageView) findViewById(R.id.title_search_ic);
		iv.setVisibility(View.GONE);
		backButton = (ImageView) findViewById(R.id.back_ic);
		backButton.setImageResource(R.drawable.new_back_ic);
		saveButton = (TextView) findViewById(R.id.title_right_tv);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText("保存");
		quantityEdit = (EditText) findViewById(R.id.quantity_edit);
		quantityEdit.setSelection(quantityEdit.length());
		priceEdit = (EditText) findViewById(R.id.price_edit);
		amountEdit = (EditText) findViewById(R.id.amount_edit);
		remarkEdit = (EditText) findViewById(R.id.remark_edit);
		businessNoEdit = (EditText) findViewById(R.id.business_num_edit);
		feeNameView = (TextView) findViewById(R.id.fee_name_tv);
		custNameView = (TextView) findViewById(R.id.custom_name_tv);
		receiveRadio = (RadioButton) findViewById(R.id.receive_write_off);
		payRadio = (RadioButton) findViewById(R.id.pay_bill);
		typeSpinner = (Spinner) findViewById(R.id.order_type_spinner);
		businessTypes = new String[] { "", "入库单", "出库单" };
		ArrayAdapter<String> mArrayAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item, businessTypes);
		mArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(mArrayAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ic:
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
		case R.id.title_right_tv:
			save();
			break;
		case R.id.fee_item_layout:
			openFeeChooser();
			break;
		case R.id.custom_name_layout:
			chooseContact();
			break;
		case R.id.custom_add:
			addContact();
			break;
		case R.id.fee_add:
			openAddFee();
			break;
		default:
			break;
		}
	}

	protected void openAddFee() {
		Intent intent = new Intent(NewFeeActivity.this, AddFeeActivity.class);
		intent.putExtra("add", true);
		// Request code 3; onActivityResult reads the new fee from the addFee extra.
		startActivityForResult(intent, 3);
	}

	protected void openFeeChooser() {
		Intent intent = new Intent(NewFeeActivity.this, FeeActivity.class);
		intent.putExtra("is_from_choose_fee", true);
		// Request code 0; the chosen fee's code comes back as fee_code.
		startActivityForResult(intent, 0);
	}

	private void save() {
		// Fee and contact are required only when creating; in edit mode feeListItem supplies any
		// that were not rechosen.
		if (selectedFee == null && isFromAddFee == false) {
			toast("请选择费用项");
			return;
		} else if (selectedContact == null && isFromAddFee==false) {
			toast("请选择结算对象");
			return;
		}
		String quantity = quantityEdit.getText().toString().trim();
		// Empty text and a lone dot are rejected here because Double.valueOf below would throw on
		// them.
		if (TextUtils.isEmpty(quantity) || quantity.equals(".")) {
			toast("请输入结算数量");
			return;
		}
		String price = priceEdit.getText().toString().trim();
		if (TextUtils.isEmpty(price) || price.equals(".")) {
			toast("请输入单价");
			return;
		}
		String amount = amountEdit.getText().toString().trim();
		if (TextUtils.isEmpty(amount)) {
			toast("请输入总金额");
			return;
		}
		// A leading dot is completed for parsing, so ".5" becomes "0.5".
		if (amount.startsWith(".")) {
			amount = "0" + amount;
		}
		String businessNum = businessNoEdit.getText().toString().trim();
		int currentSelectedItem = typeSpinner.getSelectedItemPosition();
		// Indexes the same array the spinner shows, so position 0 sends an empty type.
		String businessType = businessTypes[currentSelectedItem];
		String custCode;
		String frtCode;
		String custName;
		String frtName;
		// In edit mode each of contact and fee comes from a new selection if one exists, otherwise
		// from the row being edited.
		if (isFromAddFee) {
			if(selectedContact == null){
				custCode = feeListItem.getCustCode();
				custName = feeListItem.getCustName();
			}else{
				custCode = selectedContact.getContactParentCode();
				custName = custNameView.getText().toString();
			}
			if(selectedFee == null){
				frtCode = feeListItem.getFeeCode();
				frtName = feeListItem.getFeeName();
			}else{
				frtCode = selectedFee.getFeeCode();
				frtName = feeNameView.getText().toString();
			}
		} else {
			custCode = selectedContact.getContactParentCode();
			custName = custNameView.getText().toString();
			frtCode = selectedFee.getFeeCode();
			frtName = feeNameView.getText().toString();
		}
		String remark = remarkEdit.getText().toString().trim();
		double priceUnit = Double.valueOf(price);
		// True when the receive option is checked, false for pay.
		boolean RP_ID = receiveRadio.isChecked();
		double settleNum = Double.valueOf(quantity);
		double totalAmount = Double.valueOf(amount);
		// Dismissed by whichever callback answers, on success or error.
		showProgressView();
		if (isFromAddFee == true) {
			// Sends the row id and its stored version; onEditResponse refreshes that version from
			// REC after each successful edit.
			ServerApi.getInstance().updateCpsWithType(feeListItem.getMainListId(), businessNum, custCode, custName, businessType, frtCode, frtName, remark, priceUnit, RP_ID, "数量", settleNum, totalAmount, feeListItem.getVersion(), new EditFeeCallback(this, this));
		} else {
			ServerApi.getInstance().createCpsWithType(businessNum, custCode, custName, frtCode, frtName, remark, businessType, priceUnit, RP_ID, "数量", settleNum, totalAmount, new AddFeeCallback(this, this));
		}
	}

	/**
	 * On Result true, copies each returned field into feeListItem and hands it back; on false,
	 * passes MSG_CODE to onErrorResult. A missing key throws JSONException, which is only printed,
	 * leaving the screen open.
	 */
	protected void onEditResponse(String response) {
		try {
			JSONObject responseJson = new JSONObject(response);
			boolean success = responseJson.getBoolean("Result");
			if (success) {
				JSONObject data = responseJson.getJSONObject("Data");
				String CUST_CODE = data.getString("CUST_CODE");
				String CUST_NAME = data.getString("CUST_NAME");
				String FRT_CODE = data.getString("FRT_CODE");
				String FRT_NAME = data.getString("FRT_NAME");
				String REMARK = data.getString("REMARK");
				String BUSSINESS_TYPE = data.getString("BUSSINESS_TYPE");
				String BUSSINESS_NO = data.getString("BUSSINESS_NO");
				boolean RP_ID = data.getBoolean("RP_ID");
				double PRICE_UNIT=data.getDouble("PRICE_UNIT");
				String MEASURE_METHOD= data.getString("MEASURE_METHOD");
				double SETTLE_QTY=data.getDouble("SETTLE_QTY");
				double AMOUNT = data.getDouble("AMOUNT");
				String UPDATE_USER = data.getString("UPDATE_USER");
				String UPDATE_TIME = data.getString("UPDATE_TIME");
				String REC=data.getString("REC");
				
				feeListItem.setCustCode(CUST_CODE);
				feeListItem.setCustName(CUST_NAME);
				feeListItem.setFeeCode(FRT_CODE);
				feeListItem.setFeeName(FRT_NAME);
				feeListItem.setRemark(REMARK);
				feeListItem.setBussinessType(BUSSINESS_TYPE);
				feeListItem.setBussicennNum(BUSSINESS_NO);
				feeListItem.setReacive(RP_ID);
				feeListItem.setPriceUnit(PRICE_UNIT);
				feeListItem.setMeasureMethod(MEASURE_METHOD);
				feeListItem.setSettleNum(SETTLE_QTY);
				feeListItem.setAmount(AMOUNT);
				feeListItem.setUpdateUser(UPDATE_USER);
				feeListItem.setUpdateDate(UPDATE_TIME);
				feeListItem.setVersion(REC);				
				toast("修改成功");
				returnEditedFee(feeListItem);
			} else {
				String errorCode = responseJson.getString("MSG_CODE");
				onErrorResult(errorCode);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * On Result true, builds a new StoneFeeList from Data and returns it to the caller; on false,
	 * reports MSG_CODE. JSON errors are only printed.
	 */
	protected void onAddResponse(String response) {
		try {
			JSONObject responseJson = new JSONObject(response);
			boolean success = responseJson.getBoolean("Result");
			if (success) {
				// Clears every local StoneFeeList row before any Data field is read, so a later
				// parse failure still leaves the table empty.
				new com.activeandroid.query.Delete().from(StoneFeeList.class).execute();
				JSONObject data = responseJson.getJSONObject("Data");
				String CPS_FREIGHT_ID = data.getString("CPS_FREIGHT_ID");
				String CUST_CODE = data.getString("CUST_CODE");
				String CUST_NAME = data.getString("CUST_NAME");
				String FRT_CODE = data.getString("FRT_CODE");
				String FRT_NAME = data.getString("FRT_NAME");
				String REMARK = data.getString("REMARK");
				String BUSSINESS_TYPE = data.getString("BUSSINESS_TYPE");
				String BUSSINESS_NO = data.getString("BUSSINESS_NO");
				boolean RP_ID = data.getBoolean("RP_ID");
				double PRICE_UNIT = data.getDouble("PRICE_UNIT");
				String MEASURE_METHOD = data.getString("MEASURE_METHOD");
				double SETTLE_QTY = data.getDouble("SETTLE_QTY");
				double AMOUNT = data.getDouble("AMOUNT");
				String BLOCK_NO = data.getString("BLOCK_NO");
				String OFFICE_CODE = data.getString("OFFICE_CODE");
				String CREATE_USER = data.getString("CREATE_USER");
				String CREATE_TIME = data.getString("CREATE_TIME");
				String UPDATE_USER = data.getString("UPDATE_USER");
				String UPDATE_TIME = data.getString("UPDATE_TIME");
				String REC = data.getString("REC");
				StoneFeeList stoneFee = new StoneFeeList(BUSSINESS_NO, CPS_FREIGHT_ID, CUST_CODE, CUST_NAME, FRT_CODE, FRT_NAME, REMARK, BUSSINESS_TYPE, BUSSINESS_NO, RP_ID, PRICE_UNIT, MEASURE_METHOD, SETTLE_QTY, AMOUNT, BLOCK_NO, OFFICE_CODE, CREATE_USER, CREATE_TIME, UPDATE_USER, UPDATE_TIME, REC);
				returnAddedFee(stoneFee);
				// Shown after returnAddedFee has already asked the screen to finish.
				toast("添加成功");
			} else {
				String errorCode = responseJson.getString("MSG_CODE");
				onErrorResult(errorCode);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Without IS_FROM_LIST, starts IncomeAndCostActivity with the new fee under feeCode and
	 * isFromAddFee true; with it, returns the fee as an OK result. Both paths finish this screen.
	 */
	private void returnAddedFee(StoneFeeList stoneFee) {
		boolean isFromList = getIntent().getBooleanExtra("IS_FROM_LIST", false);
		if(isFromList == false){
			Intent intent = new Intent(NewFeeActivity.this, IncomeAndCostActivity.class);
			intent.putExtra("isFromAddFee", true);
			intent.putExtra("feeCode", stoneFee);
			startActivity(intent);
		}else{
			Intent intent = new Intent();
			intent.putExtra("feeCode", stoneFee);
			setResult(RESULT_OK, intent);
		}
		finish();
	}

	/**
	 * Edits always return as an OK result under feeCode, then finish with a custom transition.
	 */
	private void returnEditedFee(StoneFeeList stoneFee) {
		Intent intent = new Intent();
		intent.putExtra("feeCode", stoneFee);
		setResult(RESULT_OK, intent);
		finish();
		overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results carrying data are handled; request 2577 is read whatever the result code,
		// while 0 and 3 need RESULT_OK or 114.
		if (data != null) {
			if (requestCode == 2577) {
				selectedContact = data.getParcelableExtra("key_of_contact");
				custNameView.setText(selectedContact.getContactName());
			}
			if (resultCode == RESULT_OK || resultCode == 114) {
				if (requestCode == 0) {
					String feeCode = data.getStringExtra("fee_code");
					// A null fee_code leaves the previous fee choice in place.
					if (feeCode != null) {
						selectedFee = ActiveRecordHelper.getInstance().queryFirst(StoneFee.class, "feeCode=?", new Object[] { feeCode });
						feeNameView.setText(selectedFee.getFeeName());
					}
				}

				if (requestCode == 3) {
					selectedFee = data.getParcelableExtra("addFee");
					feeNameView.setText(selectedFee.getFeeName());
				}
			}
		}
	}
}
