package pl.dalnevan.utils;

import android.animation.Animator;

/**
 * An Animator listener for callers that only act when the animation ends.
 */
public abstract class AnimationEndListenerAdapter implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public abstract void onAnimationEnd(Animator animator);

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
