/*
 * Lets the user build one block inbound order. The user picks a warehouse, an inbound type and,
 * for purchases, a buyer contact, then adds materiel rows and fee rows through child screens that
 * store them locally under this screen's temporaryId. When a child screen returns (request 2 for
 * materiel, 3 for fees), those rows are reloaded from the local database, handed to the two list
 * adapters, and the totals bar is recomputed. Saving posts the header fields, totals and both
 * lists through ServerApi. handleSaveResponse builds a StoneBlockInStoreMainList from the JSON
 * reply, opens its detail screen, broadcasts the completed edit and finishes.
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
import com.ixrelio.contentobj.StoneBlockInStoreMainList;
import com.ixrelio.contentobj.StoneBlockTemporaryInStoreItem;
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

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixrelio.www.api.AppSettings;

/**
 * Binds the generic base screen to temporary block rows and temporary fee rows; pieceItems,
 * feeItems, stoneList and the two list views used here are inherited, not declared in this class.
 */
public class BlockInStoreActivity extends BasiceInStoreActivity<StoneBlockTemporaryInStoreItem,StoneTemporaryFeeItem> {


	//入库类型
	private RadioGroup inStoreTypeGroup;
	//入库仓库
	TextView  warehouseView;
	//联系人
	private TextView contactNameView;
	/**
	 * Expanded only while the purchase type is checked; see onInStoreTypeChanged.
	 */
	private View buyerPanel;
	/**
	 * Null until a contact comes back under request code 2577; while it is null, saveInStore sends
	 * the buyer id and buyer code as empty strings.
	 */
	private StoneNewContact contact;
	private EditText contactNameEdit,contactPhoneEdit,contactTelEdit,contactEmailEdit,contactFaxEdit;

	//备注
	private EditText remarkEdit;
	//保存按钮
	private TextView saveButton;
	//合计
	private TextView countView,areaView,weightView,incomeView,costView,reactiveDiffView;
	
	//选中的仓库
	int selectedStoreIndex =-1;
	//本张临时单据的ID
	private String temporaryId;
	/**
	 * Both adapters are built with this activity; after every reload they are given the new list
	 * through setData rather than being rebuilt.
	 */
	BaseBlockListAdapter<StoneBlockTemporaryInStoreItem> blockAdapter=new TemporaryInStoreDeleteAdapter(BlockInStoreActivity.this, pieceItems,BlockInStoreActivity.this);
	FeeItemAdapter<StoneTemporaryFeeItem> feeAdapter=new TemporaryFeeDeleteAdapter(this, feeItems, BlockInStoreActivity.this);

