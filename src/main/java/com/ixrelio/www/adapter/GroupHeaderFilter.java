/*
 * Filters the group list of a GroupSearchAdapter by name prefix. performFiltering, which Filter
 * runs off the main thread, builds the matching list from groups. publishResults, which runs on
 * the main thread, copies that list into the adapter's datas and notifies the adapter. An empty
 * query returns the adapter's own filteredGroups list.
 */
package com.ixrelio.www.adapter;

import android.widget.Filter;

import com.ixrelio.contentobj.HxGroupHeader;

import java.util.ArrayList;
import java.util.List;

import dortevo.framework.util.AppLog;

class GroupHeaderFilter extends Filter {
	final GroupSearchAdapter groupAdapter;
	List<HxGroupHeader> groups = null;

	public GroupHeaderFilter(GroupSearchAdapter adapter, List<HxGroupHeader> groups) {
		super();
		this.groupAdapter = adapter;
		this.groups = groups;
	}

	@Override
	protected synchronized FilterResults performFiltering(CharSequence prefix) {
		FilterResults results = new FilterResults();
		// A null source list becomes empty, so a non-empty query then matches nothing.
		if (groups == null) {
			groups = new ArrayList<HxGroupHeader>();
		}
		AppLog.log("", "contacts original size: " + groups.size());
		AppLog.log("", "contacts copy size: " + groupAdapter.filteredGroups.size());

		if (prefix == null || prefix.length() == 0) {
			results.values = groupAdapter.filteredGroups;
			results.count = groupAdapter.filteredGroups.size();
		} else {
			String prefixString = prefix.toString();

			final int count = groups.size();

			final ArrayList<HxGroupHeader> newValues = new ArrayList<HxGroupHeader>();

			for (int i = 0; i < count; i++) {
				final HxGroupHeader value = groups.get(i);

				String groupName = value.getDefaultGroupName();
				// Matching is case-sensitive against the whole name or any space-separated word:
				// prefix "Sto" matches "Stone Hub" and "Red Stone" but not "stone".
				if (groupName.startsWith(prefixString)) {
					newValues.add(value);
				} else {
					String words[] = groupName.split(" ");
					for (String word : words) {
						if (word.startsWith(prefixString)) {
							newValues.add(value);
							break;
						}
					}
				}
			}

			results.values = newValues;
			results.count = newValues.size();
		}
		AppLog.log("", "contacts filter results size: " + results.count);
		return results;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected synchronized void publishResults(CharSequence constraint, FilterResults results) {
		groupAdapter.datas.clear();
		groupAdapter.datas.addAll((List<HxGroupHeader>) results.values);
		AppLog.log("", "publish contacts filter results size: " + results.count);

		// filterActive is true only while notifyDataSetChanged runs; with no matches the adapter
		// is invalidated instead.
		if (results.count > 0) {
			groupAdapter.filterActive = true;
			groupAdapter.notifyDataSetChanged();
			groupAdapter.filterActive = false;
		} else {
			groupAdapter.notifyDataSetInvalidated();
		}
	}
}
