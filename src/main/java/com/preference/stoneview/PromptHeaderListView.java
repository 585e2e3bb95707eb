/*
 * List view that draws a header view over its top rows, driven by an adapter that must also
 * implement StickyHeaderHelper. The header is never added as a child: onMeasure sizes it, onLayout
 * places it and calls updatePinnedHeader for the first visible row, and dispatchDraw paints it
 * after the rows so it stays on top. For a row, the adapter's getStickyId picks hidden (0), fixed
 * at the top (1) or pushed up by the next row (2). bindSticky then fills the header for that row
 * with an alpha.
 */
package com.preference.stoneview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PromptHeaderListView extends ListView {

    private View pinnedHeader;// 顶部悬浮区域的view
    private StickyHeaderHelper headerAdapter;// adapter必须继承该接口，用于控制悬浮view的更新
    private boolean headerVisible;// 是否显示悬浮区域
    private int headerWidth;// 悬浮view的宽度
    private int headerHeight;// 悬浮view的高度

    public PromptHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PromptHeaderListView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pinnedHeader != null) {
            // Reset to the top before updatePinnedHeader may shift it upward.
            pinnedHeader.layout(0, 0, headerWidth, headerHeight);
            updatePinnedHeader(getFirstVisiblePosition());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pinnedHeader != null) {
            measureChild(pinnedHeader, widthMeasureSpec, heightMeasureSpec);
            headerWidth = pinnedHeader.getMeasuredWidth();
            headerHeight = pinnedHeader.getMeasuredHeight();
        }
    }

    /**
     * 设置悬浮的view
     *
     * @param pinnedView
     */
    public void setPinnedHeaderView(View pinnedView) {
        pinnedHeader = pinnedView;

        if (pinnedHeader != null) {
            setFadingEdgeLength(0);
        }

        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The cast is unconditional, so an adapter that does not implement StickyHeaderHelper
        // throws ClassCastException here.
        headerAdapter = (StickyHeaderHelper) adapter;
    }

    /**
     * 根据显示的第一个view的位置来更新悬浮view
     *
     * @param position
     */
    public void updatePinnedHeader(int position) {
        if (pinnedHeader == null) {
            return;
        }
        int stickyId = headerAdapter.getStickyId(position);
        // Any id other than 0, 1 or 2 leaves headerVisible and the header's position as they were.
        switch (stickyId) {
            case 0:
                // 不显示悬浮view
                headerVisible = false;
                break;
            case 2:
                // 悬浮view被下一项顶起
                int alpha = 255;
                int top = 0;
                View firstView = getChildAt(0);
                int bottom = firstView.getBottom();
                int pinnedHeight = pinnedHeader.getHeight();
                // When the first row's bottom rises above the header's height, the header slides
                // up with it and fades. For example, height 60 and bottom 45 give top -15 and
                // alpha 45 × 255 / 60 = 191.
                if (bottom < pinnedHeight) {
                    top = bottom - pinnedHeight;
                    alpha = (top + pinnedHeight) * 255 / pinnedHeight;
                }
                headerAdapter.bindSticky(pinnedHeader, position, alpha);
                // The header is laid out again only when its offset changes, which avoids layout
                // passes on every scroll step.
                if (pinnedHeader.getTop() != top) {
                    pinnedHeader.layout(0, top, headerWidth, headerHeight + top);
                }
                headerVisible = true;
                break;
            case 1:
                // 悬浮view固定在顶部
                headerAdapter.bindSticky(pinnedHeader, position, 255);
                if (pinnedHeader.getTop() != 0) {
                    pinnedHeader.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
        }

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn by hand because the header is not a child, so the list's own drawing never
            // includes it.
            drawChild(canvas, pinnedHeader, getDrawingTime());
        }
    }

}
