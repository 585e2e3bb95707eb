/*
 * Keeps a chat group's details as a locally stored row keyed by groupId, built either directly or
 * from the server's group JSON. Network actions go through ServerApi, and each response is parsed
 * into a Result and handed to a Callback. Most paths that return a group also upsert it locally
 * through the static save, so later lookups by groupId find it without the server. Invitations and
 * join requests are sent as Hyphenate CMD messages with the action "EM_GROUP_CHANGE" and a
 * message_type attribute that tells the receiver which kind of event it is.
 */
package com.ixrelio.contentobj;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.easemob.applib.controller.HXSDKHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessage.Type;
import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.api.UserListCallback;
import com.ixrelio.www.utils.ActiveRecordHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "HxGroupHeader")
public class HxGroupHeader extends Model {

	@Column
	String groupId;
	@Column
	String groupHeadImgUrl;
	@Column
	String menberNames;
	@Column
	String menberNicks;
	@Column
	int maxMenber;
	@Column
	int currentMenber;
	@Column
	String descrition;
	@Column
	String groupName;
	@Column
	String owner;
	@Column
	String ownerName;

	/**
	 * Stored as text, not a boolean; getAllGroups matches the exact string "true", so a group is
	 * listed only while this holds that value.
	 */
	@Column
	public String containMe = "true";

	public HxGroupHeader() {
	}

	public HxGroupHeader
			(
			String groupId, String groupHeadImgUrl, String menberNames,
			String menberNicks, int maxMenber, int currentMenber,
			String descrition, String groupName, String owner, String ownerName) {
		super();
		this.groupId = groupId;
		this.groupHeadImgUrl = groupHeadImgUrl;
		this.menberNames = menberNames;
		this.menberNicks = menberNicks;
		this.maxMenber = maxMenber;
		this.currentMenber = currentMenber;
		this.descrition = descrition;
		this.groupName = groupName;
		this.owner = owner;
		this.ownerName = ownerName;
	}

