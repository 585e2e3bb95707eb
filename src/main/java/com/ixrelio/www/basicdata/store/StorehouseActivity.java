/*
 * Warehouse management screen with a storehouse list beside a storage list, both loaded from the
 * local database. The storage list shows the storages of the storehouse passed to
 * selectStorehouse. showPopupMenu opens a two-item popup; its edit and delete choices act on the
 * entity chosen by editingStorehouse and on the selected indices. Renames and deletions go to
 * ServerApi with the record's version, while removeStorage and removeStorehouse update the local
 * records and lists. The adapters read storehouses, storages and the selected indices straight
 * from this activity, so any change to them must be followed by notifyDataSetChanged.
 */
package com.ixrelio.www.basicdata.store;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.api.AppSettings;
import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.ScreenUtils;

import java.util.ArrayList;

public class StorehouseActivity extends BasicActivity implements View.OnClickListener {
	private ListView storehouseList;
	private ListView storageList;
	private View storehouseListShadow;  // 存放商库列表下面的一条阴影
	private View storageListShadow; // 存放库位列表下面的的一条阴影
	
	ArrayList<StoneStorehouse> storehouses;
	StorehouseAdapter storehouseAdapter;
	
	StorageAdapter storageAdapter;
	View emptyView;
	
	private PopupWindow popupWindow; // 点击列表操作的菜单
	private TextView phoneText; // 操作员电话

	private View popupView;
	// 当前选中的仓库、库位的位置
	int selectedStorehouseIndex = -1; 
	/**
	 * -1 means nothing is selected. The adapters compare row positions with these values to draw
	 * highlights, and the rename and delete paths index the lists with them, so they must be valid
	 * positions there.
	 */
	int selectedStorageIndex = -1;
	
	/**
	 * selectStorehouse and removeStorehouse replace this list rather than refill it.
	 * StorageAdapter reads the field on each call, so it sees the new list.
	 */
	ArrayList<StoneStorage> storages = new ArrayList<StoneStorage>();

