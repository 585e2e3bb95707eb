/*
 * Runs the plate in-store form. The user picks a store and a type in typeRadioGroup and, for
 * purchases, a contact. Tie or piece materials and fees are then added in child screens that
 * receive this form's temporaryId, and their temporary records are read back from the local
 * database by that id when each screen returns. After every reload the summary views are
 * recomputed through base-class helpers. Saving sends the header, totals and both lists to
 * ServerApi.createSlInbound; the reply is parsed, stored locally and shown in a detail screen
 * before this form finishes.
 */
package com.ixrelio.www.instoremgr.plate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.activeandroid.query.Delete;
import com.preference.stoneview.MyListView;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.contentobj.StonePlateInStoreMainList;
import com.ixrelio.contentobj.StonePlatePieceTemporaryInStoreItem;
import com.ixrelio.contentobj.StonePlateTieTemporaryInStoreItem;
import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.instoremgr.AddInstoreFeeActivity;
import com.ixrelio.www.instoremgr.BasiceInStoreActivity;
import com.ixrelio.www.adapter.BaseListAdapter;
import com.ixrelio.www.adapter.FeeItemAdapter;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ExpandAnimationUtil;
import com.ixrelio.www.utils.GsonHolder;

import java.util.ArrayList;
import java.util.Date;

import com.ixrelio.www.api.AppSettings;

/**
 * Relies on the base class's pieceItems, feeItems, pieceListView, feeListView, stoneList and
 * selectedIndex; pieceItems holds both tie and piece entries, told apart by isTie.
 */
