// Stands in for the Hyphenate (Easemob) chat SDK: com.hyphenate.EMContactListener.
package com.hyphenate;

/**
 * Told of the contact events that concern the current user (on the main thread).
 */
public interface EMContactListener {
    void onContactAdded(String username);

    void onContactDeleted(String username);

    void onContactInvited(String username, String reason);

    void onContactAgreed(String username);

    void onContactRefused(String username);
}
