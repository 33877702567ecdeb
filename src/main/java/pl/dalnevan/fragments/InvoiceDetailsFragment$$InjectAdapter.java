/*
 * Creates InvoiceDetailsFragment objects and fills their injected fields using Dagger's runtime
 * bindings. attach looks up the presenter, PermissionsHelper and DalneVanFragment's members
 * binding by key string. injectMembers copies the first two into the fragment, then lets the
 * superclass binding fill inherited fields on the same object. The binding references are null
 * until attach has run, so get and injectMembers depend on that call order.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.presenters.InvoicesDetailsPresenter;
import pl.dalnevan.utils.PermissionsHelper;

/**
 * Dagger binding that creates InvoiceDetailsFragment and injects its fields.
 */
public final class InvoiceDetailsFragment$$InjectAdapter extends Binding<InvoiceDetailsFragment> implements MembersInjector<InvoiceDetailsFragment>, Provider<InvoiceDetailsFragment> {
  private Binding<InvoicesDetailsPresenter> presenterBinding;
  private Binding<PermissionsHelper> permissionsHelperBinding;
  private Binding<DalneVanFragment> superBinding;

  public InvoiceDetailsFragment get() {
    InvoiceDetailsFragment result = new InvoiceDetailsFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(InvoiceDetailsFragment object) {
    object.presenter = presenterBinding.get();
    object.permissionsHelper = permissionsHelperBinding.get();
    // Superclass injection comes after this class's fields for each object.
    superBinding.injectMembers(object);
  }

  public InvoiceDetailsFragment$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so every get call builds a new
    // fragment.
    super("pl.dalnevan.fragments.InvoiceDetailsFragment", "members/pl.dalnevan.fragments.InvoiceDetailsFragment", false, InvoiceDetailsFragment.class);
  }

  @Override public void attach(Linker linker) {
    presenterBinding = (Binding<InvoicesDetailsPresenter>) linker.requestBinding("pl.dalnevan.presenters.InvoicesDetailsPresenter", InvoiceDetailsFragment.class, getClass().getClassLoader());
    permissionsHelperBinding = (Binding<PermissionsHelper>) linker.requestBinding("pl.dalnevan.utils.PermissionsHelper", InvoiceDetailsFragment.class, getClass().getClassLoader());
    superBinding = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", InvoiceDetailsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * All three bindings go into injectMembersBindings. getBindings stays empty because the
   * no-argument constructor needs nothing.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(permissionsHelperBinding);
    injectMembersBindings.add(superBinding);
  }
}
