/*
 * Listens for incoming SMS broadcasts and autofills ReBindPhoneActivity's code field. For each
 * message whose body contains the fixed marker phrase, the six characters after the code label are
 * put into codeInput.
 */
package com.ixrelio.www.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

class SmsReceiver extends BroadcastReceiver {
    final ReBindPhoneActivity activity;

    SmsReceiver(ReBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Each PDU is one raw message part and is decoded into an SmsMessage before the
                // bodies are checked.
                Object[] pdus = (Object[]) bundle.get("pdus");
                SmsMessage[] messages = new SmsMessage[pdus.length];
                for(int i = 0; i < messages.length; i++) {
                    messages[i] = SmsMessage.createFromPdu((byte[])pdus[i]);
                }
                for (SmsMessage sms:messages) {
                    String message = sms.getMessageBody();
                    String tel = sms.getOriginatingAddress();
                    Date date = new Date(sms.getTimestampMillis());
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String strDate = format.format(date);
                    if (message.contains("石材在线")) {
                        // indexOf returns -1 when the label is absent, which the guard rejects.
                        // The guard also needs ten characters from the label's start, four for the
                        // label and six for the code; e.g. a label found at 20 needs a body length
                        // of at least 30.
                        int start = message.indexOf("验证码是");
                        // the six characters after the marker are the code
                        if (start >= 0 && start + 10 <= message.length()) {
                            String code = message.substring(start+4,start+10);
                            activity.codeInput.setText(code);
                        }
                    }
                }
            }
        }
    }
}
