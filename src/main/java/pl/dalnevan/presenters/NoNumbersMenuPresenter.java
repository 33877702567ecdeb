/*
 * Keeps the menu view on the item that MenuSelectionHelper reports as selected, and applies it
 * again whenever a MenuItemSelectedEvent arrives.
 */
package pl.dalnevan.presenters;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import pl.dalnevan.events.MenuItemSelectedEvent;
import pl.dalnevan.views.interfaces.SelectionView;
import pl.dalnevan.views.menu.MenuSelectionHelper;

public class NoNumbersMenuPresenter extends BaseEventPresenter<SelectionView> {

    @Inject
    MenuSelectionHelper menuSelectionHelper;

    public void showMenu() {
        getView().selectFragment(menuSelectionHelper.getSelected());
    }

    public void onEventMainThread(final MenuItemSelectedEvent ev) {
        // Clearing the sticky event stops it from being delivered again when a subscriber
        // registers later.
        EventBus.getDefault().removeStickyEvent(ev);
        showMenu();
    }
}
