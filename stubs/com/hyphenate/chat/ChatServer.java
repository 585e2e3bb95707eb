// Stands in for the Hyphenate (Easemob) chat SDK: the in-process, in-memory chat service behind
// the com.hyphenate.chat managers (users, their conversations, contacts and groups).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * State of the chat service for every user that has logged in in this process: a user is
 * registered with its password at its first login.
 */
final class ChatServer {
    private final Map<String, String> passwords = new HashMap<String, String>();
    private final Map<String, UserState> users = new HashMap<String, UserState>();
    private final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();
    private long lastGroupId;

    /**
     * Registers the user at its first login; later logins must give the same password.
     */
    synchronized boolean checkLogin(String username, String password) {
        String known = passwords.get(username);
        if (known == null) {
            passwords.put(username, password);
            return true;
        }
        return known.equals(password);
    }

    synchronized UserState user(String username) {
        UserState state = users.get(username);
        if (state == null) {
            state = new UserState();
            users.put(username, state);
        }
        return state;
    }

    synchronized EMGroup createGroup(String owner, String name, String[] members) {
        // Group ids are numbers, like the service's own, growing with the time of creation.
        long id = Math.max(System.currentTimeMillis(), lastGroupId + 1);
        lastGroupId = id;
        EMGroup group = new EMGroup(String.valueOf(id), name, owner);
        if (members != null) {
            for (String member : members) {
                group.addMember(member);
            }
        }
        groups.put(group.getGroupId(), group);
        return group;
    }

    synchronized EMGroup group(String groupId) {
        return groups.get(groupId);
    }

    synchronized List<EMGroup> groupsOf(String username) {
        List<EMGroup> joined = new ArrayList<EMGroup>();
        for (EMGroup group : groups.values()) {
            if (group.getMembers().contains(username)) {
                joined.add(group);
            }
        }
        return joined;
    }
}
