package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.NumbersManager;

/**
 * A {@code Binding<PrepaidDashboardFragment>} that also acts as its
 * {@code MembersInjector} and {@code Provider}: it sets the fragment's own
 * injected fields directly and delegates the superclass' members to another
 * binding.
 */
public final class PrepaidDashboardFragment$$InjectAdapter extends Binding<PrepaidDashboardFragment>
        implements MembersInjector<PrepaidDashboardFragment>, Provider<PrepaidDashboardFragment> {
    private Binding<LoginManager> loginManagerBinding;
    private Binding<PrepaidDashboardFragment.RefreshDashboardListener> refreshListenerBinding;
    private Binding<NumbersManager> numbersManagerBinding;
    private Binding<FragmentWithNumberSelectEventAndAccountBalanceWithoutPresenter> parentBinding;

    public PrepaidDashboardFragment$$InjectAdapter() {
        // Provider key, members-injection key, then false for a non-singleton binding required by
        // this class.
        super("pl.dalnevan.fragments.PrepaidDashboardFragment", "members/pl.dalnevan.fragments.PrepaidDashboardFragment", false, PrepaidDashboardFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override@SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        loginManagerBinding = (Binding<LoginManager>) linker.requestBinding("pl.dalnevan.managers.LoginManager", PrepaidDashboardFragment.class, getClass().getClassLoader());
        refreshListenerBinding = (Binding<PrepaidDashboardFragment.RefreshDashboardListener>) linker.requestBinding("pl.dalnevan.fragments.PrepaidDashboardFragment$RefreshDashboardListener", PrepaidDashboardFragment.class, getClass().getClassLoader());
        numbersManagerBinding = (Binding<NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", PrepaidDashboardFragment.class, getClass().getClassLoader());
        // The superclass is requested by its members key, with mustHaveInjections false and
        // library true. It may therefore have no injectable members of its own.
        parentBinding = (Binding<FragmentWithNumberSelectEventAndAccountBalanceWithoutPresenter>) linker.requestBinding("members/pl.dalnevan.fragments.FragmentWithNumberSelectEventAndAccountBalanceWithoutPresenter", PrepaidDashboardFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to obtain dependency information, such as for cyclical
     * graph detection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(loginManagerBinding);
        injectMembersBindings.add(refreshListenerBinding);
        injectMembersBindings.add(numbersManagerBinding);
        injectMembersBindings.add(parentBinding);
    }

    /**
     * Returns the fully provisioned instance satisfying this binding.
     */
    @Override
    public PrepaidDashboardFragment get() {
        PrepaidDashboardFragment result = new PrepaidDashboardFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects dependencies into the fields and methods on {@code t}. Ignores
     * the presence or absence of an injectable constructor.
     */
    @Override
    public void injectMembers(PrepaidDashboardFragment t) {
        // Writes the fragment's package-private fields directly, so they cannot be made private.
        // The fragment's own fields are set before the superclass' members.
        t.loginManager = loginManagerBinding.get();
        t.refreshListener = refreshListenerBinding.get();
        t.numbersManager = numbersManagerBinding.get();
        parentBinding.injectMembers(t);
    }

}
