/*
 * Lets the user edit an existing plate out-store list and submit it as a new outbound. onCreate
 * reads the list from the intent, builds the two adapters over materielItems and receivableItems,
 * then copies the list's stored ties, pieces and fees into temporary records and shows them. The
 * piece and tie search screens (request 4) and the fee editor (request 5) work on those temporary
 * tables, and onActivityResult re-reads them to rebuild the lists and recompute the totals. save()
 * checks the form and sends everything through ServerApi, and onOutStoreSaved opens the detail
 * page for the returned list. onSave deletes every temporary tie and piece row.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.preference.stoneview.MyListView;
import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.contentobj.StonePlateByPieceTemp;
import com.ixrelio.contentobj.StonePlateByTieTemp;
import com.ixrelio.contentobj.StonePlateOutStoreMainList;
import com.ixrelio.contentobj.StonePlateOutStorePieceList;
import com.ixrelio.contentobj.StonePlateOutStoreTieList;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.BaseListAdapter;
import com.ixrelio.www.adapter.FeeItemAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.instoremgr.AddInstoreFeeActivity;
import com.ixrelio.www.outstoremgr.BasiceOutStoreActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ExpandAnimationUtil;
import com.ixrelio.www.utils.GsonHolder;
import com.ixrelio.www.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The base class is typed with temporary ties as the material items and temporary fee items as the
 * receivable items; both lists are shared with the two adapters.
 */
