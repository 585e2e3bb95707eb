/*
 * Keeps InviteMessage rows for the current HX id in step with contact, group, attach and
 * enterprise events, each row holding a numeric status. Every method queries the first row
 * matching a type (1, 2 or 3), the sender's username and belongUser, and sometimes also groupId,
 * methodName or enterpriseId. With no match, it builds a row through an InviteMessage factory,
 * sets the event's status, saves it and returns true. With a match, a switch on the current status
 * does one of three things: refreshes details and time, revives the row as unread and returns
 * true, or leaves it untouched. Refreshing a row that stays at its current status returns false.
 */
package com.ixrelio.www.utils;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.domain.User;
import com.ixrelio.contentobj.HxGroupHeader;
import com.ixrelio.contentobj.InviteMessage;

/**
 * 聊天邀请消息管理
 */

public class InviteHelper {
	/**
	 * Deletes by the user's username alone; unlike the lookups below, the current HX id is not
	 * passed.
	 */
	public static void removeContactInvite(User user) {
		InviteMessage.deleteContactMessage(user.getUsername());
	}

	/**
	 * New rows start at status 0 with the reason. A row at 0 gets fresh nick, avatar, reason and
	 * time but returns false. A row at 5 is set back to 0, marked unread and returns true. A row
	 * at 4 or any other status is left untouched.
	 */
	public static boolean updateContactInvite(User user, String reason) {
		boolean hasChanged = false;
		InviteMessage msg = ActiveRecordHelper.getInstance().queryFirst(InviteMessage.class,
				"type=? and fromUserCode=? and belongUser=?", 1, user.getUsername(),
				HXSDKHelper.getInstance().getHXId());
		if (msg == null) {
			msg = InviteMessage.newContactInviteMessage();
			msg.fromUserCode = user.getUsername();
			msg.fromUserName = user.getNick();
			msg.imgUrl = user.getAvatar();
			msg.status = 0;
			msg.reason = reason;
			msg.save();
			hasChanged = true;
		} else {
			switch (msg.status) {
			case 0:
				msg.status = 0;
				msg.imgUrl = user.getAvatar();
				msg.fromUserName = user.getNick();
				msg.reason = reason;
				msg.updateTime();
				hasChanged = false;
				break;
			case 4:
				break;
			case 5:
				msg.status = 0;
				msg.imgUrl = user.getAvatar();
				msg.fromUserName = user.getNick();
				msg.reason = reason;
				msg.setUnRead();
				msg.updateTime();
				hasChanged = true;
				break;
			default:
				hasChanged = false;
				break;
			}

		}
		return hasChanged;
	}

	/**
	 * New rows start at status 2, without a reason. Only a row at 1 moves: to 2, unread, with
	 * fresh nick, avatar and time, returning true. A row at 0, as updateContactInvite creates,
	 * falls to default and stays as it is.
	 */
	public static boolean acceptContactInvite(User user) {
		boolean hasChanged = false;
		InviteMessage msg = ActiveRecordHelper.getInstance().queryFirst(InviteMessage.class,
				"type=? and fromUserCode=? and belongUser=?", 1, user.getUsername(),
				HXSDKHelper.getInstance().getHXId());
		if (msg == null) {
			msg = InviteMessage.newContactInviteMessage();
			msg.fromUserCode = user.getUsername();
			msg.fromUserName = user.getNick();
			msg.imgUrl = user.getAvatar();
			msg.status = 2;
			msg.save();
			hasChanged = true;
		} else {
			switch (msg.status) {
			case 1:
				msg.setUnRead();
				msg.status = 2;
				msg.imgUrl = user.getAvatar();
				msg.fromUserName = user.getNick();
				msg.updateTime();
				hasChanged = true;
				break;
			case 2:
				// A row already at 2 is not touched again, not even its time.
				break;
			default:
				hasChanged = false;
				break;
			}
		}
		return hasChanged;
	}

