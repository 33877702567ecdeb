/*
 * The row keeps its own checked flag and pushes it down to its checkable descendants. setChecked
 * is the single path for a change: toggle, performClick and onFinishInflate all go through it or
 * through the same child walk. The flag also shows through the drawable state, so state_checked
 * selectors on the row follow it.
 */
package pl.dalnevan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * A row that is checked as a whole: a click toggles it, and its checkable children (the check box
 * or check mark inside the row) follow its state. The listener gets the row's first compound
 * button, or null when it has none.
 */
public class CheckableLinearLayout extends LinearLayout implements Checkable {
    /**
     * Merged into the drawable state only while checked.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    /**
     * The source of truth; children are set to match it, never read back.
     */
    private boolean checked;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public CheckableLinearLayout(Context context) {
        super(context);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real change goes on, so setting the current state again neither re-checks
        // children nor calls the listener.
        if (this.checked != checked) {
            this.checked = checked;
            // Children and drawables are updated before the listener runs, so the listener sees
            // the finished state.
            setChildrenChecked(this, checked);
            refreshDrawableState();
            if (onCheckedChangeListener != null) {
                // Searched again on each change, so it finds whatever button the row holds at that
                // moment.
                onCheckedChangeListener.onCheckedChanged(findCompoundButton(this), checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Toggles before the click listeners run, so they read the new state.
     */
    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Clickable after inflation, so taps reach performClick even if the layout does not
        // declare it.
        setClickable(true);
        // Children inflated from XML take the row's current state, which is false unless
        // setChecked ran earlier.
        setChildrenChecked(this, checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for state_checked, which mergeDrawableStates writes into the
        // free space.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    private static void setChildrenChecked(ViewGroup group, boolean checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A checkable child is set but not descended into; only other view groups are searched
            // deeper.
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            } else if (child instanceof ViewGroup) {
                setChildrenChecked((ViewGroup) child, checked);
            }
        }
    }

    /**
     * Depth first in child order. For example, a row holding a layout that contains a CheckBox
     * returns that CheckBox.
     */
    private static CompoundButton findCompoundButton(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CompoundButton) {
                return (CompoundButton) child;
            }
            if (child instanceof ViewGroup) {
                CompoundButton found = findCompoundButton((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
