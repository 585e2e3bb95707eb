package com.ixrelio.www.marquee.text;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Card-flip around the x-axis combined with a vertical slide, so a view rotates in or out through
 * the top or bottom edge.
 */
class FlipAnimation extends Animation {

    private final float fromDegrees;

    private final float toDegrees;

    private float pivotX;

    private float pivotY;

    private Camera camera;

    private final boolean entering;

    private final boolean upward;

    final VerticalTextView view;

    /**
     * This class provides the animation used to switch between two views using a card flip type
     * animation. It uses the x-axis rotation transformation to do this.
     *
     * @param fromDegrees The starting rotation value
     * @param toDegrees The final rotation value
     * @param entering true if the animation should trigger the "in" animation on the view,
     *            false for the "out" animation.
     * @param upward true if the view should flip upward
     */
    public FlipAnimation(VerticalTextView v, float fromDegrees, float toDegrees, boolean entering,
                         boolean upward) { super();
        view = v;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.entering = entering;
        this.upward = upward;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
        // Pivot comes from the switcher's size, not the animated child's; for example a 40 px tall
        // view gives pivotY 20.
        pivotY = view.getHeight() / 2;
        pivotX = view.getWidth() / 2;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        // Angle around the x-axis of the rotation at the given time.
        float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);

        final float centerX = pivotX;
        final float centerY = pivotY;
        final Camera camera = this.camera;

        // Flips the sign of the slide so downward flips mirror upward ones.
        final int direction = upward ? 1 : -1;

        final Matrix matrix = t.getMatrix();

        camera.save();
        if (entering) {
            // Entering views start one pivotY away (interpolatedTime 0 gives -pivotY) and slide to
            // 0 at the end.
            camera.translate(0, direction * pivotY * (interpolatedTime - 1), 0);
        } else {
            // Leaving views start at 0 and slide one pivotY away by the end.
            camera.translate(0, direction * pivotY * (interpolatedTime), 0);
        }
        camera.rotateX(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Moving the pivot to the origin before and back after the camera matrix makes the
        // rotation turn around the view's centre.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
