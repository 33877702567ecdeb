/*
 * Dagger binding that builds OrdersHistoryFragment and fills its injected fields. attach resolves
 * the two manager bindings and the members binding of
 * FragmentWithNumberSelectEventWithoutPresenter, and getDependencies reports all three to the
 * graph. get creates the fragment with its no-argument constructor and passes it to injectMembers,
 * which sets the two manager fields and then lets the parent binding inject the inherited members.
 * attach must run before get or injectMembers, because the binding fields stay null until then.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.OrdersHistoryManager;

/**
 * A binding for Dagger framework.
 */
public final class OrdersHistoryFragment$$InjectAdapter extends Binding<OrdersHistoryFragment> implements Provider<OrdersHistoryFragment>, MembersInjector<OrdersHistoryFragment> {
  private Binding<OrdersHistoryManager> ordersHistoryManagerBinding;
  private Binding<LoginManager> loginManagerBinding;
  private Binding<FragmentWithNumberSelectEventWithoutPresenter> parentBinding;

  public OrdersHistoryFragment$$InjectAdapter() {
    // The two keys are the provision key and the members-injection key for OrdersHistoryFragment;
    // false means every get builds a new instance.
    super("pl.dalnevan.fragments.OrdersHistoryFragment", "members/pl.dalnevan.fragments.OrdersHistoryFragment", false, OrdersHistoryFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    ordersHistoryManagerBinding = (Binding<OrdersHistoryManager>) linker.requestBinding("pl.dalnevan.managers.OrdersHistoryManager", OrdersHistoryFragment.class, getClass().getClassLoader());
    loginManagerBinding = (Binding<LoginManager>) linker.requestBinding("pl.dalnevan.managers.LoginManager", OrdersHistoryFragment.class, getClass().getClassLoader());
    parentBinding = (Binding<FragmentWithNumberSelectEventWithoutPresenter>) linker.requestBinding("members/pl.dalnevan.fragments.FragmentWithNumberSelectEventWithoutPresenter", OrdersHistoryFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for Dagger framework.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members set because the fragment is built with a plain constructor and
    // receives everything through field injection.
    injectMembersBindings.add(ordersHistoryManagerBinding);
    injectMembersBindings.add(loginManagerBinding);
    injectMembersBindings.add(parentBinding);
  }

  @Override
  public OrdersHistoryFragment get() {
    OrdersHistoryFragment result = new OrdersHistoryFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(OrdersHistoryFragment object) {
    object.ordersHistoryManager = ordersHistoryManagerBinding.get();
    object.loginManager = loginManagerBinding.get();
    parentBinding.injectMembers(object);
  }

}
