package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.views.menu.MenuSelectionHelper;

/**
 * Dagger binding for {@code pl.dalnevan.presenters.PrepaidMenuPresenter}'s
 * {@code @Inject} fields. Its dependencies are resolved here
 * and then provided to the object graph.
 */
public final class PrepaidMenuPresenter$$InjectAdapter extends Binding<PrepaidMenuPresenter>
        implements MembersInjector<PrepaidMenuPresenter>, Provider<PrepaidMenuPresenter> {
    /**
     * Null until attach links the graph.
     */
    private Binding<LoginManager> loginManager;
    private Binding<MenuSelectionHelper> menuHelper;
    private Binding<BaseEventPresenter> supertype;

    public PrepaidMenuPresenter$$InjectAdapter() {
        // NOT_SINGLETON means each get() returns a new instance.
        super("pl.dalnevan.presenters.PrepaidMenuPresenter", "members/pl.dalnevan.presenters.PrepaidMenuPresenter", NOT_SINGLETON, PrepaidMenuPresenter.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        loginManager = (Binding<LoginManager>) linker.requestBinding("pl.dalnevan.managers.LoginManager", PrepaidMenuPresenter.class, getClass().getClassLoader());
        menuHelper = (Binding<MenuSelectionHelper>) linker.requestBinding("pl.dalnevan.views.menu.MenuSelectionHelper", PrepaidMenuPresenter.class, getClass().getClassLoader());
        // Requests the superclass members binding so its fields are injected too.
        supertype = (Binding<BaseEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BaseEventPresenter", PrepaidMenuPresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to gather dependencies at run time.
     */
    @Override
    public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
        // Declares dependencies so the graph links them before injectMembers runs.
        dependencies.add(loginManager);
        dependencies.add(menuHelper);
        dependencies.add(supertype);
    }

    /**
     * Returns a fully-injected instance of {@code pl.dalnevan.presenters.PrepaidMenuPresenter}.
     */
    @Override
    public PrepaidMenuPresenter get() {
        PrepaidMenuPresenter result = new PrepaidMenuPresenter();
        // The constructor already called Injector.inject, so the fields are set twice.
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * then the members of its supertype.
     */
    @Override
    public void injectMembers(PrepaidMenuPresenter object) {
        object.loginManager = loginManager.get();
        object.menuHelper = menuHelper.get();
        // The superclass members are injected last.
        supertype.injectMembers(object);
    }

}
