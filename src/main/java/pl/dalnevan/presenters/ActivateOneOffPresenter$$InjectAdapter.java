/*
 * Dagger 1 binding for ActivateOneOffPresenter. The linker first calls attach to resolve the
 * NumbersManager, BundlesManager and BaseEventPresenter members bindings. Then get builds a
 * presenter with its no-argument constructor, and injectMembers fills its fields. All three are
 * member-injection dependencies; none is a constructor argument.
 */
package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.BundlesManager;
import pl.dalnevan.managers.NumbersManager;

/**
 * A per-type factory/injector for the {@code ActivateOneOffPresenter}.
 */
public final class ActivateOneOffPresenter$$InjectAdapter extends Binding<ActivateOneOffPresenter> implements MembersInjector<ActivateOneOffPresenter>, Provider<ActivateOneOffPresenter> {
	private Binding<NumbersManager> numbersManager;
	private Binding<BundlesManager> bundlesManager;
	private Binding<BaseEventPresenter> supertype;

	public ActivateOneOffPresenter$$InjectAdapter() {
		// The first key serves get and the "members/" key serves injectMembers; false marks the
		// binding as not a singleton, so each get returns a new presenter.
		super("pl.dalnevan.presenters.ActivateOneOffPresenter", "members/pl.dalnevan.presenters.ActivateOneOffPresenter", false, ActivateOneOffPresenter.class);
	}

	@Override
	public void attach(Linker linker) {
		numbersManager = (Binding<NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", ActivateOneOffPresenter.class,
				getClass().getClassLoader());
		bundlesManager = (Binding<BundlesManager>) linker.requestBinding("pl.dalnevan.managers.BundlesManager", ActivateOneOffPresenter.class,
				getClass().getClassLoader());
		supertype = (Binding<BaseEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BaseEventPresenter", ActivateOneOffPresenter.class,
				getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(numbersManager);
		injectMembersBindings.add(bundlesManager);
		injectMembersBindings.add(supertype);
	}

	@Override
	public ActivateOneOffPresenter get() {
		ActivateOneOffPresenter result = new ActivateOneOffPresenter();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(ActivateOneOffPresenter object) {
		// Needs attach to have run first, since the binding fields are null before then. Sets this
		// class's package-visible fields, then hands the object to the BaseEventPresenter members
		// binding for the fields that class declares.
		object.numbersManager = numbersManager.get();
		object.bundlesManager = bundlesManager.get();
		supertype.injectMembers(object);
	}

}