public class PlateInStoreActivity extends
        BasiceInStoreActivity<StonePlateTieTemporaryInStoreItem, StoneTemporaryFeeItem> {
    private RadioGroup typeRadioGroup;
    TextView storeNameText;
    private TextView contactNameText;
    /**
     * Key for every temporary record of this form; it is set once in onCreate from the current
     * date string and sent to each child screen.
     */
    private String temporaryId;
    /**
     * Stays null until a contact returns under request code 2577; the save and launch paths check
     * it before reading it.
     */
    private StoneNewContact selectedContact;
    private TextView saveButton;
    private EditText remarkEdit;
    private View buyTypeContainer;
    private EditText contactNameEdit;
    private EditText contactPhoneEdit;
    private EditText contactTelEdit;
    private EditText contactEmailEdit;
    private EditText contactFaxEdit;
    private TextView pieceCountView, tieCountView, totalAreaView, totalAmountView, nonReactiveAmountView, reactiveDiffView;
    /**
     * Both adapters get the lists as they are when the activity object is constructed, before
     * onCreate assigns new lists; later replacements reach them only through the setItems calls in
     * onBuyTypeChanged and onActivityResult.
     */
    BaseListAdapter<StonePlateTieTemporaryInStoreItem> tieAdapter = new PlateInStoreTieItemDeleter(this,
            pieceItems, this);
    FeeItemAdapter<StoneTemporaryFeeItem> feeAdapter = new PlateInStoreFeeItemDeleter(this,
            feeItems, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plate_in_store);
        AppSettings.getInstance().showGuide(this, "app_setting_share_path", "instore_guide", true, 
        		new int[]{R.drawable.plate_instore_guide1, 
        				  R.drawable.plate_instore_guide2,
        				  R.drawable.plate_instore_guide3,
        				  R.drawable.plate_instore_guide4});
        pieceItems = new ArrayList<StonePlateTieTemporaryInStoreItem>();
        feeItems = new ArrayList<StoneTemporaryFeeItem>();
        initViews();
        initTitleBar();
        temporaryId = new Date().toString();
        loadStoneList();
        // Order matters: bindViews must run before setupData and bindListeners, which use the
        // views it looks up, and initTitleBar must run before bindListeners, which sets
        // saveButton's listener.
        bindViews();
        setupData();
        bindListeners();
    }

    private void initTitleBar() {
        TextView nameView = (TextView) findViewById(R.id.title_bar_title);
        nameView.setText("大板入库");
        View backView = findViewById(R.id.title_bar_back);
        backView.setVisibility(View.INVISIBLE);
        ImageView backImage = (ImageView) findViewById(R.id.title_bar_back_image);
        backImage.setImageResource(R.drawable.title_bar_back_selector_transparent);
        saveButton = (TextView) findViewById(R.id.title_bar_action);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText("保存");
        findViewById(R.id.title_bar_action_camera).setVisibility(View.VISIBLE);
    }

    private void bindListeners() {
        View addMaterialView = findViewById(R.id.plate_in_store_more);
        addMaterialView.setOnClickListener(new PlateInStoreActionClickListener(this));
        View storeSelectView = findViewById(R.id.plate_in_store_storage_container);
        storeSelectView.setOnClickListener(new PlateInStoreAddStoreClick(this));
        View contactSelectView = findViewById(R.id.plate_in_store_select_contact_container);
        contactSelectView.setOnClickListener(new PlateInStoreChooseContactClick(this));
        View contactAddView = findViewById(R.id.plate_in_store_new_contact);
        contactAddView.setOnClickListener(new PlateInStoreAddContactClick(this));
        typeRadioGroup.setOnCheckedChangeListener(new PlateInStoreCheckedChangeListener(this));
        View buyTypeLabel = findViewById(R.id.plate_in_store_type_label_container);
        // buyTypeLabel has the same id as buyTypeContainer in bindViews, so the container that
        // onBuyTypeChanged expands is also the one whose clicks expand the contact info container.
        ExpandAnimationUtil.setupExpandOnClick(buyTypeLabel, findViewById(R.id.plate_in_store_contact_info_container));
        ImageView importExcelView = (ImageView) findViewById(R.id.plate_instore_tie_btn_u);
        importExcelView.setImageResource(R.drawable.stock_search_excel_input_selector);
        importExcelView.setOnClickListener(new PlateInStoreAddTieMaterialClick(this));
        ImageView readExcelView = (ImageView) findViewById(R.id.plate_instore_tie_btn_r);
        readExcelView.setImageResource(R.drawable.stock_search_excel_output_selector);
        readExcelView.setOnClickListener(new PlateInStoreNewFeeClick(this));
        findViewById(R.id.plate_instore_tie_btn_t).setOnClickListener(new PlateInStoreNewTieClick(this));
        View addPieceView = findViewById(R.id.plate_in_store_add_new_piece);
        addPieceView.setOnClickListener(new PlateInStoreAddPieceClick(this));
        View addTieView = findViewById(R.id.plate_in_store_new_piece);
        addTieView.setOnClickListener(new PlateInStorePageClickListener(this));
        saveButton.setOnClickListener(new PlateInStoreSearchClickListener(this));
        pieceListView.setOnItemClickListener(new PlateInStoreItemClickListener(this));
        feeListView.setOnItemClickListener(new PlateInStoreOpenItemClickListener(this));
        View backButton = findViewById(R.id.title_bar_back_image);
        backButton.setOnClickListener(new PlateInStoreBackClickListener(this));
        View addMatContainer = findViewById(R.id.title_bar_action_camera);
		addMatContainer.setOnClickListener(new PlateInStoreOpenListListener(this));
    }

    /**
     * Launches the tie screen with request code 2, so onActivityResult reloads pieces and fees
     * when it returns.
     */
    protected void openAddTieMaterial() {
        // An empty store name means no store was chosen, so selectedIndex would not point at a chosen
        // store.
        if (storeNameText.getText().toString().equals("")) {
            toast("请选择入库仓库！");
        } else {
            Intent tieAdd = new Intent(this,
                    AddPlateMaterielByTieActivity.class);
            tieAdd.putExtra("store_code", stoneList.get(selectedIndex).getStoreCode());
            tieAdd.putExtra("temporary_id", temporaryId);
            boolean isBuy = typeRadioGroup.getCheckedRadioButtonId() == R.id.plate_in_store_type_buy;
            tieAdd.putExtra("is_buy", isBuy);
            // The buyer extra is sent only for a purchase, and as an empty string when no contact
            // is chosen yet.
            if (isBuy) {
                tieAdd.putExtra("buyer", selectedContact == null ? "" : selectedContact.getContactParentCode());
            }
            startActivityForResult(tieAdd,
                    2);
        }
    }

    /**
     * Edits the fee at position in feeItems, which the fee screen identifies by its temporary code
     * and system flag; request code 3 makes onActivityResult reload fees.
     */
    protected void openEditFee(int position) {
        Intent intent = new Intent(this,
                AddInstoreFeeActivity.class);
        intent.putExtra("temporary_code", feeItems.get(position).getTemporaryCode());
        intent.putExtra("is_system_fee", feeItems.get(position).isSystemFee());
        intent.putExtra("temporary_id", temporaryId);
        intent.putExtra("from", true);
        startActivityForResult(intent, 3);
    }

    /**
     * Picks the tie or piece screen from the item's isTie flag. Unlike the add methods, it does
     * not check the store name, and it sends buyer whenever a contact is set, whatever the type.
     */
    protected void openEditMaterial(int posetion) {
        Intent intent = null;
        if (pieceItems.get(posetion).isTie()) {
            intent = new Intent(this,
                    AddPlateMaterielByTieActivity.class);
        } else {
            intent = new Intent(this,
                    AddPlateMaterielByPieceActivity.class);
        }
        intent.putExtra("store_code", stoneList.get(selectedIndex).getStoreCode());
        intent.putExtra(
                "temporary_item",
                pieceItems.get(posetion).getTemporaryCode());
        boolean isBuy = typeRadioGroup.getCheckedRadioButtonId() == R.id.plate_in_store_type_buy;
        intent.putExtra("is_buy", isBuy);
        if (selectedContact != null) {
            intent.putExtra("buyer", selectedContact.getContactParentCode());
        }
        intent.putExtra("temporary_id", temporaryId);
        startActivityForResult(intent, 2);
    }

    /**
     * Gathers the header fields and totals and posts them with both item lists; nothing is sent
     * while no material has been added.
     */
    protected void saveInStore() {
        int checkId = typeRadioGroup.getCheckedRadioButtonId();
        boolean isBuy = checkId == R.id.plate_in_store_type_buy;
        if (pieceItems.size() == 0) {
            toast("未添加物料,无法保存！");
        } else {
            // getCheckedRadioButtonId returns -1 when nothing is checked, so any id other than buy
            // or produce, including none, maps to the third label.
            String typeString = checkId == R.id.plate_in_store_type_buy ? "采购入库" :
                    checkId == R.id.plate_in_store_type_produce ? "生产入库" : "盘盈入库";
            // Buyer name and code are filled only for a purchase with a chosen contact; the
            // contact edits are read only for a purchase, and otherwise every one of these is an
            // empty string.
            String buyErName = selectedContact == null
                    ? ""
                    : isBuy ? selectedContact.getContactName() : "";
            String buyErCode = selectedContact == null
                    ? ""
                    : isBuy ? selectedContact.getContactParentCode() : "";
            String name = isBuy
                    ? contactNameEdit.getText().toString().trim()
                    : "";
            String phone = isBuy
                    ? contactPhoneEdit.getText().toString().trim()
                    : "";
            String mobile = isBuy
                    ? contactTelEdit.getText().toString().trim()
                    : "";
            String email = isBuy
                    ? contactEmailEdit.getText().toString().trim(): "";
            String fax = isBuy
                    ? contactFaxEdit.getText().toString().trim()
                    : "";
            // The totals come from base-class helpers; the ones returned as strings are parsed
            // with Double.valueOf or Integer.valueOf, so a value that is not a plain number would
            // throw NumberFormatException here.
            int pieceSum = updateStatusText();
            double weight = Double.valueOf(formatTotalWeight());
            double volume = Double.valueOf(formatTotalVolume(false));
            // Store code and name come from the selected store; adding tie or piece material first
            // requires a non-empty store name.
            String storageCode = stoneList.get(selectedIndex).getStoreCode();
            String storageName = stoneList.get(selectedIndex).getStoreName();
            String remark = remarkEdit.getText().toString().trim();
            double sum = Double.valueOf(updateCountViews());
            double reactiveSum = Double.valueOf(sumNonReactiveAmount());
            int tieSum = Integer.valueOf(countTieItems());
            double area = Double.valueOf(formatTotalArea(false));
            // The progress view is shown before the request, and the reply is handled by
            // PlateInStoreResponseListener, which is given this activity.
            showProgressView();
            ServerApi.getInstance().createSlInbound(typeString,
                    buyErName, buyErCode, name, phone,
                    mobile, email, fax, "", "",
                    pieceSum, weight, volume,
                    storageCode, storageName, "入库准备", tieSum, area,
                    remark, sum, reactiveSum,
                    pieceItems, feeItems, new PlateInStoreResponseListener(this));
        }
    }


    /**
     * Parses the server reply with Gson into StonePlateInStoreMainList, saves it locally and
     * passes it to the detail screen as an extra. It then broadcasts the edit-completed action,
     * calls notifyStockChange and finishes, so the user does not come back to this form.
     */
    void handleSaveResult(String response) {
        StonePlateInStoreMainList inStoreMainData = GsonHolder.getGson().fromJson(response,
                StonePlateInStoreMainList.class);
        inStoreMainData.save();
        toast("保存成功");
        Intent detailView = new Intent(this,
                PlateInStoreListContentActivity.class);
        detailView.putExtra("from_current_instore",
                true);
        detailView.putExtra("plate_in_store_data", inStoreMainData);
        startActivity(detailView);
        sendBroadcast(new Intent("notification_instore_edit_completed"));
        notifyStockChange();
        finish();
    }

    /**
     * Expands buyTypeContainer only for a purchase and always collapses the contact info
     * container, then re-queries the fees for this form.
     */
    protected void onBuyTypeChanged(int checkId) {
        boolean isBuy = checkId == R.id.plate_in_store_type_buy;
        ExpandAnimationUtil.setExpanded(buyTypeContainer, isBuy);
        ExpandAnimationUtil.setExpanded(findViewById(R.id.plate_in_store_contact_info_container),
                false);
        // system fees only apply to purchase in-store
        if (isBuy) {
            // Switching away from purchase hides fees with isSystemFee set without deleting them.
            // For example, with two system fees and one other fee, one fee is shown; switching
            // back shows all three again.
            feeItems = ActiveRecordHelper.getInstance().queryList(StoneTemporaryFeeItem.class,
                    "temporaryId=?", temporaryId);
        } else {
            feeItems = ActiveRecordHelper.getInstance().queryList(StoneTemporaryFeeItem.class,
                    "temporaryId=? and isSystemFee=?", temporaryId, 0);
        }
        // The fee list is hidden when the query returns nothing, so an empty list takes no space.
        feeListView.setVisibility(feeItems.size() == 0 ? View.GONE : View.VISIBLE);
        feeAdapter.setItems(feeItems);
        feeAdapter.notifyDataSetChanged();
        refreshSummary();
    }

    /**
     * Opens the fee screen without a temporary_code, unlike openEditFee, and also uses request
     * code 3 so fees reload afterwards.
     */
    protected void openNewFee() {
        Intent openAddFee = null;
        openAddFee = new Intent(this,
        		AddInstoreFeeActivity.class);
        openAddFee.putExtra("from",
                true);
        openAddFee.putExtra(
                "temporary_id", temporaryId);
        startActivityForResult(openAddFee, 3);
    }

    /**
     * Same store check and extras as openAddTieMaterial, but it opens the piece screen; both use
     * request code 2.
     */
    protected void openAddPiece() {
        if (storeNameText.getText().toString().equals("")) {
            toast("请选择入库仓库！");
        } else {
            Intent pieceAdd = new Intent(this,
                    AddPlateMaterielByPieceActivity.class);
            pieceAdd.putExtra(
                    "store_code", stoneList.get(selectedIndex).getStoreCode());
            pieceAdd.putExtra("temporary_id", temporaryId);
            boolean isBuy = typeRadioGroup.getCheckedRadioButtonId() == R.id.plate_in_store_type_buy;
            pieceAdd.putExtra("is_buy", isBuy);
            if (isBuy) {
                pieceAdd.putExtra("buyer", selectedContact == null ? "" : selectedContact.getContactParentCode());
            }
            startActivityForResult(pieceAdd,
                    2);
        }
    }

    /**
     * A null data intent is ignored entirely, even with RESULT_OK; the contact branch runs for any
     * result code, while the reload branches need RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // 2577: contact chosen, 2: material added or edited, 3: fee added or edited
            if (requestCode == 2577) {
                selectedContact = data.getParcelableExtra("key_of_contact");
                refreshContactInfo();
            }
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 2) {
                    // The old list is emptied before the reference is replaced, so an adapter
                    // still holding it shows nothing until setItems hands over the new list.
                    pieceItems.clear();
                    pieceItems = ActiveRecordHelper.getInstance()
                            .queryList(StonePlateTieTemporaryInStoreItem.class, "temporaryId=?",
                                    temporaryId);
                    boolean isBuy = typeRadioGroup.getCheckedRadioButtonId() == R.id.plate_in_store_type_buy;
                    // Fee filtering matches onBuyTypeChanged: every fee for a purchase, and only
                    // fees with isSystemFee equal to 0 otherwise.
                    feeItems = isBuy ? ActiveRecordHelper.getInstance()
                            .queryList(StoneTemporaryFeeItem.class, "temporaryId=?",
                                    temporaryId)
                            : ActiveRecordHelper.getInstance()
                            .queryList(StoneTemporaryFeeItem.class, "temporaryId=? and isSystemFee=?",
                                    temporaryId, 0);
                    feeAdapter.setItems(feeItems);
                    feeAdapter.notifyDataSetChanged();
                    feeListView.setVisibility(feeItems.size() > 0 ? View.VISIBLE : View.GONE);
                    tieAdapter.setItems(pieceItems);
                    tieAdapter.notifyDataSetChanged();
                    // The piece list is made visible even when the query returned no rows.
                    pieceListView.setVisibility(View.VISIBLE);
                    refreshSummary();
                } else if (requestCode == 3) {
                    boolean isBuy = typeRadioGroup.getCheckedRadioButtonId() == R.id.plate_in_store_type_buy;
                    feeItems = isBuy ? ActiveRecordHelper.getInstance()
                            .queryList(StoneTemporaryFeeItem.class, "temporaryId=?",
                                    temporaryId)
                            : ActiveRecordHelper.getInstance()
                            .queryList(StoneTemporaryFeeItem.class, "temporaryId=? and isSystemFee=?",
                                    temporaryId, 0);
                    feeAdapter.setItems(feeItems);
                    feeAdapter.notifyDataSetChanged();
                    // After a fee edit, the piece list is hidden and the fee list shown, however
                    // many fees the query returned.
                    pieceListView.setVisibility(View.GONE);
                    feeListView.setVisibility(View.VISIBLE);
                    refreshSummary();
                }
            }
        }
    }

    /**
     * Rewrites the six summary views from the base-class helpers, each with a unit suffix; it is
     * called after every reload so they follow pieceItems and feeItems.
     */
    public void refreshSummary() {
        pieceCountView.setText(updateStatusText() + "片");
        tieCountView.setText(countTieItems() + "垛");
        totalAreaView.setText(formatTotalArea(true) + "m²");
        totalAmountView.setText(updateCountViews() + "元");
        nonReactiveAmountView.setText(sumNonReactiveAmount() + "元");
        reactiveDiffView.setText(reactiveAmountDiff() + "元");
    }

    /**
     * Refuses a new store once any material exists, because each one was added with the store code
     * of the store selected at that time; the pick itself is handled by
     * PlateInStoreStorePickCallback.
     */
    protected void chooseStore() {
        if (stoneList.size() == 0) {
            toast("当前无任何仓库，请先创建！");
        } else if (pieceItems.size() > 0) {
            toast("一张入库单只能入同一个仓库！");
        } else {
            chooseItem("选择仓库", stoneList, selectedIndex, new PlateInStoreStorePickCallback(this));
        }
    }

	private void setupData(){
        refreshContactInfo();
        bindAdapters();
    }

    /**
     * With no contact, only the name label is cleared and the contact edits keep their text; with
     * a contact, each edit gets its value, or an empty string when the matching IsEmpty check is
     * true.
     */
    private void refreshContactInfo() {
        contactNameText.setText(selectedContact == null
                ? ""
                : selectedContact.getContactName());
        if(selectedContact != null) {
            contactNameEdit.setText(selectedContact.IsEmptyContactName() ? "" : selectedContact.getContactName());
            contactPhoneEdit.setText(selectedContact.IsEmptyContactPhone() ? "" : selectedContact.getContactPhone());
            contactFaxEdit.setText(selectedContact.IsEmptyContactFax() ? "" : selectedContact.getContactFax());
            contactTelEdit.setText(selectedContact.IsEmptyContactTel() ? "" : selectedContact.getContactTel());
            contactEmailEdit.setText(selectedContact.IsEmptyContactEmail() ? "" : selectedContact.getContactEmail());
        }
    }

    private void bindAdapters(){
        pieceListView.setAdapter(tieAdapter);
        feeListView.setAdapter(feeAdapter);
    }

    private void bindViews(){
        typeRadioGroup = (RadioGroup) findViewById(R.id.plate_in_store_radio_group_type);
        storeNameText = (TextView) findViewById(R.id.store_name);
        contactNameText = (TextView) findViewById(R.id.manual_in_store_buy_select_contact_text);
        buyTypeContainer = findViewById(R.id.plate_in_store_type_label_container);
        ExpandAnimationUtil.prepareExpand(buyTypeContainer, false);
        contactNameEdit = (EditText) findViewById(R.id.plate_in_store_contact_name_edit);
        contactPhoneEdit = (EditText) findViewById(R.id.plate_in_store_contact_phone_edit);
        contactFaxEdit = (EditText) findViewById(R.id.plate_in_store_contact_fax_edit);
        contactTelEdit = (EditText) findViewById(R.id.plate_in_store_contact_tel_edit);
        contactEmailEdit = (EditText) findViewById(R.id.plate_in_store_contact_email_edit);
        pieceListView = (MyListView) findViewById(R.id.plate_instore_resource_listview);
        feeListView = (MyListView) findViewById(R.id.plate_instore_fee_listview);
        remarkEdit = (EditText) findViewById(R.id.plate_in_store_remark_edit);
        pieceCountView = (TextView) findViewById(R.id.countValueView);
        tieCountView = (TextView) findViewById(R.id.tv_total_ties);
        totalAreaView = (TextView) findViewById(R.id.tv_totalArea);
        totalAmountView = (TextView) findViewById(R.id.tv_income);
        nonReactiveAmountView = (TextView) findViewById(R.id.tv_cost);
        reactiveDiffView = (TextView) findViewById(R.id.tv_margin);
    }
	
	/**
	 * Deletes the first fee whose materielListId equals code, from the database and from feeItems,
	 * then hides the fee list if it is now empty. Fees with a null materielListId are skipped, and
	 * the loop stops after one removal: with fees linked to A, B and A, code A removes only the
	 * first.
	 */
	public void removeMaterial(String code){
		for (int i = 0; i < feeItems.size(); i++) {
			String relationCode = feeItems.get(i).getMaterielListId();
			if (relationCode == null ||!(relationCode.equals(code))) {
				continue;
			}else {
				feeItems.get(i).delete();
				feeItems.remove(i);
	    		feeAdapter.notifyDataSetChanged();
				if(feeItems.size()==0){
					feeListView.setVisibility(View.GONE);
				}
				break;
			}
		}
	}

    @Override
    protected boolean usesPieceCount() {
        return true;
    }

    /**
     * The same status string that saveInStore passes to createSlInbound.
     */
    @Override
    protected String getStatusValue() {
        return "入库准备";
    }

    // clears all temporary piece, tie and fee records
    @Override
    protected void onSave() {
        // No where clause is given, so rows for every temporaryId are removed, not just this
        // form's.
        new Delete().from(StonePlatePieceTemporaryInStoreItem.class).execute();
        new Delete().from(StonePlateTieTemporaryInStoreItem.class).execute();
        new Delete().from(StoneTemporaryFeeItem.class).execute();
    }
}
