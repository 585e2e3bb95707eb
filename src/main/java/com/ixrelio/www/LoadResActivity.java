package com.ixrelio.www;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

public class LoadResActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		Log.e("LoadResActivity", "onCreate"+System.currentTimeMillis());

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.overridePendingTransition(2131034169, 2131034169);
		setContentView(R.layout.reload_activity);
		//动态加载dex文件
		Thread thread = new LoadDexThread(this);
		thread.start(); // 启动线程

	}

	@Override
	public void onBackPressed() {
		return;
	}
}
