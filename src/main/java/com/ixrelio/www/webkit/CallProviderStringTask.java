/*
 * Runnable that passes its stored argument, unchanged, to the provider's setTitleText, so the call
 * can run later on whatever thread executes it.
 */
package com.ixrelio.www.webkit;

final class CallProviderStringTask implements Runnable {

    final String argument;
    final JsInterationCompat jsInterationCompat;

    CallProviderStringTask(JsInterationCompat jsInterationCompat, String argument) {
        this.jsInterationCompat = jsInterationCompat;
        this.argument = argument;
    }

    @Override
    public void run() {
        jsInterationCompat.provider.setTitleText(argument);
    }
}
