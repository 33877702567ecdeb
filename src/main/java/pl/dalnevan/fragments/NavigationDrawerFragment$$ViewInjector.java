/*
 * Binds the drawer fragment's menu view field from a view hierarchy and clears it again. inject
 * throws IllegalStateException when source has no slide menu view, rather than leaving menuView
 * null. reset nulls the field so the fragment keeps no reference to a torn-down view.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.view.View;

import butterknife.ButterKnife;

import pl.dalnevan.views.SlideMenuView;

// Injector for pl.dalnevan.fragments.NavigationDrawerFragment
public class NavigationDrawerFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.NavigationDrawerFragment target, Object source) {
        View view;
        view = finder.findById(source, R.id.slide_menu_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296982' for field 'menuView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.menuView = (SlideMenuView) view;
    }

    public static void reset(pl.dalnevan.fragments.NavigationDrawerFragment target) {
        target.menuView = null;
    }
}
