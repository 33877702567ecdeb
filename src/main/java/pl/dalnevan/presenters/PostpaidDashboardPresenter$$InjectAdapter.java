package pl.dalnevan.presenters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.utils.PostpaidBonusCacheManager;

/**
 * Dagger binding for {@code pl.dalnevan.presenters.PostpaidDashboardPresenter}'s
 * {@code @Inject} fields. Its dependencies are resolved here
 * and then provided to the object graph.
 */
public final class PostpaidDashboardPresenter$$InjectAdapter extends Binding<PostpaidDashboardPresenter>
        implements MembersInjector<PostpaidDashboardPresenter>, Provider<PostpaidDashboardPresenter> {
    /**
     * Bindings stay null until attach runs; injectMembers relies on attach having been called.
     */
    private Binding<LoginManager> loginManager;
    private Binding<ApiClient.DalneVanRestApi> restApi;
    private Binding<NumbersManager> numbersManager2;
    private Binding<PostpaidBonusCacheManager> bonusCacheManager;
    private Binding<FragmentWithNumberSelectEventPresenter> supertype;

    public PostpaidDashboardPresenter$$InjectAdapter() {
        // NOT_SINGLETON means a fresh presenter on every get().
        super("pl.dalnevan.presenters.PostpaidDashboardPresenter", "members/pl.dalnevan.presenters.PostpaidDashboardPresenter", NOT_SINGLETON, PostpaidDashboardPresenter.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        // Binding keys are fully qualified names; a nested type uses '$', as in
        // ApiClient$DalneVanRestApi.
        loginManager = (Binding<LoginManager>) linker.requestBinding("pl.dalnevan.managers.LoginManager", PostpaidDashboardPresenter.class, getClass().getClassLoader());
        restApi = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", PostpaidDashboardPresenter.class, getClass().getClassLoader());
        numbersManager2 = (Binding<NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", PostpaidDashboardPresenter.class, getClass().getClassLoader());
        bonusCacheManager = (Binding<PostpaidBonusCacheManager>) linker.requestBinding("pl.dalnevan.utils.PostpaidBonusCacheManager", PostpaidDashboardPresenter.class, getClass().getClassLoader());
        // Members-only binding for the superclass, so its injected fields are filled after this
        // class's own fields.
        supertype = (Binding<FragmentWithNumberSelectEventPresenter>) linker.requestBinding("members/pl.dalnevan.presenters.FragmentWithNumberSelectEventPresenter", PostpaidDashboardPresenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to gather dependencies at run time.
     */
    @Override
    public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
        // Every binding used by injectMembers must be listed here so that the graph links it.
        dependencies.add(loginManager);
        dependencies.add(restApi);
        dependencies.add(numbersManager2);
        dependencies.add(bonusCacheManager);
        dependencies.add(supertype);
    }

    /**
     * Returns a fully-injected instance of {@code pl.dalnevan.presenters.PostpaidDashboardPresenter}.
     */
    @Override
    public PostpaidDashboardPresenter get() {
        PostpaidDashboardPresenter result = new PostpaidDashboardPresenter();
        // Fields are injected only after the constructor returns, so the constructor cannot use
        // them.
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance,
     * then the members of its supertype.
     */
    @Override
    public void injectMembers(PostpaidDashboardPresenter object) {
        object.loginManager = loginManager.get();
        object.restApi = restApi.get();
        object.numbersManager2 = numbersManager2.get();
        object.bonusCacheManager = bonusCacheManager.get();
        // The superclass is injected last, after the four fields above.
        supertype.injectMembers(object);
    }

}
