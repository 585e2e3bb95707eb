/*
 * Hosts a loading indicator: a ShapeLoadingView that rises and falls, an icon whose horizontal
 * scale grows and shrinks, and an optional caption, all inflated from a layout once this view's
 * own XML has been inflated. The caption text and text appearance are read from XML attributes in
 * the constructors, but they are applied only in onFinishInflate, where the child views are first
 * looked up. Starts go through animationStarter, posted on this view's message queue.
 * playShowAnimation and playHideAnimation each build a 500 ms AnimatorSet, keep it in
 * runningAnimation and attach a listener from this package.
 */
package com.preference.stoneview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;

public class LoadingView extends FrameLayout {
    ShapeLoadingView shapeView;
    private ImageView imageView;
    private String defaultText;
    private TextView textView;
    private int textAppearanceRes;

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        readAttributes(context, attrs);
    }

    /**
     * dp转像素
     *
     * @param val dp值
     * @return 像素值
     */
    public int dpToPx(float val) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: at density 1.5, 3 dp gives
        // 4.5 + 0.5 = 5 px, and 54 dp gives 81 px.
        return (int) (getContext().getResources().getDisplayMetrics().density * val + 0.5f);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        // 0: 显示文本，1: 文本样式
        defaultText = typedArray.getString(0);
        // A missing text appearance comes back as -1, and onFinishInflate then skips
        // setTextAppearance.
        textAppearanceRes = typedArray.getResourceId(1, -1);
        typedArray.recycle();
    }


    /**
     * Posted rather than run directly, so removeCallbacks can drop a pending start when the view
     * is hidden or rescheduled.
     */
    private Runnable animationStarter = new LoadingDismissTask(this);

    /**
     * Holds the set last started by playShowAnimation or playHideAnimation, and is null after
     * cancelAnimation.
     */
    private AnimatorSet runningAnimation = null;

    // 动画位移距离
    private static float translationDistance = 200;

    // 动画插值因子
    public float interpolatorFactor = 1.2f;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated with a null parent, so the layout root's own layout attributes are not applied;
        // the centered wrap_content params below are used instead.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.loading_view_layout, null);
        // translationDistance is static, so every LoadingView shares it, and each inflation
        // overwrites it with 54 dp in pixels (108 at density 2).
        translationDistance = dpToPx(54);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        shapeView = (ShapeLoadingView) rootView.findViewById(R.id.hv_shape_view);
        imageView = (ImageView) rootView.findViewById(R.id.hv_icon_view);
        textView = (TextView) rootView.findViewById(R.id.hv_text_view);
        if (textAppearanceRes != -1) {
            textView.setTextAppearance(getContext(), textAppearanceRes);
        }
        // Must come after the findViewById calls, since setLoadingText dereferences textView.
        setLoadingText(defaultText);
        addView(rootView, layoutParams);
        // The first cycle is queued 900 ms after inflation.
        scheduleAnimation(900);
    }

    private void scheduleAnimation(long delayed) {
        // Nothing is queued while a set is running. Removing pending callbacks first keeps at most
        // one queued start, so repeated calls only push the start back.
        if (runningAnimation == null || !runningAnimation.isRunning()) {
            removeCallbacks(animationStarter);
            // A delay of zero or less posts for the next pass of the message queue instead of
            // waiting on a timer.
            if (delayed > 0) {
                postDelayed(animationStarter, delayed);
            } else {
                post(animationStarter);
            }
        }
    }

    private void cancelAnimation() {
        if (runningAnimation != null) {
            if (runningAnimation.isRunning()) {
                runningAnimation.cancel();
            }
            // Cleared so that the next scheduleAnimation call sees no running set and can post
            // again.
            runningAnimation = null;
        }
        removeCallbacks(animationStarter);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Becoming visible queues a start after 200 ms. Any other value, INVISIBLE or GONE,
        // cancels the running set and drops a queued start.
        if (visibility == View.VISIBLE) {
            scheduleAnimation(200);
        } else {
            cancelAnimation();
        }
    }

    /**
     * 设置显示的文本
     *
     * @param text 文本
     */
    public void setLoadingText(CharSequence text) {
        // Null and empty text collapse the caption with GONE so it takes no room. textView is
        // assigned only in onFinishInflate, so this needs inflation to be done.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        textView.setText(text);
    }

    /**
     * 播放图形旋转，图标放大动画
     */
    public void playShowAnimation() {
        ObjectAnimator translationY = ObjectAnimator.ofFloat(shapeView, "translationY",
                translationDistance, 0);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 0.2f, 1);
        ObjectAnimator rotation = null;
        // The rotation target depends on the shape being drawn: -120 degrees for the rectangle and
        // 180 for the circle and the triangle.
        switch (shapeView.getShape()) {
            case SHAPE_RECT:
                rotation = ObjectAnimator.ofFloat(shapeView, "rotation", 0, -120);
                break;
            case SHAPE_CIRCLE:
                rotation = ObjectAnimator.ofFloat(shapeView, "rotation", 0, 180);
                break;
            case SHAPE_TRIANGLE:
                rotation = ObjectAnimator.ofFloat(shapeView, "rotation", 0, 180);
                break;
        }
        translationY.setDuration(500);
        rotation.setDuration(500);
        translationY.setInterpolator(new DecelerateInterpolator(interpolatorFactor));
        rotation.setInterpolator(new DecelerateInterpolator(interpolatorFactor));
        AnimatorSet animatorSet = new AnimatorSet();
        // The set's duration applies to all three children, including scaleX, which sets none of
        // its own.
        animatorSet.setDuration(500);
        animatorSet.playTogether(translationY, rotation, scaleX);
        animatorSet.addListener(new LoadingHideAnimatorListener(this));
        // Stored before start so that scheduleAnimation sees a running set from the first frame.
        runningAnimation = animatorSet;
        animatorSet.start();
    }

    /**
     * 播放图形下落，图标缩小动画
     */
    public void playHideAnimation() {
        // Reverses the show animation: the shape drops from rest to translationDistance with
        // acceleration, the icon shrinks back to 20 % width, and nothing rotates.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(shapeView, "translationY",
                0, translationDistance);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0.2f);
        translationY.setDuration(500);
        translationY.setInterpolator(new AccelerateInterpolator(interpolatorFactor));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(translationY, scaleX);
        animatorSet.addListener(new LoadingResetAnimatorListener(this));
        runningAnimation = animatorSet;
        animatorSet.start();
    }
}
