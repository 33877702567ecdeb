package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.NumbersManager;

/**
 * A {@link Binding} implementation, a {@link MembersInjector} for the {@code members} binding and a
 * {@link Provider} for the unbound binding, all from a single class. This can create instances of
 * {@link FragmentWithNumberSelectEventPresenter} using constructor and field injection.
 * This also injects members into instances of {@link FragmentWithNumberSelectEventPresenter} using a combination of constructor and field injection.
 */
public final class FragmentWithNumberSelectEventPresenter$$InjectAdapter extends Binding<FragmentWithNumberSelectEventPresenter>
        implements MembersInjector<FragmentWithNumberSelectEventPresenter>, javax.inject.Provider<FragmentWithNumberSelectEventPresenter> {
    /**
     * Dagger 1 binding adapter: the presenter has a no-arg constructor and only field injection,
     * so it is built by new and then injected.
     */
    private Binding<NumbersManager> numbersManager;
    private Binding<BaseEventPresenter> supertype;

    /**
     * Constructs a new instance of {@link FragmentWithNumberSelectEventPresenter$$InjectAdapter}.
     */
    public FragmentWithNumberSelectEventPresenter$$InjectAdapter() {
        // The first key serves provision, the members key serves injectMembers, and NOT_SINGLETON
        // means each get() returns a fresh presenter.
        super("pl.dalnevan.presenters.FragmentWithNumberSelectEventPresenter", "members/pl.dalnevan.presenters.FragmentWithNumberSelectEventPresenter", NOT_SINGLETON,
                FragmentWithNumberSelectEventPresenter.class);
    }

    /**
     * Links the bindings.
     * This retrieves {@link Binding} instances for the type with the specified key, along with
     * the {@link Binding} instances for each dependency.
     * These objects are linked so that they can delegate method calls appropriately.
     */
    @Override
    public void attach(Linker linker) {
        numbersManager = (Binding<NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", FragmentWithNumberSelectEventPresenter.class, getClass().getClassLoader());
        // The supertype is requested as a members binding (false, true) so that
        // BaseEventPresenter's own injected fields get filled too.
        supertype = (Binding<BaseEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BaseEventPresenter", FragmentWithNumberSelectEventPresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Collects the binding and injected parameters for the entity. This adds all dependencies
     * to the specified set.
     */

    @Override
    public void getDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> injectMembersBindings) {
        // Both dependencies are members-injection only, and injectBindings stays empty because the
        // constructor takes no arguments.
        injectMembersBindings.add(numbersManager);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns an instance of {@link FragmentWithNumberSelectEventPresenter}.
     */
    @Override
    public FragmentWithNumberSelectEventPresenter get() {
        // The presenter's own fields are set first, then the supertype's; both must be done before
        // it is used.
        FragmentWithNumberSelectEventPresenter result = new FragmentWithNumberSelectEventPresenter();
        injectMembers(result);
        return result;
    }

    /**
     * Injects various dependencies of {@link FragmentWithNumberSelectEventPresenter}.
     * These include the instance's declared (but inaccessible) fields as well as fields(s)
     * declared by its supertype.
     */
    @Override
    public void injectMembers(FragmentWithNumberSelectEventPresenter object) {
        object.numbersManager = numbersManager.get();
        supertype.injectMembers(object);
    }

}
