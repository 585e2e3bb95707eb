/*
 * Reacts to contact, group and attach events through its check overrides of ChatEventListener.
 * Each handler updates local storage (UserDao for contacts, HxGroupHeader records for groups),
 * updates invite records through InviteHelper, and refreshes whichever screens are open through
 * their static instance fields. The callback classes pass each handler's boolean straight to the
 * delegate. Several handlers return a fixed false, while others return what InviteHelper reports.
 * The OfficeChangeListener given at construction is notified only when an attach accept succeeds.
 */
package com.ixrelio.www.utils;

import android.content.Context;
import android.widget.Toast;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ixrelio.contentobj.HxGroupHeader;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.activity.ChatHistoryActivity;
import com.ixrelio.www.activity.ContactListFragment;
import com.ixrelio.www.activity.GroupsActivity;
import dortevo.framework.util.AppLog;
import dortevo.framework.util.ToastUtils;

import java.util.UUID;

public class ContactEventListener extends ChatEventListener {
    /**
     * Built from the constructor's context and used to persist the isFriend flag on every contact
     * change.
     */
    UserDao userDao;
    /**
     * Read by RemovedFriendNotifier to show its toast.
     */
    Context context;
    private final OfficeChangeListener listener;

    public ContactEventListener(ResultCallback pDelegage, Context pContext, OfficeChangeListener listener) {
        super(pDelegage);
        this.context = pContext;
        userDao = new UserDao(pContext);
        this.listener = listener;
    }

    @Override
    public boolean checkContactAdded(final User user) {
        // The friend flag is set before saving so that both the stored row and the in-memory
        // contact list hold the updated user.
        user.setIsFriend("true");
        userDao.saveContact(user);
        StoneApplication.getInstance().getContactList().put(user.getUsername(), user);
        // Each screen refresh is guarded because these static instances are null whenever that
        // screen is not alive.
        if (ContactListFragment.instance != null) {
            ContactListFragment.instance.refresh("HXListenerImpl");
        }

        if (ChatHistoryActivity.instance != null) {
            ChatHistoryActivity.instance.refreshChatFragment();
        }
        if (ChatActivity.activityInstance != null) {// 更新聊天对象信息
            ChatActivity.activityInstance.onContactAdded(user.getUsername());
        }
        // Returns false whatever the refreshes did.
        return false;
    }

    @Override
    public boolean checkContactDeleted(final User user) {
        // The user is dropped from the in-memory list, then saved with isFriend "false" rather
        // than deleted, and its invite record is removed.
        StoneApplication.getInstance().getContactList().remove(user.getUsername());
        user.setIsFriend("false");
        userDao.saveContact(user);
        InviteHelper.removeContactInvite(user);
        // Only when the open chat is with the removed user is the notifier posted, through
        // runOnUiThread so that its toast and finish() run on the activity's UI thread.
        if (ChatActivity.activityInstance != null && user.getUsername().equals(ChatActivity.activityInstance.getToChatUsername())) {
            ChatActivity.activityInstance.runOnUiThread(new RemovedFriendNotifier(this, user));
        }
        if (ContactListFragment.instance != null) {
            ContactListFragment.instance.refresh("HXListenerImpl");
        }
        return false;
    }

    @Override
    public boolean checkContactInvited(final User user, String reason) {
        return InviteHelper.updateContactInvite(user, reason);
    }

    @Override
    public boolean checkContactAgreed(User user) {
        // Persists the user the same way as checkContactAdded but refreshes no lists, and the
        // result comes from acceptContactInvite.
        user.setIsFriend("true");
        userDao.saveContact(user);
        StoneApplication.getInstance().getContactList().put(user.getUsername(), user);
        if (ChatActivity.activityInstance != null) {
            ChatActivity.activityInstance.onContactAdded(user.getUsername());
        }
        return InviteHelper.acceptContactInvite(user);
    }

    @Override
    public boolean checkContactRefused(User user) {
        user.setIsFriend("false");
        userDao.saveContact(user);
        return InviteHelper.rejectContactInvite(user);
    }

    @Override
    public boolean checkGroupInvitation(HxGroupHeader group, User inviter, String reason) {
        // The group is saved with containMe "false" before the invite record is updated, and the
        // result is whatever updateGroupInvite returns.
        group.containMe = "false";
        HxGroupHeader.save(group);
        return InviteHelper.updateGroupInvite(group, inviter, reason);
    }

    @Override
    public boolean checkGroupApplication(HxGroupHeader group, User applicant, String reason) {
        // The group is saved with containMe "true" before the application record is updated.
        group.containMe = "true";
        HxGroupHeader.save(group);
        return InviteHelper.updateGroupApplication(group, applicant, reason);
    }

