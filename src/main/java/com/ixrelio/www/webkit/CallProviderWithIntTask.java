/*
 * Runnable that captures an int and a string and, when run, passes both in that order to the
 * provider's setToolbarItem; nothing is checked or converted before the call.
 */
package com.ixrelio.www.webkit;

final class CallProviderWithIntTask implements Runnable {

    final int intValue;
    final String stringValue;
    final JsInterationCompat jsInterationCompat;

    CallProviderWithIntTask(JsInterationCompat jsInterationCompat, int intValue, String stringValue) {
        this.jsInterationCompat = jsInterationCompat;
        this.intValue = intValue;
        this.stringValue = stringValue;
    }

    @Override
    public void run() {
        // The host's setToolbarItem runs the named script in the page with this window id.
        jsInterationCompat.provider.setToolbarItem(intValue, stringValue);
    }
}
