/*
 * Lets the user switch one service on or off from a dialog, taking everything it shows from its
 * arguments. onCreateView inflates the layout, binds views with ButterKnife, injects
 * servicesManager and restApi through the Injector, and makes the dialog non-cancelable. Only then
 * does it call setupFromArguments, which needs both the bound views and the arguments. The service
 * state string drives the display: a state ending in "_SUBMITTED" disables the button and shows a
 * fixed message, and a state starting with "ACTIV" picks the active background and label. Pressing
 * the button asks servicesManager to set the opposite of the current activity for the service id
 * and msisdn.
 */
package pl.dalnevan.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.adapters.ServicesAdapter;
import pl.dalnevan.api.ApiClient;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.managers.ServicesManager;

public class ServiceActivationDialogFragment extends DialogFragment {

    @Inject
    ServicesManager servicesManager;

    @Inject
    ApiClient.DalneVanRestApi restApi;

    @InjectView(R.id.dialog_service_title_tv)
    TextView dialogTitleTv;

    @InjectView(R.id.dialog_service_msg_tv)
    TextView messageTv;

    @InjectView(R.id.dialog_button_right)
    TextView activateTv;

    public static final String TAG = ServiceActivationDialogFragment.class.getSimpleName();

    /**
     * Set only by setupFromArguments; saveButtonClicked reads isActive, serviceId and msisdn, so
     * without arguments they stay at null and false.
     */
    private String serviceState;
    private String serviceName;
    private boolean isSubmitted;
    private boolean isActive;
    private String serviceId;
    private String msisdn;


    private View rootView;

    private Dialog dialog;

    private void setupFromArguments() {
        Bundle arguments = getArguments();

        // Without arguments nothing is read, and the views keep whatever the layout defines.
        if (arguments != null) {
            serviceState = arguments.getString("dialog_service_state");
            serviceName = arguments.getString("dialog_service_name");
            serviceId = arguments.getString("dialog_service_id");
            msisdn = arguments.getString("dialog_service_msisdn");

            dialogTitleTv.setText(serviceName);
            // a pending state change blocks the button until it completes
            isSubmitted = serviceState.endsWith("_SUBMITTED");
            // For example, "ACTIVE_SUBMITTED" makes isSubmitted and isActive both true, giving a
            // disabled button with active styling; "INACTIVE" makes both false, since it starts
            // with "I" and not "ACTIV".
            isActive = serviceState.startsWith("ACTIV");

            if (isSubmitted) {
                activateTv.setEnabled(false);
                messageTv.setText(R.string.service_activation_message_tv);
            } else {
                messageTv.setText(ServicesAdapter.toStatusLabelRes(serviceState));
            }
            if(isActive) {
                activateTv.setBackgroundResource(R.drawable.bg_button_active);
                activateTv.setText(R.string.service_activation_activate_tv);
            } else {
                activateTv.setBackgroundResource(R.drawable.bg_button_default);
                activateTv.setText(R.string.payment_buttons_balance_button_2);
            }
        }
    }


    @OnClick(R.id.dialog_button_right)
    void saveButtonClicked() {
        // Passing !isActive requests the reverse of the state shown; for example, an "ACTIVE"
        // service is sent false. The dialog stays open after the call.
        servicesManager.setServiceActive(serviceId, !isActive, msisdn);
    }


    @OnClick(R.id.dialog_button_left)
    void cancelButtonClicked() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogNoTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dialog_service_activation, container, false);
        ButterKnife.inject(this, rootView);
        // Field injection runs before setupFromArguments, so servicesManager is set before any
        // click can reach saveButtonClicked.
        Injector.inject(this);

        dialog = getDialog();
        // Both flags keep outside taps and back presses from closing the dialog, so the cancel
        // button is the way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        setupFromArguments();

        return rootView;
    }
}
