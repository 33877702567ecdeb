/*
 * Dagger 1 binding that creates OccasionsListFragment and fills its numbersManager and
 * occasionsManager fields. The linker calls attach first to resolve the three bindings, and get
 * and injectMembers then read them, so both depend on attach having run. After its own two fields
 * are set, injection is handed to the members binding of
 * FragmentWithNumberSelectEventWithoutPresenter, so the superclass's fields are filled as well.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.managers.OccasionsManager;

public final class OccasionsListFragment$$InjectAdapter extends Binding<OccasionsListFragment>
        implements Provider<OccasionsListFragment>, MembersInjector<OccasionsListFragment> {
    private Binding<NumbersManager> numbersManager;
    private Binding<OccasionsManager> occasionsManager;
    private Binding<FragmentWithNumberSelectEventWithoutPresenter> supertype;

    public OccasionsListFragment$$InjectAdapter() {
        // The provide key and the members key name the same class. False marks the binding as not
        // a singleton, so each get builds a new fragment.
        super("pl.dalnevan.fragments.OccasionsListFragment", "members/pl.dalnevan.fragments.OccasionsListFragment", false, OccasionsListFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        numbersManager = (Binding<NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", OccasionsListFragment.class, getClass().getClassLoader());
        occasionsManager = (Binding<OccasionsManager>) linker.requestBinding("pl.dalnevan.managers.OccasionsManager", OccasionsListFragment.class, getClass().getClassLoader());
        // The superclass is requested by its members key because only its field injection is
        // needed here, never its construction.
        supertype = (Binding<FragmentWithNumberSelectEventWithoutPresenter>) linker.requestBinding("members/pl.dalnevan.fragments.FragmentWithNumberSelectEventWithoutPresenter", OccasionsListFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three are members-injection dependencies and none is a get dependency, since
        // construction uses only the no-argument constructor.
        injectMembersBindings.add(numbersManager);
        injectMembersBindings.add(occasionsManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public OccasionsListFragment get() {
        OccasionsListFragment result = new OccasionsListFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(OccasionsListFragment object) {
        object.numbersManager = numbersManager.get();
        object.occasionsManager = occasionsManager.get();
        // This runs after this class's own fields are set, so superclass injection comes last.
        supertype.injectMembers(object);
    }
}
