/*
 * Entry points that start an ImageRequest for an activity, context or fragment, plus a static
 * helper that builds a server image URL.
 */
package com.ixrelio.www.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

public final class ImageLoader {

    public static ImageRequest with(Activity a) {
        return new ImageRequest(a);
    }

    public static ImageRequest with(Context a) {
        return new ImageRequest(a);
    }

    public static ImageRequest with(Fragment f) {
        return new ImageRequest(f);
    }

    public static String buildUrl(String url) {
        DefaultUrlBuilder builder = new DefaultUrlBuilder();
        // Fresh options have zero sizes, so the URL always ends width=120&height=120&type=2,
        // without density scaling.
        return builder.buildUrl(new ImageOptions(url));
    }
}
