/*
 * ViewPager whose swiping is off by default and is turned on with setScrollerAble(true).
 */
package com.preference.stoneview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollEnableViewPager extends ViewPager {
    private boolean scrollEnabled = false;

    public ScrollEnableViewPager(Context context) {
        super(context);
    }

    public ScrollEnableViewPager(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    public void setScrollerAble(boolean scrollEnable) {
        this.scrollEnabled = scrollEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While swiping is disabled, both overrides return false, so drags are neither intercepted
        // nor consumed and pages don't follow the finger. setCurrentItem is not overridden and
        // still changes pages.
        if (!scrollEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

}