public class PlateOutStoreListEditActivity extends BasiceOutStoreActivity<StonePlateByTieTemp, StoneTemporaryFeeItem>
		implements View.OnClickListener {

	TextView contactNameView;
	TextView storeNameView;
	/**
	 * Set by openPieceSearch and openTieSearch just before launching, and read when request 4
	 * returns to choose between replacing the whole list and merging one tie.
	 */
	private boolean searchByTie;

	private EditText contactNameEdit, contactPhoneEdit, contactTelEdit, emailEdit, faxEdit, remarkEdit;

	BaseListAdapter<StonePlateByTieTemp> tieAdapter;
	FeeItemAdapter<StoneTemporaryFeeItem> feeAdapter;

	private StonePlateOutStoreMainList outStoreList;
	private StoneStorehouse storehouse;
	private StoneNewContact contact;
	/**
	 * System tie ids of the ties already on this list, collected in loadSavedItems and passed to
	 * both search screens as "tieNoByCancelOutStore".
	 */
	private ArrayList<String> cancelledTieNos;
	/**
	 * Key under which this screen's fee rows are stored and later reloaded; it is set in
	 * initViews7, which must run before loadSavedItems saves the copied fees.
	 */
	private String temporaryId;

	private ImageView backIcon;
	ImageView storeArrowIcon, clearContactIcon;
	View sectionView;
	private RadioGroup outStoreTypeGroup;
	private TextView saveText;
	private TextView tieCountView, pieceCountView, areaView, incomeView, costView, marginView;

	private boolean contactChanged;

	/**
	 * Sent to the search screens as "isFristSelect"; when true, a piece-search result is simply
	 * appended instead of merged.
	 */
	boolean firstSelect = true;
	/**
	 * When true, cancelledTieNos is attached to every search intent.
	 */
	boolean searchByCancelOutStore = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stone_store_zaikuguanli_plate_out_store_list_edit);
		// The list must be loaded first, because loadSavedItems reads it for every field it fills.
		loadOutStoreList();
		// Both lists are created before initViews7 because the adapters built there are given
		// these exact list objects.
		receivableItems = new ArrayList<StoneTemporaryFeeItem>();
		materielItems = new ArrayList<StonePlateByTieTemp>();
		loadStoneList();
		initViews7();
		initViews();
		bindListeners();
		// Runs last, since it fills views found in initViews7 and notifies the adapters created
		// there.
		loadSavedItems();
	}

	private void loadOutStoreList() {
		// Reads the list from the same "plate_os_list_data" key that openDetailPage writes;
		// without it outStoreList is null and loadSavedItems cannot run.
		outStoreList = getIntent().getParcelableExtra("plate_os_list_data");

	}

	private void loadSavedItems() {
		// Only the exact string "销售出库" selects the sales radio button; any other type checks
		// rb_panyuchuku.
		boolean xiaoshouchuku = outStoreList.getOutStoreType().equals("销售出库");
		outStoreTypeGroup.check(xiaoshouchuku ? R.id.rb_xiaoshouchuku : R.id.rb_panyuchuku);
		ExpandAnimationUtil.prepareExpand(sectionView, !xiaoshouchuku);

		String remark = outStoreList.getRemark();
		// Both a null remark and the literal text "null" show as "无".
		remarkEdit.setText(remark == null || remark.equals("null") ? "无" : remark);

		loadStorehouse();
		showTotals();
		loadContact();

		// Loads the stored tie rows whose mainLIstId equals this list's id.
		ArrayList<StonePlateOutStoreTieList> taingList = (ArrayList<StonePlateOutStoreTieList>) ActiveRecordHelper
				.getInstance().queryList(StonePlateOutStoreTieList.class, "mainLIstId = ?",
						new Object[] { outStoreList.getOutStoreListId() });
		cancelledTieNos = new ArrayList<String>();
		for (int i = 0; i < taingList.size(); i++) {
			StonePlateOutStoreTieList tie = taingList.get(i);
			StonePlateByPieceTemp piece = null;
			int pieceEd = 0;
			// For a tie not taken whole, each stored piece is copied into a temporary piece record
			// and saved, and pieceEd counts them.
			if (!tie.isByTie()) {
				ArrayList<StonePlateOutStorePieceList> pieces = (ArrayList<StonePlateOutStorePieceList>) ActiveRecordHelper
						.getInstance().queryList(StonePlateOutStorePieceList.class, "systemTieId = ?",
								new Object[] { tie.getSystemTieId() });
				pieceEd = pieces.size();
				for (int j = 0; j < pieces.size(); j++) {
					StonePlateOutStorePieceList p = pieces.get(j);
					piece = new StonePlateByPieceTemp(p.getPieceListId(),
							outStoreList.getOutStoreCode(), outStoreList.getOutStoreName(),
							outStoreList.getOwnerCode(), outStoreList.getOwnerName(), "", "",
							p.getStorageCode(), p.getStorageName(), p.getMaterielCode(), p.getMaterielName(),
							p.getMaterielType(), p.getMaterielProperty(), p.getMaterielStatus(), p.getSystemTieId(),
							p.getUserTieId(), p.getSystemPieceId(), p.getUserPieceId(), p.getLength(), p.getWidth(),
							p.getHeight(), p.getTotalNum(), 0, 0, p.getWeight(), p.getVolume(), p.getArea(),
							p.getDeductionLength(), p.getDeductionWidth(), p.getColor(), p.getLine(), p.getMining(),
							p.getCargoValue(), outStoreList.getOfficeCode(), p.getCreateUser(), p.getCreateDate(),
							p.getUpdateUser(), p.getUpdateDate(), p.getVersion(), p.getUrl(), p.getMainListId(),
							p.getPieceListId(), false, !p.isByTie(), p.getBlockId(), p.getDeductionLength2(),
							p.getDeductionWidth2(), p.getDeductionLength3(), p.getDeductionWidth3());
					piece.save();
				}
			} else {
				// A tie taken whole creates no piece records; only its stored pieces are counted.
				pieceEd = ActiveRecordHelper.getInstance()
						.queryList(StonePlateOutStorePieceList.class, "systemTieId = ?",
								new Object[] { tie.getSystemTieId() })
						.size();
			}
			// The temporary tie carries the stored values plus pieceEd, the tie's by-tie flag and
			// its negation, stamped with this list's store, owner and office codes.
			StonePlateByTieTemp booTie = new StonePlateByTieTemp(tie.getTieListId(), outStoreList.getOutStoreCode(),
					outStoreList.getOutStoreName(), outStoreList.getOwnerCode(), outStoreList.getOwnerName(), "", "",
					tie.getStorageCode(), tie.getStorageName(), tie.getMaterielCode(), tie.getMaterielName(),
					tie.getMaterielType(), tie.getMaterielProperty(), tie.getMaterielStatus(), tie.getSystemTieId(),
					tie.getUserTieId(), tie.getLength(), tie.getWidth(), tie.getHeight(), tie.getPieceNum(), 0, 0,
					tie.getWeight(), tie.getVolume(), tie.getArea(), tie.getDeductionLength(), tie.getDeductionWidth(),
					tie.getColor(), tie.getLine(), tie.getMining(), tie.getCargoValue(), outStoreList.getOfficeCode(),
					tie.getCreateUser(), tie.getCreateDate(), tie.getUpdateUser(), tie.getUpdateDate(),
					tie.getVersion(), tie.getUrl(), "", 1, pieceEd, tie.isByTie(), !tie.isByTie(), tie.getBlockId(),
					tie.getDeductionLength2(), tie.getDeductionWidth2(), tie.getDeductionLength3(),
					tie.getDeductionWidth3());
			// Saving matters: a later tie-search result replaces materielItems with every saved
			// temporary tie, so unsaved ties would drop out.
			booTie.save();
			materielItems.add(booTie);
			cancelledTieNos.add(tie.getSystemTieId());
		}
		tieAdapter.notifyDataSetChanged();

		// Fees are matched by bussicennNum against the list id and each one is re-saved under
		// temporaryId, so the request-5 reload, which queries by temporaryId, still finds them.
		ArrayList<StoneFeeList> feeList = (ArrayList<StoneFeeList>) ActiveRecordHelper.getInstance()
				.queryList(StoneFeeList.class, "bussicennNum=?", new Object[] { outStoreList.getOutStoreListId() });
		for (int i = 0; i < feeList.size(); i++) {
			StoneFeeList fee = feeList.get(i);
			StoneTemporaryFeeItem insertFee = new StoneTemporaryFeeItem(temporaryId, fee.getMainListId(),
					fee.getCustCode(), fee.getCustName(), fee.getFeeCode(), fee.getFeeName(), fee.getRemark(),
					fee.isReacive(), fee.getPriceUnit(), fee.getMeasureMethod(), fee.getSettleNum(), fee.getAmount(),
					false);
			insertFee.save();
			receivableItems.add(insertFee);
		}
		feeAdapter.notifyDataSetChanged();

		// From here on, search results are merged into materielItems instead of being appended as the
		// first pick.
		firstSelect = false;
	}

	/**
	 * Shows the totals stored on the list; refreshTotals replaces them with values computed from
	 * the current items.
	 */
	private void showTotals() {
		tieCountView.setText(outStoreList.getTieNum() + "匝");
		pieceCountView.setText(outStoreList.getTotalNum() + "片");
		// The stored area is divided by 1,000,000, so a stored 2500000 is formatted from 2.5 and
		// shown in m².
		areaView.setText(NumberFormatUtil.getInstance().formatNumber(outStoreList.getArea() / 1E06, 2) + "m²");
		incomeView.setText(outStoreList.getIncome() + "元");
		costView.setText(outStoreList.getCost() + "元");
		marginView.setText(outStoreList.getMargin() + "元");
	}

	/**
	 * If the list's store code no longer matches a local storehouse, selectedIndex keeps
	 * its previous value. The placeholder text set here is what save() checks to block submission.
	 */
	private void loadStorehouse() {
		String storeCode = outStoreList.getOutStoreCode();
		storehouse = ActiveRecordHelper.getInstance().queryFirst(StoneStorehouse.class, "storeCode=?",
				new Object[] { storeCode });
		// indexOf relies on StoneStorehouse equality; a storehouse not in stoneList gives -1.
		if (storehouse != null)
			selectedIndex = stoneList.indexOf(storehouse);
		storeNameView.setText(storehouse == null ? "已无该仓库" : storehouse.getStoreName());
	}

	private void loadContact() {
		String parentCode = outStoreList.getCustomerCode();
		// With no customer code, contact stays null and the contact fields keep whatever they
		// held.
		if (parentCode != null) {
			// Takes the first contact whose parent code equals the customer code; if none is
			// found, every field is set to an empty string.
			contact = ActiveRecordHelper.getInstance().queryFirst(StoneNewContact.class, "contactParentCode=?",
					new Object[] { parentCode });
			contactNameView.setText(contact == null ? "" : contact.getContactName());
			contactNameEdit.setText(contact == null ? "" : contact.getContactName());
			contactPhoneEdit.setText(contact == null || contact.IsEmptyContactPhone() ? "" : contact.getContactPhone());
			contactTelEdit.setText(contact == null || contact.IsEmptyContactTel() ? "" : contact.getContactTel());
			emailEdit.setText(contact == null || contact.IsEmptyContactEmail() ? "" : contact.getContactEmail());
			faxEdit.setText(contact == null || contact.IsEmptyContactFax() ? "" : contact.getContactFax());
		}
	}

	private void bindListeners() {
		backIcon.setOnClickListener(this);
		saveText.setOnClickListener(this);
		findViewById(R.id.ck_add_contact).setOnClickListener(this);
		findViewById(R.id.ck_selet_contact).setOnClickListener(this);
		// storeArrowIcon is assigned here rather than in initViews7, so onActivityResult relies on
		// this having run.
		storeArrowIcon = (ImageView) findViewById(R.id.icon_arrow_store);
		storeArrowIcon.setOnClickListener(this);
		findViewById(R.id.ll_select_store).setOnClickListener(this);
		findViewById(R.id.tv_add_contact).setOnClickListener(this);

		// The generic add icon is reused to open the piece search.
		ImageView addPieceIcon = (ImageView) findViewById(R.id.icon_add);
		addPieceIcon.setImageResource(R.drawable.ic_piece);
		addPieceIcon.setOnClickListener(this);

		ImageView addTieIcon = (ImageView) findViewById(R.id.icon_tie);
		addTieIcon.setVisibility(View.VISIBLE);
		addTieIcon.setImageResource(R.drawable.ic_tie);
		addTieIcon.setOnClickListener(this);

		findViewById(R.id.icon_add_self).setOnClickListener(this);
		clearContactIcon.setOnClickListener(this);

		// Clicks on rows and the type radio group are handled by separate listener classes, each
		// given this activity.
		itemListView.setOnItemClickListener(new PlateOutStoreEditItemClickListener(this));

		detailListView.setOnItemClickListener(new PlateOutStoreEditRowClickListener(this));

		outStoreTypeGroup.setOnCheckedChangeListener(new PlateOutStoreEditCheckedChangeListener(this));
		findViewById(R.id.icon_delete_self).setOnClickListener(new PlateOutStoreEditBackClickListener(this));

		// Every change to the contact name text goes to PlateOutStoreSearchWatcher.
		contactNameView.addTextChangedListener(new PlateOutStoreSearchWatcher(this));
	}

	private void initViews7() {
		initTitleBar();
		storeNameView = (TextView) findViewById(R.id.item_store);
		contactNameView = (TextView) findViewById(R.id.add_contact);
		contactNameEdit = (EditText) findViewById(R.id.text_contact_name);
		contactPhoneEdit = (EditText) findViewById(R.id.text_contact_phone);
		contactTelEdit = (EditText) findViewById(R.id.text_contact_telephone);
		emailEdit = (EditText) findViewById(R.id.text_contact_email);
		faxEdit = (EditText) findViewById(R.id.text_contact_fax);
		remarkEdit = (EditText) findViewById(R.id.text_remark);
		tieCountView = (TextView) findViewById(R.id.tv_total_ties);
		pieceCountView = (TextView) findViewById(R.id.countValueView);
		areaView = (TextView) findViewById(R.id.tv_totalArea);
		incomeView = (TextView) findViewById(R.id.tv_reactive_total);
		costView = (TextView) findViewById(R.id.tv_non_reactive_total);
		marginView = (TextView) findViewById(R.id.tv_balance_total);
		itemListView = (MyListView) findViewById(R.id.lv_added_items);
		// The adapter holds materielItems itself, so its contents change whenever the list is
		// cleared or filled.
		tieAdapter = new PlateOutStoreTieDeleter(this, materielItems, this);
		itemListView.setAdapter(tieAdapter);
		detailListView = (MyListView) findViewById(R.id.lv_added_fees);
		feeAdapter = new PlateOutStoreFeeDeleter(this, receivableItems, this);
		detailListView.setAdapter(feeAdapter);

		// The current date text becomes the fee key for the lifetime of this screen.
		temporaryId = new Date().toString();

		clearContactIcon = (ImageView) findViewById(R.id.icon_clear_contact);

		outStoreTypeGroup = (RadioGroup) findViewById(R.id.rg_choose_type);

		sectionView = findViewById(R.id.item_fee_section);
		ExpandAnimationUtil.setupExpandOnClick(findViewById(R.id.item_fee_section), findViewById(R.id.add_fees_section));
	}

	private void initTitleBar() {
		((TextView) findViewById(R.id.list_title)).setText("大板出库");
		((ImageView) findViewById(R.id.icon_title_add)).setVisibility(View.INVISIBLE);

		saveText = (TextView) findViewById(R.id.save_text);
		saveText.setVisibility(View.VISIBLE);
		saveText.setText("保存");

		backIcon = (ImageView) findViewById(R.id.icon_back);
		backIcon.setImageResource(R.drawable.ic_back);
		// The delete icon is made visible here and gets its listener in bindListeners.
		findViewById(R.id.icon_delete_self).setVisibility(View.VISIBLE);
	}

	/**
	 * Opens the fee editor on one existing fee, passing its temporary code and system-fee flag;
	 * request 5 makes onActivityResult reload all fees.
	 */
	protected void openFeeEditor(int position) {
		Intent fee = new Intent(this, AddInstoreFeeActivity.class);
		fee.putExtra("temporary_code", receivableItems.get(position).getTemporaryCode());
		fee.putExtra("is_buy", receivableItems.get(position).isSystemFee());
		fee.putExtra("temporary_id", temporaryId);
		fee.putExtra("from", false);
		startActivityForResult(fee, 5);

	}

	/**
	 * Recomputes each total from the current lists through base-class helpers; the tie count is
	 * simply the number of items.
	 */
	public void refreshTotals() {
		tieCountView.setText(materielItems.size() + "匝");
		areaView.setText(totalArea(true) + "m²");
		pieceCountView.setText(updateStatusText() + "片");
		incomeView.setText(updateCountViews() + "元");
		costView.setText(nonReactiveTotal() + "元");
		marginView.setText(balanceTotal() + "元");
	}

	/**
	 * Unlike loadContact, this also blanks the name field when the contact's name is empty, and it
	 * clears every field when contact is null.
	 */
	private void refreshContactFields() {
		contactNameView.setText(contact == null ? "" : contact.getContactName());
		if (contact == null) {
			contactNameEdit.setText("");
			contactPhoneEdit.setText("");
			contactTelEdit.setText("");
			emailEdit.setText("");
			faxEdit.setText("");
		} else {
			contactNameEdit.setText(contact.IsEmptyContactName() ? "" : contact.getContactName());
			contactPhoneEdit.setText(contact.IsEmptyContactPhone() ? "" : contact.getContactPhone());
			contactTelEdit.setText(contact.IsEmptyContactTel() ? "" : contact.getContactTel());
			emailEdit.setText(contact.IsEmptyContactEmail() ? "" : contact.getContactEmail());
			faxEdit.setText(contact.IsEmptyContactFax() ? "" : contact.getContactFax());
		}
	}

	@Override
	public void onClick(View itemView) {
		switch (itemView.getId()) {
		case R.id.icon_back:
			onBackPressed();
			break;
		case R.id.save_text:
			save();
			break;
		case R.id.ck_add_contact:
			toggleItemList();
			break;
		case R.id.ck_selet_contact:
			toggleDetailList();
			break;
		case R.id.ll_select_store:
			chooseContact();
			break;
		case R.id.icon_arrow_store:
			chooseStorehouse();
			break;
		case R.id.icon_add:
			openPieceSearch();
			break;
		case R.id.icon_tie:
			openTieSearch();
			break;
		case R.id.tv_add_contact:
			addContact();
			break;
		case R.id.icon_add_self:
			addFee();
			break;
		// This case has no break, but it falls into default, which only breaks.
		case R.id.icon_clear_contact:
			contact = null;
			refreshContactFields();
		default:
			break;
		}
	}

	private void save() {
		// Checks run in order: an empty item list blocks first, then the placeholder store name
		// that loadStorehouse sets when the storehouse is gone.
		if (materielItems.size() == 0) {
			toast("请先添加物料");
		} else if (this.storeNameView.getText().toString().equals("已无该仓库")) {
			toast("该仓库已不在仓库列表中，请重新选择仓库！");
		} else {
			String outType = (outStoreTypeGroup.getCheckedRadioButtonId() == R.id.rb_xiaoshouchuku) ? "销售出库" : "盘亏出库";
			// Code and name come from the chosen contact, while the person, phones, email and fax
			// come from the edit fields, so the user's edits are what get sent.
			String contactParentCode = contact == null ? "" : contact.getContactParentCode();
			String contactName = contact == null ? "" : contact.getContactName();
			String contactPerson = contactNameEdit.getText().toString().trim();
			String contactPhone = contactPhoneEdit.getText().toString().trim();
			String contactTel = contactTelEdit.getText().toString().trim();
			String contactEmail = emailEdit.getText().toString().trim();
			String contactFax = faxEdit.getText().toString().trim();
			int tieCount = materielItems.size();
			// Every total is recomputed from the current items rather than taken from the loaded
			// list.
			int pieceCount = updateStatusText();
			double totalArea = parseDouble(totalArea(false));
			double totalIncome = parseDouble(updateCountViews());
			double totalCost = parseDouble(nonReactiveTotal());
			// Store code and name come from stoneList at selectedIndex, so selectedIndex must
			// point at a valid entry here.
			String storeHouseCode = stoneList.get(selectedIndex).getStoreCode();
			String storeHouseName = stoneList.get(selectedIndex).getStoreName();
			String remark = remarkEdit.getText().toString().toString();
			// The progress view is shown before the request; the response handler is given this
			// activity.
			showProgressView();
			ServerApi.getInstance().createSlOutbound(outType,
					contactParentCode,
					contactName,
					contactPerson,
					contactPhone,
					contactTel,
					contactEmail,
					contactFax,
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					tieCount,
					pieceCount,
					totalArea,
					storeHouseCode,
					storeHouseName,
					"出库成功", remark,
					totalIncome,
					totalCost,
					"",
					materielItems, receivableItems, new PlateOutStoreResponseHandler(this));
		}
	}

	protected void onOutStoreSaved(String text) {
		// The response text is parsed as the saved main list before the detail page is opened.
		StonePlateOutStoreMainList item = GsonHolder.getGson().fromJson(text, StonePlateOutStoreMainList.class);
		toast("成功出库");
		openDetailPage(item);
		// This still runs after openDetailPage calls finish(), because finish() does not end the
		// current method.
		notifyStockChange();
	}

	private void openDetailPage(StonePlateOutStoreMainList item) {
		Intent detail = new Intent(this, PlateOutStoreListDetailActivity.class);
		detail.putExtra("plate_os_list_data", item);
		detail.putExtra("is_worming", true);
		// The broadcast carries the saved list and add_or_update 85, so any receiver registered
		// for "notification_plate_os_change" gets it before the edit screen closes.
		sendBroadcast(new Intent("notification_plate_os_change").putExtra("plate_os_list_data", item).putExtra(
				"add_or_update", 85));
		startActivity(detail);
		finish();
	}

	/**
	 * Opens the fee editor for a new fee with no temporary code; request 5 reloads the fee list
	 * when it returns.
	 */
	protected void addFee() {
		Intent fee = new Intent(this, AddInstoreFeeActivity.class);
		fee.putExtra("temporary_id", temporaryId);
		fee.putExtra("from", false);
		fee.putExtra("isInStoreOrOutStroe", true);
		startActivityForResult(fee, 5);
	}

	private void chooseStorehouse() {
		// With no storehouses it only shows a toast; otherwise the chooser opens with the current
		// selectedIndex preselected.
		if (stoneList.size() == 0) {
			toast("没有仓库，请先创建一个仓库！");
		} else {
			chooseItem("选择仓库", stoneList, selectedIndex,
					new PlateOutStoreStorehouseSelector(this));
		}
	}

	protected void openPieceSearch() {
		// Marks the coming result as a piece search before the screen is launched.
		searchByTie = false;
		String storeName = storeNameView.getText().toString().trim();
		// Only a blank store name blocks the search; the placeholder text is not blank.
		if ("".equals(storeName)) {
			toast("请选择仓库！");
		} else {
			Intent addOutStoreFeeView = new Intent(PlateOutStoreListEditActivity.this,
					PlateByPieceSearchListActivity.class);
			// storehouse is replaced by the selected entry and sent under "stroeCode".
			storehouse = stoneList.get(selectedIndex);
			addOutStoreFeeView.putExtra("stroeCode", storehouse);
			addOutStoreFeeView.putExtra("isFristSelect", firstSelect);
			addOutStoreFeeView.putExtra("searchByCanceOutStroe", searchByCancelOutStore);
			if (searchByCancelOutStore) {
				addOutStoreFeeView.putStringArrayListExtra("tieNoByCancelOutStore", cancelledTieNos);
			}
			// Request code 4 is shared with the tie search; searchByTie tells the two results
			// apart.
			startActivityForResult(addOutStoreFeeView, 4);
		}
	}

	private void openTieSearch() {
		// Marks the coming result as a tie search.
		searchByTie = true;
		String storeName = storeNameView.getText().toString().trim();
		if ("".equals(storeName)) {
			toast("请选择仓库！");
		} else {
			Intent addOutStoreFeeView = new Intent(PlateOutStoreListEditActivity.this,
					PlateByTieSearchListActivity.class);
			storehouse = stoneList.get(selectedIndex);
			addOutStoreFeeView.putExtra("stroeCode", storehouse);
			addOutStoreFeeView.putExtra("isFristSelect", firstSelect);
			addOutStoreFeeView.putExtra("searchByCanceOutStroe", searchByCancelOutStore);
			if (searchByCancelOutStore) {
				addOutStoreFeeView.putStringArrayListExtra("tieNoByCancelOutStore", cancelledTieNos);
			}
			startActivityForResult(addOutStoreFeeView, 4);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			// result of the contact chooser
			if (requestCode == 2577) {
				contact = data.getParcelableExtra("key_of_contact");
				// The contact result is applied before the RESULT_OK check, so any returned data
				// from the chooser updates the contact.
				contactChanged = true;
				refreshContactFields();
			}
			if (data == null || resultCode != Activity.RESULT_OK) {
				return;
			}
			if (requestCode == 4) {
				// Hides the arrow, the only view in this screen whose click opens the storehouse
				// chooser, once items have come from a search.
				storeArrowIcon.setVisibility(View.GONE);
				if (searchByTie) {
					// A tie search replaces the list with every saved temporary tie, including
					// those saved in loadSavedItems.
					List<StonePlateByTieTemp> booTie = ActiveRecordHelper.getInstance()
							.queryAll(StonePlateByTieTemp.class);
					materielItems.clear();
					materielItems.addAll(booTie);
				} else {
					// Tie ids currently shown, in list order, so an index found here also indexes
					// materielItems.
					ArrayList<String> tieCodes = new ArrayList<String>();
					for (int i = 0; i < materielItems.size(); i++) {
						tieCodes.add(materielItems.get(i).getSystemTieId());
					}
					// A piece search returns one system tie id, and the updated tie is read back
					// from the temporary table.
					String systemTieId = data.getStringExtra("byPieceTieCode");
					StonePlateByTieTemp bootie = ActiveRecordHelper.getInstance().queryFirst(
							StonePlateByTieTemp.class, "systemTieId = ?", new Object[] { systemTieId });
					if (firstSelect) {
						materielItems.add(bootie);
					} else {
						boolean bool = bootie.isSelectForPiece();
						String systemTieIdB = bootie.getSystemTieId();
						// With ties A and B shown and B returned with isSelectForPiece true, index
						// 1 is found and only B's piece count is updated; a tie not shown yet is
						// appended.
						if (tieCodes.contains(systemTieIdB) && bool) {
							int index = tieCodes.indexOf(systemTieIdB);
							materielItems.get(index).setPieceNum(bootie.getPieceNum());
						} else {
							materielItems.add(bootie);
						}
					}
				}
				tieAdapter.notifyDataSetChanged();
				refreshTotals();
				// Any later piece result goes through the merge path.
				firstSelect = false;
			} else if (requestCode == 5) {
				// Rebuilds the fees from all rows stored under temporaryId, so edits made in the
				// fee editor appear.
				receivableItems.clear();
				receivableItems.addAll(ActiveRecordHelper.getInstance().queryList(StoneTemporaryFeeItem.class, "temporaryId=?",
						new Object[] { temporaryId }));
				feeAdapter.notifyDataSetChanged();
				refreshTotals();
			}
		}
	}

	@Override
	protected boolean usesPieceCount() {
		return true;
	}

	@Override
	protected String getStatusValue() {
		return null;
	}

	@Override
	protected void onSave() {
		// Deletes every temporary tie and piece row, not only this list's rows.
		new com.activeandroid.query.Delete().from(StonePlateByTieTemp.class).execute();
		new com.activeandroid.query.Delete().from(StonePlateByPieceTemp.class).execute();
	}
}
