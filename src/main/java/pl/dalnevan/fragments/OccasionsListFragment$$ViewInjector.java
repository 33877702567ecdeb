/*
 * ButterKnife view injector that binds OccasionsListFragment's widgets from an inflated layout and
 * clears them again. inject first lets FragmentWithNumberSelectEvent$$ViewInjector bind the
 * superclass views. It then looks up each id through the given Finder, throws
 * IllegalStateException when a required view is absent, and casts the view into the matching
 * field. reset mirrors this order: it resets the superclass fields first, then nulls the seven
 * fields bound here.
 */
package pl.dalnevan.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.etsy.android.grid.StaggeredGridView;

import pl.dalnevan.R;

public class OccasionsListFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final OccasionsListFragment target, Object source) {
        FragmentWithNumberSelectEvent$$ViewInjector.inject(finder, target, source);
        View view;
        // Every lookup reuses the one local view. A missing view stops the whole injection at that
        // point, and the fields after it keep whatever they held before.
        view = finder.findById(source, R.id.occasions_rg);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131296776" + "' for field 'zoneRg' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast assumes the layout declares this id as a RadioGroup. A different widget type
        // fails with ClassCastException.
        target.zoneRadioGroup = (RadioGroup) view;
        view = finder.findById(source, R.id.occasions_lv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131296775" + "' for field 'occasionsLv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.occasionsGrid = (StaggeredGridView) view;
        view = finder.findById(source, R.id.occasions_list_progress_bar);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131296774" + "' for field 'progressBar' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.progressBar = (ProgressBar) view;
        view = finder.findById(source, R.id.swipe);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131297013" + "' for field 'swipeRefreshLayout' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.swipeRefresh = (SwipeRefreshLayout) view;
        // The three pass-level buttons use the ids type_super, type_mega and type_giga. The
        // fragment maps these same ids to SILVER, GOLD and PLATINUM.
        view = finder.findById(source, R.id.type_super);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131297091" + "' for field 'silverBtn' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.silverButton = (RadioButton) view;
        view = finder.findById(source, R.id.type_mega);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131297087" + "' for field 'megaBtn' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.megaButton = (RadioButton) view;
        view = finder.findById(source, R.id.type_giga);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131297085" + "' for field 'gigaBtn' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.gigaButton = (RadioButton) view;
    }

    public static void reset(OccasionsListFragment target) {
        // Superclass fields are reset first, in the same order as inject.
        FragmentWithNumberSelectEvent$$ViewInjector.reset(target);
        target.zoneRadioGroup = null;
        target.occasionsGrid = null;
        target.progressBar = null;
        target.swipeRefresh = null;
        target.silverButton = null;
        target.megaButton = null;
        target.gigaButton = null;
    }
}
