package pl.dalnevan.presenters;

import android.app.DownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;

/**
 * A {@link Binding} implementation, a {@link MembersInjector} for the {@code members} binding and a
 * {@link Provider} for the unbound binding, all from a single class. This can create instances of
 * {@link InvoicesDetailsPresenter} using constructor and field injection.
 * This also injects members into instances of {@link InvoicesDetailsPresenter} using a combination of constructor and field injection.
 */
public final class InvoicesDetailsPresenter$$InjectAdapter extends Binding<InvoicesDetailsPresenter>
        implements MembersInjector<InvoicesDetailsPresenter>, javax.inject.Provider<InvoicesDetailsPresenter> {
    /**
     * Dagger 1 adapter for InvoicesDetailsPresenter: no-arg construction, then field injection of
     * api, downloadManager and the supertype's fields.
     */
    private Binding<ApiClient.DalneVanRestApi> api;
    private Binding<DownloadManager> downloadManager;
    private Binding<BaseEventPresenter> supertype;

    /**
     * Constructs a new instance of {@link InvoicesDetailsPresenter$$InjectAdapter}.
     */
    public InvoicesDetailsPresenter$$InjectAdapter() {
        // NOT_SINGLETON: every provision makes a new presenter, so its invoice and accountId state
        // is never shared.
        super("pl.dalnevan.presenters.InvoicesDetailsPresenter", "members/pl.dalnevan.presenters.InvoicesDetailsPresenter", NOT_SINGLETON,
                InvoicesDetailsPresenter.class);
    }

    /**
     * Links the bindings.
     * This retrieves {@link Binding} instances for the type with the specified key, along with
     * the {@link Binding} instances for each dependency.
     * These objects are linked so that they can delegate method calls appropriately.
     */
    @Override
    public void attach(Linker linker) {
        // The nested interface is looked up by its binary name, with '$', because that is the key
        // Dagger 1 uses.
        api = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", InvoicesDetailsPresenter.class, getClass().getClassLoader());
        downloadManager = (Binding<DownloadManager>) linker.requestBinding("android.app.DownloadManager", InvoicesDetailsPresenter.class, getClass().getClassLoader());
        // The supertype binding is members-only (false, true) and fills BaseEventPresenter's
        // injected fields.
        supertype = (Binding<BaseEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BaseEventPresenter", InvoicesDetailsPresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Collects the binding and injected parameters for the entity. This adds all dependencies
     * to the specified set.
     */

    @Override
    public void getDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> injectMembersBindings) {
        // All dependencies are field-level, and injectBindings is unused since there are no
        // constructor parameters.
        injectMembersBindings.add(api);
        injectMembersBindings.add(downloadManager);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns an instance of {@link InvoicesDetailsPresenter}.
     */
    @Override
    public InvoicesDetailsPresenter get() {
        InvoicesDetailsPresenter result = new InvoicesDetailsPresenter();
        injectMembers(result);
        return result;
    }

    /**
     * Injects various dependencies of {@link InvoicesDetailsPresenter}.
     * These include the instance's declared (but inaccessible) fields as well as fields(s)
     * declared by its supertype.
     */
    @Override
    public void injectMembers(InvoicesDetailsPresenter object) {
        // Own fields are injected first, then the superclass chain.
        object.api = api.get();
        object.downloadManager = downloadManager.get();
        supertype.injectMembers(object);
    }

}
