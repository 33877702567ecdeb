/*
 * Screen contract tied to BillingsAccountDetailsPresenter that receives a single BillingAccountDTO
 * to display.
 */
package pl.dalnevan.views.interfaces;

import pl.dalnevan.dto.BillingAccountDTO;
import pl.dalnevan.presenters.BillingsAccountDetailsPresenter;

public interface BillingsAccountDetailsView extends BaseView<BillingsAccountDetailsPresenter> {
    void showAccountDetails(BillingAccountDTO account);
}
