/*
 * Screen contract for VerifyAddByPukSimPresenter: an agreements list, separate SIM, number and PUK
 * errors, and a success callback.
 */
package pl.dalnevan.views.interfaces;

import java.util.List;

import pl.dalnevan.dto.CustomerAgreementDTO;
import pl.dalnevan.presenters.VerifyAddByPukSimPresenter;

public interface VerifyPukSimView extends BaseView<VerifyAddByPukSimPresenter> {
    void showAgreements(List<CustomerAgreementDTO> agreements);

    void showSimError();

    void showNumberError();

    void showPukError();

    void showVerifyDone();
}
