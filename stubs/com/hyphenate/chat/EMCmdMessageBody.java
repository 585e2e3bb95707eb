// Stands in for the Hyphenate (Easemob) chat SDK: com.hyphenate.chat.EMCmdMessageBody.
package com.hyphenate.chat;

/**
 * The action of a command message; command messages reach the receiver's listeners but are kept
 * in no conversation.
 */
public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
