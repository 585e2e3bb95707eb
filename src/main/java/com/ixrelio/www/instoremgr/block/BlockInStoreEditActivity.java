/*
 * Loads a saved block inbound order for editing, lets the user change its type, store, buyer
 * contact, materiel lines and fees, and sends the edited order to the server. onCreate reads the
 * order passed in the intent and copies its detail and fee rows into local temporary tables under
 * one temporaryId. It then binds and fills the views and wires the listeners. The add and edit
 * screens for materiel and fees write to those same temporary tables, and onActivityResult reloads
 * from them by temporaryId to refresh the lists and totals. saveOrder sends the header fields plus
 * the current pieceItems and feeItems, and handleSaveResponse rebuilds the order from the reply,
 * opens its detail screen and finishes.
 */
package com.ixrelio.www.instoremgr.block;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.activeandroid.query.Delete;
import com.preference.stoneview.MyListView;
import com.ixrelio.contentobj.StoneBlockInStoreDetailList;
import com.ixrelio.contentobj.StoneBlockInStoreMainList;
import com.ixrelio.contentobj.StoneBlockTemporaryInStoreItem;
import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.BaseBlockListAdapter;
import com.ixrelio.www.adapter.FeeItemAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.instoremgr.AddInstoreFeeActivity;
import com.ixrelio.www.instoremgr.BasiceInStoreActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ExpandAnimationUtil;
import com.ixrelio.www.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two type arguments are the temporary row types this screen edits: materiel lines and fee
 * lines, both keyed by temporaryId.
 */
public class BlockInStoreEditActivity extends BasiceInStoreActivity<StoneBlockTemporaryInStoreItem, StoneTemporaryFeeItem> {

    TextView storeNameText;
    private StoneBlockInStoreMainList inStoreMainList;
    private RadioGroup inTypeGroup;
    private TextView contactNameText;

    private View buyerInfoView;

    private EditText contactNameEdit;
    private EditText mobileEdit;
    private EditText telEdit;
    private EditText emailEdit;
    private EditText faxEdit;

    private EditText remarkEdit;

    /**
     * Saved detail rows of the order, read once in loadInitialData and copied into temporary
     * items; they are not read again after that.
     */
    private ArrayList<StoneBlockInStoreDetailList> detailList;
    private ArrayList<StoneFeeList> feeList;

    /**
     * Groups every temporary row created for this edit, and is passed to each child screen so they
     * read and write the same rows.
     */
    private String temporaryId;

    private TextView saveButton;

    private TextView totalCountView, totalVolumeView, totalWeightView, incomeView, costView, marginView;

    /**
     * The buyer contact matched by the order's buyer code, or the one returned from the contact
     * picker; it is null when no match exists.
     */
    private StoneNewContact selectedContact;

    /**
     * These adapters are built when the fields initialise, before onCreate replaces pieceItems and
     * feeItems. setupAdapters later calls setItems with the new lists, so the lists passed here
     * are not the ones shown.
     */
    BaseBlockListAdapter<StoneBlockTemporaryInStoreItem> materielAdapter = new EditTemporaryInStoreDeleteAdapter(this, pieceItems, this);
    FeeItemAdapter<StoneTemporaryFeeItem> feeAdapter = new EditTemporaryFeeDeleteAdapter(this, feeItems, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instore_edit);
        pieceItems = new ArrayList<>();
        feeItems = new ArrayList<>();

