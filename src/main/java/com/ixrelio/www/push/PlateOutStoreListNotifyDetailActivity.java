/*
 * Shows one plate out-store order, identified by the LIST_ID extra. onCreate binds the tie and fee
 * adapters to the base class's materielItems and receivableItems, marks matching notifications
 * read, then requests the order. onDetailLoaded parses the reply and replaces the locally stored
 * ties, pieces and fees. Only after that does it fill the header and bind the click handlers. Fee
 * changes return through onActivityResult and onFeeDeleteResult, which reload or trim
 * receivableItems and recompute income, cost and profit, saving them on outStoreMain. Cancelling
 * runs through a confirm dialog, a revoke request and onCancelResult.
 */
package com.ixrelio.www.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.preference.stoneview.MyListView;
import com.ixrelio.contentobj.NotifyCenterInfo;
import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.contentobj.StonePlateOutStoreMainList;
import com.ixrelio.contentobj.StonePlateOutStorePieceList;
import com.ixrelio.contentobj.StonePlateOutStoreTieList;
import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.activity.HomeActivity;
import com.ixrelio.www.adapter.BaseListAdapter;
import com.ixrelio.www.adapter.FeeItemAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.EmptyHolderE;
import com.ixrelio.www.instoremgr.AddInstoreFeeActivity;
import com.ixrelio.www.outstoremgr.BasiceOutStoreActivity;
import com.ixrelio.www.outstoremgr.plate.PlateOutStoreFinishByTieActivity;
import com.ixrelio.www.outstoremgr.plate.PlateOutStoreListEditActivity;
import com.ixrelio.www.plate.FeeItem;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.ExpandAnimationUtil;
import com.ixrelio.www.utils.NumberFormatUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 板材出库清单
 */
