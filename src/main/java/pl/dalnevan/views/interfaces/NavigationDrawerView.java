/*
 * Host contract for drawer navigation, not tied to any presenter: both selectors take a Fragment
 * class to load and return a Fragment class, and closeDrawer hides the drawer.
 */
package pl.dalnevan.views.interfaces;

import android.support.v4.app.Fragment;

public interface NavigationDrawerView {

    /**
     * NoNumbersMenuView passes popFirst as false and follows each call with closeDrawer.
     */
    Class<? extends Fragment> selectFragment(Class<? extends Fragment> classToLoad, boolean popFirst);

    Class<? extends Fragment> selectFragmentWithBack(Class<? extends Fragment> classToLoad, Class<? extends Fragment> classToBack, boolean checkMenu);

    void closeDrawer();
}
