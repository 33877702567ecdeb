/*
 * Dagger binding that creates NextRegistrationFragment instances and injects both the fragment's
 * own fields and those declared in its superclass. attach requests the numbers manager and the
 * registration manager by key, plus the superclass's members binding. getDependencies lists all
 * three so the graph can be checked. inject assigns the two managers and then delegates to the
 * superclass binding. attach must run before create or inject, because every binding field is null
 * until then.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.managers.RegisterPhoneNumberManager;

/**
 * Injection Adapter for {@link pl.dalnevan.fragments.NextRegistrationFragment}.
 */
public final class NextRegistrationFragment$$InjectAdapter extends Binding implements MembersInjector, Provider {
  private Binding<NumbersManager> numbersManager;
  private Binding<RegisterPhoneNumberManager> registerPhoneNumberManager;
  /**
   * Holds the superclass members binding so fields declared in DalneVanFragment are injected
   * too.
   */
  private Binding<DalneVanFragment> supertype;

  @Override
  public Object get() {
    return create();
  }

  @Override
  public void injectMembers(Object object) {
    inject((pl.dalnevan.fragments.NextRegistrationFragment) object);
  }

  public NextRegistrationFragment$$InjectAdapter() {
    // false marks the binding as not a singleton, so each get call goes through create and builds
    // a new fragment.
    super("pl.dalnevan.fragments.NextRegistrationFragment", "members/pl.dalnevan.fragments.NextRegistrationFragment", false, pl.dalnevan.fragments.NextRegistrationFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    numbersManager = (Binding<NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", pl.dalnevan.fragments.NextRegistrationFragment.class, getClass().getClassLoader());
    registerPhoneNumberManager = (Binding<RegisterPhoneNumberManager>) linker.requestBinding("pl.dalnevan.managers.RegisterPhoneNumberManager", pl.dalnevan.fragments.NextRegistrationFragment.class, getClass().getClassLoader());
    // The members/ key requests field injection of the superclass only, never its construction, so
    // the superclass is not instantiated separately.
    supertype = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", pl.dalnevan.fragments.NextRegistrationFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(numbersManager);
    injectMembersBindings.add(registerPhoneNumberManager);
    injectMembersBindings.add(supertype);
  }

  public pl.dalnevan.fragments.NextRegistrationFragment create() {
    pl.dalnevan.fragments.NextRegistrationFragment result = new pl.dalnevan.fragments.NextRegistrationFragment();
    inject(result);
    return result;
  }

  public void inject(pl.dalnevan.fragments.NextRegistrationFragment object) {
    object.numbersManager = numbersManager.get();
    object.registerPhoneNumberManager = registerPhoneNumberManager.get();
    // The subclass's own fields are set first, then the superclass binding fills its fields on the
    // same object.
    supertype.injectMembers(object);
  }

}
