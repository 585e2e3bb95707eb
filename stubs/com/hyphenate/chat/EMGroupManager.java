// Stands in for the Hyphenate (Easemob) chat SDK: com.hyphenate.chat.EMGroupManager.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

/**
 * Groups of the chat service that the current user belongs to.
 */
public class EMGroupManager {

    public enum EMGroupStyle {
        EMGroupStylePrivateMemberCanInvite
    }

    /**
     * Settings of a new group.
     */
    public static class EMGroupOptions {
        public int maxUsers;
        public EMGroupStyle style;
    }

    private final EMClient client;

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    private String requireLogin() throws HyphenateException {
        String me = client.getCurrentUser();
        if (me == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        return me;
    }

    /**
     * Creates a group owned by the current user with those members, capped at the options'
     * maxUsers (owner included) when that is set.
     */
    public EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason,
                               EMGroupOptions option) throws HyphenateException {
        String me = requireLogin();
        int count = 1 + (allMembers == null ? 0 : allMembers.length);
        if (option != null && option.maxUsers > 0 && count > option.maxUsers) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "too many members: " + count);
        }
        return client.server.createGroup(me, groupName, allMembers);
    }

    /**
     * The groups live in memory for the whole process, so there is nothing to load.
     */
    public void loadAllGroups() {
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        return client.server.groupsOf(requireLogin());
    }
}
