/*
 * Supplies CreateConfigurationPresenter instances to the Dagger 1 graph. attach resolves the REST
 * API binding and the members injector of FragmentWithNumberSelectEventPresenter. get creates the
 * presenter and runs injectMembers, so attach must already have run.
 */
package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;

public final class CreateConfigurationPresenter$$InjectAdapter extends Binding<CreateConfigurationPresenter> implements Provider<CreateConfigurationPresenter>, MembersInjector<CreateConfigurationPresenter> {
    private Binding<ApiClient.DalneVanRestApi> apiBinding;
    private Binding<FragmentWithNumberSelectEventPresenter> supertype;

    public CreateConfigurationPresenter$$InjectAdapter() {
        // The provision key and the "members/" key both name this presenter. NOT_SINGLETON gives a
        // new instance per get.
        super("pl.dalnevan.presenters.CreateConfigurationPresenter", "members/pl.dalnevan.presenters.CreateConfigurationPresenter", NOT_SINGLETON, CreateConfigurationPresenter.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependencies.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        apiBinding = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", CreateConfigurationPresenter.class, getClass().getClassLoader());
        // The supertype here is FragmentWithNumberSelectEventPresenter, so fields declared there,
        // up the chain, are filled by this injector.
        supertype = (Binding<FragmentWithNumberSelectEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.FragmentWithNumberSelectEventPresenter", CreateConfigurationPresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally get dependencies of a class at run time.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(apiBinding);
        // Only members-injection dependencies are reported, because construction takes no
        // arguments.
        injectMembersBindings.add(supertype);
    }

    /**
     * Creates a new instance and injects its members.
     */
    @Override
    public CreateConfigurationPresenter get() {
        CreateConfigurationPresenter result = new CreateConfigurationPresenter();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CreateConfigurationPresenter object) {
        object.apiClient = apiBinding.get();
        // This class's field is set before the supertype's injector runs. Any field the supertype
        // reads must therefore come from its own binding.
        supertype.injectMembers(object);
    }
}