	/**
	 * Handles a rejected contact invite. A missing row is saved with status 1 and reported as
	 * changed; an existing row never reports a change, even when a status-1 row is refreshed.
	 */
	public static boolean rejectContactInvite(User user) {
		boolean hasChanged = false;
		InviteMessage msg = ActiveRecordHelper.getInstance().queryFirst(InviteMessage.class,
				"type=? and fromUserCode=? and belongUser=?", 1, user.getUsername(),
				HXSDKHelper.getInstance().getHXId());
		if (msg == null) {
			msg = InviteMessage.newContactInviteMessage();
			msg.fromUserCode = user.getUsername();
			msg.fromUserName = user.getNick();
			msg.imgUrl = user.getAvatar();
			msg.status = 1;
			msg.save();
			hasChanged = true;
		} else {
			switch (msg.status) {
			case 1:
				msg.status = 1;
				msg.imgUrl = user.getAvatar();
				msg.fromUserName = user.getNick();
				msg.updateTime();
				break;
			case 2:
				return hasChanged;
			// Rows at any status other than 1 or 2 keep their status and fields.
			default:
				break;
			}
			hasChanged = false;
		}
		return hasChanged;
	}

	/**
	 * New rows start at 0 with isApply 1 and the reason. The lookup also requires methodName
	 * "onInvitationReceived", so rows with another methodName are not matched. Existing rows
	 * follow updateContactInvite: 0 refreshes quietly, 5 revives to 0 unread and reports a change,
	 * and 4 or any other status stays as it is.
	 */
	public static boolean updateGroupInvite(HxGroupHeader group, User user, String reason) {
		boolean hasChanged = false;
		InviteMessage msg = ActiveRecordHelper.getInstance().queryFirst(InviteMessage.class,
				"type=? and groupId=? and fromUserCode=? and belongUser=? and methodName=?",
				2, group.getGroupId(), user.getUsername(), HXSDKHelper.getInstance().getHXId(),
				"onInvitationReceived");
		if (msg == null) {
			msg = InviteMessage.newGroupInviteMessage("onInvitationReceived");
			msg.fromUserCode = user.getUsername();
			msg.fromUserName = user.getNick();
			msg.status = 0;
			msg.imgUrl = user.getAvatar();
			msg.groupId = group.getGroupId();
			msg.groupName = group.getDefaultGroupName();
			msg.reason = reason;
			msg.isApply = 1;
			msg.save();
			hasChanged = true;
		} else {
			switch (msg.status) {
			case 0:
				msg.status = 0;
				msg.imgUrl = user.getAvatar();
				msg.fromUserName = user.getNick();
				msg.groupId = group.getGroupId();
				msg.groupName = group.getDefaultGroupName();
				msg.reason = reason;
				msg.updateTime();
				hasChanged = false;
				break;
			case 4:
				break;
			case 5:
				msg.setUnRead();
				msg.status = 0;
				msg.imgUrl = user.getAvatar();
				msg.fromUserName = user.getNick();
				msg.groupId = group.getGroupId();
				msg.groupName = group.getDefaultGroupName();
				msg.reason = reason;
				msg.updateTime();
				hasChanged = true;
				break;
			default:
				hasChanged = false;
				break;
			}
		}
		return hasChanged;
	}

	/**
	 * The lookup omits methodName, so it matches any type-2 row for this group and sender. New
	 * rows start at 2. A row at 1 moves to 2 unread and reports a change, and a row at 2 only gets
	 * its time refreshed. A row at 0 or 3, as updateGroupInvite and updateGroupApplication create,
	 * is left unchanged.
	 */
	public static boolean acceptGroupInvite(HxGroupHeader group, User user) {
		boolean hasChanged = false;
		InviteMessage msg = ActiveRecordHelper.getInstance().queryFirst(InviteMessage.class,
				"type=? and groupId=? and fromUserCode=? and belongUser=?", 2,
				group.getGroupId(), user.getUsername(), HXSDKHelper.getInstance().getHXId());
		if (msg == null) {
			msg = InviteMessage.newGroupInviteMessage();
			msg.fromUserCode = user.getUsername();
			msg.fromUserName = user.getNick();
			msg.status = 2;
			msg.imgUrl = user.getAvatar();
			msg.groupId = group.getGroupId();
			msg.groupName = group.getDefaultGroupName();
			msg.save();
			hasChanged = true;
		} else {
			switch (msg.status) {
			case 1:
				msg.setUnRead();
				msg.status = 2;
				msg.imgUrl = user.getAvatar();
				msg.fromUserName = user.getNick();
				msg.groupId = group.getGroupId();
				msg.groupName = group.getDefaultGroupName();
				msg.updateTime();
				hasChanged = true;
				break;
			case 2:
				msg.updateTime();
				hasChanged = false;
				break;
			default:
				hasChanged = false;
				break;
			}
		}
		return hasChanged;
	}

