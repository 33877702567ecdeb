/*
 * Supplies RegisterSimPukFragment instances to Dagger and fills their injected fields. attach
 * resolves two bindings, one for the presenter and one for the members of DalneVanFragment. get
 * builds a fragment and passes it to injectMembers, which sets the presenter before delegating to
 * the super binding. Both bindings are null until attach runs, so attach must precede get and
 * injectMembers.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.presenters.RegisterSimPukPresenter;

/**
 * Dagger binding that creates RegisterSimPukFragment and injects its members.
 */
public final class RegisterSimPukFragment$$InjectAdapter extends Binding<RegisterSimPukFragment>
  implements MembersInjector<RegisterSimPukFragment>, Provider<RegisterSimPukFragment> {
  private Binding<RegisterSimPukPresenter> presenterBinding;
  private Binding<DalneVanFragment> superBinding;

  /**
   * The two keys name the fragment for provision and for members injection; get always returns a
   * newly constructed fragment.
   */
  public RegisterSimPukFragment$$InjectAdapter() {
    super("pl.dalnevan.fragments.RegisterSimPukFragment",
      "members/pl.dalnevan.fragments.RegisterSimPukFragment", false,
      RegisterSimPukFragment.class);
  }

  @Override public void attach(Linker linker) {
    presenterBinding = (Binding<RegisterSimPukPresenter>) linker.requestBinding(
      "pl.dalnevan.presenters.RegisterSimPukPresenter",
      RegisterSimPukFragment.class,
      getClass().getClassLoader());
    // Fields of DalneVanFragment are filled through this binding after the presenter.
    superBinding = (Binding<DalneVanFragment>) linker.requestBinding(
      "members/pl.dalnevan.fragments.DalneVanFragment",
      RegisterSimPukFragment.class,
      getClass().getClassLoader(), false, true);
  }

  /**
   * getBindings stays empty because construction needs no arguments.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(superBinding);
  }

  @Override public RegisterSimPukFragment get() {
    RegisterSimPukFragment result = new RegisterSimPukFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(RegisterSimPukFragment object) {
    object.presenter = presenterBinding.get();
    superBinding.injectMembers(object);
  }
}
