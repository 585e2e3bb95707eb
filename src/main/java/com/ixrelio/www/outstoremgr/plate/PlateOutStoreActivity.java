/*
 * Builds a slab outbound form and submits it to the server, with ties and fee items staged in
 * local temporary tables. When launched from an inquiry, readIntentExtras first writes the
 * inquiry's ties and pieces into those tables, and loadInquiryItems then reads them back into
 * materielItems. Later tie and piece searches and fee edits return through onActivityResult, which
 * rebuilds materielItems or receivableItems from the local tables and recomputes the totals. The
 * code depends on call order: the lists are created before the views that wrap them, extras are
 * read before the views are filled, and listeners are bound only after the views they use exist.
 * save sends the lists, totals and contact fields to ServerApi, and a successful response opens
 * the outbound detail screen and closes this one.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.activeandroid.query.Delete;
import com.preference.stoneview.MyListView;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.contentobj.StonePlateByPieceTemp;
import com.ixrelio.contentobj.StonePlateByTieTemp;
import com.ixrelio.contentobj.StonePlateOutStoreMainList;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.R;
import com.ixrelio.www.activity.ContactEditActivity;
import com.ixrelio.www.adapter.BaseListAdapter;
import com.ixrelio.www.adapter.FeeItemAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.EmptyHolderM;
import com.ixrelio.www.instoremgr.AddInstoreFeeActivity;
import com.ixrelio.www.model.MaterialByInquryBean;
import com.ixrelio.www.outstoremgr.BasiceOutStoreActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ExpandAnimationUtil;
import com.ixrelio.www.utils.GsonHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.ixrelio.www.api.AppSettings;

/**
 * Implements View.OnClickListener so a single onClick dispatches header and button taps by view
 * id; list, radio, text and layout events go to separate listener classes built with this
 * activity.
 */
public class PlateOutStoreActivity extends BasiceOutStoreActivity<StonePlateByTieTemp, StoneTemporaryFeeItem> implements View.OnClickListener {

