/*
 * Shows the details of a plate inbound order passed in the intent, requests its tie list from the
 * server, and lets the user manage fees, share the order, edit it or delete it. onCreate reads the
 * intent, binds the header figures from the order, then wires adapters over the inherited
 * pieceItems and feeItems lists, which refreshLists redraws. Every time refreshAmountTexts runs,
 * income and cost are summed again from feeItems and written back into plateInStoreData with
 * save(). Editing and deleting wait on a stock check: parseStockCheck sets stockChecked and
 * stockCheckResult, and until a usable result exists those actions post stockCheckTask instead of
 * going ahead. The "notification_instore_edit_completed" broadcast is received through
 * ContentFinishReceiver and is also sent after a successful delete.
 */
package com.ixrelio.www.instoremgr.plate;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.preference.stoneview.MyListView;
import com.ixrelio.contentobj.StoneAppShare;
import com.ixrelio.contentobj.StoneFeeList;
import com.ixrelio.contentobj.StoneOffice;
import com.ixrelio.contentobj.StonePlateInStoreByTieList;
import com.ixrelio.contentobj.StonePlateInStoreMainList;
import com.ixrelio.contentobj.StoneTemporaryFeeItem;
import com.ixrelio.www.R;
import com.ixrelio.www.activity.AppShareActivity;
import com.ixrelio.www.adapter.BaseListAdapter;
import com.ixrelio.www.adapter.FeeItemAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.instoremgr.AddInstoreFeeActivity;
import com.ixrelio.www.instoremgr.BasiceInStoreActivity;
import com.ixrelio.www.plate.FeeItem;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.ExpandAnimationUtil;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.utils.PreferencesHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 入库单详情界面
 */
public class PlateInStoreListContentActivity extends BasiceInStoreActivity<StonePlateInStoreByTieList, StoneFeeList> {

	private BaseListAdapter<StonePlateInStoreByTieList> tieListAdapter;
	private boolean fromCurrentInStore;    // 是否为新建入库单后直接打开的界面
	private ImageView shareButton;
	private View leftActionView, rightActionView;
	private TextView totalPieceText, tieCountText, areaText, incomeView, costView, marginView;

	private ContentFinishReceiver editCompletedReceiver;
	StonePlateInStoreMainList plateInStoreData;    // 传入的入库单
	private FeeItemAdapter<StoneFeeList> feeListAdapter;

	// 库存相关
	private boolean stockChecked = false;
	private int stockCheckResult = -1;    // 0为未出库，1为已出库
	/**
	 * Posted on shareButton's message queue by onResume, onDeleteClicked and openEditActivity, so
	 * the stock check request always starts on the UI thread.
	 */
	private Runnable stockCheckTask = new ContentLoadRunnable(this);
	/**
	 * Material names of pieces reported as already out of stock, joined with 、; parseStockCheck
	 * rebuilds it, and it stays empty until a check finds such pieces.
	 */
	private String outOfStockNames = "";

	@Override
	protected void onSave() {
	}

	@Override
	protected boolean usesPieceCount() {
		return true;
	}

