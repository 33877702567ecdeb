/*
 * Screen contract for SettingsPresenter with a single text-message callback.
 */
package pl.dalnevan.views.interfaces;

import pl.dalnevan.presenters.SettingsPresenter;

public interface SettingsView extends BaseView<SettingsPresenter> {
    void showMessage(String message);
}
