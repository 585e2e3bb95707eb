/*
 * Switches between two account panels, each shown as a page of a two-page pager, through an
 * account tab and an add tab in the title. A tab click first hides the soft keyboard and is
 * ignored if the clicked tab is already selected. Otherwise it slides the panel being left by half
 * the screen width over 400 ms while the pager moves to page 0 or 1. onCreate must read
 * screenWidth before initAnimations, because the slide distances are computed from it.
 */
package com.ixrelio.www.sysmgr;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.preference.stoneview.ScrollEnableViewPager;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.fragment.AddAccountFragment;
import com.ixrelio.www.fragment.SearchFragment;

import de.greenrobot.event.EventBus;
import com.ixrelio.www.api.AppSettings;
import dortevo.framework.util.ScreenUtils;

public class AccountActivity extends BasicActivity implements View.OnClickListener{
	
	private ScrollEnableViewPager pager;
	private AccountPagerAdapter pagerAdapter;
	private ImageView backButton;
	/**
	 * When set, switchPage clears both panels' animations, so a slide in progress stops before the
	 * next one starts.
	 */
	boolean animationRunning = false;
	View accountPanel;
	View addAccountPanel;
	View accountTab;
	SearchFragment searchFragment;
	AddAccountFragment addAccountFragment;
	private Animation slideLeftAnim;
	private Animation slideRightAnim;
	private int screenWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account);
		initViews();
		bindClicks();
		screenWidth = ScreenUtils.getScreenWidth(this);
		initAnimations();
		com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);
	}

	private void bindClicks() {
		backButton.setOnClickListener(this);
		findViewById(R.id.account_add).setOnClickListener(this);
		accountTab.setOnClickListener(this);
	}

	private void initViews() {
		TextView titleView = (TextView) findViewById(R.id.title_name);
		backButton = (ImageView) findViewById(R.id.title_left_btn);
		backButton.setImageResource(R.drawable.back_b);
		findViewById(R.id.title_right_btn).setVisibility(View.INVISIBLE);
		titleView.setText("用户管理");
		
		accountPanel = findViewById(R.id.account_panel);
		addAccountPanel = findViewById(R.id.account_add_panel);
		accountTab = findViewById(R.id.account_title);
		accountTab.setSelected(true);
		
		searchFragment = new SearchFragment();
		addAccountFragment = new AddAccountFragment();
		
		pagerAdapter = new AccountPagerAdapter(this, getSupportFragmentManager());
		pager = (ScrollEnableViewPager) findViewById(R.id.account_pager);
		pager.setAdapter(pagerAdapter);
		pager.addOnPageChangeListener(new AccountPageListener(this));
	}
	
	private void onAccountTabClick(View v) {
		switchPage(true, v.isSelected());
	}
	
	/**
	 * Lets other classes switch to the account page as if its tab were clicked, which does nothing
	 * if that tab is already selected.
	 */
	public void selectAccountTab() {
		onAccountTabClick(accountTab);
	}
	
	private void onAddTabClick(View v) {
		switchPage(false, v.isSelected());
	}
	
	private void switchPage(boolean left, boolean isSelected) {
		if (isSelected) {
			return;
		}
		if (animationRunning) {
			accountPanel.clearAnimation();
			addAccountPanel.clearAnimation();
		}
		
		if (left) {
			addAccountPanel.startAnimation(slideLeftAnim);
			pager.setCurrentItem(0);
		} else {
			// Recreates the add-account fragment only if it has become null; initViews creates it
			// once.
			if (addAccountFragment == null) {
				addAccountFragment = new AddAccountFragment();
			}
			
			accountPanel.startAnimation(slideRightAnim);
			pager.setCurrentItem(1);
		}
		
	}
	
	private void initAnimations() {
		// Integer halving: a 1080-pixel-wide screen gives a 540-pixel slide right here and a
		// 540-pixel slide left below.
		slideRightAnim = new TranslateAnimation(0.0F, screenWidth/2, 0.0F, 0.0F);
		slideRightAnim.setDuration(400L);
		slideRightAnim.setAnimationListener(new AccountAnimationListener(this));
		
		slideLeftAnim = new TranslateAnimation(0.0F, -screenWidth/2, 0.0F, 0.0F);
		slideLeftAnim.setDuration(400L);
		slideLeftAnim.setAnimationListener(new AccountReturnAnimationListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// searchFragment is unregistered from the default EventBus only here, when the activity is
		// destroyed.
		EventBus.getDefault().unregister(searchFragment);
	}
	
	@Override
	public void onClick(View v) {
		// The keyboard is hidden on every click, including the back button.
		AppSettings.getInstance().hideSoftInput(this);
		switch (v.getId()) {
			case R.id.account_title:
				onAccountTabClick(v);
				break;
			case R.id.account_add:
				onAddTabClick(v);
				break;
			case R.id.title_left_btn:
				finish();
				break;
	
			default:
				break;
		}
	}
}
