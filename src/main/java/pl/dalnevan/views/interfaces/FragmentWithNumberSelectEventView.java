/*
 * Base contract, typed to FragmentWithNumberSelectEventPresenter, for screens that react to a
 * chosen PhoneNumber; several contracts in this package extend it.
 */
package pl.dalnevan.views.interfaces;

import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.presenters.FragmentWithNumberSelectEventPresenter;

public interface FragmentWithNumberSelectEventView extends BaseView<FragmentWithNumberSelectEventPresenter> {
    void onNumberSelected(PhoneNumber phoneNumber);
}
