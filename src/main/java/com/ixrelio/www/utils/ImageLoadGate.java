/*
 * A false shouldLoad makes ImageRequest.into return before any work is done.
 */
package com.ixrelio.www.utils;

public interface ImageLoadGate {
    boolean shouldLoad();
}
