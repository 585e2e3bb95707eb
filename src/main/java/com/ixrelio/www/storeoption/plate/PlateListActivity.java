/*
 * Shows slab stock records in a pull-to-refresh list, filtered through a drawer by material,
 * storehouse and owner contact, with a header search box that autocompletes material names.
 * onCreate first reads materials and storehouses from the local record store so the name lists
 * exist before the views that use them are built. It then wires views and listeners, shows cached
 * records and asks the server for page 1 of 20. loadPlates sends searchKey, materialCode,
 * storehouseCode and contactCode with every request, so applyFilter and selectMaterial set those
 * fields before reloading. A broadcast receiver for data-change notifications is registered in
 * onResume and removed in onDestroy.
 */
package com.ixrelio.www.storeoption.plate;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.preference.stoneview.ProgressWheel;
import com.ixrelio.contentobj.StoneAppShare;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.contentobj.StoneOffice;
import com.ixrelio.contentobj.StonePlatestock;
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

import java.util.ArrayList;

import com.ixrelio.www.api.AppSettings;

public class PlateListActivity extends BasicActivity {

	PullToRefreshListView pullListView;

	/**
	 * Backing list for the screen; sharePlate and openPlateTies index into it by list position,
	 * and saveCache writes it whole to the cache.
	 */
	ArrayList<StonePlatestock> plates = new ArrayList<StonePlatestock>();

	PlateListAdapter listAdapter;

	/**
	 * Position in materials; applyFilter reads it only when the material text is non-empty, so it
	 * must match the name shown there.
	 */
	int materialIndex; // 选择物料序号

	/**
	 * Set to 0 by loadStorehouses only when at least one storehouse exists; applyFilter indexes
	 * storehouses with it.
	 */
	int storehouseIndex; // 选择仓库序号

	private ListView listView; // 大板列表

	AutoCompleteTextView materialInput; // 物料输入框

	private ArrayList<StoneMaterial> materials; // 物料列表

	private ArrayList<StoneStorehouse> storehouses; // 仓库列表

	/**
	 * Filled by onActivityResult; applyFilter takes its parent code only while contactText is
	 * non-empty.
	 */
	private StoneNewContact contact;

	/**
	 * Kept in the same order as materials, so a position in one is the same record in the other;
	 * indexOfMaterial and the autocomplete adapter depend on this.
	 */
	private ArrayList<String> materialNames = new ArrayList<String>(); // 选择物料

	private ArrayList<String> storehouseNames = new ArrayList<String>(); // 选择仓库

	TextView materialText; // 物料显示

	TextView storehouseText; // 仓库显示

	private TextView contactText; // 联系人显示

	/**
	 * Sent as the keyword argument of every page request made by loadPlates.
	 */
	private String searchKey = ""; // 查询关键词

	private String materialCode = ""; // 物料编号

	private String storehouseCode = ""; // 仓库编号

	private String contactCode = ""; // 货主编号

	boolean hasFilter;

	private View emptyView; // 空视图

	/**
	 * applyFilter resets this and isLoadingMore so the next result is handled as a fresh first
	 * page.
	 */
	boolean isFirstPage = true; // 是否是第一页

	boolean isLoadingMore = false; // 是否正在加载中

	protected boolean isLoading; // 是否正在加载

	/**
	 * -1 means no plate is selected.
	 */
	int plateIndex = -1; // 大板序号

	private RefreshBroadcastReceiver dataReceiver; // 数据同步接受者

