/*
 * Shows the user's favorites. It sets up a toolbar titled "我的收藏" with a back navigation icon,
 * makes it the action bar, and hangs a close listener on it. It then places a new FavorFragment
 * into the real_content container, and that fragment supplies the actual content.
 */
package com.ixrelio.www.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.fragment.FavorFragment;

public class FavorActivity extends BasicActivity {
	private Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favor);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("我的收藏");
		toolbar.setNavigationIcon(R.drawable.back_selector);
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener(new CloseFavorClickListener(this));
		addFavorFragment();
	}


	private void addFavorFragment() {
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
		FavorFragment fragment = new FavorFragment();
		// replace, rather than add, means any fragment already in real_content is swapped out, so
		// only this new FavorFragment shows there.
		beginTransaction.replace(R.id.real_content, fragment ).commit();

	}


}
