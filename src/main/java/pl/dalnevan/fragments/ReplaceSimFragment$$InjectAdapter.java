package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;

/**
 * A {@code Binder} of the fields in a class and a {@code Provider} for creating
 * instances.
 */
public final class ReplaceSimFragment$$InjectAdapter extends Binding<ReplaceSimFragment> implements MembersInjector<ReplaceSimFragment>, Provider<ReplaceSimFragment> {
    private Binding<ApiClient.DalneVanRestApi> restApi;
    /**
     * There is no own model binding; beyond restApi, every other dependency comes from the
     * superclass binding.
     */
    private Binding<FragmentWithNumberSelectEventWithoutPresenter> supertype;

    public ReplaceSimFragment$$InjectAdapter() {
        // The two strings are the provider key and the members-injection key; keys must match
        // those requested elsewhere.
        super("pl.dalnevan.fragments.ReplaceSimFragment", "members/pl.dalnevan.fragments.ReplaceSimFragment", false, ReplaceSimFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // The nested API type is looked up by its binary name with '$'.
        restApi = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", ReplaceSimFragment.class, getClass().getClassLoader());
        // A members-only superclass binding, requested with the same flags as in other adapters,
        // injects inherited fields.
        supertype = (Binding<FragmentWithNumberSelectEventWithoutPresenter>) linker.requestBinding("members/pl.dalnevan.fragments.FragmentWithNumberSelectEventWithoutPresenter", ReplaceSimFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings count as members-injection dependencies; nothing is needed for
        // construction.
        injectMembersBindings.add(restApi);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a fully-initialized instance of our type.
     */
    @Override
    public pl.dalnevan.fragments.ReplaceSimFragment get() {
        // A no-argument constructor followed by full members injection.
        ReplaceSimFragment result = new ReplaceSimFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects dependencies into the fields and methods of an existing object.
     */
    @Override
    public void injectMembers(pl.dalnevan.fragments.ReplaceSimFragment object) {
        object.restApi = restApi.get();
        // Superclass injection runs after this class's own field.
        supertype.injectMembers(object);
    }
}
