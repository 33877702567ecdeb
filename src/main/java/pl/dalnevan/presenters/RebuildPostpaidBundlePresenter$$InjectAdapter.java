/*
 * Dagger binding for RebuildPostpaidBundlePresenter. attach resolves bindings for the REST API,
 * for the bundles manager and for the BaseEventPresenter members injector, and getDependencies
 * reports all three. get builds a presenter and injectMembers fills its two fields. attach must
 * run before get or injectMembers, because both read the bindings it stores.
 */
package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.managers.BundlesManager;

/**
 * Injects members of given class.
 */
public final class RebuildPostpaidBundlePresenter$$InjectAdapter extends Binding implements MembersInjector, Provider {
  private Binding<ApiClient.DalneVanRestApi> restApi;
  private Binding<BundlesManager> bundlesManager;
  private Binding<BaseEventPresenter> supertype;

  public RebuildPostpaidBundlePresenter$$InjectAdapter() {
    // The first key provides new instances and the members key injects existing ones. Passing
    // false marks the binding as not a singleton, so each get call builds a new presenter.
    super("pl.dalnevan.presenters.RebuildPostpaidBundlePresenter", "members/pl.dalnevan.presenters.RebuildPostpaidBundlePresenter", false, RebuildPostpaidBundlePresenter.class);
  }

  @Override public void attach(Linker linker) {
    restApi = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", RebuildPostpaidBundlePresenter.class, getClass().getClassLoader());
    bundlesManager = (Binding<BundlesManager>) linker.requestBinding("pl.dalnevan.managers.BundlesManager", RebuildPostpaidBundlePresenter.class, getClass().getClassLoader());
    // The members/ key asks for the superclass field injector rather than for a provider of
    // BaseEventPresenter.
    supertype = (Binding<BaseEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BaseEventPresenter", RebuildPostpaidBundlePresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(restApi);
    injectMembersBindings.add(bundlesManager);
    injectMembersBindings.add(supertype);
  }

  @Override public Object get() {
    RebuildPostpaidBundlePresenter result = new RebuildPostpaidBundlePresenter();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(Object object) {
    RebuildPostpaidBundlePresenter target = (RebuildPostpaidBundlePresenter)object;
    target.restApi = restApi.get();
    target.bundlesManager = bundlesManager.get();
    // Superclass members are injected last, after this class's own two fields are set.
    supertype.injectMembers(target);
  }
}
