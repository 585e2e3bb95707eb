// Stand-in for the AMap navigation SDK (com.amap.api.navi.AMapNaviViewOptions): what the
// navigation view shows.
package com.amap.api.navi;

public class AMapNaviViewOptions {
    private boolean layoutVisible = true;

    public void setLayoutVisible(boolean visible) {
        layoutVisible = visible;
    }

    public boolean isLayoutVisible() {
        return layoutVisible;
    }
}
