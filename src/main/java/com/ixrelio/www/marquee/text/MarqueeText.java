/*
 * A single-line text view that scrolls its text left one pixel per tick when posted as a Runnable,
 * reposting itself every 10 ms. The text width is measured on the first draw after each setText,
 * and run() compares the scroll position against it.
 */
package com.ixrelio.www.marquee.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeText extends TextView implements Runnable {

    private int scrollOffset;
    private int textWidth;
    private boolean paused = false;
    private boolean measured = false;

    public MarqueeText(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public MarqueeText(Context c, AttributeSet attrs, int defStyle) {
        super(c, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (!measured) {
            getTextWidth();
            measured = true;
        }
    }

    public void getTextWidth() {
        final String s = getText().toString();
        final Paint paint = getPaint();
        textWidth = (int) paint.measureText(s);
    }

    @Override
    public void setText(CharSequence s, BufferType buffer) {
        super.setText(s, buffer);
        measured = false;
    }

    /**
     * With 300 px of text in a 200 px view, the offset climbs to 300 and then jumps to -200, so
     * the text re-enters from the right edge; once paused is true, no new tick is posted.
     */
    public void run() {
        scrollOffset++;
        scrollTo(scrollOffset, 0);
        if (!paused) {
            if (getScrollX() >= textWidth) {
                scrollTo(-getWidth(), 0);
                scrollOffset = -getWidth();
            }
            postDelayed(this, 10);
        }
    }
}
