// Stands in for the Hyphenate (Easemob) chat SDK: tells the contact listener of contact events.
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;

import java.util.List;

final class ContactNotifier implements Runnable {
    private final EMContactListener listener;
    private final List<ContactEvent> events;

    ContactNotifier(EMContactListener listener, List<ContactEvent> events) {
        this.listener = listener;
        this.events = events;
    }

    @Override
    public void run() {
        for (ContactEvent event : events) {
            event.tell(listener);
        }
    }
}
