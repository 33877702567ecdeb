/*
 * Dagger binding for RegisterSimPukPresenter. attach resolves bindings for NumbersManager,
 * LoginManager, MenuSelectionHelper, the REST API and the BaseEventPresenter members injector, and
 * getDependencies reports all five. get and injectMembers assign the four fields. attach must run
 * first, because the other methods read the bindings it stores.
 */
package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.views.menu.MenuSelectionHelper;

/**
 * Injects members of given class.
 */
public final class RegisterSimPukPresenter$$InjectAdapter extends Binding implements MembersInjector, Provider {
  private Binding<NumbersManager> numbersManager;
  private Binding<LoginManager> loginManager;
  private Binding<MenuSelectionHelper> menuSelectionHelper;
  private Binding<ApiClient.DalneVanRestApi> restApi;
  private Binding<BaseEventPresenter> supertype;

  public RegisterSimPukPresenter$$InjectAdapter() {
    // The provide key builds presenters and the members key injects presenters made elsewhere.
    // Passing false means no singleton, so get creates a new instance each time.
    super("pl.dalnevan.presenters.RegisterSimPukPresenter", "members/pl.dalnevan.presenters.RegisterSimPukPresenter", false, RegisterSimPukPresenter.class);
  }

  @Override public void attach(Linker linker) {
    numbersManager = (Binding<NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", RegisterSimPukPresenter.class, getClass().getClassLoader());
    loginManager = (Binding<LoginManager>) linker.requestBinding("pl.dalnevan.managers.LoginManager", RegisterSimPukPresenter.class, getClass().getClassLoader());
    menuSelectionHelper = (Binding<MenuSelectionHelper>) linker.requestBinding("pl.dalnevan.views.menu.MenuSelectionHelper", RegisterSimPukPresenter.class, getClass().getClassLoader());
    restApi = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", RegisterSimPukPresenter.class, getClass().getClassLoader());
    // The trailing false and true request the superclass members binding without requiring the
    // superclass to have injected fields of its own.
    supertype = (Binding<BaseEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BaseEventPresenter", RegisterSimPukPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * All five bindings go into the members-injection set and none into getBindings.
   */
  @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(numbersManager);
    injectMembersBindings.add(loginManager);
    injectMembersBindings.add(menuSelectionHelper);
    injectMembersBindings.add(restApi);
    injectMembersBindings.add(supertype);
  }

  @Override public Object get() {
    RegisterSimPukPresenter result = new RegisterSimPukPresenter();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(Object object) {
    RegisterSimPukPresenter target = (RegisterSimPukPresenter)object;
    target.numbersManager = numbersManager.get();
    target.loginManager = loginManager.get();
    target.menuSelectionHelper = menuSelectionHelper.get();
    target.restApi = restApi.get();
    // Superclass injection runs after the four fields are set.
    supertype.injectMembers(target);
  }
}
