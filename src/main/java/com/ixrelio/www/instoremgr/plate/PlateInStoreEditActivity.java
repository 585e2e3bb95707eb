/*
 * Lets the user edit an existing slab in-store order. It copies the order's stored tie rows and
 * fee rows into temporary tables tagged with a per-session id, shows them with the order header,
 * and sends the edited order to the server. onCreate runs loadData to fill those tables and the
 * two in-memory lists, then looks up views, fills them from the parcelled order and binds the
 * click handlers. Child screens for materials and fees start with request codes 2 and 3 and the
 * session id, and onActivityResult reloads the lists by that id. save sends the header and lists,
 * and handleSaveResponse stores the returned order, opens its detail screen and finishes.
 */
package com.ixrelio.www.instoremgr.plate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.activeandroid.query.Delete;
import com.preference.stoneview.MyListView;
import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.contentobj.StonePlateInStoreByTieList;
import com.ixrelio.contentobj.StonePlateInStoreMainList;
import com.ixrelio.contentobj.StonePlatePieceTemporaryInStoreItem;
import com.ixrelio.contentobj.StonePlateTieTemporaryInStoreItem;
import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.BaseListAdapter;
import com.ixrelio.www.adapter.FeeItemAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.instoremgr.AddInstoreFeeActivity;
import com.ixrelio.www.instoremgr.BasiceInStoreActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ExpandAnimationUtil;
import com.ixrelio.www.utils.GsonHolder;
import com.ixrelio.www.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * Binds the base activity to tie-level temporary item rows and temporary fee rows; pieceItems,
 * feeItems, stoneList, selectedIndex and both list views are inherited fields that this class
 * fills and reads.
 */
public class PlateInStoreEditActivity extends BasiceInStoreActivity<StonePlateTieTemporaryInStoreItem, StoneTemporaryFeeItem> {

    /**
     * Assigned in initTitleBar, and bindListeners attaches the save handler to it, so initTitleBar
     * must run before bindListeners.
     */
    private TextView tvSave;

    /**
     * The order being edited, read from the "plate_in_store_data" parcel extra; its list id keys
     * the tie and fee queries and the server edit call. It must be non-null, because loadData and
     * initData dereference it without a check.
     */
    private StonePlateInStoreMainList inStoreData;

    /**
     * Session key written into every temporary tie and fee row created in loadData and passed to
     * each child screen; every reload query in this class filters on it.
     */
    private String temporaryId;

    /**
     * Buyer contact, null when the order has no buyer code or no stored contact matches it;
     * replaced when a contact pick returns with request code 2577.
     */
    private StoneNewContact contact;

    /**
     * Its checked button decides the type string sent on save, whether buyer fields are sent, and
     * whether system fees are listed.
     */
    private RadioGroup rgInStoreType;

    TextView tvStoreName;

    private TextView tvCompanyName;

    /**
     * Shown only while the purchase type is selected, as set in onInStoreTypeChanged.
     */
    private View collapsedContactor;

    private EditText etContactName;

    /**
     * Sent as the buyer phone on save, while etContactTel is sent as the buyer mobile.
     */
    private EditText etContactPhone;

    // 传真
    private EditText etContactFax;

    // 电话
    private EditText etContactTel;

    // 邮箱
    private EditText etContactEmail;

    // 备注
    private EditText etRemark;

    /**
     * Filled from the stored order totals in showStatistics, then rewritten by refreshStatistics
     * after a child screen returns.
     */
    private TextView tvPieceNum, tvTieNum, tvArea, tvIncome, tvCost, tvMargin;

    /**
     * Built during field initialization, before onCreate assigns the lists, so setupAdapters later
     * hands each adapter the real list through setData.
     */
    BaseListAdapter<StonePlateTieTemporaryInStoreItem> tieItemAdapter = new PlateInStoreEditTieItemDeleter(this, pieceItems, this);

    /**
     * Rebound through setData every time feeItems is reassigned to a new query result, since the
     * adapter otherwise keeps showing the old list.
     */
    FeeItemAdapter<StoneTemporaryFeeItem> feeItemAdapter = new PlateInStoreEditFeeItemDeleter(this, feeItems, this);


