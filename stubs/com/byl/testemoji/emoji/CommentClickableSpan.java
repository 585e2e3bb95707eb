// Stand-in for the emoji views (com.byl.testemoji.emoji.CommentClickableSpan): a clickable name in
// a comment, in the link colour, with a highlight while pressed; told of a long press too.
package com.byl.testemoji.emoji;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class CommentClickableSpan extends ClickableSpan {
    private final int linkColor;
    private final int textColor;
    private final int highlightColor;
    private final int pressedTextColor;
    private boolean pressed;

    public CommentClickableSpan(int linkColor, int textColor, int highlightColor, int pressedTextColor) {
        this.linkColor = linkColor;
        this.textColor = textColor;
        this.highlightColor = highlightColor;
        this.pressedTextColor = pressedTextColor;
    }

    void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(pressed ? pressedTextColor : (linkColor != 0 ? linkColor : textColor));
        ds.bgColor = pressed ? highlightColor : Color.TRANSPARENT;
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        pressed = false;
        widget.invalidate();
    }

    /** A long press on the span; isVisible tells whether the span was still shown pressed. */
    public void onSpanLongClick(boolean isVisible) {
    }
}
