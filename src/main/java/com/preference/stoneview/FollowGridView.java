package com.preference.stoneview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid that follows the height of its content (every row shown), for a grid inside a list row
 * or a scrolling page.
 */
public class FollowGridView extends GridView {

    public FollowGridView(Context context) {
        super(context);
    }

    public FollowGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
