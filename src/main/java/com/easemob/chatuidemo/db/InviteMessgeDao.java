package com.easemob.chatuidemo.db;

import android.content.Context;

import com.activeandroid.query.Delete;
import com.easemob.applib.controller.HXSDKHelper;
import com.ixrelio.contentobj.InviteMessage;

/**
 * The invitations of the chat user, kept as InviteMessage rows.
 */
public class InviteMessgeDao {

    public InviteMessgeDao(Context context) {
    }

    /**
     * Drops the current chat user's invitations from that user, or about that group.
     */
    public void deleteMessage(String from) {
        new Delete().from(InviteMessage.class)
                .where("(fromUserCode=? or groupId=?) and belongUser=?", from, from,
                        HXSDKHelper.getInstance().getHXId())
                .execute();
    }
}
