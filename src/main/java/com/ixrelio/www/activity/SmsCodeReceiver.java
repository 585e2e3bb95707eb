/*
 * Listens for incoming SMS on behalf of WeiXinRegisterActivity. It rebuilds each message from its
 * raw PDUs and pulls a six-character verification code out of messages that carry the shop's name.
 * A found code goes to the activity's mobileCheckFragment through fillCode, but only while that
 * fragment exists and is added.
 */
package com.ixrelio.www.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

class SmsCodeReceiver extends BroadcastReceiver {

    final WeiXinRegisterActivity activity;

    /**
     * 接收短信
     */
    SmsCodeReceiver(WeiXinRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is compared with the literal SMS-received string. Any other broadcast
        // delivered here passes through with no effect.
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {// 接收消息
            Bundle bundle = intent.getExtras();// 获取消息相关
            if (bundle != null) {
                // Each PDU is one raw message part and becomes its own SmsMessage. A long text
                // split into parts is therefore checked part by part, never joined.
                Object[] smsExtra = (Object[]) bundle.get("pdus");// 获取发送的消息体
                SmsMessage[] sm = new SmsMessage[smsExtra.length];
                for (int i = 0; i < sm.length; i++) {
                    sm[i] = SmsMessage.createFromPdu((byte[]) smsExtra[i]);// 构建消息体
                }
                for (SmsMessage message : sm) {
                    String body = message.getMessageBody(); // 短信内容
                    String address = message.getOriginatingAddress(); // 电话号码
                    Date date = new Date(message.getTimestampMillis());
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String dateText = format.format(date);
                    // The shop-name check comes first; a message without it is never searched for
                    // a code.
                    if (body.contains("示例商城")) {
                        // The code is taken as the six characters right after the marker text; a
                        // message without the marker, or too short after it, is skipped.
                        int pos1 = body.indexOf("验证码是");
                        // The marker is four characters long. If it starts at index 10, the code
                        // spans indices 14 to 20, so the body needs at least 20 characters.
                        int pos2 = pos1 + "验证码是".length();
                        int pos3 = pos2 + 6;
                        if (pos1 < 0 || pos3 > body.length()) {
                            continue;
                        }
                        String code = body.substring(pos2, pos3);
                        // Guarded so that a code arriving while the fragment was never created, or
                        // is no longer added, is dropped instead of filled into it.
                        if (activity.mobileCheckFragment != null && activity.mobileCheckFragment.isAdded()) {
                            activity.mobileCheckFragment.fillCode(code);
                        }
                    }
                }
            }
        }
    }
}
