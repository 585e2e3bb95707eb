/*
 * Lets the user pick pieces of one tie and writes that pick back into the material bean the caller
 * handed in. onCreate reads the tie, bean and system id from the launch intent, then asks the
 * server for the tie's pieces. parsePieces turns a JSON response into the pieces list and
 * pre-checks the pieces from the tie's earlier pick. pieces and selectedPieces, which is keyed by
 * list position, are the state the list adapter and listeners work on. submitSelection stores a
 * full pick as a whole tie and a partial pick as single pieces, then returns the bean with
 * RESULT_OK.
 */
package com.ixrelio.www.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.preference.stoneview.MyListView;
import com.ixrelio.contentobj.StonePlateByPieceTemp;
import com.ixrelio.contentobj.StonePlateByTieTemp;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.MaterialByInquryBean;
import com.ixrelio.www.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 大板(片) 选择页<br>
 * 主要逻辑：下载大板对应片数据，并完成数据整理。<br>
 */
public class PlateSelectByInquiryActivity extends BasicActivity {

	private MyListView listView ;
	private PlatePieceListAdapter adapter;
	private StonePlateByTieTemp tie;
	@SuppressLint("UseSparseArrays")
	private Intent intent;
	private MaterialByInquryBean materialBean;
	private String systemId;
	/**
	 * Every piece of the tie in server order; a piece's position here is its key in
	 * selectedPieces.
	 */
	ArrayList<StonePlateByPieceTemp> pieces = new ArrayList<StonePlateByPieceTemp>();
	