    /**
     * The order matters. loadData fills the lists and sets contact and selectedIndex before any view
     * is looked up. initData needs both the views and the loaded data, and bindListeners comes
     * last so that no handler runs against half-built state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plate_in_store_edit);

        // Fresh lists must exist before loadData, which appends the copied rows to them.
        feeItems = new ArrayList<>();
        pieceItems = new ArrayList<>();

        loadData();
        initViews();
        initTitleBar();
        initContentViews();
        initData();
        bindListeners();
    }

    /**
     * Only looks up views; the two list views are inherited fields assigned here and must be set
     * before setupAdapters and bindListeners use them.
     */
    private void initContentViews() {
        rgInStoreType = (RadioGroup) findViewById(R.id.rg_in_store_type);
        tvStoreName = (TextView) findViewById(R.id.tv_store_name);
        tvCompanyName = (TextView) findViewById(R.id.tv_company_name);
        collapsedContactor = findViewById(R.id.fl_collapsed_contactor);
        etContactName = (EditText) findViewById(R.id.et_contact_name);
        etContactPhone = (EditText) findViewById(R.id.et_contact_phone);
        etContactFax = (EditText) findViewById(R.id.et_contact_fax);
        etContactTel = (EditText) findViewById(R.id.et_contact_tel);
        etContactEmail = (EditText) findViewById(R.id.et_contact_email);
        pieceListView = (MyListView) findViewById(R.id.lv_detailed_item);
        feeListView = (MyListView) findViewById(R.id.lv_cost);
        etRemark = (EditText) findViewById(R.id.et_instore_remark);
        tvPieceNum = (TextView) findViewById(R.id.countValueView);
        tvTieNum = (TextView) findViewById(R.id.tv_total_ties);
        tvArea = (TextView) findViewById(R.id.tv_totalArea);
        tvIncome = (TextView) findViewById(R.id.tv_income);
        tvCost = (TextView) findViewById(R.id.tv_cost);
        tvMargin = (TextView) findViewById(R.id.tv_margin);

    }

    /**
     * Each step reads inStoreData, contact or the lists, so this runs after loadData and after
     * every view is found.
     */
    private void initData() {
        setInStoreType();
        setStoreName();
        setRemark();
        fillContactInfo();
        setupAdapters();
        showStatistics();
    }

    /**
     * Maps the stored type string to a radio button: the purchase string picks the buy button, the
     * production string the product button, and any other value the profit button. Example: a
     * stored production type gives baseInfoNegative false, so the contact panel is prepared with
     * true. A null stored type throws on equals.
     */
    private void setInStoreType() {
        boolean baseInfoNegative = inStoreData.getInStoreType().equals("采购入库");
        int initialId = baseInfoNegative ?
                R.id.rb_instore_type_buy : inStoreData.getInStoreType().equals("生产入库") ?
                R.id.rb_instore_type_product : R.id.rb_instore_type_profit;

        // Checked before bindListeners attaches the change listener, so onInStoreTypeChanged does
        // not run here and feeItems keeps every fee copied in loadData.
        rgInStoreType.check(initialId);
        ExpandAnimationUtil.prepareExpand(collapsedContactor, !baseInfoNegative);
    }

    private void setStoreName() {
        tvStoreName.setText(inStoreData.getStoreName());
    }

    private void setRemark() {
        // The four-letter text "null" is shown as an empty field; a remark that is itself null
        // would throw on equals.
        String remark = inStoreData.getRemark().equals("null") ? "" : inStoreData.getRemark();
        etRemark.setText(remark);
    }

    /**
     * Gives each adapter the lists filled by loadData and attaches it to its list view.
     */
    private void setupAdapters() {
        tieItemAdapter.setData(pieceItems);
        pieceListView.setAdapter(tieItemAdapter);

        feeItemAdapter.setData(feeItems);
        feeListView.setAdapter(feeItemAdapter);

    }

    /**
     * The first figures come from the totals stored on the order, not from the items. Area is
     * divided by 1E06 before being shown in m², so a stored 2500000 becomes 2.5 and is formatted
     * to two decimals. Income, cost and margin are turned into text and parsed back, so
     * formatNumber always receives a double whatever numeric type the getters return.
     */
    private void showStatistics() {
        tvTieNum.setText(inStoreData.getTieNum() + "垛");
        tvPieceNum.setText(inStoreData.getTotalNum() + "片");
        String area = NumberFormatUtil.getInstance().formatNumber(inStoreData.getArea() / 1E06, 2);
        tvArea.setText(area + "m²");
        String income = inStoreData.getIncome() + "";
        income = NumberFormatUtil.getInstance().formatNumber(Double.parseDouble(income), 2);
        tvIncome.setText(income + "元");
        String cost = inStoreData.getCost() + "";
        cost = NumberFormatUtil.getInstance().formatNumber(Double.parseDouble(cost), 2);
        tvCost.setText(cost + "元");
        String margin = inStoreData.getMargin() + "";
        margin = NumberFormatUtil.getInstance().formatNumber(Double.parseDouble(margin), 2);
        tvMargin.setText(margin + "元");
    }

