/*
 * Drives the home screen list as six fixed rows, each with its own view type: menu grid with
 * headline ticker, enterprise grid, stone grid, supply list, case pager and news list. When no
 * recycled view is passed in, getView inflates the row and wires it through a setup method. It
 * then fills the row through a bind method unless loadedFlags marks that position as already
 * bound. Bind methods do nothing while data is null, and setData clears loadedFlags so every row
 * binds again. Child adapters and click listeners read context, data and screenWidth back from
 * this adapter, and the three scroll methods drive the ticker.
 */
package com.ixrelio.www.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;

import com.preference.stoneview.FollowGridView;
import com.preference.stoneview.MyListView;
import com.preference.stoneview.StoneViewPager;
import com.ixrelio.contentobj.MainDataInfo;
import com.ixrelio.contentobj.MainDataInfo.NewsDataInfo;
import com.ixrelio.contentobj.PersonFragmentDataInfo.MenuDataInfo;
import com.ixrelio.www.R;
import com.ixrelio.www.marquee.text.VerticalTextView;

import java.util.ArrayList;
import java.util.List;

import com.ixrelio.www.api.AppSettings;
import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.ScreenUtils;

public class MainHomeAdapter extends BaseAdapter {
	final Context context;
	MainDataInfo data;
	MenuItemCallback listener;
	List<MenuDataInfo> menuItems = MenuDataInfo.getHomeDefault();
	private CasePagerAdapter casePagerAdapter;
	/**
	 * Maps a row position to true once its bind method has run with non-null data; a missing entry
	 * means the row still needs binding.
	 */
	private SparseArray<Boolean> loadedFlags = new SparseArray<Boolean>();
	/**
	 * Read once in the constructor; the row heights here and OfficeGridAdapter's cell size are
	 * derived from it.
	 */
	final int screenWidth;
	/**
	 * Set by bindIndexView only when index entries exist, so it stays null until then and the
	 * scroll methods check for null.
	 */
	VerticalTextView indexView;

	public MainHomeAdapter(Context context, MainDataInfo data) {
		this.context = context;
		this.data = data;
		this.screenWidth = ScreenUtils.getScreenWidth(context);
	}

	public void startScroll() {
		if (indexView != null) {
			indexView.resume();
		}
	}

	public void pauseScroll() {
		if (indexView != null) {
			indexView.pause();
		}
	}

	public void destroyScroll() {
		if (indexView != null) {
			indexView.pause();
			indexView.stopRotation();
		}
	}

