/*
 * Supplies BillingsPresenter instances to the Dagger 1 graph. attach resolves the API binding and
 * the BaseEventPresenter members injector. get then constructs the presenter and fills its fields
 * through injectMembers, which depends on attach having run first.
 */
package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;

public final class BillingsPresenter$$InjectAdapter extends Binding<BillingsPresenter> implements Provider<BillingsPresenter>, MembersInjector<BillingsPresenter> {
    private Binding<ApiClient.DalneVanRestApi> apiBinding;
    private Binding<BaseEventPresenter> supertype;

    public BillingsPresenter$$InjectAdapter() {
        // NOT_SINGLETON means each get call returns a new presenter. The "members/" key identifies
        // the field-injection side of this binding.
        super("pl.dalnevan.presenters.BillingsPresenter", "members/pl.dalnevan.presenters.BillingsPresenter", NOT_SINGLETON, BillingsPresenter.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependencies.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        apiBinding = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", BillingsPresenter.class, getClass().getClassLoader());
        // Requesting the supertype's members key lets inherited @Inject fields be filled by the
        // graph too.
        supertype = (Binding<BaseEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BaseEventPresenter", BillingsPresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally get dependencies of a class at run time.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(apiBinding);
        injectMembersBindings.add(supertype);
    }

    /**
     * Creates a new instance and injects its members.
     */
    @Override
    public BillingsPresenter get() {
        BillingsPresenter result = new BillingsPresenter();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(BillingsPresenter object) {
        object.apiClient = apiBinding.get();
        // The presenter's own field is set first, and the supertype's injector then fills the
        // inherited fields.
        supertype.injectMembers(object);
    }
}