	/**
	 * Each getString/getInt throws JSONException when its key is missing, so one absent field
	 * rejects the whole object; CallbackWrapper turns that into "ANNLYZE_ERROR".
	 */
	public HxGroupHeader(JSONObject jsonObject) throws JSONException {
		super();
		this.groupId = jsonObject.getString("GROUP_CODE");
		this.groupHeadImgUrl = jsonObject.getString("GROUP_LOGO");
		this.menberNames = jsonObject.getString("MEMBERS_ID");
		this.menberNicks = jsonObject.getString("MEMBERS_NICK");
		this.maxMenber = jsonObject.getInt("MAX_COUNT");
		this.currentMenber = jsonObject.getInt("NOW_MEMBER_COUNT");
		this.descrition = jsonObject.getString("GROUP_DESC");
		this.groupName = jsonObject.getString("GROUP_NAME");
		this.owner = jsonObject.getString("OWNER_CODE");
		this.ownerName = jsonObject.getString("OWNER_NAME");
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroupHeadImgUrl() {
		return groupHeadImgUrl;
	}

	public String getMenberNicks() {
		return menberNicks;
	}

	public int getMaxMenber() {
		return maxMenber;
	}

	public int getCurrentMenber() {
		return currentMenber;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getOwner() {
		return owner;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	/**
	 * An empty groupName, the literal text "null" or "未命名" counts as unnamed. Example: ownerName
	 * "A" and menberNicks "B,C" give "A、B、C"; menberNicks "null" gives just "A".
	 */
	public String getDefaultGroupName() {
		if (groupName != null && !groupName.equals("")
				&& !groupName.equals("null") && !groupName.equals("未命名"))
			return groupName;
		if (menberNicks.equals("null"))
			return ownerName;
		return ownerName + "、" + menberNicks.replace(",", "、");
	}

	/**
	 * Returns a new list on each call, so callers such as loadMembers may add to it without
	 * touching menberNames. "a,b" gives [a, b], and an empty string gives one empty entry.
	 */
	public List<String> getMemBerList() {
		List<String> ret = new ArrayList<String>();
		String[] menberList = menberNames.split(",");
		for (int i = 0; i < menberList.length; i++)
			ret.add(menberList[i]);
		return ret;
	}

	/**
	 * Upserts by groupId. An existing row takes only the name, owner name, member count, members,
	 * nicks, logo and containMe; its maxMenber, descrition and owner stay as stored.
	 */
	public static void save(HxGroupHeader group) {
		HxGroupHeader hxGroup = ActiveRecordHelper.getInstance().queryFirst(
				HxGroupHeader.class, "groupId=?", group.getGroupId());
		if (hxGroup != null) {
			hxGroup.groupName = group.groupName;
			hxGroup.ownerName = group.ownerName;
			hxGroup.currentMenber = group.currentMenber;
			hxGroup.menberNames = group.menberNames;
			hxGroup.menberNicks = group.menberNicks;
			hxGroup.groupHeadImgUrl = group.groupHeadImgUrl;
			hxGroup.containMe = group.containMe;
			hxGroup.save();
		} else
			group.save();
	}

	/**
	 * Sends one CMD message per username, each naming the current user as inviter; an empty array
	 * sends nothing.
	 */
	public void inviteMembersToGroup(String[] usernames) {
		for (int i = 0; i < usernames.length; i++) {
			EMMessage message = EMMessage.createSendMessage(Type.CMD);
			EMCmdMessageBody cmdBody = new EMCmdMessageBody("EM_GROUP_CHANGE");
			message.setReceipt(usernames[i]);
			message.setAttribute("group_name", groupName);
			message.setAttribute("group_id", groupId);
			message.setAttribute("message_type", "invitation_receive");
			message.setAttribute("inviter",
					HXSDKHelper.getInstance().getHXId());
			message.setAttribute("reason", "邀请加入群聊");
			message.addBody(cmdBody);
			EMClient.getInstance().chatManager().sendMessage(message);
		}
	}

	/**
	 * Goes only to the owner; the receiving side answers with an "application_accept" or
	 * "application_decliner" message.
	 */
	public void sendApply(String reason) {
		EMMessage message = EMMessage.createSendMessage(Type.CMD);
		EMCmdMessageBody cmdBody = new EMCmdMessageBody("EM_GROUP_CHANGE");
		message.setReceipt(owner);
		message.setAttribute("group_name", groupName);
		message.setAttribute("group_id", groupId);
		message.setAttribute("message_type", "application_receive");
		message.setAttribute("applyer", HXSDKHelper.getInstance().getHXId());
		message.setAttribute("reason", reason);
		message.addBody(cmdBody);
		EMClient.getInstance().chatManager().sendMessage(message);
	}

	/**
	 * Reads only the local table and returns null when no row has this groupId.
	 */
	public static HxGroupHeader getGroup(String groupCode) {
		return ActiveRecordHelper.getInstance().queryFirst(HxGroupHeader.class,
				"groupId=?", groupCode);
	}

	public static List<HxGroupHeader> getAllGroups() {
		return ActiveRecordHelper.getInstance().queryList(HxGroupHeader.class,
				"containMe=?", "true");
	}

	/**
	 * Uses the local row when present and goes to the server only on a miss; the server path saves
	 * the result, so the next call for the same code is served locally.
	 */
	public static void get(String groupCode, Callback callback) {
		HxGroupHeader header = ActiveRecordHelper.getInstance().queryFirst(
				HxGroupHeader.class, "groupId=?", groupCode);
		if (header != null)
			callback.onCallback(new Result(header));
		else
			getFromServer(groupCode, callback);
	}

	public static void getFromServer(String groupCode,
									 Callback callback) {
		ServerApi.getInstance().getEmChatGroup(groupCode,
				new CallbackWrapper(callback));
	}

	/**
	 * The response is handled by CallbackWrapper, so the server's returned group replaces the
	 * local copy on success.
	 */
	public void deleteMembers(String deleteUsers, Callback callback) {
		ServerApi.getInstance().delChatGroupMembers(deleteUsers, groupId,
				new CallbackWrapper(callback));
	}

	/**
	 * The local name changes only after the server reports success; on failure the stored row is
	 * untouched and the Result carries MSG_CODE or the transport message.
	 */
	public void updateName(final String newName,
						   final Callback callback) {
		ServerApi.getInstance().updateChatGroup(groupId, newName,
				new VolleyResponseHandler() {
					@Override
					public void onResponse(String result) {
						try {
							JSONObject jsonObject = new JSONObject(result);
							if (jsonObject.getBoolean("Result")) {
								setGroupName(newName);
								save(HxGroupHeader.this);
								callback.onCallback(new Result(
										HxGroupHeader.this));
							} else {
								callback.onCallback(new Result(
										jsonObject.getString("MSG_CODE")));
							}
						} catch (JSONException e) {
							e.printStackTrace();
							callback.onCallback(new Result(
									"ANNLYZE_ERROR"));
						}
					}

					@Override
					public void errorMessage(ErrorResult error) {
						callback.onCallback(new Result(
								error.message));
					}
				});
	}

	/**
	 * Success reports an empty HxGroupHeader instead of this group, and the local row is not
	 * removed here.
	 */
	public void deleteGroup(final Callback callback) {
		ServerApi.getInstance().delChatGroup(groupId,
				new VolleyResponseHandler() {
					@Override
					public void onResponse(String result) {
						try {
							JSONObject jsonObject = new JSONObject(result);
							if (jsonObject.getBoolean("Result")) {
								callback.onCallback(new Result(
										new HxGroupHeader()));
							} else {
								callback.onCallback(new Result(
										jsonObject.getString("MSG_CODE")));
							}
						} catch (JSONException e) {
							e.printStackTrace();
							callback.onCallback(new Result(
									"ANNLYZE_ERROR"));
						}
					}

					@Override
					public void errorMessage(ErrorResult error) {
						callback.onCallback(new Result(
								error.message));
					}
				});
	}

	public void addMembers(List<String> hxIds, Callback callback) {
		ServerApi.getInstance().addChatGroupMembers(hxIds, groupId,
				new CallbackWrapper(callback));
	}

	/**
	 * The owner is appended to the member ids, so an owner who is also listed in menberNames
	 * appears twice in the request.
	 */
	public void loadMembers(UserListCallback callback) {
		List<String> emIds = this.getMemBerList();
		emIds.add(this.getOwner());
		ServerApi.getInstance().getUsersByEmId(emIds, callback);
	}

	public interface Callback {
		void onCallback(Result result);
	}

	/**
	 * success is true only through the group constructor; errorCode comes from MSG_CODE, the
	 * transport error message or "ANNLYZE_ERROR". The no-arg constructor leaves success false and
	 * both references null.
	 */
	public static class Result {
		public HxGroupHeader group;
		public boolean success;
		public String errorCode;
		public Result()
		{

		}
		public Result(HxGroupHeader group)
		{
			this.group = group;
			this.success = true;
		}
		public Result(String errorCode)
		{
			this.success = false;
			this.errorCode = errorCode;
		}
	}

	// Parses the group from the server response, stores it locally and reports it.
	static class CallbackWrapper extends VolleyResponseHandler {

		/**
		 * May be null; every report checks it first, so the parse-and-save work still runs without
		 * a listener.
		 */
		Callback callback;

		public CallbackWrapper(Callback callback) {
			this.callback = callback;
		}

		@Override
		public void onResponse(String result) {
			super.onResponse(result);
			try {
				JSONObject jsonObject = new JSONObject(result);
				// A missing "Result" or "Data" key throws and is reported as "ANNLYZE_ERROR";
				// nothing is saved in that case.
				if (jsonObject.getBoolean("Result")) {
					HxGroupHeader hxGroupHeader = new HxGroupHeader(
							jsonObject.getJSONObject("Data"));
					HxGroupHeader.save(hxGroupHeader);
					if (callback != null)
						callback.onCallback(new Result(hxGroupHeader));
				} else {
					if (callback != null)
						callback.onCallback(new Result(jsonObject
								.getString("MSG_CODE")));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				if (callback != null)
					callback.onCallback(new Result("ANNLYZE_ERROR"));
			}
		}

		@Override
		public void errorMessage(ErrorResult error) {
			if (callback != null)
				callback.onCallback(new Result(error.message));
		}
	}
}