	//-------------------------------------------------------------------------
	//------------------------------生命周期方法---------------------------------
	//-------------------------------------------------------------------------
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_block_instore);
		setupGuide();
		 // Fresh empty lists; later reloads replace these references, which is why the adapters
		 // are always updated through setData.
		 pieceItems=new ArrayList<>();
		 feeItems=new ArrayList<>();
		initViews();
		initTitleBar();
		//临时ID和日期相关
		temporaryId=new Date().toString();
		loadStoneList();
		// bindViews must run before refreshContactViews and bindListeners, which use the views it
		// looks up; saveButton comes from initTitleBar just above.
		bindViews();
		refreshContactViews();
		bindListeners();
	}
		
		//-------------------------------------------------------------------------
		//----------------------------------重载方法----------------------------------
		//-------------------------------------------------------------------------
		final void openMultiMaterielPicker(){
			// An empty warehouse label means no store is selected yet. Without this guard,
			// stoneList.get(-1) would throw.
			if(warehouseView.getText().toString().equals("")){
				toast("请选择入库仓库！");
				return;
			}
			// Request code 2 is shared with the single-materiel screens, so all of them end in the
			// same reload in onActivityResult.
			Intent intent = new Intent(BlockInStoreActivity.this,AddMutilBlockMaterielActivity.class);
						intent.putExtra("store_code", stoneList.get(selectedStoreIndex).getStoreCode());
						intent.putExtra("temporary_id", temporaryId);
			startActivityForResult(intent, 2);
		}
		
		/**
		 * Opens the fee screen on an existing row, passing its temporary code and system-fee flag;
		 * request 3 reloads the fee list when it returns.
		 */
		protected void openFeeEditor(int position) {
			Intent intent = new Intent(BlockInStoreActivity.this,AddInstoreFeeActivity.class);
			intent.putExtra("temporary_code", feeItems.get(position).getTemporaryCode());
			intent.putExtra("is_system_fee", feeItems.get(position).isSystemFee());
			intent.putExtra("temporary_id", temporaryId);
			intent.putExtra("from", false);
			startActivityForResult(intent, 3);
		}
		
		/**
		 * Unlike openAddMateriel, this leaves out the buyer extra entirely when no contact is set,
		 * instead of sending an empty string.
		 */
		protected void openMaterielEditor(int position) {
			Intent intent = new Intent(BlockInStoreActivity.this,AddBlockMaterielActivity.class);
			intent.putExtra("store_code", stoneList.get(selectedStoreIndex).getStoreCode());
			intent.putExtra("temporary_item", pieceItems.get(position).getTemporaryCode());
			intent.putExtra("temporary_id", temporaryId);
					intent.putExtra("is_buy", inStoreTypeGroup.getCheckedRadioButtonId()==R.id.in_store_type_purchase);
					if(contact!=null) intent.putExtra("buyer", contact.getContactParentCode());
		   startActivityForResult(intent, 2);
		}
		
		/**
		 * Builds the order from the form and posts it; the reply goes to InStoreResponseListener.
		 */
		protected void saveInStore() {
		int checkedId=inStoreTypeGroup.getCheckedRadioButtonId();
		boolean isPurchase=checkedId==R.id.in_store_type_purchase?true:false;
		if(pieceItems.size()==0) {
			toast("未添加物料,无法保存！");
			return;
		}
		// Any checked id other than purchase or production, including -1 for no selection, maps to
		// the third inbound type.
		String inboundType=checkedId==R.id.in_store_type_purchase?"采购入库":(checkedId==R.id.in_store_type_production?"生产入库":"盘盈入库");
		// Buyer fields are filled only for a purchase; other types send empty strings even if a
		// contact was picked earlier.
		String buyerId=contact==null?"":(isPurchase?contact.getContactName():"");
		String buyer=contact==null?"":(isPurchase?contact.getContactParentCode():"");
		String buyerName=isPurchase?contactNameEdit.getText().toString().trim():"";
		String buyerMobile=isPurchase?contactPhoneEdit.getText().toString().trim():"";
		String buyerTel=isPurchase?contactTelEdit.getText().toString().trim():"";
		String buyerEmail=isPurchase?contactEmailEdit.getText().toString().trim():"";
		String buyerFax=isPurchase?contactFaxEdit.getText().toString().trim():"";
		// bpCode and bpName are always sent empty.
		String bpCode="";
		String bpName="";
		int qty=pieceItems.size();
		// The totals are parsed back from the helpers' text with Double.valueOf, so a non-numeric
		// result would throw NumberFormatException.
		double weight=Double.valueOf(formatTotalWeight());
		double volume=Double.valueOf(formatTotalVolume(false));
		// Reached only with at least one row, and rows are added through pickers that first
		// require a warehouse label.
		String whCode=stoneList.get(selectedStoreIndex).getStoreCode();
		String whName=stoneList.get(selectedStoreIndex).getStoreName();
		String status="入库准备";
		String remark=remarkEdit.getText().toString().trim();
		// Income comes from updateCountViews and cost from sumNonReactiveAmount, the same values
		// that refreshTotals displays.
		double income=Double.valueOf(updateCountViews());
		double cost=Double.valueOf(sumNonReactiveAmount());
		showProgressView();
		ServerApi.getInstance().createBlInbound(inboundType, buyerId, buyer, buyerName, 
				buyerMobile, buyerTel, buyerEmail, buyerFax, 
				bpCode, bpName, qty, weight, volume, whCode, whName, status, remark, income, cost, pieceItems, feeItems, 
				new InStoreResponseListener(BlockInStoreActivity.this));
		
	}
		
		

		/**
		 * Every key is read with a strict getter, so one missing or mistyped field throws
		 * JSONException. That exception is only printed: no toast, no navigation, and the screen
		 * stays open.
		 */
		protected void handleSaveResponse(String jsonSource) {
			try {
				JSONObject response=new JSONObject(jsonSource);
				
				String wmsBlInboundIdKey="WMS_BL_INBOUND_ID";
				String wmsBlInboundId=response.getString(wmsBlInboundIdKey);
				String inboundOrderNoKey="INBOUND_ORDER_NO";
				String inboundOrderNo=response.getString(inboundOrderNoKey);
				String inboundTypeKey="INBOUND_TYPE";
				String inboundType=response.getString(inboundTypeKey);
				String buyerKey="BUYER";
				String buyer=response.getString(buyerKey);
				String buyerNameKey="BUYER_NAME";
				String buyerName=response.getString(buyerNameKey);
				String contractKey="CONTRACT";
				String contract=response.getString(contractKey);
				String mobilePhoneKey="MOBILE_PHONE";
				String mobilePhone=response.getString(mobilePhoneKey);
				String telKey="TEL";
				String tel=response.getString(telKey);
				String emailKey="EMAIL";
				String email=response.getString(emailKey);
				String faxKey="FAX";
				String fax=response.getString(faxKey);
				String bpCodeKey="BP_CODE";
				String bpCode=response.getString(bpCodeKey);
				String bpNameKey="BP_NAME";
				String bpName=response.getString(bpNameKey);
				String qtyKey="QTY";
				int qty=response.getInt(qtyKey);
				String weightKey="WEIGHT";
				double weight=response.getDouble(weightKey);
				String volumeKey="VOLUME";
				double volume=response.getDouble(volumeKey);
				String whCodeKey="WH_CODE";
				String whCode=response.getString(whCodeKey);
				String whNameKey="WH_NAME";
				String whName=response.getString(whNameKey);
				String statusKey="STATUS";
				String status=response.getString(statusKey);
				String inboundDateKey="INBOUND_DATE";
				String inboundDate=response.getString(inboundDateKey);
				String remarkKey="REMARK";
				String remark=response.getString(remarkKey);
				String incomeKey="INCOME";
				double income=response.getDouble(incomeKey);
				String costKey="COST";
				double cost=response.getDouble(costKey);
				String officeCodeKey="OFFICE_CODE";
				String officeCode=response.getString(officeCodeKey);
				String createUserKey="CREATE_USER";
				String createUser=response.getString(createUserKey);
				String createTimeKey="CREATE_TIME";
				String createTime=response.getString(createTimeKey);
				String updateUserKey="UPDATE_USER";
				String updateUser=response.getString(updateUserKey);
				String updateTimeKey="UPDATE_TIME";
				String updateTime=response.getString(updateTimeKey);
				String recKey="REC";
				String rec=response.getString(recKey);
				// Passed as an Intent extra below, so StoneBlockInStoreMainList must be Parcelable
				// or Serializable.
				StoneBlockInStoreMainList mainItem=new StoneBlockInStoreMainList(wmsBlInboundId, inboundOrderNo,
						inboundType, buyer, buyerName, contract,
						mobilePhone, tel, email, fax,
						bpCode, bpName, qty, weight,
						volume, whCode, whName, status,
						inboundDate, remark, income, cost,
						officeCode, createUser, createTime, updateUser,
						updateTime, rec);
				
				
				toast("保存成功！");
				//结束本页面,并打开新的详情入库界面
				Intent intent=new Intent(BlockInStoreActivity.this,BlockInStoreListContentActivity.class);
				intent.putExtra("block_in_store_data", mainItem);
				intent.putExtra("from_current_instore", true);
				// Order: open the detail screen, broadcast the completed edit, notify the stock
				// change, then finish this form.
				startActivity(intent);
				sendBroadcast(new Intent("notification_instore_edit_completed"));
				notifyStockChange();
				finish();
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Switching type re-queries fees. A purchase shows every fee under this temporaryId; other
		 * types show only rows whose isSystemFee is 0. The buyer panel expands only for a
		 * purchase, and the materiel panel always collapses.
		 */
		protected void onInStoreTypeChanged(int checkedType) {
				boolean isPurchase =checkedType==R.id.in_store_type_purchase?true:false;
				ExpandAnimationUtil.setExpanded(buyerPanel, isPurchase);
				ExpandAnimationUtil.setExpanded(findViewById(R.id.block_materiel_in_panel), false);
				if(isPurchase) feeItems=ActiveRecordHelper.getInstance().queryList(StoneTemporaryFeeItem.class,"temporaryId=?",temporaryId);
				else feeItems=ActiveRecordHelper.getInstance().queryList(StoneTemporaryFeeItem.class,"temporaryId=? and isSystemFee=?",temporaryId,0);
				// The fee list is hidden when the query returns no rows.
				feeListView.setVisibility(feeItems.size()==0?View.GONE:View.VISIBLE);
				feeAdapter.setData(feeItems);
				feeAdapter.notifyDataSetChanged();
				refreshTotals();
		}
		
		/**
		 * Opens the fee screen without the temporary_code and is_system_fee extras that
		 * openFeeEditor sends for an existing row.
		 */
		protected void openAddFee() {
			Intent intent = new Intent(BlockInStoreActivity.this,AddInstoreFeeActivity.class);
			intent.putExtra("temporary_id", temporaryId);
			intent.putExtra("from", false);
			
			startActivityForResult(intent, 3);		
		}
		
		/**
		 * Same warehouse guard as openMultiMaterielPicker; for a purchase with no contact, the
		 * buyer extra is an empty string.
		 */
		protected void openAddMateriel() {
			if(warehouseView.getText().toString().equals("")){
				toast("请选择入库仓库！");
				return;
			}
			Intent intent = new Intent(BlockInStoreActivity.this,AddBlockMaterielActivity.class);
						intent.putExtra("store_code", stoneList.get(selectedStoreIndex).getStoreCode());
						intent.putExtra("temporary_id", temporaryId);
						boolean isBuy=inStoreTypeGroup.getCheckedRadioButtonId()==R.id.in_store_type_purchase;
						intent.putExtra("is_buy",isBuy);
						if(isBuy) intent.putExtra("buyer", contact==null?"":contact.getContactParentCode());
			startActivityForResult(intent, 2);
		}
		
		//-------------------------------------------------------------------------
		//-----------------------------监听器及响应方法------------------------------
		//-------------------------------------------------------------------------
	private void bindListeners(){
		// These views are looked up by raw numeric ids, while bindViews uses R.id names; each
		// listener is constructed with this activity.
		findViewById(2131624745).setOnClickListener(new BlockInStoreActionClickListener(this));
		findViewById(2131624656).setOnClickListener(new AddStoreClickListener(this));
		findViewById(2131624973).setOnClickListener(new ChooseContactClickListener(this));
		findViewById(2131624974).setOnClickListener(new AddContactClickListener(this));
		inStoreTypeGroup.setOnCheckedChangeListener(new InStoreCheckedChangeListener(this));
		ImageView addFeeIcon=(ImageView)findViewById(2131624205);
		addFeeIcon.setImageResource(2130837633);
		addFeeIcon.setOnClickListener(new FirstActionClickListener(this));
		ImageView addMaterielIcon=(ImageView)findViewById(2131624977);
		addMaterielIcon.setImageResource(2130837636);
		addMaterielIcon.setOnClickListener(new SecondActionClickListener(this));
		findViewById(2131624978).setOnClickListener(new ThirdActionClickListener(this));
		findViewById(2131624175).setOnClickListener(new FourthActionClickListener(this));
		findViewById(2131624174).setOnClickListener(new FeeHeaderClickListener(this));
		saveButton.setOnClickListener(new BlockInStoreFilterClickListener(this));
		pieceListView.setOnItemClickListener(new BlockInStoreItemClickListener(this));
		feeListView.setOnItemClickListener(new InStoreItemClickListener(this));
		findViewById(2131624299).setOnClickListener(new BackClickListener(this));
		findViewById(2131625057).setOnClickListener(new OpenListClickListener(this));
		ExpandAnimationUtil.setupExpandOnClick(findViewById(R.id.buyer_panel), findViewById(R.id.block_materiel_in_panel));
	}


		//-------------------------------------------------------------------------
		//--------------------------------回调及更新方法-----------------------------
		//-------------------------------------------------------------------------
		
		//重载方法,用于添加明细或费用后接受结果
	
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// A contact result (2577) is applied whenever data is present, whatever the
			// resultCode; row and fee reloads also need RESULT_OK.
			if(data!=null){
				if(requestCode==2577){
					contact=(StoneNewContact)data.getParcelableExtra("key_of_contact");
					fillContactFields();
				}
			  	if(resultCode==RESULT_OK){
				if(requestCode==2){
					//属于查询object集合的类型用queryList()
					pieceItems=ActiveRecordHelper.getInstance().queryList(StoneBlockTemporaryInStoreItem.class, "temporaryId=?",temporaryId);
					// Fees are reloaded after a materiel edit too, because that editor may add or
					// change fee rows under the same temporaryId.
					// As in onInStoreTypeChanged, only a purchase shows the system fees.
					if(inStoreTypeGroup.getCheckedRadioButtonId()==R.id.in_store_type_purchase) feeItems=ActiveRecordHelper.getInstance().queryList(StoneTemporaryFeeItem.class,"temporaryId=?", temporaryId);
					else feeItems=ActiveRecordHelper.getInstance().queryList(StoneTemporaryFeeItem.class,"temporaryId=? and isSystemFee=?",temporaryId,0);
					feeAdapter.setData(feeItems);
					feeAdapter.notifyDataSetChanged();
					feeListView.setVisibility(feeItems.size()>0?View.VISIBLE:View.GONE);
					//更新物料列表
					blockAdapter.setData(pieceItems);
					blockAdapter.notifyDataSetChanged();
					//更新UI控件
					pieceListView.setVisibility(View.VISIBLE);
					refreshTotals();
				}else if(requestCode==3){
					//同上
					if(inStoreTypeGroup.getCheckedRadioButtonId()==R.id.in_store_type_purchase) feeItems=ActiveRecordHelper.getInstance().queryList(StoneTemporaryFeeItem.class, "temporaryId=?",temporaryId);
					else feeItems=ActiveRecordHelper.getInstance().queryList(StoneTemporaryFeeItem.class,"temporaryId=? and isSystemFee=?",temporaryId,0);
					feeAdapter.setData(feeItems);
					feeAdapter.notifyDataSetChanged();
					// After a fee edit, the piece list is hidden and the fee list is shown, even
					// if the fee reload is empty.
					pieceListView.setVisibility(View.GONE);
					feeListView.setVisibility(View.VISIBLE);
					refreshTotals();
		
					}
				}
			}
		}
		
		/**
		 * Recomputes all six totals from the current pieceItems and feeItems, so call it after any
		 * reload; for example, three rows show "3颗". The volume helper gets true here and false in
		 * saveInStore.
		 */
		public void refreshTotals(){
				countView.setText(pieceItems.size()+"颗");
				areaView.setText(formatTotalVolume(true)+"m³");
				weightView.setText(formatTotalWeight()+"吨");
				incomeView.setText(updateCountViews()+"元");
				costView.setText(sumNonReactiveAmount()+"元");
				reactiveDiffView.setText(reactiveAmountDiff()+"元");
		}
		/**
		 * Refuses when no warehouses are loaded or when rows already exist, so every row of one
		 * order shares the store_code sent to the pickers.
		 */
		protected void chooseWarehouse(){
		if(stoneList.size()==0){
			toast("当前无任何仓库，请先创建！");
		
			return;
			}
		if(pieceItems.size()>0){
			toast("一张入库单只能入同一个仓库！");
			return;
		}
		chooseItem("选择仓库", stoneList, selectedStoreIndex, new StorehouseSelectCallback(BlockInStoreActivity.this));
	}
	
	/**
	 * Fills the contact fields, then attaches both adapters; called once from onCreate.
	 */
	private void refreshContactViews(){
		fillContactFields();
		bindAdapters();
	}
	/**
	 * The name edit treats the literal text "null" as empty, while phone, tel and email use the
	 * contact's own emptiness checks. When contact is null, only the label is cleared and the
	 * edits keep their text.
	 */
	private void fillContactFields(){
		contactNameView.setText(contact==null?"":contact.getContactName());
		if(contact!=null){
			contactNameEdit.setText(contact.getContactName().equals("null")?"":contact.getContactName());
			contactPhoneEdit.setText(contact.IsEmptyContactPhone()?"":contact.getContactPhone());
			contactTelEdit.setText(contact.IsEmptyContactTel()?"":contact.getContactTel());
			contactEmailEdit.setText(contact.IsEmptyContactEmail()?"":contact.getContactEmail());
		}
	}
		//-------------------------------------------------------------------------
		//--------------------------------私有工具方法及初始化-----------------------
		//-------------------------------------------------------------------------
	private void bindAdapters(){
			pieceListView.setAdapter(blockAdapter);
			feeListView.setAdapter(feeAdapter);
	}

	
	private void setupGuide(){
		AppSettings appSettings = AppSettings.getInstance();
		int[] guideImages = {R.drawable.guide1,R.drawable.guide2,R.drawable.guide3,R.drawable.guide4};
		appSettings.showGuide(this,"app_setting_share_path","instore_guide",true,guideImages);
	}

	/**
	 * saveButton is assigned here, so this must run before bindListeners attaches its click
	 * listener.
	 */
	private void initTitleBar(){
		((TextView)findViewById(2131624302)).setText("荒料入库");
		findViewById(2131624300).setVisibility(View.INVISIBLE);
		saveButton=(TextView)findViewById(2131624301);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText("保存");
		((ImageView)findViewById(2131624299)).setImageResource(2130839511);
		findViewById(2131625057).setVisibility(View.VISIBLE);
	}
	
	private void bindViews(){
		inStoreTypeGroup=(RadioGroup)findViewById(R.id.in_store_group);
	        warehouseView=(TextView)findViewById(R.id.block_in_store_warehouse);
	        contactNameView=(TextView)findViewById(R.id.block_in_store_contact_name);
	        buyerPanel=findViewById(R.id.buyer_panel);
	        // The buyer panel starts collapsed and opens only when the purchase type is picked.
	        ExpandAnimationUtil.prepareExpand(buyerPanel, false);
	        contactNameEdit=((EditText)findViewById(R.id.block_in_store_contact_name_edit));
	        contactPhoneEdit=((EditText)findViewById(R.id.block_in_store_contact_phone_edit));
	        contactFaxEdit=((EditText)findViewById(R.id.block_in_store_contact_fax_edit));
	        contactTelEdit=((EditText)findViewById(R.id.block_in_store_contact_tel_edit));
	        contactEmailEdit=((EditText)findViewById(R.id.block_in_store_contact_email_edit));
	        pieceListView=((MyListView)findViewById(R.id.block_in_store_upper_list));
	        feeListView=((MyListView)findViewById(R.id.fee_list));
	        remarkEdit=((EditText)findViewById(R.id.text_instore_remark));
	        countView=(TextView)findViewById(R.id.countValueView);
	        areaView=(TextView)findViewById(R.id.tv_totalVolum);
	        weightView=(TextView)findViewById(R.id.tv_totalWeight);
	        incomeView=(TextView)findViewById(R.id.tv_income);
	        costView=(TextView)findViewById(R.id.tv_cost);
	        reactiveDiffView=(TextView)findViewById(R.id.tv_margin);
	       
	   		
	}
	
	@Override
	protected boolean usesPieceCount() {
		// Blocks are counted in grains (颗), not in pieces.
		return false;
	}

	@Override
	protected String getStatusValue() {
		// Same status text that saveInStore sends.
		return "入库准备";
	}

	@Override
	protected void onSave() {
		// Clears the whole temporary block-row and fee-row tables, whatever their temporaryId.
		new Delete().from(StoneBlockTemporaryInStoreItem.class).execute();
		new Delete().from(StoneTemporaryFeeItem.class).execute();
	}
	//删除与指定物料关联的费用项
	public void removeMaterielItem(String tempCode){
		for(int position=0;position<feeItems.size();position++){
			String materielCode = feeItems.get(position).getMaterielListId();
			if(materielCode==null) continue;
			if(materielCode.equals(tempCode)){
				feeItems.get(position).delete();
				feeItems.remove(position);
				feeAdapter.notifyDataSetChanged();
				if(feeItems.size()==0) feeListView.setVisibility(View.GONE);
				return;
			}
		}
	}
		
}
