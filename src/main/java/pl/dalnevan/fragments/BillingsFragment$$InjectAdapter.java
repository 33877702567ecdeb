/*
 * Dagger binding that builds BillingsFragment and fills its injected fields. attach must run
 * first: it looks up the BillingsPresenter binding and the members binding of
 * AbstractTopArrearsFragment. injectMembers then uses these to set presenter and to inject the
 * superclass fields. The binding is created with singleton set to false, and get builds a new
 * fragment through the no-argument constructor on each call.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.presenters.BillingsPresenter;

/**
 * a dagger generated class that helps in resolving dependencies
 * for the {@link BillingsFragment} class.
 */
public final class BillingsFragment$$InjectAdapter extends Binding<BillingsFragment> implements MembersInjector<BillingsFragment>, Provider<BillingsFragment> {
    private Binding<BillingsPresenter> presenterBinding;
    private Binding<AbstractTopArrearsFragment> superBinding;

    public BillingsFragment$$InjectAdapter() {
        super("pl.dalnevan.fragments.BillingsFragment", "members/pl.dalnevan.fragments.BillingsFragment", false, BillingsFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        presenterBinding = (Binding<BillingsPresenter>) linker.requestBinding("pl.dalnevan.presenters.BillingsPresenter", BillingsFragment.class, getClass().getClassLoader());
        superBinding = (Binding<AbstractTopArrearsFragment>) linker.requestBinding("members/pl.dalnevan.fragments.AbstractTopArrearsFragment", BillingsFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to retrieve dependencies of a class.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only members bindings are reported, because the fragment is built with a no-argument
        // constructor and has no constructor dependencies.
        injectMembersBindings.add(presenterBinding);
        injectMembersBindings.add(superBinding);
    }

    @Override
    public BillingsFragment get() {
        BillingsFragment result = new BillingsFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(BillingsFragment object) {
        // The presenter comes from whatever the linked binding provides; superclass fields are
        // injected right after, on the same object.
        object.presenter = presenterBinding.get();
        superBinding.injectMembers(object);
    }

}
