package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.presenters.BillingsAccountDetailsPresenter;

/**
 * A {@code Binding<BillingAccountDetailsFragment>} implementation which injects
 * the annotated fields of {@code BillingAccountDetailsFragment}.
 */
public final class BillingAccountDetailsFragment$$InjectAdapter extends Binding<BillingAccountDetailsFragment>
implements MembersInjector<BillingAccountDetailsFragment>, Provider<BillingAccountDetailsFragment> {
  /**
   * Set in attach; injectMembers must not run before linking.
   */
  private Binding<BillingsAccountDetailsPresenter> presenterBinding;
  private Binding<AbstractTopArrearsFragment> superBinding;

  /**
   * Creates a new binding to {@code BillingAccountDetailsFragment}, injecting to its members.
   */
  public BillingAccountDetailsFragment$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so get returns a new fragment on
    // every call.
    super("pl.dalnevan.fragments.BillingAccountDetailsFragment", "members/pl.dalnevan.fragments.BillingAccountDetailsFragment", false, BillingAccountDetailsFragment.class);
  }

  /**
   * Requests the bindings of the presenter and of the injectable supertype.
   */
  @Override
  public void attach(Linker linker) {
    presenterBinding = (Binding<BillingsAccountDetailsPresenter>) linker.requestBinding("pl.dalnevan.presenters.BillingsAccountDetailsPresenter", BillingAccountDetailsFragment.class, getClass().getClassLoader());
    // The final two arguments request members-only injection of the supertype, which is not
    // required to be injectable itself; its own injected fields are filled through this binding.
    superBinding = (Binding<AbstractTopArrearsFragment>) linker.requestBinding("members/pl.dalnevan.fragments.AbstractTopArrearsFragment", BillingAccountDetailsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings needed to inject the members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go into the members set only, because construction takes no injected
    // arguments.
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(superBinding);
  }

  /**
   * Returns an instance of {@code BillingAccountDetailsFragment} with its annotated dependencies injected.
   */
  @Override
  public BillingAccountDetailsFragment get() {
    BillingAccountDetailsFragment result = new BillingAccountDetailsFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the annotated dependencies in {@code object}.
   */
  @Override
  public void injectMembers(BillingAccountDetailsFragment object) {
    // The subclass field is set before the supertype members are injected.
    object.presenter = presenterBinding.get();
    superBinding.injectMembers(object);
  }
}
