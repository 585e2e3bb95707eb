/*
 * Screen shell for plate property transfer that reads a transfer type from the intent and sets the
 * header: hidden top menu and white back arrow. The back arrow closes the screen through
 * TransferFinishClickListener. Automatic Umeng activity duration tracking is turned off.
 */
package com.ixrelio.www.storeoption.plate;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;

public class PlatePropertyTransferActivity extends BasicActivity {
	private int transferType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_property_transfer);

		// The transfer type is read before the header is set.
		readTransferType();
		initHeader();
		bindListeners();
		com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);
	}

	private void bindListeners() {
		// 返回
		findViewById(R.id.top_left_arrow).setOnClickListener(new TransferFinishClickListener(this));
	}

	private void initHeader() {
		TextView title = (TextView) findViewById(R.id.title_text);
		findViewById(R.id.top_menu).setVisibility(View.GONE);

		ImageView arrow = (ImageView) findViewById(R.id.top_left_arrow);
		arrow.setImageResource(R.drawable.arrow_left_white);

		// The transaction adds no fragment before it is committed.
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();

		transaction.commit();
	}

	private void readTransferType() {
		// A missing transfer_type defaults to 1, not 0.
		transferType = getIntent().getIntExtra("transfer_type", 1);
	}
}
