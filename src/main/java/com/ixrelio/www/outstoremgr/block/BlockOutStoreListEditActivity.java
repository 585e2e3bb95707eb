/*
 * Lets the user edit an existing block outbound order. The order arrives in the intent and is
 * loaded into the form. Its stored detail rows are copied into local StoneBlockDetail rows, and
 * its fee rows into temporary fee items tagged with a per-screen id; both lists feed adapters on
 * screen. The storehouse, blocks, fees and contact are picked on other screens. Their results
 * return through onActivityResult, which reloads the matching list from the local database and
 * recomputes the totals. Saving sends the form and both lists to the server; on success the
 * response is parsed, a change broadcast is sent and the detail screen replaces this one.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.preference.stoneview.MyListView;
import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.contentobj.StoneBlockOutStoreDetailList;
import com.ixrelio.contentobj.StoneBlockOutStoreMainList;
import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.instoremgr.AddInstoreFeeActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.BaseBlockListAdapter;
import com.ixrelio.www.adapter.FeeItemAdapter;
import com.ixrelio.www.outstoremgr.BasiceOutStoreActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ExpandAnimationUtil;
import com.ixrelio.www.utils.GsonHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BlockOutStoreListEditActivity
		extends
		BasiceOutStoreActivity<StoneBlockDetail, StoneTemporaryFeeItem> implements View.OnClickListener {


	/**
	 * Sent to the block search screen whenever isFirstSelect is false.
	 */
	StoneBlockDetail selectedBlock;
	ImageView storeSelectButton;
	BaseBlockListAdapter<StoneBlockDetail> blockAdapter;
	FeeItemAdapter<StoneTemporaryFeeItem> feeAdapter;

	/**
	 * Tags every temporary fee item of this screen, both those copied from the order and those
	 * added later, so the fee list can be reloaded with a single temporaryId query.
	 */
	private String temporaryId;

	/**
	 * The order being edited, read from the "block_os_list_data" extra. Its code, type, remark and
	 * stored totals fill the form until the lists change.
	 */
	private StoneBlockOutStoreMainList outStoreList;
	private TextView saveButton;
	private ImageView backButton;

	TextView storeNameText;
	TextView contactNameText;

	private EditText contactNameInput;
	private EditText contactPhoneInput;
	private EditText contactTelInput;
	private EditText contactEmailInput;
	private EditText contactFaxInput;
	private EditText remarkInput;

	private RadioGroup outStoreTypeGroup;

	View priceLayout;

	private TextView totalNumView, volumeView, weightView, incomeView, costView, balanceView;



	ImageView clearContactButton;

	/**
	 * The customer shown in the contact fields. It is null when the order has no customer code,
	 * when no local contact matches, or after the clear button is used.
	 */
	private StoneNewContact contact;
	/**
	 * Becomes true once a contact comes back from the contact picker.
	 */
	private boolean isContactChanged;

	/**
	 * Starts true, and becomes false after the existing rows are loaded or blocks are picked. This
	 * decides whether chooseBlock also passes selectedBlock.
	 */
	boolean isFirstSelect = true;
	/**
	 * Looked up by the order's store code, then replaced by the stoneList entry at selectedIndex
	 * each time blocks are chosen.
	 */
	private StoneStorehouse storehouse;



	/**
	 * The two lists must exist before bindViews builds the adapters over them. loadStoneList runs
	 * before loadDetailLists because loadStorehouse looks the storehouse up in stoneList.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130968712);
		loadIntentData();
		materielItems = new ArrayList<StoneBlockDetail>();
		receivableItems = new ArrayList<StoneTemporaryFeeItem>();
		initViews();
		bindViews();
		loadStoneList();
		bindListeners();
		loadDetailLists();

	}




	/**
	 * Throws if the intent lacks the order extra, since outStoreList is used without a null check.
	 * The customer code is matched against contactParentCode in the local database.
	 */
	private void loadIntentData() {
		outStoreList = getIntent().getParcelableExtra("block_os_list_data");

		String customerCode = outStoreList.getCustomerCode();
		if (customerCode != null) {
			contact = (StoneNewContact) ActiveRecordHelper
					.getInstance()
					.queryFirst(StoneNewContact.class,
							"contactParentCode=?",
							new Object[] { customerCode });
		}

	}

	/**
	 * Fills the form from the order. The radio choice is "销售出库" only when the stored type equals
	 * that text; any other type checks the second button.
	 */
	private void loadDetailLists() {
		boolean isSalesOutStore = outStoreList.getOutStoreType().equals(
				"销售出库");
		outStoreTypeGroup.check(isSalesOutStore ? 2131625062
				: 2131625063);
		ExpandAnimationUtil.prepareExpand(priceLayout, !isSalesOutStore);

		// A stored remark of the literal text "null" is shown as "无". A real null leaves the field
		// as it was.
		String remark = outStoreList.getRemark();
		if (remark != null) {
			remarkInput.setText(remark.equals("null") ? "无" : remark);
		}
		loadStorehouse();

		bindContact();

		showTotals();
		// Detail rows are found by the order id in mainListId. Each one becomes a new
		// StoneBlockDetail carrying the order's store and owner, with zero id and counts where the
		// constructor takes them.
		List<StoneBlockOutStoreDetailList> outStoreDetails = ActiveRecordHelper
				.getInstance().queryList(
						StoneBlockOutStoreDetailList.class,
						"mainListId = ?",
						new Object[] { outStoreList.getOutStoreListId() });
		for (int i = 0; i < outStoreDetails.size(); i++) {
			StoneBlockOutStoreDetailList detail = outStoreDetails.get(i);
			StoneBlockDetail blockDetail = new StoneBlockDetail(
					0,
					outStoreList.getOutStoreCode(),
					outStoreList.getOutStoreName(),
					outStoreList.getOwnerCode(),
					outStoreList.getOwnerName(),
					"",
					"",
					detail.getStorageCode(),
					detail.getStorageName(),
					detail.getMaterielCode(),
					detail.getMaterielName(),
					detail.getMaterielType(),
					detail.getMaterielProperty(),
					detail.getMaterielStatus(),
					detail.getSystemBlockId(),
					detail.getUserBlockId(),
					false,
					detail.getTotalNum(),
					0,
					0,
					detail.getLength(),
					detail.getWidth(),
					detail.getHeight(),
					detail.getWeight(),
					detail.getVolume(),
					detail.getColor(),
					detail.getLine(),
					detail.getMining(),
					detail.getCargoValue(),
					detail.getOfficeCode(),
					detail.getCreateUSer(),
					detail.getCreateDate(),
					detail.getUpdateUser(),
					detail.getUpdateDate(),
					detail.getVersion(),
					detail.getUrl(),
					"","");
			// The copy is saved locally because a block-search result reloads materielItems from
			// every StoneBlockDetail row. Without the save, the existing blocks would vanish after
			// the first pick.
			blockDetail.save();
			materielItems.add(blockDetail);
		}
		blockAdapter.notifyDataSetChanged();

		// Fees are matched on bussicennNum equal to the order id.
		List<StoneFeeList> lists = ActiveRecordHelper.getInstance().queryList(
				StoneFeeList.class,
				"bussicennNum=?",
				new Object[] { outStoreList.getOutStoreListId() });

		for (int i = 0; i < lists.size(); i++) {
			StoneFeeList fee = lists.get(i);
			// Each copy carries this screen's temporaryId, which bindViews has already set. A
			// later fee result can therefore reload these rows together with new ones.
			StoneTemporaryFeeItem item = new StoneTemporaryFeeItem(
					temporaryId,
					fee.getMainListId(),
					fee.getCustCode(),
					fee.getCustName(),
					fee.getFeeCode(),
					fee.getFeeName(),
					fee.getRemark(),
					fee.isReacive(),
					fee.getPriceUnit(),
					fee.getMeasureMethod(),
					fee.getSettleNum(),
					fee.getAmount(),
					false);
			item.save();
			receivableItems.add(item);
		}
		feeAdapter.notifyDataSetChanged();

		// Cleared here so that the first block search from an existing order passes selectedBlock.
		isFirstSelect = false;
	}

	/**
	 * Resolves the order's store code to a local storehouse. A missing storehouse shows "已无该仓库",
	 * and that text is what save and chooseBlock test for.
	 */
	private void loadStorehouse() {
		String outStoreCode = outStoreList.getOutStoreCode();
		storehouse = ActiveRecordHelper.getInstance().queryFirst(
				StoneStorehouse.class,
				"storeCode=?",
				new Object[] { outStoreCode });
		if (storehouse != null) {
			// indexOf gives -1 when this storehouse is not in stoneList, and save and
			// chooseBlock would then fail when they use that index.
			selectedIndex = stoneList.indexOf(storehouse);
		}
		storeNameText.setText(storehouse == null ? "已无该仓库" : storehouse
				.getStoreName());
	}

	/**
	 * Shows the totals stored on the order, not ones recomputed from the lists. Subtraction runs
	 * before concatenation, so income 500 and cost 120 show "380元".
	 */
	private void showTotals() {
		totalNumView.setText(outStoreList.getTotalNum() + "颗");
		volumeView.setText(outStoreList.getVolume() + "m³");
		weightView.setText(outStoreList.getWeight() + "吨");
		incomeView.setText(outStoreList.getIncome() + "元");
		costView.setText(outStoreList.getCost() + "元");
		balanceView.setText(outStoreList.getIncome()
				- outStoreList.getCost() + "元");
	}

	/**
	 * Wires the title buttons and every clickable view that onClick switches on. The list items,
	 * the radio group, the back-to-list view and contact-name edits get their own listeners, each
	 * given this activity.
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		findViewById(2131624175).setOnClickListener(this);
		findViewById(2131624174).setOnClickListener(this);
		storeSelectButton = (ImageView) findViewById(2131624745);
		storeSelectButton.setOnClickListener(this);
		findViewById(2131624605).setOnClickListener(this);
		ImageView fillBlockImageView = (ImageView) findViewById(2131624087);
		fillBlockImageView.setImageResource(2130837633);
		fillBlockImageView.setOnClickListener(this);
		findViewById(2131624086).setOnClickListener(this);
		findViewById(2131625066).setOnClickListener(this);
		clearContactButton.setOnClickListener(this);
		// Each listener gets this activity as its owner.
		itemListView.setOnItemClickListener(new BlockOutStoreListEditItemClickListener(this));

		detailListView.setOnItemClickListener(new BlockOutStoreListEditItemSelectListener(this));

		outStoreTypeGroup
				.setOnCheckedChangeListener(new BlockOutStoreListEditTypeChangeListener(this));
		findViewById(2131625057).setOnClickListener(new BlockOutStoreListEditBackToListListener(this));

		contactNameText.addTextChangedListener(new BlockOutStoreListEditSearchWatcher(this));

	}

	/**
	 * The findViewById lookups must precede loadDetailLists and bindListeners, which use these
	 * views.
	 */
	private void bindViews() {
		initTitleBar();
		storeNameText = (TextView) findViewById(2131624402);
		contactNameText = (TextView) findViewById(2131624331);
		contactNameInput = (EditText) findViewById(2131625254);
		contactPhoneInput = (EditText) findViewById(2131625255);
		contactTelInput = (EditText) findViewById(2131625256);
		contactEmailInput = (EditText) findViewById(2131625257);
		contactFaxInput = (EditText) findViewById(2131625258);
		remarkInput = (EditText) findViewById(2131625068);
		totalNumView = (TextView) findViewById(R.id.countValueView);
		volumeView = (TextView) findViewById(R.id.tv_totalVolum);
		weightView = (TextView) findViewById(R.id.tv_totalWeight);
		incomeView = (TextView) findViewById(R.id.tv_reactive_total);
		costView = (TextView) findViewById(R.id.tv_non_reactive_total);
		balanceView = (TextView) findViewById(R.id.tv_balance_total);

		itemListView = (MyListView) findViewById(2131624154);
		// Both adapters wrap the shared lists, so changing a list and calling notifyDataSetChanged
		// is enough to update the screen.
		blockAdapter = new BlockOutStoreListEditDetailAdapter(this, materielItems, this);
		itemListView.setAdapter(blockAdapter);
		detailListView = (MyListView) findViewById(2131624153);
		feeAdapter = new BlockOutStoreListEditFeeAdapter(this, receivableItems, this);
		detailListView.setAdapter(feeAdapter);

		// A date string makes the fee tag differ between openings of this screen.
		temporaryId = new Date().toString();
		clearContactButton = (ImageView) findViewById(2131625065);
		outStoreTypeGroup = (RadioGroup) findViewById(2131624598);
		priceLayout = (LinearLayout) findViewById(2131625064);
		// Clicking one view toggles the price layout's expansion.
		ExpandAnimationUtil.setupExpandOnClick(findViewById(2131625064),
				findViewById(2131625067));
	}

	private void initTitleBar() {
		((TextView) findViewById(2131624302)).setText("荒料出库");
		((ImageView) findViewById(2131624300))
				.setVisibility(View.INVISIBLE);
		saveButton = ((TextView) findViewById(2131624301));
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText("保存");

		backButton = ((ImageView) findViewById(2131624299));
		backButton.setImageResource(2130839511);

		findViewById(2131625057).setVisibility(View.VISIBLE);
	}

	@Override
	protected boolean usesPieceCount() {
		return false;
	}

	@Override
	protected String getStatusValue() {
		return null;
	}

	/**
	 * Opens the fee editor on the chosen item's temporary code and system-fee flag. It shares
	 * request code 5 with addFee, so either result reloads the fee list.
	 */
	protected void editFee(int position) {
		Intent intent = new Intent(this, AddInstoreFeeActivity.class);
		intent.putExtra("temporary_code", receivableItems.get(position)
				.getTemporaryCode());
		intent.putExtra("is_buy", receivableItems.get(position)
				.isSystemFee());
		intent.putExtra("temporary_id", temporaryId);
		intent.putExtra("from", false);
		startActivityForResult(intent,
				5);
	}

	/**
	 * Recomputes the totals from the live lists: one piece per block, so 3 blocks show "3颗".
	 * Income, cost and balance come from the base-class totals.
	 */
	public void refreshTotals() {
		totalNumView.setText(materielItems.size() + "颗");
		volumeView.setText(totalVolume(true) + "m³");
		weightView.setText(totalWeight() + "吨");
		incomeView.setText(updateCountViews() + "元");
		costView.setText(nonReactiveTotal() + "元");
		balanceView.setText(balanceTotal() + "元");
	}

	/**
	 * Fills the contact name and five input fields. With no contact every field is blanked, and a
	 * field the contact marks as empty is shown as blank text.
	 */
	private void bindContact() {
		contactNameText.setText(contact == null ? "" : contact.getContactName());
		if (contact == null) {
			contactNameInput.setText("");
			contactPhoneInput.setText("");
			contactTelInput.setText("");
			contactEmailInput.setText("");
			contactFaxInput.setText("");
		} else {
			contactNameInput.setText(contact.IsEmptyContactName() ? ""
					: contact.getContactName());
			contactPhoneInput.setText(contact.IsEmptyContactPhone() ? ""
					: contact.getContactPhone());
			contactTelInput.setText(contact.IsEmptyContactTel() ? "" : contact
					.getContactTel());
			contactEmailInput.setText(contact.IsEmptyContactEmail() ? ""
					: contact.getContactEmail());
			contactFaxInput.setText(contact.IsEmptyContactFax() ? "" : contact
					.getContactFax());
		}
	}

	/**
	 * The ids match the views wired in bindListeners and initTitleBar; any other id does nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case 2131624299:
				onBackPressed();
				break;
			case 2131624301:
				save();
				break;
			case 2131624605:
				chooseContact();
				break;
			// Clears only the in-memory contact and the fields; the local contact row is left
			// alone.
			case 2131625065:
				contact = null;
				bindContact();
				break;
			case 2131625066:
				addContact();
				break;
			case 2131624745:
				chooseStore();
				break;
			case 2131624087:
				chooseBlock();
				break;
			case 2131624175:
				toggleItemList();
				break;
			case 2131624174:
				toggleDetailList();
				break;
			case 2131624086:
				addFee();
				break;
			default:
				break;
		}
	}

	/**
	 * Starts a new fee under this screen's temporaryId, and the result comes back as request 5.
	 */
	protected void addFee() {
		Intent intent = new Intent(this, AddInstoreFeeActivity.class);
		intent.putExtra("temporary_id", temporaryId);
		intent.putExtra("from", false);
		intent.putExtra("isInStoreOrOutStroe", true);
		startActivityForResult(intent,
				5);

	}



	/**
	 * Builds the outbound request from the current form and sends it with both lists.
	 */
	private void save() {

		// Two checks run before anything is sent: at least one block must be listed, and the
		// storehouse text must not be the missing-store text.
		if (materielItems.size() == 0) {
			toast("请先添加物料!");
			return;
		} else {
			if (storeNameText.getText().toString().equals("已无该仓库")) {
				toast("该仓库已不在仓库列表中，请重新选择仓库！");
				return;
			}
		}

		// Any checked id other than the sales button maps to "盘亏出库".
		String outStoreType = outStoreTypeGroup.getCheckedRadioButtonId() == 2131625062 ? "销售出库"
				: "盘亏出库";
		String contactParentCode = contact == null ? "" : contact
				.getContactParentCode();
		String contactName = contact == null ? "" : contact.getContactName();
		String addressee = contactNameInput.getText().toString().trim();
		String phone = contactPhoneInput.getText().toString().trim();
		String tel = contactTelInput.getText().toString().trim();
		String email = contactEmailInput.getText().toString().trim();
		String fax = contactFaxInput.getText().toString().trim();
		int totalNum = materielItems.size();
		// The base-class totals pass through parseDouble before being sent. The piece count is
		// just the number of blocks.
		double weight = parseDouble(totalWeight());
		double volume = parseDouble(totalVolume(false));
		double income = parseDouble(updateCountViews());
		double cost = parseDouble(nonReactiveTotal());
		// Uses selectedIndex without a bounds check, so it relies on a storehouse having been
		// matched or chosen.
		String storeCode = stoneList.get(selectedIndex).getStoreCode();
		String storeName = stoneList.get(selectedIndex).getStoreName();
		String outStoreDate = "出库成功";
		String remark = remarkInput.getText().toString().toString();
		String createUser = "";
		String createDate = "";
		String updateUser = "";
		String updateDate = "";
		showProgressView();
		// The result callback receives this activity, and onOutStoreSuccess takes the server
		// response.
		ServerApi.getInstance().createBlOutbound(

				outStoreType,
				contactParentCode,
				contactName,
				addressee,
				phone,
				tel,
				email,
				fax,
				createUser,
				createDate,
				updateUser,
				updateDate,
				"",
				"",
				"",
				"",
				"",
				totalNum,
				weight,
				volume,
				storeCode,
				storeName,
				outStoreDate,
				remark,
				income,
				cost,
				"",
				materielItems,
				receivableItems,
				new BlockOutStoreListEditResultCallback(this));

	}

	/**
	 * The response body is parsed as the saved order, which is then shown on the detail screen.
	 */
	protected void onOutStoreSuccess(String response) {
		Gson gson = GsonHolder.getGson();
		StoneBlockOutStoreMainList outList = gson.fromJson(response,
				StoneBlockOutStoreMainList.class);
		openDetail(outList);
		notifyStockChange();
		toast("出库成功");
	}

	/**
	 * Broadcasts the saved order so other screens can update, then opens its detail screen. finish
	 * removes this edit screen from the back stack.
	 */
	private void openDetail(StoneBlockOutStoreMainList outList) {
		Intent intent = new Intent(this,
				BlockOutStoreListDetailActivity.class);
		intent.putExtra("block_os_list_data", outList);
		intent.putExtra("is_worming", true);
		sendBroadcast(new Intent("notification_block_os_change").putExtra(
				"block_os_list_data", outList).putExtra(
				"add_or_update", 85));
		startActivity(intent);
		finish();
	}

	/**
	 * An empty storehouse list stops the choice with a toast. Otherwise the picker opens on the
	 * current selectedIndex.
	 */
	private void chooseStore() {
		if (stoneList.size() == 0) {
			toast("没有仓库，请先创建一个仓库！");
			return;
		}

		chooseItem("选择仓库", stoneList, selectedIndex,
				new BlockOutStoreListEditStorehouseCallback(this));
	}

	private void chooseBlock() {
		// An empty store name, or the "已无该仓库" text, blocks the block search.
		if ("".equals(storeNameText.getText().toString().trim())
				|| "已无该仓库".equals(storeNameText.getText().toString())) {
			toast("请选择仓库！");
		} else {
			Intent intent = new Intent(this,
					BlockSearchListActivity.class);
			// The storehouse sent to the search is taken afresh from stoneList at selectedIndex,
			// so a storehouse picked after loading is used.
			storehouse = stoneList.get(selectedIndex);
			intent.putExtra("stroeCode", storehouse);
			intent.putExtra("isFristSelect", isFirstSelect);
			if (!isFirstSelect) {
				intent.putExtra("selectBlock", selectedBlock);
			}
			startActivityForResult(intent,
					4);
		}
	}

	/**
	 * Nothing is done when data is null, even for RESULT_OK. A contact result is applied whatever
	 * the result code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			if (requestCode == 2577) {
				contact = data.getParcelableExtra("key_of_contact");
				isContactChanged = true;
				bindContact();
			}
			if (resultCode == RESULT_OK) {
				if (requestCode == 4) {

					// Hiding the store button stops any further storehouse change once blocks have
					// been picked.
					storeSelectButton.setVisibility(View.GONE);
					isFirstSelect = false;
					// The whole local StoneBlockDetail table becomes the block list, which
					// includes the rows loadDetailLists saved.
					List<StoneBlockDetail> moveTemporaryItems = ActiveRecordHelper
							.getInstance().queryAll(StoneBlockDetail.class);
					materielItems.clear();
					materielItems.addAll(moveTemporaryItems);
					refreshTotals();
					blockAdapter.notifyDataSetChanged();
				} else if (requestCode == 5) {
					receivableItems.clear();
					receivableItems
							.addAll(ActiveRecordHelper
									.getInstance()
									.queryList(
											StoneTemporaryFeeItem.class,
											"temporaryId=?",
											new Object[] { temporaryId }));
					feeAdapter.notifyDataSetChanged();
					refreshTotals();
				}
			}
		}
	}


	/**
	 * Empties the local StoneBlockDetail table that this screen and the block search fill, so rows
	 * from this edit don't carry into the next one.
	 */
	@Override
	protected void onSave() {
		new com.activeandroid.query.Delete().from(StoneBlockDetail.class).execute();
	}

}