public class PlateOutStoreListNotifyDetailActivity 
    extends BasiceOutStoreActivity<StonePlateOutStoreTieList, StoneFeeList> {
  
  /**
   * Adapter over materielItems (the ties), set read-only in onCreate and refreshed once
   * onDetailLoaded has filled the list.
   */
  private BaseListAdapter<StonePlateOutStoreTieList> tieAdapter;
  /**
   * Adapter over receivableItems (the fees), refreshed after fees are loaded, reloaded or deleted.
   */
  private FeeItemAdapter<StoneFeeList> feeAdapter;
  /**
   * Header of the loaded order; it stays null until onDetailLoaded succeeds, and getStatusValue is
   * the only reader here that checks for that.
   */
  private StonePlateOutStoreMainList outStoreMain;
  /**
   * Order id from the LIST_ID extra, used for the detail and revoke requests and to find matching
   * notifications.
   */
  private String listId;
  /**
   * Summary views cached in onCreate; fillHeader sets all of them, and refreshAmounts later
   * rewrites the income, cost and profit ones.
   */
  private TextView pieceCountText, tieCountText, areaText, incomeText, costText, profitText, statusText;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_plate_out_store_list_detail);
    initViews();
    pieceCountText = (TextView) findViewById(R.id.countValueView);
    tieCountText = (TextView) findViewById(R.id.tv_total_ties);
    areaText = (TextView) findViewById(R.id.tv_totalArea);
    incomeText = (TextView) findViewById(R.id.tv_income);
    costText = (TextView) findViewById(R.id.tv_cost);
    profitText = (TextView) findViewById(R.id.tv_margin);
    statusText = (TextView) findViewById(R.id.statusValue);
    // These lists must exist before the adapters below are built, because the adapters are handed
    // these same instances and are later only notified of changes.
    materielItems = new ArrayList<>();
    receivableItems = new ArrayList<>();
    ((TextView) findViewById(R.id.instore_header_text)).setText("出库单明细");
    findViewById(R.id.save_instore_list_button).setVisibility(View.GONE);
    ((ImageView) findViewById(R.id.header_action_image)).setImageResource(R.drawable.plate_os_sub_add_fee_enabled);
    itemListView = (MyListView) findViewById(R.id.materiel_item_list);
    detailListView = (MyListView) findViewById(R.id.detail_list_view);
    tieAdapter = new PlateOutStoreListPageLoader(this, materielItems, this);
    // Tie rows are shown read-only on this screen.
    tieAdapter.setEditable(false);
    itemListView.setAdapter(tieAdapter);
    feeAdapter = new ItemActionAdapter(this, receivableItems, this);
    detailListView.setAdapter(feeAdapter);
    // listId must be read before requestDetail and markNotifyRead, which both use it.
    listId = getIntent().getStringExtra("LIST_ID");
    requestDetail();
    markNotifyRead();
  }

  /**
   * Flags every stored notification for this listId as read and clicked, saves each one, and then
   * posts an EmptyHolderE on the EventBus.
   */
  private void markNotifyRead() {
    for (NotifyCenterInfo centerInfo : new Select().from(NotifyCenterInfo.class).where("listId=?", listId).<NotifyCenterInfo>execute()) {
      centerInfo.isRead = 1;
      centerInfo.hasClick = 1;
      centerInfo.save();
    }
    EventBus.getDefault().post(new EmptyHolderE());
  }

  /**
   * Shows the progress view and requests the order by listId; the reply is handled by
   * ListLoadCallback.
   */
  private void requestDetail() {
    showProgressView();
    ServerApi.getInstance().getSlOutbound(listId, new ListLoadCallback(this, this));
  }

  /**
   * When Result is true, rebuilds the local cache and both lists from Data; otherwise it reports
   * MSG_CODE. A missing key raises a JSONException, which is only printed, so any steps before it
   * stay applied while fillHeader and bindClickListeners do not run.
   */
  protected void onDetailLoaded(String result) {
    try {
      JSONObject json = new JSONObject(result);
      if (json.getBoolean("Result")) {
        JSONObject data = json.getJSONObject("Data");
        JSONArray materielArray = data.getJSONArray("MATERIEL");
        // All stored tie rows are deleted, not just this order's, before the new ones are saved.
        new Delete().from(StonePlateOutStoreTieList.class).execute();
        String outStoreId = data.getString("WMS_SL_OUTBOUND_ID");
        String outStoreOrderNum = data.getString("OUTBOUND_ORDER_NO");
        String type = data.getString("OUTBOUND_TYPE");
        String customerCode = data.getString("CUSTOMER_CODE");
        String customerName = data.getString("CUSTOMER_NAME");
        String customerContract = data.getString("CUSTOMER_CONTRACT");
        String customerPhone = data.getString("CUSTOMER_MOBILE_PHONE");
        String customerMobile = data.getString("CUSTOMER_TEL");
        String customerEmail = data.getString("CUSTOMER_EMAIL");
        String customerFax = data.getString("CUSTOMER_FAX");
        String venderCode = data.getString("VENDER_CODE");
        String venderName = data.getString("VENDER_NAME");
        String venderContract = data.getString("VENDER_CONTRACT");
        String venderPhone = data.getString("VENDER_MOBILE_PHONE");
        String venderMobile = data.getString("VENDER_TEL");
        String venderEmail = data.getString("VENDER_EMAIL");
        String venderFax = data.getString("VENDER_FAX");
        String buyerId = data.getString("BP_CODE");
        String buyerName = data.getString("BP_NAME");
        int pieceNum = data.getInt("QTY");
        int tieNum = data.getInt("TIE_QTY");
        double totalWeight = data.getDouble("WEIGHT");
        double totalArea = data.getDouble("AREA");
        double totalVolume = data.getDouble("VOLUME");
        String warehouseCode = data.getString("WH_CODE");
        String warehouseName = data.getString("WH_NAME");
        String status = data.getString("STATUS");
        String time = data.getString("OUTBOUND_DATE");
        String remark = data.getString("REMARK");
        double income = data.getDouble("INCOME");
        double cost = data.getDouble("COST");
        String stoneTypeCode = data.getString("OFFICE_CODE");
        String addresser = data.getString("CREATE_USER");
        String addTime = data.getString("CREATE_TIME");
        String editor = data.getString("UPDATE_USER");
        String editTime = data.getString("UPDATE_TIME");
        String recordNum = data.getString("REC");
        // Arguments are positional, and many neighbours share the String type, so their order must
        // match the StonePlateOutStoreMainList constructor exactly.
        outStoreMain = new StonePlateOutStoreMainList(outStoreId, outStoreOrderNum, type, customerCode, 
            customerName, customerContract, customerPhone, customerMobile, customerEmail, customerFax, 
            venderCode, venderName, venderContract, venderPhone, venderMobile, venderEmail, venderFax, 
            buyerId, buyerName, pieceNum, tieNum, totalWeight, totalArea, totalVolume, warehouseCode, warehouseName, status, time, 
            remark, income, cost, stoneTypeCode, addresser, addTime, editor, editTime, recordNum);
        // For each tie: save it, add it to materielItems, then replace that tie's stored pieces
        // with the ones in its ITEM_PIECE array.
        for (int i = 0; i < materielArray.length(); i++) {
          JSONObject materiel = materielArray.getJSONObject(i);
          StonePlateOutStoreTieList itemList = new StonePlateOutStoreTieList(materiel);
          itemList.save();
          materielItems.add(itemList);
          JSONArray itemArray = materiel.getJSONArray("ITEM_PIECE");
          new Delete().from(StonePlateOutStorePieceList.class).where("systemTieId=?", itemList.getSystemTieId()).execute();
          for (int j = 0; j < itemArray.length(); j++) {
            JSONObject pieceObj = itemArray.getJSONObject(j);
            // SELECT_TYPE is read from the parent tie and passed to every piece under it.
            String selectType = materiel.getString("SELECT_TYPE");
            new StonePlateOutStorePieceList(pieceObj, selectType).save();
          }
        }
        if (materielItems.size() == 0) {
          itemListView.setVisibility(View.GONE);
        } else {
          itemListView.setVisibility(View.VISIBLE);
        }
        tieAdapter.notifyDataSetChanged();
        
        // All stored fee rows are cleared; each FEE entry is then saved and listed, linked to this
        // order through its out-store id.
        new Delete().from(StoneFeeList.class).execute();
        JSONArray array = data.getJSONArray("FEE");
        for (int i = 0; i < array.length(); i++) {
          JSONObject json1 = array.getJSONObject(i);
          String freightListId = json1.getString("CPS_FREIGHT_ID");
          String custCode = json1.getString("CUST_CODE");
          String custName = json1.getString("CUST_NAME");
          String rateCode = json1.getString("FRT_CODE");
          String rateName = json1.getString("FRT_NAME");
          String remark1 = json1.getString("REMARK");
          String listType = json1.getString("BUSSINESS_TYPE");
          String listNum = json1.getString("BUSSINESS_NO");
          // RP_ID is read as a boolean and passed as the isReactive argument.
          boolean isReactive = json1.getBoolean("RP_ID");
          double price = json1.getDouble("PRICE_UNIT");
          String countType = json1.getString("MEASURE_METHOD");
          int countNum = json1.getInt("SETTLE_QTY");
          double totalValue = json1.getDouble("AMOUNT");
          String batchNum = json1.getString("BLOCK_NO");
          String ftTypeCode = json1.getString("OFFICE_CODE");
          String addUser = json1.getString("CREATE_USER");
          String addTime1 = json1.getString("CREATE_TIME");
          String editor1 = json1.getString("UPDATE_USER");
          String editTime1 = json1.getString("UPDATE_TIME");
          String recordNum1 = json1.getString("REC");
          StoneFeeList list = new StoneFeeList(outStoreMain.getOutStoreListId(), 
              freightListId, custCode, custName, rateCode, rateName, remark1, 
              listType, listNum, isReactive, price, countType, countNum, 
              totalValue, batchNum, ftTypeCode, addUser, addTime1, editor1, editTime1, recordNum1);
          list.save();
          receivableItems.add(list);
        }
        detailListView.setVisibility(receivableItems.size() == 0 ? View.GONE : View.VISIBLE);
        feeAdapter.notifyDataSetChanged();
        // The header and handlers are set only after a successful parse, so none of
        // bindClickListeners' handlers exist before the order has loaded.
        fillHeader();
        bindClickListeners();
      } else {
        onErrorResult(json.getString("MSG_CODE"));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Fills the header from outStoreMain, replacing the literal "null" that org.json's getString
   * returns for JSON nulls with a placeholder. Customer fields are shown only for 销售出库 (sales
   * out-store) orders.
   */
  private void fillHeader() {
    ((TextView) findViewById(R.id.plate_os_add_list_id_text)).setText(outStoreMain.getOutStoreListId());
    TextView v = (TextView) findViewById(R.id.plate_os_add_type_text);
    String type = outStoreMain.getOutStoreType();
    v.setText("null".equals(type) ? "无" : type);
    ((TextView) findViewById(R.id.plate_os_add_warehouse_text)).setText(outStoreMain.getOutStoreName());
    boolean isSalesOut = type.equals("销售出库");
    // nameVisibility only chooses between the name and the 未填写 placeholder below; it is not
    // applied to any view.
    int nameVisibility = (outStoreMain.getCustomerName().equals("null")
        || outStoreMain.getCustomerName().equals(""))
        ? View.GONE : View.VISIBLE;
    if (isSalesOut) {
      ((TextView) findViewById(R.id.plate_os_add_customer_award_text)).setText(nameVisibility == View.VISIBLE ? outStoreMain.getCustomerName() : "未填写");
      TextView text1 = (TextView) findViewById(R.id.plate_os_add_customer_contract_text);
      text1.setText(outStoreMain.getCustomerContact().equals("null") ? "未填写" : outStoreMain.getCustomerContact());
      // The customer detail fields are display-only here.
      text1.setEnabled(false);
      TextView text2 = (TextView) findViewById(R.id.plate_os_add_customer_phone_text);
      text2.setText(outStoreMain.getCustomerMobile().equals("null") ? "未填写" : outStoreMain.getCustomerMobile());
      text2.setEnabled(false);
      TextView text3 = (TextView) findViewById(R.id.plate_os_add_customer_fax_text);
      text3.setText(outStoreMain.getCustomerFax().equals("null") ? "未填写" : outStoreMain.getCustomerFax());
      text3.setEnabled(false);
      TextView text4 = (TextView) findViewById(R.id.plate_os_add_customer_mobile_text);
      text4.setText(outStoreMain.getCustomerTel().equals("null") ? "未填写" : outStoreMain.getCustomerTel());
      text4.setEnabled(false);
      TextView text5 = (TextView) findViewById(R.id.plate_os_add_customer_email_text);
      text5.setText(outStoreMain.getCustomerEmail().equals("null") ? "未填写" : outStoreMain.getCustomerEmail());
      text5.setEnabled(false);
      ExpandAnimationUtil.setupExpandOnClick(findViewById(R.id.customer_header), findViewById(R.id.customer_expand_container));
    } else {
      findViewById(R.id.customer_header).setVisibility(View.GONE);
    }
    pieceCountText.setText(outStoreMain.getTotalNum() + "片");
    tieCountText.setText(outStoreMain.getTieNum() + "匝");
    // Area is kept in square millimetres, as on the out-store detail screen.
    areaText.setText(NumberFormatUtil.getInstance().formatNumber(outStoreMain.getArea() / 1000000, 2) + "m²");
    incomeText.setText(outStoreMain.getIncome() + "元");
    costText.setText(outStoreMain.getCost() + "元");
    // Income, cost and profit are written here as raw doubles, while refreshAmounts writes the
    // NumberFormatUtil results.
    profitText.setText((outStoreMain.getIncome() - outStoreMain.getCost()) + "元");
    ((TextView) findViewById(R.id.plate_os_remark_text)).setText(outStoreMain.getRemark().equals("null") ? "无" : outStoreMain.getRemark());
    statusText.setText(outStoreMain.getOutStoreStatus());
    // For a revoked order (撤销出库), the fee, cancel and modify buttons, the bottom bar and the
    // action panel are hidden, and the root panel's bottom margin is set to 0. The cast requires
    // layout_root_panel to sit inside a FrameLayout.
    if ("撤销出库".equals(outStoreMain.getOutStoreStatus())) {
      findViewById(R.id.add_fee_button).setVisibility(View.GONE);
      findViewById(R.id.cancel_button).setVisibility(View.GONE);
      findViewById(R.id.modify_button).setVisibility(View.GONE);
      FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) findViewById(R.id.layout_root_panel).getLayoutParams();
      lp.bottomMargin = 0;
      findViewById(R.id.layout_root_panel).setLayoutParams(lp);
      findViewById(R.id.bottom_button_layout).setVisibility(View.GONE);
      findViewById(R.id.action_panel).setVisibility(View.GONE);
    }
  }

  /**
   * Each call to updateCountViews or nonReactiveTotal also saves its figure on outStoreMain, and
   * balanceTotal calls both of them again.
   */
  public void refreshAmounts() {
    incomeText.setText(updateCountViews() + "元");
    costText.setText(nonReactiveTotal() + "元");
    profitText.setText(balanceTotal() + "元");
  }

  /**
   * Sums the amounts of fees whose isReacive() is true, stores the sum as the order's income and
   * saves it. For example, a receivable fee of 120.5 and a non-receivable fee of 30 give an income
   * of 120.5.
   */
  @Override
  public String updateCountViews() {
    double result = 0;
    for (int i = 0; i < receivableItems.size(); i++) {
      if (receivableItems.get(i).isReacive()) {
        result += receivableItems.get(i).getAmount();
      }
    }
    outStoreMain.setIncome(result);
    outStoreMain.save();
    return NumberFormatUtil.getInstance().formatNumber(result, 2);
  }

  /**
   * Sums the fees whose isReacive() is false and stores the result as cost. An empty list returns
   * "0.00" at once without changing the saved cost.
   */
  @Override
  public String nonReactiveTotal() {
    if (receivableItems.size() == 0) {
      return "0.00";
    }
    double result = 0;
    for (int i = 0; i < receivableItems.size(); i++) {
      if (!receivableItems.get(i).isReacive()) {
        result += receivableItems.get(i).getAmount();
      }
    }
    outStoreMain.setCost(result);
    outStoreMain.save();
    return NumberFormatUtil.getInstance().formatNumber(result, 2);
  }

  /**
   * Parses the two formatted totals back to doubles, so formatNumber's output must be a plain
   * decimal that Double.valueOf accepts. With income 120.5 and cost 30, the result is 90.5.
   */
  @Override
  public String balanceTotal() {
    double result = Double.valueOf(updateCountViews().toString()) - Double.valueOf(nonReactiveTotal().toString());
    return NumberFormatUtil.getInstance().formatNumber(result, 2);
  }

  /**
   * Each handler is a small class that holds this activity; called from onDetailLoaded only, after
   * outStoreMain is set.
   */
  private void bindClickListeners() {
    findViewById(R.id.header_action_image).setOnClickListener(new FirstActionClickListener(this));
    findViewById(R.id.completed_button).setOnClickListener(new SecondActionClickListener(this));
    findViewById(R.id.add_item_button).setOnClickListener(new ThirdActionClickListener(this));
    itemListView.setOnItemClickListener(new TieItemClickListener(this));
    detailListView.setOnItemClickListener(new FeeItemClickListener(this));
    findViewById(R.id.add_fee_button).setOnClickListener(new AddFeeClickListener(this));
    findViewById(R.id.cancel_button).setOnClickListener(new PlateOutStoreListCloseClickListener(this));
    findViewById(R.id.modify_button).setOnClickListener(new PlateOutStoreListOpenClickListener(this));
  }

  protected boolean canEdit() {
    return true;
  }

  /**
   * Plates are counted in pieces (片).
   */
  @Override
  protected boolean usesPieceCount() {
    return true;
  }

  /**
   * Before the detail has loaded, outStoreMain is null and 出库完成 is reported as the status.
   */
  @Override
  protected String getStatusValue() {
    return outStoreMain == null ? "出库完成" : outStoreMain.getOutStoreStatus();
  }

  /**
   * When the FROM_PUSH extra is set, HomeActivity is started before this screen finishes.
   */
  protected void exitToHome() {
    if (getIntent().getBooleanExtra("FROM_PUSH", false)) {
      startActivity(new Intent(this, HomeActivity.class));
    }
    finish();
  }

  /**
   * Starts HomeActivity when StoneApplication reports no activities, then leaves through
   * exitToHome, which makes its own FROM_PUSH check.
   */
  @Override
  public void onBackPressed() {
    StoneApplication app = (StoneApplication) getApplication();
    if (app.noActivities()) {
      startActivity(new Intent(this, HomeActivity.class));
    }
    exitToHome();
  }

  /**
   * The confirm dialog's ListLoadClickListener receives this activity and the actionState flag.
   */
  protected void confirmCancel(boolean actionState) {
    DialogUtils.getInstance().showMessage(this, "取消出库确认框", "确定要取消该单据？", new ListLoadClickListener(this, actionState));
  }

  /**
   * Revokes the order by listId, handing the up flag to DetailLoadCallback along with this
   * activity.
   */
  final void cancelOutStore(boolean up) {
    showProgressView();
    ServerApi.getInstance().revokeSlOutbound(listId, new DetailLoadCallback(this, up));
  }

  /**
   * On success the status becomes 撤销出库, and when isCompleted is set the order opens in
   * PlateOutStoreListEditActivity. A notification_plate_os_change broadcast then carries the order
   * before this screen closes. A false Result reports MSG_CODE, and unparsable text is only
   * printed.
   */
  protected void onCancelResult(String msg, boolean isCompleted) {
    try {
      JSONObject json = new JSONObject(msg);
      if (json.getBoolean("Result")) {
        outStoreMain.setOutStoreStatus("撤销出库");
        if (isCompleted) {
          Intent intent = new Intent(this, PlateOutStoreListEditActivity.class);
          // Putting outStoreMain in an extra requires it to be Serializable or Parcelable.
          intent.putExtra("plate_os_list_data", outStoreMain);
          startActivity(intent);
        }
        sendBroadcast(new Intent("notification_plate_os_change").putExtra("plate_os_list_data", outStoreMain).putExtra("add_or_update", 0x56));
        finish();
      } else {
        onErrorResult(json.getString("MSG_CODE"));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onSave() {
    
  }

  /**
   * 添加费用
   */
  protected void openAddFee() {
    // The fee screen is keyed to this order's id and marked as new and not temporary. Request code
    // 0 is shared with openFeeEditor, and onActivityResult treats both alike.
    Intent intent = new Intent(this, AddInstoreFeeActivity.class);
    intent.putExtra("fee_parent_code", outStoreMain.getOutStoreListId());
    intent.putExtra("is_not_temporary", true);
    intent.putExtra("is_new_fee", true);
    startActivityForResult(intent, 0);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A result without data is ignored even when it is OK. Otherwise this order's fees are
    // reloaded from the local store by bussicennNum instead of being read from the intent, so
    // additions and edits both appear.
    if (data != null && resultCode == Activity.RESULT_OK) {
      receivableItems.clear();
      ArrayList<StoneFeeList> feeLists = ActiveRecordHelper.getInstance().queryList(StoneFeeList.class,
          "bussicennNum=?", new Object[]{ outStoreMain.getOutStoreListId() });
      receivableItems.addAll(feeLists);
      feeAdapter.notifyDataSetChanged();
      if (receivableItems.size() > 0) {
        detailListView.setVisibility(View.VISIBLE);
      }
      refreshAmounts();
    }
  }

  /**
   * position must index receivableItems in the same order that feeAdapter displays it.
   */
  protected void openFeeEditor(int position) {
    Intent intent = new Intent(this, AddInstoreFeeActivity.class);
    StoneFeeList feeList = receivableItems.get(position);
    intent.putExtra("edit_enable", outStoreMain.isEditable());
    intent.putExtra("fee_list_id", feeList.getMainListId());
    intent.putExtra("is_not_temporary", true);
    startActivityForResult(intent, 0);
  }

  /**
   * position indexes materielItems, which backs tieAdapter, so the two must stay in step.
   */
  protected void openTieDetail(int position) {
    StonePlateOutStoreTieList tieList = materielItems.get(position);
    Intent intent = new Intent(this, PlateOutStoreFinishByTieActivity.class);
    intent.putExtra("plate_list_id", tieList.getTieListId());
    startActivity(intent);
  }

  /**
   * Once the server confirms a fee deletion, deletes the local record through its concrete stored
   * type, chosen by isTemPorary(). It then removes the row, hides the list when it becomes empty,
   * and recomputes the totals.
   */
  protected void onFeeDeleteResult(int position, String msg) {
    try {
      JSONObject json = new JSONObject(msg);
      if (json.getBoolean("Result")) {
        FeeItem item = receivableItems.get(position);
        if (item.isTemPorary()) {
          ((StoneTemporaryFeeItem) item).delete();
        } else {
          ((StoneFeeList) item).delete();
        }
        toast("删除成功！");
        // The item was fetched above before this removal, so position still names the deleted fee.
        receivableItems.remove(position);
        feeAdapter.notifyDataSetChanged();
        if (receivableItems.size() == 0) {
          detailListView.setVisibility(View.GONE);
        }
        refreshAmounts();
      } else {
        onErrorResult(json.getString("MSG_CODE"));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

}
