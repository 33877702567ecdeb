package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.presenters.SupplementaryServicePresenter;

/**
 * Type binding, injects members into field and method
 * instances. Also acts as a provider.
 */
public final class SupplementaryServiceFragment$$InjectAdapter extends Binding<SupplementaryServiceFragment> implements MembersInjector<SupplementaryServiceFragment>, Provider<SupplementaryServiceFragment> {
  /**
   * Both bindings are filled in attach; injectMembers reads them and fails if attach has not run.
   */
  private Binding<SupplementaryServicePresenter> field_presenter;
  private Binding<FragmentWithNumberSelectEvent> supertype;

  /**
   * Creates a new binding to a default constructor and injected members.
   */
  public SupplementaryServiceFragment$$InjectAdapter() {
    super("pl.dalnevan.fragments.SupplementaryServiceFragment", "members/pl.dalnevan.fragments.SupplementaryServiceFragment", false, SupplementaryServiceFragment.class);
  }

  /**
   * Attach method called after all Bindings are created. The Linker can
   * be used to lookup other Bindings.
   *
   * @param linker containing Bindings
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    field_presenter = (Binding<SupplementaryServicePresenter>) linker.requestBinding("pl.dalnevan.presenters.SupplementaryServicePresenter", SupplementaryServiceFragment.class, getClass().getClassLoader());
    // Requested by the members/ key so the superclass fields are injected into the same instance.
    supertype = (Binding<FragmentWithNumberSelectEvent>) linker.requestBinding("members/pl.dalnevan.fragments.FragmentWithNumberSelectEvent", SupplementaryServiceFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Collects this Binding's dependencies, adding them to the {@code injectMembersBindings} set.
   * This method must be called after {@link #attach(Linker)}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go into the members set, as this adapter only injects fields.
    injectMembersBindings.add(field_presenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully injected instance of this Binding's type.
   */
  @Override
  public SupplementaryServiceFragment get() {
    SupplementaryServiceFragment result = new SupplementaryServiceFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects members on {@code existing}.
   *
   * @param existing Instance to apply injection.
   */
  @Override
  public void injectMembers(SupplementaryServiceFragment existing) {
    existing.presenter = field_presenter.get();
    // The presenter is set first, then the fields of FragmentWithNumberSelectEvent.
    supertype.injectMembers(existing);
  }
}
