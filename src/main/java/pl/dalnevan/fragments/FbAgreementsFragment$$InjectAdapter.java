/*
 * Lets Dagger's runtime linker build and field-inject FbAgreementsFragment. attach resolves
 * bindings for LoginManager and AgreementsManager plus a members-only binding for the
 * DalneVanFragment superclass, and getDependencies reports all three for graph validation.
 * injectFields assigns the two managers and then passes the same object to the superclass binding.
 * attach must run first, because every binding field is null until then.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.AgreementsManager;
import pl.dalnevan.managers.LoginManager;

public final class FbAgreementsFragment$$InjectAdapter extends Binding implements MembersInjector, Provider {
  private Binding<LoginManager> loginManagerBinding;
  private Binding<AgreementsManager> agreementsManagerBinding;
  private Binding<DalneVanFragment> superBinding;

  public FbAgreementsFragment$$InjectAdapter() {
    // First key is the provided type, second the members-injection key; false means not a
    // singleton.
    super("pl.dalnevan.fragments.FbAgreementsFragment", "members/pl.dalnevan.fragments.FbAgreementsFragment", false, pl.dalnevan.fragments.FbAgreementsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    loginManagerBinding = (Binding<LoginManager>) linker.requestBinding("pl.dalnevan.managers.LoginManager", pl.dalnevan.fragments.FbAgreementsFragment.class, getClass().getClassLoader());
    agreementsManagerBinding = (Binding<AgreementsManager>) linker.requestBinding("pl.dalnevan.managers.AgreementsManager", pl.dalnevan.fragments.FbAgreementsFragment.class, getClass().getClassLoader());
    // The members key means only the superclass's fields are injected into the given object.
    superBinding = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", pl.dalnevan.fragments.FbAgreementsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set get, Set injectMembers) {
    // All three are field dependencies, so none goes into the get set.
    injectMembers.add(loginManagerBinding);
    injectMembers.add(agreementsManagerBinding);
    injectMembers.add(superBinding);
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public pl.dalnevan.fragments.FbAgreementsFragment newInstance() {
    pl.dalnevan.fragments.FbAgreementsFragment members = new pl.dalnevan.fragments.FbAgreementsFragment();
    injectFields(members);
    return members;
  }

  @Override
  public void injectMembers(Object members) {
    injectFields((pl.dalnevan.fragments.FbAgreementsFragment) members);
  }

  public void injectFields(pl.dalnevan.fragments.FbAgreementsFragment members) {
    // Own fields are set in declaration order before the superclass fields.
    members.loginManager = loginManagerBinding.get();
    members.agreementsManager = agreementsManagerBinding.get();
    superBinding.injectMembers(members);
  }

}
