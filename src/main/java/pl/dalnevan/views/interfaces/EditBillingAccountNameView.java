/*
 * Screen contract for EditBillingAccountNamePresenter with one success and one failure callback
 * for saving the name.
 */
package pl.dalnevan.views.interfaces;

import pl.dalnevan.presenters.EditBillingAccountNamePresenter;

public interface EditBillingAccountNameView extends BaseView<EditBillingAccountNamePresenter> {
    void showNameSaved();

    void showNameError();
}
