/*
 * Shows one PhoneNumber as a clickable row with a name, a formatted number and a number type, and
 * passes clicks to a listener. Construction inflates the layout into this frame, fills the view
 * fields through ButterKnife and installs the click handler. bind later supplies the number and
 * the listener, and the handler reads both when the row is tapped.
 */
package pl.dalnevan.views;

import pl.dalnevan.R;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.utils.Utility;

public class PhoneView extends FrameLayout {

    TextView phoneName;
    TextView phoneValue;
    TextView numberType;
    View separator;

    public PhoneView(Context context) {
        super(context);
        init(context, null);
    }

    public PhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private PhoneNumber number;

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_phone, this, true);
        // Must come after the inflate, because the injector looks the views up among the children
        // just added and throws IllegalStateException if any is missing.
        ButterKnife.inject(this);

        setupClickListener();
    }

    /**
     * A null number keeps the previous number and display, and a null listener keeps the previous
     * listener, so each can be rebound on its own.
     */
    public void bind(PhoneNumber number, final PhoneView.PhoneViewListener listener) {
        if (number != null) {
            this.number = number;
            Utility.setTextOrHide(phoneName, number.getName());
            Utility.setTextOrHide(phoneValue, PhoneNumber.formatMsisdn(number.getMsisdn()));
            // TextUtils.isEmpty treats both null and "" as empty, and either one hides the
            // separator.
            separator.setVisibility(TextUtils.isEmpty(number.getName()) ? GONE : VISIBLE);

            // Empty numbers get a blank type label, so getNumberType is never read for them.
            String numberTypeStr = number.isEmptyNumber() ? "" : getContext().getString(number.getNumberType().getNameResId());
            numberType.setText(numberTypeStr);
        }
        if (listener != null) {
            this.listener = listener;
        }
    }

    private void setupClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is chosen by the emptiness of the last bound number, and both
                // callbacks receive that same object.
                if (number.isEmptyNumber()) {
                    listener.onEmptyNumberClicked(number);
                } else {
                    listener.onNumberClicked(number);
                }
            }
        });
    }

    private PhoneViewListener listener;

    public interface PhoneViewListener {
        void onNumberClicked(PhoneNumber phoneNumber);

        void onEmptyNumberClicked(PhoneNumber phoneNumber);
    }
}
