/*
 * Presents the navigation drawer: the selected phone number, the user's details and the list of
 * numbers. Selection changes go to NumbersManager, which stores and saves them. After that they
 * either notify other screens or fetch the numbers again for login. Main-thread handlers for
 * profile, number-list and new-number events redraw parts of the drawer from NumbersManager and
 * LoginManager state.
 */
package pl.dalnevan.presenters;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import pl.dalnevan.dagger.Injector;
import pl.dalnevan.events.ChangeNumberInFragmentEvent;
import pl.dalnevan.events.LoginMngEvents;
import pl.dalnevan.events.NumbersMngEvents;
import pl.dalnevan.events.RefreshVmaUiEvents;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.views.interfaces.DrawerView;
import pl.dalnevan.views.menu.MenuSelectionHelper;

public class SlideMenuPresenter extends BaseEventPresenter<DrawerView> {

    @Inject MenuSelectionHelper menuSelectionHelper;
    @Inject NumbersManager numbersManager;
    @Inject LoginManager loginManager;
    /**
     * Set only through setSelectedNumber and read only by isSelected. It is separate from the
     * selection that NumbersManager holds.
     */
    private PhoneNumber selectedNumber = null;

    public SlideMenuPresenter() {
        Injector.inject(this);
    }

    /**
     * After storing, the view gets NumbersManager's selected number rather than the argument, and
     * a ChangeNumberInFragmentEvent is posted.
     */
    public void selectNumber(PhoneNumber number) {
        storeNumber(number);
        notifyNumberChanged(numbersManager.getSelectedNumber());
    }


    /**
     * Instead of notifying the view, this asks LoginManager to fetch the numbers again once the
     * selection is saved.
     */
    public void selectNumberForLogin(PhoneNumber number) {
        storeNumber(number);
        loginManager.fetchNumbers();
    }

    private void storeNumber(PhoneNumber number) {
        numbersManager.setSelectedNumber(number);
        numbersManager.saveSelectedNumber();
    }

    public void refreshDrawer() {
        // Draws nothing until both user data and numbers are loaded. With numbers, it shows the
        // details and the list. Without numbers, it shows only the user details. showNoNumbers is
        // called in either case, after the branch.
        if (loginManager.hasUserData() && loginManager.areNumbersLoaded()) {
            getView().hideNumbers();
            if (numbersManager.hasNumbers()) {
                getView().showNumberDetails(numbersManager.getSelectedNumber(), loginManager.getUserDetails());
                getView().showNumbers(numbersManager.getNumbers());
            } else if (loginManager.areNumbersLoaded()) {
                getView().showUserDetails(loginManager.getUserDetails());
            }
            getView().showNoNumbers();
        }
    }

    public boolean hasNumbers() {
        return numbersManager.hasNumbers();
    }

    public boolean isSelected(PhoneNumber number) {
        if (selectedNumber == null) {
            return false;
        }
        // Matches on number type and freemium flag together, so two numbers of the same type but
        // with different freemium state do not match.
        return selectedNumber.getNumberType().equals(number.getNumberType()) &&
                (number.isFreemium() == selectedNumber.isFreemium());
    }

    private void refreshProfile() {
        getView().hideNumbers();
        if (numbersManager.hasNumbers()) {
            getView().showNumberDetails(numbersManager.getSelectedNumber(), loginManager.getUserDetails());
        } else {
            getView().showUserDetails(loginManager.getUserDetails());
        }
        getView().showNoNumbers();
    }

    /**
     * Works like refreshProfile when there are no numbers. When there are numbers, it shows the
     * list and calls showNoNumbersMenu instead of hiding the list.
     */
    private void refreshNumbers() {
        if (numbersManager.hasNumbers()) {
            getView().showNumbers(numbersManager.getNumbers());
            getView().showNoNumbersMenu(numbersManager.getSelectedNumber(), loginManager.getUserDetails());
        } else {
            getView().showUserDetails(loginManager.getUserDetails());
        }
        getView().showNoNumbers();
    }

    private void notifyNumberChanged(PhoneNumber number) {
        EventBus.getDefault().post(new ChangeNumberInFragmentEvent());

        getView().showNoNumbersMenu(number, loginManager.getUserDetails());
    }

    private void refreshNewNumber() {
        getView().showNumbers(numbersManager.getNumbers());
        getView().showNumberMenu(numbersManager.getSelectedNumber(), loginManager.getUserDetails());
    }

    public void setSelectedNumber(PhoneNumber number) {
        selectedNumber = number;
    }


    public boolean isMenuOpen() {
        return numbersManager.hasNumbers();
    }

    public void showMenu() {
        menuSelectionHelper.resetAll();
    }

    public boolean isMenuOpenState() {
        return menuSelectionHelper.hasSelection();
    }

    public void onEventMainThread(LoginMngEvents.ProfileRefreshed event) {
        refreshProfile();
    }

    public void onEventMainThread(RefreshVmaUiEvents.RefreshNumbersEvent event) {
        refreshNumbers();
    }

    public void onEventMainThread(RefreshVmaUiEvents.RefreshNumberAfterInitialsEvent event) {
        refreshNumbers();
    }

    public void onEventMainThread(NumbersMngEvents.NewNumberAddedEvent event) {
        refreshNewNumber();
    }

}
