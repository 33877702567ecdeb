/*
 * Screen contract for InvoicesDetailsPresenter covering one JscInvoiceDTO, a loading state, error
 * and empty states, and a URL for the invoice.
 */
package pl.dalnevan.views.interfaces;

import pl.dalnevan.dto.JscInvoiceDTO;
import pl.dalnevan.presenters.InvoicesDetailsPresenter;

public interface InvoicesDetailsView extends BaseView<InvoicesDetailsPresenter> {



    void showInvoice(JscInvoiceDTO invoice);

    void showInvoiceLoading();

    void showInvoiceError();

    void showEmpty();

    void showInvoiceUrl(String url);
}
