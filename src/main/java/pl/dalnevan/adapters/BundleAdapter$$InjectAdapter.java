package pl.dalnevan.adapters;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import pl.dalnevan.managers.BundlesManager;
import pl.dalnevan.managers.NumbersManager;

/**
 * A {@code Binding<BundleAdapter>} implementation which satisfies Dagger's
 * infrastructure requirements including: Injecting members of the
 * BundleAdapter.
 */
public final class BundleAdapter$$InjectAdapter extends Binding<BundleAdapter> implements MembersInjector<BundleAdapter> {
    private Binding<NumbersManager> numbersManager;
    private Binding<BundlesManager> bundlesManager;

    /**
     * Creates a new binding to {@link BundleAdapter}, injecting members requested by
     * {@code injectMembers}.
     */
    public BundleAdapter$$InjectAdapter() {
        // Members-only binding, with no provision key and not a singleton; it is used only to fill
        // BundleAdapter's @Inject fields.
        super(null, "members/pl.dalnevan.adapters.BundleAdapter", false, BundleAdapter.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     * Obtain dependencies for the {@code numbersManager} and {@code bundlesManager} fields.
     *
     * @param linker the linker that computes, for every binding, its dependencies.
     */
    @Override
    public void attach(Linker linker) {
        // Both fields are resolved by their fully qualified type names, so renaming the manager
        // classes needs these strings changed as well.
        numbersManager = (Binding<NumbersManager>) linker
                .requestBinding("pl.dalnevan.managers.NumbersManager",
                        BundleAdapter.class, getClass().getClassLoader());
        bundlesManager = (Binding<BundlesManager>) linker
                .requestBinding("pl.dalnevan.managers.BundlesManager",
                        BundleAdapter.class, getClass().getClassLoader());
    }

    /**
     * Adds the bindings used to inject the members of the adapter.
     */
    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(numbersManager);
        injectMembersBindings.add(bundlesManager);
    }

    @Override
    public void injectMembers(BundleAdapter object) {
        // Fields are assigned directly, which is why BundleAdapter keeps them package-visible
        // rather than private.
        object.numbersManager = numbersManager.get();
        object.bundlesManager = bundlesManager.get();
    }

}
