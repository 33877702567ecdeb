/*
 * Screen contract for EmailContactPresenter: fill the form with a header and full name, then
 * report an error message or a successful send.
 */
package pl.dalnevan.views.interfaces;

import pl.dalnevan.presenters.EmailContactPresenter;

public interface EmailContactView extends BaseView<EmailContactPresenter> {
    void showEmailForm(String header, String fullName);

    void showEmailError(String message);

    void showSent();
}
