/*
 * Dagger 1 binding that creates AddNumberPresenter with its no-argument constructor and fills its
 * AgreementsManager and MenuSelectionHelper fields. It also delegates to the BaseEventPresenter
 * members binding. The linker must call attach before get or injectMembers is used.
 */
package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.AgreementsManager;
import pl.dalnevan.views.menu.MenuSelectionHelper;

/**
 * A per-type factory/injector for the {@code AddNumberPresenter}.
 */
public final class AddNumberPresenter$$InjectAdapter extends Binding<AddNumberPresenter> implements MembersInjector<AddNumberPresenter>, Provider<AddNumberPresenter> {
	private Binding<AgreementsManager> agreementsManager;
	private Binding<MenuSelectionHelper> menuSelectionHelper;
	private Binding<BaseEventPresenter> supertype;

	public AddNumberPresenter$$InjectAdapter() {
		// Not a singleton: every get call yields a fresh presenter.
		super("pl.dalnevan.presenters.AddNumberPresenter", "members/pl.dalnevan.presenters.AddNumberPresenter", false, AddNumberPresenter.class);
	}

	@Override
	public void attach(Linker linker) {
		// Each dependency is looked up by its fully qualified class name. The superclass is looked
		// up by a "members/" key, which injects fields into an existing object rather than
		// providing a new one.
		agreementsManager = (Binding<AgreementsManager>) linker.requestBinding("pl.dalnevan.managers.AgreementsManager", AddNumberPresenter.class,
				getClass().getClassLoader());
		menuSelectionHelper = (Binding<MenuSelectionHelper>) linker.requestBinding("pl.dalnevan.views.menu.MenuSelectionHelper", AddNumberPresenter.class,
				getClass().getClassLoader());
		supertype = (Binding<BaseEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BaseEventPresenter", AddNumberPresenter.class,
				getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		// Only member-injection dependencies are reported; getBindings stays empty because
		// construction takes no arguments.
		injectMembersBindings.add(agreementsManager);
		injectMembersBindings.add(menuSelectionHelper);
		injectMembersBindings.add(supertype);
	}

	@Override
	public AddNumberPresenter get() {
		AddNumberPresenter result = new AddNumberPresenter();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(AddNumberPresenter object) {
		// The presenter's own fields are set before the superclass members binding runs.
		object.agreementsManager = agreementsManager.get();
		object.menuSelectionHelper = menuSelectionHelper.get();
		supertype.injectMembers(object);
	}

}
