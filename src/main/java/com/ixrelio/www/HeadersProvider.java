/*
 * Builds the extra headers HttpManager attaches to requests, rebuilt on every getHeaders call: a
 * per-call Key, a VerifyKey read through PreferencesHelper and a VerifyCode from IdGenerator.
 */
package com.ixrelio.www;

import com.ixrelio.www.utils.IdGenerator;
import com.ixrelio.www.utils.PreferencesHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import dortevo.framework.http.HttpHeaderProvider;

class HeadersProvider implements HttpHeaderProvider {
    final StoneApplication application;

    HeadersProvider(StoneApplication stoneApplication) {
        this.application = stoneApplication;
    }

    @Override
    public Map<String, String> getHeaders() {
        String path = PreferencesHelper.getInstance().getString(application.getApplicationContext(), "app_custom_path", "app_verify_key");
        String verifyKey = IdGenerator.generateId(application.getApplicationContext());
        HashMap<String, String> headers = new HashMap<>();
        // nameUUIDFromBytes gives an MD5-based UUID of the millisecond timestamp text, so two
        // calls in the same millisecond send the same Key.
        headers.put("Key", UUID.nameUUIDFromBytes(String.valueOf(System.currentTimeMillis()).getBytes()).toString());
        // A null preference value is sent as an empty header rather than omitted.
        headers.put("VerifyKey", path == null ? "" : path);
        headers.put("VerifyCode", verifyKey);
        return headers;
    }
}
