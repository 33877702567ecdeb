/*
 * Binds the contact layout to ContactFragment. The call row, its arrow and the number text are
 * stored in fields; clicks on the call row go to callToCmok and clicks on the email row go to
 * emailContact. Every view is required, and a missing one raises IllegalStateException naming the
 * field or method it was meant for. reset nulls the three stored views; the email row never has a
 * field.
 */
package pl.dalnevan.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

public class ContactFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ContactFragment target, Object source) {
        View view;
        view = finder.findById(source, pl.dalnevan.R.id.contact_call_to_cmok_row);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131296480" + "' for field 'callToCmokRow' and method 'callToCmok' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The same call row view is both stored and given the click listener, so ContactFragment
        // can later turn off clicks on it.
        target.callToCmokRow = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.callToCmok();

                    }
                });
        // The arrow and number views are stored so updateCallVisibility can switch their
        // visibility.
        view = finder.findById(source, pl.dalnevan.R.id.call_cmok_arrow);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131296410" + "' for field 'callToCmokArrow' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.callToCmokArrow = (ImageView) view;
        view = finder.findById(source, pl.dalnevan.R.id.call_to_cmok_number);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131296429" + "' for field 'callToCmokNumber' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.callToCmokNumber = (CustomFontTextView) view;
        view = finder.findById(source, pl.dalnevan.R.id.contact_email_row);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131296483" + "' for method 'emailContact' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.emailContact();

                    }
                });
    }

    /**
     * Only references are cleared; the click listeners remain on the views.
     */
    public static void reset(ContactFragment target) {
        target.callToCmokRow = null;
        target.callToCmokArrow = null;
        target.callToCmokNumber = null;

    }
}
