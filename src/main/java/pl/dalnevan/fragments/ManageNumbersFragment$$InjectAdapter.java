/*
 * Dagger 1 binding that builds ManageNumbersFragment instances and fills their injected fields.
 * attach must run first: it resolves one binding per manager plus a members-only binding for
 * DalneVanFragment, and until then every field here is null. getDependencies reports those five
 * bindings to the graph. get constructs the fragment through its no-argument constructor, and
 * injectMembers copies a value from each manager binding before handing the object to the
 * superclass binding.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.AgreementsManager;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.managers.RegisterPhoneNumberManager;

/**
 * Bindings for Fragment having {@code @Inject} members and/or constructors.
 */
public final class ManageNumbersFragment$$InjectAdapter extends Binding<ManageNumbersFragment>
        implements MembersInjector<ManageNumbersFragment>, Provider<ManageNumbersFragment> {
    /**
     * Dagger 1 binding that creates a ManageNumbersFragment and fills its four manager fields plus
     * the members of DalneVanFragment.
     */
    private Binding<NumbersManager> numbersManager;
    private Binding<AgreementsManager> agreementsManager;
    private Binding<RegisterPhoneNumberManager> registerPhoneNumberManager;
    private Binding<LoginManager> loginManager;
    private Binding<DalneVanFragment> supertype;

    public ManageNumbersFragment$$InjectAdapter() {
        // The provide key is the class name and the members key adds the members/ prefix; false
        // marks the binding as not a singleton, so each get() returns a new fragment.
        super("pl.dalnevan.fragments.ManageNumbersFragment", "members/pl.dalnevan.fragments.ManageNumbersFragment", false, ManageNumbersFragment.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        numbersManager = (Binding<NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", ManageNumbersFragment.class, getClass().getClassLoader());
        agreementsManager = (Binding<AgreementsManager>) linker.requestBinding("pl.dalnevan.managers.AgreementsManager", ManageNumbersFragment.class, getClass().getClassLoader());
        registerPhoneNumberManager = (Binding<RegisterPhoneNumberManager>) linker.requestBinding("pl.dalnevan.managers.RegisterPhoneNumberManager", ManageNumbersFragment.class, getClass().getClassLoader());
        loginManager = (Binding<LoginManager>) linker.requestBinding("pl.dalnevan.managers.LoginManager", ManageNumbersFragment.class, getClass().getClassLoader());
        // The members/ key asks only for injection into DalneVanFragment's fields, not for a new
        // instance; the false flag lets that superclass have no @Inject members without failing.
        supertype = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", ManageNumbersFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Nothing goes into getBindings because the constructor takes no arguments; all five
        // bindings are needed only for member injection.
        injectMembersBindings.add(numbersManager);
        injectMembersBindings.add(agreementsManager);
        injectMembersBindings.add(registerPhoneNumberManager);
        injectMembersBindings.add(loginManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ManageNumbersFragment get() {
        ManageNumbersFragment result = new ManageNumbersFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ManageNumbersFragment object) {
        object.numbersManager = numbersManager.get();
        object.agreementsManager = agreementsManager.get();
        object.registerPhoneNumberManager = registerPhoneNumberManager.get();
        object.loginManager = loginManager.get();
        // Runs last, so the four subclass fields are already set when the superclass fields are
        // injected.
        supertype.injectMembers(object);
    }
}
