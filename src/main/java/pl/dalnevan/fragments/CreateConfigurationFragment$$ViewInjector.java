/*
 * Binds the container that CreateConfigurationFragment fills with current bundle views, throwing
 * IllegalStateException if the layout lacks it. reset clears the reference so the fragment stops
 * holding the view.
 */
package pl.dalnevan.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class CreateConfigurationFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CreateConfigurationFragment target, Object source) {
        View view;
        view = finder.findById(source, pl.dalnevan.R.id.current_bundles_container);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131296494" + "' for field 'currentBundlesContainer' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.currentBundlesContainer = (LinearLayout) view;
    }

    public static void reset(CreateConfigurationFragment target) {
        target.currentBundlesContainer = null;

    }
}
