/*
 * Drives a view round a circle. On each frame it computes a point on the circle from the
 * animation's progress and translates the view by the step from the previous point. initialize
 * fixes the centre and the starting point, and applyTransformation updates lastX/lastY and
 * deltaX/deltaY, which persist between frames.
 */
package app.listener;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

// Moves the view along a circle of the given radius around its own centre
public class OrbitAnimation extends Animation {

    public View view;
    public float radius;
    public float centerX;
    public float centerY;
    public float lastX;
    public float lastY;
    public float deltaX;
    public float deltaY;

    public OrbitAnimation(View view, float radius) {
        this.view = view;
        this.radius = radius;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        float newX;
        float newY;

        // At progress 0 the previous step is applied again instead of a new point being computed.
        if (interpolatedTime == 0.0f) {
            transformation.getMatrix().setTranslate(this.deltaX, this.deltaY);
            return;
        }

        // Progress maps to degrees offset by 90. At 0.25 the angle is 180, so the point is centerX
        // minus radius, at centerY.
        float angle = (float) Math.toRadians((double) (((interpolatedTime * 360.0f) + 90.0f) % 360.0f));
        newX = (float) (((double) this.centerX) + (((double) this.radius) * Math.cos((double) angle)));
        newY = (float) (((double) this.centerY) + (((double) this.radius) * Math.sin((double) angle)));
        // The matrix gets this step, last minus new, rather than a total offset from the start.
        this.deltaX = this.lastX - newX;
        this.deltaY = this.lastY - newY;
        this.lastX = newX;
        this.lastY = newY;
        transformation.getMatrix().setTranslate(this.deltaX, this.deltaY);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        // This is integer division, so a width of 101 adds 50.
        this.centerX = this.view.getLeft() + width / 2;
        this.centerY = this.view.getTop() + height / 2;
        this.lastX = this.centerX;
        this.lastY = this.centerY;
    }

}