    /**
     * Each handler is built with this activity. tvSave and both list views must already be
     * assigned, which is why this is the last call in onCreate.
     */
    private void bindListeners() {
        findViewById(R.id.tv_add_fee2)
                .setOnClickListener(new PlateInStoreEditNewPieceClick(this));
        findViewById(R.id.ll_instore_select_store)
                .setOnClickListener(new PlateInStoreEditAddStoreClick(this));
        findViewById(R.id.ll_contactor)
                .setOnClickListener(new PlateInStoreEditChooseContactClick(this));
        findViewById(R.id.iv_add_contactor)
                .setOnClickListener(new PlateInStoreEditAddContactClick(this));
        rgInStoreType.setOnCheckedChangeListener(new PlateInStoreEditCheckedChangeListener(this));
        ExpandAnimationUtil.setupExpandOnClick(
                findViewById(R.id.fl_collapsed_contactor), findViewById(R.id.fl_contact_info));
        // The add buttons get their images here; the tie and piece add handlers guard on the
        // chosen warehouse through addTieMateriel and addPieceMateriel.
        final ImageView addu = (ImageView) findViewById(R.id.iv_add_u);
        addu.setImageResource(R.drawable.add_u);
        addu.setOnClickListener(new PlateInStoreEditAddTieClick(this));
        final ImageView addt = (ImageView) findViewById(R.id.iv_add_t);
        addt.setImageResource(R.drawable.add_t);
        addt.setOnClickListener(new PlateInStoreEditAddPieceClick(this));
        (findViewById(R.id.iv_add_r))
                .setOnClickListener(new PlateInStoreEditChooseWarehouseClick(this));
        findViewById(R.id.iv_insotre_add_recode)
                .setOnClickListener(new PlateInStoreEditNewTieClick(this));
        findViewById(R.id.iv_instore_add_cost)
                .setOnClickListener(new PlateInStoreEditAddFeeClick(this));
        tvSave.setOnClickListener(new PlateInStoreEditSaveClick(this));
        pieceListView.setOnItemClickListener(new PlateInStoreEditItemClick(this));
        feeListView.setOnItemClickListener(new PlateInStoreEditItemSelect(this));
        findViewById(R.id.iv_back)
                .setOnClickListener(new PlateInStoreEditBackClick(this));


    }


    /**
     * Request code 3 routes the result to the fee branch of onActivityResult, which reloads fees
     * by the temporaryId passed here.
     */
    protected void addFee() {
        Intent o = new Intent(this, AddInstoreFeeActivity.class);
        o.putExtra("from", true);
        o.putExtra("temporary_id", temporaryId);
        startActivityForResult(o, 3);
    }

