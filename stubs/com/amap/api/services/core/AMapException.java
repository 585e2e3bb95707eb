// Stand-in for the AMap search SDK (com.amap.api.services.core.AMapException): a failed search;
// CODE_AMAP_SUCCESS is the code of a search that worked (0 in this SDK generation, whose failures
// the app tells apart as 27 and 32).
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 0;

    public AMapException(String message) {
        super(message);
    }
}