	boolean editingStorehouse = true; // 是否正在编辑仓库，否则编辑库位
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.storehouse_activity_layout);
		// The order matters. Views are found before setupViews attaches the adapters, and initData
		// creates the adapters and loads storehouses before the lists first ask for counts.
		// bindListeners needs the shadow views found here.
		findViews();
		initData();
		setupViews();
		bindListeners();
	}
	
	/**
	 * The popup's edit entry calls this through MenuClickListener, so popupWindow already exists
	 * when it is dismissed here.
	 */
	final void editSelected() {
		if (editingStorehouse) {
			showRenameStorehouseDialog();
		} else {
			showRenameStorageDialog();
		}
		popupWindow.dismiss();
	}
	
	/**
	 * Dereferences popupWindow, so it expects showPopupMenu to have created it. What follows the
	 * message is left to the StorehouseEditClickListener passed in.
	 */
	protected void confirmDeleteRecord() {
		DialogUtils.getInstance().showMessage(this, "提示", "确定删除该条记录？", new StorehouseEditClickListener(this));
		popupWindow.dismiss();
	}
	
	protected void showRenameStorageDialog() {
		// ArrayList.get throws IndexOutOfBoundsException when selectedStorageIndex is -1, so a
		// storage must be selected before this runs.
		StoneStorage storage = storages.get(selectedStorageIndex);
		DialogUtils.getInstance().showEditDialog(this, "请输入库位名称", storage.getStorageName(), false, false, false, new StorageNameClickListener(this));
	}
	
	/**
	 * storages starts as an empty list, so the storage adapter shows no rows until a storehouse is
	 * selected.
	 */
	private void initData() {
		storehouseAdapter = new StorehouseAdapter(this);
		storageAdapter = new StorageAdapter(this);
		// 从本地获取仓库列表数据
		storehouses = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class, "", "");
	}
	
	private void setupViews() {
		((TextView)findViewById(R.id.tv_title)).setText("仓库管理");
		((ImageView)findViewById(R.id.httpLoadingView)).setVisibility(View.GONE);
		((ImageView)findViewById(R.id.iv_back)).setImageResource(R.drawable.iv_highlight_back);
		// No data is handed over here because both adapters read this activity's fields directly.
		storehouseList.setAdapter(storehouseAdapter);
		storageList.setAdapter(storageAdapter);
	}
	
	private void bindListeners() {
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.btn_addStorage).setOnClickListener(this);
		findViewById(R.id.btn_addStore).setOnClickListener(this);
		findViewById(R.id.rl_call_number).setOnClickListener(this);
		// Each list gets its own listener, tied to the shadow view under that list.
		storehouseList.setOnScrollListener(new ScrollVisibilityListener(this, storehouseListShadow));
		storageList.setOnScrollListener(new ScrollVisibilityListener(this, storageListShadow));
		storehouseList.setOnItemClickListener(new StorehouseItemClickListener(this));
		storageList.setOnItemClickListener(new StorageItemClickListener(this));
		storehouseList.setOnItemLongClickListener(new StorehouseItemLongClickListener(this));
		storageList.setOnItemLongClickListener(new StorageItemLongClickListener(this));
	}
	
	/**
	 * Checks run in order: empty name first, then an existing storageName under the same
	 * storeCode. Each failure shows a toast and passes the dialog to keepDialogOpen instead of
	 * dismissDialog. The duplicate lookup is skipped when the name is unchanged, so resubmitting
	 * the current name goes straight to the server.
	 */
	protected void applyStorageRename(Dialog dialog, String name) {
		StoneStorage storage = storages.get(selectedStorageIndex);
		StoneStorehouse storehouse = storehouses.get(selectedStorehouseIndex);
		if (name.equals("")) {
			toast("库位名称不能为空！");
			AppSettings.getInstance().keepDialogOpen(dialog);
		} else if (!name.equals(storage.getStorageName()) && ActiveRecordHelper.getInstance().existsByTwoFields(StoneStorage.class, "storageName", "storeCode", new String[]{name, storehouse.getStoreCode()})) {
			toast("该仓库中已经存在该库位");
			AppSettings.getInstance().keepDialogOpen(dialog);
		} else {
			AppSettings.getInstance().dismissDialog(dialog);
			showProgressView();
			// Sends the storage's current version along. StorageRenameListener receives the
			// storage object and the new name.
			ServerApi.getInstance().editLocation(storage.getStorageCode(), name, storehouse.getStoreCode(), storehouse.getStoreName(), storage.getVersion(), new StorageRenameListener(this, storage, name));
		}
	}

	/**
	 * Shows progress and sends a delete with the selected storage's code and version. Local
	 * removal is done in removeStorage.
	 */
	protected void deleteStorageRemote() {
		StoneStorage storage = storages.get(selectedStorageIndex);
		showProgressView();
		ServerApi.getInstance().deleteLocation(storage.getStorageCode(), storage.getVersion(), new StorehouseLoadListener(this));
	}

	/**
	 * Must run while selectedStorageIndex still points at the deleted storage. It deletes the
	 * local record, removes that object from the list and refreshes. emptyView appears once no
	 * storages remain.
	 */
	protected void removeStorage() {
		StoneStorage storage = storages.get(selectedStorageIndex);
		storage.delete();
		toast("删除成功");
		storages.remove(storage);
		storageAdapter.notifyDataSetChanged();
		emptyView.setVisibility(storages.size() == 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Creates the popup on first use. It then places the popup above the anchor when the anchor's
	 * top is in the lower half of the screen, and below it otherwise. x centres the popup on the
	 * anchor, plus half the screen width when shouldMove is set. Example: screen width 1080,
	 * anchor width 540, popup 360 px wide, shouldMove true gives 540 + 270 - 180 = 630.
	 */
	protected void showPopupMenu(View view, boolean shouldMove) {
		if (popupWindow == null) {
			createPopupMenu();
		}
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		int screenHeight = ScreenUtils.getScreenHeight(this);
		int screenWidth = ScreenUtils.getScreenWidth(this);
		// Example: with screen height 1920 and anchor top 1200 > 960, y is 1200 minus the popup
		// height. This branch also switches to the bottom-tip background and the second animation
		// style.
		if (location[1] > screenHeight/2) { // 弹出菜单放置在点击按钮的上方
			popupWindow.setAnimationStyle(R.style.AnimationPopup2);
			popupView.setBackgroundResource(R.drawable.tip_bottom_bg);
			popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 
					(shouldMove ? screenWidth/2 : 0) + view.getWidth()/2 - popupWindow.getWidth()/2,
					location[1]-popupWindow.getHeight());
		} else { // 弹出菜单放置在点击按钮的下方
			popupWindow.setAnimationStyle(R.style.AnimationPopup1);
			popupView.setBackgroundResource(R.drawable.tip_top_bg);
			popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, (shouldMove ? screenWidth/2 : 0) + view.getWidth()/2 - popupWindow.getWidth()/2, location[1]+view.getHeight());
		}
	}
	
	/**
	 * Builds the 120 x 48 dp popup once and keeps popupView so that showPopupMenu can swap its
	 * background. Edit goes to MenuClickListener and delete to StorehouseActionClickListener.
	 */
	@SuppressLint("InflateParams") 
	private void createPopupMenu() {
		//加载弹出菜单的布局文件
		popupView = getLayoutInflater().inflate(R.layout.double_menu, null);
		//创建弹出窗口对象
		popupWindow = new PopupWindow(popupView, DensityUtils.dpToPx(this, 120), DensityUtils.dpToPx(this, 48), false);
		popupView.findViewById(R.id.tv_edit).setOnClickListener(new MenuClickListener(this));
		popupView.findViewById(R.id.tv_delete).setOnClickListener(new StorehouseActionClickListener(this));
		//解决不能点击以外的地方，可以让popupwindow窗口消失的方法
		popupWindow.setOutsideTouchable(true);
		// A focusable popup takes focus and key events, such as back, while it is shown.
		popupWindow.setFocusable(true);
		// On older platform versions a PopupWindow without a background drawable does not dismiss
		// on outside touches, even when it is outside-touchable.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.update();
	}
	
	/**
	 * Asks for confirmation only when storages, the list for the currently loaded storehouse, is
	 * non-empty. An empty storehouse is deleted on the server straight away.
	 */
	protected void confirmDeleteStorehouse() {
		final StoneStorehouse storehouse = storehouses.get(selectedStorehouseIndex);
		if (storages.size() > 0) {
			DialogUtils.getInstance().showMessage(this, "提示", "该仓库中存在库位，确定删除？", new StorehouseClickListener(this, storehouse));
		} else {
			deleteStorehouseRemote(storehouse);
		}
	}

	/**
	 * Shows progress and sends the delete with the storehouse's code and version.
	 * StorehouseDeleteListener is given the storehouse object itself.
	 */
	final void deleteStorehouseRemote(final StoneStorehouse storehouse) {
		showProgressView();
		ServerApi.getInstance().deleteWarehouse(storehouse.getStoreCode(), storehouse.getVersion(), new StorehouseDeleteListener(this, storehouse));
	}

	/**
	 * After the local delete, the first remaining storehouse becomes selected and its storages are
	 * reloaded. When none remain, the index returns to -1 and the list is cleared in place.
	 */
	protected void removeStorehouse(StoneStorehouse storehouse) {
		storehouse.delete();
		toast("删除成功！");
		storehouses.remove(storehouse);
		if (storehouses.size() != 0) {
			selectedStorehouseIndex = 0;
			storages = ActiveRecordHelper.getInstance().findStoragesByStoreCode(storehouses.get(selectedStorehouseIndex).getStoreCode());
		} else {
			selectedStorehouseIndex = -1;
			storages.clear();
		}
		storehouseAdapter.notifyDataSetChanged();
		storageAdapter.notifyDataSetChanged();
		// emptyView shows only when storehouses remain but the selected one has no storages.
		// Example: deleting one of two storehouses, leaving one with zero storages, shows it.
		// Deleting the last storehouse hides it.
		emptyView.setVisibility(storages.size() == 0 && storehouses.size() != 0 ? View.VISIBLE : View.GONE);
	}

	protected void showRenameStorehouseDialog() {
		// Same precondition as the storage dialog: selectedStorehouseIndex must be a valid
		// position.
		StoneStorehouse storehouse = storehouses.get(selectedStorehouseIndex);
		DialogUtils.getInstance().showEditDialog(this, "请输入仓库名称", storehouse.getStoreName(), false, false, false, new StorehouseNameClickListener(this));
	}

	/**
	 * Follows the same steps as applyStorageRename, but uniqueness is checked on storeName across
	 * all local storehouses rather than within a parent. The worker, phone, location and version
	 * are resent unchanged along with the new name.
	 */
	protected void applyStorehouseRename(Dialog dialog, String name) {
		StoneStorehouse storehouse = storehouses.get(selectedStorehouseIndex);
		if (name.equals("")) {
			toast("仓库名称不能为空");
			AppSettings.getInstance().keepDialogOpen(dialog);
		} else if (!name.equals(storehouse.getStoreName()) && ActiveRecordHelper.getInstance().exists(StoneStorehouse.class, "storeName", name)) {
			toast("不可以和另外一个仓库重名！");
			AppSettings.getInstance().keepDialogOpen(dialog);
		} else {
			AppSettings.getInstance().dismissDialog(dialog);
			showProgressView();
			ServerApi.getInstance().editWarehouse(storehouse.getStoreCode(), name, storehouse.getStoreWorker(), storehouse.getStoreWorkerPhone(), storehouse.getStoreLocation(), storehouse.getVersion(), new StorehouseRenameListener(this, storehouse, name));
		}
	}

	/**
	 * Loads the storages for the storehouse at position and scrolls the storage list back to its
	 * top. It does not change either selected index.
	 */
	protected void selectStorehouse(int position) {
		String code = storehouses.get(position).getStoreCode(); // 获取选中的商库编号
		storages = ActiveRecordHelper.getInstance().findStoragesByStoreCode(code);
		storageAdapter.notifyDataSetChanged();
		if (storages.size() > 0) {
			storageList.smoothScrollToPosition(0);
		}
	}

	private void findViews() {
		storehouseList = (ListView) findViewById(R.id.lv_storehouse);
		storageList = (ListView) findViewById(R.id.lv_storage);
		storehouseListShadow = findViewById(R.id.shadow_bottom_store);
		storageListShadow = findViewById(R.id.shadow_bottom_storage);
		phoneText = (TextView) findViewById(R.id.tv_of_phone);
		emptyView = findViewById(R.id.tv_empty_view);
	}

	@Override
	public void onClick(View v) {
		// addStore and addStorage are inherited from BasicActivity. Each receives a callback built
		// on this activity.
		switch (v.getId()) {
		case R.id.btn_addStorage:
			addStorageForSelected(); // 添加库位
			break;
		case R.id.btn_addStore:
			addStore(new StorehouseCreatedCallback(this));  // 添加仓库
			break;
		case R.id.iv_back:
			finish();
			break;
		case R.id.rl_call_number:
			dialPhone();
			break;
		}
	}

	/**
	 * ACTION_DIAL opens the dialer with phoneText's number filled in and does not place the call.
	 */
	private void dialPhone() {
		Intent intent = new Intent();  
	    intent.setData(Uri.parse("tel:" + phoneText.getText().toString()));  
	    intent.setAction(Intent.ACTION_DIAL);  
	    startActivity(intent);
	}

	// 添加库位
	private void addStorageForSelected() {
		// The guards run in order: no storehouse exists, then none is selected. Only then is a
		// storage added to the selected storehouse.
		if (storehouses.size() == 0) {
			toast("请先创建仓库！");
		} else if (selectedStorehouseIndex == -1) {
			toast("请先选择一个仓库！");
		} else {
			addStorage(storehouses.get(selectedStorehouseIndex), new StorageRefreshCallback(this));
		}
	}
}
