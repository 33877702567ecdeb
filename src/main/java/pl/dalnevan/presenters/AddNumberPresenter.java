/*
 * Presenter for the add-number screen: it reloads the add-number agreements, opens the
 * manage-numbers menu entry, and tells the view a number was added when
 * DismissAfterNumberAddedEvent arrives.
 */
package pl.dalnevan.presenters;

import javax.inject.Inject;

import pl.dalnevan.events.DismissAfterNumberAddedEvent;
import pl.dalnevan.managers.AgreementsManager;
import pl.dalnevan.views.interfaces.AddNumberView;
import pl.dalnevan.views.menu.MenuSelectionHelper;

public class AddNumberPresenter extends BaseEventPresenter<AddNumberView> {

    @Inject
    AgreementsManager agreementsManager;
    @Inject
    MenuSelectionHelper menuSelectionHelper;

    public void refreshAgreements() {
        agreementsManager.loadAddNumberAgreements();
    }

    public void openMenu() {
        menuSelectionHelper.selectManageNumbers();
    }

    /**
     * Delivered on the main thread only while registered, which BaseEventPresenter limits to the
     * time a view is attached.
     */
    public void onEventMainThread(DismissAfterNumberAddedEvent e){
        getView().showNumberAdded();
    }

}
