// Stands in for the Hyphenate (Easemob) chat SDK: one user's part of the in-process chat service.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One user's conversations, contacts, the contact invitations waiting for an answer, and the
 * messages and contact events that have reached the user but no listener yet.
 */
final class UserState {
    /** Synchronized on itself, as the callers of getAllConversations do while iterating. */
    final Map<String, EMConversation> conversations =
            Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());
    /** Conversations taken off the list whose messages are kept. */
    private final Map<String, EMConversation> hidden = new HashMap<String, EMConversation>();
    final Set<String> contacts = new LinkedHashSet<String>();
    /** Inviter name to the reason given. */
    final Map<String, String> invitations = new LinkedHashMap<String, String>();
    final List<EMMessage> pendingMessages = new ArrayList<EMMessage>();
    final List<ContactEvent> pendingContactEvents = new ArrayList<ContactEvent>();
    String nick;

    EMConversation conversation(String id, EMConversation.EMConversationType type, boolean create) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && create) {
                conversation = hidden.remove(id);
                if (conversation == null) {
                    conversation = new EMConversation(id, type);
                }
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    void addMessage(EMMessage message) {
        conversation(message.conversationId(), EMConversation.typeOf(message.getChatType()), true)
                .appendMessage(message);
    }

    /**
     * Takes the conversation off the list; its messages are dropped, or kept for the next message
     * of that conversation.
     */
    boolean deleteConversation(String id, boolean deleteMessages) {
        synchronized (conversations) {
            EMConversation conversation = conversations.remove(id);
            if (conversation == null) {
                return false;
            }
            if (!deleteMessages) {
                hidden.put(id, conversation);
            }
            return true;
        }
    }

    synchronized List<EMMessage> takePendingMessages() {
        List<EMMessage> messages = new ArrayList<EMMessage>(pendingMessages);
        pendingMessages.clear();
        return messages;
    }

    synchronized List<ContactEvent> takePendingContactEvents() {
        List<ContactEvent> events = new ArrayList<ContactEvent>(pendingContactEvents);
        pendingContactEvents.clear();
        return events;
    }
}
