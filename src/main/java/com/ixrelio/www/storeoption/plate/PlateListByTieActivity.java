/*
 * Shows the stock of one plate broken down by tie. The plate comes from the launching intent, and
 * its ties are requested from the server in pages of 20. Each tie in the JSON reply is saved as a
 * local StonePlateByTie row and also added to tieList, which the adapter displays. The filter
 * drawer's search() then queries those local rows with LIKE patterns, not the server. The flags
 * resetList, loadingMore and refreshing decide whether a reply replaces or extends the list and
 * which toast appears. EventBus PlateWrapper events patch tieList in place, and the local table is
 * emptied again in onDestroy.
 */
package com.ixrelio.www.storeoption.plate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.contentobj.StonePlateByTie;
import com.ixrelio.contentobj.StonePlatestock;
import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.basicdata.materiel.MaterialListActivity;
import com.ixrelio.www.event.PlateWrapper;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.InputFieldHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.ScreenUtils;

/**
 * 大板库存（按匝）
 */
public class PlateListByTieActivity extends BasicActivity {
	/**
	 * Inner list of pullListView, assigned in initPullList; initViews sets the adapter on it, so
	 * initPullList must run first.
	 */
	private ListView listView;
	private EditText blockEdit;
	PullToRefreshListView pullListView;
	private EditText minNumberEdit, minAreaEdit;

	AutoCompleteTextView searchInput;

	/** tie data */
	ArrayList<StonePlateByTie> tieList = new ArrayList<StonePlateByTie>();
	/**
	 * Index into tieList of the tie acted on; -1 means none. checkLockAndMove and openPieceList
	 * call tieList.get with it, so it must hold a valid index before either runs.
	 */
	int selectedPosition = -1;
	/** plate main data */
	StonePlatestock plateStock;

	TextView storageText;
	private ArrayList<StoneStorage> storageList;
	private ArrayList<String> storageNames = new ArrayList<String>();
	/**
	 * Set to 0 only when the store has storages; otherwise it keeps its previous value.
	 */
	int selectedStorageIndex;

	TextView ownerText;
	private StoneNewContact contact;
	/**
	 * Distinct request codes (0 for contact, 1 for material) let onActivityResult tell the two
	 * pickers' results apart.
	 */
	private int contactRequestCode = 0;

	TextView materialText;
	private StoneMaterial material;
	private int materialRequestCode = 1;

	EditText tieIdEdit;

	PlateTieAdapter adapter;

	/**
	 * Starts true, so the first reply clears the local StonePlateByTie table and tieList before
	 * rows are added.
	 */
	boolean resetList = true;
	boolean loadingMore = false;
	boolean refreshing;

