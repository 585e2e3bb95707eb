/*
 * Posts a fresh LogoutEvent on the default EventBus when run.
 */
package com.ixrelio.www.sysmgr;

import com.ixrelio.www.event.LogoutEvent;

import de.greenrobot.event.EventBus;

final class LogoutEventRunnable implements Runnable {

    @Override
    public void run() {
        EventBus.getDefault().post(new LogoutEvent());
    }

}
