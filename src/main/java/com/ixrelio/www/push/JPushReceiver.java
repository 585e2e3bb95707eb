/*
 * Handles JPush broadcasts and turns them into local notification-center records and screen
 * launches. A new registration id is uploaded to the server, and a custom message's POSITION extra
 * is posted on the EventBus as a LabelWrapper. A received notification is stored as a
 * NotifyCenterInfo row chosen by the TYPE field of its JSON extra. An opened notification starts
 * the matching activity, finds that stored row again by the same field values, and marks it read
 * and clicked. Each branch that changes stored rows posts NotifyCenterUpdateEvent so listeners can
 * reload.
 */
package com.ixrelio.www.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.activeandroid.query.Select;
import com.ixrelio.contentobj.NotifyCenterInfo;
import com.ixrelio.www.activity.NewsActivity;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.LabelWrapper;
import com.ixrelio.www.event.NotifyCenterUpdateEvent;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.util.AppLog;

public class JPushReceiver extends BroadcastReceiver {
	/**
	 * Fetched once from the context on the first broadcast this instance receives, then reused.
	 */
	private NotificationManager notificationManager;

	/**
	 * Dispatches on the intent action; the extras bundle is read before any branch, so every
	 * broadcast is expected to carry extras.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		if (null == notificationManager) {
			notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		Bundle bundle = intent.getExtras();
		AppLog.log("BroadcastReceiver",
				"onReceive - " + intent.getAction() + ", extras: "
						+ bundle.toString());
		// The registration id is sent to the server, and this receiver is handed to the response
		// listener.
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			AppLog.log("BroadcastReceiver", "JPush用户注册成功");
			ServerApi.getInstance().uploadJpushInfo(
					bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID),
					new JPushReceiverResponseListener(this));
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {
			AppLog.log("BroadcastReceiver", "接受到推送下来的自定义消息");
			// A null position means the extra was absent or unparsable, and then nothing is
			// posted.
			String position = parsePosition(bundle);
			if (null != position) {
				EventBus.getDefault().post(new LabelWrapper(position));
			}
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
			AppLog.log("BroadcastReceiver", "接受到推送下来的通知");
			String notificationTitle = bundle
					.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
			String notificationContent = bundle
					.getString(JPushInterface.EXTRA_ALERT);
			String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
			// Type stays null when the extra is missing, is not JSON or has no TYPE key, so none
			// of the type branches below run.
			String type = null;
			JSONObject jsonObject = null;
			if (null != extra) {
				try {
					jsonObject = new JSONObject(extra);
					type = jsonObject.getString("TYPE");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// A missing SUPPLY_ID leaves id null; the row is still saved, just with a null last
			// argument.
			if ("NEW_SUPPLY".equals(type)) {
				if (null != jsonObject) {
					String id = null;
					try {
						id = jsonObject.getString("SUPPLY_ID");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The field values saved here are the ones the opened branch later uses to
					// find this row again.
					NotifyCenterInfo notifyCenterInfo = new NotifyCenterInfo(
							"supply", "supply_supply", 0, notificationTitle,
							notificationContent, "", "", id);
					notifyCenterInfo.saveSingle();
				}
			} else if ("NEW_MICROWEBSITE".equals(type)
					|| "NEW_MICROWEBSITE_PRAISE".equals(type)) {
				if (null != jsonObject) {
					try {
						// Any missing key throws before the constructor, so a partial company
						// record is never saved.
						String title = jsonObject.getString("COMPANY_LOGO");
						String url = jsonObject.getString("WEBSITE_URL");
						String name = jsonObject.getString("COMPANY_NAME");
						String summary = jsonObject.getString("MAIN_BUSINESS");
						NotifyCenterInfo notifyCenterInfo = new NotifyCenterInfo(
								"office", "", 0, name, summary, url, title, "");
						notifyCenterInfo.saveSingle();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} else if ("NEW_PURCHASE".equals(type)) {
				if (null != jsonObject) {
					String id = null;
					try {
						id = jsonObject.getString("PURCHASE_ID");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					NotifyCenterInfo notifyCenterInfo = new NotifyCenterInfo(
							"supply", "supply_purchase", 0, notificationTitle,
							notificationContent, "", "", id);
					notifyCenterInfo.saveSingle();
				}
			} else if ("NEW_NEWS".equals(type)) {
				if (null != jsonObject) {
					String url = null;
					try {
						url = jsonObject.getString("URL");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					NotifyCenterInfo notifyCenterInfo = new NotifyCenterInfo(
							"news", "", 0, notificationTitle,
							notificationContent, url, "", "");
					notifyCenterInfo.saveSingle();
				}
			} else if ("SYSTEM_NOTICE".equals(type)) {
				NotifyCenterInfo notifyCenterInfo = new NotifyCenterInfo(
						"news", "", 0, notificationTitle, notificationContent,
						"", "", "");
				notifyCenterInfo.saveSingle();
			}
			// Posted for every received notification, including unknown or untyped ones that saved
			// nothing.
			EventBus.getDefault().post(new NotifyCenterUpdateEvent());
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
			AppLog.log("BroadcastReceiver", "用户点击打开了通知");
			String notificationTitle = bundle
					.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
			String notificationContent = bundle
					.getString(JPushInterface.EXTRA_ALERT);
			String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
			String type = null;
			JSONObject jsonObject = null;
			if (null != extra) {
				try {
					jsonObject = new JSONObject(extra);
					type = jsonObject.getString("TYPE");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Stays null unless a branch finds the row stored at receipt; only then is anything
			// marked or posted.
			NotifyCenterInfo notifyCenterInfo = null;
			if ("NEW_SUPPLY".equals(type)) {
				if (null != jsonObject) {
					String id = null;
					try {
						id = jsonObject.getString("SUPPLY_ID");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The activity starts even if SUPPLY_ID was missing, with a null LIST_ID; TYPE
					// 0 selects supply here and 1 selects purchase below.
					Intent intent2 = new Intent(context,
							SupplyAndDemmandNoteItemActivity.class);
					intent2.putExtra("LIST_ID", id);
					intent2.putExtra("TYPE", 0);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);
					// ifnull maps a stored null listId to an empty string, so a row saved with a
					// null id matches the empty-string argument passed for a null id.
					// executeSingle returns only the first match, so duplicate notifications mark
					// only one row.
					notifyCenterInfo = new Select()
							.from(NotifyCenterInfo.class)
							.where("messageType=? and notifyType=? and title=? and content=? and ifnull(listId,'')=?",
									"supply", "supply_supply",
									notificationTitle, notificationContent, id == null ? "" : id)
							.executeSingle();
				}
			} else if ("NEW_MICROWEBSITE".equals(type)
					|| "NEW_MICROWEBSITE_PRAISE".equals(type)) {
				if (null != jsonObject) {
					try {
						String name = jsonObject.getString("COMPANY_NAME");
						String summary = jsonObject.getString("MAIN_BUSINESS");
						String title = jsonObject.getString("COMPANY_LOGO");
						String url = jsonObject.getString("WEBSITE_URL");
						Intent intent2 = new Intent(context, NewsActivity.class);
						intent2.putExtra("isFromCompany", true);
						intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent2.putExtra("URL", url);
						intent2.putExtra("TITLE", name);
						intent2.putExtra("summary", summary);
						intent2.putExtra("logoUrl", title);
						context.startActivity(intent2);
						// Matches on the same name, summary, URL and logo values the receipt
						// branch stored, with an empty notifyType.
						notifyCenterInfo = new Select()
								.from(NotifyCenterInfo.class)
								.where("messageType=? and notifyType=? and title=? and content=? and contentUrl=? and imageUrl=?",
										"office", "", name, summary, url, title)
								.executeSingle();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} else if ("NEW_PURCHASE".equals(type)) {
				if (null != jsonObject) {
					try {
						// Unlike the supply branch, a missing PURCHASE_ID throws here, so no
						// activity starts and no row is marked.
						String id = jsonObject.getString("PURCHASE_ID");
						Intent intent2 = new Intent(context,
								SupplyAndDemmandNoteItemActivity.class);
						intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent2.putExtra("LIST_ID", id);
						intent2.putExtra("TYPE", 1);
						context.startActivity(intent2);
						notifyCenterInfo = new Select()
								.from(NotifyCenterInfo.class)
								.where("messageType=? and notifyType=? and title=? and content=? and listId=?",
										"supply", "supply_purchase",
										notificationTitle, notificationContent,
										id).executeSingle();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} else if ("NEW_NEWS".equals(type)) {
				if (null != jsonObject) {
					try {
						String url = jsonObject.getString("URL");
						Intent i = new Intent(context, NewsActivity.class);
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						i.putExtra("URL", url);
						i.putExtra("TITLE", notificationTitle);
						context.startActivity(i);
						// This lookup leaves notifyType out and matches news rows by title,
						// content and URL; a system notice stored with an empty link cannot match
						// unless the URL is also empty.
						notifyCenterInfo = new Select()
								.from(NotifyCenterInfo.class)
								.where("messageType=? and title=? and content=? and contentUrl=?",
										"news", notificationTitle,
										notificationContent, url)
								.executeSingle();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} else if ("SYSTEM_NOTICE".equals(type)) {
				// System notices were stored as news rows with empty links, so title and content
				// alone identify them; any news row with the same text also matches.
				notifyCenterInfo = new Select()
						.from(NotifyCenterInfo.class)
						.where("messageType=? and title=? and content=?",
								"news", notificationTitle, notificationContent)
						.executeSingle();
			}
			// The row is saved back only when found; if the opened notification was never stored,
			// no update event is posted.
			if (null != notifyCenterInfo) {
				notifyCenterInfo.isRead = 1;
				notifyCenterInfo.hasClick = 1;
				notifyCenterInfo.save();
				EventBus.getDefault().post(new NotifyCenterUpdateEvent());
			}
		} else {
			// Any other JPush action is only logged.
			AppLog.log("BroadcastReceiver",
					"Unhandled intent - " + intent.getAction());
		}
	}

	/**
	 * Returns the POSITION string from the custom message's JSON extra. Any exception while
	 * parsing, such as a missing extra, invalid JSON or an absent key, is swallowed and yields
	 * null. The title and message values are read but not used in the result.
	 */
	private String parsePosition(Bundle bundle) {
		String title = bundle.getString(JPushInterface.EXTRA_TITLE);
		String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
		String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
		String position = null;
		try {
			// For example, the extra {"POSITION":"2"} yields "2", while {} throws on the lookup
			// and returns null.
			position = new JSONObject(extra).getString("POSITION");
		} catch (Exception e) {

		}
		return position;
	}

}
