/*
 * Animates a view's height from its current height to a target height by writing the layout height
 * on every animation frame. The start height is read from the view when the animation is
 * constructed, not when it starts.
 */
package pl.dalnevan.views;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class BackAnimimation extends Animation {
    View view;
    int targetHeight;
    boolean expanding;
    int startHeight;
    int heightDelta;

    public BackAnimimation(View view, int targetHeight, boolean expanding) {
        this.view = view;
        this.targetHeight = targetHeight;
        this.expanding = expanding;
        // A view that has not been laid out yet reports height 0, so the animation then grows from
        // zero.
        this.startHeight = view.getHeight();
        // Can be negative, which makes the same formula shrink the view; for example, from 300 to
        // 100 gives -200.
        this.heightDelta = this.targetHeight - this.startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Interpolates from startHeight to targetHeight. With start 100 and target 300 the delta
        // is 200, so time 0 gives 300 - 200 = 100, time 0.5 gives 200 and time 1 gives 300.
        int height = (int)(this.targetHeight - this.heightDelta * (1 - interpolatedTime));
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

}
