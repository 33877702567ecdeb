/*
 * Presenter for buying a one-off bundle: it reports the selected number's MSISDN, passes purchases
 * to BundlesManager, and shows the activation result when a CloseBuyBundleFragmentOnSucces event
 * arrives while it is attached.
 */
package pl.dalnevan.presenters;

import javax.inject.Inject;

import pl.dalnevan.dto.PaymentProvider;
import pl.dalnevan.events.RefreshVmaUiEvents;
import pl.dalnevan.managers.BundlesManager;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.views.interfaces.ActivateOneOffView;

public class ActivateOneOffPresenter extends BaseEventPresenter<ActivateOneOffView> {

    @Inject
    NumbersManager numbersManager;
    @Inject
    BundlesManager bundlesManager;

    public String getPhoneNumber() {
        // Throws NullPointerException if no number is selected.
        return numbersManager.getSelectedNumber().getMsisdn();
    }

    public void buyBundle(int productNo, PaymentProvider paymentProvider) {
        bundlesManager.purchase(productNo, paymentProvider);
    }

    public void onEventMainThread(RefreshVmaUiEvents.CloseBuyBundleFragmentOnSucces event) {
        getView().showActivationResult();
    }
}
