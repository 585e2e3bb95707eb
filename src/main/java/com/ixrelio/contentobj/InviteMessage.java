/*
 * Records a contact, group or attach request addressed to the current user as a stored row, with
 * type saying which kind and status tracking where it stands. The factory methods stamp the row
 * with the current Hyphenate id and the creation time. Static queries read pending, unread or
 * per-type rows. The agree/refuse methods answer a request either by sending a CMD message back to
 * fromUserCode or by calling ServerApi, depending on the type.
 */
package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.easemob.applib.controller.HXSDKHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessage.Type;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

import java.util.ArrayList;
import java.util.List;

@Table(name = "InviteMessage")
public class InviteMessage extends StoneModel {
	/**
	 * Type values set by the factories and used as filters in getMessages and
	 * deleteContactMessage.
	 */
	public static final int TYPE_CONTACT = 1;
	public static final int TYPE_GROUP = 2;
	public static final int TYPE_ATTACH = 3;
	@Column
	public int type;
	@Column
	public String fromUserCode;
	@Column
	public String imgUrl;
	@Column
	public String fromUserName;
	@Column
	public String groupId;
	@Column
	public String groupName;
	@Column
	public int isApply;
	@Column
	public String reason;
	/**
	 * Status values; getUnProcessorMessages treats every status except AGREED and REFUSED as
	 * pending, so BEAGREED and BEREFUSED rows still count.
	 */
	public static final int BEAGREED = 2;
	public static final int BEREFUSED = 1;
	public static final int BEINVITEED = 0;
	public static final int BEAPPLYED = 3;
	public static final int AGREED = 4;
	public static final int REFUSED = 5;
	@Column
	public int status;
	@Column
	public String belongUser;
	/**
	 * 0 means unread and any other value means read; setRead writes 1 and saves at once.
	 */
	@Column
	public int readStatus;
	@Column
	public long createTime;
	@Column
	public String methodName;
	@Column
	public String enterpriseName;
	@Column
	public String code;
	@Column
	public String enterpriseId;

	/**
	 * belongUser is taken from the Hyphenate id current at construction, so the row stays tied to
	 * that account.
	 */
	public InviteMessage(int type, String methodName) {
		belongUser = HXSDKHelper.getInstance().getHXId();
		this.type = type;
		this.methodName = methodName;
		this.createTime = System.currentTimeMillis();
	}

	/**
	 * Leaves every field at its default, with type 0 matching none of the TYPE_ constants;
	 * ActiveAndroid uses a no-arg constructor when loading rows.
	 */
	public InviteMessage() {

	}

	public InviteMessage(int type) {
		this.belongUser = HXSDKHelper.getInstance().getHXId();
		this.type = type;
		this.createTime = System.currentTimeMillis();
	}

	public void setRead() {
		this.readStatus = 1;
		this.save();
	}

	/**
	 * Unlike setRead, this only changes the field; the caller must save for it to persist.
	 */
	public void setUnRead() {
		this.readStatus = 0;
	}

	public boolean isRead() {
		return readStatus != 0;
	}

	public static InviteMessage newContactInviteMessage() {
		return new InviteMessage(TYPE_CONTACT);
	}

	public static InviteMessage newGroupInviteMessage() {
		return new InviteMessage(TYPE_GROUP);
	}

	public static InviteMessage newGroupInviteMessage(String methodName) {
		return new InviteMessage(TYPE_GROUP, methodName);
	}

	public static InviteMessage newAttachInviteMessage() {
		return new InviteMessage(TYPE_ATTACH);
	}

	/**
	 * Filters on type only, not belongUser, so rows stored for other accounts on the device are
	 * returned too.
	 */
	public static List<InviteMessage> getMessages(int type) {
		return new Select().from(InviteMessage.class)
				.where("type=?", type).execute();
	}

