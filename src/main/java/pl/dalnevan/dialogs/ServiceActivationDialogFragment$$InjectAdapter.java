package pl.dalnevan.dialogs;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.managers.ServicesManager;

/**
 * A binding representing a field injection.
 * This binding "depends on" bindings for each of the fields to be injected.
 * When it is linked, it obtains bindings for each field.
 */
public final class ServiceActivationDialogFragment$$InjectAdapter extends Binding<ServiceActivationDialogFragment> implements MembersInjector<ServiceActivationDialogFragment>, Provider<ServiceActivationDialogFragment> {
  /**
   * Linked bindings for the two injected fields, filled in attach().
   */
  private Binding<ApiClient.DalneVanRestApi> restApi;
  private Binding<ServicesManager> servicesManager;

  public ServiceActivationDialogFragment$$InjectAdapter() {
    // NOT_SINGLETON: each get() builds a new fragment.
    super("pl.dalnevan.dialogs.ServiceActivationDialogFragment", "members/pl.dalnevan.dialogs.ServiceActivationDialogFragment", NOT_SINGLETON, ServiceActivationDialogFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Bindings are looked up by fully qualified key; the nested class uses the '$' binary name.
    restApi = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", ServiceActivationDialogFragment.class, getClass().getClassLoader());
    servicesManager = (Binding<ServicesManager>) linker.requestBinding("pl.dalnevan.managers.ServicesManager", ServiceActivationDialogFragment.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members bindings are added, because the fragment uses its no-arg constructor and needs
    // no constructor dependencies.
    injectMembersBindings.add(restApi);
    injectMembersBindings.add(servicesManager);
  }

  @Override
  public ServiceActivationDialogFragment get() {
    ServiceActivationDialogFragment result = new ServiceActivationDialogFragment();
    // The fields are injected right after construction, before the fragment is returned.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ServiceActivationDialogFragment object) {
    // Calling this before attach() would throw NullPointerException, since both bindings start out
    // null.
    object.restApi = restApi.get();
    object.servicesManager = servicesManager.get();
  }

}
