/*
 * Supplies ActivateOneOffFragment instances to the Dagger object graph and fills their injected
 * fields. The linker calls attach first, which resolves the presenter binding and the members
 * binding of DalneVanFragment. getDependencies reports both bindings, and get and injectMembers
 * then use them, so attach must run before either of those.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.presenters.ActivateOneOffPresenter;

/**
 * A {@link dagger.internal.Binding binding} for {@link ActivateOneOffFragment} injections.
 */
@SuppressWarnings({"unchecked","restriction"})
public final class ActivateOneOffFragment$$InjectAdapter extends Binding<ActivateOneOffFragment>
        implements MembersInjector<ActivateOneOffFragment>, Provider<ActivateOneOffFragment> {

    // Null until attach resolves it, so get and injectMembers need the binding to be linked first.
    private Binding<ActivateOneOffPresenter> presenter;
    private Binding<DalneVanFragment> supertype;

    public ActivateOneOffFragment$$InjectAdapter() {
        // The first key names the provided type and the second names injection of its fields;
        // false means the binding is not a singleton, so each get call builds a new fragment.
        super("pl.dalnevan.fragments.ActivateOneOffFragment", "members/pl.dalnevan.fragments.ActivateOneOffFragment", false, ActivateOneOffFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        presenter = (Binding<ActivateOneOffPresenter>) linker.requestBinding("pl.dalnevan.presenters.ActivateOneOffPresenter", ActivateOneOffFragment.class, getClass().getClassLoader());
        // Asks for the superclass's members binding so inherited injected fields get filled too;
        // false lets that class declare no injected members.
        supertype = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", ActivateOneOffFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ActivateOneOffFragment get() {
        ActivateOneOffFragment result = new ActivateOneOffFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ActivateOneOffFragment object) {
        object.presenter = presenter.get();
        // Sets the fragment's own field first, then hands the same object to the superclass
        // binding for its fields.
        supertype.injectMembers(object);
    }

}
