/*
 * Keeps a JPushReceiver reference, but onResponse has an empty body, so responses delivered here
 * cause no action.
 */
package com.ixrelio.www.push;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class JPushReceiverResponseListener implements ResponseListener {
    final JPushReceiver receiver;

    JPushReceiverResponseListener(JPushReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onResponse(ResponseData response) {
    }
}
