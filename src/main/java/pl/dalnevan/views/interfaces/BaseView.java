/*
 * Empty marker contract whose type parameter binds each screen to its BasePresenter subtype.
 */
package pl.dalnevan.views.interfaces;

import pl.dalnevan.presenters.BasePresenter;

public interface BaseView<T extends BasePresenter> {

}
