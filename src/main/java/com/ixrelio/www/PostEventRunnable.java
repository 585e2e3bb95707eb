/*
 * Runnable that posts a new EmptyHolderW event on the default EventBus, so subscribers for that
 * event type receive it.
 */
package com.ixrelio.www;

import com.ixrelio.www.event.EmptyHolderW;

import de.greenrobot.event.EventBus;

class PostEventRunnable implements Runnable {
    final BasicActivity activity;

    PostEventRunnable(BasicActivity basicActivity) {
        this.activity = basicActivity;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new EmptyHolderW());
    }
}
