/*
 * Shows the stone block stock list, filtered by material, storehouse and contact. onCreate fills
 * the local material and storehouse lists from stored records, wires the views and listeners,
 * shows the progress wheel and loads cached stock records. It also asks the server for page 1 of
 * 20. Drawer filters become code strings that loadPage sends with every request; the small
 * listener and task classes all take this activity and call back into its protected methods.
 * shareBlock builds the extras for AppShareActivity from one stock row, a matching contact and the
 * material image.
 */
package com.ixrelio.www.storeoption.block;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.preference.stoneview.ProgressWheel;
import com.ixrelio.contentobj.StoneAppShare;
import com.ixrelio.contentobj.StoneBlockStock;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.contentobj.StoneOffice;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.activity.AppShareActivity;
import com.ixrelio.www.adapter.MaterialNameAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.AsyncLoader;
import com.ixrelio.www.utils.CacheUtils;
import com.ixrelio.www.utils.InputFieldHelper;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.utils.PreferencesHelper;
import com.ixrelio.www.api.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class BlockListActivity extends BasicActivity implements View.OnClickListener {

	private View emptyView;
	private View searchBar;
	AutoCompleteTextView searchInput;
	PullToRefreshListView refreshListView;

	private ListView listView;
	BlockListAdapter listAdapter;

	// 数据改变时告知刷新
	private RefreshReceiver dataChangeReceiver;
	/**
	 * Set once in onResume, so later resumes skip registerReceiver instead of registering the same
	 * receiver twice.
	 */
	private boolean receiverRegistered;

	private ArrayList<StoneMaterial> materials;
	TextView materialText;
	TextView storeText;
	TextView contactText;
	private ArrayList<StoneStorehouse> storehouses;
	/**
	 * storeIndex and materialIndex are positions into storehouses and materials. reloadData reads
	 * them only when the matching filter text is non-empty. storeIndex is set to 0 only when at
	 * least one storehouse exists.
	 */
	int storeIndex;
	int materialIndex;
	private StoneNewContact selectedContact;

	/**
	 * reloadData sets isLoading back to false and canLoadMore back to true, so a changed filter
	 * starts paging again from the first page.
	 */
	boolean isLoading;
	boolean isDataLoaded;
	/**
	 * Backing rows for the list. shareBlock indexes it by position, and saveCache writes it out.
	 */
	List<StoneBlockStock> blockStocks = new ArrayList<>();
	private ArrayList<String> materialNames = new ArrayList<>();
	private int selectedIndex = -1;
	boolean canLoadMore = true;

	private ArrayList<String> storeNames = new ArrayList<>();

	/**
	 * loadPage reads these four fields on every call, so whatever values they hold at request time
	 * are the filters that request carries.
	 */
	private String materialName = "";
	private String materialCode = "";
	private String storeCode = "";
	private String contactParentCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_block_list);

		// The order matters. Materials must be loaded before setupListeners builds the suggestion
		// adapter from materialNames. bindViews must set emptyView before initListView uses it,
		// and initListView must set listView and refreshListView before setupListeners attaches to
		// them.
		initTitleBar();
		loadMaterials();
		loadStorehouses();
		bindViews();
		initListView();
		setupListeners();

		ProgressWheel progressWheel = (ProgressWheel) findViewById(R.id.progress_view);
		progressWheel.setVisibility(View.VISIBLE);
		progressWheel.setMultipleColors(false);
		progressWheel.spin();

		// Cached stock records are loaded through the callback while the first server page is
		// requested in parallel.
		CacheUtils.loadAll(StoneBlockStock.class, new BlockStockListCallback(this));
		loadPage(1, 20);
	}

	private void loadStorehouses() {
		// Queries every stored storehouse. storeNames is filled in the same order, so its indexes
		// match storehouses.
		storehouses = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class, "", new Object[] { "" });
		if (storehouses.size() > 0) {
			for (int i = 0; i < storehouses.size(); i++) {
				storeNames.add(storehouses.get(i).getStoreName());
			}
			storeIndex = 0;
		}
	}

	private void bindViews() {
		findViewById(R.id.underline).setVisibility(View.GONE);
		emptyView = findViewById(R.id.empty_view);
		searchInput = (AutoCompleteTextView) findViewById(R.id.searchview_input_view);
		searchBar = findViewById(R.id.searchview_outer_layout);

		searchInput.setHint("请输入物料名称");
		// mDrawerLayout and mDrawer are inherited from BasicActivity; only their assignment
		// happens here.
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawer = findViewById(R.id.right_drawer_layout);

		materialText = (TextView) findViewById(R.id.operate_material_text_view);
		storeText = (TextView) findViewById(R.id.filter_category_text_view);
		contactText = (TextView) findViewById(R.id.filter_contact_text_view);

		View materialClearButton = findViewById(R.id.operate_material_clear_button);
		View storeClearButton = findViewById(R.id.filter_category_clear_button);
		View contactClearButton = findViewById(R.id.filter_contact_clear_button);

		// Each clear button is tied to its filter text. reloadData treats empty text as no filter,
		// so clearing the text is what drops that filter.
		InputFieldHelper.getInstance().bindClearButton(materialText, materialClearButton, false);
		InputFieldHelper.getInstance().bindClearButton(storeText, storeClearButton, false);
		InputFieldHelper.getInstance().bindClearButton(contactText, contactClearButton, false);
	}

	private void initTitleBar() {
		TextView titleView = (TextView) findViewById(R.id.title_text_view);
		titleView.setText("荒料库存");
		findViewById(R.id.log_in_text_view).setVisibility(View.GONE);
		ImageView settingView = (ImageView) findViewById(R.id.back_button);
		settingView.setImageResource(R.drawable.ic_back);
	}

	private void loadMaterials() {
		materials = ActiveRecordHelper.getInstance().queryList(StoneMaterial.class, "", new Object[] { "" });
		// Cleared first so a repeated call does not duplicate names. materialNames stays parallel
		// to materials, so an index from findMaterialIndex is valid in materials too.
		materialNames.clear();
		for (int i = 0; i < materials.size(); i++) {
			materialNames.add(materials.get(i).getMaterialName());
		}
	}

	/**
	 * 根据关键字加载荒料库存数据
	 */
	protected void searchBlocks(String keyword) {
		AsyncLoader.fetch(keyword, new StockListCallback(this), StoneBlockStock.class);
	}

	private void setupListeners() {
		setupRefreshListener();

		InputFieldHelper.getInstance().bindClearButton(searchInput, searchBar, true);
		setupSearchInput();

		listView.setOnItemClickListener(new BlockItemClickListener(this));

		findViewById(R.id.searchview_search_button).setOnClickListener(new ClearSearchListener(this));

		findViewById(R.id.back_button).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.operate_open_drawer_button).setOnClickListener(new DrawerToggleListener(this));
		findViewById(R.id.operate_confirm_button).setOnClickListener(new ConfirmClickListener(this));

		findViewById(R.id.operate_contact_picker_view).setOnClickListener(new ContactPickClickListener(this));
		findViewById(R.id.filter_category_picker_view).setOnClickListener(new FilterClickListener(this));
		findViewById(R.id.operate_reset_button).setOnClickListener(new BlockListDrawerResetListener(this));
	}

	protected void reloadData() {
		showProgressView();
		// All filters are rebuilt from the drawer. For example, material text filled and store and
		// contact text empty gives materialCode = materials[materialIndex] code, storeCode = ""
		// and contactParentCode = "", then page 1 of 20 is requested.
		materialName = "";
		materialCode = "";
		storeCode = "";
		contactParentCode = "";
		if (!TextUtils.isEmpty(materialText.getText())) {
			materialCode = materials.get(materialIndex).getMaterialCode();
		}
		if (!TextUtils.isEmpty(storeText.getText())) {
			storeCode = storehouses.get(storeIndex).getStoreCode();
		}
		if (!TextUtils.isEmpty(contactText.getText())) {
			// onActivityResult writes a name here only when selectedContact is non-null and writes
			// "" otherwise, so non-empty text means a contact was picked.
			contactParentCode = selectedContact.getContactParentCode();
		}

		canLoadMore = true;
		isLoading = false;
		loadPage(1, 20);
	}

	final void loadPage(int pageIndex, int pageSize) {
		// Sends the current filters with the page index and size; BlockListResponseListener
		// handles the reply.
		ServerApi.getInstance().getInvItemBls(materialName, materialCode, storeCode, contactParentCode, pageIndex, pageSize, new BlockListResponseListener(this));
	}

	protected void showStorehouseDialog() {
		// storeNames is checked because it mirrors storehouses one to one.
		if (storeNames.size() == 0) {
			toast("(●･ˇ_ˇ･●)还木有创建仓库呢~~");
		} else {
			chooseItem("选择仓库", storehouses, storeIndex, new BlockListStorehousePickListener(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are ignored unless intent data exists and the request code is 2577. The picked
		// contact travels under "key_of_contact".
		if (data != null && requestCode == 2577) {
			selectedContact = (StoneNewContact) data.getParcelableExtra("key_of_contact");
			contactText.setText(selectedContact == null ? "" : selectedContact.getContactName());

		}
	}

	protected void showMaterialDialog() {
		if (materialNames.size() == 0) {
			toast("(●･ˇ_ˇ･●)还木有创建物料呢~~");
		} else {
			chooseItem("选择物料", materials, materialIndex, new BlockListMaterialPickListener(this));
		}
	}

	private void setupSearchInput() {
		// Suggestions come only from the locally stored material names.
		MaterialNameAdapter adapter = new MaterialNameAdapter(this, materialNames, 5);
		searchInput.setDropDownWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		searchInput.setThreshold(1); // 输入1个字符之后就会出现下拉选择
		searchInput.setAdapter(adapter);
		searchInput.setOnItemClickListener(new BlockListSuggestionItemClickListener(this));
	}

	protected void onMaterialSelected(int which) {
		showProgressView();
		// 提取物料编号然后从服务器加载新数据
		materialCode = materials.get(which).getMaterialCode();
		storeCode = "";
		contactParentCode = "";
		// 重新加载
		loadPage(1, 20);
	}

	protected int findMaterialIndex(String materialName2) {
		// Exact, case-sensitive match against materialNames, returning the first hit. For example,
		// with names [A, B], "B" gives 1 and "C" gives -1. A null argument throws.
		for (int i = 0; i < materialNames.size(); i++) {
			if (materialName2.equals(materialNames.get(i))) {
				return i;
			}
		}
		return -1;
	}

	private void initListView() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.list_view);
		// Enables pulling in both directions on the list.
		refreshListView.setMode(Mode.BOTH);
		listView = refreshListView.getRefreshableView();
		listAdapter = new BlockListAdapter(this);
		listView.setAdapter(listAdapter);
		listView.setEmptyView(emptyView);
		initPullView(refreshListView);
	}

	@SuppressWarnings("deprecation")
	protected void shareBlock(int position) {
		// position must be a valid index into blockStocks.
		StoneBlockStock stoneBlockStock = blockStocks.get(position);
		// 应用标题
		StoneOffice office = PreferencesHelper.getInstance().getOffice(this);
		Intent intent = new Intent(this, AppShareActivity.class);
		intent.putExtra("share_type", 2);
		intent.putExtra("share_title", office.getOfficeName() + "私藏了好多宝贝,各位老板还不快来看看~");
		// 内容描述
		String contactPhone = "";
		// Block volume is divided by the cubic-metre unit factor, and the number is appended
		// directly after the material name.
		String shareSummary = "荒料：" + stoneBlockStock.getMaterialName() + stoneBlockStock.getBlockVolume() / AppSettings.getInstance().getUnitFactor("立方米") + "m³";
		// 联系方式
		StoneNewContact contact = ActiveRecordHelper.getInstance().queryFirst(StoneNewContact.class, "contactParentCode=?", new Object[] { stoneBlockStock.getOwnerCode() });
		if (contact == null)
			contact = ActiveRecordHelper.getInstance().queryFirst(StoneNewContact.class, "contactParentCode=?", new Object[] { office.getOfficePartnerCode() });
		if (contact != null) {
			if (contact != null) {
				contactPhone = contact.getContactPhone();
				String contactTel = contact.getContactTel();
				String contactEmail = contact.getContactEmail();
				String contactFax = contact.getContactFax();
				// The literal string "null" is treated the same as a missing value.
				if (contactPhone != null && !contactPhone.equals("null") && !contactPhone.equals("") && AppSettings.getInstance().isMobilePhone(contactPhone)) {
					shareSummary += "联系电话:" + contactPhone + ",联系人:" + contact.getContactName();
				} else if (contactTel != null && !contactTel.equals("null") && !contactTel.equals("") && AppSettings.getInstance().isTelephone(contactTel)) {
					contactPhone = contactTel;
					shareSummary += "联系电话:" + contactPhone + ",联系人:" + contact.getContactName();
				} else if (contactEmail != null && !contactEmail.equals("null") && !contactEmail.equals("") && AppSettings.getInstance().isEmail(contactEmail)) {
					// contactPhone is cleared for email and fax, so StoneAppShare receives an
					// empty phone in those cases.
					contactPhone = "";
					shareSummary += "联系邮箱:" + contactEmail + ",联系人:" + contact.getContactName();
				} else if (contactFax != null && !contactFax.equals("null") && !contactFax.equals("")) {
					contactPhone = "";
					shareSummary += "传真:" + contactFax + ",联系人:" + contact.getContactName();
				} else {
					contactPhone = office.getOfficePhone();
					shareSummary += "联系电话:" + contactPhone;
				}
			} else {
				contactPhone = office.getOfficePhone();
				shareSummary += "联系电话:" + contactPhone;
			}
		} else {
			contactPhone = office.getOfficePhone();
			shareSummary += "联系电话:" + contactPhone;
		}
		intent.putExtra("share_summary", shareSummary);
		// 具体信息
		String path = "";
		ArrayList<String> imageUrls = new ArrayList<>();
		// Image path lookup goes by material code first, then by material name. If both fail, the
		// default share image path is used. If only the name lookup succeeds, path stays "", so no
		// image URL is sent.
		StoneMaterial stoneMaterial = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", new Object[] { stoneBlockStock.getMaterialCode() });
		if (stoneMaterial != null) {
			path = stoneMaterial.getImageUrl();
		} else {
			stoneMaterial = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialName=?", new Object[] { stoneBlockStock.getMaterialName() });
			if (stoneMaterial == null) {
				path = "http://api.vendor.example/upload/img/share/shareimg.png";
			}
		}
		// The same resized-image URL goes into both image extras; the QQ list stays empty when
		// there is no path.
		if (path != null && !path.equals("null") && !path.equals("")) {
			imageUrls.add("http://api.vendor.example/img/getimg?url=" + path + "&width=84&height=84&type=2");
			intent.putExtra("share_image_url", "http://api.vendor.example/img/getimg?url=" + path + "&width=84&height=84&type=2");
		} else {
			intent.putExtra("share_image_url", "");
		}
		intent.putStringArrayListExtra("share_image_url_on_qq", imageUrls);
		// 目标链接
		intent.putExtra("share_target_url", "http://api.vendor.example/home/getapp");
		// The host prefix is added only when a material record was found. Volume is divided by
		// 1E09 and passed to formatNumber with 3; for example, 2.5E9 becomes 2.5 before
		// formatting.
		intent.putExtra("share_home", new StoneAppShare(office.getOfficeName() + "私藏了好多宝贝,各位老板还不快来看看~", stoneMaterial != null ? "http://api.vendor.example" + path
				: path, "荒料", stoneBlockStock.getMaterialName(), "", NumberFormatUtil.getInstance().formatNumber(stoneBlockStock.getBlockVolume() / 1E09, 3) + "立方米", contactPhone));

		// 打开activity
		startActivity(intent);
		overridePendingTransition(R.anim.activity_translate_enter, 0);
	}

	private void setupRefreshListener() {
		refreshListView.setOnRefreshListener(new BlockListRefreshListener(this));
	}

	protected void scheduleRefresh() {
		// The first-page and next-page loads are both posted with a 1000 ms delay on the search
		// input's message queue.
		searchInput.postDelayed(new BlockListLoadFirstPageTask(this), 1000);
	}

	protected void scheduleLoadMore() {
		searchInput.postDelayed(new BlockListLoadNextPageTask(this), 1000);
	}

	@Override
	public void onClick(View view) {
		// Only the back button is handled; every other id falls through to default.
		switch (view.getId()) {
		case R.id.back_button:
			finish();
			overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The receiver is created lazily and reused across resumes.
		if (dataChangeReceiver == null) {
			dataChangeReceiver = new RefreshReceiver(this);
		}
		if (!receiverRegistered) {
			IntentFilter filter = new IntentFilter("notification_block_data_change");
			registerReceiver(dataChangeReceiver, filter);
			receiverRegistered = true;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the single receiver that onResume registered.
		unregisterReceiver(dataChangeReceiver);
	}

	@Override
	public void saveCache() {
		// Persists the current rows, the counterpart of CacheUtils.loadAll in onCreate.
		CacheUtils.saveAll(StoneBlockStock.class, blockStocks);
	}

}
