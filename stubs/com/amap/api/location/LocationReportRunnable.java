// Stand-in for the AMap location SDK: delivers a started client's fix.
package com.amap.api.location;

class LocationReportRunnable implements Runnable {
    final AMapLocationClient client;

    LocationReportRunnable(AMapLocationClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.report();
    }
}
