package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.presenters.SettingsPresenter;

/**
 * A {@link Binding} for {@code
 * SettingsFragment} allowing dagger to construct
 * instances on demand.
 */
public final class SettingsFragment$$InjectAdapter extends Binding<SettingsFragment>
        implements Provider<SettingsFragment>, MembersInjector<SettingsFragment> {
    private Binding<SettingsPresenter> presenter;
    private Binding<DalneVanFragment> parentFragment;

    /**
     * Same binding pattern as the other fragments, keyed by the class name and its members key,
     * and not a singleton.
     */
    public SettingsFragment$$InjectAdapter() {
        super("pl.dalnevan.fragments.SettingsFragment", "members/pl.dalnevan.fragments.SettingsFragment", NOT_SINGLETON, SettingsFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        presenter = (Binding<SettingsPresenter>) linker.requestBinding("pl.dalnevan.presenters.SettingsPresenter", SettingsFragment.class, getClass().getClassLoader());
        // Requests the parent members binding so base-class injections run for this fragment too.
        parentFragment = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", SettingsFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependency information, such as for cyclical
     * graphs.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(parentFragment);
    }

    /**
     * Returns the fully provisioned instance satisfying the contract for
     * {@code Provider<I>}.
     */
    @Override
    public SettingsFragment get() {
        // The provider path builds the fragment with its no-argument constructor and injects it in
        // full.
        SettingsFragment result = new SettingsFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * satisfying the contract for {@code MembersInjector<I>}.
     */
    @Override
    public void injectMembers(SettingsFragment object) {
        // The presenter field is set first, then the DalneVanFragment fields on the same
        // object.
        object.presenter = presenter.get();
        parentFragment.injectMembers(object);
    }

}
