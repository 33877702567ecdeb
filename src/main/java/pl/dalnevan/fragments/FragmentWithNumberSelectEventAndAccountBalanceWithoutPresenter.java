/*
 * Adds sticky EventBus delivery to the presenter-based parent. The fragment registers with
 * registerSticky after the base onResume and unregisters after the base onPause, and each step is
 * guarded by isRegistered so a repeated call does nothing.
 */
package pl.dalnevan.fragments;

import de.greenrobot.event.EventBus;

/**
 * Use {@link pl.dalnevan.fragments.FragmentWithNumberSelectEventAndAccountBalance} instead.
 */
@Deprecated
public abstract class FragmentWithNumberSelectEventAndAccountBalanceWithoutPresenter extends FragmentWithNumberSelectEventAndAccountBalance{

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
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
