/*
 * Shows the slab ties held in a chosen storehouse, lets the user pick whole ties or open one tie
 * to pick single pieces, and returns the picks to the caller in the bean. Storehouses come from
 * local records on start, and the shown store's stock is queried from the server 20 rows at a
 * time. parseStockResponse turns the JSON into rows in ties, and refreshSelection marks the rows
 * whose tie ids match the bean's tie and piece lists. Picks live in selectedTies, keyed by row
 * position. While loading or inRequest is set, the store picker stays shut.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.contentobj.StonePlateByPieceTemp;
import com.ixrelio.contentobj.StonePlateByTieTemp;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.MaterialByInquryBean;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckPlateInfoByInquiryActivity extends BasicActivity implements View.OnClickListener {

	protected ArrayList<StoneStorehouse> storehouses;
	PullToRefreshListView pullListView;
	PlateListAdapter adapter;
	private LinearLayout emptyView;
	private ListView listView;
	private boolean inLoadMore;
	private boolean inRefresh;
	/**
	 * Set by refreshData and cleared when a response is parsed; while it is set, chooseStorehouse
	 * refuses to open the store picker.
	 */
	private boolean inRequest;
	private Handler handler;
	TextView storeNameView;
	private View chooseStoreButton;
	private ImageView backButton;
	/**
	 * True from loadMore until its response is parsed; parseStockResponse reads it to append
	 * rather than replace rows, and showLoadResult reads it to choose its message.
	 */
	private boolean loading;
	/** 仓库的的编码 */
	private String storeCode;
	/**
	 * Code of the storehouse whose stock loadStorehouses queried first.
	 */
	String storeCodeSelected;
	/**
	 * Keyed by position in ties, not by tie id; a refresh that clears and refills ties keys the
	 * picked ties again by their new positions.
	 */
	HashMap<Integer, StonePlateByTieTemp> selectedTies = new HashMap<Integer, StonePlateByTieTemp>();// 已经选择的tie
	private TextView confirmView;
	/**
	 * Rows shown by the list, in server order; positions here are the keys of selectedTies and the
	 * indexes used by openPlateSelect and updatePieceNum.
	 */
	ArrayList<StonePlateByTieTemp> ties = new ArrayList<StonePlateByTieTemp>();
	MaterialByInquryBean bean;
	/**
	 * Whole-tie and single-piece picks taken from the bean; refreshSelection marks rows against
	 * them, and removeUnselectedPieces rewrites pieceArr in place.
	 */
	private ArrayList<StonePlateByTieTemp> tieArr;
	private ArrayList<StonePlateByPieceTemp> pieceArr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cheak_list);
		findViews();
		readIntentData();
		initViews();
	}

	private void initViews() {
		initPullView(pullListView);
		listView = pullListView.getRefreshableView();
		adapter = new PlateListAdapter(this);
		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);
		chooseStoreButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		setRefreshListener();
		// List positions count header views, so the header count is handed to the item listener
		// along with this activity.
		int count = listView.getHeaderViewsCount();
		listView.setOnItemClickListener(new PlateInfoItemClickListener(this, count));
		confirmView.setOnClickListener(new SaveClickListener(this));
	}

	private void setRefreshListener() {
		pullListView.setOnRefreshListener(new InquiryRefreshListener(this));
	}

	/** 延时加载更多 */
	final void loadMore() {
		// Set before the task is posted so its response is appended to ties and a store switch is
		// refused meanwhile; the task runs one second later on a new Handler bound to the current
		// thread's looper.
		loading = true;
		handler = new Handler();
		StockLoadMoreTask task = new StockLoadMoreTask(this);
		handler.postDelayed(task, 1 * 1000);
	}

	final void refreshData() {
		// Clearing loading makes the next parse replace the list; inRequest stays set until that
		// parse ends.
		loading = false;
		inRequest = true;
		handler = new Handler();
		StockInitialLoadTask task = new StockInitialLoadTask(this);
		handler.postDelayed(task, 1 * 1000);
	}

	/** 保存已经选中的tieTem并返回结果 */
	final void save() {
		Collection<StonePlateByTieTemp> dataArr = selectedTies.values();
		ArrayList<StonePlateByTieTemp> listArr = new ArrayList<StonePlateByTieTemp>();
		listArr.addAll(dataArr);
		// Drops rows that are not marked as whole ties, such as rows picked only for pieces; i
		// steps back after each removal so the element that shifts into slot i is checked too.
		// E.g. [A whole, B pieces, C whole]: B is removed at i=1, i drops to 0 and then rises to
		// 1, so C is checked.
		for (int i = 0; i < listArr.size(); i++) {
			if (!listArr.get(i).isSelectForTie()) {
				listArr.remove(i);
				i--;
			}
		}
		bean.setmTieArr(listArr);
		Intent data = new Intent();
		data.putExtra("TIES_BEAN", bean);
		// Result code 0 is the value of RESULT_CANCELED; the caller reads the bean under
		// TIES_BEAN.
		setResult(0, data);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 3, started by openPlateSelect, is handled; the returned bean replaces the
		// current one, and its tie and piece lists become the picks to restore.
		if (data != null && requestCode == 3) {
			bean = data.getParcelableExtra("MaterialByInquryBean");
			tieArr = bean.getmTieArr();
			pieceArr = bean.getPieceArr();
			refreshSelection();
			// 在更新后 重新刷新一些view
			updatePieceNum();
			adapter.notifyDataSetChanged();
		}
	}

	private void updatePieceNum() {
		// A pieceIndex of -1 leaves every row alone; otherwise the row at pieceIndex gets its
		// materiel count minus the bean's pieces of that tie, e.g. 10 plates with 3 picked pieces
		// leaves 7.
		if (pieceIndex != -1) {
			StonePlateByTieTemp data = null;
			if (pieceIndex <= ties.size()) {
				data = ties.get(pieceIndex);
			}
			ArrayList<StonePlateByPieceTemp> list = bean.getPieceArr();
			int num = 0;
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getSystemTieId().equals(data.getSystemTieId())) {
					num++;
				}
			}
			// Pieces picked from the tie make it a partial pick; with none it was taken whole.
			data.setSelectForTie(num == 0);
			data.setSelectForPiece(num > 0);
			data.setPieceNum(data.getMaterielNum() - num);
			ties.set(pieceIndex, data);
		}
	}

	/**
	 * Row in ties whose piece state updatePieceNum recomputes after the piece picker returns.
	 */
	int pieceIndex = -1;

	/**
	 * Sends the whole bean and the tie at index to the piece picker; request code 3 routes its
	 * answer to onActivityResult, and the tie's store code is kept in storeCode.
	 */
	final void openPlateSelect(int index) {
		Intent intent = new Intent(this, PlateSelectByInquiryActivity.class);
		StonePlateByTieTemp data = ties.get(index);
		storeCode = data.getStoreCode();
		intent.putExtra("METARIL_BEAN", bean);
		intent.putExtra("TIES_BEAN", (Parcelable) data);
		startActivityForResult(intent, 3);
	}

	/** 选择仓库 */
	private void chooseStorehouse() {
		// An empty store list only gets a toast, and a pending query or load more also blocks the
		// picker so a second store query is not started over it.
		if (storehouses.size() == 0) {
			toast("没有仓库，请先创建一个仓库！");
		} else {
			if (inRequest || loading) {
				toast("正在请求中,请稍候!");
			} else {
				chooseItem("选择仓库", storehouses, selectedStoreIndex, new StoreSelectListener(this));
			}
		}
	}

	protected int selectedStoreIndex = -1;

	/** 读取intent数据 */
	private void readIntentData() {
		// METARIL_BEAN must be in the intent; tieArr and pieceArr are read before loadStorehouses
		// starts the query, so the parse can restore picks against them.
		bean = getIntent().getParcelableExtra("METARIL_BEAN");
		tieArr = bean.getTieArr();
		pieceArr = bean.getPieceArr();
		loadStorehouses(bean);
	}

	/** 读取仓库列表 */
	protected void loadStorehouses(MaterialByInquryBean bean) {
		storehouses = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class, "", new Object[] { "" });

		if (!storehouses.isEmpty()) {
			StoneStorehouse storehouse;
			// A 大板 bean shows the store at the bean's store index, any other type shows the first
			// store; the chosen name is written back to the bean, and its code drives the first
			// query of page 0 with 20 rows.
			if (bean.getStoneType().equals("大板")) {
				storehouse = storehouses.get(bean.getStoreIndex());
			} else {
				storehouse = storehouses.get(0);
			}
			String storeName = storehouse.getStoreName();
			storeNameView.setText(storeName);
			this.bean.setStoreName(storeName);
			storeCodeSelected = storehouse.getStoreCode();
			queryStock("", "", storeCodeSelected, "", "", "", 0, 20);
		}
	}

	private void findViews() {
		pullListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_listview);
		emptyView = (LinearLayout) findViewById(R.id.empty);
		chooseStoreButton = findViewById(R.id.layout_choose_storehouse);
		storeNameView = (TextView) findViewById(R.id.tv_store_name);
		backButton = (ImageView) findViewById(R.id.btn_back);
		confirmView = (TextView) findViewById(R.id.tv_confirm);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_choose_storehouse:
			chooseStorehouse();
			break;
		case R.id.btn_back:
			finish();
			break;
		}
	}

	final void queryStock(String materielNo, String specType, String storeCode, String partyCode, String partyName, String material,
			int pageIndex, int pageSize) {
		// Shows a progress view, then asks the server for ties; PlateListResponseHandler gets the
		// reply together with this activity.
		showProgressView("正在查询仓库物料中。。");
		ServerApi.getInstance().getInvStorSlTies(materielNo, specType, storeCode, partyCode, partyName, material, pageIndex, pageSize,
				new PlateListResponseHandler(this));
	}

	protected void parseStockResponse(String response) {
		try {
			// loading is true only during load more, when new rows are appended; any other
			// response replaces the list.
			// The whole ties picked on the list being replaced are picked again below on the rows
			// that hold the same ties, keyed by their new positions.
			ArrayList<StonePlateByTieTemp> picked = new ArrayList<StonePlateByTieTemp>();
			if (!loading) {
				picked.addAll(selectedTies.values());
				selectedTies.clear();
				ties.clear();
			}
			// Rows come from the Value array; getString, getDouble and getInt throw JSONException
			// on a missing key, which ends the parse at that row with the earlier rows already
			// added.
			JSONObject obj = new JSONObject(response);
			JSONArray array = obj.getJSONArray("Value");
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				String WMS_INV_STOR_SL_TIE_ID = item.getString("WMS_INV_STOR_SL_TIE_ID");
				String WH_CODE = item.getString("WH_CODE");
				String WH_NAME = item.getString("WH_NAME");
				String BP_CODE = item.getString("BP_CODE");
				String BP_NAME = item.getString("BP_NAME");
				String INBOUND_NO = item.getString("INBOUND_NO");
				String INBOUND_DATE = item.getString("INBOUND_DATE");
				String LOC_CODE = item.getString("LOC_CODE");
				String LOC_NAME = item.getString("LOC_NAME");
				String ITEM_CODE = item.getString("ITEM_CODE");// 层次码
				String ITEM_NAME = item.getString("ITEM_NAME");
				String ITEM_TYPE = item.getString("ITEM_TYPE");// 石材类型
				String ITEM_PRO = item.getString("ITEM_PRO");// 材料
				String ITEM_STATUS = item.getString("ITEM_STATUS");
				String TIE_NO = item.getString("TIE_NO");// 物料号
				String CUST_TIE_NO = item.getString("CUST_TIE_NO");
				double LENGHT = item.getDouble("LENGHT");
				double WIDTH = item.getDouble("WIDTH");
				double HEIGHT = item.getDouble("HEIGHT");
				int QTY = item.getInt("QTY");
				int LOCK_QTY = item.getInt("LOCK_QTY");

				int USE_QTY = item.getInt("USE_QTY");

				double WEIGHT = item.getDouble("WEIGHT");

				double VOLUME = item.getDouble("VOLUME");
				double AREA = item.getDouble("AREA");
				double DEDUCTION_LENGHT = item.getDouble("DEDUCTION_LENGHT");
				double DEDUCTION_WIDTH = item.getDouble("DEDUCTION_WIDTH");
				String COLOR = item.getString("COLOR");
				String LINE = item.getString("LINE");
				String MINING = item.getString("MINING");
				String CARGO_VALUE = item.getString("CARGO_VALUE");
				String OFFICE_CODE = item.getString("OFFICE_CODE");
				String CREATE_USER = item.getString("CREATE_USER");
				String CREATE_TIME = item.getString("CREATE_TIME");
				String UPDATE_USER = item.getString("UPDATE_USER");
				String UPDATE_TIME = item.getString("UPDATE_TIME");
				String REC = item.getString("REC");
				String URL = item.getString("URL");
				String WMS_INV_ITEM_SL_CODE = item.getString("WMS_INV_ITEM_SL_CODE");
				// 0 when every unit is locked, 1 when none is locked, 2 for a partial lock; e.g.
				// QTY 5 with LOCK_QTY 5 gives 0, with LOCK_QTY 0 gives 1, with LOCK_QTY 2 gives 2.
				int grid_status = QTY == LOCK_QTY ? 0 : LOCK_QTY == 0 ? 1 : 2;
				String CUST_BLOCK_NO = item.getString("CUST_BLOCK_NO");
				double DEDUCTION_LENGHT_ND = item.getDouble("DEDUCTION_LENGHT_ND");// 锯盘扣除长
				double DEDUCTION_WIDTH_ND = item.getDouble("DEDUCTION_WIDTH_ND");// 锯盘扣除宽
				double DEDUCTION_LENGHT_RD = item.getDouble("DEDUCTION_LENGHT_RD");// 研磨扣除长
				double DEDUCTION_WIDTH_RD = item.getDouble("DEDUCTION_WIDTH_RD");// 研磨扣除宽
				StonePlateByTieTemp tie = new StonePlateByTieTemp(WMS_INV_STOR_SL_TIE_ID, WH_CODE, WH_NAME, BP_CODE, BP_NAME, INBOUND_NO,
						INBOUND_DATE, LOC_CODE, LOC_NAME, ITEM_CODE, ITEM_NAME, ITEM_TYPE, ITEM_PRO, ITEM_STATUS, TIE_NO, CUST_TIE_NO,
						LENGHT, WIDTH, HEIGHT, QTY, LOCK_QTY, USE_QTY, WEIGHT, VOLUME, AREA, DEDUCTION_LENGHT, DEDUCTION_WIDTH, COLOR,
						LINE, MINING, CARGO_VALUE, OFFICE_CODE, CREATE_USER, CREATE_TIME, UPDATE_USER, UPDATE_TIME, REC, URL,
						WMS_INV_ITEM_SL_CODE, grid_status, QTY, false, false, CUST_BLOCK_NO, DEDUCTION_LENGHT_ND, DEDUCTION_WIDTH_ND,
						DEDUCTION_LENGHT_RD, DEDUCTION_WIDTH_RD);
				for (StonePlateByTieTemp p : picked) {
					// A saved whole pick matches when its system tie id equals this row's TIE_NO;
					// the row is then picked whole with a piece count of 0 and keyed by
					// ties.size(), the position it is about to take.
					if (p.isSelectForTie() && p.getSystemTieId().equals(TIE_NO)) {
						tie.setPieceNum(0);
						tie.setSelectForTie(true);
						selectedTies.put(ties.size(), tie);
					}
				}
				ties.add(tie);
			}
			// Only when ties holds exactly 20 rows is pulling from both ends enabled, so a load
			// more can follow; otherwise the mode is left as it was.
			if (ties.size() == 20) {
				pullListView.setMode(Mode.BOTH);
			}
			refreshSelection();
			showLoadResult(array);
			// The flags are reset after the parse; on a JSONException the catch below resets
			// loading and inRequest as well.
			loading = false;
			inRequest = false;
		} catch (JSONException e) {
			e.printStackTrace();
			loading = false;
			inRequest = false;
		} finally {
			// Runs after a successful parse and after a parse error alike: it shows the empty view
			// when no row is left, ends the pull animation and redraws the list.
			if (ties.size() == 0)
				emptyView.setVisibility(View.VISIBLE);
			inLoadMore = false;
			inRefresh = false;
			pullListView.onRefreshComplete();
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * With isUsing, LENGHT is first scaled by QTY/TOTAL; e.g. TOTAL 10, QTY 4 and LENGHT 5,000,000
	 * give 2,000,000, which becomes 2.00 after dividing by 1E6 and formatting to two places.
	 * Without isUsing, LENGHT is only divided by 1E6.
	 */
	final String formatArea(StonePlateByTieTemp data, boolean isUsing, int TOTAL, int QTY, double LENGHT) {
		double amount = 0;
		if (isUsing) {
			double usingNum = computeArea(TOTAL, QTY, LENGHT);
			amount = usingNum / 1E6d;
		} else {
			amount = LENGHT / 1E6d;
		}
		return NumberFormatUtil.getInstance().formatNumber(amount, 2);
	}

	private double computeArea(int TOTAL, int QTY, double LENGHT) {
		// The division is done in double, so a TOTAL of 0 yields an infinite or NaN value rather
		// than an exception.
		return LENGHT / TOTAL * QTY;
	}

	/**
	 * A row whose tie id is in tieArr is picked whole; a row with matching pieceArr entries is
	 * marked for pieces, and its piece count drops by the number of matches, e.g. a materiel count
	 * of 8 with 3 matches gives 5. Every marked row is put into selectedTies under its position.
	 */
	private void refreshSelection() {
		if (this.tieArr.size() > 0) {
			for (int i = 0; i < ties.size(); i++) {
				for (int j = 0; j < this.tieArr.size(); j++) {
					String tieId = ties.get(i).getSystemTieId();
					if (tieId.equals(this.tieArr.get(j).getSystemTieId())) {
						ties.get(i).setSelectForTie(true);
						selectedTies.put(i, ties.get(i));
					}
				}
			}
			// Here the piece pass runs only when tieArr is non-empty; the block below handles
			// picks made of pieces alone and also flags each matching piece as selected.
			if (pieceArr.size() > 0) {
				for (int i = 0; i < ties.size(); i++) {
					int selected = 0;
					StonePlateByTieTemp data = ties.get(i);
					for (int j = 0; j < pieceArr.size(); j++) {
						String tieId = data.getSystemTieId();
						if (tieId.equals(pieceArr.get(j).getSystemTieId())) {
							data.setSelectForPiece(true);
							selected++;
							selectedTies.put(i, data);
						}
					}
					data.setPieceNum(data.getMaterielNum() - selected);
					ties.set(i, data);
				}
			}
		}

		if (this.tieArr.size() == 0 && pieceArr.size() > 0) {
			for (int i = 0; i < ties.size(); i++) {
				int selected = 0;
				for (int j = 0; j < pieceArr.size(); j++) {
					StonePlateByTieTemp data = ties.get(i);
					String tieId = data.getSystemTieId();
					if (tieId.equals(pieceArr.get(j).getSystemTieId())) {
						data.setSelectForPiece(true);
						pieceArr.get(j).setSelect(true);
						selected++;
						selectedTies.put(i, data);
					}
					// Written after each piece is compared; the value left after the last piece is
					// the materiel count minus all matches for the row.
					data.setPieceNum(data.getMaterielNum() - selected);
					ties.set(i, data);
				}
			}
		}

		adapter.notifyDataSetChanged();
	}

	/**
	 * During a load more the toast reports either no more rows or how many were added; after a
	 * fresh query it reports how many were found or that the store has none.
	 */
	private void showLoadResult(JSONArray array) {
		int newItemCount = array.length();
		if (loading) {
			if (newItemCount == 0) {
				toast("该仓库下已经没有更多大板了！");
			} else {
				toast("新加载了" + newItemCount + "匝大板！");
			}
		} else {
			if (newItemCount > 0) {
				toast("找到了" + newItemCount + "匝大板！");
			} else {
				toast("该仓库下已经没有大板,请选择其他仓库！");
			}
		}
	}

	/**
	 * 从已选的板中去掉属于已选托的板
	 * 
	 * @param data
	 *            大板下的托对应的信息
	 */
	final void removeUnselectedPieces(StonePlateByTieTemp data) {
		// Rebuilds pieceArr in place and keeps its order: pieces of ties A, B, A with data on tie
		// A leave only the B piece.
		ArrayList<StonePlateByPieceTemp> listArr1 = new ArrayList<>();
		listArr1.clear();
		for (int j = 0; j < pieceArr.size(); j++) {
			StonePlateByPieceTemp temp1 = pieceArr.get(j);
			// Every piece is kept once, except those of this tie, which a whole pick holds.
			if (!temp1.getSystemTieId().equals(data.getSystemTieId())) {
				listArr1.add(temp1);
			}
		}
		pieceArr.clear();
		pieceArr.addAll(listArr1);
	}
}
