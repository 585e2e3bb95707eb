// Stands in for the Hyphenate (Easemob) chat SDK: a contact event kept for its user's listener.
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;

/**
 * A contact event for one user, told to that user's contact listener once the user is logged in
 * and a listener is set.
 */
final class ContactEvent {
    static final int ADDED = 1;
    static final int DELETED = 2;
    static final int INVITED = 3;
    static final int AGREED = 4;
    static final int REFUSED = 5;

    final int kind;
    final String username;
    final String reason;

    ContactEvent(int kind, String username, String reason) {
        this.kind = kind;
        this.username = username;
        this.reason = reason;
    }

    void tell(EMContactListener listener) {
        switch (kind) {
            case ADDED:
                listener.onContactAdded(username);
                break;
            case DELETED:
                listener.onContactDeleted(username);
                break;
            case INVITED:
                listener.onContactInvited(username, reason);
                break;
            case AGREED:
                listener.onContactAgreed(username);
                break;
            case REFUSED:
                listener.onContactRefused(username);
                break;
            default:
                break;
        }
    }
}
