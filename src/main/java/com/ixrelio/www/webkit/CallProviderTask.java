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
        jsInterationCompat.provider.invokeNamed(argument);
    }
}
