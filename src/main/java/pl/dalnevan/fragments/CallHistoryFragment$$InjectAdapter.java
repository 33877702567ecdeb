/*
 * Dagger binding that creates CallHistoryFragment instances and fills their injected members.
 * attach resolves the CallHistoryManager binding and the members binding of the superclass, and
 * getDependencies reports both to the graph. injectMembers assigns callHistoryManager and then
 * delegates to the superclass binding; get builds a new fragment and injects it the same way.
 * attach must have run before get or injectMembers, since both use the bindings it stores.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.CallHistoryManager;

/**
 * A binding for {@link CallHistoryFragment}'s members.
 */
public final class CallHistoryFragment$$InjectAdapter extends Binding<CallHistoryFragment> implements MembersInjector<CallHistoryFragment>, Provider<CallHistoryFragment> {
  private Binding<CallHistoryManager> callHistoryManager;
  private Binding<FragmentWithNumberSelectEventWithoutPresenter> parent;

  public CallHistoryFragment$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so get returns a new fragment on
    // every call.
    super("pl.dalnevan.fragments.CallHistoryFragment", "members/pl.dalnevan.fragments.CallHistoryFragment", false, CallHistoryFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    callHistoryManager = (Binding<CallHistoryManager>)linker.requestBinding("pl.dalnevan.managers.CallHistoryManager", CallHistoryFragment.class, getClass().getClassLoader());
    parent = (Binding<FragmentWithNumberSelectEventWithoutPresenter>)linker.requestBinding("members/pl.dalnevan.fragments.FragmentWithNumberSelectEventWithoutPresenter", CallHistoryFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
    injectMembers.add(callHistoryManager);
    injectMembers.add(parent);
  }

  @Override
  public CallHistoryFragment get() {
    CallHistoryFragment result = new CallHistoryFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CallHistoryFragment object) {
    object.callHistoryManager = callHistoryManager.get();
    // Delegating to the parent binding fills the fields declared in the superclass, which this
    // adapter does not set itself.
    parent.injectMembers(object);
  }

}
