// Stands in for the Hyphenate (Easemob) chat SDK: com.hyphenate.EMConnectionListener.
package com.hyphenate;

/**
 * Told when the chat connection of the current user comes up or goes down (on the main thread).
 */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
