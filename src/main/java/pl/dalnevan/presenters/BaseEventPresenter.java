package pl.dalnevan.presenters;

import de.greenrobot.event.EventBus;

import pl.dalnevan.views.interfaces.BaseView;

/**
 * Presenter that subscribes to the event bus.
 *
 * @param <T> View that will have methods of this presenter called.
 */
public abstract class BaseEventPresenter<T extends BaseView> extends BasePresenter<T> {

    @Override
    protected void onAttach(){
        // The isRegistered checks keep repeated attach or detach calls from registering twice or
        // unregistering a subscriber that isn't there.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetach(){
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
