/*
 * Supplies BillingsAgreementsPresenter instances to the Dagger 1 object graph. attach looks up the
 * bindings the presenter needs, getDependencies reports them to the graph, and get builds an
 * instance and passes it to injectMembers. attach must run before get or injectMembers, because
 * both read the bindings it stores.
 */
package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;

public final class BillingsAgreementsPresenter$$InjectAdapter extends Binding<BillingsAgreementsPresenter> implements Provider<BillingsAgreementsPresenter>, MembersInjector<BillingsAgreementsPresenter> {
    private Binding<ApiClient.DalneVanRestApi> apiBinding;
    private Binding<BaseEventPresenter> supertype;

    public BillingsAgreementsPresenter$$InjectAdapter() {
        // The first key is used for provisions and the "members/" key for field injection.
        // NOT_SINGLETON makes every get call build a new presenter.
        super("pl.dalnevan.presenters.BillingsAgreementsPresenter", "members/pl.dalnevan.presenters.BillingsAgreementsPresenter", NOT_SINGLETON, BillingsAgreementsPresenter.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependencies.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        apiBinding = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", BillingsAgreementsPresenter.class, getClass().getClassLoader());
        // The "members/" key requests the supertype's field injector rather than a provider, so
        // inherited @Inject fields are filled as well.
        supertype = (Binding<BaseEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BaseEventPresenter", BillingsAgreementsPresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally get dependencies of a class at run time.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(apiBinding);
        // Only members bindings are listed, because the no-argument constructor needs nothing from
        // the graph.
        injectMembersBindings.add(supertype);
    }

    /**
     * Creates a new instance and injects its members.
     */
    @Override
    public BillingsAgreementsPresenter get() {
        BillingsAgreementsPresenter result = new BillingsAgreementsPresenter();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(BillingsAgreementsPresenter object) {
        object.apiClient = apiBinding.get();
        supertype.injectMembers(object);
    }
}
