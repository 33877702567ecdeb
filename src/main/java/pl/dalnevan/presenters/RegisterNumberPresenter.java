/*
 * Reports whether the user's phone number is registered by asking the injected manager, so it
 * works only after injection. The attach and detach hooks do nothing.
 */
package pl.dalnevan.presenters;

import javax.inject.Inject;

import pl.dalnevan.managers.RegisterPhoneNumberManager;
import pl.dalnevan.views.interfaces.RegisterView;

public class RegisterNumberPresenter extends BasePresenter<RegisterView> {

    @Inject
    RegisterPhoneNumberManager phoneNumberManager;

    public boolean isRegistered() {
        return phoneNumberManager.isUserRegistered();
    }

    @Override
    protected void onAttach() {
    }

    @Override
    protected void onDetach() {
    }
}
