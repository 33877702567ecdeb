/*
 * Keeps the menu selection view in step with MenuSelectionHelper and refreshes it on each
 * MenuItemSelectedEvent. It also reports whether the user details held by loginManager carry a
 * PayPal agreement.
 */
package pl.dalnevan.presenters;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import pl.dalnevan.dagger.Injector;
import pl.dalnevan.events.MenuItemSelectedEvent;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.views.interfaces.SelectionView;
import pl.dalnevan.views.menu.MenuSelectionHelper;

public class PrepaidMenuPresenter extends BaseEventPresenter<SelectionView> {

    @Inject
    LoginManager loginManager;

    @Inject
    MenuSelectionHelper menuHelper;

    public PrepaidMenuPresenter() {
        // Injects its own fields, so they are set even when the presenter is created with new.
        Injector.inject(this);
    }

    public boolean hasPayPalAgreement() {
        return loginManager.getUserDetails().isPayPalAgreement();
    }

    public void refreshMenu() {
        getView().selectFragment(menuHelper.getSelected());
    }

    public void onEventMainThread(MenuItemSelectedEvent menuItemSelectedEvent){
        // Removes the sticky event so it is handled only once.
        EventBus.getDefault().removeStickyEvent(menuItemSelectedEvent);
        refreshMenu();
    }
}
