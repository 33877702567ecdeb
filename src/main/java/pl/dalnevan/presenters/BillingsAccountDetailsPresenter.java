/*
 * Shows billing account details by passing the DTO of each EditBillingAccountNameEvent to the view
 * while attached; its empty @Inject constructor lets Dagger build it.
 */
package pl.dalnevan.presenters;

import javax.inject.Inject;

import pl.dalnevan.events.EditBillingAccountNameEvent;
import pl.dalnevan.views.interfaces.BillingsAccountDetailsView;

public class BillingsAccountDetailsPresenter extends BaseEventPresenter<BillingsAccountDetailsView> {

    @Inject
    public BillingsAccountDetailsPresenter() {
    }

    public void onEventMainThread(EditBillingAccountNameEvent event) {
        getView().showAccountDetails(event.getDto());
    }
}
