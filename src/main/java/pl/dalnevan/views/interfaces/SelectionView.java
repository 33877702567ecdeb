/*
 * Generic menu contract adding item registration and the marking of the item for a Fragment class;
 * BaseMenuView implements it.
 */
package pl.dalnevan.views.interfaces;

import android.support.v4.app.Fragment;

import pl.dalnevan.presenters.BasePresenter;

public interface SelectionView<T extends BasePresenter> extends BaseView<T> {
    void initItems();

    void selectFragment(Class<? extends Fragment> classToLoad);
}
