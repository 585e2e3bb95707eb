/*
 * Narrows ContactAdapter rows by nickname. performFiltering either returns the adapter's copyDatas
 * snapshot for an empty keyword or builds the matching list from the list given to the
 * constructor. publishResults then copies that result into the adapter's datas and notifies it.
 * getFilter passes datas itself, so each keyword searches the same list object that publishResults
 * last rewrote.
 */
package com.ixrelio.www.adapter;

import android.widget.Filter;

import com.easemob.chatuidemo.domain.User;

import java.util.ArrayList;
import java.util.List;

import dortevo.framework.util.AppLog;

class ContactNickFilter extends Filter {
	final ContactAdapter contactAdapter;
	List<User> users = null;

	public ContactNickFilter(ContactAdapter contactAdapter, List users) {
		super();
		this.contactAdapter = contactAdapter;
		this.users = users;
	}

	@Override
	protected synchronized FilterResults performFiltering(CharSequence keyword) {
		FilterResults results = new FilterResults();
		if (users == null)
			users = new ArrayList<User>();
		AppLog.log("ContactAdapter", "contacts original size: " + users.size());
		AppLog.log("ContactAdapter", "contacts copy size: "
				+ contactAdapter.copyDatas.size());
		// A null or empty keyword restores the full snapshot instead of scanning.
		if (keyword == null || keyword.length() == 0) {
			results.values = contactAdapter.copyDatas;
			results.count = contactAdapter.copyDatas.size();
		} else {
			String key = keyword.toString();
			int count = users.size();
			final List<User> unfilteredValues = users;
			User user;
			final List<User> newValues = new ArrayList<User>();
			for (int i = 0; i < count; i++) {
				user = unfilteredValues.get(i);
				String userCode = user.getNick();
				// Matching is a case-sensitive prefix test on the whole nick or on any
				// space-separated word. Key Mi keeps Li Ming through its word Ming, and each user
				// is added at most once, in original order.
				if (!userCode.startsWith(key)) {
					String[] words = userCode.split(" ");
					for (String word : words) {
						if (word.startsWith(key)) {
							newValues.add(user);
							break;
						}
					}
				} else {
					newValues.add(user);
				}
			}
			results.values = newValues;
			results.count = newValues.size();
		}
		AppLog.log("ContactAdapter", "contacts filter results size: "
				+ results.count);
		return results;
	}

	@Override
	protected synchronized void publishResults(CharSequence constraint,
			FilterResults results) {
		contactAdapter.datas.clear();
		contactAdapter.datas.addAll((List<User>) results.values);
		AppLog.log("ContactAdapter", "publish contacts filter results size: "
				+ results.count);
		// With no matches the adapter is invalidated rather than changed, so ContactAdapter's
		// notifyDataSetChanged override is not called and copyDatas stays intact. The flag guards
		// only the changed path.
		if (results.count > 0) {
			contactAdapter.notiyfyByFilter = true;
			contactAdapter.notifyDataSetChanged();
			contactAdapter.notiyfyByFilter = false;
		} else {
			contactAdapter.notifyDataSetInvalidated();
		}
	}
}
