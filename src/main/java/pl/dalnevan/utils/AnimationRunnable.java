package pl.dalnevan.utils;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

/**
 * Counts a value from a start to a target on the main thread, one frame at a time. Subclasses
 * show each intermediate value in onUpdate and the exact target in onComplete.
 */
public abstract class AnimationRunnable implements Runnable {
    private static final long DURATION_MS = 500;
    private static final long FRAME_MS = 16;

    private final Handler handler;
    private float startValue;
    private float targetValue;
    private long startTime;
    private boolean finished = true;

    public AnimationRunnable(Context context, float startValue, float targetValue) {
        this.handler = new Handler(context.getMainLooper());
        this.startValue = startValue;
        this.targetValue = targetValue;
    }

    public abstract void onUpdate(float value);

    public abstract void onComplete(float endValue);

    /**
     * Starts from the start value; a run in progress is restarted.
     */
    public void start() {
        handler.removeCallbacks(this);
        finished = false;
        startTime = SystemClock.uptimeMillis();
        handler.post(this);
    }

    /**
     * Sets a new range; the next start counts over it.
     */
    public void reset(float startValue, float targetValue) {
        handler.removeCallbacks(this);
        finished = true;
        this.startValue = startValue;
        this.targetValue = targetValue;
    }

    public boolean isFinished() {
        return finished;
    }

    public float getTargetValue() {
        return targetValue;
    }

    @Override
    public void run() {
        float progress = (SystemClock.uptimeMillis() - startTime) / (float) DURATION_MS;
        if (progress >= 1f) {
            finished = true;
            onComplete(targetValue);
        } else {
            onUpdate(startValue + (targetValue - startValue) * progress);
            handler.postDelayed(this, FRAME_MS);
        }
    }
}
