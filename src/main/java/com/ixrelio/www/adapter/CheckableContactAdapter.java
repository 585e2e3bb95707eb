package com.ixrelio.www.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.easemob.chatuidemo.domain.User;
import com.ixrelio.www.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The contact list of the new-group screen: ContactAdapter's rows and filter, plus a check box
 * per row for the contacts picked so far (kept by user name, so filtering keeps them).
 */
public class CheckableContactAdapter extends ContactAdapter {
	private final Set<String> selectedNames = new HashSet<String>();

	public CheckableContactAdapter(Context context, int resource, List<User> objects) {
		super(context, resource, objects);
	}

	public User getUser(int position) {
		return getItem(position);
	}

	/**
	 * Toggles the contact at position in the selection and tells whether it was selected before
	 * the tap.
	 */
	public boolean isSelected(int position) {
		String name = getItem(position).getUsername();
		boolean wasSelected = selectedNames.contains(name);
		if (wasSelected) {
			selectedNames.remove(name);
		} else {
			selectedNames.add(name);
		}
		notifyDataSetChanged();
		return wasSelected;
	}

	public void uncheck(String username) {
		selectedNames.remove(username);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
		if (checkBox != null) {
			checkBox.setChecked(selectedNames.contains(getItem(position).getUsername()));
		}
		return view;
	}
}
