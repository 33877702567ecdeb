package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.managers.AgreementsManager;

/**
 * Type binding, injects members into field and method
 * instances. Also acts as a provider.
 */
public final class SignUpFragment$$InjectAdapter extends Binding<SignUpFragment> implements MembersInjector<SignUpFragment>, Provider<SignUpFragment> {
  /**
   * Each binding is filled in attach and read in injectMembers, so attach must run first.
   */
  private Binding<ApiClient.DalneVanRestApi> field_restApi;
  private Binding<AgreementsManager> field_agreementsManager;
  private Binding<DalneVanFragment> supertype;

  /**
   * Creates a new binding to a default constructor and injected members.
   */
  public SignUpFragment$$InjectAdapter() {
    // The second key, with the members/ prefix, is the one other adapters use to inject into an
    // existing instance.
    super("pl.dalnevan.fragments.SignUpFragment", "members/pl.dalnevan.fragments.SignUpFragment", false, SignUpFragment.class);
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
    field_restApi = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", SignUpFragment.class, getClass().getClassLoader());
    field_agreementsManager = (Binding<AgreementsManager>) linker.requestBinding("pl.dalnevan.managers.AgreementsManager", SignUpFragment.class, getClass().getClassLoader());
    // The supertype is looked up by its members/ key so the fields of DalneVanFragment are
    // injected as well.
    supertype = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", SignUpFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Collects this Binding's dependencies, adding them to the {@code injectMembersBindings} set.
   * This method must be called after {@link #attach(Linker)}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(field_restApi);
    injectMembersBindings.add(field_agreementsManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully injected instance of this Binding's type.
   */
  @Override
  public SignUpFragment get() {
    // A new instance made through the no-argument constructor, then injected like an existing one.
    SignUpFragment result = new SignUpFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects members on {@code existing}.
   *
   * @param existing Instance to apply injection.
   */
  @Override
  public void injectMembers(SignUpFragment existing) {
    existing.restApi = field_restApi.get();
    existing.agreementsManager = field_agreementsManager.get();
    // Own fields are set first, then the superclass fields; neither step reads the other.
    supertype.injectMembers(existing);
  }
}
