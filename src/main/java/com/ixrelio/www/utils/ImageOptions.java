/*
 * Settings for one image load; ImageRequest and the URL builders read these package-private fields
 * and overwrite width and height while building the URL.
 */
package com.ixrelio.www.utils;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ImageOptions {
    String host = "http://api.company.example";
    String path = "/img/getimg?url=";
    String url;
    /**
     * Zero means unset, and the builders then use 120.
     */
    int width;
    int height;
    int placeholderResId;
    int errorResId;
    int imageType = 2;
    BitmapTransformation transformation;
    boolean scaleByDensity = true;
    boolean crossFade = true;
    boolean circle;
    boolean skipMemoryCache;
    boolean centerCrop;

    public ImageOptions() {
    }

    public ImageOptions(String url) {
        this.url = url;
    }
}
