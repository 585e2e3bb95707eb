/*
 * First-run guide. It builds three full-screen pages, each an inflated item_guide view with one
 * guide image as its background, and shows them in a ViewPager through GuidePagerAdapter. A start
 * button is revealed only on the third page, and its click goes to GuideStartClickListener. The
 * status bar is not made translucent here, and the screen also exposes a helper that schedules a
 * daily repeating alarm through ReportScheduler.
 */
package com.ixrelio.www.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ReportScheduler;

import java.util.ArrayList;

import dortevo.framework.util.AppLog;

public class GuideActivity extends BasicActivity {
	ViewPager viewPager;
	ArrayList<View> pageViews = new ArrayList<View>();
	private int[] guideImages = new int[] { R.drawable.ydy_slide_a_,
			R.drawable.ydy_slide_b_, R.drawable.ydy_slide_c_ };


	@Override
	protected boolean makeStatuBarTranslucent() {
		// Opts out of the translucent status bar behavior that BasicActivity controls through this
		// hook.
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppLog.log("GuideActivity", "onCreate"+System.currentTimeMillis());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		initPages();
		initPagerAdapter();
	}


	public void scheduleDailyReminder() {
		long interval = AlarmManager.INTERVAL_DAY;
		// Repeats once a day (AlarmManager.INTERVAL_DAY). The remaining arguments are passed to
		// ReportScheduler unchanged.
		ReportScheduler.scheduleAlarm(this,interval, 0, 20, 0, 0);
	}

	@SuppressLint("InflateParams")
	private void initPages() {
		viewPager = (ViewPager) findViewById(R.id.view_page);
		for (int i = 0; i < guideImages.length; i++) {
			View view = getLayoutInflater().inflate(R.layout.item_guide, null);
			pageViews.add(view);
			Drawable drawable = getResources().getDrawable(guideImages[i]);
			// Each page's background is set to the image at the same index, so page order follows
			// the guideImages array.
			pageViews.get(i).setBackgroundDrawable(drawable);
		}
		// A limit of 2 keeps both neighbours of the current page alive, so all three pages stay in
		// memory.
		viewPager.setOffscreenPageLimit(2);
	}

	private void initPagerAdapter() {
		viewPager.setAdapter(new GuidePagerAdapter(this));
		// Index 2 is the last page only because guideImages has exactly three entries, so changing
		// that count means changing this index.
		TextView startBtn = (TextView) pageViews.get(2).findViewById(
				R.id.btn_start);
		startBtn.setVisibility(View.VISIBLE);
		startBtn.setOnClickListener(new GuideStartClickListener(this));
	}

}
