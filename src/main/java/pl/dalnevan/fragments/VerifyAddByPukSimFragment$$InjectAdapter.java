package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.presenters.VerifyAddByPukSimPresenter;

/**
 * Dagger binding that creates a VerifyAddByPukSimFragment and injects its presenter.
 */
@SuppressWarnings("unused")
public final class VerifyAddByPukSimFragment$$InjectAdapter extends Binding<VerifyAddByPukSimFragment>
    implements Provider<VerifyAddByPukSimFragment>, MembersInjector<VerifyAddByPukSimFragment> {
  private Binding<VerifyAddByPukSimPresenter> presenterBinding;
  private Binding<DalneVanFragment> parentBinding;

  public VerifyAddByPukSimFragment$$InjectAdapter() {
    super("pl.dalnevan.fragments.VerifyAddByPukSimFragment", "members/pl.dalnevan.fragments.VerifyAddByPukSimFragment", false, pl.dalnevan.fragments.VerifyAddByPukSimFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The presenter is resolved by its class name key from the object graph.
    presenterBinding = (Binding<VerifyAddByPukSimPresenter>) linker.requestBinding("pl.dalnevan.presenters.VerifyAddByPukSimPresenter", pl.dalnevan.fragments.VerifyAddByPukSimFragment.class, getClass().getClassLoader());
    // The superclass's fields are injected through its members/ binding.
    parentBinding = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", pl.dalnevan.fragments.VerifyAddByPukSimFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather dependencies
   */
  @SuppressWarnings("unchecked")
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are members dependencies, since the constructor takes no arguments.
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(parentBinding);
  }

  /**
   * Returns a fully-initialized instance of VerifyAddByPukSimFragment. 
   * Does member injection so that VerifyAddByPukSimFragment$$InjectAdapter can be used to inject 
   * instances of VerifyAddByPukSimFragment.
   */
  @Override
  public VerifyAddByPukSimFragment get() {
    VerifyAddByPukSimFragment result = new VerifyAddByPukSimFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@literal @}Inject annotated fields in the given instance of VerifyAddByPukSimFragment.
   */
  @Override
  public void injectMembers(VerifyAddByPukSimFragment object) {
    // The presenter is set before the parent's fields are injected.
    object.presenter = presenterBinding.get();
    parentBinding.injectMembers(object);
  }

}
