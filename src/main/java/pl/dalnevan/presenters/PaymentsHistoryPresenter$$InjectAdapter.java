package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;

/**
 * Dagger binding for {@code pl.dalnevan.presenters.PaymentsHistoryPresenter}'s
 * {@code @Inject} fields. Its dependencies are resolved here
 * and then provided to the object graph.
 */
public final class PaymentsHistoryPresenter$$InjectAdapter extends Binding<PaymentsHistoryPresenter>
        implements MembersInjector<PaymentsHistoryPresenter>, Provider<PaymentsHistoryPresenter> {
    /**
     * Bindings stay null until attach runs; injectMembers must not run before linking.
     */
    private Binding<ApiClient.DalneVanRestApi> restApi;
    private Binding<BaseEventPresenter> supertype;

    public PaymentsHistoryPresenter$$InjectAdapter() {
        // NOT_SINGLETON means every get() builds a new presenter.
        super("pl.dalnevan.presenters.PaymentsHistoryPresenter", "members/pl.dalnevan.presenters.PaymentsHistoryPresenter", NOT_SINGLETON, PaymentsHistoryPresenter.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        restApi = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", PaymentsHistoryPresenter.class, getClass().getClassLoader());
        // Requests the members-only binding of the superclass so that its own injected fields are
        // filled in too.
        supertype = (Binding<BaseEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BaseEventPresenter", PaymentsHistoryPresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to gather dependencies at run time.
     */
    @Override
    public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
        // Lists every linked binding, so the graph checks and initialises them before use.
        dependencies.add(restApi);
        dependencies.add(supertype);
    }

    /**
     * Returns a fully-injected instance of {@code pl.dalnevan.presenters.PaymentsHistoryPresenter}.
     */
    @Override
    public PaymentsHistoryPresenter get() {
        PaymentsHistoryPresenter result = new PaymentsHistoryPresenter();
        // Field injection happens after construction, so the constructor cannot use restApi.
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * then the members of its supertype.
     */
    @Override
    public void injectMembers(PaymentsHistoryPresenter object) {
        object.restApi = restApi.get();
        // Subclass fields are set first, then the superclass members.
        supertype.injectMembers(object);
    }

}
