/*
 * Receives contact, group and attach events from the chat SDK and turns each raw id into a
 * resolved object before handing it on. Contact and attach events look the user up with User.get,
 * and group membership events resolve the inviter, applicant, accepter or decliner the same way.
 * Removal and destruction events load the group header with HxGroupHeader.get instead. Each lookup
 * gets a callback object that holds this listener plus any extra arguments, such as the group id
 * or reason. Subclasses implement the abstract check hooks, which take the resolved User or
 * HxGroupHeader. Group names passed in by the SDK are never used.
 */
package com.ixrelio.www.utils;

import com.easemob.chatuidemo.DemoHXSDKHelper.OnAttachListener;
import com.easemob.chatuidemo.domain.User;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMGroupChangeListener;
import com.ixrelio.contentobj.HxGroupHeader;

public abstract class ChatEventListener implements OnAttachListener,
		EMContactListener, EMGroupChangeListener {

	/**
	 * Result callback supplied at construction; it is package-private, so other classes in this
	 * package can reach it.
	 */
	ResultCallback delegate;

	public ChatEventListener(ResultCallback callback) {
		delegate = callback;
	}

	@Override
	public void onContactAdded(String username) {
		User.get(username, new AddFriendCallback(this));
	}

	@Override
	public void onContactDeleted(String username) {
		User.get(username, new ContactRemoveCallback(this));
	}

	@Override
	public void onContactInvited(final String username, final String reason) {
		User.get(username, new ContactInvitedCallback(this, reason));
	}

	@Override
	public void onContactAgreed(String username) {
		User.get(username, new ContactAgreedCallback(this));
	}

	@Override
	public void onContactRefused(String username) {
		User.get(username, new ContactRefusedCallback(this));
	}

	/**
	 * Resolves the inviter, not the group, and carries groupId and reason into the callback so it
	 * still has them once the user resolves.
	 */
	@Override
	public void onInvitationReceived(final String groupId, String groupName, String inviter,
			final String reason) {
		User.get(inviter, new GroupInviteCallback(this, groupId, reason));
	}

	@Override
	public void onApplicationReceived(String groupId, String groupName, String applicant,
			final String reason) {
		User.get(applicant, new GroupApplicationReceivedCallback(this, groupId, reason));
	}

	@Override
	public void onApplicationAccept(final String groupId, String groupName, String accepter) {
		User.get(accepter, new GroupApplicationAcceptCallback(this, groupId));
	}

	@Override
	public void onApplicationDeclined(final String groupId, String groupName,
			String decliner, final String reason) {
		User.get(decliner, new GroupApplicationDeclinedCallback(this, groupId, reason));
	}

	/**
	 * Accepted and declined invitations both only refresh the group header by id; the invitee and
	 * reason are dropped.
	 */
	@Override
	public void onInvitationAccpted(final String groupId, String invitee, String reason) {
		ContactUtils.fetchGroupHeader(groupId);
	}

	@Override
	public void onInvitationDeclined(final String groupId, String invitee, String reason) {
		ContactUtils.fetchGroupHeader(groupId);
	}

	@Override
	public void onUserRemoved(final String groupId, String groupName) {
		// The group header is resolved here rather than a user, because this event carries no user
		// id.
		HxGroupHeader.get(groupId, new GroupUserRemovedCallback(this));
	}

	@Override
	public void onGroupDestroy(final String groupId, String groupName) {
		HxGroupHeader.get(groupId, new GroupDestroyedCallback(this));
	}

	@Override
	public void onAutoAcceptInvitationFromGroup(final String groupId, String inviter,
			final String inviteMessage) {
		User.get(inviter, new GroupInvitationAutoAcceptedCallback(this, groupId, inviteMessage));
	}

	@Override
	public void onAttachApply(final String username) {
		User.get(username, new AttachApplyReceivedCallback(this));
	}

	@Override
	public void onAttachApplyAccept(String username) {
		User.get(username, new AttachApplyAcceptedCallback(this));
	}

	@Override
	public void onAttachApplyRefuse(String username) {
		User.get(username, new AttachApplyRefusedCallback(this));
	}

	@Override
	public void onAttachInvite(final String username, String parentName,
			final String parentID) {
		User.get(username, new AttachInviteReceivedCallback(this, parentName, parentID));
	}

	/**
	 * Hooks for subclasses, taking the resolved User or HxGroupHeader instead of the bare ids the
	 * SDK events carry; only checkGroupApplicationDeclined is protected, and the rest are public.
	 */
	public abstract boolean checkContactAdded(User contact);

	public abstract boolean checkContactInvited(User contact,
			String raw_reason);

	public abstract boolean checkInvitationReceived(User contact,
			String groupId, String raw_reason);

	public abstract boolean checkGroupAvailable(HxGroupHeader header);

	public abstract boolean checkGroupMemberAdded(HxGroupHeader header,
			User contact);

	public abstract boolean checkGroupInvitation(HxGroupHeader header,
			User inviter, String raw_reason);

	public abstract boolean checkContactDeleted(User contact);

	public abstract boolean checkGroupDestroyed(HxGroupHeader header);

	public abstract boolean checkGroupApplication(HxGroupHeader header,
			User contact, String raw_reason);

	public abstract boolean checkContactAgreed(User contact);

	public abstract boolean checkGroupApplicationAccepted(HxGroupHeader header,
			User acceptor, String raw_reason);

	public abstract boolean checkContactRefused(User contact);

	protected abstract boolean checkGroupApplicationDeclined(
			HxGroupHeader header, User rejector, String raw_reason);

	public abstract boolean checkAttachApply(User contact);

	public abstract boolean checkAttachApplyAccept(User contact);

	public abstract boolean checkAttachApplyRefuse(User contact);
}
