/*
 * Orders chat users by comparing their header strings with String.compareTo.
 */
package com.ixrelio.www.activity;

import com.easemob.chatuidemo.domain.User;

import java.util.Comparator;

class ContactHeaderComparator implements Comparator {

	final ContactListFragment contactListFragment;

	ContactHeaderComparator(ContactListFragment contactlistfragment) {
		contactListFragment = contactlistfragment;
	}

	public int compare(User user, User user1) {
		return user.getHeader().compareTo(user1.getHeader());
	}

	/**
	 * Raw-type entry point: both arguments are cast to User, so any other element type throws
	 * ClassCastException.
	 */
	@Override
	public int compare(Object obj, Object obj1) {
		return compare((User) obj, (User) obj1);
	}
}
