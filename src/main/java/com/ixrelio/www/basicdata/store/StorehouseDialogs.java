/*
 * Builds the add-storehouse and add-storage dialogs and runs the create flows behind them. Each
 * flow goes from the dialog to a click listener that validates the name, then a request method
 * that shows progress and calls ServerApi. A response listener follows, then a handle method that
 * parses the JSON reply, saves the new record locally, shows a toast and notifies the optional
 * callback. Both dialogs share one layout, limit the name to 25 characters and strip spaces while
 * typing.
 */
package com.ixrelio.www.basicdata.store;

import android.app.Dialog;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import dortevo.framework.util.ScreenUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class StorehouseDialogs {
	
	/** 本方法：建仓库 */
	public static void showAddStorehouseDialog(final BasicActivity activity, final StorehouseCallback callback) {
		View rootView = activity.getLayoutInflater().inflate(R.layout.edit_dialog_layout, null);
		TextView titleText = (TextView) rootView.findViewById(R.id.tv_dialog_message);
		titleText.setText("请输入仓库名称");
		// 创建仓库的输入框
		final EditText editText = (EditText) rootView.findViewById(R.id.et_edit);
		editText.setText("");
		// LengthFilter counts characters and rejects input beyond 25 as it is typed.
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
		// 输入框后面的两个按钮，确定，取消；
		final TextView confirmButton = (TextView) rootView.findViewById(R.id.tv_btn_night);
		final TextView cancelButton = (TextView) rootView.findViewById(R.id.tv_btn_day);
		// 创建仓库的弹出对话框
		final Dialog dialog = new Dialog(activity, R.style.dialog_theme);
		editText.addTextChangedListener(new StorehouseNameWatcher(editText));
		cancelButton.setOnClickListener(new StorehouseDialogDismissListener(dialog));
		confirmButton.setOnClickListener(new StorehouseCreateClickListener(editText, activity, dialog, callback));
		int width = ScreenUtils.getScreenWidth(activity);
		// Integer division truncates first: a width of 1080 gives 108 * 9 = 972 px, and 1085 also
		// gives 972.
		dialog.addContentView(rootView, new ViewGroup.LayoutParams(width / 10 * 9, ViewGroup.LayoutParams.MATCH_PARENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	// 创建名为name的仓库
	static void requestAddStorehouse(BasicActivity activity, String name, StorehouseCallback callback) {
		// StorehouseCreateResponseHandler hides this progress view when the response arrives.
		activity.showProgressView("请求中...");
		ServerApi.getInstance().createWarehouse(name, "", "", "", new StorehouseCreateResponseHandler(activity, callback));
	}

	// 处理创建仓库成功的响应
	static void handleStorehouseAddResponse(BasicActivity activity, String data, final StorehouseCallback callback) {
		// getString throws JSONException when any key is missing. A reply that lacks one field
		// therefore saves nothing and reports a parse error.
		try {
			// 将字符串data转化为json对象
			JSONObject object = new JSONObject(data);
			// 获取仓库信息
			String storeCode = object.getString("WH_CODE"); 
			String storeName = object.getString("WH_NAME");
			String storeWorker = object.getString("WH_WORKER");
			String storeWorkerPhone = object.getString("WH_WORKER_TEL");
			String storeLocation = object.getString("WH_LOCATION");
			String officeCode = object.getString("OFFICE_CODE");
			String createUser = object.getString("CREATE_USER");
			String createTime = object.getString("CREATE_TIME");
			String updateUser = object.getString("UPDATE_USER");
			String updateTime = object.getString("UPDATE_TIME");
			String rec = object.getString("REC");
			// 生成仓库的记录
			StoneStorehouse storehouse = new StoneStorehouse(
					storeCode, storeName, storeWorker, storeWorkerPhone, storeLocation, "0", officeCode, createUser, createTime, updateUser, updateTime, rec);
			// 将仓库按条记录，保存在本地数据库
			storehouse.save();
			// 添加仓库成功的信息
			activity.toast("添加仓库成功");
			// The record is saved before the callback runs, so a callback that reads the local
			// database already finds it. A null callback is allowed.
			if (callback != null) {
				callback.onStorehouseLoaded(storehouse);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.onErrorResult("数据解析出错");
		}
	}

	/**
	 * Built the same way as the storehouse dialog, except that the confirm listener also carries
	 * the parent storehouse and StorageNameWatcher strips the spaces.
	 */
	public static void showAddStorageDialog(final BasicActivity activity, final StorageCallback callback, final StoneStorehouse storehouse) {
		View rootView = activity.getLayoutInflater().inflate(R.layout.edit_dialog_layout, null);
		TextView titleText = (TextView) rootView.findViewById(R.id.tv_dialog_message);
		titleText.setText("请输入库位名称");
		final EditText editText = (EditText) rootView.findViewById(R.id.et_edit);
		editText.setText("");
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
		final TextView confirmButton = (TextView) rootView.findViewById(R.id.tv_btn_night);
		final TextView cancelButton = (TextView) rootView.findViewById(R.id.tv_btn_day);
		final Dialog dialog = new Dialog(activity, R.style.dialog_theme);
		editText.addTextChangedListener(new StorageNameWatcher(editText));
		cancelButton.setOnClickListener(new StorageDialogDismissListener(dialog));
		confirmButton.setOnClickListener(new CreateStorageClickListener(editText, activity, dialog, storehouse, callback));
		int width = ScreenUtils.getScreenWidth(activity);
		dialog.addContentView(rootView, new ViewGroup.LayoutParams(width / 10 * 9, ViewGroup.LayoutParams.MATCH_PARENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Sends the parent storehouse's code and name together with the new storage name.
	 */
	static void requestAddStorage(BasicActivity activity, String name, StoneStorehouse storehouse, StorageCallback callback) {
		activity.showProgressView("请求中...");
		ServerApi.getInstance().createLocation(storehouse.getStoreCode(), 
				storehouse.getStoreName(), name, new CreateStorageResponseListener(activity, callback));
	}

	/**
	 * Parses the create-storage reply as in the storehouse case and saves the StoneStorage locally
	 * before notifying the callback. A JSONException here only prints the stack trace, so nothing
	 * is saved and no message is shown.
	 */
	static void handleStorageAddResponse(BasicActivity activity, String data, final StorageCallback callback) {
		try {
			JSONObject object = new JSONObject(data);
			String locationCode = object.getString("LOC_CODE"); // 库位编号
			String locationName = object.getString("LOC_NAME"); // 库位名称
			String storeCode = object.getString("WH_CODE"); // 仓库编号
			String storeName = object.getString("WH_NAME"); // 仓库名称
			String createUser = object.getString("CREATE_USER"); // 创建人
			String createTime = object.getString("CREATE_TIME"); // 创建时间
			String updateUser = object.getString("UPDATE_USER"); // 修改人
			String updateTime = object.getString("UPDATE_TIME"); // 修改时间
			String rec = object.getString("REC");
			// 生成库位对象
			StoneStorage storage = new StoneStorage(locationCode, locationName, 
					storeCode, storeName, "0", createUser, createTime, updateUser, updateTime, rec);
			// 持久化库位对象
			storage.save();
			activity.toast("添加成功");
			if (callback != null) {
				callback.onStorageLoaded(storage);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
