/*
 * Screen contract for MyInvoicesPresenter: a list of ListItem rows, a refreshing flag and a float
 * total.
 */
package pl.dalnevan.views.interfaces;

import java.util.List;

import pl.dalnevan.adapters.ListItem;
import pl.dalnevan.presenters.MyInvoicesPresenter;

public interface MyInvoicesView extends BaseView<MyInvoicesPresenter> {
    void showInvoices(List<ListItem> items);

    void setRefreshing(boolean refreshing);

    void showTotal(float total);
}
