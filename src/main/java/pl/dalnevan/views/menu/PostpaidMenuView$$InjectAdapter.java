package pl.dalnevan.views.menu;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import pl.dalnevan.presenters.PostpaidMenuPresenter;

/**
 * A {@code dagger.internal.Binding} for given class.
 * To get constructor dependencies
 * it is used {@link dagger.internal.Linker} provided in
 * {@link #attach(dagger.internal.Linker)} method.
 */
public final class PostpaidMenuView$$InjectAdapter extends Binding<Object> implements MembersInjector<Object> {
    /**
     * Set in attach; inject fails with a null binding if it runs before linking.
     */
    private Binding<PostpaidMenuPresenter> presenter;
    /**
     * Binding for the base class members, requested as a library binding so it may have no
     * injections of its own.
     */
    private Binding<BaseMenuView> supertype;

    @Override
    public void injectMembers(Object object) {
        inject((PostpaidMenuView) object);
    }

    /**
     * Creates a new instance of {@code PostpaidMenuView$$InjectAdapter}
     */
    public PostpaidMenuView$$InjectAdapter() {
        // The key uses the members/ prefix, so this binding injects fields and never constructs
        // the view.
        super(
                null /* provides */,
                "members/pl.dalnevan.views.menu.PostpaidMenuView",
                false /* singleton */,
                PostpaidMenuView.class /* target */
        );
    }

    /**
     * Requests the bindings of the presenter and of the supertype's members
     * from the linker.
     */
    @Override
    public void attach(Linker linker) {
        presenter = (Binding<PostpaidMenuPresenter>) linker.requestBinding("pl.dalnevan.presenters.PostpaidMenuPresenter", PostpaidMenuView.class, getClass().getClassLoader());
        // mustHaveInjections is false, so linking succeeds even when BaseMenuView declares no
        // injected fields.
        supertype = (Binding<BaseMenuView>) linker.requestBinding("members/pl.dalnevan.views.menu.BaseMenuView", PostpaidMenuView.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
    }

    /**
     * Adds the bindings used for member injection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> injectMembers, Set<Binding<?>> injectFields) {
        // Both bindings are field dependencies, which lets the graph validate them before the
        // first injection.
        injectFields.add(presenter);
        injectFields.add(supertype);
    }

    public void inject(PostpaidMenuView object) {
        // The subclass field is set first, then the supertype's fields are filled in on the same
        // object.
        object.presenter = presenter.get();
        supertype.injectMembers(object);
    }
}
