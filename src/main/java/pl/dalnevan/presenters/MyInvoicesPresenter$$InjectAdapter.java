package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;

/**
 * A {@link Binding} implementation, a {@link MembersInjector} for the {@code members} binding and a
 * {@link Provider} for the unbound binding, all from a single class. This can create instances of
 * {@link MyInvoicesPresenter} using constructor and field injection.
 * This also injects members into instances of {@link MyInvoicesPresenter} using a combination of constructor and field injection.
 */
public final class MyInvoicesPresenter$$InjectAdapter extends Binding<MyInvoicesPresenter>
        implements MembersInjector<MyInvoicesPresenter>, Provider<MyInvoicesPresenter> {
    /**
     * Dagger 1 adapter for MyInvoicesPresenter: no-arg construction, then field injection of api
     * and supertype.
     */
    private Binding<ApiClient.DalneVanRestApi> api;
    private Binding<BaseEventPresenter> supertype;

    /**
     * Constructs a new instance of {@link MyInvoicesPresenter$$InjectAdapter}.
     */
    public MyInvoicesPresenter$$InjectAdapter() {
        // NOT_SINGLETON: page and scroll state belong to each instance.
        super("pl.dalnevan.presenters.MyInvoicesPresenter", "members/pl.dalnevan.presenters.MyInvoicesPresenter", NOT_SINGLETON,
                MyInvoicesPresenter.class);
    }

    /**
     * Links the bindings.
     * This retrieves {@link Binding} instances for the type with the specified key, along with
     * the {@link Binding} instances for each dependency.
     * These objects are linked so that they can delegate method calls appropriately.
     */
    @Override
    public void attach(Linker linker) {
        api = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", MyInvoicesPresenter.class, getClass().getClassLoader());
        // A members-only supertype binding for BaseEventPresenter's injected fields.
        supertype = (Binding<BaseEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BaseEventPresenter", MyInvoicesPresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Collects the binding and injected parameters for the entity. This adds all dependencies
     * to the specified set.
     */

    @Override
    public void getDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> injectMembersBindings) {
        // Only field dependencies are listed, since there are no constructor parameters.
        injectMembersBindings.add(api);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns an instance of {@link MyInvoicesPresenter}.
     */
    @Override
    public MyInvoicesPresenter get() {
        MyInvoicesPresenter result = new MyInvoicesPresenter();
        injectMembers(result);
        return result;
    }

    /**
     * Injects various dependencies of {@link MyInvoicesPresenter}.
     * These include the instance's declared (but inaccessible) fields as well as fields(s)
     * declared by its supertype.
     */
    @Override
    public void injectMembers(MyInvoicesPresenter object) {
        // api is set before the superclass members are injected.
        object.api = api.get();
        supertype.injectMembers(object);
    }

}
