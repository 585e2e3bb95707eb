/*
 * Prepares an outbound order for stone blocks: the screen collects a storehouse, a set of blocks,
 * extra fees and a contact, then submits them all in one server call. onCreate creates the empty
 * block and fee lists before the views and adapters that wrap them, loads the storehouse list,
 * wires the listeners and finally applies any values passed in by the launching intent. Blocks and
 * fees come back through onActivityResult: request 4 reloads every locally stored block detail,
 * and request 5 reloads the fees stored under this screen's temporaryId. refreshTotals recomputes
 * the summary row after each change, and a successful save opens the result page and closes this
 * screen.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.preference.stoneview.MyListView;
import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.contentobj.StoneBlockOutStoreMainList;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.BaseBlockListAdapter;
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
 * 用于荒料的出库准备。
 *
 */
public class BlockOutStoreActivity
		extends BasiceOutStoreActivity<StoneBlockDetail, StoneTemporaryFeeItem>
		implements View.OnClickListener {

	/**
	 * 联系人面板
	 */
	View contactPanel;

	/**
	 * 物料列表适配器
	 */
	BaseBlockListAdapter<StoneBlockDetail> blockAdapter;

	/**
	 * 费用列表适配器
	 */
	FeeItemAdapter<StoneTemporaryFeeItem> feeAdapter;

	/**
	 * Set to true when a contact arrives from the intent or from the contact picker; clearing the
	 * contact does not reset it.
	 */
	private boolean hasContact;

	ImageView storeIcon;

	/**
	 * Stays true until a block-selection result or an inquiry prefill arrives; while it is true,
	 * chooseBlock does not send the previously selected block to the search screen.
	 */
	boolean firstSelect = true;

	/**
	 * 联系人对象，当选择时创建，并且可以多次赋值。
	 */
	private StoneNewContact contact;

	/**
	 * 选择的仓库
	 */
	private StoneStorehouse storehouse;
	/**
	 * 选择的荒料
	 */
	StoneBlockDetail selectedBlock;

	/**
	 * 临时编号，用于关联本界面添加的费用
	 */
	private String temporaryId;


	/**
	 * 清除联系人的按钮
	 */
	ImageView clearContactIcon;


	/**
	 * 出库类型，销售或者盘亏
	 */
	private RadioGroup saleTypeGroup;

	/**
	 * 备注 ，创建出库单的一些说明
	 */
	private EditText remarkInput;
	/**
	 * 从询价单添加的materialBean
	 */
	private MaterialByInquryBean inquiryMaterial;
	private ImageView backButton;
	private TextView saveButton;
	/**
	 * 仓库名字输入框
	 */
	TextView storeNameText;
	/**
	 * 联系人名称
	 */
	TextView contactNameText;

	/**
	 * 联系人信息输入框
	 */
	private EditText nameInput;
	private EditText phoneInput;
	private EditText telInput;
	private EditText emailInput;
	private EditText faxInput;

	/**
	 * 合计
	 */
	private TextView countView, volumeView, weightView, amountView, nonReactiveView, balanceView;

	/**
	 *询价单id
	 */
	private String inquiryNumber="";

	/**
	 * 出库准备
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_outstore_block_detail);

		// The lists must exist before initViews5, because the adapters are built around these same
		// list instances and later changes are made to them in place.
		materielItems=new ArrayList<StoneBlockDetail>();
		receivableItems=new ArrayList<StoneTemporaryFeeItem>();

		buildGuide();

		initViews();

		initViews5();

		// Runs before handleIntent, which looks up the inquiry's store name in stoneList; if
		// stoneList is still empty at that point, the inquiry items are not applied.
		loadStoneList();

		// Must run before handleIntent because storeIcon is only assigned here, and handleIntent
		// changes its visibility.
		bindListeners();

		//尝试接收询盘
		handleIntent();

	}

	/**
	 * 接收从询价单跳转过来的字段
	 */
	private void handleIntent() {
		Intent intent = getIntent();
		// A customer code passed by the caller selects the first local contact whose
		// contactParentCode matches; queryFirst may find none, and fillContactFields then clears
		// the inputs.
		String contactCode = intent.getStringExtra("CUSTOMER_CODE");
		if(contactCode!=null&!TextUtils.isEmpty(contactCode)){
			contact = ActiveRecordHelper.getInstance().queryFirst(StoneNewContact.class,
					"contactParentCode=?", new Object[]{contactCode});
			hasContact=true;
			fillContactFields();
		}
		//接收询价单id
		inquiryNumber = intent.getStringExtra("INQUERY_NUMBER");
		// Both extras are absent when the screen is opened normally, so inquiryNumber can be null
		// and the block below is skipped.
		inquiryMaterial = intent.getParcelableExtra("METARIL_BEAN");

		// Each inquiry block is saved to the local table before it is listed, so a later
		// block-selection result (request 4), which reloads the whole table, still contains these
		// blocks.
		if(inquiryMaterial!=null&&stoneList.size()>0){
			for (int i=0;i<stoneList.size();i++){
				// Every match overwrites selectedIndex, so with duplicate store names the last
				// one wins; with no match the index keeps its previous value.
				if(stoneList.get(i).getStoreName().equals(inquiryMaterial.getStoreName())){
					selectedIndex=i;
					storeNameText.setText(inquiryMaterial.getStoreName());
				}
			}
			// The store picker icon is hidden once a store name matched and stays visible when no
			// name matched.
			storeIcon.setVisibility(storeNameText.getText().toString().equals("") ? View.VISIBLE : View.GONE);
			firstSelect= false;

			materielItems.clear();
			ArrayList<StoneBlockDetail> materialBeans = inquiryMaterial.getmBlockMap();
			for (int i = 0; i < materialBeans.size(); i++) {
				StoneBlockDetail stoneBlockDetail = materialBeans.get(i);
				stoneBlockDetail.save();
			}
			materielItems.addAll(materialBeans);
			refreshTotals();
			blockAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * Shows the five-page outbound guide through AppSettings.showGuide, keyed by the given
	 * preference file and entry names.
	 */
	private void buildGuide(){
		AppSettings settings = AppSettings.getInstance();
		int bgs[] = {
				R.drawable.guide_1,
				R.drawable.guide_2,
				R.drawable.guide_3,
				R.drawable.guide_4,
				R.drawable.guide_5,
		};

		settings.showGuide(this,
				"app_setting_share_path",
				"outstore_guide",
				true, bgs);
	}

	/**
	 * 绑定监听
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		findViewById(R.id.toggle_list_button).setOnClickListener(this);
		findViewById(R.id.toggle_detail_button).setOnClickListener(this);
		//仓库
		storeIcon = (ImageView) findViewById(R.id.store_select_icon);
		storeIcon.setOnClickListener(this);
		//选择联系人
		findViewById(R.id.select_contact_button).setOnClickListener(this);
		//选择荒料
		final ImageView chooseBlockIcon = (ImageView) findViewById(R.id.tv_select_block);
		chooseBlockIcon.setImageResource(R.drawable.selectup);
		chooseBlockIcon.setOnClickListener(this);

		findViewById(R.id.add_material_button).setOnClickListener(this);
		findViewById(R.id.add_contact_button).setOnClickListener(this);

		clearContactIcon.setOnClickListener(this);

		itemListView.setOnItemClickListener(
				new OutStoreItemOpenListener(this));
		detailListView.setOnItemClickListener(
				new OutStoreItemSelectListener(this));
		//出库类型切换
		saleTypeGroup.setOnCheckedChangeListener(new OutStoreRadioGroupListener(this));
		//扩展按钮
		findViewById(R.id.open_contact).setOnClickListener(new OutStoreOpenListClickListener(this));

		//搜搜
		contactNameText.addTextChangedListener(new OutStoreSearchWatcher(this));
	}



	private void initViews5() {
		//titlebar
		initTitleBar();
		storeNameText = (TextView) findViewById(R.id.store_name_input);
		contactNameText = (TextView) findViewById(R.id.contact_name_input);

		nameInput=(EditText)findViewById(R.id.ed_contact_name);
		phoneInput=(EditText)findViewById(R.id.ed_contact_phone);
		telInput=(EditText)findViewById(R.id.ed_contact_tel);
		emailInput=(EditText)findViewById(R.id.ed_contact_email);
		faxInput=(EditText)findViewById(R.id.ed_contact_fax);
		remarkInput=(EditText)findViewById(R.id.ed_contact_remarks);
		countView=(TextView)findViewById(R.id.countValueView);
		volumeView=(TextView)findViewById(R.id.tv_totalVolum);
		weightView=(TextView)findViewById(R.id.tv_totalWeight);
		amountView=(TextView)findViewById(R.id.tv_reactive_total);
		nonReactiveView=(TextView)findViewById(R.id.tv_non_reactive_total);
		balanceView=(TextView)findViewById(R.id.tv_balance_total);

		itemListView = (MyListView) findViewById(R.id.lv_detailed_info);


		// Both adapters hold the activity's own lists, so every reload clears and refills those
		// lists and then calls notifyDataSetChanged instead of creating a new adapter.
		blockAdapter = new OutStoreBlockDeleteAdapter(this,materielItems,this);
		itemListView.setAdapter(blockAdapter);

		detailListView = (MyListView) findViewById(R.id.lv_block_info);

		feeAdapter = new OutStoreFeeDeleteAdapter(this,receivableItems,this);

		detailListView.setAdapter(feeAdapter);

		// The timestamp text serves as a key: the fee screen receives it as "temporary_id", and
		// request 5 queries fees by temporaryId equal to this value, which ties those fees to this
		// screen instance.
		temporaryId = new Date().toString();

		clearContactIcon = (ImageView) findViewById(R.id.clear_contact_button);

		saleTypeGroup = (RadioGroup) findViewById(R.id.sale_type_group);


		contactPanel = (View) findViewById(R.id.contact_info_panel);
		// The contact detail panel is prepared for expand and collapse and is toggled by clicks on
		// the view with the given id.
		ExpandAnimationUtil.prepareExpand(contactPanel, false);
		ExpandAnimationUtil.setupExpandOnClick(contactPanel, findViewById(2131625067));

	}




	/**
	 * 初始化 titleBar
	 */
	private void initTitleBar() {
		((TextView) findViewById(R.id.title_text)).setText("荒料出库");
		findViewById(R.id.title_icon).setVisibility(View.INVISIBLE);
		saveButton = (TextView) findViewById(R.id.save_button);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText("保存");

		backButton = (ImageView) findViewById(R.id.back_icon);
		backButton.setImageResource(R.drawable.back_btn_sel);
		//扩展按钮
		findViewById(R.id.open_contact).setVisibility(View.VISIBLE);

	}

	/**
	 * 修改费用金额
	 */
	protected void editFee(int position) {
		// Reopens the fee screen for one existing fee, identified by its temporary code and
		// system-fee flag, using request code 5 so that onActivityResult reloads the fee list
		// afterwards.
		Intent intent = new Intent(this, AddInstoreFeeActivity.class);
		intent.putExtra("temporary_code", receivableItems.get(position)
				.getTemporaryCode());
		intent.putExtra("is_buy", receivableItems.get(position).isSystemFee());
		intent.putExtra("temporary_id", temporaryId);
		intent.putExtra("from", false);
		startActivityForResult(intent, 5);

	}

	/**
	 * 刷新合计视图
	 */
	public void refreshTotals() {
		// Block count, volume, weight and the three money totals are recomputed from materielItems
		// and receivableItems through the base-class helpers each time this method is called.
		countView.setText("" + materielItems.size() + "颗");
		volumeView.setText("" + totalVolume(true)
				+ "m³");
		weightView.setText("" + totalWeight() + "吨");
		amountView.setText("" + updateCountViews() + "元");

		nonReactiveView.setText("" + nonReactiveTotal() + "元");
		balanceView.setText("" + balanceTotal() + "元");
	}

	/**
	 * 填充联系人信息
	 */

	private void fillContactFields() {

		// A null contact clears every input; otherwise a name stored as the text "null" and any
		// field the contact reports as empty are shown as blank.
		contactNameText.setText(contact==null?"":contact.getContactName());
		if (contact==null)
		{
			nameInput.setText("");
			phoneInput.setText("");
			telInput.setText("");
			emailInput.setText("");
			faxInput.setText("");
		}else {
			nameInput.setText(contact.getContactName().equals("null") ? "": contact.getContactName());
			phoneInput.setText(contact.IsEmptyContactPhone()?"":contact.getContactPhone());
			telInput.setText(contact.IsEmptyContactTel()?"":contact.getContactTel());
			emailInput.setText(contact.IsEmptyContactEmail()?"":contact.getContactEmail());
			faxInput.setText(contact.IsEmptyContactFax()?"":contact.getContactFax());
		}

	}

	/**
	 * 按钮监听
	 */
	@Override
	public void onClick(View v) {

		// Clearing the contact sets it to null and empties the inputs, but hasContact keeps its
		// value.
		switch (v.getId())
		{
			case R.id.back_icon:
				onBackPressed();
				break;
			case R.id.save_button:
				save();
				break;
			case R.id.toggle_list_button:
				toggleItemList();
				break;
			case R.id.toggle_detail_button:
				toggleDetailList();
				break;
			case R.id.store_select_icon:
				chooseStore();
				break;
			//选择物料
			case R.id.tv_select_block:
				chooseBlock();
				break;
			//添加费用
			case R.id.add_material_button:
				addFee();
				break;
			case R.id.select_contact_button:
				chooseContact();
				break;
			case R.id.clear_contact_button:
				contact = null;
				fillContactFields();
				break;
			case R.id.add_contact_button:
				addContact();
				break;
		}
	}


	protected void addFee(){

		// Opens the fee screen with the same temporaryId and request code 5, so a new fee appears
		// through the reload in onActivityResult.
		Intent intent = new Intent(this, AddInstoreFeeActivity.class);
		intent.putExtra("temporary_id", temporaryId);
		intent.putExtra("from", false);
		intent.putExtra("isInStoreOrOutStroe", true);
		startActivityForResult(intent, 5);
	}

	/**
	 * 保存表单数据
	 */
	private void save(){

		// An empty block list stops the save with a toast; otherwise the outbound type comes from
		// the radio group, with any choice other than the sale button counted as an inventory-loss
		// outbound.
		if( materielItems.size() == 0)
		{
			toast("请先添加物料!");
		}
		else
		{
			//出库类型
			String type = saleTypeGroup.getCheckedRadioButtonId() == R.id.sale_type ? "销售出库"
					: "盘亏出库";
			//联系人
			String contactCode = contact==null?"":contact.getContactParentCode();
			// contactType carries the contact's name, and both codes are empty strings when no
			// contact is selected.
			String contactType = contact==null?"":contact.getContactName();

			// Contact details are read from the inputs, not from the contact object, so any manual
			// edits are the ones that get sent.
			String contactPeople = nameInput.getText().toString().trim();
			String contactTel = phoneInput.getText().toString().trim();
			String phone = telInput.getText().toString().trim();
			String email = emailInput.getText().toString().trim();
			String fax = faxInput.getText().toString().trim();

			//总件数
			int wareHouseTotalNum = materielItems.size();
			//总重量
			double blockNonReactiveApp = parseDouble(totalWeight());
			//总方量
			double blockVolume = parseDouble(totalVolume(false));
			// The price total is the same updateCountViews value that refreshTotals shows in
			// amountView.
			double blockPrice = parseDouble(updateCountViews());

			double blockCarcassItemCount = parseDouble(nonReactiveTotal());

			// Uses the current selectedIndex; this assumes the storehouse list is non-empty at
			// save time.
			String wareHouseCode = stoneList.get(selectedIndex).getStoreCode();
			String wareHouseName = stoneList.get(selectedIndex).getStoreName();


			//备注
			String createPerson = remarkInput.getText().toString().toString();
			// The progress view is shown before the request starts; OutStoreResponseHandler
			// receives the server reply.
			showProgressView();//上传中
			ServerApi.getInstance().createBlOutbound(
					//出库类型
					type,

					//联系人
					contactCode, contactType,
					contactPeople, contactTel, phone, email, fax,
					"", "", "", "", "", "", "", "", "",
					//总件数，总重量，总方量
					wareHouseTotalNum,blockNonReactiveApp, blockVolume,
					//仓库编码，仓库名称
					wareHouseCode,
					wareHouseName,
					"出库成功",
					//备注
					createPerson,
					blockPrice, blockCarcassItemCount,
					//询价单id
					inquiryNumber,
					//选择的物料
					materielItems,
					//费用
					receivableItems,
					new OutStoreResponseHandler(this));
		}

	}

	/**
	 * Parses the reply into the order header, shows the success toast, opens the result page,
	 * which also finishes this screen, and signals a stock change; EmptyHolderM is posted only
	 * when the screen was opened from an inquiry.
	 */
	protected void onSaveSuccess(String responseJson) {
		StoneBlockOutStoreMainList stoneBlockOutStoreDetailInfo = GsonHolder.getGson()
				.fromJson(responseJson, StoneBlockOutStoreMainList.class);

			toast("出库成功");
			openResultPage(stoneBlockOutStoreDetailInfo);

			notifyStockChange();
			if(!TextUtils.isEmpty(inquiryNumber)){
				EventBus.getDefault().post(new EmptyHolderM());
			}
	}


	/**
	 * Blocks are counted by the number of items rather than by a piece count.
	 */
	@Override
	protected boolean usesPieceCount(){
		return false;
	};
	/**
	 * 获取标题
	 */
	@Override
	protected String getStatusValue(){
		return "出库准备";
	}

	@Override
	protected void onSave(){
		// Deletes every locally stored block detail, which is the same table that request 4
		// reloads, so a later block selection starts from an empty table.
		new com.activeandroid.query.Delete().from(StoneBlockDetail.class).execute();

	}

	private void openResultPage(StoneBlockOutStoreMainList id){
		// Opens the order detail for the saved header and finishes this screen, then broadcasts
		// the change with the header and the add_or_update value 85.
		Intent intent = new Intent(this, BlockOutStoreListDetailActivity.class);
		intent.putExtra("block_os_list_data", id);
		intent.putExtra("is_worming", true);
		startActivity(intent);
		finish();
		sendBroadcast(
				new Intent(
						"notification_block_os_change").putExtra("block_os_list_data", id).putExtra("add_or_update", 85));

	}


	/**
	 * 选择仓库
	 */
	private void chooseStore() {
		// With no storehouses only a toast is shown; otherwise the picker opens with the current
		// selectedIndex marked, and OutStoreStorehouseSelectCallback handles the choice.
		if (stoneList.size() == 0) {
			toast("没有仓库，请先创建一个仓库！");
		} else {
			chooseItem("选择仓库", stoneList, selectedIndex,
					new OutStoreStorehouseSelectCallback(this));
		}
	}


	/**
	 * 选择荒料
	 */
	private void chooseBlock() {
		// Block selection requires a chosen store name; the store is taken from selectedIndex.
		if ("".equals(storeNameText.getText().toString().trim())) {
			toast("请选择仓库！");
		} else {

			// The storehouse passed to the search screen is the stoneList entry at selectedIndex,
			// and the previously selected block is sent only after the first selection.
			Intent intent = new Intent(this, BlockSearchListActivity.class);
			storehouse = stoneList.get(selectedIndex);
			intent.putExtra("stroeCode", storehouse);
			intent.putExtra("isFristSelect", firstSelect);
			if(!firstSelect){
				intent.putExtra("selectBlock", selectedBlock);
			}
			startActivityForResult(intent, 4);
		}

	}

	/**
	 * Request 2577 (the contact picker) is handled whenever data is present, whatever the result
	 * code; requests 4 and 5 also require RESULT_OK.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);



		if (data != null) {
			switch (requestCode) {

				case 2577:
					contact = data.getParcelableExtra("key_of_contact");
					hasContact = true;
					fillContactFields();
					break;
			}
		}
		if ((data != null) && (resultCode == RESULT_OK)) {
			switch (requestCode) {
				case 4:
					// Having blocks implies that a store was chosen, so the store picker is hidden
					// to keep the store fixed for these blocks.
					storeIcon.setVisibility(View.GONE);
					firstSelect = false;
					//物料添加
					List<StoneBlockDetail> blocks = ActiveRecordHelper.getInstance()
							.queryAll(StoneBlockDetail.class);
					// The local table holds the complete current selection, so the list is
					// replaced rather than appended to.
					materielItems.clear();
					materielItems.addAll(blocks);
					refreshTotals();
					blockAdapter.notifyDataSetChanged();
					break;
				case 5:
					// 刷新费用
					receivableItems.clear();
					// Only fees stored under this screen's temporaryId are loaded; totals are
					// refreshed after the reload so the money fields include the new fees.
					receivableItems.addAll(ActiveRecordHelper.getInstance().queryList(StoneTemporaryFeeItem.class, "temporaryId=?", new Object[]{temporaryId}));
					feeAdapter.notifyDataSetChanged();
					refreshTotals();
					break;
			}
		}
	}
}
