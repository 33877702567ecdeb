/*
 * Screen contract tied to BillingsAgreementsPresenter that receives a list of CustomerAgreementDTO
 * agreements to show.
 */
package pl.dalnevan.views.interfaces;

import java.util.List;

import pl.dalnevan.dto.CustomerAgreementDTO;
import pl.dalnevan.presenters.BillingsAgreementsPresenter;

public interface BillingAgreementsView extends BaseView<BillingsAgreementsPresenter> {
    void showAgreements(List<CustomerAgreementDTO> agreements);
}
