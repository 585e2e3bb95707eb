// Stand-in for the AMap navigation SDK (com.amap.api.navi.AMapNavi): a route is the straight line
// from the stand-in's device location (places.properties) through the way points to the
// destination; the listeners hear on the main thread whether it was calculated.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.StandInSettings;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class AMapNavi {

    public static final int GPSNaviMode = 1;
    /** Route strategy: the SDK's default (fastest) drive. */
    public static final int DrivingDefault = 0;

    private static AMapNavi instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<AMapNaviListener>();
    private List<NaviLatLng> route;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (to == null || to.isEmpty()) {
            tell(false, 2);
            return false;
        }
        Properties settings = StandInSettings.get();
        List<NaviLatLng> points = new ArrayList<NaviLatLng>();
        points.add(new NaviLatLng(Double.parseDouble(settings.getProperty("location.latitude", "0")),
                Double.parseDouble(settings.getProperty("location.longitude", "0"))));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to.get(to.size() - 1));
        route = points;
        tell(true, 0);
        return true;
    }

    /** Starts navigating a calculated route; false when there is none. */
    public boolean startNavi(int naviType) {
        return route != null;
    }

    public void stopNavi() {
    }

    /** The calculated route's length in metres (0 without a route). */
    int getRouteLength() {
        if (route == null) {
            return 0;
        }
        double length = 0;
        for (int i = 1; i < route.size(); i++) {
            length += StandInSettings.distance(route.get(i - 1).getLatitude(), route.get(i - 1).getLongitude(),
                    route.get(i).getLatitude(), route.get(i).getLongitude());
        }
        return (int) Math.round(length);
    }

    private void tell(boolean success, int errorCode) {
        for (AMapNaviListener listener : new ArrayList<AMapNaviListener>(listeners)) {
            mainHandler.post(new NaviEventRunnable(listener, success, errorCode));
        }
    }
}
