/*
 * A dialog for renaming one billing account. The account arrives in the fragment arguments, and
 * its current name fills the field the first time the view is built. Save hands the trimmed text
 * and the account to the injected presenter, which answers through the view interface:
 * showNameSaved closes the dialog and showNameError marks the field. The presenter is attached in
 * onCreateView and detached in onDestroyView, so it is bound to this dialog only while its views
 * exist.
 */
package pl.dalnevan.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.BillingAccountDTO;
import pl.dalnevan.presenters.EditBillingAccountNamePresenter;
import pl.dalnevan.views.HintLabelEditText;
import pl.dalnevan.views.interfaces.EditBillingAccountNameView;

/**
 * Renames a billing account through EditBillingAccountNamePresenter and closes once the name is
 * saved.
 */
public class EditBillingAccountNameDialogFragment extends DialogFragment implements EditBillingAccountNameView, View.OnClickListener {

    /**
     * Key under which newInstance stores the account and getBillingAccount reads it back.
     */
    private static final String ARG_BILLING_ACCOUNT = "arg_billing_account";

    /**
     * Filled by Injector.inject in onCreate, which must run before onCreateView attaches the
     * presenter.
     */
    @Inject
    EditBillingAccountNamePresenter presenter;

    HintLabelEditText nameField;

    /**
     * The account is kept as a Serializable argument, so it is still there after the fragment is
     * recreated.
     */
    public static EditBillingAccountNameDialogFragment newInstance(BillingAccountDTO billingAccount) {
        EditBillingAccountNameDialogFragment fragment = new EditBillingAccountNameDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_BILLING_ACCOUNT, billingAccount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection needs the application's graph to be built already, and it comes before any use
        // of presenter.
        Injector.inject(this);
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme_GustoDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_edit_billing_account_name, container, false);
        nameField = (HintLabelEditText) rootView.findViewById(R.id.edit_billing_account_name_et);
        // The original name is set only on first creation, not after the fragment is recreated.
        // With no account in the arguments, the field stays empty.
        if (savedInstanceState == null && getBillingAccount() != null) {
            nameField.setText(getBillingAccount().getBillingAccountName());
        }
        rootView.findViewById(R.id.edit_billing_account_name_cancel_tv).setOnClickListener(this);
        rootView.findViewById(R.id.edit_billing_account_name_save_tv).setOnClickListener(this);
        // Attached only after nameField is found, so a showNameError coming back has a field to
        // mark.
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Matches the attach in onCreateView; a recreated view attaches again.
        presenter.detachView();
        super.onDestroyView();
    }

    private BillingAccountDTO getBillingAccount() {
        return (BillingAccountDTO) getArguments().getSerializable(ARG_BILLING_ACCOUNT);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edit_billing_account_name_save_tv) {
            // The text is trimmed first, so a name of spaces alone reaches the presenter as an
            // empty string. The dialog stays open until the presenter calls showNameSaved, and any
            // other click, such as cancel, just closes it.
            presenter.changeBillingAccountName(nameField.getTextString().trim(), getBillingAccount());
        } else {
            dismiss();
        }
    }

    @Override
    public void showNameSaved() {
        dismiss();
    }

    @Override
    public void showNameError() {
        // The error text is fixed and does not depend on why the presenter rejected the name.
        nameField.setError("Podaj nazwę konta");
    }
}
