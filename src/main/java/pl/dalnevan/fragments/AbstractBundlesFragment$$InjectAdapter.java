/*
 * Dagger members-injection binding that fills the @Inject fields of AbstractBundlesFragment. The
 * linker first calls attach, which resolves one binding per dependency by key, then
 * getDependencies reports those bindings so the graph can link them. Finally, injectMembers copies
 * each binding's value into the fragment and hands off to the superclass's members binding. attach
 * must run before injectMembers, because the binding fields stay null until then.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import pl.dalnevan.api.BundlesApiHelper;
import pl.dalnevan.managers.AgreementsManager;
import pl.dalnevan.managers.BundlesManager;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.NumbersManager;

/**
 * A binding for {@link pl.dalnevan.fragments.AbstractBundlesFragment}'s members.
 */
public final class AbstractBundlesFragment$$InjectAdapter extends Binding<AbstractBundlesFragment> implements MembersInjector<AbstractBundlesFragment> {
  private Binding<BundlesManager> bundlesManager;
  private Binding<NumbersManager> numbersManager;
  private Binding<BundlesApiHelper> apiHelper;
  private Binding<LoginManager> loginManager;
  private Binding<AgreementsManager> agreementsManager;
  private Binding<FragmentWithNumberSelectEventAndAccountBalanceWithoutPresenter> supertype;

  public AbstractBundlesFragment$$InjectAdapter() {
    // Only a members key is given and no provide key, so this binding injects existing fragment
    // instances rather than creating them, and it is not a singleton.
    super(null, "members/pl.dalnevan.fragments.AbstractBundlesFragment", false, pl.dalnevan.fragments.AbstractBundlesFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    bundlesManager = (Binding<BundlesManager>) linker.requestBinding("pl.dalnevan.managers.BundlesManager", pl.dalnevan.fragments.AbstractBundlesFragment.class, getClass().getClassLoader());
    numbersManager = (Binding<NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", pl.dalnevan.fragments.AbstractBundlesFragment.class, getClass().getClassLoader());
    apiHelper = (Binding<BundlesApiHelper>) linker.requestBinding("pl.dalnevan.api.BundlesApiHelper", pl.dalnevan.fragments.AbstractBundlesFragment.class, getClass().getClassLoader());
    loginManager = (Binding<LoginManager>) linker.requestBinding("pl.dalnevan.managers.LoginManager", pl.dalnevan.fragments.AbstractBundlesFragment.class, getClass().getClassLoader());
    agreementsManager = (Binding<AgreementsManager>) linker.requestBinding("pl.dalnevan.managers.AgreementsManager", pl.dalnevan.fragments.AbstractBundlesFragment.class, getClass().getClassLoader());
    // The superclass is requested by its members key, so its own injected fields are handled by
    // its own binding; the false flag lets that superclass have no injectable fields without
    // failing.
    supertype = (Binding<FragmentWithNumberSelectEventAndAccountBalanceWithoutPresenter>) linker.requestBinding("members/pl.dalnevan.fragments.FragmentWithNumberSelectEventAndAccountBalanceWithoutPresenter", pl.dalnevan.fragments.AbstractBundlesFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six bindings, including the superclass one, are members-injection dependencies; nothing
    // goes into getBindings because this binding never constructs an object.
    injectMembersBindings.add(bundlesManager);
    injectMembersBindings.add(numbersManager);
    injectMembersBindings.add(apiHelper);
    injectMembersBindings.add(loginManager);
    injectMembersBindings.add(agreementsManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(AbstractBundlesFragment object) {
    object.bundlesManager = bundlesManager.get();
    object.numbersManager = numbersManager.get();
    object.apiHelper = apiHelper.get();
    object.loginManager = loginManager.get();
    object.agreementsManager = agreementsManager.get();
    // The superclass members are injected after this class's five fields, so its fields are set
    // only if none of the five get() calls throws.
    supertype.injectMembers(object);
  }

}