	@Override
	public int getViewTypeCount() {
		// getItemViewType returns the position itself, so this must match getCount: Android
		// requires each type to be below the type count, and a seventh row would break that.
		return 6;
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public int getCount() {
		return 6;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each position has its own view type, so a recycled view passed in was built by the same
		// setup method for this row.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			if (getItemViewType(position) == 0) {
				convertView = inflater.inflate(R.layout.item_menu_bar, null);
				setupMenuGrid(convertView);
			} else if (getItemViewType(position) == 1) {
				convertView = inflater.inflate(R.layout.item_office, null);
				setupEnterpriseGrid(convertView);
			} else if (getItemViewType(position) == 3) {
				convertView = inflater.inflate(R.layout.item_supply_purchase, null);
				setupSupplyList(convertView);
			} else if (getItemViewType(position) == 2) {
				convertView = inflater.inflate(R.layout.item_stone, null);
				setupStoneGrid(convertView);
			} else if (getItemViewType(position) == 4) {
				convertView = inflater.inflate(R.layout.storyboard_layout, null);
				setupPagerView(convertView);
			} else if (getItemViewType(position) == 5) {
				convertView = inflater.inflate(R.layout.item_news_tag, null);
				setupNewsList(convertView);
			}
			convertView.invalidate();
		}
		// A row whose flag is true is returned as it is, so its data is refreshed only after
		// setData clears the flags.
		Boolean isLoaded = loadedFlags.get(position);
		if (getItemViewType(position) == 0) {
			if (isLoaded == null || !isLoaded) {
				bindIndexView(convertView, position);
			}
		} else if (getItemViewType(position) == 1) {
			if (isLoaded == null || !isLoaded) {
				bindMenuGrid(convertView, position);
			}
		} else if (getItemViewType(position) == 3) {
			if (isLoaded == null || !isLoaded) {
				bindSupplyList(convertView, position);
			}
		} else if (getItemViewType(position) == 2) {
			if (isLoaded == null || !isLoaded) {
				bindStoneGrid(convertView, position);
			}
		} else if (getItemViewType(position) == 4) {
			if (isLoaded == null || !isLoaded) {
				bindPager(convertView, position);
			}
		} else if (getItemViewType(position) == 5) {
			if (isLoaded == null || !isLoaded) {
				bindNewsList(convertView, position);
			}
		}
		return convertView;
	}

	private void setupPagerView(View convertView) {
		convertView.findViewById(R.id.case_tag_layout).setOnClickListener(new CaseTagClickListener(this));

		// The pager height is half the screen width, e.g. 540 px on a 1080 px screen; the
		// CasePagerAdapter is attached later in bindPager.
		StoneViewPager viewPager = (StoneViewPager) convertView.findViewById(R.id.stroyboard_pager);

		ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
		// 宽高比 2:1
		layoutParams.height = screenWidth / 2;
		viewPager.setLayoutParams(layoutParams);
	}

	private void setupMenuGrid(View convertView) {
		FollowGridView gridView = (FollowGridView) convertView.findViewById(R.id.main_menu_gridview);
		gridView.setAdapter(new MenuBarAdapter(this));
	}

	private void setupEnterpriseGrid(View convertView) {
		convertView.findViewById(R.id.hot_office_tag_layout).setOnClickListener(new EnterpriseTagClickListener(this));

		GridView gridView = (GridView) convertView.findViewById(R.id.office_gridview);
		// The height is 480/720 of the screen width plus 32 dp, e.g. 480 px plus 32 dp on a 720 px
		// screen, which matches three rows of the 160/720-high cells that OfficeGridAdapter
		// builds.
		ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();

		// 设置GridView每个条目的宽高比为 3：2
		layoutParams.height = 480 * screenWidth / 720 + DensityUtils.dipToPx(context, 32);
		gridView.setLayoutParams(layoutParams);
		gridView.setAdapter(new OfficeGridAdapter(this));
	}

	private void setupSupplyList(View convertView) {
		convertView.findViewById(R.id.supply_purchase_tag_layout).setOnClickListener(
				new SupplyPurchaseTagClickListener(this));

		MyListView listView = (MyListView) convertView.findViewById(R.id.new_supply_purchase_listview);
		listView.setAdapter(new NewSupplyAdapter(context));
	}

	private void setupStoneGrid(View convertView) {
		convertView.findViewById(R.id.hot_stone_tag_layout).setOnClickListener(new StoneTagClickListener(this));

		GridView stoneGridView = (GridView) convertView.findViewById(R.id.stone_sizes_gridview);
		ViewGroup.LayoutParams layoutParams = stoneGridView.getLayoutParams();
		// The stone grid uses the same scheme: 320/720 of the width plus 16 dp, so 320 px plus 16
		// dp on a 720 px screen.
		layoutParams.height = 320 * screenWidth / 720 + DensityUtils.dipToPx(context, 16);
		stoneGridView.setLayoutParams(layoutParams);

		stoneGridView.setAdapter(new HotStoneGridAdapter(context));
	}

	private void setupNewsList(View convertView) {
		convertView.findViewById(R.id.news_tag_layout).setOnClickListener(new NewsTagClickListener(this));

		ListView listView = (ListView) convertView.findViewById(R.id.new_news_listview);
		listView.setAdapter(new NewsListAdapter(context));
	}

	private void bindIndexView(View convertView, int position) {
		if (data != null) {
			// The menu grid is refreshed together with the ticker because both live in row 0.
			FollowGridView gridView = (FollowGridView) convertView.findViewById(R.id.main_menu_gridview);
			((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();

			View indexContainer = convertView.findViewById(R.id.index_layout);
			List<NewsDataInfo> indexList = data.indexInfos;
			if (indexList != null && indexList.size() != 0) {
				// The ticker titles follow indexInfos order, which IndexInfoClickListener relies
				// on to pick the entry by index.
				indexContainer.setVisibility(View.VISIBLE);
				indexView = (VerticalTextView) indexContainer.findViewById(R.id.index_info_textview);
				ArrayList<String> newsTitles = new ArrayList<String>();
				for (int i = 0; i < indexList.size(); i++) {
					newsTitles.add(indexList.get(i).newsTitle);
				}
				indexView.setItems(newsTitles);
				indexView.setOnClickListener(new IndexInfoClickListener(this, indexList));
			} else {
				// With no index entries the ticker area is hidden, and indexView keeps any earlier
				// value.
				indexContainer.setVisibility(View.GONE);
			}

			// The flag is set only when data exists, so a row bound while data is null is retried
			// on its next getView.
			loadedFlags.put(position, true);
		}
	}

	private void bindMenuGrid(View convertView, int position) {
		if (data != null) {
			// OfficeGridAdapter reads data.hotEnterprise itself, so notifying it is enough to
			// refresh the enterprise row.
			GridView gridView = (GridView) convertView.findViewById(R.id.office_gridview);
			((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();

			loadedFlags.put(position, true);
		}
	}

	private void bindSupplyList(View convertView, int position) {
		if (data != null) {
			MyListView listView = (MyListView) convertView.findViewById(R.id.new_supply_purchase_listview);
			NewSupplyAdapter newSupplyAdapter = (NewSupplyAdapter) listView.getAdapter();
			// data.newSupplyPurchase is handed to the supply list's adapter.
			newSupplyAdapter.setItems(data.newSupplyPurchase);
			loadedFlags.put(position, true);
		}
	}

	private void bindStoneGrid(View convertView, int position) {
		if (data != null) {
			GridView stoneGridView = (GridView) convertView.findViewById(R.id.stone_sizes_gridview);
			HotStoneGridAdapter stoneGridAdapter = (HotStoneGridAdapter) stoneGridView.getAdapter();
			stoneGridAdapter.setItems(data.hotStoneAndMatria);
			stoneGridAdapter.notifyDataSetChanged();
			loadedFlags.put(position, true);
		}
	}

	private void bindPager(View convertView, int position) {
		if (data != null) {
			StoneViewPager viewPager = (StoneViewPager) convertView.findViewById(R.id.stroyboard_pager);
			// The first bind creates the CasePagerAdapter and registers it as both adapter and
			// page change listener; later binds reuse it and only replace its case list.
			if (viewPager.getAdapter() == null) {
				casePagerAdapter = new CasePagerAdapter(this, viewPager);
				viewPager.setAdapter(casePagerAdapter);
				viewPager.addOnPageChangeListener(casePagerAdapter);
				casePagerAdapter.setCaseList(data.stoneProject);
			} else {
				casePagerAdapter = (CasePagerAdapter) viewPager.getAdapter();
				casePagerAdapter.setCaseList(data.stoneProject);
			}
			loadedFlags.put(position, true);
		}
	}

	private void bindNewsList(View convertView, int position) {
		if (data != null) {
			ListView listView = (ListView) convertView.findViewById(R.id.new_news_listview);
			NewsListAdapter newsListAdapter = (NewsListAdapter) listView.getAdapter();
			newsListAdapter.setNewsList(data.newNews);
			// Called after setNewsList so it works on the updated rows.
			AppSettings.getInstance().adjustListViewHeight(listView);
			loadedFlags.put(position, true);
		}
	}

	public void setData(MainDataInfo data) {
		// Clearing the flags before notifyDataSetChanged makes the following getView calls rebind
		// every row with the new data.
		this.data = data;
		loadedFlags.clear();
		notifyDataSetChanged();
	}

	public void setListener(MenuItemCallback listener) {
		this.listener = listener;
	}
}
