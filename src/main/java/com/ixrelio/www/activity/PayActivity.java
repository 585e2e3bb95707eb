/*
 * Membership purchase screen. The commodity ID and a map of commodities come from intent extras,
 * and a plan radio button is preselected; PayCheckedChangeListener updates the price and
 * description. requestPaymentStatus asks the server to create a member order for the chosen
 * commodity and hands the reply to PayOrderResponse. payOrder builds the signed payment string and
 * runs PayRunnable on a background thread. startResultActivity opens PayResultActivity, and
 * PayHandler is bound to this activity.
 */
package com.ixrelio.www.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.CommodityDataInfo;
import com.ixrelio.www.model.StoneUser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class PayActivity extends BasicActivity {

	@SuppressLint("HandlerLeak")
	Handler handler = new PayHandler(this);

	/**
	 * shouldChange is true for every commodity except ID "2000481011".
	 */
	final void startResultActivity() {
		startActivity(new Intent(this, PayResultActivity.class).putExtra(
				"shouldChange", !(commodity.commodityID
						.equals("2000481011"))));
	}

	CommodityDataInfo commodity;
	HashMap<String, CommodityDataInfo> commodityMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		String commodityID = getIntent().getStringExtra("COMMODITY_ID");
		// Unchecked cast from the serialized extra. The map must contain COMMODITY_ID as a key, or
		// commodity is null.
		commodityMap = (HashMap<String, CommodityDataInfo>) getIntent()
				.getSerializableExtra("COMMODITY_MAP");
		commodity = commodityMap.get(commodityID);

		// When no user is logged in, the layout still shows but no listener or default plan is
		// set.
		if (isUserLogin()) {
			findViewById(R.id.close_button).setOnClickListener(
					new PayCloseListener(this));
			findViewById(R.id.save_button).setOnClickListener(
					new PayClickListener(this));
			StoneUser user = getCurrentLoginUser();
			TextView userCode = (TextView) findViewById(R.id.pay_number);
			TextView price = (TextView) findViewById(R.id.price);
			TextView desc = (TextView) findViewById(R.id.pay_id_desc);
			userCode.setText(user.getUserCode());
			RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_group);
			// Set before check below, so the initial selection fires the listener and fills price
			// and description.
			RadioGroup.OnCheckedChangeListener l = new PayCheckedChangeListener(this,
					price, desc);
			radioGroup.setOnCheckedChangeListener(l);
			// The combined string "2000381007,2000481011" selects the two-year button and
			// "2000381007" alone selects half-year. Any other ID selects the year button.
			int defaultChecked = commodityID.equals("2000381007"
					+ ",2000481011") ? R.id.two_year_button : commodityID
					.equals("2000381007") ? R.id.half_year_button
					: R.id.year_button;
			radioGroup.check(defaultChecked);
		}
	}

	final void requestPaymentStatus() {
		ServerApi.getInstance().createMemberOrder(
				commodity.commodityID, new PayOrderResponse(this));
	}

	public void payOrder(String aliPayInfo, String signature, String signType) {

		try {
			// The signature is URL-encoded as UTF-8. The checked exception cannot occur because
			// every Java platform supports UTF-8.
			signature = URLEncoder.encode(signature, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// The result has the form info&sign="<encoded signature>"&sign_type="RSA".
		String payInfo = aliPayInfo + "&sign=\"" + signature + "\"&"
				+ getSignType();

		PayRunnable payRunnable = new PayRunnable(this, payInfo);

		// 在后台线程中执行支付
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	public String getSignType() {
		return "sign_type=\"RSA\"";
	}

}
