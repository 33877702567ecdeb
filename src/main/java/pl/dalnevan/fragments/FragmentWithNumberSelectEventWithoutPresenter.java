/*
 * Subscribes the fragment to the default EventBus with sticky delivery between onResume and
 * onPause, alongside the presenter updates of its parent. It also adds isValidNumber, which
 * accepts only a non-null postpaid number.
 */
package pl.dalnevan.fragments;

import de.greenrobot.event.EventBus;

import pl.dalnevan.model.PhoneNumber;

/**
 * Use {@link pl.dalnevan.fragments.FragmentWithNumberSelectEvent} instead.
 */
@Deprecated
public abstract class FragmentWithNumberSelectEventWithoutPresenter extends FragmentWithNumberSelectEvent {

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void updateNumber(PhoneNumber phoneNumber) {
        super.updateNumber(phoneNumber);
    }

    protected boolean isValidNumber(PhoneNumber phoneNumber) {
        return phoneNumber != null && phoneNumber.isPostpaid();
    }

}
