package com.easemob.chatuidemo.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.HxGroupHeader;

/**
 * Chat groups as shown.
 */
public class GroupUtils {

    /**
     * Shows the group's name and image once the group is known (from the local cache, or from
     * the server); a view that shows another group by then is left alone.
     */
    public static void setGroupNameAndHeader(Context context, String groupId, TextView nameView,
                                             ImageView headerView) {
        nameView.setTag(groupId);
        HxGroupHeader.get(groupId, new GroupNameHeaderCallback(context, groupId, nameView, headerView));
    }
}
