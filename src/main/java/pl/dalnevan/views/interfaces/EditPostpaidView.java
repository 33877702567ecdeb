/*
 * Number-select screen contract for editing postpaid settings: toggles plan types, fills main and
 * additional adapter item lists, shows the form, and reports save success, failure or a message by
 * resource id.
 */
package pl.dalnevan.views.interfaces;

import com.lorroria.universaladapter.BaseAdapterItem;

import java.util.List;

public interface EditPostpaidView extends FragmentWithNumberSelectEventView {
    void showPlanTypes(boolean show);

    void showItems(List<BaseAdapterItem> items);

    void showAdditionalItems(List<BaseAdapterItem> items);

    void showPostpaidForm();

    void showSaved();

    void showSaveError();

    void showMessageRes(int descriptionRes);
}
