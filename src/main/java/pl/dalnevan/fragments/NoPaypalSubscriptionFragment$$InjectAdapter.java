/*
 * Supplies NoPaypalSubscriptionFragment instances with their REST API client injected. attach
 * resolves the ApiClient.DalneVanRestApi binding and the members binding of
 * AbstractPaypalSubscription. Both must be resolved before get or injectMembers runs.
 * injectMembers sets restApi first, then lets the supertype binding fill the fields inherited from
 * AbstractPaypalSubscription.
 */
package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;

/**
 * A binding for {@link NoPaypalSubscriptionFragment}'s members.
 */
public final class NoPaypalSubscriptionFragment$$InjectAdapter extends Binding<NoPaypalSubscriptionFragment>
		implements MembersInjector<NoPaypalSubscriptionFragment>, Provider<NoPaypalSubscriptionFragment> {
	private Binding<ApiClient.DalneVanRestApi> restApi;
	private Binding<AbstractPaypalSubscription> supertype;

	public NoPaypalSubscriptionFragment$$InjectAdapter() {
		super("pl.dalnevan.fragments.NoPaypalSubscriptionFragment", "members/pl.dalnevan.fragments.NoPaypalSubscriptionFragment", false, NoPaypalSubscriptionFragment.class);
	}

	@Override
	public void attach(Linker linker) {
		// The nested interface is keyed by its binary name, with '$' in place of '.'.
		restApi = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", NoPaypalSubscriptionFragment.class, getClass().getClassLoader());
		// The supertype is requested under its members-only key, so here it is only injected,
		// never constructed.
		supertype = (Binding<AbstractPaypalSubscription>) linker.requestBinding("members/pl.dalnevan.fragments.AbstractPaypalSubscription", NoPaypalSubscriptionFragment.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// getBindings stays empty because the fragment is created with its no-argument
		// constructor, which needs nothing injected.
		injectMembersBindings.add(restApi);
		injectMembersBindings.add(supertype);
	}

	@Override
	public NoPaypalSubscriptionFragment get() {
		NoPaypalSubscriptionFragment result = new NoPaypalSubscriptionFragment();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(NoPaypalSubscriptionFragment object) {
		object.restApi = restApi.get();
		supertype.injectMembers(object);
	}
}