	/**
	 * New rows start at status 3 with the reason, matched by methodName "onApplicationReceived". A
	 * row at 3 refreshes nick, avatar, group name, reason and time without reporting a change. A
	 * row at 5 revives to 3 unread and reports one, while 4 or any other status stays as it is.
	 * groupId is not reassigned because the lookup already matched it.
	 */
	public static boolean updateGroupApplication(HxGroupHeader group, User user, String reason) {
		boolean hasChanged = false;
		InviteMessage msg = ActiveRecordHelper.getInstance().queryFirst(InviteMessage.class,
				"type=? and groupId=? and fromUserCode=? and belongUser=? and methodName=?",
				2, group.getGroupId(), user.getUsername(), HXSDKHelper.getInstance().getHXId(),
				"onApplicationReceived");
		if (msg == null) {
			msg = InviteMessage.newGroupInviteMessage("onApplicationReceived");
			msg.fromUserCode = user.getUsername();
			msg.fromUserName = user.getNick();
			msg.status = 3;
			msg.imgUrl = user.getAvatar();
			msg.groupId = group.getGroupId();
			msg.groupName = group.getDefaultGroupName();
			msg.reason = reason;
			msg.save();
			hasChanged = true;
		} else {
			switch (msg.status) {
			case 3:
				msg.status = 3;
				msg.imgUrl = user.getAvatar();
				msg.fromUserName = user.getNick();
				msg.groupName = group.getDefaultGroupName();
				msg.reason = reason;
				msg.updateTime();
				hasChanged = false;
				break;
			case 5:
				msg.setUnRead();
				msg.status = 3;
				msg.imgUrl = user.getAvatar();
				msg.fromUserName = user.getNick();
				msg.groupName = group.getDefaultGroupName();
				msg.reason = reason;
				msg.updateTime();
				hasChanged = true;
				break;
			case 4:
				hasChanged = false;
				break;
			default:
				hasChanged = false;
				break;
			}
		}
		return hasChanged;
	}

	/**
	 * Matches without methodName. A missing row is saved at status 1 with the reason and returns
	 * true. A row at 1 gets fresh details and time. Every existing row returns false and keeps its
	 * status.
	 */
	public static boolean updateGroupStatus(HxGroupHeader group, User user, String reason) {
		boolean hasChanged = false;
		InviteMessage msg = ActiveRecordHelper.getInstance().queryFirst(InviteMessage.class,
				"type=? and groupId=? and fromUserCode=? and belongUser=?", 2,
				group.getGroupId(), user.getUsername(), HXSDKHelper.getInstance().getHXId());
		if (msg == null) {
			msg = InviteMessage.newGroupInviteMessage();
			msg.fromUserCode = user.getUsername();
			msg.fromUserName = user.getNick();
			msg.status = 1;
			msg.imgUrl = user.getAvatar();
			msg.groupId = group.getGroupId();
			msg.groupName = group.getDefaultGroupName();
			msg.reason = reason;
			msg.save();
			hasChanged = true;
		} else {
			switch (msg.status) {
			case 1:
				msg.imgUrl = user.getAvatar();
				msg.fromUserName = user.getNick();
				msg.groupName = group.getDefaultGroupName();
				msg.reason = reason;
				msg.updateTime();
				hasChanged = false;
				break;
			case 4:
				hasChanged = false;
				break;
			default:
				hasChanged = false;
				break;
			}
		}
		return hasChanged;
	}

	/**
	 * Type-3 rows are keyed only by sender and HX id. New rows start at 3. A row at 3 refreshes
	 * nick, avatar and time quietly, and a row at 5 revives to 3 unread and reports a change. A
	 * row at 4 or any other status is left alone.
	 */
	public static boolean updateAttachInvite(User user) {
		boolean hasChanged = false;
		InviteMessage msg = ActiveRecordHelper.getInstance().queryFirst(InviteMessage.class,
				"type=? and fromUserCode=? and belongUser=?", 3, user.getUsername(),
				HXSDKHelper.getInstance().getHXId());
		if (msg == null) {
			msg = InviteMessage.newAttachInviteMessage();
			msg.fromUserCode = user.getUsername();
			msg.fromUserName = user.getNick();
			msg.status = 3;
			msg.imgUrl = user.getAvatar();
			msg.save();
			hasChanged = true;
		} else {
			switch (msg.status) {
			case 3:
				msg.imgUrl = user.getAvatar();
				msg.fromUserName = user.getNick();
				msg.updateTime();
				hasChanged = false;
				break;
			case 4:
				hasChanged = false;
				break;
			case 5:
				msg.setUnRead();
				msg.status = 3;
				msg.imgUrl = user.getAvatar();
				msg.fromUserName = user.getNick();
				msg.updateTime();
				hasChanged = true;
				break;
			default:
				hasChanged = false;
				break;
			}
		}
		return hasChanged;
	}

