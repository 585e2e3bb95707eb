package com.preference.stoneview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The index bar beside the city list: "定位" (located city, key "#"), "最近" (recent, "$"),
 * "热门" (hot, "*") and the letters A-Z. Touching one tells the OnLetterClickListener its key.
 */
public class CityBladeView extends View {

    static final String[] KEYS = {"#", "$", "*", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    static final String[] LABELS = {"定位", "最近", "热门", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterClickListener listener;
    private int chosen = -1;

    public CityBladeView(Context context) {
        super(context);
        init();
    }

    public CityBladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CityBladeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnItemClickListener(OnLetterClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) getHeight() / LABELS.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < LABELS.length; i++) {
            paint.setColor(i == chosen ? 0xFF1C99E6 : Color.DKGRAY);
            canvas.drawText(LABELS[i], x, cell * (i + 1) - cell / 4f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int index = (int) (event.getY() / getHeight() * KEYS.length);
            index = Math.max(0, Math.min(KEYS.length - 1, index));
            if (index != chosen) {
                chosen = index;
                if (listener != null) {
                    listener.onLetterClick(KEYS[index]);
                }
                invalidate();
            }
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
