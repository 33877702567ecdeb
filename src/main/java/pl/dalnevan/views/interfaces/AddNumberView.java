/*
 * Screen contract tied to AddNumberPresenter, confirming only that a number was added.
 */
package pl.dalnevan.views.interfaces;

import pl.dalnevan.presenters.AddNumberPresenter;

public interface AddNumberView extends BaseView<AddNumberPresenter> {
    void showNumberAdded();
}
