/*
 * Dagger binding for SettingsPresenter. attach resolves the LoginManager binding and the
 * BasePresenter members injector, getDependencies reports both, and get builds a new presenter and
 * injects it. attach must come before get or injectMembers, which read the stored bindings.
 */
package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.LoginManager;

/**
 * Injects members of given class.
 */
public final class SettingsPresenter$$InjectAdapter extends Binding implements MembersInjector, Provider {
  private Binding<LoginManager> loginManager;
  private Binding<BasePresenter> supertype;

  public SettingsPresenter$$InjectAdapter() {
    // The third argument is false, so the binding is not a singleton and every get yields a new
    // presenter.
    super("pl.dalnevan.presenters.SettingsPresenter", "members/pl.dalnevan.presenters.SettingsPresenter", false, SettingsPresenter.class);
  }

  @Override public void attach(Linker linker) {
    loginManager = (Binding<LoginManager>) linker.requestBinding("pl.dalnevan.managers.LoginManager", SettingsPresenter.class, getClass().getClassLoader());
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BasePresenter", SettingsPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(loginManager);
    injectMembersBindings.add(supertype);
  }

  @Override public Object get() {
    SettingsPresenter result = new SettingsPresenter();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(Object object) {
    SettingsPresenter target = (SettingsPresenter)object;
    target.loginManager = loginManager.get();
    // loginManager is set before the superclass members are injected.
    supertype.injectMembers(target);
  }
}
