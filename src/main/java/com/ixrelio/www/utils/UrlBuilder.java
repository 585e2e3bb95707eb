/*
 * Builds an image URL from ImageOptions; DefaultUrlBuilder implements it.
 */
package com.ixrelio.www.utils;

public interface UrlBuilder {
    String buildUrl(ImageOptions options);
}
