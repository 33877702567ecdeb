package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.managers.NumbersManager;

/**
 * Dagger binding that creates a TopUpFragment and injects its fields.
 */
@SuppressWarnings("unused")
public final class TopUpFragment$$InjectAdapter extends Binding<TopUpFragment>
    implements Provider<TopUpFragment>, MembersInjector<TopUpFragment> {
  private Binding<ApiClient.DalneVanRestApi> apiBinding;
  private Binding<NumbersManager> numbersBinding;
  private Binding<FragmentWithNumberSelectEventAndAccountBalance> parentBinding;

  public TopUpFragment$$InjectAdapter() {
    super("pl.dalnevan.fragments.TopUpFragment", "members/pl.dalnevan.fragments.TopUpFragment", false, pl.dalnevan.fragments.TopUpFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // A key without the members/ prefix asks for a provided instance of the type.
    apiBinding = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", pl.dalnevan.fragments.TopUpFragment.class, getClass().getClassLoader());
    numbersBinding = (Binding<NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", pl.dalnevan.fragments.TopUpFragment.class, getClass().getClassLoader());
    // The members/ key injects the superclass's fields; the trailing flags mark it as a
    // members-only binding that is not a library binding.
    parentBinding = (Binding<FragmentWithNumberSelectEventAndAccountBalance>) linker.requestBinding("members/pl.dalnevan.fragments.FragmentWithNumberSelectEventAndAccountBalance", pl.dalnevan.fragments.TopUpFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather dependencies
   */
  @SuppressWarnings("unchecked")
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three bindings are members-injection dependencies, and none are constructor
    // dependencies.
    injectMembersBindings.add(apiBinding);
    injectMembersBindings.add(numbersBinding);
    injectMembersBindings.add(parentBinding);
  }

  /**
   * Returns a fully-initialized instance of TopUpFragment. 
   * Does member injection so that TopUpFragment$$InjectAdapter can be used to inject 
   * instances of TopUpFragment.
   */
  @Override
  public TopUpFragment get() {
    // The no-argument constructor is followed by full member injection, including the parent
    // fields.
    TopUpFragment result = new TopUpFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@literal @}Inject annotated fields in the given instance of TopUpFragment.
   */
  @Override
  public void injectMembers(TopUpFragment object) {
    object.apiService = apiBinding.get();
    object.numbersManager = numbersBinding.get();
    // Parent injection runs after this class's own fields are set.
    parentBinding.injectMembers(object);
  }

}
