/*
 * Supplies RegisterNumberFragment instances to Dagger and fills their injected fields. attach
 * resolves the presenter binding and the members binding of AbstractChooseVerifyMethodFragment.
 * injectMembers sets the presenter first and then lets that super binding fill the inherited
 * fields, and get runs the same injection on a newly built fragment. Both bindings are null until
 * attach has run, so get and injectMembers depend on it.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.presenters.RegisterNumberPresenter;

/**
 * Dagger binding that creates RegisterNumberFragment and injects its members.
 */
public final class RegisterNumberFragment$$InjectAdapter extends Binding<RegisterNumberFragment>
  implements MembersInjector<RegisterNumberFragment>, Provider<RegisterNumberFragment> {
  private Binding<RegisterNumberPresenter> presenterBinding;
  private Binding<AbstractChooseVerifyMethodFragment> superBinding;

  public RegisterNumberFragment$$InjectAdapter() {
    super("pl.dalnevan.fragments.RegisterNumberFragment",
      "members/pl.dalnevan.fragments.RegisterNumberFragment", false,
      RegisterNumberFragment.class);
  }

  @Override public void attach(Linker linker) {
    presenterBinding = (Binding<RegisterNumberPresenter>) linker.requestBinding(
      "pl.dalnevan.presenters.RegisterNumberPresenter",
      RegisterNumberFragment.class,
      getClass().getClassLoader());
    superBinding = (Binding<AbstractChooseVerifyMethodFragment>) linker.requestBinding(
      "members/pl.dalnevan.fragments.AbstractChooseVerifyMethodFragment",
      RegisterNumberFragment.class,
      getClass().getClassLoader(), false, true);
  }

  /**
   * Both are members-injection dependencies; getBindings stays empty because the no-argument
   * constructor needs nothing.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(superBinding);
  }

  @Override public RegisterNumberFragment get() {
    RegisterNumberFragment result = new RegisterNumberFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(RegisterNumberFragment object) {
    object.presenter = presenterBinding.get();
    superBinding.injectMembers(object);
  }
}
