/*
 * An overlay frame that shows a text label and an optional refresh button, inflated from its own
 * layout. Installing an OnRefreshListener makes the button visible, and button clicks reach the
 * listener through refresh. show and hide toggle the whole view between VISIBLE and GONE.
 */
package pl.dalnevan.views;

import pl.dalnevan.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

public class GhostsView extends FrameLayout {
    CustomFontTextView label;

    CustomFontTextView refreshButton;

    String labelText;

    OnRefreshListener refreshListener;

    public GhostsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GhostsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View v = View.inflate(context, R.layout.view_ghosts, this);
        ButterKnife.inject(this, v);
        // No listener can be set yet during construction, so the button always starts hidden.
        refreshButton.setVisibility(refreshListener == null ? View.GONE : View.VISIBLE);
    }

    public void refresh() {
        // Without a listener a click does nothing.
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        // The button is shown for any argument, including null.
        refreshButton.setVisibility(View.VISIBLE);
    }

    public void setLabel(String labelText) {
        this.labelText = labelText;
        // labelText is only updated by this String overload.
        label.setText(labelText);
    }

    public void setLabel(int labelRsc) {
        getContext().getResources().getString(labelRsc);
        label.setText(labelRsc);
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    public void hide() {
        this.setVisibility(GONE);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

}
