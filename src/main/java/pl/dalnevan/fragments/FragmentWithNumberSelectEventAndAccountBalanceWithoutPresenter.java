package pl.dalnevan.fragments;

import de.greenrobot.event.EventBus;

/**
 * Use {@link pl.dalnevan.fragments.FragmentWithNumberSelectEventAndAccountBalance} instead.
 */
@Deprecated
public abstract class FragmentWithNumberSelectEventAndAccountBalanceWithoutPresenter extends FragmentWithNumberSelectEventAndAccountBalance{

    @Override
    public void C() {
        super.C();
        // Registers only if not yet registered, so repeated calls do not register the same
        // subscriber twice.
        if (!EventBus.a().c(this)) {
            EventBus.a().b(this);
        }
    }

    @Override
    public void D() {
        super.D();
        // Unregisters only when registered, so calling this twice does not fail.
        if (EventBus.a().c(this)) {
            EventBus.a().d(this);
        }
    }

}
