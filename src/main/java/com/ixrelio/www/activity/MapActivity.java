package com.ixrelio.www.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.DialogUtils;

/**
 * Shows a place from a web page on the map. Editable: the user moves the map (or long-presses a
 * point) to put the place under the centre pin and confirms it, and the caller gets LATITUDE,
 * LONGITUDE and LOCATION back. Otherwise the place is shown and the button starts navigation to it.
 */
public class MapActivity extends BasicActivity {

	boolean editable;
	double latitude;
	double longitude;
	String address;
	AMap aMap;
	private MapView mapView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		Intent intent = getIntent();
		latitude = intent.getDoubleExtra("LATITUDE", 0);
		longitude = intent.getDoubleExtra("LONGITUDE", 0);
		address = intent.getStringExtra("LOCATION");
		editable = intent.getBooleanExtra("EDITABLE", false);

		((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("TITLE"));
		((TextView) findViewById(R.id.tv_location)).setText(address);

		mapView = (MapView) findViewById(R.id.mapView);
		mapView.onCreate(savedInstanceState);
		aMap = mapView.getMap();
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));
		aMap.setOnCameraChangeListener(new MapCameraChangeListener(this));
		if (editable) {
			aMap.setOnMapLongClickListener(new MapLongClickListener(this));
		}

		findViewById(R.id.iv_back).setOnClickListener(new MapBackClickListener(this));
		TextView confirmView = (TextView) findViewById(R.id.tv_right);
		confirmView.setVisibility(editable ? View.VISIBLE : View.GONE);
		confirmView.setOnClickListener(new MapConfirmClickListener(this));
		TextView actionView = (TextView) findViewById(R.id.tvStartNavi);
		actionView.setText(editable ? "确定位置" : "开始导航");
		actionView.setOnClickListener(new MapToggleClickListener(this));
	}

	/**
	 * The place follows the map centre once a move has ended.
	 */
	final void onCameraChanged(CameraPosition cameraPosition) {
		latitude = cameraPosition.target.latitude;
		longitude = cameraPosition.target.longitude;
	}

	/**
	 * Asks the user to confirm the place under the centre pin; confirming returns it.
	 */
	final void confirmMapPosition() {
		DialogUtils.getInstance().showConfirm(this, "确认位置", address, null, new MapConfirmClickListener(this));
	}

	final void navigateToDestination() {
		Intent intent = new Intent(this, MapNavigateActivity.class);
		intent.putExtra("LATITUDE", latitude);
		intent.putExtra("LONGITUDE", longitude);
		intent.putExtra("LOCATION", address);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		super.onDestroy();
	}
}
