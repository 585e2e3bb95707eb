// Stand-in for the AMap map SDK (com.amap.api.maps.MapView): a plain placeholder map, a light grid
// with a dot at the camera's target in the middle (about 0.01 degree per 100 px at zoom 10); a long
// press reports the pressed point to the map's long-click listener.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.StandInSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

import java.util.Properties;

public class MapView extends View {

    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float pressX;
    private float pressY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Properties settings = StandInSettings.get();
        map = new AMap(this, new LatLng(Double.parseDouble(settings.getProperty("location.latitude", "0")),
                Double.parseDouble(settings.getProperty("location.longitude", "0"))));
        setLongClickable(true);
        setOnLongClickListener(new MapLongPressListener(this));
    }

    public AMap getMap() {
        return map;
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

    /** Degrees per pixel at the camera's zoom. */
    private double degreesPerPixel() {
        return 0.0001 * Math.pow(2, 10 - map.getCameraPosition().zoom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressX = event.getX();
            pressY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    void onLongPress() {
        CameraPosition camera = map.getCameraPosition();
        double scale = degreesPerPixel();
        map.longClickAt(new LatLng(camera.target.latitude - (pressY - getHeight() / 2f) * scale,
                camera.target.longitude + (pressX - getWidth() / 2f) * scale));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(236, 233, 225));
        paint.setColor(Color.rgb(210, 205, 195));
        float step = 40f * getResources().getDisplayMetrics().density;
        for (float x = 0; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = 0; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        paint.setColor(Color.rgb(230, 60, 60));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 6f * getResources().getDisplayMetrics().density, paint);
    }
}
