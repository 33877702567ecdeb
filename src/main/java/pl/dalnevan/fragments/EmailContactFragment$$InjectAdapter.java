/*
 * Lets Dagger's runtime linker build and field-inject EmailContactFragment. attach resolves an
 * EmailContactPresenter binding and a members-only binding for the DalneVanFragment superclass,
 * and getDependencies reports both for graph validation. injectFields sets presenter first, then
 * lets the superclass binding fill inherited fields on the same object. attach must run before any
 * injection, since both binding fields start null.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.presenters.EmailContactPresenter;

public final class EmailContactFragment$$InjectAdapter extends Binding implements MembersInjector, Provider {
  private Binding<EmailContactPresenter> presenterBinding;
  private Binding<DalneVanFragment> superBinding;

  public EmailContactFragment$$InjectAdapter() {
    // First key is the provided type, second the members-injection key; false means not a
    // singleton.
    super("pl.dalnevan.fragments.EmailContactFragment", "members/pl.dalnevan.fragments.EmailContactFragment", false, pl.dalnevan.fragments.EmailContactFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    presenterBinding = (Binding<EmailContactPresenter>) linker.requestBinding("pl.dalnevan.presenters.EmailContactPresenter", pl.dalnevan.fragments.EmailContactFragment.class, getClass().getClassLoader());
    // Uses the members key, so only fields are injected and no new DalneVanFragment is made.
    superBinding = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", pl.dalnevan.fragments.EmailContactFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set get, Set injectMembers) {
    // Listed under injectMembers because both bindings only fill fields.
    injectMembers.add(presenterBinding);
    injectMembers.add(superBinding);
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public pl.dalnevan.fragments.EmailContactFragment newInstance() {
    pl.dalnevan.fragments.EmailContactFragment members = new pl.dalnevan.fragments.EmailContactFragment();
    injectFields(members);
    return members;
  }

  @Override
  public void injectMembers(Object members) {
    injectFields((pl.dalnevan.fragments.EmailContactFragment) members);
  }

  public void injectFields(pl.dalnevan.fragments.EmailContactFragment members) {
    // Whether this is a fresh or shared presenter depends on how EmailContactPresenter is bound in
    // the graph.
    members.presenter = presenterBinding.get();
    superBinding.injectMembers(members);
  }

}
