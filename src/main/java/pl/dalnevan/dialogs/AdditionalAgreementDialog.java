/*
 * Shows an additional agreement for the user to accept, backed by AdditionalAgreementPresenter.
 * Creating the view attaches the dialog to the presenter and starts a load with the progress
 * indicator on. The presenter answers through showAgreements and showLoading; showLoading closes
 * the dialog and posts an event to refresh occasions. The save text is enabled only while the
 * changed agreement is accepted.
 */
package pl.dalnevan.dialogs;

import pl.dalnevan.R;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.CustomerAgreementDTO;
import pl.dalnevan.events.RefreshOccasionsAfterAdditionalAgreementApproval;
import pl.dalnevan.presenters.AdditionalAgreementPresenter;
import pl.dalnevan.views.AgreementsLayout;
import pl.dalnevan.views.interfaces.AdditionalAgreementView;

public class AdditionalAgreementDialog extends DialogFragment implements AgreementsLayout.AgreementCheckChangedListener, AdditionalAgreementView {

    AgreementsLayout agreementsLayout;
    FrameLayout saveFrameLayout;
    TextView saveTv;
    @Inject AdditionalAgreementPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected in onCreate so the presenter exists before onCreateView uses it.
        Injector.inject(this);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogNoTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_additional_agreement, container, false);
        ButterKnife.inject(this, view);
        // The view is attached before loading starts, so the presenter's callbacks have a target;
        // detachView in onDestroyView undoes this.
        presenter.attachView(this);
        // The listener is set before loading so later check changes reach onAgreementChanged.
        agreementsLayout.setListener(this);
        loadAgreements();
        return view;
    }

    private void loadAgreements() {
        // Progress is shown before the request starts.
        agreementsLayout.setProgressVisible(true);
        presenter.loadAdditionalAgreements();
    }

    //region AdditionalAgreementView
    @Override
    public void showAgreements(List<CustomerAgreementDTO> agreements) {
        agreementsLayout.setAgreements(agreements);
    }

    @Override
    public void showLoading() {
        // Closes the dialog, then posts the refresh event. dismiss only schedules the removal, so
        // the post still runs.
        dismiss();
        EventBus.getDefault().post(new RefreshOccasionsAfterAdditionalAgreementApproval());
    }
    //endregion

    //region onClicks
    void onAcceptClick() {
        // Only the first agreement in the layout is sent to the presenter.
        CustomerAgreementDTO customerAgreementDTO = agreementsLayout.getAgreements().getCustomerAgreementDTOs().get(0);
        presenter.updateAgreement(customerAgreementDTO);
    }

    void onCancelClick() {
        dismiss();
    }
    //endregion

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here means the presenter stops calling into a dialog whose views are gone.
        presenter.detachView();
    }

    @Override
    public void onAgreementChanged(CustomerAgreementDTO agreement) {
        // This runs on each check change. Only the save text follows the accepted state; the save
        // frame's enabled state is not changed.
        saveTv.setEnabled(agreement.isAccepted());
    }
}
