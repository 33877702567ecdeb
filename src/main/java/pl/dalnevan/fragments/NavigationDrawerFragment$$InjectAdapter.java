/*
 * Dagger binding that builds NavigationDrawerFragment instances and fills their two injected
 * fields. attach looks up the login manager binding and the shared-preferences provider binding by
 * key. getDependencies reports both as members-injection dependencies, and create and inject copy
 * their current values into the fragment. attach must run before create or inject, because both
 * binding fields stay null until it does.
 */
package pl.dalnevan.fragments;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.LoginManager;

/**
 * Injection Adapter for {@link pl.dalnevan.fragments.NavigationDrawerFragment}.
 */
public final class NavigationDrawerFragment$$InjectAdapter extends Binding implements MembersInjector, Provider {
  private Binding<LoginManager> loginManager;
  private Binding<Provider<SharedPreferences>> sharedPreferencesProvider;

  @Override
  public Object get() {
    return create();
  }

  @Override
  public void injectMembers(Object object) {
    inject((pl.dalnevan.fragments.NavigationDrawerFragment) object);
  }

  public NavigationDrawerFragment$$InjectAdapter() {
    // The provide key is the class name and the members key carries the "members/" prefix; false
    // marks the binding as not a singleton, so each get builds a new fragment.
    super("pl.dalnevan.fragments.NavigationDrawerFragment", "members/pl.dalnevan.fragments.NavigationDrawerFragment", false, pl.dalnevan.fragments.NavigationDrawerFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    loginManager = (Binding<LoginManager>) linker.requestBinding("pl.dalnevan.managers.LoginManager", pl.dalnevan.fragments.NavigationDrawerFragment.class, getClass().getClassLoader());
    // The key names the Provider type itself, so the fragment receives a provider and fetches
    // SharedPreferences each time it calls get rather than holding one fixed value.
    sharedPreferencesProvider = (Binding<Provider<SharedPreferences>>) linker.requestBinding("javax.inject.Provider<android.content.SharedPreferences>", pl.dalnevan.fragments.NavigationDrawerFragment.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(loginManager);
    injectMembersBindings.add(sharedPreferencesProvider);
  }

  public pl.dalnevan.fragments.NavigationDrawerFragment create() {
    pl.dalnevan.fragments.NavigationDrawerFragment result = new pl.dalnevan.fragments.NavigationDrawerFragment();
    inject(result);
    return result;
  }

  public void inject(pl.dalnevan.fragments.NavigationDrawerFragment object) {
    object.loginManager = loginManager.get();
    object.sharedPreferencesProvider = sharedPreferencesProvider.get();
  }

}
