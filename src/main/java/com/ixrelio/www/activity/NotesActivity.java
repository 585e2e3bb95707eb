/*
 * Two-tab screen for supply ("供应") and purchase ("求购") notes, each backed by a fragment in a
 * ViewPager under a line indicator. The activity creates both fragments itself and registers them
 * on the default EventBus, so they receive events whatever page is showing. onDestroy unregisters
 * the same instances before the activity goes away.
 */
package com.ixrelio.www.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.preference.stoneview.PageLineIndicator;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.fragment.PurchaseNotesFragment;
import com.ixrelio.www.fragment.SupplyNotesFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NotesActivity extends BasicActivity {

	/**
	 * Kept as fields so onDestroy unregisters exactly the instances registered in setupTabs.
	 */
	SupplyNotesFragment supplyFragment;
	PurchaseNotesFragment purchaseFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notes);
		setupTabs();
	}

	private void setupTabs() {
		PageLineIndicator indicator = (PageLineIndicator) findViewById(R.id.tabPageIndicator);
		ViewPager pager = (ViewPager) findViewById(R.id.tabPager);
		List<String> tabTitles = new ArrayList<String>();
		tabTitles.add("供应");
		tabTitles.add("求购");
		// Matches the two titles added just above.
		indicator.setVisibleTabCount(2);
		indicator.setTabItemTitles(tabTitles);

		supplyFragment = SupplyNotesFragment.newInstance();
		purchaseFragment = PurchaseNotesFragment.newInstance();

		// Registration happens before the pager adapter exists, so both fragments are subscribed
		// even before their pages are created.
		EventBus.getDefault().register(supplyFragment);
		EventBus.getDefault().register(purchaseFragment);

		pager.setAdapter(new NotesPagerAdapter(this,
				getSupportFragmentManager()));
		// Starts on the supply tab, index 0.
		indicator.setupWithViewPager(pager, 0);
		findViewById(R.id.headerleft).setOnClickListener(
				new NotesCloseListener(this));
	}

	@Override
	protected void onDestroy() {
		// Unregisters before super.onDestroy, undoing the registrations made in setupTabs.
		EventBus.getDefault().unregister(supplyFragment);
		EventBus.getDefault().unregister(purchaseFragment);
		super.onDestroy();
	}
}
