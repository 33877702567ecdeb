/*
 * Offers SMS and SIM/PUK verification rows for registering a phone number and opens the matching
 * next step. The number arrives as the arg_msisdn argument set by newInstance. onCreateView
 * injects the presenter and views and attaches this view to the presenter, where it stays until
 * onDestroyView. setupVerifyRows and the two choice hooks override methods of
 * AbstractChooseVerifyMethodFragment: one fills the rows, and for SIM/PUK the presenter's
 * registration state picks the next screen.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import java.util.UUID;

import javax.inject.Inject;

import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dialogs.RegisterSmsDialog;
import pl.dalnevan.presenters.RegisterNumberPresenter;
import pl.dalnevan.views.VerifyRowView;
import pl.dalnevan.views.interfaces.RegisterView;

/**
 * Fragment responsible for choosing number registration method
 * and executing that choice.
 */
public class RegisterNumberFragment extends AbstractChooseVerifyMethodFragment implements RegisterView {

    LinearLayout rowsContainer;
    @Inject
    RegisterNumberPresenter presenter;

    public static RegisterNumberFragment newInstance(String msisdn) {
        RegisterNumberFragment fragment = new RegisterNumberFragment();
        Bundle args = new Bundle();
        args.putString("arg_msisdn", msisdn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_choose_verify_method, container, false);
        Injector.inject(this);
        ButterKnife.inject(this, rootView);
        setupPresenter();
        return rootView;
    }

    private void setupPresenter() {
        getPresenter().attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getPresenter().detachView();
    }

    @Override protected void setupVerifyRows() {
        // Clearing first means a repeated call leaves exactly two rows instead of adding
        // duplicates; the SMS row goes above the SIM/PUK row, and both report clicks to this
        // fragment.
        rowsContainer.removeAllViews();
        VerifyRowView row = new VerifyRowView(getActivity());
        row.setVerifyType(VerifyRowView.VerifyType.SMS);
        row.setOnRowClickListener(this);
        VerifyRowView simPukRow = new VerifyRowView(getActivity());
        simPukRow.setVerifyType(VerifyRowView.VerifyType.SIM_PUK);
        simPukRow.setOnRowClickListener(this);

        rowsContainer.addView(row);
        rowsContainer.addView(simPukRow);
    }

    @Override protected void onSmsVerifyChosen() {
        // A random tag gives every dialog instance a distinct tag.
        String tag = UUID.randomUUID().toString();
        // The arguments must be set, as newInstance does; otherwise getArguments returns null and
        // this throws NullPointerException.
        RegisterSmsDialog dialog = RegisterSmsDialog.newInstance(getArguments().getString("arg_msisdn"));

        // display the dialog
        hostActivity.showDialog(dialog, tag);
    }

    @Override protected void onSimPukVerifyChosen() {
        // A registered number goes to the SIM/PUK form and an unregistered one to the SIM/PUK
        // variant of first registration; both receive the same msisdn.
        Fragment fragment = getPresenter().isRegistered()
                ? RegisterSimPukFragment.newInstance(getArguments().getString("arg_msisdn"))
                : FirstRegistrationFragment.newSimPukInstance(getArguments().getString("arg_msisdn"));
        hostActivity.replaceFragment(fragment, true, false);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.register_number_title);
    }

    public RegisterNumberPresenter getPresenter() {
        return presenter;
    }
}
