/*
 * Bar of payment choices: balance, PayU and PayPal buttons plus checkable migrate and subscription
 * rows. initViews inflates the layout and injects the fields, and clicks on the two rows return
 * here through the injector to recompute which buttons are enabled. The remaining public methods
 * switch the bar between preset modes by hiding views and changing the balance button text.
 */
package pl.dalnevan.views;

import pl.dalnevan.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.utils.ViewUtils;

public class PaymentButtons extends LinearLayout {

    CheckableLinearLayout migrateLayout;
    CheckableLinearLayout activateSubscriptionLayout;
    TextView balanceButton;
    View payuButton;
    View paypalButton;

    public PaymentButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PaymentButtons(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        View v = inflate(context, R.layout.view_payment_buttons, this);
        ButterKnife.inject(this, v);
    }

    void onMigrateClicked() {
        updateButtons();
    }

    void onActivatePaypalClicked() {
        updateButtons();
    }

    public void updateButtons() {
        // A visible migrate row takes precedence: its checked state is passed to setEnabledAll for
        // all three buttons. When it is checked, the early return keeps the subscription rule
        // below from applying.
        if (migrateLayout.getVisibility() == View.VISIBLE) {
            ViewUtilsEx.setEnabledAll(migrateLayout.isChecked(),
                    balanceButton, payuButton, paypalButton);

            if(migrateLayout.isChecked()) {
                return;
            }
        }


        // Reached when the migrate row is hidden or unchecked. A visible subscription row passes
        // its inverted checked state for balance and PayU only, and PayPal is not touched.
        if (activateSubscriptionLayout.getVisibility() == View.VISIBLE) {
            ViewUtilsEx.setEnabledAll(!activateSubscriptionLayout.isChecked(),
                    balanceButton, payuButton);

        }
    }

    public void setSubscriptionVisibility(boolean visible) {
        ViewUtils.setVisible(activateSubscriptionLayout, visible);
    }

    /**
     * Hides both rows and the PayU and PayPal buttons; the balance button stays and gets its
     * default text.
     */
    public void resetPaymentOptions() {
        ViewUtils.setVisible(migrateLayout, false);
        ViewUtils.setVisible(activateSubscriptionLayout, false);
        ViewUtils.setVisible(payuButton, false);
        ViewUtils.setVisible(paypalButton, false);
        balanceButton.setText(getContext().getString(R.string.payment_buttons_balance_button));
    }

    public void setButtonsEnabled(boolean isEnabled) {
        ViewUtilsEx.setEnabledAll(isEnabled, balanceButton, paypalButton, payuButton);
    }

    public void setPaymentsUnavailable() {
        ViewUtils.setVisible(migrateLayout, false);
        ViewUtils.setVisible(activateSubscriptionLayout, false);
        ViewUtils.setVisible(paypalButton, false);
        ViewUtils.setVisible(payuButton, false);
        balanceButton.setText(getContext().getString(R.string.payment_buttons_balance_button_2));
    }

    public void showMessage() {
        ViewUtils.setVisible(migrateLayout, false);
        ViewUtils.setVisible(activateSubscriptionLayout, false);
        ViewUtils.setVisible(paypalButton, false);
        ViewUtils.setVisible(payuButton, false);
        balanceButton.setText(getContext().getResources().getText(R.string.payment_buttons_balance_button_3));
    }

    /**
     * Unlike the other modes, this makes balance and PayU visible and leaves the balance text
     * unchanged.
     */
    public void showPayuButton(){
        ViewUtils.setVisible(migrateLayout, false);
        ViewUtils.setVisible(activateSubscriptionLayout, false);
        ViewUtils.setVisible(paypalButton, false);
        ViewUtils.setVisible(payuButton, true);
        ViewUtils.setVisible(balanceButton, true);
    }
}
