/*
 * Runnable that scrolls one view of the detail activity back to its origin; the view with that id
 * must be in the current layout when the task runs.
 */
package com.ixrelio.www.listcenter;

class CustSoldListDetailScrollResetTask implements Runnable {
    final CustSoldListDetailActivity activity;

    CustSoldListDetailScrollResetTask(CustSoldListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.findViewById(2131624229).scrollTo(0, 0);
    }
}
