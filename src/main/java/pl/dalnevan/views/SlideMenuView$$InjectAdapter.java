/*
 * Gives SlideMenuView its presenter and menu selection helper through Dagger's binding graph.
 * attach resolves one binding per dependency by its key, and getDependencies reports both as
 * members-injection dependencies. injectMembers then copies one instance from each binding into
 * the view's package-visible fields. attach must run before injectFields, because both binding
 * fields start null.
 */
package pl.dalnevan.views;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import pl.dalnevan.presenters.SlideMenuPresenter;
import pl.dalnevan.views.menu.MenuSelectionHelper;

/**
 * Injector adapter for class {@link SlideMenuView}.
 */
public final class SlideMenuView$$InjectAdapter extends Binding<SlideMenuView> implements MembersInjector<SlideMenuView> {

    private Binding<SlideMenuPresenter> presenterBinding;
    private Binding<MenuSelectionHelper> menuSelectionHelperBinding;

    @Override
    public void injectMembers(SlideMenuView object) {
        injectFields(object);
    }

    public SlideMenuView$$InjectAdapter() {
        // No provide key is passed, only the members key, so this binding injects an existing view
        // instead of constructing one, and it is not a singleton.
        super(null, "members/pl.dalnevan.views.SlideMenuView", false, SlideMenuView.class);
    }

    @Override
    public void attach(Linker linker) {
        presenterBinding = (Binding<SlideMenuPresenter>)linker.requestBinding("pl.dalnevan.presenters.SlideMenuPresenter", SlideMenuView.class, getClass().getClassLoader());
        menuSelectionHelperBinding = (Binding<MenuSelectionHelper>)linker.requestBinding("pl.dalnevan.views.menu.MenuSelectionHelper", SlideMenuView.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(presenterBinding);
        injectMembersBindings.add(menuSelectionHelperBinding);
    }

    public void injectFields(SlideMenuView object) {
        // Each get() asks its binding for an instance at injection time, so the scope of that
        // binding decides whether views share one.
        object.presenter = presenterBinding.get();
        object.menuSelectionHelper = menuSelectionHelperBinding.get();
    }

}
