/*
 * Draws one shape filling the view, a rectangle, triangle or circle, and after startMorph morphs
 * it into the next one in the cycle circle → rectangle → triangle → circle. While animating, each
 * onDraw advances morphProgress by a fixed step, draws the in-between path in a color blended by
 * ArgbEvaluator, and calls invalidate for the next frame. When the step passes its limit, shape
 * changes and animating drops to false. Resting frames reset morphProgress to 0, and the rectangle
 * and triangle frames store shapeOffsetX and shapeOffsetY, the points the next morph starts from.
 * Every coordinate is a fraction of the view size, taken through toViewX and toViewY.
 */
package com.preference.stoneview;

import android.animation.ArgbEvaluator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.ixrelio.www.R;

public class ShapeLoadingView extends View {
    private Shape shape = Shape.SHAPE_CIRCLE;
    private Paint paint;
    private float morphProgress;
    private Interpolator interpolator = new DecelerateInterpolator();
    private ArgbEvaluator colorEvaluator = new ArgbEvaluator();
    /**
     * Control points sit c/2 of the size from each on-curve point, which is c times the radius;
     * this is the usual factor for approximating a quarter circle with one cubic Bézier.
     */
    private float bezierControl = 0.55228475f;
    /**
     * Public flag that startMorph sets and onDraw clears when a morph finishes.
     */
    public boolean animating = false;
    private int baseColor, accentColor, fillColor;
    private float shapeOffsetX = 0, shapeOffsetY = 0;

