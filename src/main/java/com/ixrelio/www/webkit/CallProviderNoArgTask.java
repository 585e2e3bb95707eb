package com.ixrelio.www.webkit;

final class CallProviderNoArgTask implements Runnable {

    final JsInterationCompat jsInterationCompat;

    CallProviderNoArgTask(JsInterationCompat jsInterationCompat) {
        this.jsInterationCompat = jsInterationCompat;
    }

    @Override
    public void run() {
        jsInterationCompat.provider.invokeNoArg();
    }
}
