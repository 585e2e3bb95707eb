/*
 * Runs on the main thread once a sync round finishes. It posts three EventBus events, then removes
 * itself from the handler and clears DataSync.handler, so the next syncAll makes a new one.
 */
package com.ixrelio.www.utils;

import de.greenrobot.event.EventBus;

import com.ixrelio.www.event.EmptyHolderC;
import com.ixrelio.www.event.EmptyHolderW;
import com.ixrelio.www.event.EmptyHolderZ;

class SyncDoneNotifier implements Runnable {
    final DataSync dataSync;

    SyncDoneNotifier(DataSync parent) {
        dataSync = parent;
    }

    public void run() {
        EventBus bus = EventBus.getDefault();
        bus.post(new EmptyHolderZ());
        bus.post(new EmptyHolderC());
        bus.post(new EmptyHolderW());
        dataSync.handler.removeCallbacks(this);
        dataSync.handler = null;
    }
}
