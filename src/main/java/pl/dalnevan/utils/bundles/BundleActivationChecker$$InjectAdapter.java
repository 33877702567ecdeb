/*
 * Lets Dagger fill the numbersManager field of a BundleActivationChecker. attach looks up the
 * NumbersManager binding by its key through the Linker, getDependencies reports it as a member
 * dependency, and injectMembers copies the binding's value into the field. attach has to run
 * before injectMembers, because the binding field starts out null.
 */
package pl.dalnevan.utils.bundles;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import pl.dalnevan.managers.NumbersManager;

public final class BundleActivationChecker$$InjectAdapter extends Binding<BundleActivationChecker>
    implements MembersInjector<BundleActivationChecker> {

  private Binding<NumbersManager> numbersManagerBinding;

  @SuppressWarnings("unchecked")
  public BundleActivationChecker$$InjectAdapter() {
    // A null provide key plus a "members/" key make this binding usable only for member injection,
    // and false means it is not a singleton.
    super(null, "members/pl.dalnevan.utils.bundles.BundleActivationChecker", false, BundleActivationChecker.class);
  }

  @Override
  public void attach(Linker linker) {
    numbersManagerBinding = (Binding<NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", BundleActivationChecker.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(numbersManagerBinding);
  }

  @Override
  public void injectMembers(BundleActivationChecker object) {
    object.numbersManager = numbersManagerBinding.get();
  }
}