    @TargetApi(21)
    public ShapeLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    public ShapeLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public ShapeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ShapeLoadingView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.gray_light));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        setBackgroundColor(getResources().getColor(R.color.background_material_light));

        baseColor = getResources().getColor(R.color.gray_light);
        accentColor = getResources().getColor(R.color.jingjinbeijing);
        fillColor = getResources().getColor(R.color.gray_light);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getVisibility() == View.GONE) {
            return;
        }
        switch (shape) {
            case SHAPE_RECT:
                if (animating) {
                    // The morph takes seven frames: 0.15, 0.30 … 0.90, then 1.05 is clamped to 1
                    // and the shape becomes a triangle after this frame is drawn.
                    morphProgress += 0.15;
                    if (morphProgress >= 1) {
                        shape = Shape.SHAPE_TRIANGLE;
                        animating = false;
                        morphProgress = 1;
                    }
                    int color = (int) colorEvaluator.evaluate(morphProgress, fillColor, baseColor);
                    paint.setColor(color);
                    Path path = new Path();
                    // At progress 1 the bottom corners move in by shapeOffsetX and up to 0.75 of
                    // the height, giving (0.067w, 0.75h) and (0.933w, 0.75h), the corners that the
                    // triangle morph's curves pass through. In a square view the top edge closes
                    // to the point (0.5w, 0).
                    path.moveTo(toViewX(0.5f * morphProgress), toViewY(0));
                    path.lineTo(toViewY(1 - 0.5f * morphProgress), toViewY(0));
                    float startX = shapeOffsetX * morphProgress;
                    float startY = (toViewY(1) - shapeOffsetY) * morphProgress;
                    path.lineTo(toViewX(1) - startX, toViewY(1) - startY);
                    path.lineTo(toViewX(0) + startX, toViewY(1) - startY);
                    path.close();
                    canvas.drawPath(path, paint);
                    invalidate();
                } else {
                    paint.setColor(getResources().getColor(R.color.white));
                    // Stored so the rectangle morph can slide its bottom corners inward by this
                    // much. 0.066987306 and 0.9330127 sum to 1, so those corners mirror each other
                    // about the vertical center.
                    shapeOffsetX = toViewX(0.066987306f);
                    shapeOffsetY = toViewY(0.75f);
                    Path path = new Path();
                    path.moveTo(toViewX(0), toViewY(0));
                    path.lineTo(toViewX(1), toViewY(0));
                    path.lineTo(toViewX(1), toViewY(1));
                    path.lineTo(toViewX(0), toViewY(1));
                    path.close();
                    morphProgress = 0f;
                    canvas.drawPath(path, paint);
                }
                break;

            case SHAPE_TRIANGLE:
                if (animating) {
                    // The morph takes seven steps: about 0.161 … 0.967, then about 1.128 ends it.
                    // That last frame's color uses the unclamped value, while its curves use the
                    // clamped 1.
                    morphProgress += 0.1611113;
                    int color = (int) colorEvaluator.evaluate(morphProgress, baseColor, accentColor);
                    paint.setColor(color);

                    Path path = new Path();
                    path.moveTo(toViewX(0.5f), toViewY(0));

                    if (morphProgress >= 1) {
                        shape = Shape.SHAPE_CIRCLE;
                        animating = false;
                        morphProgress = 1;
                    }

                    // 1.7320508 即 √3
                    float startX = shapeOffsetX - 1.7320508f * toViewX(0.25555554f * morphProgress);
                    float startY = shapeOffsetY - toViewY(0.25555554f * morphProgress);

                    path.quadTo(toViewX(1) - startX, startY, toViewX(0.9330127f), toViewY(0.75f));
                    path.quadTo(toViewX(0.5f), toViewY(0.25555554f * morphProgress * 2 + 0.75f), toViewX(0.066987306f), toViewY(0.75f));
                    path.quadTo(startX, startY, toViewX(0.5f), toViewY(0));

                    path.close();
                    canvas.drawPath(path, paint);

                    invalidate();
                } else {
                    Path path = new Path();
                    paint.setColor(getResources().getColor(R.color.gray_light));
                    path.moveTo(toViewX(0.5f), toViewY(0));

                    path.lineTo(toViewX(1), toViewY(0.8660254f));

                    path.lineTo(toViewX(0), toViewY(0.8660254f));
                    // Stored for the triangle morph, which moves its side control points outward
                    // from here.
                    shapeOffsetX = toViewX(0.28349364f);
                    shapeOffsetY = toViewY(0.375f);
                    morphProgress = 0;
                    path.close();

                    canvas.drawPath(path, paint);
                }
                break;

            case SHAPE_CIRCLE:
                if (animating) {
                    // c grows with progress and pushes the control points toward and past the box
                    // corners, squaring the circle. Over seven frames c runs 0.552, 0.672 … 1.272,
                    // and the morph stops once c plus the new progress reaches 1.9 (1.272 + 0.84 =
                    // 2.112).
                    float c = bezierControl + morphProgress;
                    morphProgress += 0.12;

                    // Progress is not clamped here; the next resting rectangle frame resets it to
                    // 0.
                    if (c + morphProgress >= 1.9f) {
                        shape = Shape.SHAPE_RECT;
                        animating = false;
                    }

                    int color = (int) colorEvaluator.evaluate(morphProgress, accentColor, fillColor);
                    paint.setColor(color);
                    Path path = new Path();
                    path.moveTo(toViewX(0.5f), toViewY(0));
                    path.cubicTo(toViewX(0.5f + c / 2), toViewY(0), toViewX(1), toViewY(0.5f - c / 2), toViewX(1), toViewY(0.5f));
                    path.cubicTo(toViewX(1), toViewX(0.5f + c / 2), toViewX(0.5f + c / 2), toViewY(1), toViewX(0.5f), toViewY(1));
                    path.cubicTo(toViewX(0.5f - c / 2), toViewX(1), toViewX(0), toViewY(0.5f + c / 2), toViewX(0), toViewY(0.5f));
                    path.cubicTo(toViewX(0), toViewX(0.5f - c / 2), toViewX(0.5f - c / 2), toViewY(0), toViewX(0.5f), toViewY(0));
                    path.close();
                    canvas.drawPath(path, paint);
                    invalidate();
                } else {
                    // Uses the same color resource as accentColor, so the circle rests in the
                    // color the triangle morph ends with.
                    paint.setColor(getResources().getColor(R.color.jingjinbeijing));
                    float c = bezierControl;
                    Path path = new Path();
                    path.moveTo(toViewX(0.5f), toViewY(0));
                    path.cubicTo(toViewX(0.5f + c / 2), 0, toViewX(1), toViewY(c / 2), toViewX(1), toViewY(0.5f));
                    path.cubicTo(toViewX(1), toViewX(0.5f + c / 2), toViewX(0.5f + c / 2), toViewY(1), toViewX(0.5f), toViewY(1));
                    path.cubicTo(toViewX(0.5f - c / 2), toViewX(1), toViewX(0), toViewY(0.5f + c / 2), toViewX(0), toViewY(0.5f));
                    path.cubicTo(toViewX(0), toViewX(0.5f - c / 2), toViewX(0.5f - c / 2), toViewY(0), toViewX(0.5f), toViewY(0));
                    morphProgress = 0f;
                    path.close();
                    canvas.drawPath(path, paint);
                }
                break;
        }

    }

    /**
     * Before layout the size is 0, so every point collapses to the origin.
     */
    private float toViewX(float rate) {
        return getWidth() * rate;
    }

    private float toViewY(float rate) {
        return getHeight() * rate;
    }

    public void startMorph() {
        // Only sets the flag and asks for a redraw; onDraw does the stepping, so one call runs one
        // whole morph.
        animating = true;
        invalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            // Redraws so the resting shape reappears once the view is shown again.
            invalidate();
        }
    }

    public Shape getShape() {
        return shape;
    }
}
