/*
 * Screen contract for BillingsPresenter covering the list of accounts with arrears, a float total
 * of arrears, and separate empty, progress and error states.
 */
package pl.dalnevan.views.interfaces;

import java.util.List;

import pl.dalnevan.presenters.BillingsPresenter;
import pl.dalnevan.utils.transformers.BillingAccountWithArrears;

public interface BillingsView extends BaseView<BillingsPresenter> {

    void showTotalArrears(float amount);

    void showAccounts(List<BillingAccountWithArrears> accounts);

    void showEmptyState();

    void showProgress();

    void showError();
}
