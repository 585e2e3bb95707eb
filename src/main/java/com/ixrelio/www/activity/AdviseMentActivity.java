/*
 * Shows a cached advertisement picture at start-up, then hands over to the home screen. The
 * picture's name and display time come from an AdvertiseBean in the launching intent; when no
 * picture can be decoded, the home screen opens at once. A countdown task and a skip button end
 * the display, back goes home, and tapping the picture is handled by a separate listener.
 */
package com.ixrelio.www.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.model.AdvertiseBean;

public class AdviseMentActivity extends Activity {
	public final static String adviseImageDir = Environment.getExternalStorageDirectory().toString() + "/adviseimage";
	AdvertiseBean advertise;
	private ImageView imageView;
	boolean adShown;
	Handler handler;
	TextView skipButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		// Views must be found before loadAdvertise, which sets the picture and the skip button's
		// listener.
		findViews();
		loadAdvertise();
		bindListeners(savedInstanceState);
	}

	@Override
	public void onBackPressed() {
		// Back opens the home screen as well as finishing this one.
		startActivityAndFinish(HomeActivity.class);
	}

	protected int getLayoutId() {
		return R.layout.activity_ad_vise_ment;
	}

	protected void findViews() {
		imageView = (ImageView)findViewById(R.id.adImageView);
		skipButton = (TextView)findViewById(R.id.skip_ad_button);
	}

	/**
	 * 设置R.id.skip_ad_button的点击事件，并开始倒计时
	 */
	private void startCountdown(final int second) {
		skipButton.setOnClickListener(new AdviseMentBackClickListener(this));
		// The handler is made once, so a second call only resets the skip listener and never posts
		// a second countdown.
		if (handler == null) {
			handler = new Handler();
			handler.post(new AdviseMentCountdownTask(this,second));
		}
	}

	/**
	 * 从intent中读取广告信息，本地有缓存的广告图则显示并开始倒计时，
	 * 否则转入HomeActivity
	 */
	protected void loadAdvertise() {
		//从intent中获取AdvertiseBean对象
		advertise = getIntent().getParcelableExtra("ADVISE_OBJ");
		// Three seconds unless the advertisement gives a non-zero time; for example a time of 5
		// gives 5.
		int second = 3;
		if (advertise != null && advertise.getSecond() != 0) {
			second = advertise.getSecond();
		}
		Bitmap bitmap = advertise != null
				? BitmapFactory.decodeFile(adviseImageDir +"/"+ advertise.getImageName()) : null;
		// A missing bean, a missing file or an undecodable file all take the else branch, and only
		// then is the stored download status true.
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			startCountdown(second);
			AppSettings.getInstance().saveAccountDownloadStatus(AdviseMentActivity.this, false);
		} else {
			AppSettings.getInstance().saveAccountDownloadStatus(AdviseMentActivity.this, true);
			startActivityAndFinish(HomeActivity.class);
		}
	}

	/**
	 * 关闭本Activity，进入新的Activity，并设置切换动画
	 */
	final void startActivityAndFinish(Class<?> newActivityClass) {
		Intent intent = new Intent(AdviseMentActivity.this, newActivityClass);
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
	}

	/**
	 * 添加监听事件
	 */
	protected void bindListeners(Bundle savedInstanceState) {
		imageView.setOnClickListener(new AdviseToNewsClickListener(this));
	}
}
