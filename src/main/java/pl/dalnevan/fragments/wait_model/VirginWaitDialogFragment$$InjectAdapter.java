/*
 * Dagger binding for the wait dialog fragment, which also serves as its provider and members
 * injector. attach resolves the model binding, getDependencies reports it as a members-injection
 * dependency, and get builds a fragment and fills its model field.
 */
package pl.dalnevan.fragments.wait_model;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class VirginWaitDialogFragment$$InjectAdapter extends Binding<VirginWaitDialogFragment> implements MembersInjector<VirginWaitDialogFragment>, Provider<VirginWaitDialogFragment> {
  private Binding<VirginWaitDialogModel> modelBinding;

  public VirginWaitDialogFragment$$InjectAdapter() {
    // The arguments are the provide key, the members key, a non-singleton flag (false), and the
    // class being bound.
    super("pl.dalnevan.fragments.wait_model.VirginWaitDialogFragment", "members/pl.dalnevan.fragments.wait_model.VirginWaitDialogFragment", false, pl.dalnevan.fragments.wait_model.VirginWaitDialogFragment.class);
  }

  /**
   * Used internally by the library.
   */
  @Override
  public void attach(Linker linker) {
    // Looks up the model binding by its class name string; it must be linked before get or
    // injectMembers runs.
    modelBinding = (Binding<VirginWaitDialogModel>) linker.requestBinding("pl.dalnevan.fragments.wait_model.VirginWaitDialogModel", VirginWaitDialogFragment.class, getClass().getClassLoader());
  }

  /**
   * Used internally by the library.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The model is listed only under members-injection dependencies, because the fragment's
    // constructor takes no arguments.
    injectMembersBindings.add(modelBinding);
  }

  /**
   * Used internally by the library.
   */
  @Override
  public VirginWaitDialogFragment get() {
    VirginWaitDialogFragment result = new VirginWaitDialogFragment();
    // The field initializer's model is overwritten here with the bound instance.
    injectMembers(result);
    return result;
  }

  /**
   * Used internally by the library.
   */
  @Override
  public void injectMembers(VirginWaitDialogFragment object) {
    object.model = modelBinding.get();
  }
}