	PopupWindow popupWindow;
	private View popupView;
	private StorageAndPlateChangeReceiver dataChangeReceiver;
	/**
	 * Guards onResume so the receiver is registered only once, however often the screen resumes.
	 */
	private boolean receiverRegistered;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plate_list_by_tie);
		initHeader();
		// Must precede initViews, because it assigns listView and searchInput, which initViews
		// uses.
		initPullList();

		initViews();

		// Reads the plate and starts the first page request; loadStorages inside it reads the
		// plate's store code.
		loadPlateData();

		bindListeners();

		// Registers for PlateWrapper events handled by onEventMainThread; onDestroy unregisters.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A picker closed without returning data leaves the current filter values untouched.
		if (data == null)
			return;

		if (requestCode == contactRequestCode) {
			// The contact picker returns a code that is matched against contactParentCode in the
			// local contact table.
			String contactCode = data.getStringExtra("partner_code");
			contact = ActiveRecordHelper.getInstance().queryFirst(StoneNewContact.class, "contactParentCode=?", contactCode);
			ownerText.setText(contact.getContactName());
		} else if (requestCode == materialRequestCode) {
			String materialCode = data.getStringExtra("materiel_code");
			// No material code in the result leaves the previously chosen material in place.
			if (materialCode == null) return;
			material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", materialCode);
			materialText.setText(material.getMaterialName());
		}
	}

	/**
	 * Hands both the parent plate and the tapped tie to the detail screen as parcelable extras.
	 */
	void openTieDetail(int position) {
		Intent intent = new Intent(this, PlateByTieDetailActivity.class);
		intent.putExtra("plate_main_data", plateStock);
		intent.putExtra("plate_tie_data", (Parcelable) tieList.get(position));
		startActivity(intent);
	}

	/**
	 * A tie that is not fully unlocked needs a confirmation dialog before moving. Fully locked and
	 * partly locked ties show different messages and pass different listeners. An unlocked tie
	 * goes straight to PlateMoveActivity with move_type 0, which that screen maps to the by-tie
	 * move fragment.
	 */
	protected void checkLockAndMove() {
		// 有预订的匝大板需先确认再移库
		if (!tieList.get(selectedPosition).isUnLock()) {
			// 移库大板就提示 该大板已经被预订移库警告
			if (tieList.get(selectedPosition).isAllLock()) {
				DialogUtils.getInstance().showMessage(this, "提示", "该匝大板已经被预订，是否继续进行移库操作？", new MoveTieClickListener(this));
			}
			// 移库大板有一部分大板被预订,移库大板就提示 该大板已经被预订移库警告
			if (tieList.get(selectedPosition).isPartLock()) {
				DialogUtils.getInstance().showMessage(this, "提示", "该匝大板有一部分已经被预订，是否继续进行移库操作？",
						new MoveTieFromMenuClickListener(this));
			}
		} else {
			Intent intent = new Intent(this, PlateMoveActivity.class);
			intent.putExtra("move_type", 0);
			intent.putExtra("plate_tie_data", (Parcelable) tieList.get(selectedPosition));
			intent.putExtra("plate_main_data", plateStock);

			startActivity(intent);
		}
	}

	/**
	 * The first page (0 to 20) is requested only when the intent carried a plate.
	 */
	private void loadPlateData() {
		plateStock = getIntent().getParcelableExtra("plate_main_data");
		loadStorages();
		if (plateStock != null) {
			showProgressView();
			requestPage(0, 20);
		}
	}

	/**
	 * Rebuilds storageNames from the local storage rows whose storeCode matches the plate's store,
	 * in query order.
	 */
	final void loadStorages() {
		storageList = ActiveRecordHelper.getInstance().queryList(StoneStorage.class, "storeCode=?", plateStock.getStoreCode());
		storageNames.clear();
		if (storageList.size() > 0) {
			for (int i = 0; i < storageList.size(); i++) {
				storageNames.add(storageList.get(i).getStorageName());
			}
			selectedStorageIndex = 0;
		}
	}

	/**
	 * Only the plate code and the row range are sent; the seven leading empty strings leave the
	 * server's other filters blank. The reply is handed to TieListResponseListener.
	 */
	final void requestPage(int from, int to) {
		ServerApi.getInstance().getInvStorSlTiesByDate("", "", "", "", "", "", "", plateStock.getPlateCode(), from, to,
				new TieListResponseListener(this));
	}

	/**
	 * Expects a JSON object whose "Value" array holds one object per tie. For example, a refresh
	 * reply with 5 ties clears the table and list, toasts success, then saves and shows the 5
	 * ties. A load-more reply with 3 ties clears loadingMore, toasts that 3 were loaded, and
	 * appends them.
	 */
	void parseTieResponse(String response) {
		try {
			JSONObject object = new JSONObject(response);
			JSONArray plateArray = object.getJSONArray("Value");
			int length = plateArray.length();
			// Wiping the local table together with the list keeps the rows that search() filters
			// in step with what the server just returned.
			if (resetList || refreshing) {
				new com.activeandroid.query.Delete().from(StonePlateByTie.class).execute();
				tieList.clear();
			}

			if (refreshing && length > 0) {
				toast("刷新成功");
			}
			if (refreshing && length == 0) {
				toast("找不到符合条件的大板");
			}
			if (resetList && length == 0 && !refreshing) {
				toast("找不到符合条件的大板库存");
			}
			if (resetList && length != 0 && !refreshing) {
				toast("找到" + length + "匝库存");
			}
			// An empty load-more page stops here, before the progress view is dismissed and the
			// adapter notified, and loadingMore stays set.
			if (loadingMore && length == 0) {
				toast("已经到最后，没有更多了");
				return;
			}
			if (loadingMore) {
				loadingMore = false;
				toast("加载了" + length + "匝大板库存");
			}

			// Every tie is persisted so that search() can filter it locally, and appended to the
			// in-memory list the adapter shows.
			for (int i = 0; i < plateArray.length(); i++) {
				JSONObject greyObject = plateArray.getJSONObject(i);
				StonePlateByTie plateTie = new StonePlateByTie(greyObject);
				plateTie.save();
				tieList.add(plateTie);
			}
			dismissProgressView();

			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		adapter = new PlateTieAdapter(this);

		listView.setAdapter(adapter);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.filter_drawer_layout);
		mDrawer = (LinearLayout) findViewById(R.id.filter_container);
		// Of the shared filter layout, only the common tie filter and the minimum count and area
		// rows are shown here.
		findViewById(R.id.tie_filter_editing).setVisibility(View.GONE);
		findViewById(R.id.tie_filter_common).setVisibility(View.VISIBLE);

		findViewById(R.id.top_layout).setVisibility(View.GONE);
		findViewById(R.id.search_input_layout).setVisibility(View.VISIBLE);

		findViewById(R.id.layout_plate_filter_number).setVisibility(View.VISIBLE);
		findViewById(R.id.layout_plate_filter_area).setVisibility(View.VISIBLE);

		minNumberEdit = (EditText) findViewById(R.id.plate_search_detail_number);
		minAreaEdit = (EditText) findViewById(R.id.plate_search_detail_area);
		blockEdit = (EditText) findViewById(R.id.plate_search_detail_block);
		tieIdEdit = (EditText) findViewById(R.id.plate_search_detail_tie_id);
		materialText = (TextView) findViewById(R.id.plate_search_detail_material);
		((TextView) findViewById(R.id.text_action_label)).setText("库位　　");
		storageText = (TextView) findViewById(R.id.plate_search_detail_storage);
		ownerText = (TextView) findViewById(R.id.plate_search_detail_owner);

		View clearBlock = findViewById(R.id.plate_filter_clear_block);
		View clearMaterial = findViewById(R.id.plate_filter_clear_material);
		View clearStorage = findViewById(R.id.plate_filter_clear_storage);
		View clearOwner = findViewById(R.id.plate_filter_clear_owner);
		// Each clear button is attached to the filter field it empties.
		InputFieldHelper.getInstance().bindClearButton(blockEdit, clearBlock, false);
		InputFieldHelper.getInstance().bindClearButton(materialText, clearMaterial, false);
		InputFieldHelper.getInstance().bindClearButton(storageText, clearStorage, false);
		InputFieldHelper.getInstance().bindClearButton(ownerText, clearOwner, false);

		View clearNumber = findViewById(R.id.plate_filter_clear_number);
		InputFieldHelper.getInstance().bindClearButton(minNumberEdit, clearNumber, false);
		View clearArea = findViewById(R.id.plate_filter_clear_area);
		InputFieldHelper.getInstance().bindClearButton(minAreaEdit, clearArea, false);

		View clearSearch = findViewById(R.id.plate_filter_clear_search);
		InputFieldHelper.getInstance().bindClearButton(searchInput, clearSearch, true);
	}

	/**
	 * The title is the PLATE_NAME extra plus a by-tie suffix; if that extra is absent, Java string
	 * concatenation writes "null" in front.
	 */
	private void initHeader() {
		((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("PLATE_NAME") + "库存(按匝)");
		findViewById(R.id.top_menu).setVisibility(View.GONE);

		ImageView arrow = (ImageView) findViewById(R.id.top_left_arrow);
		arrow.setImageResource(R.drawable.arrow_left_white);
	}

	/**
	 * Mode.BOTH turns on both pull-down and pull-up gestures on the list.
	 */
	private void initPullList() {
		searchInput = (AutoCompleteTextView) findViewById(R.id.search_input);
		searchInput.setHint("请输入物料匝号");
		pullListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list);
		pullListView.setMode(Mode.BOTH);
		listView = pullListView.getRefreshableView();

		View filterButton = findViewById(R.id.plate_filter_clear_search);
		// The search field's clear button also carries a callback, given to TieSearchListener.
		InputFieldHelper.getInstance().bindClearButtonWithCallback(searchInput, filterButton, new TieSearchListener(this));

		initPullView(pullListView);
	}

	/**
	 * Needs the views from initPullList and initViews, so onCreate calls it last.
	 */
	private void bindListeners() {
		listView.setOnItemClickListener(new TieItemClickListener(this));
		listView.setOnItemLongClickListener(new TieItemLongClickListener(this));

		// 返回
		findViewById(R.id.top_left_arrow).setOnClickListener(new TieFinishClickListener(this));
		findViewById(R.id.filter_layout).setOnClickListener(new DrawerToggleClickListener(this));
		findViewById(R.id.get_real_stock_layout).setOnClickListener(new TieRefreshClickListener(this));
		findViewById(R.id.btn_search_contact).setOnClickListener(new TieListContactPickClickListener(this));
		findViewById(R.id.btn_all_search).setOnClickListener(new TieActionClickListener(this));

		((TextView) findViewById(R.id.btn_all_search_show)).setText("开始筛选");
		// This button closes the drawer and refreshes, through CloseDrawerRefreshClickListener.
		findViewById(R.id.btn_all_search_show).setOnClickListener(new CloseDrawerRefreshClickListener(this));
		findViewById(R.id.btn_product_clear).setOnClickListener(new ClearFormClickListener(this));

		pullListView.setOnRefreshListener(new PlateTieRefreshListener(this));

	}

	/**
	 * Hands the refresh work to a new RefreshTieThread.
	 */
	protected void refreshInBackground() {
		new RefreshTieThread(this).start();
	}

	/**
	 * Requests the next 20 rows after those already held; with 20 ties loaded, the request covers
	 * 21 to 40.
	 */
	final void loadMore() {
		requestPage(tieList.size() + 1, tieList.size() + 20);
	}

	protected void loadMoreInBackground() {
		new LoadMoreTieThread(this).start();
	}

	/**
	 * Filters the locally saved ties rather than querying the server. An empty text field yields
	 * the pattern "%%", so that field does not narrow the result. A non-numeric count or area
	 * makes Integer.valueOf or Double.valueOf throw NumberFormatException. The result replaces
	 * tieList.
	 */
	protected void search() {
		String storageName = storageText.getText().toString();
		String ownerName = ownerText.getText().toString();
		String materialName = materialText.getText().toString();
		String tieId = tieIdEdit.getText().toString().trim();

		String numberText = minNumberEdit.getText().toString().trim().equals("") ? "0" : minNumberEdit.getText().toString()
				.trim();
		// A blank count becomes 0, so the strict materielNum > 0 test still drops rows with zero
		// plates.
		int number = Integer.valueOf(numberText);

		String areaText = minAreaEdit.getText().toString().trim();
		areaText = areaText.equals("") ? "0" : areaText;
		// A leading dot gets a zero in front, so ".5" parses as 0.5.
		areaText = areaText.startsWith(".") ? ("0" + areaText) : areaText;
		double area = Double.valueOf(areaText);

		String blockId = blockEdit.getText().toString().trim();

		// The entered area is multiplied by 1E06 before the comparison, so 0.5 becomes 500000
		// against the stored materielArea.
		tieList = ActiveRecordHelper
				.getInstance()
				.queryList(
						StonePlateByTie.class,
						"blockId like ? and storageName like ? and ownerName like ? and materielName like ? and userTieId like ? and materielNum>? and materielArea>?",
						"%" + blockId + "%", "%" + storageName + "%", "%" + ownerName + "%", "%" + materialName + "%",
						"%" + tieId + "%", number, area * 1E06);

		adapter.notifyDataSetChanged();

	}

	/**
	 * The picked material comes back through onActivityResult under materialRequestCode.
	 */
	protected void chooseMaterial() {
		Intent intent = new Intent(this, MaterialListActivity.class);
		startActivityForResult(intent, materialRequestCode);
	}

	/**
	 * Opens the inherited item chooser on the storage list, pre-selecting selectedStorageIndex;
	 * StorageSelectListener receives the pick.
	 */
	protected void chooseStorage() {
		chooseItem("选择库位", storageList, selectedStorageIndex, new StorageSelectListener(this));
	}

	/**
	 * Builds the popup on first use, then places it above the anchor when the anchor's top lies in
	 * the lower half of the height from ScreenUtils.getScreenHeight, and below it otherwise.
	 * Example: with a height of 1920 and the anchor at y 1200, 1200 exceeds 960, so the popup
	 * opens upward at 1200 minus its 48dp pixel height.
	 */
	protected void showPopupAt(View v) {
		if (popupWindow == null)
			initPopup();

		int[] locations = new int[2];
		v.getLocationOnScreen(locations);
		int statusBarHeight = ScreenUtils.getScreenHeight(this);
		int screenWidth = ScreenUtils.getScreenWidth(this);

		// Despite its name, statusBarHeight holds the value returned by getScreenHeight, so this
		// compares against half that value.
		if (locations[1] > statusBarHeight / 2) {
			popupWindow.setAnimationStyle(R.style.popwin_anim_style_from_top);
			popupView.setBackgroundResource(R.drawable.base_popup_backgound_from_top);
			popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, screenWidth, locations[1] - popupWindow.getHeight());
		} else {
			popupWindow.setAnimationStyle(R.style.popwin_anim_style_from_bottom);
			popupView.setBackgroundResource(R.drawable.base_popup_backgound_from_bottom);
			popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, screenWidth, locations[1] + v.getHeight());
		}

	}

	/**
	 * Builds a 48dp-tall, content-wide popup with only the confirm and cancel entries visible. The
	 * add-to-order entry and its divider are hidden.
	 */
	@SuppressLint("InflateParams")
	private void initPopup() {
		popupView = getLayoutInflater().inflate(R.layout.view_product_details_menu, null);
		popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(this, 48.0F), false);
		popupView.findViewById(R.id.tv_detail_confirm).setOnClickListener(new ConfirmDismissClickListener(this));
		((TextView) popupView.findViewById(R.id.tv_detail_confirm)).setText("查看片");
		((TextView) popupView.findViewById(R.id.tv_detail_cancel)).setText(this.getResources().getString(R.string.i_know));
		popupView.findViewById(R.id.tv_detail_cancel).setOnClickListener(new CancelDismissClickListener(this));
		popupView.findViewById(R.id.tv_detail_add_to_order).setVisibility(View.GONE);
		popupView.findViewById(R.id.preview_line).setVisibility(View.GONE);

		// A background drawable together with outside-touchable lets a tap outside the popup
		// dismiss it.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		BitmapDrawable dw = new BitmapDrawable();
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.update();
	}

	/**
	 * Opens the piece list for the selected tie, titled with that tie's material name.
	 */
	protected void openPieceList() {
		StonePlateByTie plateTie = tieList.get(selectedPosition);
		Intent intent = new Intent(this, PlateListByPieceActivity.class);
		intent.putExtra("plate_tie_data", (Parcelable) tieList.get(selectedPosition));
		intent.putExtra("plate_main_data", plateStock);
		intent.putExtra("PLATE_NAME", plateTie.getMaterielName());
		startActivity(intent);
	}

	/**
	 * The receiver is created once and registered once, for both plate-change and new-storage
	 * broadcasts. The flag is never cleared, so it stays registered across pauses until onDestroy.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (dataChangeReceiver == null)
			dataChangeReceiver = new StorageAndPlateChangeReceiver(this);
		if (!receiverRegistered) {
			IntentFilter filter = new IntentFilter("notification_plate_data_change");
			filter.addAction("notification_new_storage_create");
			registerReceiver(dataChangeReceiver, filter);
			receiverRegistered = true;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Empties the whole local StonePlateByTie table, so search() on a later screen cannot see
		// these rows.
		new com.activeandroid.query.Delete().from(StonePlateByTie.class).execute();
		unregisterReceiver(dataChangeReceiver);
		EventBus.getDefault().unregister(this);
	}

	/**
	 * A checked wrapper replaces the first tie whose systemTieId matches; if none matches, nothing
	 * changes. Any other wrapper appends its plate. Only tieList changes; the local table that
	 * search() reads is not updated here.
	 */
	@Subscribe
	public void onEventMainThread(PlateWrapper wrapper) {
		if (wrapper.checked) {
			for (int i = 0; i < tieList.size(); i++) {
				if (tieList.get(i).getSystemTieId().equals(wrapper.plate.getSystemTieId())) {
					tieList.set(i, wrapper.plate);
					break;
				}
			}
		} else {
			tieList.add(wrapper.plate);
		}
		adapter.notifyDataSetChanged();
	}

}
