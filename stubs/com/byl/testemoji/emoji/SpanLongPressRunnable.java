// Stand-in for the emoji views: fires a comment span's long press once the press has lasted.
package com.byl.testemoji.emoji;

class SpanLongPressRunnable implements Runnable {
    final EmojiCommentText view;

    SpanLongPressRunnable(EmojiCommentText view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.onSpanLongPress();
    }
}
