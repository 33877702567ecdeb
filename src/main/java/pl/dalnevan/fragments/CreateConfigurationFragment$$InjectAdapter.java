package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.presenters.CreateConfigurationPresenter;

/**
 * Dagger binding that creates and injects {@link CreateConfigurationFragment}.
 */
public final class CreateConfigurationFragment$$InjectAdapter extends Binding<CreateConfigurationFragment> implements MembersInjector<CreateConfigurationFragment>, Provider<CreateConfigurationFragment> {
    private Binding<CreateConfigurationPresenter> presenterBinding;
    private Binding<DalneVanFragment> supertypeBinding;

    /**
     * Constructs a new binding.
     */
    public CreateConfigurationFragment$$InjectAdapter() {
        // The provide key and the members key name CreateConfigurationFragment. The false argument
        // marks it as not a singleton.
        super("pl.dalnevan.fragments.CreateConfigurationFragment", "members/pl.dalnevan.fragments.CreateConfigurationFragment", false, CreateConfigurationFragment.class);
    }

    /**
     * Requests the bindings of the injected field and of the supertype.
     */
    @Override
    public void attach(Linker linker) {
        presenterBinding = (Binding<CreateConfigurationPresenter>) linker.requestBinding("pl.dalnevan.presenters.CreateConfigurationPresenter", CreateConfigurationFragment.class, getClass().getClassLoader());
        // A members-only request for the supertype, so inherited fields are injected into this
        // same object.
        supertypeBinding = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", CreateConfigurationFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * To make obtaining fully formed objects easy for other bindings, the
     * get() behavior exposed is the most complete one. For the most
     * efficient method calls for top-level injections, see injectMembers.
     */
    @Override
    public CreateConfigurationFragment get() {
        CreateConfigurationFragment result = new CreateConfigurationFragment();

        // The object is built with the no-arg constructor, then every field is injected.
        injectMembers(result);
        return result;
    }

    /**
     * Aggregate all dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> dependencies) {
        // The presenter and supertype bindings are listed so graph validation covers them.
        dependencies.add(presenterBinding);
        dependencies.add(supertypeBinding);
    }

    /**
     * Injects the declared field, then the members of the supertype.
     */
    @Override
    public void injectMembers(CreateConfigurationFragment object) {
        // The presenter is set before the supertype members are injected.
        object.presenter = presenterBinding.get();

        supertypeBinding.injectMembers(object);
    }
}
