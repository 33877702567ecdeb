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
 * {@link MigrationConfirmationPresenter} using constructor and field injection.
 * This also injects members into instances of {@link MigrationConfirmationPresenter} using a combination of constructor and field injection.
 */
public final class MigrationConfirmationPresenter$$InjectAdapter extends Binding<MigrationConfirmationPresenter>
        implements MembersInjector<MigrationConfirmationPresenter>, Provider<MigrationConfirmationPresenter> {
    /**
     * Dagger 1 adapter for MigrationConfirmationPresenter: no-arg construction, then field
     * injection.
     */
    private Binding<ApiClient.DalneVanRestApi> api;
    private Binding<BaseEventPresenter> supertype;

    /**
     * Constructs a new instance of {@link MigrationConfirmationPresenter$$InjectAdapter}.
     */
    public MigrationConfirmationPresenter$$InjectAdapter() {
        // NOT_SINGLETON: every provision gives a new presenter instance.
        super("pl.dalnevan.presenters.MigrationConfirmationPresenter", "members/pl.dalnevan.presenters.MigrationConfirmationPresenter", NOT_SINGLETON,
                MigrationConfirmationPresenter.class);
    }

    /**
     * Links the bindings.
     * This retrieves {@link Binding} instances for the type with the specified key, along with
     * the {@link Binding} instances for each dependency.
     * These objects are linked so that they can delegate method calls appropriately.
     */
    @Override
    public void attach(Linker linker) {
        api = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", MigrationConfirmationPresenter.class, getClass().getClassLoader());
        // A members-only supertype binding that injects BaseEventPresenter's fields.
        supertype = (Binding<BaseEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BaseEventPresenter", MigrationConfirmationPresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Collects the binding and injected parameters for the entity. This adds all dependencies
     * to the specified set.
     */

    @Override
    public void getDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> injectMembersBindings) {
        // injectBindings stays empty because there is no constructor injection.
        injectMembersBindings.add(api);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns an instance of {@link MigrationConfirmationPresenter}.
     */
    @Override
    public MigrationConfirmationPresenter get() {
        MigrationConfirmationPresenter result = new MigrationConfirmationPresenter();
        injectMembers(result);
        return result;
    }

    /**
     * Injects various dependencies of {@link MigrationConfirmationPresenter}.
     * These include the instance's declared (but inaccessible) fields as well as fields(s)
     * declared by its supertype.
     */
    @Override
    public void injectMembers(MigrationConfirmationPresenter object) {
        // The subclass field is set first, then the supertype's members.
        object.api = api.get();
        supertype.injectMembers(object);
    }

}
