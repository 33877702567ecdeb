/*
 * Builds GigaNetFragment instances and fills their injected fields through Dagger's runtime
 * linking. attach resolves four bindings by key string: the REST API, LoginManager, NumbersManager
 * and the superclass's members binding. injectMembers then copies the first three into the
 * fragment and passes the same object to the superclass binding. attach must run before get or
 * injectMembers, because the binding fields stay null until then. get uses the no-argument
 * constructor, so every dependency arrives through fields rather than constructor arguments.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.NumbersManager;

/**
 * Dagger binding that creates GigaNetFragment and injects its fields.
 */
public final class GigaNetFragment$$InjectAdapter extends Binding<GigaNetFragment> implements MembersInjector<GigaNetFragment>, Provider<GigaNetFragment> {
  private Binding<ApiClient.DalneVanRestApi> apiBinding;
  private Binding<LoginManager> loginManagerBinding;
  private Binding<NumbersManager> numbersManagerBinding;
  /**
   * This is a members-only binding of the superclass, so the superclass's own injected fields are
   * filled on the same object.
   */
  private Binding<FragmentWithNumberSelectEventAndAccountBalanceWithoutPresenter> superBinding;

  public GigaNetFragment get() {
    GigaNetFragment result = new GigaNetFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(GigaNetFragment object) {
    object.api = apiBinding.get();
    object.loginManager = loginManagerBinding.get();
    object.numbersManager = numbersManagerBinding.get();
    // This runs after this class's three fields are set, so superclass injection comes last for
    // each object.
    superBinding.injectMembers(object);
  }

  public GigaNetFragment$$InjectAdapter() {
    // The provide key is the class name and the members key adds the "members/" prefix. The false
    // flag marks the binding as not a singleton, so each get call builds a new fragment.
    super("pl.dalnevan.fragments.GigaNetFragment", "members/pl.dalnevan.fragments.GigaNetFragment", false, GigaNetFragment.class);
  }

  @Override public void attach(Linker linker) {
    apiBinding = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", GigaNetFragment.class, getClass().getClassLoader());
    loginManagerBinding = (Binding<LoginManager>) linker.requestBinding("pl.dalnevan.managers.LoginManager", GigaNetFragment.class, getClass().getClassLoader());
    numbersManagerBinding = (Binding<NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", GigaNetFragment.class, getClass().getClassLoader());
    superBinding = (Binding<FragmentWithNumberSelectEventAndAccountBalanceWithoutPresenter>) linker.requestBinding("members/pl.dalnevan.fragments.FragmentWithNumberSelectEventAndAccountBalanceWithoutPresenter", GigaNetFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Every binding is reported as a members-injection dependency and getBindings gets nothing,
   * because the fragment has no constructor parameters to resolve.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(apiBinding);
    injectMembersBindings.add(loginManagerBinding);
    injectMembersBindings.add(numbersManagerBinding);
    injectMembersBindings.add(superBinding);
  }
}
