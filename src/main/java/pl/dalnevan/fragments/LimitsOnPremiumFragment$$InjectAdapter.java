/*
 * Dagger binding that creates LimitsOnPremiumFragment instances and fills their injected fields.
 * attach must run first: it fetches the presenter binding and the superclass's members binding,
 * which getDependencies then reports and injectMembers uses.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.presenters.LimitsOnPremiumPresenter;

/**
 * A {@code Binding<LimitsOnPremiumFragment>} implementation which:
 * <ul>
 * <li>Injects the presenter field
 * <li>Injects the fields of the fragment's superclass
 * </ul>
 */
@SuppressWarnings("ALL")
public final class LimitsOnPremiumFragment$$InjectAdapter extends Binding<LimitsOnPremiumFragment>
    implements MembersInjector<LimitsOnPremiumFragment>, Provider<LimitsOnPremiumFragment> {

  private Binding<LimitsOnPremiumPresenter> presenterBinding;
  private Binding<FragmentWithNumberSelectEvent> superBinding;

  /**
   * The first key serves requests for the fragment itself and the second serves member injection
   * only; false marks the binding as not a singleton, so each get builds a new fragment.
   */
  public LimitsOnPremiumFragment$$InjectAdapter() {
    super("pl.dalnevan.fragments.LimitsOnPremiumFragment", "members/pl.dalnevan.fragments.LimitsOnPremiumFragment", false, LimitsOnPremiumFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    presenterBinding = (Binding<LimitsOnPremiumPresenter>)
        linker.requestBinding("pl.dalnevan.presenters.LimitsOnPremiumPresenter", LimitsOnPremiumFragment.class, getClass().getClassLoader());
    superBinding = (Binding<FragmentWithNumberSelectEvent>)
        linker.requestBinding("members/pl.dalnevan.fragments.FragmentWithNumberSelectEvent", LimitsOnPremiumFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Both are listed as member-injection dependencies because they only fill fields and no
   * constructor takes them.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(superBinding);
  }

  @Override
  public LimitsOnPremiumFragment get() {
    // Uses the no-argument constructor, then the same field filling that injectMembers does for
    // existing instances.
    LimitsOnPremiumFragment result = new LimitsOnPremiumFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LimitsOnPremiumFragment object) {
    // The fragment's own field is filled first, then the superclass's fields through its members
    // binding.
    object.presenter2 = presenterBinding.get();
    superBinding.injectMembers(object);
  }

}
