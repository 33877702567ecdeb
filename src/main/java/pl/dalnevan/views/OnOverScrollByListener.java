/*
 * Callback receiving the arguments of ScrollView.overScrollBy; returning true marks the
 * over-scroll as consumed.
 */
package pl.dalnevan.views;

public interface OnOverScrollByListener {
    boolean onOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                           int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);
}
