/*
 * ScrollView that stretches a header ImageView when over-scrolled with a touch and shrinks it
 * back. setImageViewToParallax registers the image plus internal over-scroll and touch listeners,
 * and overScrollBy and onTouchEvent fan out to those lists. After construction, a posted runnable
 * calls setViewsBounds to record the image's laid-out height as minHeight and a stretched
 * maxHeight. setImageViewToParallax must therefore be called before that runnable runs, since
 * setViewsBounds reads parallaxImage.
 */
package pl.dalnevan.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ScrollView;

import java.util.ArrayList;

import pl.dalnevan.R;

public class ParallaxScrollView extends ScrollView {

    private ArrayList<OnOverScrollByListener> overScrollListeners = new ArrayList<OnOverScrollByListener>();
    private ArrayList<OnTouchEventListener> touchListeners = new ArrayList<OnTouchEventListener>();
    private ImageView parallaxImage;
    private int maxHeight = -1;
    private int minHeight = -1;

    private OnOverScrollByListener overScrollListener = new OnOverScrollByListener() {

        @Override
        public boolean onOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            // Only touch-driven over-scroll resizes the image, and only while it is no taller than
            // maxHeight. Pulling down (deltaY negative) grows it by half the delta, capped at
            // maxHeight: a height of 300 with deltaY -40 gives 320. Scrolling up shrinks it by the
            // full delta, down to minHeight, and returns true.
            if (parallaxImage.getHeight() <= maxHeight) {
                if (isTouchEvent) {
                    if (deltaY < 0) {
                        if (parallaxImage.getHeight() - (deltaY / 2) >= minHeight) {
                            parallaxImage.getLayoutParams().height = (parallaxImage.getHeight() - (deltaY / 2) < maxHeight) ? (parallaxImage.getHeight() - (deltaY / 2)) : (maxHeight);
                            parallaxImage.requestLayout();
                        }
                    } else {
                        if (parallaxImage.getHeight() > minHeight) {
                            parallaxImage.getLayoutParams().height = parallaxImage.getHeight() - deltaY > minHeight ? parallaxImage.getHeight() - deltaY : minHeight;
                            parallaxImage.requestLayout();
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    };

    private OnTouchEventListener touchListener = new OnTouchEventListener() {

        @Override
        public void handleTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                // On finger lift, a height of at least minHeight starts a BackAnimimation built
                // with minHeight and a duration of 300.
                if (parallaxImage.getHeight() > minHeight - 1) {
                    BackAnimimation anim = new BackAnimimation(parallaxImage, minHeight, false);
                    anim.setDuration(300);
                    parallaxImage.startAnimation(anim);
                }
            }
        }
    };

    /**
     * Multiplier for maxHeight; values at or below 1 leave maxHeight at the image's own height.
     */
    private double parallaxFactor = 1;

    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // The TypedArray is recycled once the factor is read.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ParallaxScrollView, 0, 0);
            parallaxFactor = a.getFloat(0, 1);
            a.recycle();
        }

        // Posted so that heights are read after the first layout; during the constructor they are
        // still zero.
        post(new Runnable() {
            @Override public void run() {
                setViewsBounds(parallaxFactor);
            }
        });
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

        boolean result = false;

        // Each listener is called even after one returns true, because the call sits to the left
        // of ||. A true result skips super.overScrollBy.
        for (int i = 0; i < overScrollListeners.size(); i++) {
            result = overScrollListeners.get(i).onOverScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent) || result;
        }

        return result || super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        for (int i = 0; i < touchListeners.size(); i++) {
            touchListeners.get(i).handleTouchEvent(ev);
        }

        return super.onTouchEvent(ev);
    }

    /**
     * Each call adds the internal listeners again, so calling twice runs every resize twice.
     */
    public void setImageViewToParallax(ImageView iv) {
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.parallaxImage = iv;

        this.addOverScrollListener(overScrollListener);
        addTouchListener(touchListener);
    }

    private void addOverScrollListener(OnOverScrollByListener onOverScrollByListener) {
        overScrollListeners.add(onOverScrollByListener);
    }

    private void addTouchListener(OnTouchEventListener listener) {
        touchListeners.add(listener);
    }

    public void setViewsBounds(double factor) {
        // The -1 sentinel makes this run once; later calls keep the first bounds.
        if (minHeight == -1) {
            this.minHeight = parallaxImage.getHeight();
            this.maxHeight = (int) (parallaxImage.getHeight() * (factor > 1 ? factor : 1));

            if (parallaxImage.getDrawable() != null) {
                // With a drawable, maxHeight is the drawable's height scaled to the view width,
                // times the factor. A 1000x500 drawable in a 500-wide view with factor 1.5 gives
                // 500 / (1000 / 500) * 1.5 = 375.
                maxHeight = (int) ((double) parallaxImage.getDrawable().getIntrinsicHeight() / ((double) parallaxImage.getDrawable().getIntrinsicWidth() / (double) parallaxImage.getWidth())
                        * (factor > 1 ? factor : 1));
            }
        }
    }

}
