/*
 * Keeps a view in step with the number chosen in NumbersManager. Attaching a view pushes the
 * current selection to it, and refresh or change events handled on the main thread push it again.
 * Subclasses can extend pushNumberToView to add work to every push.
 */
package pl.dalnevan.presenters;

import javax.inject.Inject;

import pl.dalnevan.events.ChangeNumberInFragmentEvent;
import pl.dalnevan.events.RefreshVmaUiEvents;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.views.interfaces.FragmentWithNumberSelectEventView;

public class FragmentWithNumberSelectEventPresenter extends BaseEventPresenter<FragmentWithNumberSelectEventView> {

    @Inject
    NumbersManager numbersManager;

    /**
     * Called from attachView, so an override in a subclass also runs on every attach.
     */
    public void pushNumberToView() {
        getView().onNumberSelected(numbersManager.getSelectedNumber());
    }

    @Override
    public void attachView(FragmentWithNumberSelectEventView byView) {
        // The base attach must come first so that getView returns the new view before the number
        // is pushed.
        super.attachView(byView);
        pushNumberToView();

    }

    public PhoneNumber getSelectedNumber(){
        return numbersManager.getSelectedNumber();
    }

    public Boolean isSelectedNumberEnabled(){

        return getSelectedNumber().isPostpaid();
    }



    // Displays view for number
    public void onEventMainThread(final RefreshVmaUiEvents.RefreshNumbersEvent ev) {
        final PhoneNumber number = numbersManager.getSelectedNumber();
        getView().onNumberSelected(number);
    }

    public void onEventMainThread(final ChangeNumberInFragmentEvent ev) {
        final PhoneNumber number = numbersManager.getSelectedNumber();
        getView().onNumberSelected(number);
    }

    public void onEventMainThread(final RefreshVmaUiEvents.RefreshNumberAfterAddEvent ev) {
        final PhoneNumber number = numbersManager.getSelectedNumber();
        getView().onNumberSelected(number);
    }

    public void onEventMainThread(final RefreshVmaUiEvents.RefreshNumberAfterInitialsEvent ev) {
        final PhoneNumber number = numbersManager.getSelectedNumber();
        // Unlike the other handlers, this one pushes the number only when the manager reports it
        // as not selected.
        if (!numbersManager.isSelected(number)) {
            getView().onNumberSelected(number);
        }
    }

}
