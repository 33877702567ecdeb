/*
 * Lets Dagger's runtime linker build and field-inject DezactivateBundleFragment. attach resolves a
 * binding for NumbersManager and a members-only binding for the DalneVanFragment superclass, and
 * getDependencies reports both so the graph can be validated. injectFields then sets
 * numbersManager and hands the same object to the superclass binding. attach must run before get,
 * newInstance or injectMembers, because until then both binding fields are null.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.NumbersManager;

public final class DezactivateBundleFragment$$InjectAdapter extends Binding implements MembersInjector, Provider {
  private Binding<NumbersManager> numbersManagerBinding;
  private Binding<DalneVanFragment> superBinding;

  public DezactivateBundleFragment$$InjectAdapter() {
    // The first key names the provided type and the second the members-injection key; false means
    // the binding is not a singleton.
    super("pl.dalnevan.fragments.DezactivateBundleFragment", "members/pl.dalnevan.fragments.DezactivateBundleFragment", false, pl.dalnevan.fragments.DezactivateBundleFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    numbersManagerBinding = (Binding<NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", pl.dalnevan.fragments.DezactivateBundleFragment.class, getClass().getClassLoader());
    // Requests the superclass by its members key, so only its fields are injected into the object
    // passed in and no new DalneVanFragment is built.
    superBinding = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", pl.dalnevan.fragments.DezactivateBundleFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set get, Set injectMembers) {
    // Both bindings go into injectMembers, not get, because they are used only to fill fields.
    injectMembers.add(numbersManagerBinding);
    injectMembers.add(superBinding);
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public pl.dalnevan.fragments.DezactivateBundleFragment newInstance() {
    pl.dalnevan.fragments.DezactivateBundleFragment members = new pl.dalnevan.fragments.DezactivateBundleFragment();
    injectFields(members);
    return members;
  }

  @Override
  public void injectMembers(Object members) {
    injectFields((pl.dalnevan.fragments.DezactivateBundleFragment) members);
  }

  public void injectFields(pl.dalnevan.fragments.DezactivateBundleFragment members) {
    members.numbersManager = numbersManagerBinding.get();
    // Superclass fields are filled after this class's own field, on the same instance.
    superBinding.injectMembers(members);
  }

}
