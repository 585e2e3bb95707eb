// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient): the device's
// location comes from the stand-in's settings (places.properties); startLocation reports one fix
// to the listener on the main thread, without the address when the option asks for none.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Properties;

public class AMapLocationClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationReportRunnable pending;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        pending = new LocationReportRunnable(this);
        mainHandler.post(pending);
    }

    public void stopLocation() {
        if (pending != null) {
            mainHandler.removeCallbacks(pending);
            pending = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    void report() {
        pending = null;
        if (listener != null) {
            listener.onLocationChanged(currentLocation());
        }
    }

    private AMapLocation currentLocation() {
        Properties settings = StandInSettings.get();
        AMapLocation location = new AMapLocation(settings.getProperty("location.provider", "lbs"));
        location.setLatitude(Double.parseDouble(settings.getProperty("location.latitude", "0")));
        location.setLongitude(Double.parseDouble(settings.getProperty("location.longitude", "0")));
        location.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            location.setProvince(settings.getProperty("location.province", ""));
            location.setCity(settings.getProperty("location.city", ""));
            location.setAddress(settings.getProperty("location.address", ""));
        }
        return location;
    }
}
