// Stand-in for the AMap search SDK (com.amap.api.services.poisearch.PoiSearch): searches the places
// of the stand-in's settings (places.properties) by keyword, city and bound, a page at a time, and
// answers on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.StandInSettings;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String category, String city) {
            this.queryString = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        public int getPageSize() {
            return pageSize;
        }

        /** The page to answer, counted from 0. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;
        private final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }

    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        PoiResult result = search();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new PoiSearchedRunnable(listener, result));
        }
    }

    /** The page of places matching the query, nearest first when the bound asks for it. */
    PoiResult search() {
        List<StandInSettings.Place> matches = new ArrayList<StandInSettings.Place>();
        String keyword = query.getQueryString() == null ? "" : query.getQueryString().trim();
        for (StandInSettings.Place place : StandInSettings.places()) {
            if (keyword.length() > 0 && !place.name.contains(keyword) && !place.address.contains(keyword)) {
                continue;
            }
            if (!TextUtils.isEmpty(query.getCity()) && !sameCity(place.city, query.getCity())) {
                continue;
            }
            if (bound != null && bound.center != null && distance(place, bound.center) > bound.radiusInMeters) {
                continue;
            }
            matches.add(place);
        }
        if (bound != null && bound.center != null && bound.isDistanceSort) {
            sortByDistance(matches, bound.center);
        }
        int size = Math.max(query.getPageSize(), 1);
        int from = Math.min(query.getPageNum() * size, matches.size());
        int to = Math.min(from + size, matches.size());
        ArrayList<PoiItem> page = new ArrayList<PoiItem>();
        for (int i = from; i < to; i++) {
            StandInSettings.Place place = matches.get(i);
            page.add(new PoiItem(place.name, place.address));
        }
        return new PoiResult(query, page);
    }

    /** "厦门" and "厦门市" name the same city. */
    static boolean sameCity(String a, String b) {
        return a.contains(b) || b.contains(a);
    }

    private static double distance(StandInSettings.Place place, LatLonPoint center) {
        return StandInSettings.distance(place.latitude, place.longitude, center.getLatitude(), center.getLongitude());
    }

    private static void sortByDistance(List<StandInSettings.Place> places, LatLonPoint center) {
        for (int i = 1; i < places.size(); i++) {
            for (int j = i; j > 0 && distance(places.get(j), center) < distance(places.get(j - 1), center); j--) {
                StandInSettings.Place moved = places.get(j);
                places.set(j, places.get(j - 1));
                places.set(j - 1, moved);
            }
        }
    }
}