    /**
     * Validates, builds the header, and sends the edit; the reply goes to
     * PlateInStoreEditResponseListener after the progress view is shown.
     */
    protected void save() {
        int checkedId = rgInStoreType.getCheckedRadioButtonId();
        boolean buy = checkedId == R.id.rb_instore_type_buy;
        // An order with no rows is refused with a toast before any other work.
        if (pieceItems.size() == 0) {
            toast("未添加物料,无法保存！");
            return;
        }
        // Any checked id other than buy or product is sent as the third type, including -1 when no
        // button is checked.
        String inStoreType = checkedId == R.id.rb_instore_type_buy ?
                "采购入库" : checkedId == R.id.rb_instore_type_product ?
                "生产入库" : "盘盈入库";
        // 联系人信息
        String buyerName = contact == null ? "" : buy ?
                contact.getContactName() : "";
        // Company name and code need both a purchase type and a non-null contact, while the
        // contact text fields below are read for any purchase even with no contact.
        String buyerCode = contact == null ? "" : buy ?
                contact.getContactParentCode() : "";
        String buyerContact = buy ?
                etContactName.getText().toString().trim() : "";
        String buyerPhone = buy ?
                etContactPhone.getText().toString().trim() : "";
        String buyerMobile = buy ?
                etContactTel.getText().toString().trim() : "";
        String buyerEmail = buy ?
                etContactEmail.getText().toString().trim() : "";
        String buyerFax = buy ?
                etContactFax.getText().toString().trim() : "";
        // 其它参数
        int pieceNum = updateStatusText();
        double weight = Double.valueOf(formatTotalWeight());
        double volume = Double.valueOf(formatTotalVolume(false));
        // Assumes stoneList holds an entry at selectedIndex.
        String storeCode = stoneList.get(selectedIndex).getStoreCode();
        String storeName = stoneList.get(selectedIndex).getStoreName();
        String remark = etRemark.getText().toString().trim();
        double income = Double.valueOf(updateCountViews());
        double cost = Double.valueOf(sumNonReactiveAmount());
        int tieNum = Integer.valueOf(countTieItems());
        double area = Double.valueOf(formatTotalArea(false));
        // The status string matches getStatusValue. feeItems is the currently shown list, so a
        // non-purchase order is sent without its system fee rows.
        showProgressView();
        // 提交修改后的板材入库单
        ServerApi.getInstance().editSlInbound(inStoreData.getInStoreListId(), inStoreType,
                buyerName, buyerCode, buyerContact, buyerPhone, buyerMobile,
                buyerEmail, buyerFax, "", "", pieceNum, weight, volume, storeCode,
                storeName, "入库准备", tieNum, area, remark, income,
                cost, pieceItems, feeItems,
                new PlateInStoreEditResponseListener(this));
    }

    /**
     * The reply must be a non-empty JSON order, because Gson yields null for an empty string and
     * bean.save() is called on the result. The stored order goes to the detail screen with the
     * from_current_instore flag, the edit-completed broadcast and stock notice are sent, and this
     * screen finishes.
     */
    void handleSaveResponse(String results) {
        StonePlateInStoreMainList bean = GsonHolder.getGson().fromJson(
                results, StonePlateInStoreMainList.class);
        bean.save();
        toast("保存成功");
        Intent o = new Intent(this, PlateInStoreListContentActivity.class);
        o.putExtra("from_current_instore", true);
        o.putExtra("plate_in_store_data", bean);
        startActivity(o);
        this.sendBroadcast(new Intent("notification_instore_edit_completed"));
        notifyStockChange();
        finish();
    }

    /**
     * Identifies the fee by its temporary code and tells the fee screen whether it is a system
     * fee; the result returns through request code 3.
     */
    protected void editFee(int i) {
        Intent o = new Intent(this, AddInstoreFeeActivity.class);
        o.putExtra("temporary_code", feeItems.get(i).getTemporaryCode());
        o.putExtra("is_system_fee", feeItems.get(i).isSystemFee());
        o.putExtra("temporary_id", temporaryId);
        o.putExtra("from", true);
        startActivityForResult(o, 3);
    }

    /**
     * Opens the tie screen or the piece screen by the row's isTie flag. Unlike the add methods,
     * the buyer code is passed whenever a contact exists, whatever type is checked. Request code 2
     * reloads both lists on return.
     */
    protected void editMateriel(int i) {
        Intent o;
        if (pieceItems.get(i).isTie()) {
            o = new Intent(this, AddPlateMaterielByTieActivity.class);
        } else {
            o = new Intent(this, AddPlateMaterielByPieceActivity.class);
        }
        o.putExtra("store_code", stoneList.get(selectedIndex).getStoreCode());
        o.putExtra("temporary_item", pieceItems.get(i).getTemporaryCode());
        o.putExtra("is_buy", rgInStoreType.getCheckedRadioButtonId() == R.id.rb_instore_type_buy);
        if (contact != null) {
            o.putExtra("buyer", contact.getContactParentCode());
        }
        o.putExtra("temporary_id", temporaryId);
        startActivityForResult(o, 2);
    }

    /**
     * An empty store-name label means no warehouse is chosen; otherwise the selected warehouse
     * code, session id and purchase flag go to the tie screen, with the buyer code only for a
     * purchase that has a contact.
     */
    protected void addTieMateriel() {
        if (tvStoreName.getText().toString().equals("")) {
            toast("请选择入库仓库！");
        } else {
            Intent o = new Intent(this, AddPlateMaterielByTieActivity.class);
            o.putExtra("store_code", stoneList.get(selectedIndex).getStoreCode());
            o.putExtra("temporary_id", temporaryId);
            boolean isBuy = rgInStoreType.getCheckedRadioButtonId() ==
                    R.id.rb_instore_type_buy;
            o.putExtra("is_buy", isBuy);
            if (isBuy && contact != null) {
                o.putExtra("buyer", contact.getContactParentCode());
            }
            startActivityForResult(o, 2);
        }

    }

