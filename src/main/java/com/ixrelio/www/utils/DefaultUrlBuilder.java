/*
 * Builds the server image URL from ImageOptions and writes the final sizes back into the options.
 */
package com.ixrelio.www.utils;

import com.ixrelio.www.StoneApplication;

import dortevo.framework.util.DensityUtils;

public class DefaultUrlBuilder implements UrlBuilder {
    @Override
    public String buildUrl(ImageOptions options) {
        // Sizes are scaled from dp only when both are set; otherwise both fall back to 120 and
        // stay unscaled, so 0x50 becomes width=120&height=120.
        if (options.width != 0 && options.height != 0) {
            if (options.scaleByDensity) {
                options.width = DensityUtils.dpToPx(StoneApplication.context, options.width);
                options.height = DensityUtils.dpToPx(StoneApplication.context, options.height);
            }
        } else {
            options.width = 120;
            options.height = 120;
        }
        return options.host + options.path + options.url + "&width=" + options.width + "&height=" + options.height
                + "&type=" + options.imageType;
    }
}
