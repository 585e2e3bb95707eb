/*
 * Forwards a tap on one menu bar cell, together with that cell's menu entry, to the listener held
 * by the main adapter.
 */
package com.ixrelio.www.adapter;

import android.view.View;

import com.ixrelio.contentobj.PersonFragmentDataInfo;

class MenuItemClickListener implements View.OnClickListener {
	
	final MenuBarAdapter adapter;
	final PersonFragmentDataInfo.MenuDataInfo info;

	MenuItemClickListener(MenuBarAdapter menuBarAdapter, PersonFragmentDataInfo.MenuDataInfo info) {
		this.adapter = menuBarAdapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		adapter.mainAdapter.listener.onClick(info);
	}

	
	
}
