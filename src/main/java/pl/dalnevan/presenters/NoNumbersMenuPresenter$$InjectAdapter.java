package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.views.menu.MenuSelectionHelper;

/**
 * A {@link Binding} implementation, a {@link MembersInjector} for the {@code members} binding and a
 * {@link Provider} for the unbound binding, all from a single class. This can create instances of
 * {@link NoNumbersMenuPresenter} using constructor and field injection.
 * This also injects members into instances of {@link NoNumbersMenuPresenter} using a combination of constructor and field injection.
 */
public final class NoNumbersMenuPresenter$$InjectAdapter extends Binding<NoNumbersMenuPresenter>
        implements MembersInjector<NoNumbersMenuPresenter>, javax.inject.Provider<NoNumbersMenuPresenter> {
    /**
     * Dagger 1 adapter for NoNumbersMenuPresenter: no-arg construction, then field injection of
     * menuSelectionHelper and the supertype's fields.
     */
    private Binding<MenuSelectionHelper> menuSelectionHelper;
    private Binding<BaseEventPresenter> supertype;

    /**
     * Constructs a new instance of {@link NoNumbersMenuPresenter$$InjectAdapter}.
     */
    public NoNumbersMenuPresenter$$InjectAdapter() {
        // NOT_SINGLETON: every get() returns a new presenter.
        super("pl.dalnevan.presenters.NoNumbersMenuPresenter", "members/pl.dalnevan.presenters.NoNumbersMenuPresenter", NOT_SINGLETON,
                NoNumbersMenuPresenter.class);
    }

    /**
     * Links the bindings.
     * This retrieves {@link Binding} instances for the type with the specified key, along with
     * the {@link Binding} instances for each dependency.
     * These objects are linked so that they can delegate method calls appropriately.
     */
    @Override
    public void attach(Linker linker) {
        menuSelectionHelper = (Binding<MenuSelectionHelper>) linker.requestBinding("pl.dalnevan.views.menu.MenuSelectionHelper", NoNumbersMenuPresenter.class, getClass().getClassLoader());
        // A members-only supertype binding that fills BaseEventPresenter's injected fields.
        supertype = (Binding<BaseEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BaseEventPresenter", NoNumbersMenuPresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Collects the binding and injected parameters for the entity. This adds all dependencies
     * to the specified set.
     */

    @Override
    public void getDependencies(Set<Binding<?>> injectBindings, Set<Binding<?>> injectMembersBindings) {
        // injectBindings stays empty because there is no constructor injection.
        injectMembersBindings.add(menuSelectionHelper);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns an instance of {@link NoNumbersMenuPresenter}.
     */
    @Override
    public NoNumbersMenuPresenter get() {
        NoNumbersMenuPresenter result = new NoNumbersMenuPresenter();
        injectMembers(result);
        return result;
    }

    /**
     * Injects various dependencies of {@link NoNumbersMenuPresenter}.
     * These include the instance's declared (but inaccessible) fields as well as fields(s)
     * declared by its supertype.
     */
    @Override
    public void injectMembers(NoNumbersMenuPresenter object) {
        // The own field is injected first, then the superclass members.
        object.menuSelectionHelper = menuSelectionHelper.get();
        supertype.injectMembers(object);
    }

}
