package com.ixrelio.www.curstom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckBox;

/**
 * An on/off switch drawn as a rounded track with a round thumb (green track and thumb on the
 * right when checked); a tap toggles it like any CheckBox.
 */
public class UISwitchButton extends CheckBox {
    private static final int ON_COLOR = Color.rgb(0x4c, 0xd9, 0x64);
    private static final int OFF_COLOR = Color.rgb(0xe5, 0xe5, 0xe5);

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final int switchWidth;
    private final int switchHeight;

    public UISwitchButton(Context context) {
        this(context, null);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchWidth = dp(context, 50);
        switchHeight = dp(context, 30);
        thumbPaint.setColor(Color.WHITE);
        // the switch is drawn here instead of the check box's button
        setButtonDrawable(null);
        setBackgroundDrawable(null);
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(switchWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(switchHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = height / 2;
        track.set(left, top, left + width, top + height);
        trackPaint.setColor(isChecked() ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(track, radius, radius, trackPaint);
        float inset = height * 0.08f;
        float thumbRadius = radius - inset;
        float centerX = isChecked() ? left + width - radius : left + radius;
        canvas.drawCircle(centerX, top + radius, thumbRadius, thumbPaint);
    }
}
