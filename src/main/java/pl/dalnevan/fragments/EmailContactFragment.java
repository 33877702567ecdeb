/*
 * Contact form screen that sends a message through EmailContactPresenter. onCreateView binds the
 * four fields, injects the presenter, attaches this fragment as the presenter's view and asks it
 * to fill the form. The presenter answers through showEmailForm, showSent and showEmailError.
 * Sending happens only when every field is non-empty, and the presenter is detached in
 * onDestroyView.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import javax.inject.Inject;

import pl.dalnevan.dagger.Injector;
import pl.dalnevan.presenters.EmailContactPresenter;
import pl.dalnevan.views.HintLabelEditText;
import pl.dalnevan.views.interfaces.EmailContactView;

public class EmailContactFragment extends DalneVanFragment implements EmailContactView {
    HintLabelEditText emailEt;

    HintLabelEditText titleEt;

    HintLabelEditText phoneEt;

    HintLabelEditText contentEt;

    @Inject
    EmailContactPresenter presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_email_contact, container, false);
        ButterKnife.inject(this, v);
        // Injection must come before attachPresenter, or presenter would still be null.
        Injector.inject(this);
        attachPresenter();
        return v;
    }

    private void attachPresenter() {
        // Attaching comes first so the presenter has a view to answer fillForm through.
        getPresenter().attachView(this);
        getPresenter().fillForm();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached in onDestroyView so the presenter stops calling into a fragment whose views are being
        // released.
        getPresenter().detachView();
    }


    @Override
    public String getTitle() {
        return getString(R.string.email_contact_title);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }

    public EmailContactPresenter getPresenter() {
        return presenter;
    }

    public void sendContact() {
        if (validateFields()) {
            // Arguments go in the order email, phone, title, content, not the order the fields are
            // declared.
            getPresenter().sendContact(emailEt.getTextString(), phoneEt.getTextString(), titleEt.getTextString(), contentEt.getTextString());
        }
    }

    // every field is validated so that each empty one shows its error
    private boolean validateFields() {
        boolean result = true;
        // With only phone empty, result goes true, false, false, false; &= still runs every
        // validateField, unlike &&.
        result &= validateField(emailEt);
        result &= validateField(phoneEt);
        result &= validateField(titleEt);
        result &= validateField(contentEt);
        return result;
    }

    @Override
    public void showEmailForm(String email, String phone) {
        setFieldText(email, emailEt);
        setFieldText(phone, phoneEt);
    }

    @Override
    public void showSent() {
        Toast.makeText(getContext(), R.string.email_contact_toast, Toast.LENGTH_LONG).show();
        // After the toast the fragment removes itself from the back stack.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showEmailError(String message) {
        // A null message shows nothing.
        if (message != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    private void setFieldText(String text, HintLabelEditText field) {
        // Null or empty values leave the field as it is, keeping whatever it already holds.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        field.setText(text);
        field.refreshLabel();
    }

    private boolean validateField(HintLabelEditText field) {
        // Only emptiness is checked; email and phone formats are not.
        boolean valid = !TextUtils.isEmpty(field.getTextString());
        showFieldError(!valid, field);
        return valid;
    }

    private void showFieldError(boolean shouldShowError, HintLabelEditText field) {
        // A valid field gets no call here, so an error set earlier is not cleared by this method.
        if (shouldShowError) {
            field.setError(getString(R.string.email_contact_field_error));
        }
    }
}
