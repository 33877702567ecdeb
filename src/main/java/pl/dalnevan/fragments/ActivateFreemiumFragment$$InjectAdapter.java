package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.AgreementsManager;
import pl.dalnevan.managers.BundlesManager;
import pl.dalnevan.managers.NumbersManager;

/**
 * A {@code Binding<ActivateFreemiumFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.
 * <li>Delegating injection requests for supertype members.
 * </ul>
 */
public final class ActivateFreemiumFragment$$InjectAdapter extends Binding<ActivateFreemiumFragment>
        implements MembersInjector<ActivateFreemiumFragment>, Provider<ActivateFreemiumFragment> {
  /**
   * Bindings for the three injected managers plus the supertype, resolved by attach.
   */
  private Binding<BundlesManager> bundlesManager;
  private Binding<NumbersManager> numbersManager;
  private Binding<AgreementsManager> agreementsManager;
  private Binding<DalneVanFragment> supertype;

  public ActivateFreemiumFragment$$InjectAdapter() {
    super("pl.dalnevan.fragments.ActivateFreemiumFragment", "members/pl.dalnevan.fragments.ActivateFreemiumFragment", false, ActivateFreemiumFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Get the bindings of the injected fields.
    bundlesManager = (Binding<BundlesManager>) linker.requestBinding("pl.dalnevan.managers.BundlesManager", ActivateFreemiumFragment.class, getClass().getClassLoader());
    numbersManager = (Binding<NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", ActivateFreemiumFragment.class, getClass().getClassLoader());
    agreementsManager = (Binding<AgreementsManager>) linker.requestBinding("pl.dalnevan.managers.AgreementsManager", ActivateFreemiumFragment.class, getClass().getClassLoader());
    // Get the bindings of any supertype fields.
    supertype = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", ActivateFreemiumFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings of the injected fields and of the supertype members
   * to the members-injection dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members-injection dependencies are reported, since the fragment is built with its
    // no-argument constructor and has no constructor dependencies.
    injectMembersBindings.add(bundlesManager);
    injectMembersBindings.add(numbersManager);
    injectMembersBindings.add(agreementsManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Creates a new {@code ActivateFreemiumFragment} and injects its members.
   */
  @Override
  public ActivateFreemiumFragment get() {
    // Creates the fragment directly and then fills its fields, the same path used for an instance
    // that already exists.
    ActivateFreemiumFragment result = new ActivateFreemiumFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the dependencies of all injected fields. Note that this method
   * <b>does not</b> inject constructor or method annotated dependencies.
   */
  @Override
  public void injectMembers(ActivateFreemiumFragment object) {
    // Subclass fields are set first, then the supertype binding injects the fields inherited from
    // DalneVanFragment.
    object.bundlesManager = bundlesManager.get();
    object.numbersManager = numbersManager.get();
    object.agreementsManager = agreementsManager.get();
    supertype.injectMembers(object);
  }
}
