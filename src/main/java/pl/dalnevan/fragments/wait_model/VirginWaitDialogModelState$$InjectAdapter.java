/*
 * Dagger binding that provides and injects the model-state holder. attach resolves the model
 * binding, getDependencies lists it for members injection, and get builds a holder and sets its
 * model field.
 */
package pl.dalnevan.fragments.wait_model;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class VirginWaitDialogModelState$$InjectAdapter extends Binding<VirginWaitDialogModelState> implements MembersInjector<VirginWaitDialogModelState>, Provider<VirginWaitDialogModelState> {
  private Binding<VirginWaitDialogModel> modelBinding;

  public VirginWaitDialogModelState$$InjectAdapter() {
    super("pl.dalnevan.fragments.wait_model.VirginWaitDialogModelState", "members/pl.dalnevan.fragments.wait_model.VirginWaitDialogModelState", false, pl.dalnevan.fragments.wait_model.VirginWaitDialogModelState.class);
  }

  /**
   * Used internally by the library.
   */
  @Override
  public void attach(Linker linker) {
    // Keyed by the model's fully qualified class name; must be linked before get or injectMembers.
    modelBinding = (Binding<VirginWaitDialogModel>) linker.requestBinding("pl.dalnevan.fragments.wait_model.VirginWaitDialogModel", VirginWaitDialogModelState.class, getClass().getClassLoader());
  }

  /**
   * Used internally by the library.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(modelBinding);
  }

  /**
   * Used internally by the library.
   */
  @Override
  public VirginWaitDialogModelState get() {
    // The constructor already calls Injector.inject on itself, and injectMembers below then
    // assigns model a second time.
    VirginWaitDialogModelState result = new VirginWaitDialogModelState();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally by the library.
   */
  @Override
  public void injectMembers(VirginWaitDialogModelState object) {
    object.model = modelBinding.get();
  }
}
