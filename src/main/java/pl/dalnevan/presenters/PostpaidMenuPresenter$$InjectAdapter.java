package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.views.menu.MenuSelectionHelper;

/**
 * Dagger binding for {@code pl.dalnevan.presenters.PostpaidMenuPresenter}'s
 * {@code @Inject} fields. Its dependencies are resolved here
 * and then provided to the object graph.
 */
public final class PostpaidMenuPresenter$$InjectAdapter extends Binding<PostpaidMenuPresenter>
        implements MembersInjector<PostpaidMenuPresenter>, Provider<PostpaidMenuPresenter> {
    /**
     * Filled in by attach; they are null before the graph is linked.
     */
    private Binding<LoginManager> loginManager;
    private Binding<MenuSelectionHelper> menuHelper;
    private Binding<BaseEventPresenter> supertype;

    public PostpaidMenuPresenter$$InjectAdapter() {
        // NOT_SINGLETON means every get() creates a new menu presenter.
        super("pl.dalnevan.presenters.PostpaidMenuPresenter", "members/pl.dalnevan.presenters.PostpaidMenuPresenter", NOT_SINGLETON, PostpaidMenuPresenter.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        loginManager = (Binding<LoginManager>) linker.requestBinding("pl.dalnevan.managers.LoginManager", PostpaidMenuPresenter.class, getClass().getClassLoader());
        menuHelper = (Binding<MenuSelectionHelper>) linker.requestBinding("pl.dalnevan.views.menu.MenuSelectionHelper", PostpaidMenuPresenter.class, getClass().getClassLoader());
        // The members-only binding for BaseEventPresenter injects the superclass fields.
        supertype = (Binding<BaseEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BaseEventPresenter", PostpaidMenuPresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to gather dependencies at run time.
     */
    @Override
    public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
        // Each binding must be listed to be linked before injection.
        dependencies.add(loginManager);
        dependencies.add(menuHelper);
        dependencies.add(supertype);
    }

    /**
     * Returns a fully-injected instance of {@code pl.dalnevan.presenters.PostpaidMenuPresenter}.
     */
    @Override
    public PostpaidMenuPresenter get() {
        PostpaidMenuPresenter result = new PostpaidMenuPresenter();
        // The constructor has already injected itself, so this assigns the same fields once more.
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * then the members of its supertype.
     */
    @Override
    public void injectMembers(PostpaidMenuPresenter object) {
        object.loginManager = loginManager.get();
        object.menuHelper = menuHelper.get();
        // The supertype is injected after this class's own fields.
        supertype.injectMembers(object);
    }

}
