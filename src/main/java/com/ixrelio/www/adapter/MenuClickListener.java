package com.ixrelio.www.adapter;

import com.ixrelio.contentobj.PersonFragmentDataInfo;

/**
 * Receives the taps on the personal page's menu rows.
 */
public interface MenuClickListener {
    void onClick(PersonFragmentDataInfo.MenuDataInfo data);
}
