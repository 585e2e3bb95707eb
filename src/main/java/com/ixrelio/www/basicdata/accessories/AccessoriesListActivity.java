/*
 * Builds a searchable list screen for StoneAccessories records. onCreate inflates the layout,
 * binds the views, loads all stored accessories into accessoriesData, attaches AccessoriesAdapter
 * and then wires the listener classes of this package. Those listeners keep a reference to the
 * activity and read its non-private fields directly, so searchInput, clearButton, accessoriesData
 * and adapter must be assigned before setupListeners runs. A search passes this same
 * accessoriesData list to ActiveRecordHelper.reloadList and then notifies the adapter.
 */
package com.ixrelio.www.basicdata.accessories;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneAccessories;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;

import java.util.ArrayList;

public class AccessoriesListActivity extends BasicActivity {
	private ImageView reloadButton, backButton;
	EditText searchInput;
	ImageView clearButton;
	private ExpandableListView categoryList;
	private ListView accessoriesList;
	ArrayList<StoneAccessories> accessoriesData;
	AccessoriesAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130968608);

		// The order matters. The views are found first because setupListeners dereferences them,
		// and accessoriesData already holds a list before the adapter is created.
		initViews();
		loadAccessories();
		setupAdapter();
		setupListeners();
	}

	private void setupListeners() {
		// The navigation button opens the drawer through mDrawerLayout and mDrawer. initViews
		// assigns both, so this call must come after it.
		findViewById(R.id.button_base_data_navi).setOnClickListener(new OpenDrawerListener(this));
		reloadButton.setOnClickListener(new RefreshClickListener(this));
		backButton.setOnClickListener(new CloseClickListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		clearButton.setOnClickListener(new ClearClickListener(this));
		accessoriesList.setOnItemLongClickListener(new ItemLongClickListener(this));
		accessoriesList.setOnItemClickListener(new ItemClickListener(this));
	}

	protected void onAccessoryClick(int position) {

	}

	protected void onAccessoryLongClick(int position) {

	}

	protected void refreshData() {

	}

	private void setupAdapter() {
		adapter = new AccessoriesAdapter(this);
		accessoriesList.setAdapter(adapter);
	}

	private void loadAccessories() {
		// The query uses an empty condition with one empty argument. A null result is replaced by
		// an empty list, so the adapter and search watcher never get null.
		accessoriesData = ActiveRecordHelper.getInstance().queryList(StoneAccessories.class, "", new Object[]{""});
		if(accessoriesData == null){
			accessoriesData = new ArrayList<StoneAccessories>();
		}
	}

	private void initViews() {
		((TextView) findViewById(R.id.textview_appbar_title)).setText("辅料列表");
		reloadButton = (ImageView) findViewById(R.id.imageview_appbar_right);
		reloadButton.setImageResource(2130837599);
		backButton = (ImageView) findViewById(R.id.imageview_appbar_left);
		backButton.setImageResource(2130839511);
		searchInput = (EditText) findViewById(R.id.edittext_search);
		clearButton = (ImageView) findViewById(R.id.imageview_clear);
		searchInput.setHint("输入辅料名");
		accessoriesList = (ListView) findViewById(R.id.lv_content);

		// mDrawerLayout and mDrawer come from BasicActivity, and OpenDrawerListener reads them on
		// click.
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawer = (RelativeLayout) findViewById(R.id.drawer);
		categoryList = (ExpandableListView) findViewById(R.id.elv_categories);
		// Passing null removes the default expand/collapse arrow from the category groups.
		categoryList.setGroupIndicator(null);
	}
}
