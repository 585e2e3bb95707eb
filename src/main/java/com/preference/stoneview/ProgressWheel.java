package com.preference.stoneview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc that shows work in progress. In multiple-colour mode the arc steps through a
 * few colours as it turns; otherwise it keeps the app's blue.
 */
public class ProgressWheel extends View {

    private static final int BAR_COLOR = 0xFF1C99E6;
    private static final int[] COLORS = {0xFF1C99E6, 0xFFE94B3C, 0xFFF5A623, 0xFF4CAF50};
    /** Degrees turned per second. */
    private static final float SPEED = 270f;
    private static final float ARC_LENGTH = 270f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean spinning;
    private boolean multipleColors;
    private long startTime;

    public ProgressWheel(Context context) {
        super(context);
        init();
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        barPaint.setColor(BAR_COLOR);
    }

    public void setMultipleColors(boolean multipleColors) {
        this.multipleColors = multipleColors;
        if (!multipleColors) {
            barPaint.setColor(BAR_COLOR);
        }
        invalidate();
    }

    /** Starts turning the wheel. */
    public void spin() {
        if (!spinning) {
            spinning = true;
            startTime = SystemClock.uptimeMillis();
        }
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = barPaint.getStrokeWidth();
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f;
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!spinning) {
            return;
        }
        long elapsed = SystemClock.uptimeMillis() - startTime;
        float angle = (elapsed * SPEED / 1000f) % 360f;
        if (multipleColors) {
            int turn = (int) (elapsed * SPEED / 1000f / 360f);
            barPaint.setColor(COLORS[turn % COLORS.length]);
        }
        canvas.drawArc(bounds, angle - 90f, ARC_LENGTH, false, barPaint);
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spinning = false;
    }
}
