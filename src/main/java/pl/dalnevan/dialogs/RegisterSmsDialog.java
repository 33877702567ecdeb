/*
 * Asks the user to confirm SMS registration for a phone number and keeps a wait indicator in step
 * with the outcome. newInstance puts the msisdn into the arguments under the "msisdn" key, and
 * onCreateView binds the views and shows the formatted number with fixed title and body strings.
 * Confirming posts a sticky ShowWaitFragmentEvent and a RegisterSmsDialogOkEvent carrying the raw
 * msisdn, but does not close the dialog. The dialog stays registered on the default EventBus from
 * onCreate to onDestroy. It closes on the negative button, or when a DismissRegisterDialogEvent
 * arrives, which also posts HideWaitFragmentEvent.
 */
package pl.dalnevan.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.byoutline.secretsauce.events.HideWaitFragmentEvent;
import com.byoutline.secretsauce.events.ShowWaitFragmentEvent;
import com.byoutline.secretsauce.views.CustomFontTextView;

import de.greenrobot.event.EventBus;

import pl.dalnevan.R;
import pl.dalnevan.events.DismissRegisterDialogEvent;
import pl.dalnevan.events.RegisterSmsDialogOkEvent;
import pl.dalnevan.model.PhoneNumber;

public class RegisterSmsDialog extends DialogFragment {

    @InjectView(R.id.dialog_title_tv)
    CustomFontTextView dialogTitleTv;

    @InjectView(R.id.dialog_text_cftv)
    CustomFontTextView dialogTextTv;

    @InjectView(R.id.dialog_button_left)
    TextView dialogNegativeButtonTv;

    @InjectView(R.id.dialog_button_right)
    TextView dialogPositiveButtonTv;

    @InjectView(R.id.dialog_register_sms_number)
    CustomFontTextView dialogNumberTv;


    /**
     * The same "msisdn" key is read by onPositiveButtonClicked, populateViews and formatMsisdn; a
     * null msisdn is stored as a present key with a null value.
     */
    public static RegisterSmsDialog newInstance(final String msisdn) {
        RegisterSmsDialog registerSmsDialog = new RegisterSmsDialog();
        Bundle args = new Bundle();
        args.putString("msisdn", msisdn);
        registerSmsDialog.setArguments(args);

        return registerSmsDialog;
    }

    @OnClick({R.id.dialog_button_left})
    void onNegativeButtonClicked() {
        dismiss();
    }


    @OnClick({R.id.dialog_button_right, R.id.dialog_save_button_fl})
    void onPositiveButtonClicked() {
        // Sticky posting makes the bus keep this event and also deliver it to subscribers that
        // register after it was posted.
        EventBus.getDefault().postSticky(new ShowWaitFragmentEvent());
        EventBus.getDefault().post(new RegisterSmsDialogOkEvent(getArguments().getString("msisdn")));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogNoTitle);
        // Registering in onCreate rather than onCreateView keeps the subscription across view
        // recreation; onDestroy removes it, and without that the bus would keep a reference to
        // this fragment.
        EventBus.getDefault().register(this);
    }

    private void populateViews(final Bundle arguments) {
        if (arguments == null) {
            return;
        }
        // A present key with a null value still passes this check and reaches formatMsisdn, which
        // turns it into an empty string instead of handing null to PhoneNumber.
        if (arguments.containsKey("msisdn")) {
            final String msisdn = formatMsisdn(arguments);
            dialogNumberTv.setText(msisdn);
        }
        dialogTitleTv.setText(getString(R.string.register_sms_dialog_title_tv));
        dialogTextTv.setText(getString(R.string.register_sms_dialog_text_tv));
    }

    private String formatMsisdn(final Bundle arguments) {
        if (arguments == null || arguments.getString("msisdn") == null) {
            return "";
        }
        final String msisdn = arguments.getString("msisdn");
        return PhoneNumber.formatMsisdn(msisdn);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_register_sms, container, false);
        ButterKnife.inject(this, rootView);

        setCancelable(false);

        // Runs after ButterKnife.inject because populateViews writes into the bound fields.
        populateViews(getArguments());

        return rootView;
    }

    /**
     * EventBus calls this on the main thread whatever thread posted the event, so dismiss touches
     * the UI safely; the hide event goes out first so the wait indicator shown on confirm is
     * removed along with the dialog.
     */
    public void onEventMainThread(final DismissRegisterDialogEvent event) {
        EventBus.getDefault().post(new HideWaitFragmentEvent());
        dismiss();
    }
}
