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
 * {@link LimitsOnPremiumPresenter} using constructor and field injection.
 * This also injects members into instances of {@link LimitsOnPremiumPresenter} using a combination of constructor and field injection.
 */
public final class LimitsOnPremiumPresenter$$InjectAdapter extends Binding<LimitsOnPremiumPresenter>
        implements MembersInjector<LimitsOnPremiumPresenter>,  Provider<LimitsOnPremiumPresenter> {
    /**
     * Dagger 1 adapter for LimitsOnPremiumPresenter: its supertype is
     * FragmentWithNumberSelectEventPresenter, so numbersManager gets injected by the chain.
     */
    private Binding<ApiClient.DalneVanRestApi> api;
    private Binding<FragmentWithNumberSelectEventPresenter> supertype;

    /**
     * Constructs a new instance of {@link LimitsOnPremiumPresenter$$InjectAdapter}.
     */
    public LimitsOnPremiumPresenter$$InjectAdapter() {
        // NOT_SINGLETON: every get() builds a new presenter.
        super("pl.dalnevan.presenters.LimitsOnPremiumPresenter", "members/pl.dalnevan.presenters.LimitsOnPremiumPresenter", NOT_SINGLETON,
                LimitsOnPremiumPresenter.class);
    }

    /**
     * Links the bindings.
     * This retrieves {@link Binding} instances for the type with the specified key, along with
     * the {@link Binding} instances for each dependency.
     * These objects are linked so that they can delegate method calls appropriately.
     */
    @Override
    public void attach(Linker linker) {
        api = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", LimitsOnPremiumPresenter.class, getClass().getClassLoader());
        // A members-only supertype binding; its injectMembers in turn fills numbersManager and the
        // BaseEventPresenter fields.
        supertype = (Binding<FragmentWithNumberSelectEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.FragmentWithNumberSelectEventPresenter", LimitsOnPremiumPresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Collects the binding and injected parameters for the entity. This adds all dependencies
     * to the specified set.
     */

    @Override
    public void getDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> injectMembersBindings) {
        // Only members-injection dependencies exist because the constructor has no parameters.
        injectMembersBindings.add(api);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns an instance of {@link LimitsOnPremiumPresenter}.
     */
    @Override
    public LimitsOnPremiumPresenter get() {
        LimitsOnPremiumPresenter result = new LimitsOnPremiumPresenter();
        injectMembers(result);
        return result;
    }

    /**
     * Injects various dependencies of {@link LimitsOnPremiumPresenter}.
     * These include the instance's declared (but inaccessible) fields as well as fields(s)
     * declared by its supertype.
     */
    @Override
    public void injectMembers(LimitsOnPremiumPresenter object) {
        // api is set here, and the rest of the hierarchy is injected through supertype.
        object.api = api.get();
        supertype.injectMembers(object);
    }

}
