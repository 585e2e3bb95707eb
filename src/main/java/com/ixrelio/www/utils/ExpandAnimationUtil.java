/*
 * Animates a view between zero height and its natural height while fading and slightly scaling it.
 * prepareExpand must run first: its layout listener stores the natural height as the view's
 * default tag. setExpanded and toggleExpand read that tag before calling animateExpand, and
 * without it setExpanded only logs a warning. setupExpandOnClick wires a sender view so that each
 * click toggles the target.
 */
package com.ixrelio.www.utils;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ExpandAnimationUtil {

    public static void setupExpandOnClick(final View sender, final View target) {
        prepareExpand(target, true);
        sender.setOnClickListener(new ExpandClickListener(target));
    }

    public static void prepareExpand(final View target,
            final boolean toggleArrow) {
        // 使目标视图可见
        target.setVisibility(View.VISIBLE);
        // The view must be visible when the layout pass runs, or the height recorded there would
        // not be its full size.
        target.getViewTreeObserver().addOnGlobalLayoutListener(
                new ExpandLayoutListener(target, toggleArrow));
    }

    /**
     * Recursively freezes each descendant's layout height at its current measured height, so
     * children keep their size while the parent's height animates instead of being re-laid out
     * into the shrinking space.
     */
    static void fixChildHeights(View target) {
        if (target instanceof ViewGroup) {
            int childCount = ((ViewGroup) target).getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = ((ViewGroup) target).getChildAt(i);
                int height = child.getHeight();
                child.getLayoutParams().height = height;
                if (child instanceof ViewGroup) {
                    fixChildHeights(child);
                }
            }
        }
    }

    public static void setExpanded(final View target, boolean expanded) {
        Object obj = target.getTag();
        if (obj == null || !(obj instanceof Integer)) {
            Log.w("ExpandAnimationUtil", "The target view don not have init before.Please go to init!");
            return;
        }
        Integer defaultHeight = (Integer) target.getTag();
        // Animates only when the view is not already at the requested end height; for example,
        // collapsing a view whose height is already zero does nothing.
        int navHeight = target.getLayoutParams().height;
        // 防止界面重绘
        if ((expanded && navHeight != defaultHeight)
                || (!expanded && navHeight != 0)) {
            animateExpand(target, defaultHeight, expanded);
        }
    }

    static void toggleExpand(final View target) {
        Object obj = target.getTag();
        if (obj == null || !(obj instanceof Integer)) {
            Log.w("ExpandAnimationUtil", "The target view don not have init before.Please go to init!");
        }
        Integer defaultHeight = (Integer) obj;
        boolean expanded = target.getLayoutParams().height == 0;
        animateExpand(target, defaultHeight, expanded);
    }

    private static void animateExpand(View target, int defaultHeight, boolean expanded) {
        float endHeight = expanded ? defaultHeight : 0f;
        float endOpacity = expanded ? 1f : 0f;
        float endScale = expanded ? 1f : 0.98f;
        AnimatorObj animHolder = new AnimatorObj(target);
        // Height is animated through the AnimatorObj wrapper because ObjectAnimator needs a float
        // setter, which it finds by the property name height.
        ObjectAnimator heightAnimator = ObjectAnimator.ofFloat(animHolder,
                "height", endHeight);
        heightAnimator.setDuration(250);
        heightAnimator.start();

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, "alpha",
                endOpacity);
        alphaAnimator.setDuration(250);
        alphaAnimator.start();

        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(target, "scaleX",
                endScale);
        xAnimator.setDuration(50);
        // On expand, the 50 ms scale step is delayed 200 ms so it finishes together with the 250
        // ms height and fade; on collapse, it shrinks to 0.98 at once.
        if (expanded) {
            xAnimator.setStartDelay(200);
        }
        xAnimator.start();

        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(target, "scaleY",
                endScale);
        yAnimator.setDuration(50);
        if (expanded) {
            yAnimator.setStartDelay(200);
        }
        yAnimator.start();
    }

    /**
     * Position is the sum of getLeft and getTop from the view up through every ViewGroup ancestor,
     * so scrolling and translation are ignored; width and height come from the last layout.
     */
    public static Rect getLocationRect(View view) {
        int left, top;
        left = getAbsoluteLeft(view);
        top = getAbsoluteTop(view);
        Rect rect = new Rect();
        rect.left = left;
        rect.top = top;
        rect.right = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();
        return rect;
    }

    private static int getAbsoluteTop(View view) {
        int offset = view.getTop();
        ViewParent parent = view.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            return getAbsoluteTop((View) parent) + offset;
        } else {
            return offset;
        }
    }

    private static int getAbsoluteLeft(View view) {
        int offset = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            return getAbsoluteLeft((View) parent) + offset;
        } else {
            return offset;
        }
    }
}
