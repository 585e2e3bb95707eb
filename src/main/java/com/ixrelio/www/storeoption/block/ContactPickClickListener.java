/*
 * Forwards a tap on the contact field to the block list activity, which handles choosing a
 * contact.
 */
package com.ixrelio.www.storeoption.block;

import android.view.View;

/**
 * 联系人选择点击事件监听器
 */
class ContactPickClickListener implements View.OnClickListener {

    final BlockListActivity activity;


    ContactPickClickListener(BlockListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.chooseContact();
    }
}
