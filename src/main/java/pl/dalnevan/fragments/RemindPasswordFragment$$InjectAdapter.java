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
public final class RemindPasswordFragment$$InjectAdapter extends Binding<RemindPasswordFragment> implements MembersInjector<RemindPasswordFragment>, Provider<RemindPasswordFragment> {
    private Binding<ApiClient.DalneVanRestApi> restApi;
    private Binding<RemindPasswordFragmentModel> model;
    private Binding<DalneVanFragment> supertype;

    public RemindPasswordFragment$$InjectAdapter() {
        // The second key carries the "members/" prefix used for members injection; false means no
        // singleton scoping.
        super("pl.dalnevan.fragments.RemindPasswordFragment", "members/pl.dalnevan.fragments.RemindPasswordFragment", false, RemindPasswordFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Keys are binary class names, so a nested type uses '$'; a mismatch fails graph linking
        // at run time.
        restApi = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", RemindPasswordFragment.class, getClass().getClassLoader());
        model = (Binding<RemindPasswordFragmentModel>) linker.requestBinding("pl.dalnevan.fragments.RemindPasswordFragmentModel", RemindPasswordFragment.class, getClass().getClassLoader());
        // The trailing false, true arguments mark the superclass binding as not needing a provider
        // and as a library lookup.
        supertype = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", RemindPasswordFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every binding is reported as a members-injection dependency, since the fragment is only
        // ever field-injected.
        injectMembersBindings.add(restApi);
        injectMembersBindings.add(model);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a fully-initialized instance of our type.
     */
    @Override
    public pl.dalnevan.fragments.RemindPasswordFragment get() {
        RemindPasswordFragment result = new RemindPasswordFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects dependencies into the fields and methods of an existing object.
     */
    @Override
    public void injectMembers(pl.dalnevan.fragments.RemindPasswordFragment object) {
        object.restApi = restApi.get();
        object.model = model.get();
        // Subclass fields are assigned first, then the superclass binding fills the inherited
        // fields.
        supertype.injectMembers(object);
    }
}
