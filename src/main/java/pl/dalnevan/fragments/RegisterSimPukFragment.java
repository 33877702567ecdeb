/*
 * Lets the user confirm a phone number with SIM and PUK codes, shows the owner's details and moves
 * on once registration succeeds. onCreateView injects the presenter and views, attaches this view,
 * and fills the number label before asking the presenter for the current number. Clicks on the two
 * info views open explanation dialogs, and the register button submits the msisdn with the typed
 * codes. The presenter answers through showSimOwner, showSimError, showPukError and
 * showRegistered.
 */
package pl.dalnevan.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontEditText;
import com.byoutline.secretsauce.views.CustomFontTextView;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dialogs.VerifyInfoDialog;
import pl.dalnevan.dto.UserDetailDTO;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.presenters.RegisterSimPukPresenter;
import pl.dalnevan.views.HintLabelEditText;
import pl.dalnevan.views.interfaces.RegisterSimPukView;

public class RegisterSimPukFragment extends DalneVanFragment implements RegisterSimPukView {

    CustomFontTextView number;
    CustomFontEditText pukEt;
    CustomFontEditText simEt;
    HintLabelEditText firstName;
    HintLabelEditText middleName;
    HintLabelEditText lastName;
    HintLabelEditText email;
    HintLabelEditText pesel;
    @Inject
    RegisterSimPukPresenter presenter;

    public static RegisterSimPukFragment newInstance(String msisdn) {
        RegisterSimPukFragment fragment = new RegisterSimPukFragment();

        Bundle args = new Bundle();
        args.putString("arg_msisdn", msisdn);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_register_sim_puk, container, false);
        Injector.inject(this);
        ButterKnife.inject(this, rootView);
        // Attached before populateViews so the presenter has a view when showCurrentNumber is
        // called.
        getPresenter().attachView(this);
        populateViews();
        return rootView;
    }

    private void populateViews() {
        // Requires the arg_msisdn argument from newInstance; without arguments getArguments
        // returns null and this throws NullPointerException.
        String msisdn = getArguments().getString("arg_msisdn");
        number.setText(PhoneNumber.formatMsisdn(msisdn));

        presenter.showCurrentNumber();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getPresenter().detachView();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sim_info:
                // Both info dialogs share the tag TAG and differ only in the number passed to
                // VerifyInfoDialog.
                DialogFragment simInfoDialog = VerifyInfoDialog.newInstance(3);
                hostActivity.showDialog(simInfoDialog, "TAG");
                break;
            case R.id.puk_info:
                DialogFragment pukInfoDialog = VerifyInfoDialog.newInstance(2);
                hostActivity.showDialog(pukInfoDialog, "TAG");
                break;
            case R.id.register_btn:
                // Both codes are trimmed before submission, so " 1234 " is sent as "1234"; the
                // msisdn comes from the arguments, not from the number label.
                getPresenter().submitVerification(getArguments().getString("arg_msisdn"),
                        simEt.getText().toString().trim(),
                        pukEt.getText().toString().trim());
                break;
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.register_sim_puk_title);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }

    public RegisterSimPukPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showSimOwner(UserDetailDTO owner) {
        // owner must be non-null; each of the five fields takes the value of one getter.
        firstName.setText(owner.getFirstName());
        middleName.setText(owner.getMiddleName());
        lastName.setText(owner.getLastName());
        email.setText(owner.getEmail());
        pesel.setText(owner.getPesel());
    }

    @Override
    public void showSimError() {
        simEt.setError(getString(R.string.first_registration_validate_form));
    }

    @Override
    public void showPukError() {
        pukEt.setError(getString(R.string.first_registration_validate_form_2));
    }

    @Override
    public void showRegistered() {
        // The pending number is released before ManageNumbersFragment is shown, with false as the
        // second argument.
        getPresenter().releasePendingNumber();
        hostActivity.showFragment(ManageNumbersFragment.newInstance(), false);
    }
}
