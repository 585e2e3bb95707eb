/*
 * Task that reloads the fragment's contacts, passes the new contactList to the adapter and redraws
 * the list; loadContacts must run first so the adapter receives the fresh list.
 */
package com.ixrelio.www.activity;

class ReloadContactsRunnable implements Runnable {
	final ContactListFragment contactListFragment;

	ReloadContactsRunnable(ContactListFragment contactlistfragment) {
		contactListFragment = contactlistfragment;
	}

	@Override
	public void run() {
		contactListFragment.loadContacts();
		contactListFragment.contactAdapter
				.setDatas(contactListFragment.contactList);
		contactListFragment.contactAdapter.notifyDataSetChanged();
	}

}