	/**
	 * Removes only contact-type rows from this code that belong to the current user.
	 */
	public static void deleteContactMessage(String code) {
		String belongUserHxId = HXSDKHelper.getInstance().getHXId();
		new Delete().from(InviteMessage.class).where("fromUserCode=? and belongUser=? and type=?",
				code, belongUserHxId, TYPE_CONTACT).execute();
	}

	/**
	 * Refreshes createTime to now and saves right away.
	 */
	public void updateTime() {
		this.createTime = System.currentTimeMillis();
		this.save();
	}

	public static ArrayList<InviteMessage> getUnProcessorMessages() {
		return ActiveRecordHelper.getInstance().queryList(
				InviteMessage.class, "status!=? and status!=?", AGREED,
				REFUSED);
	}

	public static ArrayList<InviteMessage> getUnReadMessages() {
		return ActiveRecordHelper.getInstance().queryList(
				InviteMessage.class, "readStatus=?", 0);
	}

	/**
	 * Needs the group stored locally, since it is read by groupId before adding fromUserCode
	 * through the server. The listener hears the outcome first, and only on success is an
	 * "application_accept" message sent to the applicant.
	 */
	public void agreeGroupApply(final ResponseListener listener) {
		List<String> hxIds = new ArrayList<String>();
		hxIds.add(this.fromUserCode);
		HxGroupHeader hxGroupHeader = HxGroupHeader.getGroup(groupId);
		hxGroupHeader.addMembers(hxIds, new HxGroupHeader.Callback() {
			@Override
			public void onCallback(HxGroupHeader.Result result) {
				ResponseData responseData = new ResponseData();
				responseData.success = result.success;
				responseData.errorCode = result.errorCode;
				listener.onResponse(responseData);
				if (result.success) {
					EMMessage message = EMMessage.createSendMessage(Type.CMD);
					EMCmdMessageBody cmdBody = new EMCmdMessageBody(
							"EM_GROUP_CHANGE");
					message.setReceipt(InviteMessage.this.fromUserCode);
					message.setAttribute("group_name",
							InviteMessage.this.groupName);
					message.setAttribute("group_id",
							InviteMessage.this.groupId);
					message.setAttribute("message_type", "application_accept");
					message.setAttribute("accepter", InviteMessage.this.belongUser);
					message.addBody(cmdBody);
					EMClient.getInstance().chatManager().sendMessage(message);
				}
			}
		});
	}

	/**
	 * Only notifies the applicant by CMD message, with reason attached; no server call is made and
	 * status is not changed here.
	 */
	public void refuseGroupApply() {
		EMMessage message = EMMessage.createSendMessage(Type.CMD);
		EMCmdMessageBody cmdBody = new EMCmdMessageBody("EM_GROUP_CHANGE");
		message.setReceipt(this.fromUserCode);
		message.setAttribute("group_name", this.groupName);
		message.setAttribute("group_id", this.groupId);
		message.setAttribute("message_type", "application_decliner");
		message.setAttribute("decliner", this.belongUser);
		message.setAttribute("reason", this.reason);
		message.addBody(cmdBody);
		EMClient.getInstance().chatManager().sendMessage(message);
	}

	/**
	 * Attach requests are settled on the server by fromUserCode; the invite variants below also
	 * pass enterpriseId.
	 */
	public void agreeAttachApply(final ResponseListener listener) {
		ServerApi.getInstance().agreeJoinApply(fromUserCode, listener);
	}

	public void refuseAttachApply(final ResponseListener listener) {
		ServerApi.getInstance().refuseJoinApply(fromUserCode, listener);
	}

	public void agreeAttachInvite(final ResponseListener listener) {
		ServerApi.getInstance().agreeInviteJoin(fromUserCode, enterpriseId,
				listener);
	}

	public void refuseAttachInvite(final ResponseListener listener) {
		ServerApi.getInstance().refuseInviteJoin(fromUserCode, enterpriseId,
				listener);
	}
}
