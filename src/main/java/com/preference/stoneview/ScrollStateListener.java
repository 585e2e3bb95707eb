package com.preference.stoneview;

/**
 * Hears when the finger starts and stops scrolling a BaseSwipeToLoadLayout's content.
 */
public interface ScrollStateListener {

    void onScrollStart();

    /** reachBottom: the content is scrolled to its end. */
    void onScrollEnd(boolean reachBottom);
}
