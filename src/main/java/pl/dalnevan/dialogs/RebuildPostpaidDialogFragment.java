/*
 * Shows a non-cancelable dialog about rebuilding a postpaid bundle, in one of two modes chosen at
 * creation. newInstance stores the bundle id and a mode flag in the fragment arguments, which the
 * framework keeps across recreation. onCreateView inflates the layout, binds the views through
 * ButterKnife and then switches texts and button rows by the flag. In OK mode only the OK button
 * shows, and it just closes the dialog. Otherwise the left/right pair shows; the right button
 * posts a RebuildPostpaidBundleEvent on the default EventBus and records the activation with
 * BundleActivationMarker before closing.
 */
package pl.dalnevan.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.byoutline.secretsauce.views.CustomFontTextView;

import de.greenrobot.event.EventBus;

import pl.dalnevan.R;
import pl.dalnevan.events.RebuildPostpaidBundleEvent;
import pl.dalnevan.utils.bundles.BundleActivationMarker;

public class RebuildPostpaidDialogFragment extends DialogFragment{

    public static final String TAG = RebuildPostpaidDialogFragment.class.getSimpleName();

    /**
     * Argument keys: newInstance writes them, and onCreateView and onClick read them back, so both
     * sides depend on these exact strings.
     */
    private static final String ARG_BUNDLE_ID = "arg_bundle_id";

    private static final String ARG_IS_OK = "arg_is_ok";

    @InjectView(R.id.dialog_text_cftv)
    CustomFontTextView textBody;

    @InjectView(R.id.dialog_title_tv)
    CustomFontTextView title;

    @InjectView(R.id.dialog_button_ok_container_ll)
    LinearLayout okButton;

    @InjectView(R.id.dialog_button_container_ll)
    LinearLayout defaultButtons;

    /**
     * bundleId is passed unchanged to both the rebuild event and the marker; isOkRebuild true
     * selects the OK-only texts and buttons.
     */
    public static RebuildPostpaidDialogFragment newInstance(int bundleId, boolean isOkRebuild){
        RebuildPostpaidDialogFragment rebuildPostpaidDialogFragment = new RebuildPostpaidDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_BUNDLE_ID, bundleId);
        args.putBoolean(ARG_IS_OK, isOkRebuild);
        rebuildPostpaidDialogFragment.setArguments(args);
        return rebuildPostpaidDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogNoTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_rebuild_postpaid, container, false);
        // Must run before updateViews, which dereferences the injected fields; calling updateViews
        // first would throw a NullPointerException.
        ButterKnife.inject(this, rootView);

        // Assumes the fragment was built through newInstance; without arguments getArguments()
        // returns null and this line throws.
        updateViews(getArguments().getBoolean(ARG_IS_OK));

        // Back presses and outside taps cannot close the dialog, so one of the buttons is the only
        // way out.
        setCancelable(false);

        return rootView;
    }

    // OK and left buttons close the dialog; the right button requests the rebuild
    @OnClick({R.id.dialog_button_left, R.id.dialog_button_right, R.id.dialog_button_ok})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_button_ok || id == R.id.dialog_button_left) {
            dismiss();
        } else if (id == R.id.dialog_button_right) {
            // The event is posted before dismiss so subscribers learn of the rebuild while the
            // fragment is still attached; the same bundle id then goes to the marker, which needs
            // getActivity() to be non-null at this point.
            EventBus.getDefault().post(new RebuildPostpaidBundleEvent(getArguments().getInt(ARG_BUNDLE_ID)));
            new BundleActivationMarker(getActivity()).markActivation(getArguments().getInt(ARG_BUNDLE_ID));
            dismiss();
        }
    }

    /**
     * Exactly one button row is visible at a time; GONE removes the hidden row from the layout
     * rather than leaving empty space.
     */
    private void updateViews(boolean isOK) {
        if(isOK) {
            textBody.setText(R.string.rebuild_postpaid_text_body);
            title.setText(R.string.rebuild_postpaid_title);
            okButton.setVisibility(View.VISIBLE);
            defaultButtons.setVisibility(View.GONE);
        } else {
            textBody.setText(R.string.rebuild_postpaid_text_body_2);
            title.setText(R.string.rebuild_postpaid_title_2);
            okButton.setVisibility(View.GONE);
            defaultButtons.setVisibility(View.VISIBLE);
        }
    }
}
