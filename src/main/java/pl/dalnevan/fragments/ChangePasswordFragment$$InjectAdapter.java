package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;

/**
 * Dagger binding that creates and injects {@link ChangePasswordFragment}.
 */
public final class ChangePasswordFragment$$InjectAdapter extends Binding<ChangePasswordFragment> implements MembersInjector<ChangePasswordFragment>, Provider<ChangePasswordFragment> {
    private Binding<ApiClient.DalneVanRestApi> apiBinding;
    private Binding<DalneVanFragment> supertypeBinding;

    /**
     * Constructs a new binding.
     */
    public ChangePasswordFragment$$InjectAdapter() {
        // The provide key and the members key both name ChangePasswordFragment. The false argument
        // marks the binding as not a singleton.
        super("pl.dalnevan.fragments.ChangePasswordFragment", "members/pl.dalnevan.fragments.ChangePasswordFragment", false, ChangePasswordFragment.class);
    }

    /**
     * Requests the bindings of the injected field and of the supertype.
     */
    @Override
    public void attach(Linker linker) {
        apiBinding = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", ChangePasswordFragment.class, getClass().getClassLoader());
        // The supertype binding is requested as members-only, so DalneVanFragment fields are
        // injected into this same instance rather than into a new one.
        supertypeBinding = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", ChangePasswordFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * To make obtaining fully formed objects easy for other bindings, the
     * get() behavior exposed is the most complete one. For the most
     * efficient method calls for top-level injections, see injectMembers.
     */
    @Override
    public ChangePasswordFragment get() {
        // The no-arg constructor is used and all fields, including inherited ones, are filled
        // afterwards.
        ChangePasswordFragment result = new ChangePasswordFragment();

        injectMembers(result);
        return result;
    }

    /**
     * Aggregate all dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> dependencies) {
        // Both bindings must be listed so the graph can check them when it validates.
        dependencies.add(apiBinding);
        dependencies.add(supertypeBinding);
    }

    /**
     * Injects the declared field, then the members of the supertype.
     */
    @Override
    public void injectMembers(ChangePasswordFragment object) {
        object.api = apiBinding.get();

        // The subclass field is set first and the supertype members after it. Reordering these
        // calls would change which injections happen first.
        supertypeBinding.injectMembers(object);
    }
}
