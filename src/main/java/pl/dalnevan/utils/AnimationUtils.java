package pl.dalnevan.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * View animations: unfolding and folding a view by its height, and fading a view in.
 */
public final class AnimationUtils {
    private static final long EXPAND_DURATION_MS = 300;

    private AnimationUtils() {
    }

    /**
     * Unfolds the view from no height to its measured height. A negative start offset starts at
     * once.
     */
    public static void expand(final View view, AnimationListenerAdapter listener, int startOffset) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        start(view, animation, listener, startOffset);
    }

    /**
     * Folds the view down to no height and then hides it. A negative start offset starts at once.
     */
    public static void collapse(final View view, AnimationListenerAdapter listener, int startOffset) {
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        start(view, animation, listener, startOffset);
    }

    /**
     * Fades the view in over the given duration in milliseconds.
     */
    public static void animateView(View view, int duration) {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    private static void start(View view, Animation animation, AnimationListenerAdapter listener, int startOffset) {
        animation.setDuration(EXPAND_DURATION_MS);
        animation.setStartOffset(Math.max(0, startOffset));
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    /**
     * An animation listener with empty callbacks; subclasses override only the ones they need.
     */
    public static class AnimationListenerAdapter implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
