/*
 * Creates AddNumberFragment for Dagger and fills its presenter field, then delegates inherited
 * fields to the members binding of AbstractChooseVerifyMethodFragment. attach resolves both
 * bindings from the linker, and getDependencies reports them as members-injection dependencies.
 * get builds a fragment with the no-argument constructor and injects it.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.presenters.AddNumberPresenter;

/**
 * A {@link dagger.internal.Binding binding} for {@link AddNumberFragment} injections.
 */
@SuppressWarnings({"unchecked","restriction"})
public final class AddNumberFragment$$InjectAdapter extends Binding<AddNumberFragment>
        implements MembersInjector<AddNumberFragment>, Provider<AddNumberFragment> {

    // Null until attach runs; get and injectMembers need it linked.
    private Binding<AddNumberPresenter> presenter;
    private Binding<AbstractChooseVerifyMethodFragment> supertype;

    public AddNumberFragment$$InjectAdapter() {
        // Not a singleton, so each get call yields a fresh fragment.
        super("pl.dalnevan.fragments.AddNumberFragment", "members/pl.dalnevan.fragments.AddNumberFragment", false, AddNumberFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        presenter = (Binding<AddNumberPresenter>) linker.requestBinding("pl.dalnevan.presenters.AddNumberPresenter", AddNumberFragment.class, getClass().getClassLoader());
        // Inherited injected fields come through this binding; false allows that class to declare
        // none.
        supertype = (Binding<AbstractChooseVerifyMethodFragment>) linker.requestBinding("members/pl.dalnevan.fragments.AbstractChooseVerifyMethodFragment", AddNumberFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(supertype);
    }

    @Override
    public AddNumberFragment get() {
        AddNumberFragment result = new AddNumberFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AddNumberFragment object) {
        // The subclass field is set before the superclass chain is injected.
        object.presenter = presenter.get();
        supertype.injectMembers(object);
    }

}
