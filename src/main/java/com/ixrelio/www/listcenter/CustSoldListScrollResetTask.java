/*
 * Runnable that scrolls a view of the sold list activity to its top-left origin; that view must be
 * in the layout when the task runs.
 */
package com.ixrelio.www.listcenter;

class CustSoldListScrollResetTask implements Runnable {
    final CustSoldListActivity activity;

    CustSoldListScrollResetTask(CustSoldListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.findViewById(2131624229).scrollTo(0, 0);
    }
}
