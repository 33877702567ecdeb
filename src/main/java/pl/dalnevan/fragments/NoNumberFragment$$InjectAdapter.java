/*
 * Supplies NoNumberFragment instances and fills their injected fields through the Dagger linker.
 * attach must run before get or injectMembers, since both read the two bindings it resolves.
 * getDependencies reports both bindings as members-injection dependencies only, because
 * construction uses the no-argument constructor. injectMembers sets the fragment's own
 * agreementsManager first and then passes the object to the DalneVanFragment members binding.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.AgreementsManager;

/**
 * A binding for {@link NoNumberFragment}'s members.
 */
public final class NoNumberFragment$$InjectAdapter extends Binding<NoNumberFragment>
		implements MembersInjector<NoNumberFragment>, Provider<NoNumberFragment> {
	private Binding<AgreementsManager> agreementsManager;
	private Binding<DalneVanFragment> supertype;

	/**
	 * The first key is the provide key and the second the members-only key; false marks the
	 * binding as not a singleton.
	 */
	public NoNumberFragment$$InjectAdapter() {
		super("pl.dalnevan.fragments.NoNumberFragment", "members/pl.dalnevan.fragments.NoNumberFragment", false, NoNumberFragment.class);
	}

	@Override
	public void attach(Linker linker) {
		// AgreementsManager is requested by its plain key, so a full provider binding is resolved,
		// and its get() yields the instance.
		agreementsManager = (Binding<AgreementsManager>) linker.requestBinding("pl.dalnevan.managers.AgreementsManager", NoNumberFragment.class, getClass().getClassLoader());
		// The supertype binding is requested only for member injection, so fields declared in
		// DalneVanFragment are filled as well.
		supertype = (Binding<DalneVanFragment>) linker.requestBinding("members/pl.dalnevan.fragments.DalneVanFragment", NoNumberFragment.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(agreementsManager);
		injectMembersBindings.add(supertype);
	}

	@Override
	public NoNumberFragment get() {
		NoNumberFragment result = new NoNumberFragment();
		// A fragment built here has all its injected fields set before it is returned.
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(NoNumberFragment object) {
		object.agreementsManager = agreementsManager.get();
		supertype.injectMembers(object);
	}
}
