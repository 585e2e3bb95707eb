/*
 * Shows the fee detail layout. It sets only the content view and adds no behavior of its own.
 */
package com.ixrelio.www.activity;

import android.os.Bundle;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;

public class FeeDetailActivity extends BasicActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fee_detail);
	}


}
