/*
 * Screen for creating an organization. It inflates its layout and sets up the shared title bar:
 * the right icon is hidden, the left icon becomes a back arrow, the title reads "创建组织", and a "完成"
 * text button is shown on the right. It then attaches a click listener to the back icon and to the
 * right label.
 */
package com.ixrelio.www.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;

public class CreatOfficeActivity extends BasicActivity {

	private ImageView ivLeft;
	private TextView tvRight;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_creat_office);
		initViews();
		// initViews must run first, because setListeners dereferences the ivLeft and tvRight
		// fields that only initViews assigns.
		setListeners();
	}

	private void setListeners() {
		ivLeft.setOnClickListener(new CloseOfficeClickListener(this));
		tvRight.setOnClickListener(new NoOpClickListener(this));
	}

	private void initViews() {
		TextView tvTitle = (TextView) findViewById(R.id.txtTitle);
		ImageView ivRight = (ImageView) findViewById(R.id.ivRight);
		ivRight.setVisibility(View.INVISIBLE);
		ivLeft = (ImageView) findViewById(R.id.ivLeft);
		ivLeft.setImageResource(R.drawable.back_selector);
		tvTitle.setText("创建组织");
		tvRight = (TextView) findViewById(R.id.txtRight);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("完成");
	}
}
