/*
 * Runnable holding one string that it hands unchanged to the provider's setBackgroundImage when
 * run, on whichever thread executes the task.
 */
package com.ixrelio.www.webkit;

final class CallProviderTask implements Runnable {

    final String argument;
    final JsInterationCompat jsInterationCompat;

    CallProviderTask(JsInterationCompat jsInterationCompat, String argument) {
        this.jsInterationCompat = jsInterationCompat;
        this.argument = argument;
    }

    @Override
    public void run() {
        // The host's setBackgroundImage runs the named script in the page below the top one.
        jsInterationCompat.provider.setBackgroundImage(argument);
    }
}
