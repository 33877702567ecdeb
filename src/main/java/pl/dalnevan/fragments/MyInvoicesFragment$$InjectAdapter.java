/*
 * Dagger 1 binding for MyInvoicesFragment. attach resolves the presenter binding and a
 * members-only DalneVanFragment binding, and both stay null until it runs. getDependencies lists
 * both for member injection only, since the no-argument constructor needs nothing. get builds the
 * fragment and calls injectMembers, which sets the presenter before the superclass fields are
 * injected.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.presenters.MyInvoicesPresenter;

/**
 * Bindings for Fragment having {@code @Inject} members and/or constructors.
 */
public final class MyInvoicesFragment$$InjectAdapter extends Binding<MyInvoicesFragment>
        implements MembersInjector<MyInvoicesFragment>, Provider<MyInvoicesFragment> {
  /**
   * Dagger 1 binding that creates a MyInvoicesFragment, sets its presenter and then injects the
   * DalneVanFragment members.
   */
  private Binding<MyInvoicesPresenter> presenter;
  private Binding<DalneVanFragment> supertype;

  public MyInvoicesFragment$$InjectAdapter() {
    // false makes this a non-singleton binding, so each get() yields a new fragment.
    super("pl.dalnevan.fragments.MyInvoicesFragment", "members/pl.dalnevan.fragments.MyInvoicesFragment", false, MyInvoicesFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    presenter = (Binding<MyInvoicesPresenter>) linker.requestBinding("pl.dalnevan.presenters.MyInvoicesPresenter", MyInvoicesFragment.class, getClass().getClassLoader());
    // The members/ key requests only field injection into the superclass, not an instance of it.
    supertype = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", MyInvoicesFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MyInvoicesFragment get() {
    MyInvoicesFragment result = new MyInvoicesFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MyInvoicesFragment object) {
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }
}
