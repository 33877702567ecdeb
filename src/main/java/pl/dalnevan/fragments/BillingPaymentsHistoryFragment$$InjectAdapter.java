package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.presenters.PaymentsHistoryPresenter;

/**
 * A {@code Binding<BillingPaymentsHistoryFragment>} implementation which injects
 * the annotated fields of {@code BillingPaymentsHistoryFragment}.
 */
public final class BillingPaymentsHistoryFragment$$InjectAdapter extends Binding<BillingPaymentsHistoryFragment>
implements MembersInjector<BillingPaymentsHistoryFragment>, Provider<BillingPaymentsHistoryFragment> {
  private Binding<PaymentsHistoryPresenter> presenterBinding;
  private Binding<DalneVanFragment> superBinding;

  /**
   * Creates a new binding to {@code BillingPaymentsHistoryFragment}, injecting to its members.
   */
  public BillingPaymentsHistoryFragment$$InjectAdapter() {
    // The false argument makes get create a new fragment on each call instead of a shared
    // instance.
    super("pl.dalnevan.fragments.BillingPaymentsHistoryFragment", "members/pl.dalnevan.fragments.BillingPaymentsHistoryFragment", false, BillingPaymentsHistoryFragment.class);
  }

  /**
   * Requests the bindings of the presenter and of the injectable supertype.
   */
  @Override
  public void attach(Linker linker) {
    presenterBinding = (Binding<PaymentsHistoryPresenter>) linker.requestBinding("pl.dalnevan.presenters.PaymentsHistoryPresenter", BillingPaymentsHistoryFragment.class, getClass().getClassLoader());
    // Requests members-only injection of the supertype, whose injected fields are filled after
    // this class's own.
    superBinding = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", BillingPaymentsHistoryFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings needed to inject the members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(superBinding);
  }

  /**
   * Returns an instance of {@code BillingPaymentsHistoryFragment} with its annotated dependencies injected.
   */
  @Override
  public BillingPaymentsHistoryFragment get() {
    BillingPaymentsHistoryFragment result = new BillingPaymentsHistoryFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the annotated dependencies in {@code object}.
   */
  @Override
  public void injectMembers(BillingPaymentsHistoryFragment object) {
    // The presenter comes from its own binding on each injection; the supertype members follow.
    object.presenter = presenterBinding.get();
    superBinding.injectMembers(object);
  }
}
