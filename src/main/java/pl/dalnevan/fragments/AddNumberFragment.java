/*
 * Screen for adding a phone number, with verification either by SMS or by SIM and PUK.
 * setupVerifyRows fills rowsContainer with one row per method, and this fragment listens for
 * clicks on both rows. onSmsVerifyChosen and onSimPukVerifyChosen override the superclass's hooks
 * for the two choices. The presenter is attached in onCreateView and detached in onDestroyView,
 * and showNumberAdded removes this screen and shows the number list.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import javax.inject.Inject;

import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dialogs.AddNumberDialogFragment;
import pl.dalnevan.presenters.AddNumberPresenter;
import pl.dalnevan.views.VerifyRowView;
import pl.dalnevan.views.interfaces.AddNumberView;

public class AddNumberFragment extends AbstractChooseVerifyMethodFragment
        implements VerifyRowView.VerifyRowClickListener, AddNumberView {

    @Inject AddNumberPresenter presenter;

    LinearLayout rowsContainer;

    public AddNumberFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup settingsFragment,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_verify_method, settingsFragment, false);
        // Fills presenter, which attachPresenter below needs.
        Injector.inject(this);
        ButterKnife.inject(this, view);
        attachPresenter();
        return view;
    }

    private void attachPresenter() {
        getPresenter().attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getPresenter().detachView();
    }

    @Override
    public String getTitle() {
        return getString(R.string.add_number_title);
    }

    public AddNumberPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupVerifyRows() {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        rowsContainer.removeAllViews();

        VerifyRowView smsRow = new VerifyRowView(getActivity());
        smsRow.setVerifyType(VerifyRowView.VerifyType.SMS);
        // Row clicks come back to this fragment through VerifyRowClickListener.
        smsRow.setOnRowClickListener(this);

        VerifyRowView simPukRow = new VerifyRowView(getActivity());
        simPukRow.setVerifyType(VerifyRowView.VerifyType.SIM_PUK);
        simPukRow.setOnRowClickListener(this);

        // The SMS row is added first, so it appears above the SIM/PUK row.
        rowsContainer.addView(smsRow);
        rowsContainer.addView(simPukRow);
    }

    @Override
    protected void onSmsVerifyChosen() {
        // Agreements are refreshed before going back; the dialog, over the previous screen, asks
        // for the number and its code (shown first: once gone back, this screen has no host).
        getPresenter().refreshAgreements();
        hostActivity.showDialog(new AddNumberDialogFragment(), AddNumberDialogFragment.TAG);
        hostActivity.goBack();
    }

    @Override
    protected void onSimPukVerifyChosen() {
        // przejscie do fragmentu z kodem puk i numerem SIM
        hostActivity.replaceFragment(new VerifyAddByPukSimFragment(), true, false);
    }


    @Override
    public void showNumberAdded() {
        // This fragment is removed in its own transaction before the menu is opened and
        // ManageNumbersFragment is shown.
        getActivity().getSupportFragmentManager().beginTransaction()
                .remove(this)
                .commit();
        getPresenter().openMenu();
        hostActivity.showFragment(new ManageNumbersFragment(), false);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }
}
