package com.ixrelio.www;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseFragmentActivity extends BasicActivity {

	/**
	 * 标题文字
	 */
	protected String getTitleText() {
		return "通讯录";
	}

	/**
	 * 是否显示更多按钮
	 */
	protected boolean isBackVisible() {
		return true;
	}

	/**
	 * 右上角更多按钮，根据需求子类自行设置
	 */
	protected void onBackClick() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_fragment_view);
		TextView title = ((TextView) findViewById(R.id.title_text));
		title.setText(getTitleText());

		ImageView actionBtn = (ImageView) findViewById(R.id.back_more);
		actionBtn.setVisibility(isBackVisible() ? View.VISIBLE : View.GONE);

		actionBtn.setOnClickListener(new ActionClickListener(this));
		findViewById(R.id.back_arror).setOnClickListener(new FinishClickListener(this));

		FragmentManager m = getSupportFragmentManager();
		FragmentTransaction t = m.beginTransaction();
		t.replace(R.id.fragment, createContentFragment());
		t.commit();
	}

	protected abstract Fragment createContentFragment();
}
