/*
 * Screen contract for AdditionalAgreementPresenter: a loading state, then a list of
 * CustomerAgreementDTO agreements to display.
 */
package pl.dalnevan.views.interfaces;

import java.util.List;

import pl.dalnevan.dto.CustomerAgreementDTO;
import pl.dalnevan.presenters.AdditionalAgreementPresenter;

public interface AdditionalAgreementView extends BaseView<AdditionalAgreementPresenter> {
    void showLoading();

    void showAgreements(List<CustomerAgreementDTO> agreements);
}
