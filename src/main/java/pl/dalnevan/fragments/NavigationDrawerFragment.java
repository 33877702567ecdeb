/*
 * Hosts the slide menu inside an activity's DrawerLayout and keeps it in step with the action bar.
 * onCreateView binds the menu view, injects dependencies and reads whether the user has already
 * opened the drawer. The host must then call setUp, which locks the drawer open when the container
 * padding matches the locked dimension, builds the ActionBarDrawerToggle and opens the drawer once
 * for first-time users. Menu selections pass through the NavigationDrawerView methods to the
 * host's NavigationDrawerCallbacks; onAttach requires the host to implement them and onDetach
 * swaps in a stub. The menu presenter is attached only between onResume and onPause.
 */
package pl.dalnevan.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.utils.LogUtils;

import javax.inject.Inject;
import javax.inject.Provider;

import pl.dalnevan.R;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.utils.SystemViewsUtility;
import pl.dalnevan.views.SlideMenuView;
import pl.dalnevan.views.interfaces.NavigationDrawerView;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment implements NavigationDrawerView {
    public static final String TAG = LogUtils.makeLogTag(NavigationDrawerFragment.class);

    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    /**
     * Shared preference key tracking whether the user has already opened the drawer.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    private View contentView;
    SlideMenuView menuView;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Set when onCreateView receives saved state; setUp then skips the first-time automatic
     * opening, so a recreated screen does not pop the drawer open again.
     */
    private boolean restoredFromState;
    private DrawerLayout drawerLayout;
    /**
     * True once setUp detects the locked-open layout; closeDrawer and the toggle's close handling
     * then leave the drawer open.
     */
    private boolean drawerLocked;
    @Inject LoginManager loginManager;
    private View drawerView;
    /**
     * Holds the indicator flag only while no toggle exists; once setUp creates drawerToggle, the
     * toggle's own state is read and written instead.
     */
    private boolean indicatorEnabled;
    @Inject Provider<SharedPreferences> sharedPreferencesProvider;
    private NavigationDrawerCallbacks callbacks;
    /**
     * Written to the saved-state bundle and read back on recreation; no method in this class
     * changes it otherwise.
     */
    private int selectedPosition = 0;
    /**
     * Mirrors the PREF_USER_LEARNED_DRAWER preference: loaded in onCreateView and set to true the
     * first time the drawer opens.
     */
    private boolean learnedDrawer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        ButterKnife.inject(this, contentView);
        // Injection has to come before the next lines, which read sharedPreferencesProvider.
        // ButterKnife runs first so menuView exists before setDrawerViewCallback uses it.
        Injector.inject(this);
        // Pads the top by the height reported for the status bar so the menu content starts below
        // it.
        contentView.setPadding(0, SystemViewsUtility.getStatusBarHeight(getActivity()), 0, 0);
        learnedDrawer = sharedPreferencesProvider.get().getBoolean(PREF_USER_LEARNED_DRAWER, false);
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            restoredFromState = true;
        }
        menuView.setDrawerViewCallback(this);
        return contentView;
    }

    @Override
    public void closeDrawer() {
        // a locked drawer stays open
        if (!drawerLocked && drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Returns false until setUp has supplied a drawer layout.
     */
    public boolean isDrawerOpen() {
        return (drawerLayout != null && drawerLayout.isDrawerOpen(drawerView));
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The id of the drawer view in the activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // drawerView comes from the activity's layout, not this fragment's view. With a null
        // drawerLayout, setUp returns at once, leaving drawerToggle null and the drawer unmanaged.
        drawerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;
        if (this.drawerLayout == null) {
            return;
        }
        int containerLeftPadding =
                (int)getResources().getDimension(R.dimen.drawer_locked_container_padding);
        // The locked layout is detected by comparing pixel values. For example, if the dimension
        // resolves to 240 and the container's left padding is also 240, the drawer is locked open
        // with the scrim colour; any other padding gives a normal closable drawer.
        if (containerLeftPadding == ((FrameLayout)getActivity()
                .findViewById(R.id.container)).getPaddingLeft()) {
            this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
            this.drawerLayout.setScrimColor(ContextCompat.getColor(getContext(), R.color.drawer_scrim));
            drawerLocked = true;
        }
        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // The toggle keeps the home button in step with the drawer and invalidates the options
        // menu on each open and close, so onCreateOptionsMenu can switch to the global title.
        drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, R.string.navigation_drawer_drawer_open,
                R.string.navigation_drawer_drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                // a locked drawer stays open
                if (!drawerLocked) {
                    super.onDrawerClosed(drawerView);
                }
                // Drawer events can arrive after the fragment is removed, when getActivity would
                // return null; isAdded guards the call below.
                if (!isAdded()) {
                    return;
                }
                getActivity().supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (!isAdded()) {
                    return;
                }

                // Only the first opening writes the preference; apply saves it without blocking
                // the UI thread.
                if (!learnedDrawer) {
                    learnedDrawer = true;
                    sharedPreferencesProvider.get().edit().putBoolean(PREF_USER_LEARNED_DRAWER, true).apply();
                }

                getActivity().supportInvalidateOptionsMenu();
            }
        };

        // If the user hasn't 'learned' about the drawer, open it to introduce them to the drawer
        if (!learnedDrawer && !restoredFromState) {
            this.drawerLayout.openDrawer(drawerView);
        }

        // Defer code dependent on restoration of previous instance state.
        drawerToggle.setHomeAsUpIndicator(R.drawable.ic_drawer);
        // Posting to the layout's message queue delays syncState until after the current pass, so
        // the indicator matches the drawer state the layout ends up in.
        this.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });

        this.drawerLayout.addDrawerListener(drawerToggle);
        menuView.attachToDrawer(drawerLayout);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement NavigationDrawerCallbacks fails here, at attach time,
            // rather than on the first menu selection.
            callbacks = (NavigationDrawerCallbacks)context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The stub keeps selectFragment usable after detach: it returns the requested class
        // unchanged instead of calling into a departed host.
        callbacks = new StubDrawerCallbacks();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter follows the fragment's resumed period; onPause detaches it again.
        menuView.attachPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        menuView.detachPresenter();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreateView, which also sets restoredFromState.
        outState.putInt(STATE_SELECTED_POSITION, selectedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        try {
            drawerToggle.onConfigurationChanged(newConfig);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // If the drawer is open, show the global app context in the action bar.
        if (drawerLayout != null && isDrawerOpen()) {
            showGlobalActionBar();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button press to open or close the drawer. Before setUp, or
        // without a layout, every item goes to the superclass.
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Updates the action bar to show the global app 'context', rather than just what's in the current screen.
     */
    private void showGlobalActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setNavigationMode(0);
        actionBar.setTitle(R.string.navigation_drawer_global_action_bar);
    }

    private ActionBar getActionBar() {
        // The cast requires the host to be an AppCompatActivity and throws ClassCastException
        // otherwise.
        AppCompatActivity appCompatActivity = (AppCompatActivity)getActivity();
        return appCompatActivity.getSupportActionBar();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this opt-in, onCreateOptionsMenu and onOptionsItemSelected are not called for
        // this fragment.
        setHasOptionsMenu(true);
    }

    /**
     * Whether to draw a navigation drawer indicator.
     *
     * @return true - enabled, false - disabled
     */
    public boolean isDrawerIndicatorEnabled() {
        // Before setUp, setDrawerIndicatorEnabled(false) stores false and this returns false;
        // after setUp the stored value is ignored and the toggle's answer is returned.
        if (drawerToggle != null) {
            return drawerToggle.isDrawerIndicatorEnabled();
        } else {
            return indicatorEnabled;
        }
    }

    /**
     * Enables or disables drawer indicator.
     */
    public void setDrawerIndicatorEnabled(boolean enable) {
        if (drawerToggle != null) {
            drawerToggle.setDrawerIndicatorEnabled(enable);
        } else {
            indicatorEnabled = enable;
            // With no toggle, the home-as-up arrow is shown exactly when the indicator is
            // disabled.
            getActionBar().setDisplayHomeAsUpEnabled(indicatorEnabled == false);
        }
    }


    @Override
    public Class<? extends Fragment> selectFragment(Class<? extends Fragment> resolvedFragmentClass, boolean backOnTop) {
        // With no separate back target, the requested class is also passed as the parent class,
        // for example (A, A, backOnTop).
        return callbacks.resolveFragmentClass(resolvedFragmentClass, resolvedFragmentClass, backOnTop);
    }

    @Override
    public Class<? extends Fragment> selectFragmentWithBack(Class<? extends Fragment> resolvedFragmentClass,
                                                            Class<? extends Fragment> backFragmentClass,
                                                            boolean backOnTop) {
        // The host decides which class is actually shown, and its return value goes back to the
        // caller unchanged.
        return callbacks.resolveFragmentClass(resolvedFragmentClass, backFragmentClass, backOnTop);
    }

    /**
     * Callbacks interface that need to be implemented by the hosting activity.
     */
    public interface NavigationDrawerCallbacks {

        /**
         * Receives the requested fragment class, the class given as its parent and the backOnTop
         * flag, and returns the class to display.
         */
        Class<? extends Fragment> resolveFragmentClass(
                Class<? extends Fragment> fragmentClass,
                Class<? extends Fragment> parentFragmentClass,
                boolean backOnTop);
    }

    /**
     * Fallback callbacks used after detaching; returns the requested fragment class.
     */
    private static class StubDrawerCallbacks implements NavigationDrawerCallbacks {
        @Override
        public Class<? extends Fragment> resolveFragmentClass(Class<? extends Fragment> fragmentClass, Class<? extends Fragment> cls, boolean backOnTop) {
            return fragmentClass;
        }
    }
}
