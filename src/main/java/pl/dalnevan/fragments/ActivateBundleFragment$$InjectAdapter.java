/*
 * Supplies ActivateBundleFragment instances to Dagger and fills their injected fields. attach must
 * run first so that the three bindings exist. After that, get and injectMembers both end in
 * injectFields, which reads the two manager bindings and then hands the object to the parent's
 * members binding. getDependencies reports the same three bindings as injected dependencies so the
 * linker can resolve them.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.BundlesManager;
import pl.dalnevan.managers.NumbersManager;

/**
 * Dagger binding that supplies ActivateBundleFragment and fills its two manager fields. It also
 * delegates to the DalneVanFragment members binding.
 */
public final class ActivateBundleFragment$$InjectAdapter extends Binding<ActivateBundleFragment>
                              implements MembersInjector<ActivateBundleFragment>, Provider<ActivateBundleFragment> {

    private Binding<BundlesManager> bundlesManagerBinding;
    private Binding<NumbersManager> numbersManagerBinding;
    /**
     * Members-only binding for DalneVanFragment; it injects the parent's fields into an object
     * that already exists and never creates one.
     */
    private Binding<DalneVanFragment> fragmentBinding;

    @Override
    public ActivateBundleFragment get() {
        return newInstance();
    }

    @Override
    public void injectMembers(ActivateBundleFragment fragment) {
        injectFields(fragment);
    }

    public ActivateBundleFragment$$InjectAdapter() {
        // The first key names the provided type and the second, with the "members/" prefix, the
        // members-injection key; false marks the binding as not a singleton.
        super("pl.dalnevan.fragments.ActivateBundleFragment", "members/pl.dalnevan.fragments.ActivateBundleFragment", false, ActivateBundleFragment.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        bundlesManagerBinding = (Binding<BundlesManager>) linker.requestBinding("pl.dalnevan.managers.BundlesManager", ActivateBundleFragment.class, getClass().getClassLoader());
        numbersManagerBinding = (Binding<NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", ActivateBundleFragment.class, getClass().getClassLoader());

        // The parent's members are requested as a members-only binding, which is not a full
        // provider of DalneVanFragment.
        fragmentBinding = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", ActivateBundleFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectedBindings) {
        injectedBindings.add(bundlesManagerBinding);
        injectedBindings.add(numbersManagerBinding);

        injectedBindings.add(fragmentBinding);
    }

    public ActivateBundleFragment newInstance() {
        ActivateBundleFragment fragment = new ActivateBundleFragment();
        injectFields(fragment);
        return fragment;
    }

    /**
     * This class's fields are set before the parent binding runs. Calling this before attach fails
     * with a NullPointerException on the still-null bindings.
     */
    public void injectFields(ActivateBundleFragment fragment) {
        fragment.bundlesManager = bundlesManagerBinding.get();
        fragment.numbersManager = numbersManagerBinding.get();

        fragmentBinding.injectMembers(fragment);
    }

}
