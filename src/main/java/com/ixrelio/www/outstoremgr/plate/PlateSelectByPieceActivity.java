/*
 * Lets the user pick single plates from one tie. initViews reads the tie passed in the intent,
 * loadPieces asks the server for that tie's plates with PlateSelectByPieceResponseHandler as the
 * callback, and parsePieces turns a JSON reply into pieces, drops those already stored for the tie
 * and refreshes the adapter. saveSelection persists the chosen pieces, updates the tie's stored
 * piece count and selection flags, and returns store, owner and tie id to the caller. pieces,
 * selectedPieces and checkedStates are package-visible so helper classes in this package can read
 * and change them.
 */
package com.ixrelio.www.outstoremgr.plate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.preference.stoneview.MyListView;
import com.ixrelio.contentobj.StonePlateByPieceTemp;
import com.ixrelio.contentobj.StonePlateByTieTemp;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlateSelectByPieceActivity extends BasicActivity {

	private MyListView listView;
	private PlateSelectByPieceAdapter adapter;
	/**
	 * Plates offered for selection, filled by parsePieces after already-stored ones are removed.
	 */
	ArrayList<StonePlateByPieceTemp> pieces = new ArrayList<StonePlateByPieceTemp>();
	/**
	 * Chosen pieces keyed by an Integer; its size is the count saved and reported by
	 * saveSelection.
	 */
	@SuppressLint("UseSparseArrays")
	Map<Integer, StonePlateByPieceTemp> selectedPieces = new HashMap<Integer, StonePlateByPieceTemp>();
	@SuppressLint("UseSparseArrays")
	HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
	private StonePlateByTieTemp tieTemp;
	/**
	 * The launching intent, kept so saveSelection can add extras to it and return it as the
	 * result.
	 */
	private Intent intent;
	/**
	 * 已经预选的大板数量
	 */
	private int selectedPieceCount;

	/**
	 * Order matters: initViews sets tieTemp and listView, which loadPieces and setListeners both
	 * read.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plate_select_by_piece);
		initHeader();
		initViews();
		loadPieces();
		setListeners();
	}

	/**
	 * Requests one call's worth of plates, offset 0 and size 100; with no system tie id nothing is
	 * requested and no progress is shown.
	 */
	private void loadPieces() {
		String tieCode = tieTemp.getSystemTieId();
		String plateCode = tieTemp.getMainListId();
		if (tieCode != null) {
			showProgressView();
			ServerApi.getInstance().getInvStorSls(plateCode, tieCode, 0, 100, new PlateSelectByPieceResponseHandler(this));
		}
	}

	private void initViews() {
		TextView tieNumber = (TextView) findViewById(R.id.text_tie_number);
		TextView blockNumber = (TextView) findViewById(R.id.text_block_number);
		TextView materialName = (TextView) findViewById(R.id.text_material_name);
		intent = getIntent();
		// The tie arrives as a parcelable under plate_list_id; every later step reads it.
		tieTemp = intent.getParcelableExtra("plate_list_id");
		// A literal "null" user tie id is shown as a not-filled-in placeholder.
		tieNumber.setText(("null".equals(tieTemp.getUserTieId())) ? "未填写" : tieTemp.getUserTieId());
		blockNumber.setText(tieTemp.getBlockId());
		materialName.setText(tieTemp.getMaterielName());

		listView = (MyListView) findViewById(R.id.list);
		adapter = new PlateSelectByPieceAdapter(this);
		listView.setAdapter(adapter);
	}

	private void setListeners() {
		findViewById(R.id.button_action).setOnClickListener(new PlateSelectByPieceCloseListener(this));
		listView.setOnItemClickListener(new PlateSelectByPieceItemClickListener(this));
		findViewById(R.id.button_submit).setOnClickListener(new PlateSelectByPieceConfirmListener(this));
	}

	/**
	 * Shows a reservation prompt asking whether to go on with out-store when some chosen plates
	 * are reserved, with PlateSelectByPieceSubmitListener as its callback.
	 */
	protected void showOverwriteWarning() {
		DialogUtils.getInstance().showMessage(this, "预定提示", "选中的大板中有被预定的,是否继续出库？", new PlateSelectByPieceSubmitListener(this));
	}

	/**
	 * Persists the choice and closes with RESULT_OK; it does nothing but show a toast when no
	 * piece is chosen.
	 */
	final void saveSelection() {
		if (selectedPieces.size() == 0) {
			toast("至少选择一片");
			return;
		}
		// Each chosen piece is saved on its own; the removeAlreadySelected query reads these
		// records back by systemTieId on a later visit.
		Iterator<StonePlateByPieceTemp> iterator = selectedPieces.values().iterator();
		while (iterator.hasNext()) {
			StonePlateByPieceTemp pieceTemp = (StonePlateByPieceTemp) iterator.next();
			pieceTemp.save();
		}
		// The key stroeCode is spelled as it stands and must match whatever reads the result.
		intent.putExtra("stroeCode", tieTemp.getStoreCode());
		intent.putExtra("ownerCode", tieTemp.getOwnerCode());
		intent.putExtra("byPieceTieCode", tieTemp.getSystemTieId());
		int selectNum = selectedPieces.size();
		// The tie's own flag tells whether plates were already chosen from it by piece on an
		// earlier visit.
		boolean isSelect = tieTemp.isSelectForPiece();
		if (isSelect) {
			// The stored copy of the tie is updated, so its count sums both visits: 3 chosen now
			// plus 2 earlier gives pieceNum 5.
			StonePlateByTieTemp temp = ActiveRecordHelper.getInstance().queryFirst(StonePlateByTieTemp.class, "systemTieId = ?",
					new Object[] { tieTemp.getSystemTieId() });
			temp.setSelectForPiece(true);
			tieTemp.setSelectForTie(false);
			temp.setPieceNum(selectNum + selectedPieceCount);
			if (selectedPieceCount == temp.getMaterielNum()) {
				tieTemp.setSelectForPiece(false);
				tieTemp.setSelectForTie(true);
			}
			temp.save();
		} else {
			// First by-piece choice for this tie: mark it by-piece rather than whole-tie and store
			// just this visit's count.
			tieTemp.setSelectForPiece(true);
			tieTemp.setSelectForTie(false);
			tieTemp.setPieceNum(selectNum);
			tieTemp.save();
		}

		setResult(RESULT_OK, intent);
		finish();
	}

	private void initHeader() {
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("选择大板(片)");
		findViewById(R.id.title_logo).setVisibility(View.GONE);
		ImageView near = (ImageView) findViewById(R.id.button_action);
		near.setImageResource(R.drawable.back);
		TextView submit = (TextView) findViewById(R.id.button_submit);
		submit.setVisibility(View.VISIBLE);
		submit.setText("完成");
	}

	/**
	 * A result for request code 1 is passed straight back to this screen's caller, and this screen
	 * closes too.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null && resultCode == RESULT_OK) {
			if (requestCode == 1) {
				setResult(RESULT_OK, data);
				this.finish();
			}
		}
	}

	/**
	 * Each element of the Value array must carry every key read below, with the server's spelling
	 * such as LENGHT; a missing key throws JSONException, which stops the loop, keeps pieces added
	 * so far and skips removal and refresh.
	 */
	final void parsePieces(String response) {
		try {
			JSONObject main = new JSONObject(response);
			JSONArray array = main.getJSONArray("Value");
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				String invStorageIdCode = object.getString("WMS_INV_STOR_SL_ID");
				String storeCode = object.getString("WH_CODE");
				String storeName = object.getString("WH_NAME");
				String ownerCode = object.getString("BP_CODE");
				String ownerName = object.getString("BP_NAME");
				String inStoreBillNo = object.getString("INBOUND_NO");
				String inStoreDate = object.getString("INBOUND_DATE");
				String locationCode = object.getString("LOC_CODE");
				String locationName = object.getString("LOC_NAME");
				String materielCode = object.getString("ITEM_CODE");
				String materielName = object.getString("ITEM_NAME");
				String materielTypeCode = object.getString("ITEM_TYPE");
				String gradeCode = object.getString("ITEM_PRO");
				String materielStatusCode = object.getString("ITEM_STATUS");
				String tieId = object.getString("TIE_NO");
				String userTieId = object.getString("CUST_TIE_NO");
				String pieceId = object.getString("SHEET_NO");
				String userPieceId = object.getString("CUST_SHEET_NO");
				double materielLength = object.getDouble("LENGHT");
				double materielWidth = object.getDouble("WIDTH");
				double materielHeight = object.getDouble("HEIGHT");
				int availableQTY = object.getInt("QTY");
				int lockQTY = object.getInt("LOCK_QTY");
				int usedQTY = object.getInt("USE_QTY");
				double materielWeight = object.getDouble("WEIGHT");
				double materielVolume = object.getDouble("VOLUME");
				double materielArea = object.getDouble("AREA");
				double deductionLength = object.getDouble("DEDUCTION_LENGHT");
				double deductionWidth = object.getDouble("DEDUCTION_WIDTH");
				String colorCode = object.getString("COLOR");
				String lineCode = object.getString("LINE");
				String miningCode = object.getString("MINING");
				String gargoValuCode = object.getString("CARGO_VALUE");
				String officeCode = object.getString("OFFICE_CODE");
				String creatorId = object.getString("CREATE_USER");
				String createTime = object.getString("CREATE_TIME");
				String lastUpdator = object.getString("UPDATE_USER");
				String lastUpdatorDate = object.getString("UPDATE_TIME");
				String remark = object.getString("REC");
				String url = object.getString("URL");
				String slCode = object.getString("WMS_INV_ITEM_SL_CODE");
				// True when locked quantity equals available quantity, e.g. QTY 1 and LOCK_QTY 1
				// give true, 1 and 0 give false; the flag is passed to the constructor.
				boolean isSelect = (lockQTY == availableQTY);
				String lavaId = object.getString("CUST_BLOCK_NO");
				double deductionLength2 = object.getDouble("DEDUCTION_LENGHT_ND");
				double deductionWidth2 = object.getDouble("DEDUCTION_WIDTH_ND");
				double deductionLength3 = object.getDouble("DEDUCTION_LENGHT_RD");
				double deductionWidth3 = object.getDouble("DEDUCTION_WIDTH_RD");
				StonePlateByPieceTemp temp = new StonePlateByPieceTemp(invStorageIdCode, storeCode, storeName, ownerCode, ownerName,
						inStoreBillNo, inStoreDate, locationCode, locationName, materielCode, materielName, materielTypeCode,
						gradeCode, materielStatusCode, tieId, userTieId, pieceId, userPieceId, materielLength, materielWidth,
						materielHeight, availableQTY, lockQTY, usedQTY, materielWeight, materielVolume, materielArea,
						deductionLength, deductionWidth, colorCode, lineCode, miningCode, gargoValuCode, officeCode, creatorId,
						createTime, lastUpdator, lastUpdatorDate, remark, url, slCode, tieId, isSelect, false, lavaId, deductionLength2,
						deductionWidth2, deductionLength3, deductionWidth3);
				pieces.add(temp);
			}
			// Runs before the refresh, so the list never shows pieces already stored for this tie.
			removeAlreadySelected();
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes downloaded pieces whose systemPieceId matches a piece already stored for this tie
	 * and counts the matches in selectedPieceCount.
	 */
	private void removeAlreadySelected() {
		ArrayList<StonePlateByPieceTemp> allSelected = ActiveRecordHelper.getInstance().queryList(StonePlateByPieceTemp.class,
				"systemTieId = ?", new Object[] { tieTemp.getSystemTieId() });
		// Reset first, so the count covers only this parse and does not build up over repeated
		// calls.
		selectedPieceCount = 0;
		for (int i = 0; i < allSelected.size(); i++) {
			String pieceCode = allSelected.get(i).getSystemPieceId();
			for (int j = 0; j < pieces.size(); j++) {
				if (pieceCode.equals(pieces.get(j).getSystemPieceId())) {
					pieces.remove(j);
					selectedPieceCount++;
				}
			}
		}
	}
}
