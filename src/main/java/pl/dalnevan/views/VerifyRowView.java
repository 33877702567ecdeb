/*
 * Tappable row that shows one of two verification choices, SMS or SIM/PUK, and reports the chosen
 * type to a listener. Construction inflates the row layout and binds its three widgets.
 * setVerifyType fills the title and secondary text, and setOnRowClickListener makes a tap anywhere
 * on the row report the current type. The type is read at tap time, so a later setVerifyType
 * changes what a tap reports.
 */
package pl.dalnevan.views;

import pl.dalnevan.R;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

public class VerifyRowView extends FrameLayout {

    CustomFontTextView title;

    CustomFontTextView secondaryText;

    ImageView rightArrow;

    /**
     * Stays null until setVerifyType is called, so a tap before that reports null.
     */
    private VerifyType verifyType;
    private VerifyRowClickListener clickListener;

    public VerifyRowView(Context context) {
        super(context);
        initView(context, null);
    }

    public VerifyRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Binding searches the inflated hierarchy, which is this view because the layout is
        // attached to it.
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.view_verify_row, this, true));
        rightArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.text_secondary));
    }

    public void setVerifyType(VerifyType verifyType) {
        this.verifyType = verifyType;
        // A null type throws NullPointerException at the switch.
        switch (this.verifyType){
            case SMS:
                title.setText(getContext().getString(R.string.verify_row_title));
                secondaryText.setText(getContext().getString(R.string.verify_row_secondary_text));
                break;
            case SIM_PUK:
                title.setText(getContext().getString(R.string.verify_row_title_2));
                secondaryText.setText(getContext().getString(R.string.verify_row_secondary_text_2));
                break;
        }
    }

    public void setOnRowClickListener(final VerifyRowClickListener listener) {
        clickListener = listener;
        // Replaces any earlier listener. The tap reads the verifyType field when it fires, not a
        // value captured now.
        setOnClickListener(null);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVerifyTypeSelected(verifyType);
            }
        });
    }

    public enum VerifyType {
        SMS, SIM_PUK
    }

    public interface VerifyRowClickListener {
        void onVerifyTypeSelected(VerifyType verifyType);
    }

}
