/*
 * Dagger 1 binding for BillingsAccountDetailsPresenter, which has no injected fields of its own;
 * injecting it only delegates to the BaseEventPresenter members binding.
 */
package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-type factory/injector for the {@code BillingsAccountDetailsPresenter}.
 */
public final class BillingsAccountDetailsPresenter$$InjectAdapter extends Binding<BillingsAccountDetailsPresenter> implements MembersInjector<BillingsAccountDetailsPresenter>, Provider<BillingsAccountDetailsPresenter> {
	private Binding<BaseEventPresenter> supertype;

	public BillingsAccountDetailsPresenter$$InjectAdapter() {
		super("pl.dalnevan.presenters.BillingsAccountDetailsPresenter", "members/pl.dalnevan.presenters.BillingsAccountDetailsPresenter", false, BillingsAccountDetailsPresenter.class);
	}

	@Override
	public void attach(Linker linker) {
		// The only binding requested is the superclass members binding, so attach must still run
		// before get or injectMembers.
		supertype = (Binding<BaseEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BaseEventPresenter", BillingsAccountDetailsPresenter.class,
				getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(supertype);
	}

	@Override
	public BillingsAccountDetailsPresenter get() {
		// The @Inject constructor takes no arguments, so get needs no provision bindings and
		// getDependencies leaves getBindings empty.
		BillingsAccountDetailsPresenter result = new BillingsAccountDetailsPresenter();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(BillingsAccountDetailsPresenter object) {
		supertype.injectMembers(object);
	}

}
