/*
 * Number-select contract listing services as ListItem rows, showing a description text, errors by
 * resource id, and a loading flag.
 */
package pl.dalnevan.views.interfaces;

import java.util.List;

import pl.dalnevan.adapters.ListItem;

public interface SupplementaryServiceView extends FragmentWithNumberSelectEventView {
    void showServices(List<ListItem> services);

    void showDescription(String description);

    void showErrorRes(int serviceError);

    void setLoading(boolean loading);
}
