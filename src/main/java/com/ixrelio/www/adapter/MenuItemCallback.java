/*
 * Receives the menu entry a user tapped in the menu bar grid.
 */
package com.ixrelio.www.adapter;

import com.ixrelio.contentobj.PersonFragmentDataInfo.MenuDataInfo;

public interface MenuItemCallback {
	public void onClick(MenuDataInfo info);

}
