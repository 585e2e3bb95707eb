// Stands in for the Hyphenate (Easemob) chat SDK: com.hyphenate.chat.EMMessageBody.
package com.hyphenate.chat;

/**
 * The content of a message.
 */
public abstract class EMMessageBody {
}
