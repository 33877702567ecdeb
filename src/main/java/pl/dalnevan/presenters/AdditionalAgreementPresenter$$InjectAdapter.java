/*
 * Dagger 1 binding that creates AdditionalAgreementPresenter and injects its REST API field,
 * followed by the BaseEventPresenter members. attach resolves both bindings before get or
 * injectMembers may run.
 */
package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;

/**
 * A per-type factory/injector for the {@code AdditionalAgreementPresenter}.
 */
public final class AdditionalAgreementPresenter$$InjectAdapter extends Binding<AdditionalAgreementPresenter> implements MembersInjector<AdditionalAgreementPresenter>, Provider<AdditionalAgreementPresenter> {
	private Binding<ApiClient.DalneVanRestApi> restApi;
	private Binding<BaseEventPresenter> supertype;

	public AdditionalAgreementPresenter$$InjectAdapter() {
		super("pl.dalnevan.presenters.AdditionalAgreementPresenter", "members/pl.dalnevan.presenters.AdditionalAgreementPresenter", false, AdditionalAgreementPresenter.class);
	}

	@Override
	public void attach(Linker linker) {
		// The key for the nested API interface uses the binary name with $,
		// ApiClient$DalneVanRestApi, not a dotted name.
		restApi = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", AdditionalAgreementPresenter.class,
				getClass().getClassLoader());
		supertype = (Binding<BaseEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.BaseEventPresenter", AdditionalAgreementPresenter.class,
				getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		// Both bindings are member dependencies; the presenter's construction needs none.
		injectMembersBindings.add(restApi);
		injectMembersBindings.add(supertype);
	}

	@Override
	public AdditionalAgreementPresenter get() {
		AdditionalAgreementPresenter result = new AdditionalAgreementPresenter();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(AdditionalAgreementPresenter object) {
		// Fails with NullPointerException if attach has not set restApi.
		object.restApi = restApi.get();
		supertype.injectMembers(object);
	}

}
