// Stand-in for the emoji views (com.byl.testemoji.emoji.EmojiCommentText): a comment line whose
// author and reply-target names are clickable spans; a tap clicks the span under the finger, a
// long press tells the span's onSpanLongClick.
package com.byl.testemoji.emoji;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

public class EmojiCommentText extends TextView {

    private CommentClickableSpan pressedSpan;
    private boolean longPressed;
    private final SpanLongPressRunnable longPressRunnable = new SpanLongPressRunnable(this);

    public EmojiCommentText(Context context) {
        super(context);
    }

    public EmojiCommentText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiCommentText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the text with the first name (from the start) and the second name (after the first)
     * as clickable spans; the rest of the text gets the third span when one is given.
     */
    public void setCommentText(CharSequence text, BufferType type, String firstName, String secondName,
            CommentClickableSpan firstSpan, CommentClickableSpan secondSpan, CommentClickableSpan textSpan) {
        SpannableString spannable = new SpannableString(text);
        String plain = text.toString();
        int end = 0;
        if (!TextUtils.isEmpty(firstName) && firstSpan != null) {
            int start = plain.indexOf(firstName);
            if (start >= 0) {
                end = start + firstName.length();
                spannable.setSpan(firstSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (!TextUtils.isEmpty(secondName) && secondSpan != null) {
            int start = plain.indexOf(secondName, end);
            if (start >= 0) {
                end = start + secondName.length();
                spannable.setSpan(secondSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (textSpan != null && end < plain.length()) {
            spannable.setSpan(textSpan, end, plain.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable, type);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedSpan = spanAt(event.getX(), event.getY());
                if (pressedSpan == null) {
                    return super.onTouchEvent(event);
                }
                longPressed = false;
                pressedSpan.setPressed(true);
                invalidate();
                postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_UP:
                if (pressedSpan == null) {
                    return super.onTouchEvent(event);
                }
                removeCallbacks(longPressRunnable);
                CommentClickableSpan span = pressedSpan;
                pressedSpan = null;
                span.setPressed(false);
                if (!longPressed && span == spanAt(event.getX(), event.getY())) {
                    span.onClick(this);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (pressedSpan == null) {
                    return super.onTouchEvent(event);
                }
                removeCallbacks(longPressRunnable);
                pressedSpan.setPressed(false);
                pressedSpan = null;
                invalidate();
                return true;
            default:
                return pressedSpan != null || super.onTouchEvent(event);
        }
    }

    void onSpanLongPress() {
        if (pressedSpan != null) {
            longPressed = true;
            pressedSpan.onSpanLongClick(true);
        }
    }

    private CommentClickableSpan spanAt(float x, float y) {
        Layout layout = getLayout();
        if (layout == null || !(getText() instanceof Spanned)) {
            return null;
        }
        int line = layout.getLineForVertical((int) y - getTotalPaddingTop() + getScrollY());
        int offset = layout.getOffsetForHorizontal(line, x - getTotalPaddingLeft() + getScrollX());
        CommentClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, CommentClickableSpan.class);
        return spans.length == 0 ? null : spans[0];
    }
}
