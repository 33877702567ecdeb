/*
 * ImageView whose height follows its width through an aspect ratio from XML. readAttributes stores
 * the ratio at construction and onMeasure applies it. Without the attribute the ratio stays -1,
 * and measuring falls back to ImageView.
 */
package pl.dalnevan.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import pl.dalnevan.R;

public class ImageRatioView extends ImageView {

    private float aspectRatio = -1;

    /**
     * The two-argument constructor is used when inflating this view from XML.
     */
    public ImageRatioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ImageRatioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ImageRatioView);
        aspectRatio = a.getFloat(0, -1);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (aspectRatio != -1) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Height is width times ratio, truncated: a width of 400 with a ratio of 0.75 gives
            // 300. The height spec is ignored in this branch.
            int height = (int) (width * aspectRatio);
            setMeasuredDimension(width, height);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Null is ignored, so passing null keeps the current image rather than clearing it.
        if (drawable != null) {
            super.setImageDrawable(drawable);
        }
    }

}
