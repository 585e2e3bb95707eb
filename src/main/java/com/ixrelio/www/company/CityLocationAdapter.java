/*
 * Feeds the sectioned city list: rows backed by cities are grouped into sections whose start rows
 * sit in sectionPositions and whose titles sit in sectionTitles. getSectionForPosition maps a row
 * to its section, which getView uses to choose one of four row layouts and the pinned-header
 * methods use to title and place the header. onScroll hands the first visible row to
 * CityPinnedHeaderListView so the pinned header follows scrolling. Sections 0, 1 and 2 build
 * nested views, and the grid adapters they create are stored on the activity.
 */
package com.ixrelio.www.company;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.preference.stoneview.CityPinnedHeaderListView;
import com.preference.stoneview.PinnedHeaderAdapter;
import com.ixrelio.www.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class CityLocationAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
		SectionIndexer, PinnedHeaderAdapter {

	/**
	 * One entry per list row, including rows in the first three sections; getCount comes from its
	 * size and ordinary rows take their text from it.
	 */
	private ArrayList<String> cities;
	private List<String> sectionTitles;
	/**
	 * Start row of each section, index-aligned with sectionTitles; it must be ascending because
	 * getSectionForPosition binary-searches it.
	 */
	private List<Integer> sectionPositions;
	private LayoutInflater inflater = null;
	/**
	 * Compared in getPinnedHeaderState, where -1 means no remembered row.
	 */
	private int lastPinnedSection = -1;
	final CityLocationActivity activity;

	/**
	 * The lists are kept by reference, so later changes the caller makes to them are seen by
	 * getCount, getView and the section lookups.
	 */
	public CityLocationAdapter(CityLocationActivity cityLocationActivity,
			Context context, ArrayList cityList, List titles, List positions) {
		this.activity = cityLocationActivity;
		inflater = LayoutInflater.from(context);
		this.cities = cityList;
		this.sectionTitles = titles;
		this.sectionPositions = positions;
	}

	@Override
	public int getCount() {
		return this.cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated for every row, so the four differently laid-out row kinds are
		// never mixed up through convertView.
		int section = getSectionForPosition(position);
		View view = null;

		// 第一个Section,显示 “定位城市”
		if (section == 0) {
			view = inflater.inflate(R.layout.layout_location_city, null);

			LinearLayout sectionLayout = (LinearLayout) view
					.findViewById(R.id.layout_section);
			// 判断当前位置是否为该section的第一个位置,是则显示title,不是则隐藏
			if (getPositionForSection(section) == position) {
				sectionLayout.setVisibility(View.VISIBLE);
			} else {
				sectionLayout.setVisibility(View.GONE);
			}

			TextView locationTextView = (TextView) view
					.findViewById(R.id.text_location);
			// Tapping the location text starts LocateClickListener's locating text followed by the
			// delayed failure text.
			locationTextView.setOnClickListener(new LocateClickListener(this, locationTextView));
			return view;
		}

		// 第二个Section,显示热门城市
		if (section == 1) {
			view = inflater.inflate(R.layout.layout_hot_cities, null);

			LinearLayout sectionLayout = (LinearLayout) view
					.findViewById(R.id.layout_section);
			// 判断当前位置是否为该section的第一个位置,是则显示title,不是则隐藏
			if (getPositionForSection(section) == position) {
				sectionLayout.setVisibility(View.VISIBLE);
			} else {
				sectionLayout.setVisibility(View.GONE);
			}

			GridView hotCityGridView = (GridView) view
					.findViewById(R.id.grid_hot_cities);
			// A fresh HotCitiesAdapter replaces activity.hotCityAdapter each time this row is
			// built, so the field refers to the most recently built hot-city grid.
			activity.hotCityAdapter = new HotCitiesAdapter(activity);
			hotCityGridView.setAdapter(activity.hotCityAdapter);
			return view;
		}

		// 第三个Section,显示城市网格
		if (section == 2) {
			view = inflater.inflate(R.layout.layout_recent_city, null);

			LinearLayout sectionLayout = (LinearLayout) view
					.findViewById(R.id.layout_section);
			// 判断当前位置是否为该section的第一个位置,是则显示title,不是则隐藏
			if (getPositionForSection(section) == position) {
				sectionLayout.setVisibility(View.VISIBLE);
			} else {
				sectionLayout.setVisibility(View.GONE);
			}

			GridView hotCityGridView = (GridView) view
					.findViewById(R.id.grid_recent_city);
			// Likewise, the HotCityAdapter of the most recently built third-section grid is kept
			// in activity.recentAdapter.
			activity.recentAdapter = new HotCityAdapter(activity);
			hotCityGridView.setAdapter(activity.recentAdapter);
			return view;
		}

		// 其他Section,显示普通城市
		view = inflater.inflate(R.layout.layout_city_label, null);

		LinearLayout sectionLayout = (LinearLayout) view
				.findViewById(R.id.layout_section);
		TextView sectionTextView = (TextView) view
				.findViewById(R.id.text_section);
		// 判断当前位置是否为该section的第一个位置,是则显示title,不是则隐藏
		if (getPositionForSection(section) == position) {
			sectionLayout.setVisibility(View.VISIBLE);
			// Only ordinary sections set their title text here; the first three layouts keep the
			// text their layout files define.
			sectionTextView.setText(sectionTitles.get(section));
		} else {
			sectionLayout.setVisibility(View.GONE);
		}

		TextView textView = (TextView) view.findViewById(R.id.text_label);
		// Ordinary rows show cities at the same position, so cities must stay index-aligned with
		// list rows.
		textView.setText(cities.get(position).toString());
		textView.setOnClickListener(new CityLabelClickListener(this, textView));
		return view;
	}

	@Override
	public Object[] getSections() {
		return sectionTitles.toArray();
	}

	@Override
	public int getPositionForSection(int section) {
		// Out-of-range sections give -1; getPinnedHeaderState relies on this to tell that no
		// section follows the last one.
		if (section < 0 || section >= sectionTitles.size()) {
			return -1;
		}

		return sectionPositions.get(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		if (position < 0 || position >= getCount()) {
			return -1;
		}

		// An exact hit means the row starts that section; otherwise binarySearch returns
		// -(insertion point)-1 and the section is the one before the insertion point. Example:
		// starts [0,1,2,5], row 3 gives -4, and 4-2 = 2, the section starting at row 2.
		int index = Arrays.binarySearch(sectionPositions.toArray(), position);

		return index >= 0 ? index : -index - 2;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The header is refreshed from the first visible row; other AbsListView types are left
		// alone.
		if (view instanceof CityPinnedHeaderListView) {
			((CityPinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	@Override
	public int getPinnedHeaderState(int position) {
		// Negative rows give state 0.
		if (position < 0) {
			return 0;
		}

		if (lastPinnedSection != -1 && lastPinnedSection == position) {
			return 0;
		}

		lastPinnedSection = -1;
		// The state is 2 when the row is the last one before the next section starts and 1
		// otherwise, including in the last section where getPositionForSection returns -1.
		// Example: starts [0,1,2,5,9], row 8 is in section 3 and 9-1 = 8, so 2; row 6 gives 1.
		int section = getSectionForPosition(position);

		int nextPosition = getPositionForSection(section + 1);
		if (nextPosition != -1 && position == nextPosition - 1) {
			return 2;
		}

		return 1;
	}

	@Override
	public void configurePinnedHeader(View headerView, int position, int alpha) {
		// Needs position within 0..getCount()-1, since otherwise the section is -1 and indexing
		// the sections array throws.
		int section = getSectionForPosition(position);
		String title = (String) getSections()[section];
		((TextView) headerView.findViewById(R.id.text_header))
				.setText(title);
	}
}
