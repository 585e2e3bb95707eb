package com.easemob.chatuidemo.activity;

import com.ixrelio.contentobj.HxGroupHeader;

/**
 * Result of a group call of the details screen: loading the group, renaming it, leaving it or
 * dismissing it. A failure shows its error code.
 */
class GroupChangeCallback implements HxGroupHeader.Callback {
    static final int LOAD = 0;
    static final int RENAME = 1;
    static final int LEAVE = 2;
    static final int DISMISS = 3;

    final GroupDetailsActivity activity;
    final int action;

    GroupChangeCallback(GroupDetailsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onCallback(HxGroupHeader.Result result) {
        if (action != LOAD) {
            activity.dismissProgressView();
        }
        if (!result.success) {
            activity.onErrorResult(result.errorCode);
            return;
        }
        switch (action) {
            case LOAD:
                activity.showGroup(result.group);
                break;
            case RENAME:
                activity.showGroup(result.group);
                if (ChatActivity.activityInstance != null) {
                    ChatActivity.activityInstance.refreshTitle();
                }
                break;
            default:
                activity.onGroupLeft();
                break;
        }
    }
}
