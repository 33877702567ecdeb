/*
 * Butter Knife view binder for AbstractBundlesFragment. inject looks up each required view by id
 * in source, casts it and stores it in the fragment's package-private fields, then attaches a
 * click listener; reset clears the same fields. Both first delegate to the superclass's injector,
 * so inherited views are bound and cleared in the same call. inject needs an inflated layout: the
 * fragment calls ButterKnife.inject right after inflating fragment_bundles. Any missing id aborts
 * with IllegalStateException, leaving later fields unset.
 */
package pl.dalnevan.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;
import pl.dalnevan.views.GhostsView;

public class AbstractBundlesFragment$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final AbstractBundlesFragment target, Object source) {
        // Parent views are bound first, so a missing parent view fails before any of this class's
        // lookups.
        FragmentWithNumberSelectEventAndAccountBalance$$ViewInjector.inject(finder, target, source);

        View view;
        view = finder.findById(source, R.id.complex_bundle_lv);
        if (view == null) {
            // A null lookup throws at once; a view of the wrong class would instead fail on the
            // cast below with ClassCastException.
            throw new IllegalStateException("Required view with id '2131296471' for field 'mComplexBundleListView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.complexBundleListView = (ListView) view;

        view = finder.findById(source, R.id.bundles_list_content_ll);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296402' for field 'mBundleListContent' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.bundleListContent = (LinearLayout) view;

        view = finder.findById(source, R.id.bundles_bundle_no_longer_exist_ll);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296400' for field 'bundleNoLongerExistLL' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Stored as a plain View with no cast, since it is only shown or hidden.
        target.bundleNoLongerExistLL = view;

        view = finder.findById(source, R.id.bundles_bundle_no_longer_exist_msg_cftv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296401' for field 'bundleNoLongerExistMsgTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.bundleNoLongerExistMsgTv = (CustomFontTextView) view;

        view = finder.findById(source, R.id.bundle_disable_active_btn_cftv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296379' for field 'bundleNoLongerExistBtn' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.bundleNoLongerExistBtn = (CustomFontTextView) view;

        view = finder.findById(source, R.id.ghostsView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296632' for field 'ghostsView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.ghostsView = (GhostsView) view;


        // The listener goes on the frame id, not on the bundleNoLongerExistBtn text view, so taps
        // anywhere in the frame trigger onCancelCurrentBundleClicked; target is final so the
        // anonymous listener can capture it.
        view = finder.findById(source, R.id.bundle_disable_active_btn_fl);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296384' for method 'onCancelCurrentBundleClicked' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onCancelCurrentBundleClicked();
                    }
                });
    }


    /**
     * Only field references are cleared; the click listener set in inject remains on the frame
     * view.
     */
    public static void reset(AbstractBundlesFragment target) {
        FragmentWithNumberSelectEventAndAccountBalance$$ViewInjector.reset(target);
        target.complexBundleListView = null;
        target.bundleListContent = null;
        target.bundleNoLongerExistLL = null;
        target.bundleNoLongerExistMsgTv = null;
        target.bundleNoLongerExistBtn = null;
        target.ghostsView = null;
    }
}
