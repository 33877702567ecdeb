/*
 * Binds the name, price, divider and container fields of a PostpaidCurrentBundleView to views
 * found by id, and nulls them again in reset. Lookups run in a fixed order through the ButterKnife
 * finder, and the first missing id throws IllegalStateException, leaving the earlier fields
 * assigned.
 */
package pl.dalnevan.views;

import pl.dalnevan.R;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

public class PostpaidCurrentBundleView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final PostpaidCurrentBundleView target, Object source) {
        View view;
        view = finder.findById(source, R.id.bundle_name);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296392' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.name = (CustomFontTextView) view;
        view = finder.findById(source, R.id.bundle_price);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296394' for field 'price' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.price = (CustomFontTextView) view;
        // The divider is stored as a plain View, so any view type under this id is accepted.
        view = finder.findById(source, R.id.divider);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296562' for field 'divider' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.divider = view;
        // The container field is filled from the current_bundle_container id, not from an id named
        // container.
        view = finder.findById(source, R.id.current_bundle_container);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296435' for field 'container' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.container = (FrameLayout) view;
    }

    public static void reset(PostpaidCurrentBundleView target) {
        target.name = null;
        target.price = null;
        target.divider = null;
        target.container = null;
    }
}
