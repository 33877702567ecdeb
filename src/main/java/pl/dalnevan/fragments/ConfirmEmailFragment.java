/*
 * Asks the user to confirm the email address supplied at creation and offers a route to the login
 * screen. newInstance stores the address in the arguments bundle. After binding the views,
 * onCreateView reads it back and formats it into the message text.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ConfirmEmailFragment extends DalneVanFragment {

    private static final String ARG_EMAIL = "arg_email";

    TextView emailLinkMsgTv;

    private String email;

    /**
     * The address goes into the arguments rather than a constructor parameter, so it is still
     * available when the fragment is recreated from its arguments.
     */
    public static ConfirmEmailFragment newInstance(String email) {
        ConfirmEmailFragment fragment = new ConfirmEmailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EMAIL, email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_confirm_email, container, false);
        ButterKnife.inject(this, rootView);
        // Without arguments, as with the plain constructor, email stays null and the message keeps
        // the layout's own text.
        if (getArguments() != null) {
            email = getArguments().getString(ARG_EMAIL);
            emailLinkMsgTv.setText(getString(R.string.confirm_email_email_link_msg_tv, email));
        }
        return rootView;
    }

    @Override
    public String getTitle() {
        return getString(R.string.confirm_email_title);
    }

    public void onLoginClick() {
        hostActivity.showLogin();
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }
}
