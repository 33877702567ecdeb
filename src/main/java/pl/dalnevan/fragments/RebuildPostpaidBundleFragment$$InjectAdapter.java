/*
 * Supplies RebuildPostpaidBundleFragment instances to Dagger and fills their injected fields.
 * attach resolves two bindings through the Linker: one for the presenter and one for the members
 * of DalneVanFragment. getDependencies reports both as members-injection dependencies. get builds
 * a fragment and hands it to injectMembers, which sets the presenter and then delegates to the
 * super binding. attach has to run before get or injectMembers, because both bindings stay null
 * until then.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.presenters.RebuildPostpaidBundlePresenter;

/**
 * Dagger binding that creates RebuildPostpaidBundleFragment and injects its members.
 */
public final class RebuildPostpaidBundleFragment$$InjectAdapter extends Binding<RebuildPostpaidBundleFragment>
  implements MembersInjector<RebuildPostpaidBundleFragment>, Provider<RebuildPostpaidBundleFragment> {
  /**
   * Binding for the presenter field; the super binding fills fields declared in
   * DalneVanFragment.
   */
  private Binding<RebuildPostpaidBundlePresenter> presenterBinding;
  private Binding<DalneVanFragment> superBinding;

  /**
   * Registers the provide key and the members key, both built from the fragment's class name.
   */
  public RebuildPostpaidBundleFragment$$InjectAdapter() {
    super("pl.dalnevan.fragments.RebuildPostpaidBundleFragment",
      "members/pl.dalnevan.fragments.RebuildPostpaidBundleFragment", false,
      RebuildPostpaidBundleFragment.class);
  }

  @Override public void attach(Linker linker) {
    presenterBinding = (Binding<RebuildPostpaidBundlePresenter>) linker.requestBinding(
      "pl.dalnevan.presenters.RebuildPostpaidBundlePresenter",
      RebuildPostpaidBundleFragment.class,
      getClass().getClassLoader());
    superBinding = (Binding<DalneVanFragment>) linker.requestBinding(
      "members/pl.dalnevan.fragments.DalneVanFragment",
      RebuildPostpaidBundleFragment.class,
      getClass().getClassLoader(), false, true);
  }

  /**
   * Nothing goes into getBindings because the fragment is built with its no-argument constructor.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(superBinding);
  }

  @Override public RebuildPostpaidBundleFragment get() {
    RebuildPostpaidBundleFragment result = new RebuildPostpaidBundleFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(RebuildPostpaidBundleFragment object) {
    object.presenter = presenterBinding.get();
    superBinding.injectMembers(object);
  }
}