        // Data is loaded before any view is bound, so pieceItems, feeItems, selectedContact and
        // selectedIndex are ready when fillViews reads them.
        loadInitialData();
        initViews();
        setupTitleBar();
        bindViews();
        fillViews();
        bindListeners();
    }

    private void loadInitialData() {
        // The caller must put the order under this key, because every later step reads
        // inStoreMainList.
        inStoreMainList = getIntent().getParcelableExtra("block_in_store_data");
        // Detail rows are matched on mainListId and fee rows on bussicennNum, and both use the
        // order's inStoreListId as the key.
        detailList = ActiveRecordHelper.getInstance().queryList(StoneBlockInStoreDetailList.class, "mainListId=?", new Object[]{inStoreMainList.getInStoreListId()});
        feeList = ActiveRecordHelper.getInstance().queryList(StoneFeeList.class, "bussicennNum=?", new Object[]{inStoreMainList.getInStoreListId()});
        prepareTemporaryData();
    }

    private void bindListeners() {
        inTypeGroup.setOnCheckedChangeListener(new EditCheckedChangeListener(this));
        findViewById(R.id.buyer_contact_choose).setOnClickListener(new EditFifthActionClickListener(this));
        findViewById(R.id.layout_instore_store).setOnClickListener(new EditAddStoreClickListener(this));
        findViewById(R.id.textview_edit_contact).setOnClickListener(new EditChooseContactClickListener(this));
        findViewById(R.id.textview_add_contact).setOnClickListener(new EditAddContactClickListener(this));
        final ImageView expandContactInfoView = (ImageView) findViewById(R.id.img_expand_icon);
        expandContactInfoView.setImageResource(R.drawable.ic_right_arrow_prepare);
        expandContactInfoView.setOnClickListener(new EditToggleClickListener(this));
        final ImageView expandListView = (ImageView) findViewById(R.id.piece_expand_icon);
        expandListView.setImageResource(R.drawable.ic_right_arrow_selected);
        expandListView.setOnClickListener(new EditOptionClickListener(this));
        findViewById(R.id.piece_edit_detail).setOnClickListener(new EditDetailClickListener(this));
        findViewById(R.id.menu1).setOnClickListener(new EditFourthActionClickListener(this));
        findViewById(R.id.menu2).setOnClickListener(new EditFirstActionClickListener(this));
        saveButton.setOnClickListener(new EditSecondActionClickListener(this));
        pieceListView.setOnItemClickListener(new EditItemClickListener(this));
        feeListView.setOnItemClickListener(new EditItemSelectListener(this));
        findViewById(R.id.back).setOnClickListener(new EditBackClickListener(this));
        findViewById(R.id.img_open_list).setOnClickListener(new EditOpenListClickListener(this));
        // The buyer contact header toggles the contact info panel. bindListeners runs after
        // fillViews, so the panel's starting state is already set.
        ExpandAnimationUtil.setupExpandOnClick(findViewById(R.id.layout_buyer_contact), findViewById(R.id.layout_contact_info));
    }

    /**
     * Edits an existing fee by its temporary code. Request code 3 makes onActivityResult reload
     * the fee list and show it in place of the piece list.
     */
    protected void openFeeEditor(final int position) {
        Intent i = new Intent(BlockInStoreEditActivity.this, AddInstoreFeeActivity.class);
        i.putExtra("temporary_code", feeItems.get(position).getTemporaryCode());
        i.putExtra("is_system_fee", feeItems.get(position).isSystemFee());
        i.putExtra("temporary_id", temporaryId);
        i.putExtra("from", false);
        startActivityForResult(i, 3);
    }

    /**
     * Unlike openAddMateriel, the buyer code is added whenever a contact is selected, whatever
     * in-type is checked. Request code 2 makes onActivityResult reload both pieces and fees.
     */
    protected void openMaterielEditor(final int position) {
        if (selectedIndex == -1) {
            toast("请选择仓库");
        } else {
            Intent i = new Intent(BlockInStoreEditActivity.this, AddBlockMaterielActivity.class);
            i.putExtra("store_code", stoneList.get(selectedIndex).getStoreCode());
            i.putExtra("temporary_item", pieceItems.get(position).getTemporaryCode());
            i.putExtra("temporary_id", temporaryId);
            i.putExtra("is_buy", inTypeGroup.getCheckedRadioButtonId() == R.id.radio_purchase);
            if (null != selectedContact) {
                i.putExtra("buyer", selectedContact.getContactParentCode());
            }
            startActivityForResult(i, 2);
        }
    }

    /**
     * getString, getInt and getDouble throw JSONException when a key is missing or has the wrong
     * type. The catch only prints the trace, so no toast appears, no screen opens and this
     * activity stays open.
     */
    protected void handleSaveResponse(String response) {
        // This local hides the field of the same name. The field keeps the order as it was loaded.
        StoneBlockInStoreMainList inStoreMainList = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String linstId = jsonObject.getString("WMS_BL_INBOUND_ID");
            String inListCode = jsonObject.getString("INBOUND_ORDER_NO");
            String instoreType = jsonObject.getString("INBOUND_TYPE");
            String buyerCode = jsonObject.getString("BUYER");
            String buyerName = jsonObject.getString("BUYER_NAME");
            String buyerContact = jsonObject.getString("CONTRACT");
            String mobile = jsonObject.getString("MOBILE_PHONE");
            String tel = jsonObject.getString("TEL");
            String email = jsonObject.getString("EMAIL");
            String fax = jsonObject.getString("FAX");
            String providerCode = jsonObject.getString("BP_CODE");
            String providerName = jsonObject.getString("BP_NAME");
            int totalNum = jsonObject.getInt("QTY");
            double totalWeight = jsonObject.getDouble("WEIGHT");
            double totalVolume = jsonObject.getDouble("VOLUME");
            String storeCode = jsonObject.getString("WH_CODE");
            String storeName = jsonObject.getString("WH_NAME");
            String status = jsonObject.getString("STATUS");
            String submitTime = jsonObject.getString("INBOUND_DATE");
            String remark = jsonObject.getString("REMARK");
            double income = jsonObject.getDouble("INCOME");
            double cost = jsonObject.getDouble("COST");
            String officeCode = jsonObject.getString("OFFICE_CODE");
            String createUser = jsonObject.getString("CREATE_USER");
            String createTime = jsonObject.getString("CREATE_TIME");
            String updateUser = jsonObject.getString("UPDATE_USER");
            String updateTime = jsonObject.getString("UPDATE_TIME");
            String rec = jsonObject.getString("REC");
            inStoreMainList = new StoneBlockInStoreMainList(linstId, inListCode, instoreType,
                    buyerCode, buyerName, buyerContact, mobile, tel, email, fax,
                    providerCode, providerName, totalNum, totalWeight, totalVolume,
                    storeCode, storeName, status, submitTime, remark, income, cost,
                    officeCode, createUser, createTime, updateUser, updateTime, rec);
            // On success the rebuilt order is handed to the detail screen. A broadcast tells other
            // screens the edit finished, stock listeners are notified, and this screen closes.
            toast("保存成功！");
            Intent i = new Intent(this, BlockInStoreListContentActivity.class);
            i.putExtra("block_in_store_data", inStoreMainList);
            i.putExtra("from_current_instore", true);
            this.startActivity(i);
            this.sendBroadcast(new Intent("notification_instore_edit_completed"));
            notifyStockChange();
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean usesPieceCount() {
        return false;
    }

    /**
     * Both deletes run with no where clause, so they clear every temporary row, not only those
     * under this temporaryId.
     */
    @Override
    protected void onSave() {
        new Delete().from(StoneBlockTemporaryInStoreItem.class).execute();
        new Delete().from(StoneTemporaryFeeItem.class).execute();
    }

    @Override
    protected String getStatusValue() {
        return "入库准备";
    }

    /**
     * inTypeId is 1 only for the purchase radio button. For example, with produce checked inTypeId
     * is 0, so buyer name, code, contact, mobile, tel, email and fax are all sent as empty
     * strings.
     */
    protected void saveOrder() {
        final int checkedId = inTypeGroup.getCheckedRadioButtonId();
        int inTypeId = checkedId == R.id.radio_purchase ? 1 : 0;
        // Saving needs at least one materiel line. An empty list shows a toast and sends nothing.
        if (pieceItems.size() == 0) {
            toast("未添加物料,无法保存！");
        } else {
            String inType = checkedId == R.id.radio_purchase ? "采购入库" : checkedId == R.id.radio_produce ? "生产入库" : "盘盈入库";
            // The buyer name and code need both a selected contact and a purchase type. The typed
            // contact fields below only need the purchase type.
            String buyerName = selectedContact == null ? "" : inTypeId != 0 ? selectedContact.getContactName() : "";
            String buyerCode = selectedContact == null ? "" : inTypeId != 0 ? selectedContact.getContactParentCode() : "";
            String buyerContact = inTypeId != 0 ? contactNameEdit.getText().toString().trim() : "";
            String mobile = inTypeId != 0 ? mobileEdit.getText().toString().trim() : "";
            String tel = inTypeId != 0 ? telEdit.getText().toString().trim() : "";
            String email = inTypeId != 0 ? emailEdit.getText().toString().trim() : "";
            String fax = inTypeId != 0 ? faxEdit.getText().toString().trim() : "";
            String providerCode = "";
            String providerName = "";
            // The piece count sent is the number of materiel lines, not a sum of quantities.
            int totalNum = pieceItems.size();
            // The weight and volume totals are read back from the formatted text produced for
            // display, so that text must parse as a double.
            double totalWeight = Double.valueOf(formatTotalWeight());
            double totalVolume = Double.valueOf(formatTotalVolume(false));
            // Assumes selectedIndex points at a valid store; it is not checked here.
            final String storeCode = stoneList.get(selectedIndex).getStoreCode();
            final String storeName = stoneList.get(selectedIndex).getStoreName();
            String status = "入库准备";
            String remark = remarkEdit.getText().toString().trim();
            // Income is taken from updateCountViews and cost from sumNonReactiveAmount. Both
            // return text that is parsed here, matching what refreshTotals shows.
            double income = Double.valueOf(updateCountViews());
            double cost = Double.valueOf(sumNonReactiveAmount());
            // The progress view is shown before the request. EditResponseListener receives the
            // server reply for this activity.
            showProgressView();
            ServerApi.getInstance().editBlInbound(inStoreMainList.getInStoreListId(),
                    inType,
                    buyerName, buyerCode, buyerContact,
                    mobile, tel, email, fax,
                    providerCode, providerName,
                    totalNum, totalWeight, totalVolume,
                    storeCode, storeName,
                    status, remark,
                    income, cost,
                    pieceItems, feeItems,
                    new EditResponseListener(this)
            );
        }
    }

    /**
     * With no temporary_code extra, the fee screen adds a new fee under this temporaryId rather
     * than editing one.
     */
    protected void openAddFee() {
        Intent i = new Intent(BlockInStoreEditActivity.this, AddInstoreFeeActivity.class);
        i.putExtra("temporary_id", temporaryId);
        i.putExtra("from", false);
        startActivityForResult(i, 3);
    }

    protected void openAddMateriel() {
        // The check reads the displayed store name. An order loaded with a store name whose code
        // matched nothing in stoneList passes this check while selectedIndex was never set from
        // it.
        String storeName = storeNameText.getText().toString();
        // A store is required before adding materiel; the check reads the displayed store name,
        // while the intent uses selectedIndex.
        if (storeName.equals("")) {
            toast("请选择入库仓库！");
        } else {
            Intent addInStoreIntent = new Intent(this, AddBlockMaterielActivity.class);
            addInStoreIntent.putExtra("store_code", stoneList.get(selectedIndex).getStoreCode());
            addInStoreIntent.putExtra("temporary_id", temporaryId);
            boolean isBuy = inTypeGroup.getCheckedRadioButtonId() == R.id.radio_purchase;
            addInStoreIntent.putExtra("is_buy", isBuy);
            // The buyer code is sent only for a purchase with a selected contact.
            if (isBuy && selectedContact != null) {
                addInStoreIntent.putExtra("buyer", selectedContact.getContactParentCode());
            }
            startActivityForResult(addInStoreIntent, 2);
        }
    }

    /**
     * Unlike openAddMateriel, the multi-add screen gets no is_buy or buyer extras, only the store
     * and temporaryId.
     */
    final void openAddMultiMateriel() {
        String storeName = storeNameText.getText().toString();
        if (storeName.equals("")) {
            toast("请选择入库仓库！");
        } else {
            Intent addInStoreIntent = new Intent(this, AddMutilBlockMaterielActivity.class);
            addInStoreIntent.putExtra("store_code", stoneList.get(selectedIndex).getStoreCode());
            addInStoreIntent.putExtra("temporary_id", temporaryId);
            this.startActivityForResult(addInStoreIntent, 2);
        }
    }

    /**
     * The checks run in order: first that stores exist, then that no materiel lines exist yet.
     * Once a line is added, the store is fixed until every line is removed.
     */
    protected void chooseStore() {
        if (stoneList == null || stoneList.size() == 0) {
            toast("当前无任何仓库，请先创建！");
        } else if (pieceItems.size() > 0) {
            toast("一张入库单只能入同一个仓库！");
        } else {
            chooseItem("选择仓库", stoneList, selectedIndex, new EditStorehouseSelectCallback(this));
        }
    }

    /**
     * Purchase expands the buyer section. The contact detail panel is collapsed on every type
     * change.
     */
    protected void updateInTypeView(int checkedId) {
        boolean buyViewExpand = checkedId == R.id.radio_purchase;
        ExpandAnimationUtil.setExpanded(buyerInfoView, buyViewExpand);
        ExpandAnimationUtil.setExpanded(findViewById(R.id.layout_contact_info), false);
        // Purchase shows all temporary fees. Any other type shows only the rows with isSystemFee
        // equal to 0.
        if (buyViewExpand) {
            feeItems = ActiveRecordHelper.getInstance().queryList(StoneTemporaryFeeItem.class, "temporaryId=?", new Object[]{temporaryId});
        } else {
            // The query list is replaced, so the new list is handed to the adapter below.
            feeItems = ActiveRecordHelper.getInstance().queryList(StoneTemporaryFeeItem.class, "temporaryId=? and isSystemFee=?", temporaryId, 0);
        }
        // An empty fee list hides the fee list view instead of showing an empty list.
        feeListView.setVisibility(feeItems.size() == 0 ? View.GONE : View.VISIBLE);
        feeAdapter.setItems(feeItems);
        feeAdapter.notifyDataSetChanged();
    }

    private void bindViews() {
        inTypeGroup = (RadioGroup) findViewById(R.id.radio_group_in_type);
        storeNameText = (TextView) findViewById(R.id.textview_storehouse);
        contactNameText = (TextView) findViewById(R.id.instore_choose_buyer);
        buyerInfoView = findViewById(R.id.layout_buyer_contact);
        contactNameEdit = (EditText) findViewById(R.id.edittext_contact_name);
        mobileEdit = (EditText) findViewById(R.id.edittext_contact_mobile);
        faxEdit = (EditText) findViewById(R.id.edittext_contact_fax);
        telEdit = (EditText) findViewById(R.id.edittext_contact_tel);
        emailEdit = (EditText) findViewById(R.id.edittext_contact_email);
        pieceListView = (MyListView) findViewById(R.id.listview_incode);
        feeListView = (MyListView) findViewById(R.id.listview_fee);
        remarkEdit = (EditText) findViewById(R.id.edittext_remark);
        totalCountView = (TextView) findViewById(R.id.countValueView);
        totalVolumeView = (TextView) findViewById(R.id.tv_totalVolum);
        totalWeightView = (TextView) findViewById(R.id.tv_totalWeight);
        incomeView = (TextView) findViewById(R.id.tv_income);
        costView = (TextView) findViewById(R.id.tv_cost);
        marginView = (TextView) findViewById(R.id.tv_margin);
    }

    /**
     * Views are filled from the loaded order header, and setupAdapters runs before fillTotals. The
     * totals shown at first are the saved header values; they are recomputed from the items only
     * when refreshTotals runs.
     */
    private void fillViews() {
        fillInType();
        fillStoreName();
        fillRemark();
        fillContactInfo();
        setupAdapters();
        fillTotals();
    }

    private void fillStoreName() {
        storeNameText.setText(inStoreMainList.getStoreName());
    }

    private void fillRemark() {
        String remark = inStoreMainList.getRemark();
        if (remark != null) {
            // A remark stored as the text "null" is shown as empty. A real null leaves the field
            // unchanged.
            remarkEdit.setText(remark.equals("null") ? "" : remark);
        }
    }

    private void fillInType() {
        boolean isPurchase = inStoreMainList.getInStoreType().equals("采购入库");
        // Any type that matches neither the purchase nor the produce string falls through to the
        // third radio button.
        inTypeGroup.check(isPurchase ? R.id.radio_purchase : inStoreMainList.getInStoreType().equals("生产入库") ? R.id.radio_produce : R.id.radio_check_lost);
        ExpandAnimationUtil.prepareExpand(buyerInfoView, !isPurchase);
    }

    private void fillTotals() {
        totalCountView.setText(inStoreMainList.getTotalNum() + "颗");
        // The stored volume is divided by 1e9 before display. For example, 2500000000 shows as
        // "2.50m³".
        String volumeStr = NumberFormatUtil.getInstance().formatNumber(inStoreMainList.getVolume() / 1000000000.0, 2);
        totalVolumeView.setText(volumeStr + "m³");
        String weightStr = NumberFormatUtil.getInstance().formatNumber(inStoreMainList.getWeight(), 3);
        totalWeightView.setText(weightStr + "吨");
        String incomeStr = NumberFormatUtil.getInstance().formatNumber(inStoreMainList.getIncome(), 2);
        incomeView.setText(incomeStr + "元");
        String costStr = NumberFormatUtil.getInstance().formatNumber(inStoreMainList.getCost(), 2);
        costView.setText(costStr + "元");
        String marginStr = NumberFormatUtil.getInstance().formatNumber(inStoreMainList.getMargin(), 2);
        marginView.setText(marginStr + "元");
    }

    private void setupAdapters() {
        materielAdapter.setItems(pieceItems);
        pieceListView.setAdapter(materielAdapter);
        feeAdapter.setItems(feeItems);
        feeListView.setAdapter(feeAdapter);
    }

    /**
     * Only the first fee whose materielListId equals materielId is removed, from both the table
     * and the list. The break stops the loop, so later matches stay and removing while indexing
     * cannot skip an element.
     */
    public void removeMaterielById(final String materielId) {
        for (int i = 0; i < feeItems.size(); i++) {
            String id = feeItems.get(i).getMaterielListId();
            if (id != null && id.equals(materielId)) {
                feeItems.get(i).delete();
                feeItems.remove(i);
                feeAdapter.notifyDataSetChanged();
                // The fee list is hidden once its last row is gone, which matches
                // updateInTypeView.
                if (feeItems.size() == 0) {
                    feeListView.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    private void setupTitleBar() {
        final TextView title = (TextView) findViewById(R.id.title);
        title.setText("荒料入库单修改");
        findViewById(R.id.edit_state).setVisibility(View.INVISIBLE);
        saveButton = (TextView) findViewById(R.id.save_state);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText("保存");
        ((ImageView) findViewById(R.id.back)).setImageResource(R.drawable.ic_arrow_back);
    }

    // Copies the saved order lines into the temporary tables used while editing
    private void prepareTemporaryData() {
        // The current date text becomes the key shared by every temporary row of this edit
        // session.
        temporaryId = new Date().toString();

        // Every temporary materiel row is deleted before copying, so only this order's lines
        // remain under the new temporaryId.
        new Delete().from(StoneBlockTemporaryInStoreItem.class).execute();
        for (int i = 0; i < detailList.size(); i++) {
            StoneBlockInStoreDetailList temp = detailList.get(i);
            // A user block id or mining value stored as the text "null" is copied as an empty
            // string. getUserBlockId and getMining must not return null, or equals throws.
            StoneBlockTemporaryInStoreItem item = new StoneBlockTemporaryInStoreItem(
                    temporaryId,
                    temp.getSubListId(),
                    temp.getMaterielCode(),
                    temp.getMaterielName(),
                    temp.getMaterielProperty(),
                    temp.getUserBlockId().equals("null") ? "" : temp.getUserBlockId(),
                    temp.getMaterielType(),
                    temp.getMaterielStatus(),
                    temp.getStorageCode(),
                    temp.getStorageName(),
                    temp.getLength(),
                    temp.getWidth(),
                    temp.getHeight(),
                    temp.getTotalNum(),
                    temp.getWeight(),
                    temp.getVolume(),
                    temp.getColor(),
                    temp.getLine(),
                    temp.getMining().equals("null") ? "" : temp.getMining(),
                    temp.getCargoValue(),
                    temp.getUrl(),
                    temp.getPrice(),
                    temp.getAmount());
            // Each item is saved to the table and also kept in memory. Child screens read the
            // table, while the adapters show the in-memory list until onActivityResult reloads it.
            item.save();
            pieceItems.add(item);
        }

        // Fees are cleared and copied in the same way as the materiel rows.
        new Delete().from(StoneTemporaryFeeItem.class).execute();
        for (int i = 0; i < feeList.size(); i++) {
            StoneFeeList temp = feeList.get(i);
            StoneTemporaryFeeItem item = new StoneTemporaryFeeItem(
                    temporaryId,
                    temp.getMainListId(),
                    temp.getCustCode(),
                    temp.getCustName(),
                    temp.getFeeCode(),
                    temp.getFeeName(),
                    temp.getRemark(),
                    temp.isReacive(),
                    temp.getPriceUnit(),
                    temp.getMeasureMethod(),
                    temp.getSettleNum(),
                    temp.getAmount(),
                    false
            );
            item.save();
            feeItems.add(item);
        }
        // The contact is looked up only when the order has a buyer code. If no contact has that
        // parent code, selectedContact stays null.
        String contracCode = inStoreMainList.getBuyerCode();
        if (contracCode != null) {
            selectedContact = ActiveRecordHelper.getInstance().queryFirst(StoneNewContact.class, "contactParentCode=?", new Object[]{contracCode});
        }
        // loadStoneList fills stoneList, which the store match below and chooseStore both read.
        loadStoneList();
        // selectedIndex is set to the last store whose code matches the order's store; if none
        // matches it keeps the value it already had, which openMaterielEditor treats as unchosen
        // when it is -1.
        if (stoneList != null) {
            for (int i = 0; i < stoneList.size(); i++) {
                if (stoneList.get(i).getStoreCode().equals(inStoreMainList.getStoreCode())) {
                    selectedIndex = i;
                }
            }
        }
    }

    /**
     * Recomputes every total from the current pieceItems and feeItems, replacing the saved header
     * values that fillTotals showed.
     */
    public void refreshTotals() {
        totalCountView.setText(pieceItems.size() + "颗");
        totalVolumeView.setText(formatTotalVolume(true) + "m³");
        totalWeightView.setText(formatTotalWeight() + "吨");
        incomeView.setText(updateCountViews() + "元");
        costView.setText(sumNonReactiveAmount() + "元");
        marginView.setText(reactiveAmountDiff() + "元");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // The contact result is used whenever data is present, without checking resultCode,
            // unlike request codes 2 and 3.
            if (requestCode == 2577) {
                selectedContact = data.getParcelableExtra("key_of_contact");
                fillContactInfo();
            }
            if (resultCode == RESULT_OK) {
                if (requestCode == 2) {
                    // The pieces are reloaded from the table, because the child screen added or
                    // edited rows there and not in this list.
                    pieceItems = ActiveRecordHelper.getInstance().queryList(StoneBlockTemporaryInStoreItem.class, "temporaryId=?", new Object[]{temporaryId});
                    // As in updateInTypeView, only a purchase shows the system fees.
                    if (inTypeGroup.getCheckedRadioButtonId() == R.id.radio_purchase) {
                        feeItems = ActiveRecordHelper.getInstance().queryList(StoneTemporaryFeeItem.class, "temporaryId=?", new Object[]{temporaryId});
                    } else {
                        feeItems = ActiveRecordHelper.getInstance().queryList(StoneTemporaryFeeItem.class, "temporaryId=? and isSystemFee=?", temporaryId, 0);
                    }
                    feeAdapter.setItems(feeItems);
                    feeAdapter.notifyDataSetChanged();
                    feeListView.setVisibility(feeItems.size() > 0 ? View.VISIBLE : View.GONE);
                    materielAdapter.setItems(pieceItems);
                    materielAdapter.notifyDataSetChanged();
                    // After a materiel change the piece list is shown. After a fee change, in the
                    // branch below, the piece list is hidden and the fee list shown.
                    pieceListView.setVisibility(View.VISIBLE);
                    refreshTotals();
                } else if (requestCode == 3) {
                    // As in updateInTypeView, only a purchase shows the system fees.
                    if (inTypeGroup.getCheckedRadioButtonId() == R.id.radio_purchase) {
                        feeItems = ActiveRecordHelper.getInstance().queryList(StoneTemporaryFeeItem.class, "temporaryId=?", new Object[]{temporaryId});
                    } else {
                        feeItems = ActiveRecordHelper.getInstance().queryList(StoneTemporaryFeeItem.class, "temporaryId=? and isSystemFee=?", temporaryId, 0);
                    }
                    feeAdapter.setItems(feeItems);
                    feeAdapter.notifyDataSetChanged();
                    pieceListView.setVisibility(View.GONE);
                    feeListView.setVisibility(View.VISIBLE);
                    refreshTotals();
                }
            }
        }
    }

    /**
     * The name fields come from selectedContact, but mobile, fax, tel and email always come from
     * the saved order header. Picking a new contact therefore resets those four fields to the
     * saved values. The header getters must not return null, since equals is called on them.
     */
    private void fillContactInfo() {
        contactNameText.setText(selectedContact == null ? "" : selectedContact.getContactName());
        contactNameEdit.setText(selectedContact == null ? "" : selectedContact.getContactName());
        mobileEdit.setText(inStoreMainList.getContactMobile().equals("null") ? "" : inStoreMainList.getContactMobile());
        faxEdit.setText(inStoreMainList.getContactFax().equals("null") ? "" : inStoreMainList.getContactFax());
        telEdit.setText(inStoreMainList.getContactTel().equals("null") ? "" : inStoreMainList.getContactTel());
        emailEdit.setText(inStoreMainList.getContactEmail().equals("null") ? "" : inStoreMainList.getContactEmail());
    }
}
