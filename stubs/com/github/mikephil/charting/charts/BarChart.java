// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.BarChart): draws each x index as
// a group of plain bars, one per data set, scaled to the largest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Highlight;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow = true;
    private final RectF mBar = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        }
        for (int set = 0; set < mData.getDataSets().size(); set++) {
            BarDataSet dataSet = mData.getDataSets().get(set);
            for (int i = 0; i < dataSet.getYVals().size(); i++) {
                BarEntry entry = dataSet.getYVals().get(i);
                barRect(entry, set, mBar);
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(mBar.left, 0, mBar.right, getHeight(), mPaint);
                }
                mPaint.setColor(dataSet.getColor(i));
                mPaint.setAlpha(isHighlighted(entry.getXIndex(), set) ? 160 : 255);
                canvas.drawRect(mBar, mPaint);
                mPaint.setAlpha(255);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        for (int set = 0; set < mData.getDataSets().size(); set++) {
            for (BarEntry entry : mData.getDataSets().get(set).getYVals()) {
                barRect(entry, set, mBar);
                if (x >= mBar.left && x <= mBar.right) {
                    return new Highlight(entry.getXIndex(), set);
                }
            }
        }
        return null;
    }

    /** The bar of an entry: groups side by side, the group space (in % of a bar) between them. */
    private void barRect(BarEntry entry, int dataSetIndex, RectF out) {
        int sets = mData.getDataSets().size();
        int groups = Math.max(mData.getXVals().size(), entry.getXIndex() + 1);
        float groupWidth = getWidth() / (float) groups;
        float barWidth = groupWidth / (sets + mData.getGroupSpace() / 100f);
        float gap = (groupWidth - barWidth * sets) / 2f;
        float left = entry.getXIndex() * groupWidth + gap + dataSetIndex * barWidth;
        float max = mData.getYMax();
        float height = max <= 0f ? 0f : getHeight() * 0.9f * Math.max(entry.getVal(), 0f) / max;
        out.set(left, getHeight() - height, left + barWidth, getHeight());
    }
}
