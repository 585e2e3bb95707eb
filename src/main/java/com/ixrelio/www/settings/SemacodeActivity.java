/*
 * Shows a code image as a square half the screen width, hides the top bar and uses its own
 * status-bar colour. A tap on the bottom area goes to SemacodeCloseListener, and back slides the
 * page downward, mirroring AboutUsActivity's slide-in.
 */
package com.ixrelio.www.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;

import dortevo.framework.util.ScreenUtils;

public class SemacodeActivity extends BasicActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_semcode_activity);
		int width = ScreenUtils.getScreenWidth(this
				.getApplicationContext());
		findViewById(R.id.bar).setVisibility(View.GONE);
		View view = findViewById(R.id.semacode);
		ViewGroup.LayoutParams vp = view.getLayoutParams();
		// The square's side is half the screen width; a 1080-pixel-wide screen gives 540 by 540.
		vp.width = width / 2;
		vp.height = width / 2;
		view.setLayoutParams(vp);
		
		setListeners();
	}

	@Override
	protected int getStatusBarColor() {
		return R.color.status_bar_scan_bg;
	}
	
	private void setListeners() {
		findViewById(R.id.bottom).setOnClickListener(new SemacodeCloseListener(this));
		findViewById(R.id.semacode).setClickable(true);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Enter animation 0 keeps the page underneath still while this one slides out.
		overridePendingTransition(0,R.anim.bottom_out);
	}
}
