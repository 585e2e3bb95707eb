/*
 * Moves one stone block to a chosen storehouse and, optionally, a storage place in it. The block
 * comes from the host Intent extra "blockData", and storehouses and storages come from local
 * records through ActiveRecordHelper. storehouseIndex and storageIndex hold the current choices,
 * with -1 meaning none. loadStorehouses preselects the first storehouse and its first storage, and
 * the pickers start at the current index. submitMove sends the block id, the chosen codes and
 * names, the remark and the block version to relocBl.
 */
package com.ixrelio.www.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneBlockDetail;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ImageLoader;

import java.util.ArrayList;

public class MoveBlockFragment extends BasiceFragment {
	TextView storageView;
	private View rootView;
	StoneBlockDetail blockDetail;
	private TextView locationView;
	private EditText remarkEdit;
	/**
	 * Filled during load with the storages of the first storehouse only, looked up by its
	 * storeCode.
	 */
	ArrayList<StoneStorage> storages = new ArrayList<StoneStorage>();
	ArrayList<StoneStorehouse> storehouses = new ArrayList<StoneStorehouse>();
	TextView storehouseView;
	/**
	 * Index into storages, or -1 when no storage is chosen; submitMove then sends empty storage
	 * code and name.
	 */
	int storageIndex = -1;
	/**
	 * Index into storehouses, or -1 before any storehouse exists; the picker, createStorage and
	 * submitMove all refuse to act while it is -1.
	 */
	int storehouseIndex = -1;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Order matters: initViews reads blockDetail, and loadStorehouses writes to storehouseView
		// and storageView, which initViews looks up.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_move_block, null);
			loadBlockData();
			initViews();
			loadStorehouses();
			bindListeners();
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// The cached rootView is detached here so the next onCreateView can attach it to a new
		// parent.
		super.onDestroyView();
		((ViewGroup) rootView.getParent()).removeView(rootView);
	}

	private void loadStorehouses() {
		// The first storehouse found becomes the default, and only its storages are loaded.
		storehouses = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class, "", new Object[] { "" });
		if (storehouses.size() > 0) {
			storehouseIndex = 0;
			storehouseView.setText(storehouses.get(0).getStoreName());
			storages = ActiveRecordHelper.getInstance().queryList(StoneStorage.class, "storeCode=?", new Object[] { storehouses.get(0).getStoreCode() });
			if (storages.size() > 0) {
				storageView.setText(storages.get(0).getStorageName());
				storageIndex = 0;
			}
		}
	}

	private void bindListeners() {
		rootView.findViewById(R.id.move_block_F).setOnClickListener(new MoveBlockFirstClickListener(this));
		rootView.findViewById(R.id.move_block_storehouse).setOnClickListener(new MoveBlockSelectStorehouseClickListener(this));
		rootView.findViewById(R.id.move_block_storage).setOnClickListener(new MoveBlockSelectStorageClickListener(this));
		rootView.findViewById(R.id.move_block_storage_create).setOnClickListener(new MoveBlockAddStorageClickListener(this));
		rootView.findViewById(R.id.move_block_storehouse_create).setOnClickListener(new MoveBlockStorehouseClickListener(this));
	}

	protected void showStorehousePicker() {
		if (storehouses.size() == 0) {
			showToast("当前没有任何仓库，请先创建");
		} else {
			// The picker opens on the current storehouse index.
			getBasicActivity().chooseItem("选择仓库", storehouses, storehouseIndex, new MoveBlockStorehouseItemSelectListener(this));
		}
	}

	protected void createStorage() {
		if (storehouseIndex == -1) {
			showToast("请先选择仓库");
		} else {
			// The new storage goes under the chosen storehouse; the callback gets this fragment.
			addStorage(new MoveBlockStorageCreatedCallback(this), storehouses.get(storehouseIndex));
		}
	}

	/**
	 * Returns the first exact name match; for storages named A and B, looking up B gives 1, and a
	 * missing name or null list gives -1.
	 */
	final int findStorageIndex(String storageName) {
		if (storages != null) {
			for (int i = 0; i < storages.size(); i++) {
				if (storages.get(i).getStorageName().equals(storageName)) {
					return i;
				}
			}
		} else {
			return -1;
		}
		return -1;
	}

	protected void showStoragePicker() {
		if (storehouseIndex == -1) {
			showToast("请先选择仓库");
		} else {
			if (storages.size() == 0) {
				showToast("当前仓库没有任何库位，请先创建");
			} else {
				// Checked in order: a storehouse must be chosen, then it must have at least one
				// storage.
				getBasicActivity().chooseItem("选择库位", storages, storageIndex, new MoveBlockStorageItemSelectListener(this));
			}
		}
	}

	protected void submitMove() {
		if (storehouseIndex == -1) {
			showToast("请选择目标仓库");
		} else {
			String storageCode = "", storageName = "";
			String storehouseCode = storehouses.get(storehouseIndex).getStoreCode(), storehouseName = storehouses.get(storehouseIndex).getStoreName();
			// A storage is optional; without one, the empty strings set above are sent.
			if (storageIndex != -1) {
				StoneStorage storage = storages.get(storageIndex);
				storageCode = storage.getStorageCode();
				storageName = storage.getStorageName();
			}
			String remark = remarkEdit.getText().toString().trim();
			// The block's version is sent along with the move request.
			String version = blockDetail.getVersion();
			// The progress view is shown before the request starts.
			getBasicActivity().showProgressView();
			ServerApi.getInstance().relocBl(blockDetail.getSystemBlockId(), storehouseCode, storehouseName, storageCode, storageName, remark, version, new MoveBlockResponseListener(this));
		}
	}

	private void initViews() {
		// The material record supplies a fallback image when the block has none.
		StoneMaterial material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", new Object[] { blockDetail.getMaterialCode() });
		remarkEdit = (EditText) rootView.findViewById(R.id.block_remark);
		locationView = (TextView) rootView.findViewById(R.id.old_location);
		locationView.setText(blockDetail.getStoreName() + "-" + blockDetail.getStorageName());
		ImageView photoView = (ImageView) rootView.findViewById(R.id.move_block_image);
		String imgUrl = blockDetail.getImgUrl();
		// An empty string or the literal text "null" both count as no image.
		if ((imgUrl.equals("") || imgUrl.equals("null")) && material != null) {
			imgUrl = material.getImageUrl();
		}
		// The thumbnail address asks for a 126 by 126 image of the same picture; the listener gets
		// both addresses.
		String thumbnailUrl = "http://appapi.mineral-trade.example/img/getimg?url=" + imgUrl + "&width=126&height=126&type=2";
		ImageLoader.with(this)
				.setUrl(imgUrl)
				.placeholder(R.drawable.image_place_holder)
				.size(84, 84)
				.into(photoView);
		photoView.setOnClickListener(new MoveBlockImageClickListener(this, imgUrl, thumbnailUrl));
		TextView blockTextView = (TextView) rootView.findViewById(R.id.user_block_id);
		TextView stoneNameView = (TextView) rootView.findViewById(R.id.stone_name);
		stoneNameView.setText(blockDetail.getMaterialName());
		// A user block id of "null" shows placeholder text instead.
		blockTextView.setText(blockDetail.getUserBlockId().equals("null") ? "未填写" : blockDetail.getUserBlockId());
		storageView = (TextView) rootView.findViewById(R.id.old_storage);
		storehouseView = (TextView) rootView.findViewById(R.id.old_storehouse);
	}

	private void loadBlockData() {
		// Must run before initViews, which reads blockDetail.
		blockDetail = getActivity().getIntent().getParcelableExtra("blockData");
	}
}
