/*
 * Backs the settings screen: it shows the logged-in user's email once the user is loaded and
 * passes logout on to LoginManager. The attach and detach hooks do nothing.
 */
package pl.dalnevan.presenters;

import javax.inject.Inject;

import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.views.interfaces.SettingsView;

public class SettingsPresenter extends BasePresenter<SettingsView> {

    @Inject LoginManager loginManager;

    public void loadEmail() {
        if (loginManager.isUserLoaded()) {
            getView().showMessage(loginManager.getUserDetails().getEmail());
        }
    }

    public void logout() {
        loginManager.logout();
    }

    @Override
    protected void onAttach() {
    }

    @Override
    protected void onDetach() {
    }
}
