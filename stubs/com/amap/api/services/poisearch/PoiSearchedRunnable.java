// Stand-in for the AMap search SDK: hands a POI search's result to its listener.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.AMapException;

class PoiSearchedRunnable implements Runnable {
    final PoiSearch.OnPoiSearchListener listener;
    final PoiResult result;

    PoiSearchedRunnable(PoiSearch.OnPoiSearchListener listener, PoiResult result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
    }
}
