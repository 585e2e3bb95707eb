package com.preference.stoneview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The app's pull-to-refresh / load-more layout. It also tells a ScrollStateListener when the
 * finger starts to scroll the content and when it lets go (and whether the content is then at its
 * end).
 */
public class BaseSwipeToLoadLayout extends SwipeToLoadLayout {

    private final int touchSlop;
    private ScrollStateListener scrollStateListener;
    private float downY;
    private boolean scrolling;

    public BaseSwipeToLoadLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BaseSwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BaseSwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnFingerScrollListener(ScrollStateListener listener) {
        this.scrollStateListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                scrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling && Math.abs(ev.getY() - downY) > touchSlop) {
                    scrolling = true;
                    if (scrollStateListener != null) {
                        scrollStateListener.onScrollStart();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    if (scrollStateListener != null) {
                        View target = target();
                        scrollStateListener.onScrollEnd(target != null && !target.canScrollVertically(1));
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The scrolling content: the child with the id swipe_target, else the middle child. */
    private View target() {
        int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        View target = id == 0 ? null : findViewById(id);
        if (target == null && getChildCount() > 0) {
            target = getChildAt(getChildCount() == 3 ? 1 : 0);
        }
        return target;
    }
}