	/**
	 * Checked pieces keyed by their index in pieces, so checking the same piece twice keeps one
	 * entry and size() counts distinct pieces.
	 */
	@SuppressLint("UseSparseArrays")
	Map<Integer, StonePlateByPieceTemp> selectedPieces = new HashMap<Integer, StonePlateByPieceTemp>();
	private boolean initialized =false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stone_plate_select);
       //顶部导航条
        initHeader();
        // initViews must come first: it sets tie, which loadPlates reads, and listView, which
        // bindListeners uses.
        initViews();
        loadPlates();
        bindListeners();
	}

	/**
	 * Sends a request only when the tie has a system id, and then with the fixed bounds 0 and 100;
	 * no later page is ever requested here. With no id, no request is sent and no progress view is
	 * shown.
	 */
	private void loadPlates() {

		String tieNo = tie.getSystemTieId();
		String blockNo = tie.getMainListId();
		if (tieNo != null) {
			showProgressView();
			ServerApi.getInstance().getInvStorSls(blockNo, tieNo, 0, 100,
					new PlateInquiryResponse(this));
		}
	}
	private void initViews() {
        TextView mTieCode = (TextView) findViewById(R.id.tv_tie_id);
        TextView mBlockCode = (TextView) findViewById(R.id.tv_block_id);
        TextView mItemName = (TextView) findViewById(R.id.tv_item_name);

        intent = getIntent();
        //某一批次 《大套》
        tie = intent.getParcelableExtra("TIES_BEAN");
        //信息
        materialBean = intent.getParcelableExtra("METARIL_BEAN");
        //某一批次的下的详情
        systemId = intent.getStringExtra("SYSTEM_ID");

        if (!TextUtils.isEmpty(systemId)&&!pieces.isEmpty())
        {materialBean.syncPieceCheckedFromServer(systemId,pieces);}



        // A user tie id holding the literal text "null" is shown as 未填写 instead.
        mTieCode.setText("null".equals(tie.getUserTieId()) ? "未填写": tie.getUserTieId()); // 大板编号
        mBlockCode.setText(tie.getBlockId()); // 大宗编号
        mItemName.setText(tie.getMaterielName());// 产品名称

        listView = (MyListView) findViewById(R.id.list);
        adapter = new PlatePieceListAdapter(this);
        listView.setAdapter(adapter);
    }

    private void bindListeners()
    {
    	View btnBack = findViewById(R.id.top_line1_btnLeft);
    	btnBack.setOnClickListener(new PlateInquiryCloseListener(this));
    	listView.setOnItemClickListener(new PlateItemClickListener(this));
        //顶部导航条
        View submitBtn = findViewById(R.id.top_line1_btnRight);
        submitBtn.setOnClickListener(new PlateSubmitClickListener(this));
    }
    
	protected void showReservedWarning() {
		DialogUtils
				.getInstance()
				.showMessage(this, "预定提示",
						"选中的大板中有被预定的,是否继续出库？",
						new PlateClearClickListener(this));
	}
	/**
	 * Check required info & then 提交 piece data to parent activity.<br>
	 * 提交 data to parent to continue.
	 */
    final void submitSelection() {
    	ArrayList<StonePlateByPieceTemp> temp = new ArrayList<StonePlateByPieceTemp>();
    	// With nothing checked only a toast appears; the activity stays open and the bean is left
    	// unchanged.
    	if(selectedPieces.size()==0)
    	{
    			toast("至少选择一片");
    	}
    	else
    	{
    			 ArrayList<StonePlateByTieTemp> tempTie = materialBean.getmTieArr();
    			 // Worked example: for a tie of 5 pieces with all 5 checked, the tie is added to
    			 // the tie array as a whole tie, and further down all 5 pieces are stripped from
    			 // the piece array. With 3 checked, the tie is flagged per piece and those 3
    			 // pieces are added back.
    			 if (selectedPieces.size() == pieces.size()) {
    					//全部选中即按整套(tie)处理
    					if(!tempTie.contains(tie)){
    						tie.setSelectForTie(true);
    						tie.setSelectForPiece(false);
    						tempTie.add(tie);
    					}
    				}else{
    					// Going from a whole-tie pick to a partial one first takes the tie out of
    					// the tie array, so it is not kept in both arrays.
    					if(tie.isSelectForTie()){
    						// equals compares the selection flags too, so the tie is found by its id.
    						for (int i = tempTie.size() - 1; i >= 0; i--) {
    							if (tie.getSystemTieId().equals(tempTie.get(i).getSystemTieId())) {
    								tempTie.remove(i);
    							}
    						}
    						tie.setSelectForTie(false);
    					}
    					tie.setSelectForPiece(true);
    				}		
    				temp.addAll(selectedPieces.values());
    			
    			 // This tie's earlier pieces are dropped, so a whole tie holds none of them and a
    			 // new pick replaces the old one.
    			 ArrayList<StonePlateByPieceTemp> pieceArr = materialBean.getPieceArr();
    			 for (int i = pieceArr.size() - 1; i >= 0; i--) {
    				 for (StonePlateByPieceTemp piece : pieces) {
    					 if (piece.getSystemPieceId().equals(pieceArr.get(i).getSystemPieceId())) {
    						 pieceArr.remove(i);
    						 break;
    					 }
    				 }
    			 }
    			 if(tie.isSelectForPiece())
    			 {
    				 pieceArr.addAll(temp);	
    			 }			
    			// materialBean was read from the launch intent, so the caller sees these edits
    			// only through this extra on the intent returned as the result.
    			intent.putExtra("MaterialByInquryBean", materialBean);
    			setResult(RESULT_OK, intent);
    			finish();
    	
    	} 	
    }

    private void initHeader() {
        TextView title = (TextView) findViewById(R.id.top_line1_txtTitle);
        title.setText("选择大板(片)");
        View top_line1_download = findViewById(R.id.top_line1_download);
        top_line1_download.setVisibility(View.GONE);
        ImageView btnBack = (ImageView)findViewById(R.id.top_line1_btnLeft);
        btnBack.setImageResource(R.drawable.shape_btn_black_back );
        TextView tv_cancel = (TextView) findViewById(R.id.top_line1_btnRight);
        tv_cancel.setVisibility(View.VISIBLE);
        tv_cancel.setText("完成");
    }

	/**
	 * A result for request code 1 is passed straight through to this activity's caller and closes
	 * this screen too; other codes and results without data are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null && resultCode == RESULT_OK) {
			if (requestCode == 1) {
				setResult(RESULT_OK, data);
				finish();
			}
		}
	}
	
	/**
	 * Appends one piece for each entry of the Value array; pieces is not cleared first, so parsing
	 * a second response adds its pieces after the first. A missing key throws JSONException, which
	 * is only printed: entries parsed before it stay, while the pre-check and the adapter refresh
	 * are skipped.
	 */
	final void parsePieces(String json) {
		try {
			JSONObject root = new JSONObject(json);
			JSONArray jarray = root.getJSONArray("Value");
			for (int index = 0; index < jarray.length(); index++) {
				JSONObject obj = jarray.getJSONObject(index);
				// 小板的system_id
				String systemId = obj.getString("WMS_INV_STOR_SL_ID");

				String whCode = obj.getString("WH_CODE");
				String whName = obj.getString("WH_NAME");
				String bpCode = obj.getString("BP_CODE");
				String bpName = obj.getString("BP_NAME");
				String inStorInNo = obj.getString("INBOUND_NO");
				String inStorInTime = obj.getString("INBOUND_DATE");
				String locCode = obj.getString("LOC_CODE");
				String locName = obj.getString("LOC_NAME");
				String itemCode = obj.getString("ITEM_CODE");
				String itemName = obj.getString("ITEM_NAME");
				String itemType = obj.getString("ITEM_TYPE");
				String itemPro = obj.getString("ITEM_PRO");
				String itemStatus = obj.getString("ITEM_STATUS");
				String tieCode = obj.getString("TIE_NO");
				String custTieCode = obj.getString("CUST_TIE_NO");
				String Code = obj.getString("SHEET_NO");
				String custCode = obj.getString("CUST_SHEET_NO");
				double length = obj.getDouble("LENGHT");
				double width = obj.getDouble("WIDTH");
				double height = obj.getDouble("HEIGHT");
				int qty = obj.getInt("QTY");
				int lockQty = obj.getInt("LOCK_QTY");
				int useQty = obj.getInt("USE_QTY");
				double weight = obj.getDouble("WEIGHT");
				double volume = obj.getDouble("VOLUME");
				double area = obj.getDouble("AREA");
				double deducLen = obj.getDouble("DEDUCTION_LENGHT");
				double deducWidth = obj.getDouble("DEDUCTION_WIDTH");
				String color = obj.getString("COLOR");
				String line = obj.getString("LINE");
				String mining = obj.getString("MINING");
				String cargo = obj.getString("CARGO_VALUE");
				String office = obj.getString("OFFICE_CODE");
				String createUser = obj.getString("CREATE_USER");
				String createTime = obj.getString("CREATE_TIME");
				String updateUser = obj.getString("UPDATE_USER");
				String updateTime = obj.getString("UPDATE_TIME");
				String rec = obj.getString("REC");
				String url = obj.getString("URL");
				String itemCodeId = obj.getString("WMS_INV_ITEM_SL_CODE");
				//片数==锁定片数-》不可选择
				boolean pressed = lockQty == qty ? true : false;
				String cutBd = obj.getString("CUST_BLOCK_NO");
				
				double dedculengNd = obj.getDouble("DEDUCTION_LENGHT_ND");
				double dedcuWdthNd = obj.getDouble("DEDUCTION_WIDTH_ND");
				double dedculengRd = obj.getDouble("DEDUCTION_LENGHT_RD");
				double dedcuWdthRd = obj.getDouble("DEDUCTION_WIDTH_RD");

				StonePlateByPieceTemp temp = new StonePlateByPieceTemp(
						systemId, whCode, whName, bpCode, bpName, inStorInNo,
						inStorInTime, locCode, locName, itemCode, itemName,
						itemType, itemPro, itemStatus, tieCode, custTieCode,
						Code, custCode, length, width, height, qty, lockQty,
						useQty, weight, volume, area, deducLen, deducWidth,
						color, line, mining, cargo, office, createUser,
						createTime, updateUser, updateTime, rec, url,itemCodeId,tieCode,pressed,false,cutBd,
						dedculengNd,dedcuWdthNd,dedculengRd,dedcuWdthRd
				);
				pieces.add(temp);
			}
						//从selected set list 里面找
			markSelectedPieces();
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Restores the check marks from the tie's state in the bean. A whole tie checks every piece
	 * with no lookup. Otherwise each piece is matched by system piece id against the bean's piece
	 * array, a nested scan of pieces times saved entries. A piece matched by several saved entries
	 * is put under the same index again, so no duplicates arise. If the tie has neither flag,
	 * nothing is checked.
	 */
	private void markSelectedPieces() {
		//整套选中时全部勾选，否则按已选的片勾选
		if (tie.isSelectForTie() && pieces.size() > 0) {
			for (int i = 0; i < pieces.size(); i++) {
				pieces.get(i).setSelect(true);
				selectedPieces.put(i, pieces.get(i));
			}
		} else if (tie.isSelectForPiece()) {
			ArrayList<StonePlateByPieceTemp> temp = materialBean.getPieceArr();
			for (int index = 0; index < pieces.size(); index++) {
				for (int pos = 0; pos < temp.size(); pos++) {
					if (pieces.get(index).getSystemPieceId()
							.equals((temp.get(pos).getSystemPieceId()))) {
						pieces.get(index).setSelect(true);
						selectedPieces.put(index, pieces.get(index));
					}
				}
			}
		}
	}
}
