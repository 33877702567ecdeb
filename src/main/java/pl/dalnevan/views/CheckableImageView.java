/*
 * An ImageView that keeps a checked flag and, when a checked color resource is set through XML
 * attributes, tints itself with that color while checked. The tint is cleared when the view is
 * unchecked. toggle and setChecked share one path that ignores unchanged states.
 */
package pl.dalnevan.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

import pl.dalnevan.R;

public class CheckableImageView extends ImageView implements Checkable {
    /**
     * Holds a color resource id, not a color value; -1 means no attribute was given, and then the
     * image is never tinted.
     */
    private int checkedColor = -1;
    private boolean checked;

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public CheckableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }


    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckableImageView);
            // Index 0 is the first attribute in the CheckableImageView styleable; a missing
            // attribute yields -1.
            checkedColor = a.getResourceId(0, -1);
            a.recycle();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same state again does nothing, so the color filter is only touched on real
        // changes.
        if (this.checked != checked) {
            this.checked = checked;
            // Resource ids are positive, so this skips tinting when no checked color was
            // configured; the checked flag still changes.
            if (checkedColor > 0) {
                if (this.checked)
                    setColorFilter(ContextCompat.getColor( getContext(), checkedColor));
                else
                    setColorFilter(null);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked, so toggling also updates the tint.
        setChecked(!checked);
    }
}