	/**
	 * New rows start at 2. A row at 1 moves to 2 unread and reports a change. A row at 2 refreshes
	 * nick, avatar and time without reporting one. A row at 3, as updateAttachInvite creates, is
	 * left unchanged.
	 */
	public static boolean acceptAttachInvite(User user) {
		boolean hasChanged = false;
		InviteMessage msg = ActiveRecordHelper.getInstance().queryFirst(InviteMessage.class,
				"type=? and fromUserCode=? and belongUser=?", 3, user.getUsername(),
				HXSDKHelper.getInstance().getHXId());
		if (msg == null) {
			msg = InviteMessage.newAttachInviteMessage();
			msg.fromUserCode = user.getUsername();
			msg.fromUserName = user.getNick();
			msg.status = 2;
			msg.imgUrl = user.getAvatar();
			msg.save();
			hasChanged = true;
		} else {
			switch (msg.status) {
			case 1:
				msg.setUnRead();
				msg.status = 2;
				msg.imgUrl = user.getAvatar();
				msg.fromUserName = user.getNick();
				msg.updateTime();
				hasChanged = true;
				break;
			case 2:
				msg.imgUrl = user.getAvatar();
				msg.fromUserName = user.getNick();
				msg.updateTime();
				hasChanged = false;
				break;
			default:
				hasChanged = false;
				break;
			}
		}
		return hasChanged;
	}

	/**
	 * New rows start at 1 and return true. A row at 1 refreshes nick, avatar and time, and a row
	 * at 2 or any other status is untouched. Existing rows always return false.
	 */
	public static boolean updateAttachPending(User user) {
		boolean hasChanged = false;
		InviteMessage msg = ActiveRecordHelper.getInstance().queryFirst(InviteMessage.class,
				"type=? and fromUserCode=? and belongUser=?", 3, user.getUsername(),
				HXSDKHelper.getInstance().getHXId());
		if (msg == null) {
			msg = InviteMessage.newAttachInviteMessage();
			msg.fromUserCode = user.getUsername();
			msg.fromUserName = user.getNick();
			msg.status = 1;
			msg.imgUrl = user.getAvatar();
			msg.save();
			hasChanged = true;
		} else {
			switch (msg.status) {
			case 1:
				msg.imgUrl = user.getAvatar();
				msg.fromUserName = user.getNick();
				msg.updateTime();
				hasChanged = false;
				break;
			case 2:
				hasChanged = false;
				break;
			default:
				hasChanged = false;
				break;
			}
		}
		return hasChanged;
	}

	/**
	 * Also type 3, but the lookup adds enterpriseId, so one sender can have a row per enterprise;
	 * the other type-3 lookups ignore enterpriseId and can match these rows too. New rows start at
	 * 0 with enterprise id, name and isApply 1. Rows at 0 or 4 get no refresh at all. A row at 5
	 * revives to 0 unread with the new enterprise name and reports a change.
	 */
	public static boolean updateEnterpriseInvite(User user, String enterpriseId, String enterpriseName) {
		boolean hasChanged = false;
		InviteMessage msg = ActiveRecordHelper.getInstance().queryFirst(InviteMessage.class,
				"type=? and fromUserCode=? and enterpriseId=? and belongUser=?", 3,
				user.getUsername(), enterpriseId, HXSDKHelper.getInstance().getHXId());
		if (msg == null) {
			msg = InviteMessage.newAttachInviteMessage();
			msg.fromUserCode = user.getUsername();
			msg.fromUserName = user.getNick();
			msg.status = 0;
			msg.enterpriseId = enterpriseId;
			msg.enterpriseName = enterpriseName;
			msg.imgUrl = user.getAvatar();
			msg.isApply = 1;
			msg.save();
			hasChanged = true;
		} else {
			switch (msg.status) {
			case 0:
			case 4:
				hasChanged = false;
				break;
			case 5:
				msg.setUnRead();
				msg.status = 0;
				msg.imgUrl = user.getAvatar();
				msg.fromUserName = user.getNick();
				msg.enterpriseName = enterpriseName;
				msg.updateTime();
				hasChanged = true;
				break;
			default:
				hasChanged = false;
				break;
			}
		}
		return hasChanged;
	}
}
