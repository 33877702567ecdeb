/*
 * Lets Dagger fill the injected fields of a FragmentWithNumberSelectEvent subclass instance. The
 * linker first calls attach to resolve the presenter binding and the DalneVanFragment members
 * binding by key, and getDependencies reports both. injectMembers then reads them, so attach must
 * have run before any injection; otherwise the bindings are still null.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import pl.dalnevan.presenters.FragmentWithNumberSelectEventPresenter;

/**
 * Dagger member injector. It sets the presenter field and then delegates to DalneVanFragment's
 * own member bindings.
 */
public final class FragmentWithNumberSelectEvent$$InjectAdapter extends Binding<FragmentWithNumberSelectEvent> implements MembersInjector<FragmentWithNumberSelectEvent> {
	private Binding<FragmentWithNumberSelectEventPresenter> presenterBinding;
	private Binding<DalneVanFragment> superBinding;

	public FragmentWithNumberSelectEvent$$InjectAdapter() {
		// A null provide key with only a members key means this binding fills the fields of an
		// existing object and never creates one.
		super(null, "members/pl.dalnevan.fragments.FragmentWithNumberSelectEvent", false, pl.dalnevan.fragments.FragmentWithNumberSelectEvent.class);
	}

	@Override
	public void attach(Linker linker) {
		presenterBinding = (Binding<FragmentWithNumberSelectEventPresenter>)linker.requestBinding("pl.dalnevan.presenters.FragmentWithNumberSelectEventPresenter", FragmentWithNumberSelectEvent.class, getClass().getClassLoader());
		superBinding = (Binding<DalneVanFragment>)linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", FragmentWithNumberSelectEvent.class, getClass().getClassLoader(),  false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(presenterBinding);
		injectMembersBindings.add(superBinding);
	}

	@Override
	public void injectMembers(FragmentWithNumberSelectEvent object) {
		object.presenter = presenterBinding.get();
		superBinding.injectMembers(object);
	}

}
