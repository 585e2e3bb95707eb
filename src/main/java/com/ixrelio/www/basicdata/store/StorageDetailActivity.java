/*
 * Screen that only inflates the storage detail layout on top of its BasicActivity base.
 */
package com.ixrelio.www.basicdata.store;

import android.os.Bundle;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;

public class StorageDetailActivity extends BasicActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.storage_detail_layout);
	}
}