	@Override
	@SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plate_in_store_content_activity);
		// Must run first, because every later step reads plateInStoreData. The two lists are
		// created before initViewVisibility, which starts the tie-list request. bindPlateInfo
		// assigns pieceListView and feeListView, so it has to come before setupAdapters and
		// bindClickListeners, which use them.
		loadIntentData();
		super.pieceItems = new ArrayList<StonePlateInStoreByTieList>();
		super.feeItems = new ArrayList<StoneFeeList>();
		initViews();
		initViews4();
		initViewVisibility();
		bindPlateInfo();
		setupAdapters();
		bindClickListeners();
	}

    private void loadIntentData() {
        Intent intent = getIntent();
        // Precondition: the caller must supply "plate_in_store_data", since every other method
        // dereferences plateInStoreData without a check.
        plateInStoreData = (StonePlateInStoreMainList) intent.getParcelableExtra("plate_in_store_data");
        fromCurrentInStore = intent.getBooleanExtra("from_current_instore", false);
    }

	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs each time the screen returns, so the null check makes sure the receiver is
		// registered only once.
		if (editCompletedReceiver == null) {
			editCompletedReceiver = new ContentFinishReceiver(this);
			IntentFilter intentFilter = new IntentFilter("notification_instore_edit_completed");
			registerReceiver(editCompletedReceiver, intentFilter);
		}
		// The check is scheduled only once per screen, only for editable orders, and only after
		// pieces have loaded, because parseStockCheck matches names against pieceItems. If the
		// list is still empty here, the check is started later by onDeleteClicked or
		// openEditActivity.
		if (stockChecked == false && plateInStoreData.isEditable() && pieceItems.size() > 0) {
			shareButton.postDelayed(stockCheckTask, 200);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(editCompletedReceiver);
		super.onDestroy();
	}

    private void setupAdapters() {
		// Tie rows are always read-only. Fee rows can be edited only while the order itself is
		// editable.
		tieListAdapter = new TieListCallback(this, pieceItems, this);
		tieListAdapter.setEditable(false);
		pieceListView.setAdapter(tieListAdapter);
		feeListAdapter = new FeeItemClickCallback(this, feeItems, this);
		feeListAdapter.setEditable(plateInStoreData.isEditable());
		feeListView.setAdapter(feeListAdapter);
    }

    private void initViewVisibility() {
        boolean parentEditable;
        // The share button is offered only when this screen opens right after a new order has been
        // created.
        shareButton.setVisibility(fromCurrentInStore ? View.VISIBLE : View.GONE);
        parentEditable = plateInStoreData.isEditable();
        leftActionView.setVisibility(parentEditable ? View.VISIBLE : View.GONE);
        rightActionView.setVisibility(parentEditable ? View.VISIBLE : View.GONE);
        if (parentEditable == false) {
            // 因此处单据不可删改，则去掉按钮所占空间
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) findViewById(R.id.layout_pageboard5).getLayoutParams();
            lp.bottomMargin = 0;
            findViewById(R.id.layout_pageboard5).setLayoutParams(lp);
            findViewById(R.id.expand_fee_button5).setVisibility(View.GONE);
            findViewById(R.id.add_button5).setVisibility(View.GONE);
        }
        // The reply goes to ContentListCallback, and startDataLoadThread hands JSON text to a
        // separate thread for parsing.
        loadTieList();
    }

	private void loadTieList() {
        ServerApi.getInstance().getSlInbound(plateInStoreData.getInStoreListId(), new ContentListCallback(this, this));
    }

    /**
     * JSON解析线程通用
     * @param ret 返回结果
     */
    protected void startDataLoadThread(String ret) {
		// Parsing runs off the UI thread, so the views must be refreshed afterwards through
		// refreshLists.
		new JsonParseThread(this, ret).start();
    }

	// 刷新两个列表
    @SuppressWarnings("unchecked")
    final void refreshLists() {
		// Each list is hidden when empty. The page-count row is always hidden. refreshAmountTexts
		// at the end also saves the recomputed totals.
		if (pieceItems.size() == 0) {
			pieceListView.setVisibility(View.GONE);
		} else {
			pieceListView.setVisibility(View.VISIBLE);
		}
        tieListAdapter.notifyDataSetChanged();
		if (feeItems.size() == 0) {
			feeListView.setVisibility(View.GONE);
		} else {
			feeListView.setVisibility(View.VISIBLE);
		}
		feeListAdapter.notifyDataSetChanged();
		findViewById(R.id.layout_pagecount5).setVisibility(View.GONE);
        refreshAmountTexts();
    }

	/**
	 * 显示并绑定页面数据
	 */
	private void bindPlateInfo() {
		((TextView) findViewById(R.id.storageType_content5)).setText(plateInStoreData.getInStoreType());
		((TextView) findViewById(R.id.plateInStoreId_content5)).setText(plateInStoreData.getInStoreListId());
		((TextView) findViewById(R.id.storageName_content5)).setText(plateInStoreData.getStoreName());
		if (plateInStoreData.isBuy()) {
			TextView buyerNameView = (TextView) findViewById(R.id.buyerName_content5);
			buyerNameView.setEnabled(false);
			buyerNameView.setText(plateInStoreData.getBuyerName());
			findViewById(R.id.buyer_info5).setVisibility(View.VISIBLE);
			TextView contactMan = (TextView) findViewById(R.id.contactMan5);
			contactMan.setText(plateInStoreData.getContact());
			contactMan.setEnabled(false);
			TextView contactMobile = (TextView) findViewById(R.id.contactMobile5);
			contactMobile.setText(plateInStoreData.getContactMobile());
			contactMobile.setEnabled(false);
			TextView contactFax = (TextView) findViewById(R.id.contactFax5);
			contactFax.setText(plateInStoreData.getContactFax());
			contactFax.setEnabled(false);
			TextView contactTel = (TextView) findViewById(R.id.contactTel5);
			contactTel.setText(plateInStoreData.getContactTel());
			contactTel.setEnabled(false);
			TextView contactEmail = (TextView) findViewById(R.id.contactEmail5);
			contactEmail.setText(plateInStoreData.getContactEmail());
			contactEmail.setEnabled(false);
		} else {
			findViewById(R.id.buyer_info5).setVisibility(View.GONE);
		}
		totalPieceText.setText(plateInStoreData.getTotalNum() + "片");
		tieCountText.setText(plateInStoreData.getTieNum() + "匝");
		// The stored area is divided by 1E06 and shown with three decimals, e.g. 2,500,000 becomes
		// "2.500m²".
		String area = NumberFormatUtil.getInstance().formatNumber(plateInStoreData.getArea() / 1E06, 3) + "m²";
		areaText.setText(area);
		String income = NumberFormatUtil.getInstance().formatNumber(plateInStoreData.getIncome(), 2) + "元";
		incomeView.setText(income);
		String cost = NumberFormatUtil.getInstance().formatNumber(plateInStoreData.getCost(), 2) + "元";
		costView.setText(cost);
		String profit = NumberFormatUtil.getInstance().formatNumber(plateInStoreData.getMargin(), 2) + "元";
		marginView.setText(profit);
		((TextView) findViewById(R.id.remark_content5)).setText(plateInStoreData.getRemark());
		findViewById(R.id.edit_parent_button5).setVisibility(plateInStoreData.isEditable() ? View.VISIBLE : View.GONE);
		// The list views are looked up here rather than in initViews4, so setupAdapters must run
		// after this method.
		pieceListView = (MyListView) findViewById(R.id.piece_list5);
		feeListView = (MyListView) findViewById(R.id.fee_list5);
		ExpandAnimationUtil.setupExpandOnClick(findViewById(R.id.buyer_info5), findViewById(R.id.layout_fee_listview5));
	}

	@Override
    protected boolean shouldShowCounts() {
		return false;
    }

	// 刷新聚合信息
	public void refreshAmountTexts() {
		// Income and cost are computed in that order, and each call saves plateInStoreData. The
		// margin comes from reactiveAmountDiff.
		incomeView.setText(updateCountViews() + "元");
		costView.setText(sumNonReactiveAmount() + "元");
		marginView.setText(reactiveAmountDiff() + "元");
	}

	// sum所有active费用明细金额
	@Override
	public String updateCountViews() {
		// Adds the amount of every fee whose isReacive() is true, e.g. fees of 100 (reactive) and
		// 30 (not reactive) give income 100 and the text "100.00". The order's stored income is
		// replaced by this sum.
		double income = 0;
		for (int i = 0; i < feeItems.size(); i++) {
			FeeItem item = feeItems.get(i);
			if (item.isReacive()) {
				income += item.getAmount();
			}
		}
		plateInStoreData.setIncome(income);
		plateInStoreData.save();
		return NumberFormatUtil.getInstance().formatNumber(income, 2);
	}

	// sum所有inactive费用明细金额
	@Override
	public String sumNonReactiveAmount() {
		// An empty fee list returns early after storing a zero cost.
		if (feeItems.size() == 0) {
			plateInStoreData.setCost(0);
			plateInStoreData.save();
			return "0.00";
		}
		// Same loop as updateCountViews with the flag inverted, so the example fees of 100 and 30
		// give a cost of "30.00".
		double cost = 0;
		for (int i = 0; i < feeItems.size(); i++) {
			FeeItem item = feeItems.get(i);
			if (!item.isReacive()) {
				cost += item.getAmount();
			}
		}
		plateInStoreData.setCost(cost);
		plateInStoreData.save();
		return NumberFormatUtil.getInstance().formatNumber(cost, 2);
	}

	private void bindClickListeners() {
        leftActionView.setOnClickListener(new ContentCalcClickListener(this));
        rightActionView.setOnClickListener(new ContentActionClickListener(this));
		shareButton.setOnClickListener(new ContentConfirmClickListener(this));
        findViewById(R.id.header_back_button).setOnClickListener(new ContentFinishClickListener(this));
		pieceListView.setOnItemClickListener(new ContentItemClickListener(this));
        feeListView.setOnItemClickListener(new ContentSelectItemClickListener(this));
        findViewById(R.id.edit_parent_button5).setOnClickListener(new ContentUnlockClickListener(this));
		findViewById(R.id.delete_button).setOnClickListener(new ContentDeleteClickListener(this));
		findViewById(R.id.open_edit_activity_button).setOnClickListener(new ContentSaveClickListener(this));
	}

    protected void onDeleteClicked() {
		// Deletion goes ahead only after a successful check: result 1 shows the names already out
		// of stock, result 0 asks for confirmation. While the check is missing or failed (-1), the
		// task is posted again.
		if (stockChecked && stockCheckResult != -1) {
			if (stockCheckResult == 1) {
				toast("您下手慢了," + outOfStockNames + "已经被出库！");
			} else {
				DialogUtils.getInstance().showMessage(PlateInStoreListContentActivity.this, "提示", "确定删除该入库单？", new ContentSubmitClickListener(this));
			}
		} else {
			toast("检查物料是否已经出库，请稍等...");
			shareButton.post(stockCheckTask);
		}
	}

    final void onDeleteResult(String ret) {
        try {
            JSONObject jsonObject = new JSONObject(ret);
            // When the reply has no "Result" key or is not valid JSON, the exception is only
            // printed and the screen stays open. On success, listeners are notified by broadcast
            // and by notifyStockChange before the screen finishes.
            boolean result = jsonObject.getBoolean("Result");
            if (result) {
                toast("删除成功");
				Intent intent = new Intent("notification_instore_edit_completed");
				sendBroadcast(intent);
				notifyStockChange();
                finish();
            } else {
                String code = jsonObject.getString("MSG_CODE");
                onErrorResult(code);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

	/**
	 * 分享入库单
	 *
	 */
	protected void shareInStoreList() {
		// An empty pieceItems means the tie list has not arrived yet, so nothing is shared.
		if (pieceItems.size() == 0) {
			toast("正在加载数据，请稍等片刻...");
		}
		else {
			StoneOffice office = PreferencesHelper.getInstance().getOffice(PlateInStoreListContentActivity.this);
			Intent intent = new Intent(PlateInStoreListContentActivity.this, AppShareActivity.class);
			intent.putExtra("share_type", 2);
			String title = office.getOfficeName() + "刚进了一批好货,各位老板速来围观啦~";
			intent.putExtra("share_title", title);
			String summary = "大板：";
			// Each piece adds its name followed by its area in m², e.g. a piece "X" with an area
			// of 1,200,000 adds "X1.2m²;". The office phone is appended at the end.
			for (int i = 0; i < pieceItems.size(); i++) {
				StonePlateInStoreByTieList pieceItem = pieceItems.get(i);
				summary += pieceItem.getMaterielName() + pieceItem.getArea() / 1E06 + "m²;";
			}
			String phone = office.getOfficePhone();
			summary += "联系电话:" + phone;
			intent.putExtra("share_summary", summary);
			String imageUrl = "";
		 	ArrayList<String> imageUrlOnQQ = new ArrayList<String>();
			for (int i = 0; i < pieceItems.size(); i++) {
				StonePlateInStoreByTieList item = pieceItems.get(i);
				String url = item.getUrl();
				// Skips null, the literal "null" and empty paths. Every remaining path goes into
				// the list for QQ, and only the first becomes the 84x84 thumbnail address.
				if (url != null && url.equals("null") == false && url.equals("") == false) {
					imageUrlOnQQ.add("http://api.tradehub.example" + url);
					if (imageUrl.equals("")) {
						imageUrl = "http://api.tradehub.example/img/getimg?url=" + url + "&width=84&height=84&type=2";
					}
				}
			}
			intent.putExtra("share_image_url", imageUrl);
			intent.putStringArrayListExtra("share_image_url_on_qq", imageUrlOnQQ);
            intent.putExtra("share_target_url", "http://api.tradehub.example/home/getapp");
            String url = "";
			StringBuffer buffer = new StringBuffer();
			// Picks the first non-empty piece path for StoneAppShare and joins every material name
			// with commas. The trailing comma is cut by substring, e.g. "A,B," becomes "A,B"; the
			// buffer is never empty here because pieceItems is not empty.
			for (int i = 0; i < pieceItems.size(); i++) {
				StonePlateInStoreByTieList item = pieceItems.get(i);
				String u = item.getUrl();
				if (u != null && u.equals("") == false && url.equals("")) {
					url = u;
				}
				buffer.append(item.getMaterielName() + ",");
			}
			StoneAppShare stoneAppShare = new StoneAppShare(title, "http://api.tradehub.example" + url,
					"大板", buffer.toString().substring(0, buffer.toString().length() - 1),
                    NumberFormatUtil.getInstance().formatNumber(plateInStoreData.getArea() / 1E06, 3) + "平方米", "", phone);
			intent.putExtra("share_home", stoneAppShare);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_from_bottom_fast, 0);
		}
	}

    protected void addFee() {
        Intent intent = new Intent(PlateInStoreListContentActivity.this, AddInstoreFeeActivity.class);
        intent.putExtra("fee_parent_code", plateInStoreData.getInStoreListId());
        intent.putExtra("is_not_temporary", true);
        intent.putExtra("is_new_fee", true);
        startActivityForResult(intent, 0);
    }

    // 结果为已添加费用
	@Override
	@SuppressWarnings("unchecked")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both addFee and editFee use request code 0, so requestCode is ignored. Fees are reloaded
		// from the local database by bussicennNum equal to the order id, replacing the in-memory
		// list.
		if (data != null && resultCode == RESULT_OK) {
			feeItems.clear();
			ArrayList<StoneFeeList> temList = ActiveRecordHelper.getInstance().queryList(StoneFeeList.class, "bussicennNum=?",
					new Object[] {
							plateInStoreData.getInStoreListId()
							});
			feeItems.addAll(temList);
			feeListAdapter.notifyDataSetChanged();
			// This only shows the list again; an empty result leaves its visibility unchanged.
			if (feeItems.size() > 0) {
				feeListView.setVisibility(View.VISIBLE);
			}
            refreshAmountTexts();
		}
	}

	protected void editFee(int position) {
        Intent intent = new Intent(PlateInStoreListContentActivity.this, AddInstoreFeeActivity.class);
        // position indexes feeItems directly, so it must come from the current adapter contents.
        StoneFeeList item = (StoneFeeList) feeItems.get(position);
        intent.putExtra("edit_enable", plateInStoreData.isEditable());
        intent.putExtra("fee_list_id", item.getMainListId());
        intent.putExtra("is_not_temporary", true);
        startActivityForResult(intent, 0);
    }

	protected void openTieDetail(int position) {
		StonePlateInStoreByTieList plateItem = (StonePlateInStoreByTieList) pieceItems.get(position);
		Intent intent = new Intent(PlateInStoreListContentActivity.this, PlateMaterielDetailByTieActivity.class);
		intent.putExtra("plate_list_id", plateItem.getTieListId());
		startActivity(intent);
	}

	private void initViews4() {
		((TextView) findViewById(R.id.header_text)).setText("大板入库单明细");
        shareButton = (ImageView) findViewById(R.id.header_share_button);
		shareButton.setImageResource(R.drawable.instoremgr_share);
        ((ImageView) findViewById(R.id.header_back_button)).setImageResource(R.drawable.body_header_back);
        leftActionView = findViewById(R.id.left_action_button_holder5);
        rightActionView = findViewById(R.id.right_action_button_holder5);
        totalPieceText = (TextView) findViewById(R.id.countValueView);
        tieCountText = (TextView) findViewById(R.id.tv_total_ties);
        areaText = (TextView) findViewById(R.id.tv_totalArea);
        incomeView = (TextView) findViewById(R.id.tv_income);
        costView = (TextView) findViewById(R.id.tv_cost);
        marginView = (TextView) findViewById(R.id.tv_margin);
	}

	protected void openEditActivity() {
		// Editing is gated the same way as deletion. When it succeeds, the edit screen receives
		// the same order object, and this screen finishes.
		if (pieceItems.size() == 0) {
			toast("加载物料信息中，请稍等...");
			return ;
		}
		if (stockChecked && stockCheckResult != -1) {
			if (stockCheckResult == 1) {
				toast("您下手慢了," + outOfStockNames + "已经被出库！");
			} else {
				Intent intent = new Intent(PlateInStoreListContentActivity.this, PlateInStoreEditActivity.class);
				intent.putExtra("plate_in_store_data", plateInStoreData);
				startActivity(intent);
				finish();
			}
		} else {
			toast("检查物料是否已经出库，请稍等...");
			shareButton.post(stockCheckTask);
		}
	}

    final void checkStockStatus() {
		// The reply goes to ContentLoadCallback.
		ServerApi.getInstance().checkSlInbound(plateInStoreData.getInStoreListId(), new ContentLoadCallback(PlateInStoreListContentActivity.this));
    }

    @SuppressWarnings("unchecked")
    protected void parseStockCheck(String retData) {
        try {
            JSONObject ret = new JSONObject(retData);
            // Set as soon as the reply parses as JSON, even when Result is false. The gate
            // therefore also depends on stockCheckResult not being -1, which lets a failed check
            // be retried.
            stockChecked = true;
            boolean result = ret.getBoolean("Result");
            if (result) {
                JSONArray data = ret.getJSONArray("Data");
                int len = data.length();
                if (len == 0) {
                    stockCheckResult = 0;    // 无物料已出库
                } else {
                    stockCheckResult = 1;
                    // Data holds system tie ids; each one is matched against the loaded pieces to
                    // collect readable names, so names are found only for pieces already in
                    // pieceItems. Each check collects the names afresh.
                    outOfStockNames = "";
                    for (int i = 0; i < len; i++) {
                        String tieId = data.getString(i);
                        for (int j = 0; j < pieceItems.size(); j++) {
                            StonePlateInStoreByTieList item = (StonePlateInStoreByTieList) pieceItems.get(j);
                            if (item.getSystemTieId().equals(tieId)) {
                                outOfStockNames += item.getMaterielName() + "、";
                            }
                        }
                    }
                    // Removes the trailing separator. If no returned id matches a loaded piece,
                    // the names stay empty but stockCheckResult is still 1.
                    if (outOfStockNames.length() != 0) {
                        outOfStockNames = outOfStockNames.substring(0, outOfStockNames.length() - 1);
                    }
                }
            } else {
                // A failed reply resets the result to -1, so the next edit or delete tries the
                // check again.
                stockCheckResult = -1;
                String code = ret.getString("MSG_CODE");
                onErrorResult(code);
            }
        } catch (JSONException e) {
            stockCheckResult = -1;
            e.printStackTrace();
        }
    }

    /**
     * 删除费用成功后更新本地数据库并显示
     * @param position item位置
     * @param retData 返回结果
     */
	protected void onFeeDeleted(int position, String retData) {
        try {
            JSONObject jsonObject = new JSONObject(retData);
            boolean result = jsonObject.getBoolean("Result");
            if (result) {
                // The local record is deleted according to the fee's kind, then removed from the
                // list, and the totals are recomputed and saved.
                FeeItem item = (FeeItem) feeItems.get(position);
                if (item.isTemPorary()) {    // 删除临时费用明细
                    ((StoneTemporaryFeeItem) item).delete();
                } else {    // 删除服务器返回的费用明细
                    ((StoneFeeList) item).delete();
                }
                toast("删除成功");
                feeItems.remove(position);
                feeListAdapter.notifyDataSetChanged();
                if (feeItems.size() == 0) {
                    feeListView.setVisibility(View.GONE);
                }
                refreshAmountTexts();
            } else {
                String code = jsonObject.getString("MSG_CODE");
                onErrorResult(code);
            }
        } catch (JSONException e) { e.printStackTrace(); }
    }

	@Override
	protected String getStatusValue() {
		// The status comes from the order passed in the intent, not from the server reply.
		return plateInStoreData.getInStoreStatus();
	}
}
