/*
 * Holds the view between attachView and detachView. attachView rejects null and runs onAttach
 * after storing the view; detachView runs onDetach before clearing it, so both hooks see the view.
 */
package pl.dalnevan.presenters;

import com.google.common.base.Preconditions;

import pl.dalnevan.views.interfaces.BaseView;

public abstract class BasePresenter<T extends BaseView> {

    private T view;

    public void attachView(T view) {
        this.view = Preconditions.checkNotNull(view);
        onAttach();
    }

    protected void onAttach(){}

    public void detachView() {
        onDetach();
        view = null;
    }

    protected void onDetach(){}

    protected T getView() {
        return view;
    }
}
