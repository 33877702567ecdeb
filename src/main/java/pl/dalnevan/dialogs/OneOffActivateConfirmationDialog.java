/*
 * Non-cancelable dialog that confirms activating a one-off bundle. newInstance stores the
 * BundleModel as a serializable argument. onCreateView shows that bundle's code in the message. On
 * the positive button, onClick posts a purchase event, records the activation through
 * BundleActivationMarker and closes the dialog. The negative button only closes it.
 */
package pl.dalnevan.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import de.greenrobot.event.EventBus;

import pl.dalnevan.R;
import pl.dalnevan.events.BuyOneOffBundleEvent;
import pl.dalnevan.model.BundleModel;
import pl.dalnevan.utils.bundles.BundleActivationMarker;

public class OneOffActivateConfirmationDialog extends DialogFragment {
    CustomFontTextView text;

    /**
     * The argument key written here is read back in both onCreateView and onClick, so the dialog
     * has to be created through this method.
     */
    public static OneOffActivateConfirmationDialog newInstance(BundleModel bundleModel) {
        OneOffActivateConfirmationDialog fragment = new OneOffActivateConfirmationDialog();
        Bundle args = new Bundle();
        args.putSerializable("arg_bundle_one_off", bundleModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme_GustoDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog, container, false);
        ButterKnife.inject(this, rootView);
        setCancelable(false);
        // The bundle's code fills the placeholder in the shared activation message.
        text.setText(getString(R.string.subscription_activation_info, ((BundleModel) getArguments().getSerializable("arg_bundle_one_off")).getCode()));
        return rootView;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_positive_button_tv:
                // The bundle is read from the arguments again, so this still works after the
                // fragment has been recreated with its arguments.
                BundleModel bundleModel = (BundleModel) getArguments().getSerializable("arg_bundle_one_off");
                EventBus.getDefault().post(new BuyOneOffBundleEvent(bundleModel));
                // The activation is marked by bundle id right after the event is posted, before
                // the dialog closes.
                new BundleActivationMarker(getActivity()).markActivation(bundleModel.getBundleId());
                OneOffActivateConfirmationDialog.this.dismiss();
                break;
            case R.id.dialog_negative_button_tv:
                OneOffActivateConfirmationDialog.this.dismiss();
                break;
        }
    }
}
