package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.presenters.BillingsAgreementsPresenter;

/**
 * a dagger generated class that helps in resolving dependencies
 * for the {@link BillingsAgreementsFragment} class.
 */
public final class BillingsAgreementsFragment$$InjectAdapter extends Binding<BillingsAgreementsFragment>
        implements MembersInjector<BillingsAgreementsFragment>, Provider<BillingsAgreementsFragment> {
    private Binding<BillingsAgreementsPresenter> presenterBinding;
    private Binding<DalneVanFragment> superBinding;

    public BillingsAgreementsFragment$$InjectAdapter() {
        // Registers the provider key by class name and the members key with the "members/" prefix,
        // not a singleton, for this fragment class.
        super("pl.dalnevan.fragments.BillingsAgreementsFragment", "members/pl.dalnevan.fragments.BillingsAgreementsFragment", false, BillingsAgreementsFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        presenterBinding = (Binding<BillingsAgreementsPresenter>) linker.requestBinding("pl.dalnevan.presenters.BillingsAgreementsPresenter", BillingsAgreementsFragment.class, getClass().getClassLoader());
        // The superclass members binding lets fields declared in DalneVanFragment be injected
        // as well.
        superBinding = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", BillingsAgreementsFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to retrieve dependencies of a class.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings are members dependencies, because the fragment is injected into and not
        // built through a constructor.
        injectMembersBindings.add(presenterBinding);
        injectMembersBindings.add(superBinding);
    }

    @Override
    public BillingsAgreementsFragment get() {
        BillingsAgreementsFragment result = new BillingsAgreementsFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(BillingsAgreementsFragment object) {
        // The presenter field is set first, then superclass fields are injected onto the same
        // object.
        object.presenter = presenterBinding.get();
        superBinding.injectMembers(object);
    }

}
