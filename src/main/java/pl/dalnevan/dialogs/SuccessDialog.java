/*
 * Shows a non-cancelable success message whose ok button dismisses it. onCreateView inflates the
 * layout, binds its views and fills in the message from the arguments before returning the view.
 */
package pl.dalnevan.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;

public class SuccessDialog extends DialogFragment {

    public static final String TAG = "SuccessDialog";
    CustomFontTextView textBody;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Remove title from dialog
        setStyle(STYLE_NO_TITLE, R.style.DialogNoTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_success, container,
                false);

        ButterKnife.inject(this, view);
        setCancelable(false);

        updateMessage();

        return view;
    }


    /**
     * Load message from args and set it as dialog content.
     */
    private void updateMessage() {
        // Expects arguments to be set. When "arg_message" is absent, the
        // rebuild_postpaid_text_body string is shown instead.
        Bundle data = getArguments();
        String message = data.getString("arg_message", getString(R.string.rebuild_postpaid_text_body));
        textBody.setText(message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void onOkButtonClicked(View view) {
        // The injector attaches this handler only to dialog_button_ok, so the check passes for
        // that wiring; a click from any other view sharing the handler would be ignored.
        if (view.getId() == R.id.dialog_button_ok) {
            dismiss();
        }
    }
}
