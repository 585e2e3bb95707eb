/*
 * Orders contacts by the string from User.getHeader using String.compareTo, so the order follows
 * char codes and a null header on the left-hand user throws.
 */
package com.ixrelio.www.activity;

import com.easemob.chatuidemo.domain.User;

import java.util.Comparator;

class NewGroupContactHeaderComparator implements Comparator {
	final NewGroupActivity activity;

	NewGroupContactHeaderComparator(NewGroupActivity activity) {
		this.activity = activity;
	}

	@Override public int compare(Object lhs, Object rhs) {
		return compareHeaders((User) lhs, (User) rhs);
	}

	public int compareHeaders(User o1, User o2) {
		return o1.getHeader().compareTo(o2.getHeader());
	}
}
