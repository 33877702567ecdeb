/*
 * Binds the three views of the selected-number block in FragmentWithNumberSelectEvent. inject
 * finds each id through the finder, throws IllegalStateException for the first missing one and
 * stores the cast view, and reset sets the three fields back to null. The account-balance injector
 * runs both methods first, so its layouts also need these views.
 */
package pl.dalnevan.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;

public class FragmentWithNumberSelectEvent$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final FragmentWithNumberSelectEvent target, Object source) {
        View view;
        view = finder.findById(source, R.id.number_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296765' for field 'numberTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.numberTv = (CustomFontTextView) view;
        view = finder.findById(source, R.id.number_desc);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296754' for field 'numberDescTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.numberDescTv = (CustomFontTextView) view;
        view = finder.findById(source, R.id.top_numbers_container);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131297069' for field 'topNumberContainer' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.topNumberContainer = (RelativeLayout) view;
    }

    /**
     * After reset, updateNumber would throw NullPointerException on topNumberContainer until
     * inject runs again.
     */
    public static void reset(FragmentWithNumberSelectEvent target) {
        target.numberTv = null;
        target.numberDescTv = null;
        target.topNumberContainer = null;
    }
}