    /**
     * Same checks and extras as addTieMateriel but opens the piece-level screen; both share
     * request code 2 and so the same reload.
     */
    protected void addPieceMateriel() {
        if (tvStoreName.getText().toString().equals("")) {
            toast("请选择入库仓库！");
        } else {
            Intent o = new Intent(this, AddPlateMaterielByPieceActivity.class);
            o.putExtra("store_code", stoneList.get(selectedIndex).getStoreCode());
            o.putExtra("temporary_id", temporaryId);
            boolean isBuy = rgInStoreType.getCheckedRadioButtonId() ==
                    R.id.rb_instore_type_buy;
            o.putExtra("is_buy", isBuy);
            if (isBuy && contact != null) {
                o.putExtra("buyer", contact.getContactParentCode());
            }
            startActivityForResult(o, 2);
        }
    }

    /**
     * Shows the contact panel only for a purchase and always collapses the detail panel. Fees are
     * re-queried from the temporary table: a purchase lists every row for the session, other types
     * only rows with isSystemFee 0. Hidden rows stay in the table, so switching back to purchase
     * lists them again.
     */
    protected void onInStoreTypeChanged(int checkedId) {
        boolean isBuy;
        if (checkedId == R.id.rb_instore_type_buy) {
            isBuy = true;
        } else {
            isBuy = false;
        }
        ExpandAnimationUtil.setExpanded(collapsedContactor, isBuy);
        ExpandAnimationUtil.setExpanded(findViewById(R.id.fl_contact_info), false);
        if (isBuy) {
            feeItems = ActiveRecordHelper.getInstance().queryList(StoneTemporaryFeeItem.class,
                    "temporaryId=?", temporaryId);
        } else {
            feeItems = ActiveRecordHelper.getInstance().queryList(StoneTemporaryFeeItem.class,
                    "temporaryId=? and isSystemFee=?", temporaryId, 0);
        }
        // The fee list is hidden while the filtered result is empty.
        feeListView.setVisibility(feeItems.size() == 0 ? View.GONE : View.VISIBLE);
        // feeItems now points to a new list, so the adapter is given it through setData.
        feeItemAdapter.setData(feeItems);
        feeItemAdapter.notifyDataSetChanged();
    }

    /**
     * An order may hold one warehouse only, so the warehouse can change only while no items are
     * listed; with no warehouses at all a toast asks for one to be created. The picker opens at
     * selectedIndex and reports through the store-pick callback.
     */
    protected void chooseWarehouse() {
        if (stoneList.size() == 0) {
            toast("当前无任何仓库，请先创建！");
        } else {
            if (pieceItems.size() > 0) {
                toast("一张入库单只能入同一个仓库！");
            } else {
                chooseItem("选择仓库", stoneList, selectedIndex, new PlateInStoreEditStorePickCallback(this));
            }
        }
    }

    /**
     * Besides the title, this assigns tvSave, which bindListeners needs.
     */
    private void initTitleBar() {
        final TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("大板入库单修改");
        final View iv_title_right = findViewById(R.id.iv_title_right);
        iv_title_right.setVisibility(View.INVISIBLE);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("保存");
        ((ImageView) findViewById(R.id.iv_back)).setImageResource(R.drawable.ic_back);

    }

