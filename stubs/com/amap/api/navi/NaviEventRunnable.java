// Stand-in for the AMap navigation SDK: tells the listener the outcome of a route calculation.
package com.amap.api.navi;

class NaviEventRunnable implements Runnable {
    final AMapNaviListener listener;
    final boolean success;
    final int errorCode;

    NaviEventRunnable(AMapNaviListener listener, boolean success, int errorCode) {
        this.listener = listener;
        this.success = success;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        if (success) {
            listener.onCalculateRouteSuccess();
        } else {
            listener.onCalculateRouteFailure(errorCode);
        }
    }
}
