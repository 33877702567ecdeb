/*
 * Shows a blocking wait dialog that cannot be cancelled by the user and dismisses itself when the
 * shared model or a bus event says it should be hidden. The model's state is checked on every
 * resume, and while the dialog is resumed it listens for ChangeWaitFragmentStateEvent.
 */
package pl.dalnevan.fragments.wait_model;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.byoutline.secretsauce.Settings;
import com.byoutline.secretsauce.events.ChangeWaitFragmentStateEvent;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.dagger.Injector;

public class VirginWaitDialogFragment extends DialogFragment {

    public static final String TAG = "VirginWaitDialogFragment";
    /**
     * The initializer gives a usable default. Injection in onCreate replaces it with the shared
     * instance that the rest of the app updates.
     */
    @Inject
    public VirginWaitDialogModel model = new VirginWaitDialogModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Inject field is set during this call, before onResume reads it.
        Injector.inject(this);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VirginDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.virgin_wait_dialog_content, container, false);
        Dialog dialog = getDialog();
        // Both the back button and outside touches are disabled, so only a dismiss through
        // updateVisibility closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The event registration is paired with unregistration in onPause(), so events arrive only while
        // resumed.
        Settings.bus.register(this);
        // Catches a hide request that arrived while paused and unregistered. If the model already
        // says hidden, the dialog is dismissed as soon as it resumes.
        updateVisibility(model.shouldBeVisible());
    }

    @Override
    public void onPause() {
        Settings.bus.unregister(this);
        super.onPause();
    }

    public void onEventMainThread(ChangeWaitFragmentStateEvent event) {
        updateVisibility(event.shouldBeVisible);
    }

    private void updateVisibility(boolean shouldBeVisible) {
        // Only false has an effect; a true event leaves a showing dialog as it is and does not
        // reopen a dismissed one.
        if (!shouldBeVisible) {
            dismiss();
        }
    }
}
