// Stand-in for the AMap navigation SDK (com.amap.api.navi.AMapNaviListener): told whether a route
// was calculated.
package com.amap.api.navi;

public interface AMapNaviListener {
    void onCalculateRouteSuccess();

    void onCalculateRouteFailure(int errorCode);
}