    /**
     * Runs before any view exists and only fills data: it reads the parcelled order, loads its
     * stored tie rows by mainListId and its fee rows by bussicennNum, both matched to the order's
     * list id, and copies each into a temporary row tagged with the new temporaryId.
     */
    private void loadData() {
        inStoreData = getIntent().getParcelableExtra("plate_in_store_data");
        ArrayList<StonePlateInStoreByTieList> tiendPieces = ActiveRecordHelper.getInstance()
                .queryList(StonePlateInStoreByTieList.class, "mainListId=?", inStoreData.getInStoreListId());
        ArrayList<StoneFeeList> costEntities = ActiveRecordHelper.getInstance()
                .queryList(StoneFeeList.class, "bussicennNum=?", inStoreData.getInStoreListId());
        // The key is Date.toString(), which has second resolution; the deletes below clear each
        // temporary table entirely before the copies are saved.
        temporaryId = (new Date()).toString();
        // Removes every temporary tie row, not only this session's, before the copies are written.
        new Delete().from(StonePlateTieTemporaryInStoreItem.class).execute();
        // Each stored tie row is copied field by field, and a user tie id equal to the text "null"
        // becomes empty.
        for (int i = 0; i < tiendPieces.size(); i++) {
            StonePlateInStoreByTieList entity = tiendPieces.get(i);
            StonePlateTieTemporaryInStoreItem o = new StonePlateTieTemporaryInStoreItem(
                    temporaryId,
                    entity.getTieListId(),
                    entity.getMaterielCode(),
                    entity.getMaterielName(),
                    entity.getMaterielProperty(),
                    entity.getUserTieId().equals("null") ? "" : entity.getUserTieId(),
                    entity.getMaterielType(),
                    entity.getMaterielStatus(),
                    entity.getStorageCodeReal(),
                    entity.getStorageNameReal(),
                    entity.getLength(),
                    entity.getWidth(),
                    entity.getHeight(),
                    entity.getPieceNum(),
                    entity.getWeight(),
                    entity.getVolume(),
                    entity.getArea(),
                    entity.getColor(),
                    entity.getLine(),
                    entity.getMining(),
                    entity.getDeductionLength(),
                    entity.getDeductionWidth(),
                    entity.getCargoValue(),
                    entity.getUrl(),
                    entity.getPrice(),
                    entity.getAmount(),
                    entity.getBlockId(),
                    entity.getDeductionLength2(),
                    entity.getDeductionWidth2(),
                    entity.getDeductionLength3(),
                    entity.getDeductionWidth3()
            );
            // Saved so that child screens and the reloads by temporaryId see the row, and also
            // added to pieceItems for the first display.
            o.save();
            pieceItems.add(o);
        }
        // Same clear-then-copy for fees; each copy gets false as its last constructor argument.
        new Delete().from(StoneTemporaryFeeItem.class).execute();
        for (int i = 0; i < costEntities.size(); i++) {
            StoneFeeList entity = costEntities.get(i);
            StoneTemporaryFeeItem o = new StoneTemporaryFeeItem(
                    temporaryId,
                    entity.getMainListId(),
                    entity.getCustCode(),
                    entity.getCustName(),
                    entity.getFeeCode(),
                    entity.getFeeName(),
                    entity.getRemark(),
                    entity.isReacive(),
                    entity.getPriceUnit(),
                    entity.getMeasureMethod(),
                    entity.getSettleNum(),
                    entity.getAmount(),
                    false
            );
            o.save();
            feeItems.add(o);
        }
        // With no buyer code or no matching stored contact, contact stays null and the contact
        // fields stay empty.
        String buyerCode = inStoreData.getBuyerCode();
        if (buyerCode != null) {
            contact = ActiveRecordHelper.getInstance().queryFirst(
                    StoneNewContact.class, "contactParentCode=?", buyerCode);
        }
        // Fills the inherited warehouse list before selectedIndex is chosen from it.
        loadStoneList();
        // Selects the store whose code matches the order. If several match, the last one wins. If
        // none match, selectedIndex keeps its inherited value.
        if (stoneList != null) {
            for (int i = 0; i < stoneList.size(); i++) {
                if (stoneList.get(i).getStoreCode().equals(inStoreData.getStoreCode())) {
                    selectedIndex = i;
                }
            }
        }
    }

