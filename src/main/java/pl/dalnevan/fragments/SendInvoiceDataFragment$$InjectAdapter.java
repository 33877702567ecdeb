package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.RegisterPhoneNumberManager;

/**
 * A {@link dagger.internal.Binding} for {@code
 * SendInvoiceDataFragment} allowing dagger to construct
 * instances on demand.
 */
public final class SendInvoiceDataFragment$$InjectAdapter extends Binding<SendInvoiceDataFragment>
        implements Provider<SendInvoiceDataFragment>, MembersInjector<SendInvoiceDataFragment> {
    private Binding<LoginManager> loginManager;
    private Binding<RegisterPhoneNumberManager> registerPhoneNumberManager;
    private Binding<ApiClient.DalneVanRestApi> restApi;
    private Binding<DalneVanFragment> parentFragment;

    /**
     * Dagger binding keys are the class name and its members key; each injection gets a new,
     * unscoped instance.
     */
    public SendInvoiceDataFragment$$InjectAdapter() {
        super("pl.dalnevan.fragments.SendInvoiceDataFragment", "members/pl.dalnevan.fragments.SendInvoiceDataFragment", NOT_SINGLETON, SendInvoiceDataFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        loginManager = (Binding<LoginManager>) linker.requestBinding("pl.dalnevan.managers.LoginManager", SendInvoiceDataFragment.class, getClass().getClassLoader());
        registerPhoneNumberManager = (Binding<RegisterPhoneNumberManager>) linker.requestBinding("pl.dalnevan.managers.RegisterPhoneNumberManager", SendInvoiceDataFragment.class, getClass().getClassLoader());
        restApi = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", SendInvoiceDataFragment.class, getClass().getClassLoader());
        // Also requests the parent fragment's members binding, so fields injected into
        // DalneVanFragment are filled too.
        parentFragment = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", SendInvoiceDataFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependency information, such as for cyclical
     * graphs.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All bindings are member-injection dependencies; the fragment has no injected constructor
        // arguments.
        injectMembersBindings.add(loginManager);
        injectMembersBindings.add(registerPhoneNumberManager);
        injectMembersBindings.add(restApi);
        injectMembersBindings.add(parentFragment);
    }

    /**
     * Returns the fully provisioned instance satisfying the contract for
     * {@code Provider<I>}.
     */
    @Override
    public SendInvoiceDataFragment get() {
        SendInvoiceDataFragment result = new SendInvoiceDataFragment();
        // Instances made by the provider get the same field injection as instances injected by
        // Injector.
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * satisfying the contract for {@code MembersInjector<I>}.
     */
    @Override
    public void injectMembers(SendInvoiceDataFragment object) {
        // Own fields are set first, then the parent's members are injected on the same object.
        object.loginManager = loginManager.get();
        object.registerPhoneNumberManager = registerPhoneNumberManager.get();
        object.restApi = restApi.get();
        parentFragment.injectMembers(object);
    }

}