    @Override
    public boolean checkGroupMemberAdded(HxGroupHeader group, User inviter) {
        group.containMe = "true";
        HxGroupHeader.save(group);
        // isUpdated is taken before the message is built, so the return value reflects only the
        // invite update.
        boolean isUpdated = InviteHelper.acceptGroupInvite(group, inviter);
        // Builds a received text message in the group conversation from the inviter, flagged with
        // is_system_smg and given a fresh random id, then saves it and plays the notifier's
        // vibration and tone.
        EMMessage tmpMsg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        if (tmpMsg != null) {
            tmpMsg.setChatType(EMMessage.ChatType.GroupChat);
            tmpMsg.setFrom(inviter.getUsername());
            tmpMsg.setTo(group.getGroupId());
            tmpMsg.setAttribute("is_system_smg", true);
            tmpMsg.setMsgId(UUID.randomUUID().toString());
            EMTextMessageBody tmpBodyMsg = new EMTextMessageBody(inviter.getNick() + " 同意了你的入群申请");
            tmpMsg.addBody(tmpBodyMsg);
        }
        EMClient.getInstance().chatManager().saveMessage(tmpMsg);
        HXSDKHelper.getInstance().getNotifier().viberateAndPlayTone(tmpMsg);
        AppLog.print("TAG", inviter + " 同意加入群聊：" + group.getDefaultGroupName());
        showToast(inviter.getNick() + "同意您的申请，可以开始聊天了");
        if (GroupsActivity.instance != null) {
            GroupsActivity.instance.loadGroups();
        }
        return isUpdated;
    }

    @Override
    public boolean checkGroupApplicationAccepted(HxGroupHeader group, User approver, String reason) {
        group.containMe = "false";
        HxGroupHeader.save(group);
        boolean isUpdated = InviteHelper.updateGroupStatus(group, approver, reason);
        if (ContactListFragment.instance != null) {
            ContactListFragment.instance.refresh("HXListenerImpl");
        }

        return isUpdated;
    }

    @Override
    public boolean checkGroupAvailable(HxGroupHeader group) {
        // Removes every HxGroupHeader row whose groupId matches before the group list reloads, so
        // the reloaded list no longer shows this group.
        new com.activeandroid.query.Delete().from(HxGroupHeader.class)
                .where("groupId=?", group.getGroupId()).execute();
        AppLog.print("onUserRemoved", " 抱歉，您已被踢出" + group.getDefaultGroupName());
        if (GroupsActivity.instance != null) {
            GroupsActivity.instance.loadGroups();
        }
        showToast("抱歉，您已被踢出" + group.getDefaultGroupName() + "群");
        return false;
    }

    @Override
    public boolean checkGroupDestroyed(HxGroupHeader group) {
        AppLog.print("onGroupDestroy", "群组被解散,群号:" + group.getGroupId());
        new com.activeandroid.query.Delete().from(HxGroupHeader.class)
                .where("groupId=?", group.getGroupId()).execute();
        if (GroupsActivity.instance != null) {
            GroupsActivity.instance.loadGroups();
        }
        showToast(group.getDefaultGroupName() + "群已解散！");
        return false;
    }

    @Override
    protected boolean checkGroupApplicationDeclined(HxGroupHeader group, User inviter, String reason) {
        group.containMe = "true";
        HxGroupHeader.save(group);
        // The synthesized message is sent from the group owner. When the current HX id equals the
        // owner, the text lists the member nicks with commas turned into 、, for example "a,b"
        // becomes "a、b". Otherwise it names the inviter.
        EMMessage tmpMsg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        tmpMsg.setChatType(EMMessage.ChatType.GroupChat);
        tmpMsg.setFrom(group.getOwner());
        tmpMsg.setTo(group.getGroupId());
        tmpMsg.setMsgId(UUID.randomUUID().toString());
        if (HXSDKHelper.getInstance().getHXId().equals(group.getOwner())) {
            tmpMsg.addBody(new EMTextMessageBody("你邀请了" + group.getMenberNicks().replace(",", "、") + "加入了群聊。"));
        } else {
            tmpMsg.addBody(new EMTextMessageBody(inviter.getNick() + "  邀请你加入群聊！"));
        }
        // 保存邀请消息
        tmpMsg.setAttribute("is_system_smg", true);
        EMClient.getInstance().chatManager().saveMessage(tmpMsg);
        // 提醒新消息
        HXSDKHelper.getInstance().getNotifier().viberateAndPlayTone(tmpMsg);
        if (GroupsActivity.instance != null) {
            GroupsActivity.instance.loadGroups();
        }
        return false;
    }

    @Override
    public boolean checkAttachApply(User user) {
        return InviteHelper.updateAttachInvite(user);
    }

    @Override
    public boolean checkAttachApplyAccept(User user) {
        // Only a true result from acceptAttachInvite sets the argument_is_change_office preference
        // and notifies the listener; the method returns false either way.
        if (InviteHelper.acceptAttachInvite(user)) {
            PreferencesHelper.getInstance().saveBoolean(StoneApplication.context, "app_setting_share_path", "argument_is_change_office", true);
            listener.onChange();
        }
        return false;
    }

    @Override
    public boolean checkAttachApplyRefuse(User user) {
        return InviteHelper.updateAttachPending(user);
    }

    @Override
    public boolean checkInvitationReceived(User user, String pGroupId, String pInvitationId) {
        return InviteHelper.updateEnterpriseInvite(user, pGroupId, pInvitationId);
    }

    /**
     * Uses the application context and a short duration, so a toast can be shown without any
     * activity.
     */
    private void showToast(String p_msg) {
        ToastUtils.show(StoneApplication.context, p_msg, Toast.LENGTH_SHORT);
    }
}
