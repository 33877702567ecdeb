/*
 * Supplies EditBillingAccountNamePresenter instances to the Dagger 1 graph. attach looks up the
 * REST API binding and the BasePresenter members injector. get constructs the presenter and hands
 * it to injectMembers, so both bindings must be attached before get is used.
 */
package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;

public final class EditBillingAccountNamePresenter$$InjectAdapter extends Binding<EditBillingAccountNamePresenter> implements Provider<EditBillingAccountNamePresenter>, MembersInjector<EditBillingAccountNamePresenter> {
    private Binding<ApiClient.DalneVanRestApi> apiBinding;
    private Binding<BasePresenter> basePresenterBinding;

    public EditBillingAccountNamePresenter$$InjectAdapter() {
        // NOT_SINGLETON makes every get call produce a separate presenter. The "members/" key
        // serves field injection.
        super("pl.dalnevan.presenters.EditBillingAccountNamePresenter", "members/pl.dalnevan.presenters.EditBillingAccountNamePresenter", NOT_SINGLETON, EditBillingAccountNamePresenter.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependencies.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        apiBinding = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", EditBillingAccountNamePresenter.class, getClass().getClassLoader());
        // The supertype here is BasePresenter rather than the event-based base, matching the
        // presenter's superclass.
        basePresenterBinding = (Binding<BasePresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BasePresenter", EditBillingAccountNamePresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally get dependencies of a class at run time.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(apiBinding);
        // getBindings is left untouched, because the presenter is built with its no-argument
        // constructor.
        injectMembersBindings.add(basePresenterBinding);
    }

    /**
     * Creates a new instance and injects its members.
     */
    @Override
    public EditBillingAccountNamePresenter get() {
        EditBillingAccountNamePresenter result = new EditBillingAccountNamePresenter();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(EditBillingAccountNamePresenter object) {
        object.apiClient = apiBinding.get();
        // The own API field is assigned first, then BasePresenter's fields.
        basePresenterBinding.injectMembers(object);
    }
}
