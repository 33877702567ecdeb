/*
 * Dagger 1 binding for OneOffBundlesFragment. get builds the fragment with the no-argument
 * constructor and then runs injectMembers. The linker's call to attach must have resolved all
 * three bindings before either method reads them.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.oneSignal.OneSignalManager;
import pl.dalnevan.presenters.OneOffBundlesPresenter;

/**
 * Dagger binding that gives this fragment its presenter and OneSignal manager, then injects the
 * fields of DalneVanFragment.
 */
public final class OneOffBundlesFragment$$InjectAdapter extends Binding<OneOffBundlesFragment> implements Provider<OneOffBundlesFragment>, MembersInjector<OneOffBundlesFragment> {
    private Binding<OneOffBundlesPresenter> presenter;
    private Binding<OneSignalManager> oneSignalManager;
    private Binding<DalneVanFragment> supertype;

    public OneOffBundlesFragment$$InjectAdapter() {
        // The provide key and the members key name the same class. False means not a singleton, so
        // each get returns a new fragment. That fragment carries no arguments, unlike one built
        // with newInstance.
        super("pl.dalnevan.fragments.OneOffBundlesFragment", "members/pl.dalnevan.fragments.OneOffBundlesFragment", false, OneOffBundlesFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        presenter = (Binding<OneOffBundlesPresenter>) linker.requestBinding("pl.dalnevan.presenters.OneOffBundlesPresenter", OneOffBundlesFragment.class, getClass().getClassLoader());
        oneSignalManager = (Binding<OneSignalManager>) linker.requestBinding("pl.dalnevan.oneSignal.OneSignalManager", OneOffBundlesFragment.class, getClass().getClassLoader());
        // The superclass is requested by its members key because only its field injection is
        // needed, never its construction.
        supertype = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", OneOffBundlesFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three are members-injection dependencies, and get needs no others because
        // construction takes no parameters.
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(oneSignalManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public OneOffBundlesFragment get() {
        OneOffBundlesFragment result = new OneOffBundlesFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(OneOffBundlesFragment object) {
        object.presenter = presenter.get();
        object.oneSignalManager = oneSignalManager.get();
        // Superclass fields are set after this class's own two fields.
        supertype.injectMembers(object);
    }
}