    /**
     * Deletes from the table and from the list the first fee whose materielListId matches, at most
     * one per call, and hides the fee list once it empties. The summary labels are not recomputed
     * here.
     */
    public void removeMateriel(String materielListId) {
        for (int i = 0; i < feeItems.size(); i++) {
            String listId = feeItems.get(i).getMaterielListId();
            if (listId != null && listId.equals(materielListId)) {
                feeItems.get(i).delete();
                feeItems.remove(i);
                feeItemAdapter.notifyDataSetChanged();
                if (feeItems.size() == 0) {
                    feeListView.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    /**
     * Rewrites every label from the inherited helpers; unlike showStatistics, values are shown as
     * returned, without NumberFormatUtil.
     */
    public void refreshStatistics() {
        tvPieceNum.setText(updateStatusText() + "片");
        tvIncome.setText(updateCountViews() + "元");
        tvCost.setText(sumNonReactiveAmount() + "元");
        tvMargin.setText(reactiveAmountDiff() + "元");
        tvTieNum.setText(countTieItems() + "垛");
        tvArea.setText(formatTotalArea(true) + "m²");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent skips every branch, even with RESULT_OK.
        if (data != null) {
            // The contact pick with code 2577 is applied whatever the resultCode is.
            if (requestCode == 2577) {
                contact = data.getParcelableExtra("key_of_contact");
                fillContactInfo();
            }
            if (resultCode == RESULT_OK) {
                if (requestCode == 2) {
                    // Empties the old list object, which the adapter holds until setData below,
                    // then replaces the field with a fresh query by temporaryId.
                    pieceItems.clear();
                    pieceItems = ActiveRecordHelper.getInstance().
                            queryList(StonePlateTieTemporaryInStoreItem.class,
                                    "temporaryId=?", temporaryId);
                    // As in onInStoreTypeChanged, only a purchase shows the system fees.
                    if (rgInStoreType.getCheckedRadioButtonId() == R.id.rb_instore_type_buy) {
                        feeItems = ActiveRecordHelper.getInstance().
                                queryList(StoneTemporaryFeeItem.class,
                                        "temporaryId=?", temporaryId);
                    } else {
                        feeItems = ActiveRecordHelper.getInstance().
                                queryList(StoneTemporaryFeeItem.class,
                                        "temporaryId=? and isSystemFee=?", temporaryId, 0);
                    }
                    feeItemAdapter.setData(feeItems);
                    feeItemAdapter.notifyDataSetChanged();
                    feeListView.setVisibility(feeItems.size() > 0 ? View.VISIBLE : View.GONE);
                    tieItemAdapter.setData(pieceItems);
                    tieItemAdapter.notifyDataSetChanged();

                    pieceListView.setVisibility(View.VISIBLE);

                    refreshStatistics();
                } else if (requestCode == 3) {
                    // As in onInStoreTypeChanged, only a purchase shows the system fees.
                    if (rgInStoreType.getCheckedRadioButtonId() == R.id.rb_instore_type_buy) {
                        feeItems = ActiveRecordHelper.getInstance().
                                queryList(StoneTemporaryFeeItem.class,
                                        "temporaryId=?", temporaryId);
                    } else {
                        feeItems = ActiveRecordHelper.getInstance().
                                queryList(StoneTemporaryFeeItem.class,
                                        "temporaryId=? and isSystemFee=?", temporaryId, 0);
                    }
                    feeItemAdapter.setData(feeItems);
                    feeItemAdapter.notifyDataSetChanged();
                    // After a fee result the piece list is hidden and the fee list shown, even
                    // when the fee query returns no rows.
                    pieceListView.setVisibility(View.GONE);
                    feeListView.setVisibility(View.VISIBLE);
                    refreshStatistics();
                }
            }
        }
    }

    /**
     * Does nothing for a null contact, so any earlier text stays; each field becomes empty when
     * the contact reports that value empty.
     */
    private void fillContactInfo() {
        if (contact != null) {
            tvCompanyName.setText(contact == null ? "" : contact.getContactName());
            etContactName.setText(contact.IsEmptyContactName() ? "" : contact.getContactName());
            etContactPhone.setText(contact.IsEmptyContactPhone() ? "" : contact.getContactPhone());
            etContactFax.setText(contact.IsEmptyContactFax() ? "" : contact.getContactFax());
            etContactTel.setText(contact.IsEmptyContactTel() ? "" : contact.getContactTel());
            etContactEmail.setText(contact.IsEmptyContactEmail() ? "" : contact.getContactEmail());
        }
    }

    @Override
    protected boolean usesPieceCount() {
        return true;
    }

    /**
     * The same status string that save sends to the server.
     */
    @Override
    protected String getStatusValue() {
        return "入库准备";
    }

    /**
     * Empties all three temporary tables, including the piece-level table that this class never
     * writes, for every temporaryId.
     */
    @Override
    protected void onSave() {
        new Delete().from(StonePlatePieceTemporaryInStoreItem.class).execute();
        new Delete().from(StonePlateTieTemporaryInStoreItem.class).execute();
        new Delete().from(StoneTemporaryFeeItem.class).execute();
    }
}
