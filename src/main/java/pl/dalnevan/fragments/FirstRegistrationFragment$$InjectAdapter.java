/*
 * Dagger 1 binding for FirstRegistrationFragment. attach() looks up the RegisterPhoneNumberManager
 * binding and the DalneVanFragment members binding, and getDependencies reports both as required.
 * injectFields sets phoneNumberManager, then runs the superclass member injection. get() and
 * newInstance() build a fragment with its no-argument constructor and inject it, while
 * injectMembers only injects an existing one. attach must run before any injection, since both
 * bindings are null until then.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.RegisterPhoneNumberManager;

/**
 * A class for Dagger to use when injecting to pl.dalnevan.fragments.FirstRegistrationFragment.
 */
public final class FirstRegistrationFragment$$InjectAdapter extends Binding<FirstRegistrationFragment>
        implements MembersInjector<FirstRegistrationFragment>, Provider<FirstRegistrationFragment> {
    private Binding<RegisterPhoneNumberManager> phoneNumberManagerBinding;
    private Binding<DalneVanFragment> superBinding;

    public FirstRegistrationFragment$$InjectAdapter() {
        // Registers both the provider key and the members key for the class. The false flag marks
        // it as not a singleton, so each get() builds a new fragment.
        super("pl.dalnevan.fragments.FirstRegistrationFragment",
                "members/pl.dalnevan.fragments.FirstRegistrationFragment", false,
                FirstRegistrationFragment.class);
    }

    @Override
    public FirstRegistrationFragment get() {
        return newInstance();
    }

    @Override
    public void injectMembers(FirstRegistrationFragment object) {
        injectFields(object);
    }

    @SuppressWarnings("unchecked") // Implementing API: this returns Binding of <fully qualified class name>.
    @Override
    public void attach(Linker linker) {
        phoneNumberManagerBinding = (Binding<RegisterPhoneNumberManager>)
                linker.requestBinding("pl.dalnevan.managers.RegisterPhoneNumberManager",
                        FirstRegistrationFragment.class, this.getClass().getClassLoader());

        // The false flag lets the DalneVanFragment members binding be requested even when that
        // class has no injected fields.
        superBinding = (Binding<DalneVanFragment>) linker.requestBinding(
                "members/pl.dalnevan.fragments.DalneVanFragment", FirstRegistrationFragment.class,
                this.getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> required) {
        required.add(phoneNumberManagerBinding);
        required.add(superBinding);
    }

    public FirstRegistrationFragment newInstance() {
        FirstRegistrationFragment fragment = new FirstRegistrationFragment();
        injectFields(fragment);
        return fragment;
    }

    public void injectFields(FirstRegistrationFragment fragment) {
        // The own field is set first, then the superclass members are filled through superBinding.
        fragment.phoneNumberManager = phoneNumberManagerBinding.get();
        superBinding.injectMembers(fragment);
    }
}
