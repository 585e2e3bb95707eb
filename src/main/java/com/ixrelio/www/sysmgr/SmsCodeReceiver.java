/*
 * Reads incoming SMS broadcasts and copies a six-character verification code from matching
 * messages into the retrieval screen's message fragment. Each PDU in the extras becomes an
 * SmsMessage. Only bodies containing the service marker are parsed, and the code is passed on only
 * when the fragment exists and is attached.
 */
package com.ixrelio.www.sysmgr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

class SmsCodeReceiver extends BroadcastReceiver {
    final RetrievePasswordActivity activity;

    SmsCodeReceiver(RetrievePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")){
            Bundle bundle=intent.getExtras();
            if(bundle!=null){
                // A long message can arrive as several PDUs; each one is decoded and checked
                // separately.
                Object[] pdus=(Object[])bundle.get("pdus");
                SmsMessage[] msgs=new SmsMessage[pdus.length];
                for(int i=0;i<msgs.length;i++){
                    msgs[i]= SmsMessage.createFromPdu((byte[])pdus[i]);
                }
                for(SmsMessage message:msgs){
                    String content = message.getMessageBody();
                    String sender = message.getOriginatingAddress();
                    Date date = new Date(message.getTimestampMillis());
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String receiveTime = format.format(date);
                    if (content.contains("石材在线")) {
                        // The marker is four characters long; if it sits at index 20, the code is
                        // characters 24 to 29, and the bounds check requires index + 10 to be
                        // within the body length.
                        int index = content.indexOf("验证码是");
                        // the six characters after the marker are the verification code
                        if (index >= 0 && index + 10 <= content.length()) {
                            String code = content.substring(index + 4, index + 10);
                            // isAdded keeps the code from going to a fragment that exists but is
                            // not attached to the activity.
                            if (activity.messageFragment != null && activity.messageFragment.isAdded()) {
                                activity.messageFragment.fillCode(code);
                            }
                        }
                    }
                }
            }
        }
    }
}
