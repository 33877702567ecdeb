/*
 * Screen contract tied to ActivateOneOffPresenter, reporting only the activation result.
 */
package pl.dalnevan.views.interfaces;

import pl.dalnevan.presenters.ActivateOneOffPresenter;

public interface ActivateOneOffView extends BaseView<ActivateOneOffPresenter> {
    void showActivationResult();
}
