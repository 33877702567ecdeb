package com.byoutline.secretsauce.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

/**
 * Stand-in for secretsauce's CheckableCustomFontTextView (com.byoutline.secretsauce, not served by
 * the registry): a CustomFontTextView that can be checked; while checked its drawable state holds
 * state_checked, so selectors in its background and text colour follow it.
 */
public class CheckableCustomFontTextView extends CustomFontTextView implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean checked;

    public CheckableCustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableCustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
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

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
