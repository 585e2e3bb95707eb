package com.ixrelio.www.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Plans a driving route from the current position to the place given by LATITUDE and LONGITUDE;
 * the start button then starts GPS navigation along it.
 */
public class MapNavigateActivity extends BasicActivity {

	/** Set by the route listener once the route is ready. */
	boolean routeCalculated;
	AMapNavi naviManager;
	AMapNaviView naviView;
	private NavigateRouteListener routeListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_navigate);
		Intent intent = getIntent();
		double latitude = intent.getDoubleExtra("LATITUDE", 0);
		double longitude = intent.getDoubleExtra("LONGITUDE", 0);
		((TextView) findViewById(R.id.tvDestination)).setText(intent.getStringExtra("LOCATION"));

		naviView = (AMapNaviView) findViewById(R.id.navi_view);
		naviView.onCreate(savedInstanceState);
		findViewById(R.id.iv_back).setOnClickListener(new NavigateBackClickListener(this));
		findViewById(R.id.tvStartNavi).setOnClickListener(new NavigateStartClickListener(this));

		naviManager = AMapNavi.getInstance(getApplicationContext());
		routeListener = new NavigateRouteListener(this);
		naviManager.addAMapNaviListener(routeListener);
		List<NaviLatLng> destinations = new ArrayList<NaviLatLng>();
		destinations.add(new NaviLatLng(latitude, longitude));
		naviManager.calculateDriveRoute(destinations, null, AMapNavi.DrivingDefault);
	}

	@Override
	protected void onResume() {
		super.onResume();
		naviView.onResume();
	}

	@Override
	protected void onPause() {
		naviView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		naviManager.stopNavi();
		naviManager.removeAMapNaviListener(routeListener);
		naviView.onDestroy();
		super.onDestroy();
	}
}
