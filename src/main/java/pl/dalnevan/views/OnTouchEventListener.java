/*
 * Callback that ParallaxScrollView hands each touch event before its own handling.
 */
package pl.dalnevan.views;

import android.view.MotionEvent;

public interface OnTouchEventListener {
    void handleTouchEvent(MotionEvent ev);
}
