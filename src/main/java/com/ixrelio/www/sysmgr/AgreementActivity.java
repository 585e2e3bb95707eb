/*
 * Displays the registration agreement layout under a fixed title. The only active control is the
 * left title button, which finishes the activity, and the right title button is removed from the
 * layout with GONE.
 */
package com.ixrelio.www.sysmgr;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;

public class AgreementActivity extends BasicActivity implements View.OnClickListener{
	private ImageView backButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		initViews();
		bindListeners();
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
	}

	private void initViews() {
		TextView titleView = (TextView) findViewById(R.id.title_name);
		ImageView rightBtn = (ImageView) findViewById(R.id.title_right_btn);
		backButton = (ImageView) findViewById(R.id.title_left_btn);
		
		titleView.setText("注册协议");
		rightBtn.setVisibility(View.GONE);
		backButton.setImageResource(R.drawable.back_b);
	}

	@Override
	public void onClick(View v) {
		// Only the back button registers this listener, so the bound views never reach the default
		// branch.
		switch (v.getId()) {
			case R.id.title_left_btn:
				finish();
				break;
	
			default:
				break;
		}
	}
}