    /**
     * temporaryId is the key that tags this form's fee rows in StoneTemporaryFeeItem;
     * inquiryNumber is empty rather than null when absent and is sent with the outbound request.
     */
    private String temporaryId, inquiryNumber;
    BaseListAdapter<StonePlateByTieTemp> tieListAdapter;
    FeeItemAdapter<StoneTemporaryFeeItem> feeListAdapter;
    /**
     * isTieSearch records which of the two searches launched request 4, because both share that
     * code and the result is merged differently for each.
     */
    private boolean isInquiry, isTieSearch, contactSelected;
    private MaterialByInquryBean inquiryBean;
    private StoneNewContact selectedContact;
    private RadioGroup saleTypeGroup;
    private ImageView backButton;
    ImageView clearContactButton, storeSelectIcon;
    private TextView saveButton;
    private StoneStorehouse selectedStorehouse;
    private EditText contactNameInput, contactPhoneInput, contactTelInput, emailInput, faxInput, remarkInput;
    TextView storeNameView, contactNameView;
    View contactLayout;
    private TextView itemCountView, areaView, pieceCountView, volumeView, nonReactiveView, balanceView;
    /**
     * Stays true until the first request-4 result arrives, tie or piece. It is passed to both
     * search screens, and on the first piece result the row is appended without checking for
     * duplicates.
     */
    boolean isFirstSelect = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plate_outstore_activity);
        receivableItems = new ArrayList<>();
        // Both lists must exist before initViews6 wraps them in adapters and loadInquiryItems
        // fills materielItems.
        materielItems = new ArrayList<>();

        // Runs before the views are set up, so the temporary tables and selectedContact are ready
        // when loadInquiryItems reads them.
        readIntentExtras();

        showGuide();

        initViews();
        loadStoneList();

        initViews6();
        // Must follow initViews6, because it attaches listeners to backButton, clearContactButton,
        // saleTypeGroup and contactNameView, which are assigned there.
        bindListeners();
    }

    /**
     * Does nothing without an inquiry bean. Otherwise it writes the inquiry's whole ties and its
     * selected pieces into the temporary tie table, so the list can later be loaded from that
     * table alone.
     */
    private void syncSelectedTies() {
        if (inquiryBean == null) return;

        ArrayList<StonePlateByTieTemp> tieArr = inquiryBean.getTieArr();
        if (!tieArr.isEmpty()) {
            for (int i = 0; i < tieArr.size(); i++) {
                StonePlateByTieTemp item = tieArr.get(i);
                // Every inquiry tie is taken whole, so its piece count is set to the tie's full
                // materiel count.
                item.setSelectForTie(true);
                item.setPieceNum(item.getMaterielNum());

                // When the stored row was picked piece by piece, that row is switched to whole-tie
                // mode and its piece rows are removed. When no row is stored for this tie id, the
                // inquiry's tie is saved as a whole tie instead.
                if (item.isSelectForPiece()) {
                    String id = item.getSystemTieId();
                    StonePlateByTieTemp item2 = ActiveRecordHelper.getInstance().queryFirst(StonePlateByTieTemp.class, "systemTieId = ?", id);
                    if (item2 != null) {
                        item2.setSelectForPiece(false);
                        item2.setSelectForTie(true);
                        item2.setPieceNum(item.getMaterielNum());
                        item2.save();
                    } else {
                        item.setSelectForPiece(false);
                        item.save();
                    }

                    // Runs in both branches, so after a tie is taken whole no piece rows for its
                    // id remain.
                    new Delete().from(StonePlateByPieceTemp.class).where("systemTieId = ?", id).execute();
                } else {
                    item.save();
                }
            }
        }

        // The selected pieces are stored as one tie entry built from the first piece
        ArrayList<StonePlateByPieceTemp> pieceArr = inquiryBean.getPieceArr();
        if (!pieceArr.isEmpty()) {
            // Only the first piece's fields are copied, so the pieces are treated as belonging to
            // one tie. For example, three pieces give one tie row with pieceNum 3, marked as a
            // piece selection.
            StonePlateByPieceTemp sbpt0 = pieceArr.get(0);

            StonePlateByTieTemp vpItem = new StonePlateByTieTemp();
            vpItem.setPlateByTieId(sbpt0.getPlateByTieId());
            vpItem.setStoreCode(sbpt0.getStoreCode());
            vpItem.setStoreName(sbpt0.getStoreName());
            vpItem.setInStoreListId(sbpt0.getInStoreListId());
            vpItem.setInStoreTime(sbpt0.getInStoreTime());
            vpItem.setStorageCode(sbpt0.getStorageCode());
            vpItem.setStorageName(sbpt0.getStorageName());
            vpItem.setMaterielCode(sbpt0.getMaterielCode());
            vpItem.setMaterielName(sbpt0.getMaterielName());
            vpItem.setMaterielType(sbpt0.getMaterielType());
            vpItem.setMaterielProperty(sbpt0.getMaterielProperty());
            vpItem.setMaterielStatus(sbpt0.getMaterielStatus());
            vpItem.setSystemTieId(sbpt0.getSystemTieId());
            vpItem.setUserTieId(sbpt0.getUserTieId());
            vpItem.setMaterielLength(sbpt0.getMaterielLength());
            vpItem.setMaterielWidth(sbpt0.getMaterielWidth());
            vpItem.setMaterielHeight(sbpt0.getMaterielHeight());
            vpItem.setMaterielNum(sbpt0.getMaterielNum());
            vpItem.setMateriellockNum(sbpt0.getMateriellockNum());
            vpItem.setMaterielUserNum(sbpt0.getMaterielUserNum());
            vpItem.setMaterielWeight(sbpt0.getMaterielWeight());
            vpItem.setMaterielVolume(sbpt0.getMaterielVolume());
            vpItem.setMaterielArea(sbpt0.getMaterielArea());
            vpItem.setDeductionLength(sbpt0.getDeductionLength());
            vpItem.setDeductionWidth(sbpt0.getDeductionWidth());
            vpItem.setColor(sbpt0.getColor());
            vpItem.setLine(sbpt0.getLine());
            vpItem.setMining(sbpt0.getMining());
            vpItem.setGargoValu(sbpt0.getGargoValu());
            vpItem.setOfficeCode(sbpt0.getOfficeCode());
            vpItem.setCreateUser(sbpt0.getCreateUser());
            vpItem.setCreateDate(sbpt0.getCreateDate());
            vpItem.setUpdateUser(sbpt0.getUpdateUser());
            vpItem.setUpdateDate(sbpt0.getUpdateDate());
            vpItem.setVersion(sbpt0.getVersion());
            vpItem.setUrl(sbpt0.getUrl());
            vpItem.setMainListId(sbpt0.getMainListId());

            vpItem.setPieceNum(pieceArr.size());
            vpItem.setSelectForPiece(true);
            vpItem.setSelectForTie(false);
            // An empty block id is stored as the literal string "null", the same marker the detail
            // screen checks for in other fields.
            if (!TextUtils.isEmpty(sbpt0.getBlockId()))
                vpItem.setBlockId(sbpt0.getBlockId());
            else
                vpItem.setBlockId("null");
            vpItem.setDeductionLength2(sbpt0.getDeductionLength2());
            vpItem.setDeductionWidth2(sbpt0.getDeductionWidth2());
            vpItem.setDeductionLength3(sbpt0.getDeductionLength3());
            vpItem.setDeductionWidth3(sbpt0.getDeductionWidth3());

            vpItem.setPieceNum(pieceArr.size());
            vpItem.save();
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        isInquiry = intent.getBooleanExtra("IS_INQUIRY", false);
        inquiryBean = intent.getParcelableExtra("METARIL_BEAN");
        inquiryNumber = intent.getStringExtra("INQUERY_NUMBER");
        if (TextUtils.isEmpty(inquiryNumber))
            inquiryNumber = "";
        // Needs inquiryBean, so it must run after the bean is read from the intent.
        syncSelectedTies();

        String code = intent.getStringExtra("CUSTOMER_CODE");
        // The contact is looked up by its parent customer code in the local contact table.
        if (null != code & !TextUtils.isEmpty(code)) {
            selectedContact = ActiveRecordHelper.getInstance().queryFirst(StoneNewContact.class, "contactParentCode=?", code);
        }
    }

    private void showGuide() {
        int[] pics = {R.drawable.plate_out_store_01, R.drawable.plate_out_store_02, R.drawable.plate_out_store_03, R.drawable.plate_out_store_04, R.drawable.plate_out_store_05};
        AppSettings.getInstance()
                .showGuide(this, "app_setting_share_path", "outstore_guide", true, pics);
    }

    /**
     * storeSelectIcon is assigned here and hidden later in onActivityResult once a search result
     * arrives.
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        findViewById(R.id.item_layout).setOnClickListener(this);
        findViewById(R.id.detail_layout).setOnClickListener(this);

        storeSelectIcon = (ImageView) findViewById(R.id.plate_in_store_up_image);
        storeSelectIcon.setOnClickListener(this);
        findViewById(R.id.plate_in_store_choice).setOnClickListener(this);

        // The shared header icons are reused here: addShortCutView opens the piece search and
        // exportView opens the tie search.
        ImageView select_image = (ImageView) findViewById(R.id.addShortCutView);
        select_image.setImageResource(R.drawable.plate_out_store_pice);
        select_image.setOnClickListener(this);

        ImageView selectTie_image = (ImageView) findViewById(R.id.exportView);
        selectTie_image.setVisibility(View.VISIBLE);
        selectTie_image.setImageResource(R.drawable.plate_out_store_tie);
        selectTie_image.setOnClickListener(this);

        findViewById(R.id.addButton).setOnClickListener(this);
        findViewById(R.id.removeButton).setOnClickListener(this);
        clearContactButton.setOnClickListener(this);
        itemListView.setOnItemClickListener(new TieDetailItemClickListener(this));
        detailListView.setOnItemClickListener(new OutStoreItemClickListener(this));
        saleTypeGroup.setOnCheckedChangeListener(new ModeCheckChangeListener(this));
        findViewById(R.id.tempLayout).setOnClickListener(new OpenListClickListener(this));

        contactNameView.addTextChangedListener(new SearchTextWatcher(this));
    }

    private void initViews6() {
        initTitleBar();

        storeNameView = (TextView) findViewById(R.id.plate_in_store_choice_textview);

        contactNameView = (TextView) findViewById(R.id.contact_name);
        contactNameInput = (EditText) findViewById(R.id.contact_name_input);
        contactPhoneInput = (EditText) findViewById(R.id.contact_phone_input);
        contactTelInput = (EditText) findViewById(R.id.contact_tel_input);
        emailInput = (EditText) findViewById(R.id.email_input);
        faxInput = (EditText) findViewById(R.id.fax_input);
        remarkInput = (EditText) findViewById(R.id.edit_remark);
        itemCountView = (TextView) findViewById(R.id.tv_total_ties);
        areaView = (TextView) findViewById(R.id.tv_totalArea);
        pieceCountView = (TextView) findViewById(R.id.countValueView);
        volumeView = (TextView) findViewById(R.id.tv_reactive_total);
        nonReactiveView = (TextView) findViewById(R.id.tv_non_reactive_total);
        balanceView = (TextView) findViewById(R.id.tv_balance_total);

        itemListView = (MyListView) findViewById(R.id.items_list);
        tieListAdapter = new TieTempRemover(this, materielItems, this);
        itemListView.setAdapter(tieListAdapter);

        detailListView = (MyListView) findViewById(R.id.plate_detail_list);
        feeListAdapter = new FeeItemRemover(this, receivableItems, this);
        detailListView.setAdapter(feeListAdapter);
        // Taken from the current Date string, so each instance of this screen uses its own key,
        // and fees added here are reloaded by that key.
        temporaryId = new Date().toString();


        clearContactButton = (ImageView) findViewById(R.id.plate_out_store_clear);
        saleTypeGroup = (RadioGroup) findViewById(R.id.plate_out_store_rit1);

        contactLayout = findViewById(R.id.contact_layout);
        ExpandAnimationUtil.prepareExpand(contactLayout, false);
        ExpandAnimationUtil.setupExpandOnClick(contactLayout, findViewById(R.id.tv_local_contact));
        // Called last, because it writes to storeNameView, the contact fields and tieListAdapter,
        // which must all be assigned first.
        loadInquiryItems();
    }

    /**
     * In inquiry mode the list comes from the temporary tie table that syncSelectedTies has just
     * filled. selectedIndex is taken from the bean, so stoneList must hold the inquiry's store
     * at that index.
     */
    private void loadInquiryItems() {
        if (isInquiry) {
            if (inquiryBean != null) {
                storeNameView.setText(inquiryBean.getStoreName());
                // The store index is taken from the bean, so it must match the order of stoneList.
                selectedIndex = inquiryBean.getStoreIndex();

                List<StonePlateByTieTemp> items = ActiveRecordHelper.getInstance().queryAll(StonePlateByTieTemp.class);
                materielItems.clear();
                materielItems.addAll(items);
            }
            // The contact fields are filled here only in inquiry mode; otherwise they start empty.
            if (selectedContact != null)
                refreshContactViews();
            tieListAdapter.notifyDataSetChanged();
        }
    }

    private void initTitleBar() {
        ((TextView) findViewById(R.id.title_textview)).setText("大板出库");
        ((ImageView) findViewById(R.id.stoccTabList)).setVisibility(View.INVISIBLE);
        saveButton = ((TextView) findViewById(R.id.save_textview));
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText("保存");
        backButton = ((ImageView) findViewById(R.id.plate_out_store_up_image));
        backButton.setImageResource(R.drawable.up_image);
        findViewById(R.id.tempLayout).setVisibility(View.VISIBLE);
    }

    @Override
    protected String getStatusValue() {
        return "出库准备";
    }

    @Override
    protected void onSave() {
        // Removes every row from both temporary tables, not only the rows of this form.
        new Delete().from(StonePlateByTieTemp.class).execute();
        new Delete().from(StonePlateByPieceTemp.class).execute();
    }

    @Override
    protected boolean usesPieceCount() {
        return true;
    }

    /**
     * Opens the fee editor for an existing fee row. It uses request code 5, the same as
     * openAddFee, so the result branch reloads all fees for temporaryId in either case.
     */
    protected void openFeeEditor(int position) {
        Intent intent = new Intent(PlateOutStoreActivity.this, AddInstoreFeeActivity.class);
        intent.putExtra("temporary_code", receivableItems.get(position).getTemporaryCode());
        intent.putExtra("is_buy", receivableItems.get(position).isSystemFee());
        intent.putExtra("temporary_id", temporaryId);
        intent.putExtra("from", false);
        startActivityForResult(intent, 5);
    }


    public void refreshSummary() {
        // The tie count is simply the list size. The other totals come from base-class methods
        // that read materielItems and receivableItems.
        itemCountView.setText(materielItems.size() + "匝");
        areaView.setText(totalArea(true) + "m²");
        pieceCountView.setText(updateStatusText() + "片");
        volumeView.setText(updateCountViews() + "元");
        nonReactiveView.setText(nonReactiveTotal() + "元");
        balanceView.setText(balanceTotal() + "元");
    }

    /**
     * A null contact clears every contact field. A contact name stored as the literal "null" is
     * shown empty, and the other fields rely on the contact's IsEmpty checks.
     */
    private void refreshContactViews() {
        contactNameView.setText((selectedContact == null) ? "" : selectedContact.getContactName());
        if (selectedContact == null) {
            contactNameInput.setText("");
            contactPhoneInput.setText("");
            contactTelInput.setText("");
            emailInput.setText("");
            faxInput.setText("");
        } else {
            contactNameInput.setText(selectedContact.getContactName().equals("null") ? "" : selectedContact.getContactName());
            contactPhoneInput.setText(selectedContact.IsEmptyContactPhone() ? "" : selectedContact.getContactPhone());
            contactTelInput.setText(selectedContact.IsEmptyContactTel() ? "" : selectedContact.getContactTel());
            emailInput.setText(selectedContact.IsEmptyContactEmail() ? "" : selectedContact.getContactEmail());
            faxInput.setText(selectedContact.IsEmptyContactFax() ? "" : selectedContact.getContactFax());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plate_out_store_up_image:
                onBackPressed();
                break;
            case R.id.save_textview:
                save();
                break;
            case R.id.plate_in_store_choice:
                chooseContact();
                break;
            case R.id.plate_in_store_up_image:
                chooseStore();
                break;
            case R.id.detail_layout:
                toggleDetailList();
                break;
            case R.id.item_layout:
                toggleItemList();
                break;
            case R.id.removeButton:
                chooseContact2();
                break;
            // The add and remove buttons do not add or remove list rows. One opens the fee editor
            // and the other opens the contact editor.
            case R.id.addButton:
                openAddFee();
                break;
            case R.id.addShortCutView:
                searchPieces();
                break;
            case R.id.exportView:
                searchTies();
                break;
            case R.id.plate_out_store_clear:
                // This clears the customer, so save sends empty customer code and name. The typed
                // contact fields are cleared too.
                selectedContact = null;
                refreshContactViews();
                break;
        }
    }

    /**
     * Needs at least one materiel. The store comes from selectedIndex, so a storehouse must exist at
     * that index. The empty strings fill fields of the API call that this screen does not collect.
     */
    private void save() {
        if (materielItems.size() == 0) {
            toast("请先添加物料");
            return;
        }
        // Only the sale_outstore radio button gives the first mode. Any other checked id, or none,
        // gives the second.
        String modeOfDelivery = (saleTypeGroup.getCheckedRadioButtonId() == R.id.sale_outstore) ? "销售出库" : "盘亏出库";
        String customerCode = (selectedContact == null) ? "" : selectedContact.getContactParentCode();
        String customer = (selectedContact == null) ? "" : selectedContact.getContactName();
        String contact = contactNameInput.getText().toString().trim();
        String contactPhone = contactPhoneInput.getText().toString().trim();
        String contactTel = contactTelInput.getText().toString().trim();
        String contactEmail = emailInput.getText().toString().trim();
        String contactFax = faxInput.getText().toString().trim();
        int materielNum = materielItems.size();
        // The piece total is the same value refreshSummary shows. The area is requested with false
        // here but with true for display, and each string is parsed back to a double.
        int pieceNum = updateStatusText();
        double totalArea = parseDouble(totalArea(false));
        double materielAmount = parseDouble(updateCountViews());
        double unReceivable = parseDouble(nonReactiveTotal());

        // Depends on selectedIndex being valid for stoneList, whether it was set by the store
        // chooser or by the inquiry bean.
        String storeCode = stoneList.get(selectedIndex).getStoreCode();
        String storeName = stoneList.get(selectedIndex).getStoreName();
        String remark = remarkInput.getText().toString().toString();
        String inStoreFormTitle = "出库成功";
        showProgressView();
        // Sends both lists as they are, and the reply is handled by ActivityResponseListener. The
        // progress view is shown first.
        ServerApi.getInstance().createSlOutbound(modeOfDelivery, customerCode, customer, contact, contactPhone, contactTel
                , contactEmail, contactFax, "", "", "", "", "", "", "", "", "", materielNum, pieceNum, totalArea, storeCode, storeName
                , inStoreFormTitle, remark
                , materielAmount, unReceivable, inquiryNumber,  materielItems, receivableItems, new ActivityResponseListener(this));


    }

    protected void onOutStoreSuccess(String data) {
        // The server reply is parsed into the list-item type that the detail screen and the
        // broadcast carry.
        StonePlateOutStoreMainList listItem = GsonHolder.getGson().fromJson(data, StonePlateOutStoreMainList.class);
        toast("成功出库");
        openOutStoreDetail(listItem);
        // Still runs after openOutStoreDetail calls finish(), because finish() does not end the
        // current method.
        notifyStockChange();
        // The EventBus event is posted only for forms that came from an inquiry, meaning those
        // with a non-empty inquiry number.
        if (!TextUtils.isEmpty(inquiryNumber))
            EventBus.getDefault().post(new EmptyHolderM());
    }

    private void openOutStoreDetail(StonePlateOutStoreMainList listItem) {
        Intent intent = new Intent(this, PlateOutStoreListDetailActivity.class);
        intent.putExtra("plate_os_list_data", listItem);
        intent.putExtra("is_worming", true);
        // Announces the new outbound record with an add_or_update value of 85, so receivers of
        // this action can update their lists without a reload.
        sendBroadcast(new Intent("notification_plate_os_change")
                .putExtra("plate_os_list_data", listItem)
                .putExtra("add_or_update", 85));
        startActivity(intent);
        finish();
    }

    protected void openAddFee() {
        Intent intent = new Intent(PlateOutStoreActivity.this, AddInstoreFeeActivity.class);
        intent.putExtra("temporary_id", temporaryId);
        intent.putExtra("from", false);
        // New fee rows are tagged with temporaryId so they can be queried back when request 5
        // returns.
        intent.putExtra("isInStoreOrOutStroe", true);
        startActivityForResult(intent,
                5);
    }

    /**
     * Opens ContactEditActivity under request code 1.
     */
    private void chooseContact2() {
        Intent intent = new Intent(this, ContactEditActivity.class);
        startActivityForResult(intent, 1);
    }

    private void chooseStore() {
        // Refuses to open the chooser when there are no storehouses, so selectedIndex is only
        // chosen from a non-empty list.
        if (stoneList.size() == 0) {
            toast("没有仓库，请先创建一个仓库！");
            return;
        }

        chooseItem("选择仓库", stoneList, selectedIndex, new PlateOutStoreStorehouseSelectListener(this));
    }

    protected void searchPieces() {
        // The flag is set before the store check, so it changes even when the search is not
        // launched.
        isTieSearch = false;
        // The store name text acts as the guard, because it stays empty until a store has been
        // picked or set from an inquiry.
        if ("".equals(storeNameView.getText().toString().trim())) {
            toast("请选择仓库！");
        } else {
            Intent intent = new Intent(this, PlateByPieceSearchListActivity.class);
            selectedStorehouse = stoneList.get(selectedIndex);
            // The whole storehouse object is passed under the key "stroeCode".
            intent.putExtra("stroeCode", selectedStorehouse);
            intent.putExtra("isFristSelect", isFirstSelect);
            startActivityForResult(intent, 4);
        }
    }

    private void searchTies() {
        isTieSearch = true;
        if ("".equals(storeNameView.getText().toString().trim())) {
            toast("请选择仓库！");
        } else {
            Intent intent = new Intent(this, PlateByTieSearchListActivity.class);
            selectedStorehouse = stoneList.get(selectedIndex);
            intent.putExtra("stroeCode", selectedStorehouse);
            intent.putExtra("isFristSelect", isFirstSelect);
            startActivityForResult(intent, 4);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The contact result is accepted for any result code as long as data is present.
            if (requestCode == 2577) {
                selectedContact = data.getParcelableExtra("key_of_contact");
                contactSelected = true;
                refreshContactViews();
            }

            if (data != null && resultCode == RESULT_OK) {

                if (requestCode == 4) {
                    storeSelectIcon.setVisibility(View.GONE);
                    if (isTieSearch) {//选择大板数据
                        // A tie search replaces the list with the whole temporary tie table, which
                        // the search screen has already updated.
                        List<StonePlateByTieTemp> items = ActiveRecordHelper.getInstance().queryAll(StonePlateByTieTemp.class);
                        materielItems.clear();
                        materielItems.addAll(items);
                    } else {//选择片数据
                        // TieCode runs parallel to materielItems, so indexOf on it gives the row's
                        // position in the list.
                        List<String> TieCode = new ArrayList<>();
                        for (int i = 0; i < materielItems.size(); i++) {
                            String tID = materielItems.get(i).getSystemTieId();
                            TieCode.add(tID);
                        }
                        String byPieceTieCode = data.getStringExtra("byPieceTieCode");
                        // The search screen returns only the tie id, and the row is then read back
                        // from the temporary tie table.
                        StonePlateByTieTemp temp = ActiveRecordHelper.getInstance().queryFirst(StonePlateByTieTemp.class, "systemTieId = ?", byPieceTieCode);

                        if (isFirstSelect) {
                            materielItems.add(temp);
                        } else {
                            boolean isSelectForPiece = temp.isSelectForPiece();
                            String systemTieId = temp.getSystemTieId();
                            // Merges only piece selections of a tie already listed. For example,
                            // if the list holds ties A and B and the result is B with pieceNum 4,
                            // then B's count becomes 4; a result for C is appended instead.
                            if (TieCode.contains(systemTieId) && isSelectForPiece) {
                                int index = TieCode.indexOf(systemTieId);
                                materielItems.get(index).setPieceNum(temp.getPieceNum());
                            } else {
                                materielItems.add(temp);
                            }
                        }
                    }
                    tieListAdapter.notifyDataSetChanged();
                    refreshSummary();
                    isFirstSelect = false;
                } else if (requestCode == 5) {
                    receivableItems.clear();
                    // Fees are reloaded only by this form's temporaryId, so any rows added or
                    // edited in the fee screen show up here.
                    receivableItems.addAll(ActiveRecordHelper.getInstance().queryList(StoneTemporaryFeeItem.class, "temporaryId=?", temporaryId));
                    feeListAdapter.notifyDataSetChanged();
                    refreshSummary();
                }
            }
        }
    }

}
