package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.dialogs.AddNumberDialogFragment;

/**
 * Dagger binding that creates and injects {@link DeleteNumberDialogFragment}.
 */
public final class DeleteNumberDialogFragment$$InjectAdapter extends Binding<DeleteNumberDialogFragment> implements MembersInjector<DeleteNumberDialogFragment>, Provider<DeleteNumberDialogFragment> {
    private Binding<ApiClient.DalneVanRestApi> apiBinding;
    private Binding<AddNumberDialogFragment> supertypeBinding;

    /**
     * Constructs a new binding.
     */
    public DeleteNumberDialogFragment$$InjectAdapter() {
        super("pl.dalnevan.fragments.DeleteNumberDialogFragment", "members/pl.dalnevan.fragments.DeleteNumberDialogFragment", false, DeleteNumberDialogFragment.class);
    }

    /**
     * Requests the bindings of the injected field and of the supertype.
     */
    @Override
    public void attach(Linker linker) {
        apiBinding = (Binding<ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", DeleteNumberDialogFragment.class, getClass().getClassLoader());
        // The supertype is AddNumberDialogFragment and it is requested members-only, so its fields
        // are injected into this same instance.
        supertypeBinding = (Binding<AddNumberDialogFragment>) linker.requestBinding("members/pl.dalnevan.dialogs.AddNumberDialogFragment", DeleteNumberDialogFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * To make obtaining fully formed objects easy for other bindings, the
     * get() behavior exposed is the most complete one. For the most
     * efficient method calls for top-level injections, see injectMembers.
     */
    @Override
    public DeleteNumberDialogFragment get() {
        // The dialog is created with the no-arg constructor and filled in by injectMembers.
        DeleteNumberDialogFragment result = new DeleteNumberDialogFragment();

        injectMembers(result);
        return result;
    }

    /**
     * Aggregate all dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> dependencies) {
        // Both bindings are listed so the graph validates them before use.
        dependencies.add(apiBinding);
        dependencies.add(supertypeBinding);
    }

    /**
     * Injects the declared field, then the members of the supertype.
     */
    @Override
    public void injectMembers(DeleteNumberDialogFragment object) {
        // The api field of this class is set first, then the parent dialog's members.
        object.api = apiBinding.get();

        supertypeBinding.injectMembers(object);
    }
}
