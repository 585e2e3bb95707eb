// Stand-in for the AMap navigation SDK (com.amap.api.navi.AMapNaviView): a plain placeholder view
// of the navigation; keeps its options and shows the route's length once one is calculated.
package com.amap.api.navi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class AMapNaviView extends View {

    private AMapNaviViewOptions options = new AMapNaviViewOptions();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMapNaviViewOptions getViewOptions() {
        return options;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        this.options = options;
        invalidate();
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(236, 233, 225));
        if (options.isLayoutVisible()) {
            int length = AMapNavi.getInstance(getContext()).getRouteLength();
            if (length > 0) {
                paint.setColor(Color.DKGRAY);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(14f * getResources().getDisplayMetrics().scaledDensity);
                canvas.drawText(length + " m", getWidth() / 2f, getHeight() / 2f, paint);
            }
        }
    }
}
