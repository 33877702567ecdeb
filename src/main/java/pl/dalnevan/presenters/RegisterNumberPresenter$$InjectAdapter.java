/*
 * Dagger binding for RegisterNumberPresenter. attach looks up the phone-number manager binding and
 * the BasePresenter members injector, getDependencies lists both, and get builds a new presenter
 * and injects it. attach has to run before get or injectMembers, which read those bindings.
 */
package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.RegisterPhoneNumberManager;

/**
 * Injects members of given class.
 */
public final class RegisterNumberPresenter$$InjectAdapter extends Binding implements MembersInjector, Provider {
  private Binding<RegisterPhoneNumberManager> phoneNumberManager;
  private Binding<BasePresenter> supertype;

  public RegisterNumberPresenter$$InjectAdapter() {
    // The third argument is false, so the binding is not a singleton and each get returns a fresh
    // presenter.
    super("pl.dalnevan.presenters.RegisterNumberPresenter", "members/pl.dalnevan.presenters.RegisterNumberPresenter", false, RegisterNumberPresenter.class);
  }

  @Override public void attach(Linker linker) {
    phoneNumberManager = (Binding<RegisterPhoneNumberManager>) linker.requestBinding("pl.dalnevan.managers.RegisterPhoneNumberManager", RegisterNumberPresenter.class, getClass().getClassLoader());
    // The members/ key resolves the superclass's field injector, not a provider of it.
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BasePresenter", RegisterNumberPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(phoneNumberManager);
    injectMembersBindings.add(supertype);
  }

  @Override public Object get() {
    RegisterNumberPresenter result = new RegisterNumberPresenter();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(Object object) {
    RegisterNumberPresenter target = (RegisterNumberPresenter)object;
    target.phoneNumberManager = phoneNumberManager.get();
    // Superclass fields are injected after phoneNumberManager.
    supertype.injectMembers(target);
  }
}
