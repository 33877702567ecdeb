package pl.dalnevan.managers.accountproviders;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import pl.dalnevan.api.ApiClient;

/**
 * Members injector binding that fills the {@code @Inject} fields of
 * {@link AccountViewDelegate}.
 */
public final class AccountViewDelegate$$InjectAdapter extends Binding<AccountViewDelegate> implements MembersInjector<AccountViewDelegate> {
    private Binding<ApiClient.DalneVanRestApi> api;

    public AccountViewDelegate$$InjectAdapter() {
        super(null, "members/pl.dalnevan.managers.accountproviders.AccountViewDelegate", false, AccountViewDelegate.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // The key is the binary name of the nested interface, with '$'. It must match the key the
        // module provides, or linking fails.
        api = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", AccountViewDelegate.class, getClass().getClassLoader());
    }

    /**
     * Used internally to inject dependencies into members at run time.
     */
    @Override
    public void injectMembers(AccountViewDelegate object) {
        // attach must run before this call, or the api binding is still null.
        object.api = api.get();
    }

    /**
     * Used internally to obtain dependency information.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // api is a member injection dependency only, because AccountViewDelegate has no injected
        // constructor.
        injectMembersBindings.add(api);
    }

}
