/*
 * Shows the summary of one plate stock passed in the intent: name, type, store, owner, plate
 * counts, volume, weight and area. The area is converted to the area unit of the plate's material
 * when that material is found locally. A button opens the by-tie list for the same plate, and a
 * receiver for plate-change broadcasts stays registered from the first onResume until onDestroy.
 */
package com.ixrelio.www.storeoption.plate;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StonePlatestock;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.NumberFormatUtil;

import com.ixrelio.www.api.AppSettings;

/**
 * 大板库存 明细
 * 
 */
public class PlateListDetailActivity extends BasicActivity {
	private TextView nameText, typeText, storeText, ownerText, kindText, plateCountText, freeCountText, lockCountText,
			weightText, volumeText, areaText;

	/**
	 * Read from the "plate_main_data" extra; fillData dereferences it, so the launching intent
	 * must supply it.
	 */
	private StonePlatestock plateStock;
	private DetailDataChangeReceiver receiver;
	private boolean receiverRegistered;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plate_list_detail);
		initHeader();
		// The plate must be read and the views bound before fillData writes into them.
		loadIntentData();
		bindViews();
		fillData();
		bindListeners();
	}

	private void initHeader() {
		((TextView) findViewById(R.id.title_text)).setText("单条明细详情");
		findViewById(R.id.top_menu).setVisibility(View.GONE);

		ImageView arrow = (ImageView) findViewById(R.id.top_left_arrow);
		arrow.setImageResource(R.drawable.arrow_left_white);
	}

	private void bindViews() {
		nameText = (TextView) findViewById(R.id.plate_detail_name);
		typeText = (TextView) findViewById(R.id.plate_detail_type);
		storeText = (TextView) findViewById(R.id.plate_detail_store);
		ownerText = (TextView) findViewById(R.id.plate_detail_owner);
		kindText = (TextView) findViewById(R.id.plate_detail_kind);
		plateCountText = (TextView) findViewById(R.id.plate_detail_total);
		freeCountText = (TextView) findViewById(R.id.plate_detail_free);
		lockCountText = (TextView) findViewById(R.id.plate_detail_lock);
		weightText = (TextView) findViewById(R.id.plate_detail_weight);
		volumeText = (TextView) findViewById(R.id.plate_detail_volume);
		areaText = (TextView) findViewById(R.id.plate_detail_area);
	}

	private void loadIntentData() {
		plateStock = getIntent().getParcelableExtra("plate_main_data");
	}

	/**
	 * With no matching local material, the area falls back to the square-metre factor and label.
	 * Otherwise it uses the material's own unit. The stored area is divided by the unit factor and
	 * formatted to two decimals.
	 */
	private void fillData() {
		StoneMaterial plateMaterial = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?",
				plateStock.getMaterielCode());
		String areaUnit = plateMaterial == null ? null : plateMaterial.getAreaValue();
		double unitFactor = AppSettings.getInstance().getAreaFactor(plateMaterial == null ? "平方米" : areaUnit);

		nameText.setText(plateStock.getMaterielName());
		// The server sends the text "null" for missing values, which is shown here as an empty
		// field.
		typeText.setText("" + (plateStock.getMaterielTypeValue().equals("null") ? "" : plateStock.getMaterielTypeValue()));
		storeText.setText("" + (plateStock.getStoreName().equals("null") ? "" : plateStock.getStoreName()));
		ownerText.setText(plateStock.getOwnerName());

		kindText.setText("大板");
		plateCountText.setText(plateStock.getPlateNumber() + "片");
		freeCountText.setText("" + plateStock.getPlateFreeNumber());
		lockCountText.setText(plateStock.getPlateLockNumber() + "片");
		volumeText.setText("" + plateStock.getPlateVolume());
		weightText.setText("" + plateStock.getPlateWeight());
		String areaNum = NumberFormatUtil.getInstance().formatNumber((plateStock.getPlateArea()) / (unitFactor), 2);
		areaText.setText(areaNum + (plateMaterial == null ? "平方米" : areaUnit));
	}

	private void bindListeners() {
		// 返回
		findViewById(R.id.top_left_arrow).setOnClickListener(new DetailFinishClickListener(this));
		findViewById(R.id.plate_detail_tie_list_btn).setOnClickListener(new DetailActionClickListener(this));
	}

	/**
	 * Supplies the plate and the PLATE_NAME extra that PlateListByTieActivity reads for its data
	 * and title.
	 */
	protected void openTieList() {
		Intent intent = new Intent(this, PlateListByTieActivity.class);
		intent.putExtra("plate_main_data", plateStock);
		intent.putExtra("PLATE_NAME", plateStock.getMaterielName());
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Created and registered only once per screen instance; onDestroy unregisters it.
		if (receiver == null)
			receiver = new DetailDataChangeReceiver(this);
		if (!receiverRegistered) {
			IntentFilter filter = new IntentFilter("notification_plate_data_change");
			registerReceiver(receiver, filter);
			receiverRegistered = true;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
