/*
 * Screen contract for PaymentsHistoryPresenter: a list of ListItem payments, an error reported by
 * code string, and a loading flag.
 */
package pl.dalnevan.views.interfaces;

import java.util.List;

import pl.dalnevan.adapters.ListItem;
import pl.dalnevan.presenters.PaymentsHistoryPresenter;

public interface PaymentsHistoryView extends BaseView<PaymentsHistoryPresenter>{
    void showPayments(List<ListItem> payments);

    void showPaymentError(String errorCode);

    void setLoading(boolean loading);
}
