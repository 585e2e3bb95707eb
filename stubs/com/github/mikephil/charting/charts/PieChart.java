// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.PieChart): draws the data set as
// plain slices sized by value, with the hole if it is on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Highlight;

import java.util.List;

public class PieChart extends PieRadarChartBase<PieData> {

    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private boolean mDrawHole = true;
    private boolean mDrawCenterText = true;
    private boolean mUsePercentValues;
    private boolean mDrawXValues = true;
    private final RectF mCircle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** The hole's radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawXValues(boolean enabled) {
        mDrawXValues = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSets().get(0);
        float total = total(set.getYVals());
        if (total <= 0f) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) * 0.45f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mCircle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = mRotationAngle;
        List<Entry> entries = set.getYVals();
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * Math.max(entries.get(i).getVal(), 0f) / total;
            mPaint.setColor(set.getColor(i));
            mPaint.setAlpha(isHighlighted(entries.get(i).getXIndex(), 0) ? 160 : 255);
            canvas.drawArc(mCircle, angle + set.getSliceSpace() / 2f,
                    Math.max(sweep - set.getSliceSpace(), 0f), true, mPaint);
            mPaint.setAlpha(255);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData.getDataSets().get(0);
        float total = total(set.getYVals());
        float radius = Math.min(getWidth(), getHeight()) * 0.45f;
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        if (total <= 0f || dx * dx + dy * dy > radius * radius) {
            return null;
        }
        float touch = (float) Math.toDegrees(Math.atan2(dy, dx));
        float angle = ((touch - mRotationAngle) % 360f + 360f) % 360f;
        float start = 0f;
        List<Entry> entries = set.getYVals();
        for (int i = 0; i < entries.size(); i++) {
            start += 360f * Math.max(entries.get(i).getVal(), 0f) / total;
            if (angle < start) {
                return new Highlight(entries.get(i).getXIndex(), 0);
            }
        }
        return null;
    }

    private static float total(List<Entry> entries) {
        float sum = 0f;
        for (Entry e : entries) {
            sum += Math.max(e.getVal(), 0f);
        }
        return sum;
    }
}
