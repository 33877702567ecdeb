/*
 * Non-cancelable dialog that asks the user to confirm moving to a subscription. The presenter is
 * attached to the dialog when the view is created and detached when the view is destroyed. The
 * positive button asks the presenter to activate a product, and the dialog closes when the
 * presenter calls showMigrationDone. The negative button posts a confirmation event and closes the
 * dialog itself.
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

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.events.MigrationToSubscriptionConfirmedEvent;
import pl.dalnevan.presenters.MigrationConfirmationPresenter;
import pl.dalnevan.views.interfaces.MigrationConfirmationView;

public class MigrationConfirmationDialog extends DialogFragment implements MigrationConfirmationView {
    CustomFontTextView text;
    @Inject MigrationConfirmationPresenter presenter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme_GustoDialog);
        // The presenter is injected in onCreate, so it exists before onCreateView attaches this
        // view to it.
        Injector.inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog, container, false);
        ButterKnife.inject(this, rootView);
        setCancelable(false);
        // This attach is paired with the detach in onDestroyView, so the presenter never holds a
        // view that no longer exists.
        getPresenter().attachView(this);
        text.setText(getString(R.string.subscription_activation_info, getString(R.string.slogan)));
        return rootView;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_positive_button_tv:
                // The product id is the int under arg_content, which the caller has to supply in
                // the arguments; a missing key reads as 0. The dialog stays open until the
                // presenter reports the migration through showMigrationDone.
                presenter.activateProduct(getArguments().getInt("arg_content"));
                break;
            case R.id.dialog_negative_button_tv:
                // The event is posted before the dialog is dismissed, so subscribers hear about it
                // even though the dialog is closing.
                EventBus.getDefault().post(new MigrationToSubscriptionConfirmedEvent());
                onSubscriptionConfirmed();
                break;
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        getPresenter().detachView();
    }

    public MigrationConfirmationPresenter getPresenter() {
        return presenter;
    }

    public void onSubscriptionConfirmed() {
        dismiss();
    }

    /**
     * This is the presenter's callback after activateProduct, and it closes the dialog.
     */
    @Override public void showMigrationDone() {
        dismiss();
    }

}
