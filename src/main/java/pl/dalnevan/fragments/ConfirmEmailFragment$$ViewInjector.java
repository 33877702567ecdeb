/*
 * Binds the confirm-email layout. The message text view is stored in the fragment, and clicks on
 * the login view are routed to onLoginClick. A missing view throws IllegalStateException. reset
 * clears only the stored text view, because the login view is never kept in a field.
 */
package pl.dalnevan.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ConfirmEmailFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ConfirmEmailFragment target, Object source) {
        View view;
        view = finder.findById(source, pl.dalnevan.R.id.click_email_link_msg_tv);
        // Failing here means onCreateView never calls setText on an unbound view.
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131296455" + "' for field 'emailLinkMsgTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.emailLinkMsgTv = (TextView) view;
        view = finder.findById(source, pl.dalnevan.R.id.click_email_link_login_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131296454" + "' for method 'onLoginClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onLoginClick();

                    }
                });
    }

    public static void reset(ConfirmEmailFragment target) {
        target.emailLinkMsgTv = null;

    }
}
