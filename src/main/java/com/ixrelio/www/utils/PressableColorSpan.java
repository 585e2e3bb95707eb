/*
 * Clickable text span whose text and background colours switch between a normal look and a pressed
 * look, always without an underline. A caller toggles setPressed, and the next redraw picks up the
 * state through updateDrawState.
 */
package com.ixrelio.www.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class PressableColorSpan extends ClickableSpan {
    private int normalColor;
    private int pressedColor;
    private int pressedBgColor;
    private boolean pressed;

    public PressableColorSpan(
            int normalColor, int pressedColor, int pressedBgColor) {
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
        this.pressedBgColor = pressedBgColor;
    }

    /**
     * Only stores the flag; the text has to be redrawn before the change shows.
     */
    public void setPressed(boolean state) {
        pressed = state;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setColor(pressed ? pressedColor : normalColor);
        // When not pressed, the transparent background clears any earlier highlight.
        textPaint.bgColor = pressed ? pressedBgColor : Color.TRANSPARENT;
        textPaint.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {
    }
}
