/*
 * Moves one stone plate piece to a chosen storehouse and, optionally, a storage place in it. The
 * piece comes from the host Intent extra "plate_piece_data", and storehouses and storages are read
 * from local records through ActiveRecordHelper. storehouseIndex and storageIndex hold the current
 * choices, with -1 meaning none. The first storehouse and its first storage are preselected at
 * load. submitMove sends the piece id, the chosen codes and names, the remark and the piece
 * version to relocSl.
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

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StonePlateByPiece;
import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ImageLoader;

import java.util.ArrayList;

public class MovePiecePlateFragment extends BasiceFragment {

	private View rootView;
	private StonePlateByPiece plate;
	private TextView locationView;
	private EditText remarkEdit;
	/**
	 * Holds the storages of the first storehouse after load, looked up by its storeCode.
	 */
	ArrayList<StoneStorage> storages = new ArrayList<StoneStorage>();
	ArrayList<StoneStorehouse> storehouses = new ArrayList<StoneStorehouse>();
	TextView storageView;
	TextView storehouseView;
	/**
	 * Index into storehouses, or -1 when none exists; pickers, createStorage and submitMove check
	 * for -1 first.
	 */
	int storehouseIndex = -1;
	/**
	 * Index into storages, or -1 for no storage, in which case submitMove sends empty storage code
	 * and name.
	 */
	int storageIndex = -1;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is built once; initViews needs plate from loadPlateData, and loadStorehouses
		// needs the two text views found in initViews.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_move_plate, null);
			loadPlateData();
			initViews();
			loadStorehouses();
			bindListeners();
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Detaching the cached rootView lets the next onCreateView attach it to a new parent.
		super.onDestroyView();
		((ViewGroup) rootView.getParent()).removeView(rootView);
	}

	private void loadStorehouses() {
		storehouses = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class, "", new Object[] { "" });
		if (storehouses.size() > 0) {
			storehouseIndex = 0;
			storehouseView.setText(storehouses.get(0).getStoreName());
			// Only the default storehouse's storages are loaded here.
			storages = ActiveRecordHelper.getInstance().queryList(StoneStorage.class, "storeCode=?", new Object[] { storehouses.get(0).getStoreCode() });
			if (storages.size() > 0) {
				storageView.setText(storages.get(0).getStorageName());
				storageIndex = 0;
			}
		}
	}

	private void bindListeners() {
		rootView.findViewById(R.id.move_block_F).setOnClickListener(new MovePiecePlateFirstClickListener(this));
		rootView.findViewById(R.id.move_block_storehouse).setOnClickListener(new MovePiecePlateSelectStorehouseClickListener(this));
		rootView.findViewById(R.id.move_block_storage).setOnClickListener(new MovePiecePlateSelectStorageClickListener(this));
		rootView.findViewById(R.id.move_block_storage_create).setOnClickListener(new MovePiecePlateAddStorageClickListener(this));
		rootView.findViewById(R.id.move_block_storehouse_create).setOnClickListener(new MovePiecePlateStorehouseClickListener(this));
	}

	protected void createStorage() {
		if (storehouseIndex == -1) {
			showToast("请先选择仓库");
		} else {
			// The new storage is created under the chosen storehouse, and the callback gets this
			// fragment.
			addStorage(new MovePiecePlateStorageCreatedCallback(this), storehouses.get(storehouseIndex));
		}
	}

	/**
	 * First exact name match wins; for storages named X and Y, looking up X gives 0, while an
	 * unknown name or null list gives -1.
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

	protected void showStorehousePicker() {
		if (storehouses.size() == 0) {
			showToast("当前没有任何仓库，请先创建");
		} else {
			// The picker opens on the current storehouse index.
			getBasicActivity().chooseItem("选择仓库", storehouses, storehouseIndex, new MovePiecePlateStorehouseItemSelectListener(this));
		}
	}

	protected void showStoragePicker() {
		if (storehouseIndex == -1) {
			showToast("请先选择仓库");
		} else {
			// A storehouse must be chosen first, then it must hold at least one storage before the
			// picker opens.
			if (storages.size() == 0) {
				showToast("当前仓库没有任何库位，请先创建");
			} else {
				getBasicActivity().chooseItem("选择库位", storages, storageIndex, new MovePiecePlateStorageItemSelectListener(this));
			}
		}
	}

	protected void submitMove() {
		if (storehouseIndex == -1) {
			showToast("请选择目标仓库");
		} else {
			String storageCode = "", storageName = "";
			String storehouseCode = storehouses.get(storehouseIndex).getStoreCode(), storehouseName = storehouses.get(storehouseIndex).getStoreName();
			// The storage is optional; without one the empty strings set above are sent.
			if (storageIndex != -1) {
				StoneStorage storage = storages.get(storageIndex);
				storageCode = storage.getStorageCode();
				storageName = storage.getStorageName();
			}
			String remark = remarkEdit.getText().toString().trim();
			// The piece's version is sent with the move request.
			String version = plate.getVersion();
			// The progress view is shown before the request starts.
			getBasicActivity().showProgressView();
			ServerApi.getInstance().relocSl(plate.getSystemPieceId(), storehouseCode, storehouseName, storageCode, storageName, remark, version, new MovePiecePlateResponseListener(this));
		}
	}

	private void initViews() {
		// The material record supplies a fallback image when the piece has none.
		StoneMaterial material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", new Object[] { plate.getMaterielCode() });
		ImageView photoView = (ImageView) rootView.findViewById(R.id.move_plate_image);
		String url = plate.getUrl();
		// Both an empty string and the literal text "null" mean the piece has no image.
		if ((url.equals("") || url.equals("null")) && material != null) {
			url = material.getImageUrl();
		}
		// The thumbnail address asks for a 126 by 126 copy of the same picture; the click listener
		// receives both addresses.
		String thumbnailUrl = "http://appapi.mineral-trade.example/img/getimg?url=" + url + "&width=126&height=126&type=2";
		ImageLoader.with(this)
				.setUrl(url)
				.placeholder(R.drawable.image_place_holder)
				.size(84, 84)
				.into(photoView);
		photoView.setOnClickListener(new MovePiecePlateImageClickListener(this, url, thumbnailUrl));
		remarkEdit = (EditText) rootView.findViewById(R.id.block_remark);
		TextView plateTextView = (TextView) rootView.findViewById(R.id.user_plate_id);
		TextView stoneTextView = (TextView) rootView.findViewById(R.id.plate_stone_name);
		// A user piece id of "null" shows placeholder text instead.
		plateTextView.setText(plate.getUserPieceId().equals("null") ? "未填写" : plate.getUserPieceId());
		stoneTextView.setText(plate.getMaterielName());
		locationView = (TextView) rootView.findViewById(R.id.old_location);
		locationView.setText(plate.getStoreName() + "-" + plate.getStorageName());
		storageView = (TextView) rootView.findViewById(R.id.old_storage);
		storehouseView = (TextView) rootView.findViewById(R.id.old_storehouse);
	}

	private void loadPlateData() {
		// Must run before initViews, which reads plate.
		plate = getActivity().getIntent().getParcelableExtra("plate_piece_data");
	}
}
