/*
 * Watches incoming SMS for the registration screen: each message is rebuilt from its PDU, and a
 * body holding a fixed phrase and a code marker has the six characters after the marker pushed
 * into activity.mobileCheckFragment.
 */
package com.ixrelio.www.sysmgr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

// 短信接收器
class SmsReceiver extends BroadcastReceiver {

    /**
     * Receives the code through mobileCheckFragment.
     */
    final RegistActivity activity;

    SmsReceiver(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other broadcast actions are ignored.
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            Bundle bundle = intent.getExtras();
            SmsMessage[] msgs = null;
            if (bundle != null) {
                //读取短信内容
                Object[] pdus = (Object[]) bundle.get("pdus");
                // One long SMS can arrive as several PDUs; each becomes its own SmsMessage and is
                // checked on its own.
                msgs = new SmsMessage[pdus.length];
                for (int i = 0; i < msgs.length; i++) {
                    msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                }
                for (SmsMessage msg : msgs) {
                    String msgTxt = msg.getMessageBody();
                    String phone = msg.getOriginatingAddress();
                    Date d = new Date(msg.getTimestampMillis());
                    SimpleDateFormat fd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String now = fd.format(d);
                    if (msgTxt.contains("石材在线")) {
                        int temp = msgTxt.indexOf("验证码是");
                        // 验证码为标记后的 6 位字符
                        if (temp >= 0 && msgTxt.length() >= temp + 10) {
                            // The marker is four characters long, so the code spans temp + 4 up to
                            // temp + 10; e.g. a marker at index 20 takes characters 24 to 29,
                            // which the length check guarantees exist.
                            String code = msgTxt.substring(temp + 4, temp + 10);
                            // Filled only while the fragment exists and is attached, so a code
                            // arriving on another step is dropped.
                            if (activity.mobileCheckFragment != null && activity.mobileCheckFragment.isAdded()) {
                                activity.mobileCheckFragment.fillCode(code);
                            }
                        }
                    }
                }
            }
        }
    }

}
