/*
 * Screen shell for plate locking that reads a lock type from the intent and sets the header:
 * hidden top menu and white back arrow. The back arrow closes the screen through
 * LockFinishClickListener. Automatic Umeng activity duration tracking is turned off for this
 * screen.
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

public class PlateLockActivity extends BasicActivity {
	private int lockType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plate_lock);

		// The lock type is read before the header is set.
		readLockType();
		initHeader();
		bindListeners();
		com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);
	}

	private void bindListeners() {
		findViewById(R.id.top_left_arrow).setOnClickListener(new LockFinishClickListener(this));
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

	private void readLockType() {
		// Defaults to 0 when the intent carries no lock_type.
		lockType = getIntent().getIntExtra("lock_type", 0);
	}
}
