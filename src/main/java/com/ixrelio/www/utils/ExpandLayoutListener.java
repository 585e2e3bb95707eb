/*
 * Runs once, on the first global layout after prepareExpand, to capture the target's natural
 * height and location before any collapse.
 */
package com.ixrelio.www.utils;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class ExpandLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final View target;
    final boolean expand;
    /**
     * Guards against a second callback arriving before the removal at the end takes effect.
     */
    boolean done;

    ExpandLayoutListener(final View target, final boolean expand) {
        this.target = target;
        this.expand = expand;
        done = false;
    }

    @Override
    public void onGlobalLayout() {
        if (done) {
            return;
        }
        done = true;
        final int h = target.getHeight();
        // The height is stored before the collapse below, so the default tag holds the full
        // natural height rather than zero.
        target.setTag(Integer.valueOf(h));
        Rect rect = ExpandAnimationUtil.getLocationRect(target);
        Log.i("ExpandAnimationUtil", "The target view's window location is locat at Point(" + rect.left
                + "," + rect.top + ").");
        // 记录视图位置
        target.setTag(268379446, rect);
        if (expand) {
            ViewGroup.LayoutParams params = target.getLayoutParams();
            params.height = 0;
            target.setAlpha(0);
            target.setLayoutParams(params);
        }
        if (target instanceof ViewGroup) {
            // Pins child heights while they still have their laid-out sizes.
            ExpandAnimationUtil.fixChildHeights(target);
        }
        ViewTreeObserver observer = target.getViewTreeObserver();
        // 做处理后移除监听器
        observer.removeGlobalOnLayoutListener(this);
    }

}
