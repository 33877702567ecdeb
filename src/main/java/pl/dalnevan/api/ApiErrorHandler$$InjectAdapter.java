package pl.dalnevan.api;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injects the fields of {@code ApiErrorHandler}.
 */
public final class ApiErrorHandler$$InjectAdapter extends Binding<ApiErrorHandler>
    implements MembersInjector<ApiErrorHandler> {
  /**
   * Filled by attach; injecting before attach has run would hit a null binding.
   */
  private Binding<SharedPreferences> sharedPreferencesBinding;

  @Override
  public void injectMembers(ApiErrorHandler o) {
  	injectApiErrorHandler( o);
  }

  public ApiErrorHandler$$InjectAdapter() {
    // Members-only binding with no provided key; a new instance is injected each time rather than
    // a shared one.
    super(null, "members/pl.dalnevan.api.ApiErrorHandler", 
    		NOT_SINGLETON, ApiErrorHandler.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Looks up the SharedPreferences binding by its class name; the key must match what the module
    // provides.
    sharedPreferencesBinding =
        (Binding<SharedPreferences>) linker
            .requestBinding(
                "android.content.SharedPreferences",
                ApiErrorHandler.class,
                getClass().getClassLoader());
  }

  /**
   * Adds the bindings injected into members to the given set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
  	// Only members bindings are reported, because the handler's constructor takes no injected
  	// arguments.
  	injectMembersBindings.add(sharedPreferencesBinding);
  }

  /**
   * Performs field injection on the provided
   * {@code ApiErrorHandler} instance.
   * 
   * @param object an instance of {@code ApiErrorHandler}
   * 		into which injections are to be performed
   */
  public void injectApiErrorHandler(ApiErrorHandler object) {
    // Sets the preferences field that ApiErrorHandler reads when it handles a failed login.
    object.preferences = sharedPreferencesBinding.get();
    
  }

}
