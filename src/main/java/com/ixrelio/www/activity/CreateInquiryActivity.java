/*
 * Form for creating or editing an inquiry for a customer and a stone material, which is either
 * block (荒料) or plate (大板). onCreate binds the views, reads an optional InquryBean from the intent
 * and builds a MaterialByInquryBean from it, then wires the listeners and fills the form.
 * Customer, material and material details are picked in child activities, whose results come back
 * through onActivityResult keyed by request codes 4, 2577, 32 and 34. The editable flag is cleared
 * for a completed inquiry, and after that setDealStatus and setMaterialType return without doing
 * anything. Deal status uses codes 16 (deal) and 17 (no deal); material type uses 1 (block) and 2
 * (plate).
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.basicdata.materiel.MaterialListActivity;
import com.ixrelio.www.model.InquryBean;
import com.ixrelio.www.model.MaterialByInquryBean;
import com.ixrelio.www.outstoremgr.block.BlockChooseByInqueryActivity;
import com.ixrelio.www.outstoremgr.block.BlockOutStoreActivity;
import com.ixrelio.www.outstoremgr.plate.PlateOutStoreActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CreateInquiryActivity extends BasicActivity{
	
	
	private TextView titleText;
	
	EditText priceInput;
	EditText quantityInput;
	EditText finalPriceInput;
	
	TextView customerName;
	TextView materialName;
	TextView blockTypeButton;
	TextView plateTypeButton;
	TextView dealFailButton;
	TextView dealSuccessButton;
	private TextView outboundButton;
	private TextView cancelButton;
	private TextView deleteButton;
	
	private TextView sizeLabel;
	
	private TextView unitText;
	private TextView materialInfoText;
	private View emptyView;
	private View detailPanel;
	private LinearLayout customerLayout;
	private LinearLayout materialLayout;
	private  LinearLayout materialInfoLayout;
	private LinearLayout finalPriceLayout;

	/**
	 * 待保存的原料信息
	 */
	MaterialByInquryBean materialBean;
	
	
	/**
	 * 待保存的详情
	 */
	InquryBean inquiry;
	
	/**
	 * 选择的客户
	 */
	StoneNewContact contact;
	
	/**
	 * 选择的原料信息
	 */
	StoneMaterial material;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_inquiry);
		bindViews();
		// This must run before setupListeners, because setupListeners calls setMaterialType, which
		// writes into materialBean, and materialBean is created here.
		loadInquiryFromIntent();
		setupListeners();
	}

	/**
	 * 可以修改
	 */
	private boolean editable = true;
	

	/**
	 * Always leaves materialBean non-null. When an inquiry was passed in, the bean is seeded with
	 * its store name, that store's position among the local storehouses, and its block, sheet and
	 * tie lists.
	 */
	private void loadInquiryFromIntent() {
		// This is null when the screen is opened to create a new inquiry, and populateForm then
		// shows the empty/save state.
		inquiry= (InquryBean) getIntent().getParcelableExtra("INQURY_BEAN");
		
		if(materialBean==null){
			materialBean=new MaterialByInquryBean();
			if(inquiry!=null){
				String storeName = inquiry.getStoreName();
				materialBean.setStoreName(storeName);
				
				ArrayList<StoneStorehouse> mAllStoneStroehouse =(ArrayList<StoneStorehouse>) ActiveRecordHelper
				.getInstance().queryList(StoneStorehouse.class, "", "");
				if (mAllStoneStroehouse.size() > 0) {
					// The loop does not stop at the first hit, so with duplicate names the last
					// match wins. For example, stores [A, B, A] with store name A give index 2. If
					// nothing matches, no index is set.
					for (int i = 0; i < mAllStoneStroehouse.size(); i++) {
						String name46 = mAllStoneStroehouse.get(i).getStoreName();
						if (name46.equals(storeName)) {
							materialBean.setStoreIndex(i);
						}
					}

				}
				materialBean.setmBlockMap((ArrayList)inquiry.getBlocks());
				materialBean.setPieceArr((ArrayList) inquiry.getSheets());
				materialBean.setmTieArr((ArrayList) inquiry.getTies());
			}
		}
		
		
		
	}

	/**
	 * Several fields are bound to layout ids with different names. For example, deleteButton is
	 * R.id.confirm, emptyView is R.id.status, and detailPanel is R.id.add_bottom.
	 */
	private void bindViews() {
		titleText = (TextView)findViewById(R.id.right_title);
		customerLayout=(LinearLayout) findViewById(R.id.customer);
		materialLayout =(LinearLayout) findViewById(R.id.material);
		customerName =(TextView) findViewById(R.id.right_user);
		materialName =(TextView) findViewById(R.id.right_material);
		
		sizeLabel=(TextView) findViewById(R.id.area_sum);
		quantityInput=(EditText) findViewById(R.id.area_sum_edt);
		priceInput=(EditText) findViewById(R.id.right_price);
		
		blockTypeButton=(TextView) findViewById(R.id.is_huangliao);
		plateTypeButton=(TextView) findViewById(R.id.is_daban);
		dealFailButton=(TextView) findViewById(R.id.bargain_no);
		dealSuccessButton=(TextView) findViewById(R.id.bargain_yes);
		unitText =(TextView) findViewById(R.id.unit);
		deleteButton=(TextView) findViewById(R.id.confirm);
		cancelButton=(TextView) findViewById(R.id.cancel);
		detailPanel=findViewById(R.id.add_bottom);
		emptyView=findViewById(R.id.status);
		outboundButton=(TextView) findViewById(R.id.out_goods_btn);
		finalPriceLayout=(LinearLayout) findViewById(R.id.final_price_layout);
		finalPriceInput =(EditText) findViewById(R.id.final_price);
		materialInfoLayout = (LinearLayout) findViewById(R.id.daban_input);
		materialInfoText = (TextView) findViewById(R.id.daban_input_edt);
		
	}

	private void setupListeners() {
		// This sets the defaults of block type and no deal while editable is still true. For a
		// loaded inquiry, populateForm at the end of this method overrides both.
		setMaterialType(1,false);
		setDealStatus(17);
		findViewById(R.id.back).setOnClickListener(new CloseInquiryClickListener(this));
		
		customerLayout.setOnClickListener(new ChooseContactClickListener(this));
		materialLayout.setOnClickListener(new InquiryThirdActionListener(this));
		materialInfoLayout.setOnClickListener(new InquiryFourthActionListener(this));
		plateTypeButton.setOnClickListener(new SelectTypeTwoClickListener(this));
		blockTypeButton.setOnClickListener(new SelectTypeOneClickListener(this));
		
		dealSuccessButton.setOnClickListener(new SelectOption16ClickListener(this));
		dealFailButton.setOnClickListener(new SelectOption17ClickListener(this));
		
		priceInput.addTextChangedListener(new PriceTextWatcher(this));
		
		// The save listener sits on emptyView, which populateForm makes visible only when no
		// inquiry was passed in, so saving is reachable only when creating a new inquiry.
		emptyView.setOnClickListener(new SaveInquiryClickListener(this));
		
		quantityInput.addTextChangedListener(new QuantityTextWatcher(this));
		
		populateForm();
	}



	final void openMaterialChooser() {
		//默认为0  之后获取具体的之后  在计算它
		materialBean.setAreaSum(0d);
		// Block selection goes to request 34 and plate selection to request 32. Both send the
		// current bean under "METARIL_BEAN", and onActivityResult takes the replacement bean from
		// the result.
		if(blockTypeButton.isSelected()){
			//荒料
			Intent intentOne = new Intent(this, BlockChooseByInqueryActivity.class);
			intentOne.putExtra("METARIL_BEAN", materialBean);
			startActivityForResult(intentOne, 34);
		}else{
			//大板
			Intent intent = new Intent(this,
					CheckPlateInfoByInquiryActivity.class);
			intent.putExtra("METARIL_BEAN", materialBean);
			startActivityForResult(intent, 32);
		}
		
	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A missing result intent ends handling. resultCode is not checked, so any returned data
		// is processed.
		if(data==null)
			return;
		// Request 4 comes from openMaterialList. The returned code is looked up in the local
		// StoneMaterial table, and the match becomes the selected material that validateInput
		// requires.
		if(requestCode==4){
			String materiel_code = data.getStringExtra("materiel_code");
			if(materiel_code==null)
				return;
			material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", materiel_code);
			materialName.setText(material.getMaterialName());
			materialName.setTextColor(Color.BLACK);
		}
		// The picked contact becomes the selected customer. The name turns black so it no longer
		// looks like the grey-style prompt.
		if(requestCode==2577){
			contact=data.getParcelableExtra("key_of_contact");
			if(contact==null)
				return;
			customerName.setText(contact.getContactName());
			customerName.setTextColor(Color.BLACK);
		}
		if(requestCode==32){
			
			// materialBean is replaced by whatever the plate chooser returns. The display and the
			// quantity refresh only when the bean carries non-empty material info.
			materialBean =data.getParcelableExtra("TIES_BEAN");
			if(materialBean!=null&&!TextUtils.isEmpty(materialBean.getMaterialInfoShow())){
				materialInfoText.setText(materialBean.getMaterialInfoShow());
				updateAreaInput();
			}
		}
		if(requestCode==34){
			// This is the block counterpart of request 32: it uses the "BLOCK_MATERIAL_BEAN" extra
			// and the block info text.
			materialBean=data.getParcelableExtra("BLOCK_MATERIAL_BEAN");
			if(materialBean!=null&&!TextUtils.isEmpty(materialBean.getBlockInfoShow())){
				materialInfoText.setText(materialBean.getBlockInfoShow());
				updateAreaInput();
			}
		}
	}


	private void updateAreaInput() {
		// The bean's area sum is divided by 1000 twice and shown with two decimals. For example,
		// 2,500,000 becomes 2.5, shown as "2.50", with the cursor placed at the end.
		double mar=materialBean.getAreaSum()/1000/1000;
		try{
			DecimalFormat df = new DecimalFormat("0.00");
			String format = df.format(mar);
			String round=format.toString();
			quantityInput.setText(round);
			quantityInput.setSelection(round.length());
		}catch(Exception e){}
		
	}



	/**
	 * 16 selects the deal button and 17 selects the no-deal button. Any other value behaves like
	 * 16. On a locked, non-editable form the call is ignored.
	 */
	final void setDealStatus(int isCustomDeal) {
		if(editable==false)
			return;
		switch (isCustomDeal) {
		case 16:
			dealSuccessButton.setSelected(true);
			dealFailButton.setSelected(false);
			break;
		case 17:
			dealSuccessButton.setSelected(false);
			dealFailButton.setSelected(true);
			break;
		default:
			dealSuccessButton.setSelected(true);
			dealFailButton.setSelected(false);
			break;
		}
		
	}

	/**
	 * This switches type and also discards the old quantity and the detail lists, unlike the
	 * initial setup, which passes false and keeps the loaded data.
	 */
	final void resetMaterialType(int materialType) {
		setMaterialType(materialType, true);
	}
	//目前选择的类型
	private void setMaterialType(int materialType,boolean need) {
		if(editable==false)
			return;
		// Type 1 selects block, with the volume label and m³ unit, and clears the block map when
		// asked. Type 2 selects plate, with the area label and m² unit, and clears the tie and
		// piece lists. Any other value only toggles the buttons to block and leaves the labels,
		// stone type and lists untouched.
		switch (materialType) {
		case 1:
			plateTypeButton.setSelected(false);
			blockTypeButton.setSelected(true);
			sizeLabel.setText("体　　积");
			unitText.setText("m³");
			// getStoneType reads the button state, so the buttons must be toggled before this line
			// for the bean to record the new type.
			materialBean.setStoneType(getStoneType());
			if(need){
			quantityInput.setText("");
			materialBean.getmBlockMap().clear();
			}
			materialInfoText.setText(materialBean.getBlockInfoShow());
			break;
		case 2:
			plateTypeButton.setSelected(true);
			blockTypeButton.setSelected(false);
			sizeLabel.setText("面　　积");
			unitText.setText("m²");
			materialBean.setStoneType(getStoneType());
			if(need){
			quantityInput.setText("");
			materialBean.getmTieArr().clear();
			materialBean.getPieceArr().clear();
			}
			materialInfoText.setText(materialBean.getMaterialInfoShow());
			break;
			
		default:
			blockTypeButton.setSelected(true);
			plateTypeButton.setSelected(false);
			break;
		}
		
	}

	/**
	 * The checks run in a fixed order, and only the first failure shows its toast and returns
	 * false. Customer and material must both have been picked, a type and a deal status must be
	 * selected, and quantity and price must be non-empty. For example, quantity "3" with an empty
	 * price gives the toast "未填写初次报价" and returns false.
	 */
	final boolean validateInput(String customerSelectedValue, String materialSelectedValue,
			String price, String quantity) {
		boolean valid=false;
		if(TextUtils.equals(materialSelectedValue,"请选择客户")||contact==null)
			toast("请选择客户");
		else if(TextUtils.equals(materialSelectedValue,"请选择物料名称")||material==null)
			toast("请选择物料名称");
		else if(!plateTypeButton.isSelected()&&!blockTypeButton.isSelected())
			toast("请选择大板或者荒料");
		else if(TextUtils.isEmpty(quantity))
			toast("请输入物料数量");
		else if(TextUtils.isEmpty(price))
			toast("未填写初次报价");
		else if(!dealSuccessButton.isSelected()&&!dealFailButton.isSelected())
			toast("请选择是否成交");
		else 
			valid=true;
		return valid;
	}


	/**
	 * Does nothing without a loaded inquiry. Otherwise it opens the block or plate out-store
	 * screen with the customer code and inquiry number, then closes this screen.
	 */
	protected void openOutStore() {
		if(inquiry==null)
			return;
		if (inquiry.isHuangliao(inquiry.type)) {
			//荒料
			Intent intent = new Intent(this,
					BlockOutStoreActivity.class);
			intent.putExtra("CUSTOMER_CODE", inquiry.custCode);
			intent.putExtra("INQUERY_NUMBER",inquiry.inquiryNo);
			// For blocks, the bean is passed only when material info was actually chosen.
			// "未选择物料信息" is the placeholder that populateForm shows when the inquiry has no
			// material info.
			if(!materialInfoText.getText().toString().equals("未选择物料信息"))
				intent.putExtra("METARIL_BEAN", materialBean);
			startActivity(intent);
			finish();
		} else {
			//大板
			Intent intent = new Intent(this,
					PlateOutStoreActivity.class);
			intent.putExtra("IS_INQUIRY", true);
			intent.putExtra("METARIL_BEAN", materialBean);
			intent.putExtra("CUSTOMER_CODE", inquiry.custCode);
			intent.putExtra("INQUERY_NUMBER",inquiry.inquiryNo);
			startActivity(intent);
			finish();
		}
	
	}
	
	/**
	 * Anything other than the block button being selected counts as plate.
	 */
	public String getStoneType() {
		return blockTypeButton.isSelected() ? "荒料" : "大板";
	}
	/**
	 * With an inquiry, the form switches to edit mode and is filled from it. Without one, only the
	 * empty/save view is shown.
	 */
	private void populateForm() {
		if(inquiry!=null){
			titleText.setText("编辑询价单");
			emptyView.setVisibility(View.GONE);
			detailPanel.setVisibility(View.VISIBLE);
			outboundButton.setVisibility(View.VISIBLE);
			finalPriceLayout.setVisibility(View.VISIBLE);
			
			customerName.setText(inquiry.custName);
			customerName.setTextColor(Color.BLACK);
			materialName.setText(inquiry.itemName);
			materialName.setTextColor(Color.BLACK);
			
			quantityInput.setText(inquiry.number);
			// inquiry.number and inquiry.price must be non-null here, because their lengths place
			// the cursor.
			quantityInput.setSelection(inquiry.number.length());
			priceInput.setText(inquiry.price);
			priceInput.setSelection(inquiry.price.length());
			String finalPrice=inquiry.finalPrice;
			
			String materialInfo = inquiry.getMaterialInfo();
			if(TextUtils.isEmpty(materialInfo))
				materialInfoText.setText("未选择物料信息");
			else
				materialInfoText.setText(materialInfo);
			
			// A final price of "0" is treated as unset, and the first quoted price is shown
			// instead.
			if("0".equals(finalPrice))
				finalPriceInput.setText(inquiry.price);
			else{
				finalPriceInput.setText(finalPrice);
				finalPriceInput.setSelection(finalPrice.length());
			}
			
			
			// Passing false keeps the block and sheet data loaded from the inquiry instead of
			// clearing it.
			if(inquiry.isHuangliao(inquiry.type))
				setMaterialType(1, false);
			else
				setMaterialType(2, false);
			
			// A completed inquiry is locked: pickers stop responding and inputs lose focus.
			// setDealStatus(16) runs before editable becomes false, because afterwards it would be
			// ignored. Out-store stays available unless the inquiry is already outbound.
			if(inquiry.isComplete){
				materialLayout.setClickable(false);
				customerLayout.setClickable(false);
				materialInfoLayout.setClickable(false);
				quantityInput.setFocusable(false);
				priceInput.setFocusable(false);
				finalPriceInput.setFocusable(false);
				
				setDealStatus(16);
				editable=false;
				deleteButton.setEnabled(false);
				cancelButton.setEnabled(false);
				outboundButton.setEnabled(true);
				outboundButton.setVisibility(inquiry.isOutBound()?View.GONE:View.VISIBLE);
				outboundButton.setOnClickListener(new InquiryFirstActionListener(this));
			}else{
				// An open inquiry stays editable and is shown as no deal. Cancel and the
				// confirm-id button get their actions, and out-store is disabled.
				editable=true;
				setDealStatus(17);
				cancelButton.setEnabled(true);
				cancelButton.setOnClickListener(new InquirySecondActionListener(this));
				deleteButton.setEnabled(true);
				deleteButton.setOnClickListener(new EditInquirySaveListener(this));
				outboundButton.setEnabled(false);
			}
		}else{
			emptyView.setVisibility(View.VISIBLE);
			detailPanel.setVisibility(View.GONE);
			outboundButton.setVisibility(View.GONE);
			finalPriceLayout.setVisibility(View.GONE);
		}
	}



	final void confirmDelete() {
		// The actual deletion happens in DeleteInquiryClickListener once the user confirms the
		// dialog.
		DialogUtils.getInstance().showMessage(this, "提示", "是否确定删除询价单",new DeleteInquiryClickListener(this));
		
	}

	
	protected void openMaterialList() {
		Intent intent = new Intent(CreateInquiryActivity.this, MaterialListActivity.class);
		intent.putExtra("IS_INSTORE", true);
		// Request code 4 is matched in onActivityResult, which reads the "materiel_code" extra
		// that this list returns.
		startActivityForResult(intent, 4);
	}


}