	/**
	 * onResume runs on every return to the foreground, so this flag keeps the receiver from being
	 * registered twice.
	 */
	private boolean receiverRegistered; // 数据同步接受者是否已注册标志位

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plate_list);

		// 初始化标题栏
		initTitleBar();

		// Both local lists are loaded before initViews, because setupSuggestions builds the
		// autocomplete adapter over materialNames.
		loadMaterials();

		loadStorehouses();

		initViews();

		// Must follow initViews: it uses materialInput, listView and emptyView, which are only
		// assigned there.
		initListView();

		// Needs listView and the header views to exist, so it runs last among the setup steps.
		bindListeners();

		// 显示加载中圈圈
		ProgressWheel wheel = (ProgressWheel) findViewById(R.id.wheel_plate_list_progress);
		// The spinner is started before the cached records and the network page are requested, so
		// it is visible while either is loading.
		wheel.setVisibility(View.VISIBLE);
		wheel.setMultipleColors(false);
		wheel.spin();

		// 载入缓存
		CacheUtils.loadAll(StonePlatestock.class, new PlatestockListCallback(this));

		// 载入网络的大板数据
		loadPlates(1, 20);
	}

	private void loadStorehouses() {
		// The empty condition with one empty argument is passed straight to queryList. Names are
		// appended without clearing first, and this private method is called only from onCreate.
		storehouses = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class,
				"", new Object[] { "" });
		if (storehouses.size() > 0) {
			for (int i = 0; i < storehouses.size(); i++) {
				storehouseNames.add(storehouses.get(i).getStoreName());
			}
			storehouseIndex = 0;
		}
	}

	/**
	 * Each listener gets this activity so it can call back into methods such as applyFilter,
	 * clearFilter or chooseMaterial.
	 */
	private void bindListeners() {
		// 点击列表
		listView.setOnItemClickListener(new ListItemClickListener(this));

		// 点击搜索按钮
		findViewById(R.id.ib_header_search).setOnClickListener(new SearchClickListener(this));

		// 点击关闭搜索按钮
		findViewById(R.id.ib_header_search_close).setOnClickListener(new PlateListCloseClickListener(this));

		// 点击抽屉按钮
		findViewById(R.id.ib_header_dropdown).setOnClickListener(new DrawerToggleListener(this));

		// 点击操作按钮
		findViewById(R.id.fab_plate_list_actions).setOnClickListener(
				new PlateActionClickListener(this));

		// 点击选择框
		findViewById(R.id.ly_plate_list_filter_contact).setOnClickListener(
				new ContactPickClickListener(this));

		// 点击"查询"按钮
		findViewById(R.id.btn_plate_list_filter_apply).setOnClickListener(
				new PlateSubmitClickListener(this));

		// 点击"重置"按钮
		findViewById(R.id.tv_plate_list_filter_reset).setOnClickListener(
				new ResetFilterClickListener(this));
	}

	/** 清除筛选条件 */
	protected void clearFilter() {
		// Only the display texts are cleared; the query codes are rebuilt from these texts the
		// next time applyFilter runs.
		materialText.setText("");
		storehouseText.setText("");
		contactText.setText("");
	}

	/** 点击查询按钮 */
	protected void applyFilter() {
		// 显示加载进度
		showProgressView();

		// 根据筛选条件设置查询参数，然后开启后台线程执行查询
		materialCode = "";
		// All three codes are reset, then each is set only if its text is non-empty. For example,
		// with a material chosen and the storehouse cleared, materialCode is set and
		// storehouseCode stays "".
		storehouseCode = "";
		contactCode = "";
		if (!TextUtils.isEmpty(materialText.getText())) {
			materialCode = materials.get(materialIndex).getMaterialCode();
		}
		if (!TextUtils.isEmpty(storehouseText.getText())) {
			storehouseCode = storehouses.get(storehouseIndex).getStoreCode();
		}
		if (!TextUtils.isEmpty(contactText.getText())) {
			contactCode = contact.getContactParentCode();
		}
		isFirstPage = true;
		isLoadingMore = false;
		// The query runs on a separate thread that is given this activity.
		PlateFilterThread filterThread = new PlateFilterThread(this);
		filterThread.start();
	}

	/** 当从其他页面回调 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result with no data leaves the previous contact and its text unchanged.
		if (data != null) {
			switch (requestCode) {
			// This request code is the one whose result carries a contact under "key_of_contact".
			// A null contact blanks the text, so applyFilter leaves the contact out of the query.
			case 2577:
				// 选择联系人
				contact = data.getParcelableExtra("key_of_contact");
				contactText.setText(contact == null ? "" : contact.getContactName());
				break;
			default:
				break;
			}
		}
	}

	/** 选择物料 */
	protected void chooseMaterial() {
		// With no local materials, a toast is shown instead of an empty picker.
		if (materialNames.size() == 0) {
			toast("(●･ˇ_ˇ･●)还木有创建物料呢~~");
		} else {
			chooseItem("选择物料", materials, materialIndex, new MaterialSelectListener(this));
		}
	}

	/** 选择仓库 */
	protected void chooseStorehouse() {
		if (storehouseNames.size() == 0) {
			toast("(●･ˇ_ˇ･●)还木有创建仓库呢~~");
		} else {
			chooseItem("选择仓库", storehouses, storehouseIndex, new StorehouseSelectListener(this));
		}
	}

	/** 从本地读取物料列表 */
	private void loadMaterials() {
		// Rebuilds materialNames from scratch in the same order as materials, so positions stay
		// aligned.
		materials = ActiveRecordHelper.getInstance().queryList(StoneMaterial.class,
				"", new Object[] { "" });
		materialNames.clear();
		for (int i = 0; i < materials.size(); i++) {
			materialNames.add(materials.get(i).getMaterialName());
		}
	}

	/** 初始化列表 */
	private void initListView() {
		materialInput.setHint("请输入物料名称");
		listAdapter = new PlateListAdapter(this);
		listView.setAdapter(listAdapter);
		// The list swaps to emptyView whenever the adapter has no rows.
		listView.setEmptyView(emptyView);
	}

	/** 初始化视图 */
	private void initViews() {

		findViewById(R.id.ly_plate_list_grab).setVisibility(View.GONE);

		// 关联显示空视图
		emptyView = findViewById(R.id.ly_loading_empty);

		// 初始化控件引用
		materialInput = (AutoCompleteTextView) findViewById(R.id.et_plate_list_material);

		pullListView = (PullToRefreshListView) findViewById(R.id.lv_plate_list);
		// BOTH allows pull-down and pull-up on the list, and PlateListRefreshListener handles both
		// gestures.
		pullListView.setMode(Mode.BOTH);
		pullListView.setOnRefreshListener(new PlateListRefreshListener(this));

		// These fields are inherited from BasicActivity and are set here for its drawer handling.
		mDrawerLayout = (DrawerLayout) findViewById(R.id.ly_drawer_content);
		mDrawer = findViewById(R.id.ll_drawer_boards);

		materialText = (TextView) findViewById(R.id.tv_plate_list_filter_material);
		storehouseText = (TextView) findViewById(R.id.tv_plate_list_filter_house);
		contactText = (TextView) findViewById(R.id.tv_plate_list_filter_contact);

		View materialClear = findViewById(R.id.iv_plate_list_filter_material_clear);
		View houseClear = findViewById(R.id.iv_plate_list_filter_house_clear);
		View contactClear = findViewById(R.id.iv_plate_list_filter_contact_clear);

		InputFieldHelper.getInstance().bindClearButton(materialText, materialClear, false);
		InputFieldHelper.getInstance().bindClearButton(storehouseText, houseClear, false);
		InputFieldHelper.getInstance().bindClearButton(contactText, contactClear, false);

		// listView wraps the list inside the pull-to-refresh view; initListView and bindListeners
		// both need it assigned.
		listView = pullListView.getRefreshableView();

		View searchClear = findViewById(R.id.ib_header_search_clear);
		InputFieldHelper.getInstance().bindClearButton(materialInput, searchClear, true);

		// 为搜索框Input添加自动补全
		setupSuggestions();

		// 初始化刷新组件控制器
		initPullView(pullListView);
	}

	/** 延迟1秒后执行 */
	protected void focusSearchBox() {
		// postDelayed on the view runs LoadMoreRunnable on the UI thread after 1000 ms.
		materialInput.postDelayed(new LoadMoreRunnable(this), 1000);
	}

	/** 配置下拉搜索框Adapter */
	private void setupSuggestions() {
		MaterialNameAdapter adapter = new MaterialNameAdapter(this, materialNames, 5);
		materialInput.setDropDownWidth(LayoutParams.WRAP_CONTENT);
		// Suggestions appear after a single typed character.
		materialInput.setThreshold(1);
		materialInput.setAdapter(adapter);
		materialInput.setOnItemClickListener(new SearchItemClickListener(this));
	}

	/** 选择物料 */
	final void selectMaterial(int position) {

		// 显示加载进度
		showProgressView();

		// 隐藏空视图
		emptyView.setVisibility(View.GONE);

		// 请求网络数据
		materialCode = materials.get(position).getMaterialCode();
		storehouseCode = "";
		contactCode = "";
		loadPlates(1, 20);
	}

	/** 根据物料名称获取所在序号 */
	protected int indexOfMaterial(String material) {
		// A linear scan for an exact, case-sensitive match. It returns the first match or -1,
		// which callers must check before indexing materials. The argument must be non-null
		// because equals is called on it.
		for (int i = 0; i < materialNames.size(); i++) {
			if (material.equals(materialNames.get(i))) {
				return i;
			}
		}
		return -1;
	}

	/** 延迟1秒后执行 */
	protected void reopenSearchBox() {
		// Runs InitialLoadRunnable on the UI thread after 1000 ms.
		materialInput.postDelayed(new InitialLoadRunnable(this), 1000);
	}

	/** 初始化标题栏 */
	private void initTitleBar() {
		((TextView) findViewById(R.id.tv_header_title)).setText("大板库存");
		// The right header button is hidden, and the search-close button is reused as a back
		// button with the back icon.
		findViewById(R.id.ib_header_right).setVisibility(View.GONE);
		((ImageView) findViewById(R.id.ib_header_search_close))
				.setImageResource(R.drawable.back);
	}

	/** 分享大板 */
	protected void sharePlate(int index) {
		// index must be a valid position in plates.
		StonePlatestock plate = plates.get(index);

		StoneOffice office = PreferencesHelper.getInstance().getOffice(PlateListActivity.this);

		// 设置要分享的文字
		Intent intent = new Intent(this, AppShareActivity.class);
		intent.putExtra("share_type", 2);
		intent.putExtra("share_title", office.getOfficeName() + "私藏了好多宝贝,各位老板还不快来看看~");

		// Division binds tighter than +, so the area is divided by the square-metre unit factor
		// first, and the result is then concatenated after the material name.
		String shareMessageNoContact = "大板："
				+ plate.getMaterielName()
				+ plate.getPlateArea()
				/ AppSettings.getInstance().getUnitFactor("平方米")
				+ "m²";

		String shareMessageContact = "";
		String dealNumberContact = "";

		// The contact is looked up by the plate's owner code first, then by the office partner
		// code.
		StoneNewContact personalContact = ActiveRecordHelper.getInstance().queryFirst(
				StoneNewContact.class, "contactParentCode=?", new Object[] { plate.getOwnerCode() });

		if (personalContact == null) {
			personalContact = ActiveRecordHelper.getInstance().queryFirst(StoneNewContact.class,
					"contactParentCode=?", new Object[] { office.getOfficePartnerCode() });
		}

		if (personalContact != null) {
			if (personalContact != null) {
				String phone = personalContact.getContactPhone();
				String tel = personalContact.getContactTel();
				String mail = personalContact.getContactEmail();
				String fax = personalContact.getContactFax();

				// Contact details are tried in order: valid mobile, valid telephone, valid email,
				// then fax, falling back to the office phone. The literal string "null" counts as
				// missing. dealNumberContact gets a number only in the phone, telephone and
				// office-phone cases.
				if (phone != null && !phone.equals("null") && !phone.equals("")
						&& AppSettings.getInstance().isMobilePhone(phone)) {
					shareMessageContact = shareMessageNoContact;
					shareMessageContact += "联系电话:" + phone + ",联系人:"
							+ personalContact.getContactName();
					dealNumberContact = phone;
				} else if (tel != null && !tel.equals("null") && !tel.equals("")
						&& AppSettings.getInstance().isTelephone(tel)) {
					shareMessageContact = shareMessageNoContact;
					shareMessageContact += "联系电话:" + tel + ",联系人:"
							+ personalContact.getContactName();
					dealNumberContact = tel;
				} else if (mail != null && !mail.equals("null") && !mail.equals("")
						&& AppSettings.getInstance().isEmail(mail)) {
					shareMessageContact = shareMessageNoContact;
					shareMessageContact += "联系邮箱:" + mail + ",联系人:"
							+ personalContact.getContactName();
					dealNumberContact = "";
				} else if (fax != null && !fax.equals("null") && !fax.equals("")) {
					shareMessageContact = shareMessageNoContact;
					shareMessageContact += "传真:" + fax + ",联系人:"
							+ personalContact.getContactName();
					dealNumberContact = "";
				} else {
					shareMessageContact = shareMessageNoContact;
					shareMessageContact += "联系电话:" + office.getOfficePhone();
					dealNumberContact = office.getOfficePhone();
				}

			} else {
				shareMessageContact = shareMessageNoContact;
				shareMessageContact += "联系电话:" + office.getOfficePhone();
				dealNumberContact = office.getOfficePhone();
			}

		} else {
			// With no contact found, the summary falls back to the office phone.
			shareMessageContact = shareMessageNoContact;
			shareMessageContact += "联系电话:" + office.getOfficePhone();
			dealNumberContact = office.getOfficePhone();
		}

		intent.putExtra("share_summary", shareMessageContact);

		// 设置要分享的图片
		// 查询过程
		String imgURL = "";
		ArrayList<String> listImg = new ArrayList<String>();
		// The material is matched by code first, then by name. imgURL is set from the code match,
		// or to a fixed default image when neither lookup matches.
		StoneMaterial material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class,
				"materialCode=?", new Object[] { plate.getMaterielCode() });

		if (material != null) {
			imgURL = material.getImageUrl();
		} else {
			material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class,
					"materialName=?", new Object[] { plate.getMaterielName() });
			if (material == null) {
				imgURL = "http://api.platestock.example/upload/img/share/shareimg.png";
			}
		}

		// A non-empty URL is wrapped in an 84×84 image request. It is also put into a one-item
		// list for the QQ share key; otherwise that list is sent empty.
		if (imgURL != null && !imgURL.equals("null") && !imgURL.equals("")) {
			listImg.add("http://api.platestock.example/img/getimg?url=" + imgURL + "&width=84&height=84&type=2");
			intent.putExtra(
					"share_image_url",
					"http://api.platestock.example/img/getimg?url=" + imgURL + "&width=84&height=84&type=2");
		} else {
			intent.putExtra("share_image_url", "");
		}
		intent.putStringArrayListExtra("share_image_url_on_qq", listImg);

		// 设置要分享的Url
		intent.putExtra("share_target_url", "http://api.platestock.example/home/getapp");
		// 设置对应的分享数据
		intent.putExtra(
				"share_home",
				new StoneAppShare(office.getOfficeName() + "私藏了好多宝贝,各位老板还不快来看看~",
						(material == null ? imgURL : "http://api.platestock.example" + imgURL), "大板", plate
								.getMaterielName(), NumberFormatUtil.getInstance().formatNumber(
								plate.getPlateArea() / 1000000.0, 3)
								+ "平方米", "", dealNumberContact));
		// share_home carries the area divided by 1,000,000 and formatted with 3 as the digit
		// argument; for example, 2,500,000 becomes 2.5 before formatting.
		startActivity(intent);
		overridePendingTransition(R.anim.activity_transport_navigation_enter, 0);

	}

	/** 从网络获取大板列表 */
	final void loadPlates(int pageNum, int pageSize) {

		// 请求网络数据
		ServerApi.getInstance().getInvItemSls(searchKey, materialCode, storehouseCode, contactCode,
				pageNum, pageSize, new PlateListResponseListener(this));
	}

	/** 加载大板详情 */
	protected void loadPlateById(String id) {
		// Fetches one record asynchronously; PlateListDataListener receives the result.
		AsyncLoader.fetch(id, new PlateListDataListener(this), StonePlatestock.class);
	}

	/** 打开该大板的按扎列表 */
	protected void openPlateTies(int position) {
		Intent intent = new Intent(this, PlateListByTieActivity.class);
		// The whole record is passed, along with its material name, which the next screen can use
		// as its title.
		intent.putExtra("plate_main_data", plates.get(position));
		intent.putExtra("PLATE_NAME", plates.get(position).getMaterielName());
		startActivity(intent);
	}

	/** 保存缓存列表 */
	@Override
	public void saveCache() {
		// Writes the current plates so the next onCreate can show them through CacheUtils.loadAll
		// before the network page arrives.
		CacheUtils.saveAll(StonePlatestock.class, plates);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The receiver is created once and reused across resumes.
		if (dataReceiver == null) {
			dataReceiver = new RefreshBroadcastReceiver(this);
		}

		if (!receiverRegistered) {
			IntentFilter intentFilter = new IntentFilter("notification_plate_data_change");
			registerReceiver(dataReceiver, intentFilter);
			receiverRegistered = true;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops data-change broadcasts from reaching this activity once it is destroyed.
		unregisterReceiver(dataReceiver);
	}
}
