/*
 * Runs a panel where the user turns three linked wheels for province, city and district, types a
 * spot-goods address, and then posts the stock lists from the intent with that address to the
 * server. A province change refills the city wheel, and a city change refills the district wheel,
 * from maps held by the base activity. The typed address is saved to preferences on stop and put
 * back on the next start. A successful post, a cancel and the back key all slide the panel away
 * through hidePanel.
 */
package com.ixrelio.www.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.preference.stoneview.BasiceChooseLocationActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.PreferencesHelper;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseLocationActivity extends BasiceChooseLocationActivity {

	private WheelView provinceWheel;
	private WheelView cityWheel;
	private WheelView districtWheel;
	EditText addressEdit;
	View panelView;
	boolean isPanelShown;
	private String stockLists;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location);
		findViews();
		setListeners();
		initData();
	}

	private void initData() {
		stockLists = getIntent().getStringExtra("stock_lists");
		initProvinceData();
		provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, provinceNames));
		provinceWheel.setVisibleItems(5);
		cityWheel.setVisibleItems(5);
		districtWheel.setVisibleItems(5);
		// onProvinceChanged already calls onCityChanged, so the second call rebuilds the districts
		// for the same city again.
		onProvinceChanged();
		onCityChanged();
		restoreLastLocation();
	}

	private void restoreLastLocation() {
		String path = PreferencesHelper.getInstance().getString(getApplicationContext(), "app_custom_path", "last_location");
		if (path != null) {
			addressEdit.setText(path);
		}
	}

	@Override
	protected void onStop() {
		saveLastLocation();
		super.onStop();
	}

	private void saveLastLocation() {
		String location = addressEdit.getText().toString().trim();
		PreferencesHelper.getInstance().saveString(getApplicationContext(), "app_custom_path", "last_location", location);
	}

	final void onProvinceChanged() {
		int pCurrent = provinceWheel.getCurrentItem();
		province = provinceNames[pCurrent];
		String[] citys = cityMap.get(province);
		// A province with no cities gets one blank entry so the wheel is not left without items;
		// both child wheels then restart at their first item.
		if (citys == null) {
			citys = new String[] { "" };
		}
		cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, citys));
		cityWheel.setCurrentItem(0, false);
		onCityChanged();
	}

	final void onCityChanged() {
		int pCurrent = cityWheel.getCurrentItem();
		String[] citys = cityMap.get(province);
		// Districts are keyed by "province,city"; a missing key gives one blank entry.
		city = citys == null ? "" : citys[pCurrent];
		String[] areas = districtsByCity.get(province + "," + city);

		if (areas == null) {
			areas = new String[] { "" };
		}
		districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, areas));
		districtWheel.setCurrentItem(0, false);
	}

	private void setListeners() {
		provinceWheel.addChangingListener(new LocationWheelScrollListener(this));
		cityWheel.addChangingListener(new LocationCityWheelListener(this));
		districtWheel.addChangingListener(new LocationDistrictWheelListener(this));
		findViewById(R.id.btn_cancel).setOnClickListener(new LocationCancelClickListener(this));
		findViewById(R.id.iv_dismiss_location).setOnClickListener(new LocationDismissClickListener(this));
		findViewById(R.id.btn_confirm).setOnClickListener(new LocationConfirmClickListener(this));
		panelView.getViewTreeObserver().addOnGlobalLayoutListener(new LocationLayoutListener(this));
	}

	protected void submitLocation() {
		String address = addressEdit.getText().toString().trim();
		if (address.length() == 0) {
			toast("请输入现货地址");
		} else {
			showProgressView();
			// is_plate defaults to true when the caller did not set it.
			boolean isPlate = getIntent().getBooleanExtra("is_plate", true);
			ServerApi.getInstance().addSpotGoods(stockLists, address, isPlate, new LocationResponseCallback(this, this));
		}
	}

	protected void handleSubmitResponse(String response) {
		try {
			JSONObject obj = new JSONObject(response);
			// When Result is true, the caller gets RESULT_OK and the panel hides; otherwise
			// MSG_CODE goes to onErrorResult. A parse error is only printed, and the panel stays
			// up.
			if (obj.getBoolean("Result")) {
				toast("发布成功！");
				setResult(RESULT_OK, new Intent());
				hidePanel();
			} else {
				onErrorResult(obj.getString("MSG_CODE"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	protected void cancel() {
		toast("取消发布");
		hidePanel();
	}

	private void hidePanel() {
		// The panel bounces up 30 pixels and then slides down by its own height over 150 ms;
		// LocationPanelAnimListener is told when the animation ends.
		ObjectAnimator anim = ObjectAnimator.ofFloat(panelView, "translationY", 0, -30, 0, panelView.getHeight());
		anim.setDuration(150).start();
		anim.addListener(new LocationPanelAnimListener(this));
	}

	private void findViews() {
		panelView = findViewById(R.id.ll_location_panel);
		addressEdit = (EditText) findViewById(R.id.et_address);
		provinceWheel = (WheelView) findViewById(R.id.wheel_province);
		cityWheel = (WheelView) findViewById(R.id.wheel_city);
		districtWheel = (WheelView) findViewById(R.id.wheel_district);
	}

	@Override
	public void onBackPressed() {
		// Back goes through cancel, so it hides the panel with a toast instead of finishing at
		// once.
		cancel();
	}

}
