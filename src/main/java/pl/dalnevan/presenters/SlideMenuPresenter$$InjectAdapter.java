/*
 * Dagger binding for SlideMenuPresenter. attach resolves bindings for MenuSelectionHelper,
 * NumbersManager, LoginManager and the BaseEventPresenter members injector, and getDependencies
 * reports all four. injectMembers sets the three fields and then hands over to the superclass
 * injector. attach has to run before get or injectMembers.
 */
package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.views.menu.MenuSelectionHelper;

/**
 * Injects members of given class.
 */
public final class SlideMenuPresenter$$InjectAdapter extends Binding implements MembersInjector, Provider {
  private Binding<MenuSelectionHelper> menuSelectionHelper;
  private Binding<NumbersManager> numbersManager;
  private Binding<LoginManager> loginManager;
  private Binding<BaseEventPresenter> supertype;

  public SlideMenuPresenter$$InjectAdapter() {
    // Passing false makes the binding non-singleton, so each get constructs a new presenter.
    super("pl.dalnevan.presenters.SlideMenuPresenter", "members/pl.dalnevan.presenters.SlideMenuPresenter", false, SlideMenuPresenter.class);
  }

  @Override public void attach(Linker linker) {
    menuSelectionHelper = (Binding<MenuSelectionHelper>) linker.requestBinding("pl.dalnevan.views.menu.MenuSelectionHelper", SlideMenuPresenter.class, getClass().getClassLoader());
    numbersManager = (Binding<NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", SlideMenuPresenter.class, getClass().getClassLoader());
    loginManager = (Binding<LoginManager>) linker.requestBinding("pl.dalnevan.managers.LoginManager", SlideMenuPresenter.class, getClass().getClassLoader());
    // The members/ key, with false and true, requests the superclass field injector without
    // requiring it to have injections of its own.
    supertype = (Binding<BaseEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BaseEventPresenter", SlideMenuPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(menuSelectionHelper);
    injectMembersBindings.add(numbersManager);
    injectMembersBindings.add(loginManager);
    injectMembersBindings.add(supertype);
  }

  @Override public Object get() {
    // The presenter's constructor calls Injector.inject before injectMembers below assigns the
    // fields.
    SlideMenuPresenter result = new SlideMenuPresenter();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(Object object) {
    SlideMenuPresenter target = (SlideMenuPresenter)object;
    target.menuSelectionHelper = menuSelectionHelper.get();
    target.numbersManager = numbersManager.get();
    target.loginManager = loginManager.get();
    supertype.injectMembers(target);
  }
}
