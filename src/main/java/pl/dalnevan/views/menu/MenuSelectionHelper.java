/*
 * Tracks which menu Fragment class counts as selected while nested screens are pushed and popped,
 * with Fragment.class meaning none. A depth counter records nesting; previous keeps the selection
 * from before the first push, and onBack restores it once depth is back at zero. Every setSelected
 * posts a sticky MenuItemSelectedEvent on the default EventBus, so subscribers that register later
 * still receive the latest change.
 */
package pl.dalnevan.views.menu;

import android.support.v4.app.Fragment;

import de.greenrobot.event.EventBus;

import pl.dalnevan.events.MenuItemSelectedEvent;
import pl.dalnevan.fragments.ManageNumbersFragment;

public class MenuSelectionHelper {
    private static final Class<? extends Fragment> DEFAULT_FRAGMENT = Fragment.class;

    private Class<? extends Fragment> selected;
    private int depth = 0;
    private Class<? extends Fragment> previous = DEFAULT_FRAGMENT;

    public MenuSelectionHelper() {
        selected = DEFAULT_FRAGMENT;
    }

    /**
     * With isTopLevelFragment true the call only records history and deepens the stack; false
     * makes fragmentClass the selection at once and discards history.
     */
    public void select(Class<? extends Fragment> fragmentClass, boolean isTopLevelFragment, boolean rememberPrevious) {
        if (isTopLevelFragment) {
            selectWithHistory(fragmentClass, rememberPrevious);
        } else {
            selectImmediately(fragmentClass);
        }
    }

    private void selectImmediately(Class<? extends Fragment> fragmentClass) {
        resetState();
        setSelected(fragmentClass);
    }

    private void selectWithHistory(Class<? extends Fragment> fragmentClass, boolean rememberPrevious) {
        rememberPrevious(fragmentClass, rememberPrevious);
        pushDepth();
    }

    /**
     * Only a push made at depth 0 saves previous. Example: with X selected, select(Y, true, false)
     * sets previous to X, keeps X selected and makes depth 1; onBack drops depth to 0 and
     * reselects X.
     */
    private void rememberPrevious(Class<? extends Fragment> fragmentClass, boolean rememberPrevious) {
        if (isTopLevel()) {
            previous = selected;
            if (rememberPrevious) {
                setSelected(fragmentClass);
            }
        }
    }

    private boolean isTopLevel() {
        return depth == 0;
    }

    private void setSelected(Class<? extends Fragment> fragmentClass) {
        this.selected = fragmentClass;
        EventBus.getDefault().postSticky(new MenuItemSelectedEvent());
    }

    private void pushDepth() {
        this.depth++;
    }

    private void resetState() {
        depth = 0;
        previous = DEFAULT_FRAGMENT;
    }

    /**
     * At depth 0 with no saved previous, this changes nothing and posts no event.
     */
    public void onBack() {
        popIfNested();
        if (isTopLevel()) {
            restorePrevious();
        }
    }

    private void popIfNested() {
        if (hasNested()) {
            decrementDepth();
        }
    }

    private void restorePrevious() {
        if (hasPrevious()) {
            setSelected(previous);
            // Clearing after the restore stops a second onBack from posting the same selection
            // again.
            resetState();
        }
    }

    private void decrementDepth() {
        depth--;
    }

    private boolean hasNested() {
        return depth > 0;
    }

    private boolean hasPrevious() {
        return previous != DEFAULT_FRAGMENT;
    }

    public Class<? extends Fragment> getSelected() {
        return selected;
    }

    public void clearSelection() {
        resetAll();
    }

    /**
     * Clear remembered fragment, previous & backstack.
     */
    public void resetAll() {
        resetState();
        selected =DEFAULT_FRAGMENT;
    }

    /**
     * Sets the selection without posting an event; postSelectionEvent sends it separately.
     */
    public void selectManageNumbers() {
        selected = ManageNumbersFragment.class;
    }

    public void postSelectionEvent() {
        EventBus.getDefault().postSticky(new MenuItemSelectedEvent());
    }

    public boolean hasSelection() {
        return selected != DEFAULT_FRAGMENT;
    }
}
