/*
 * Lets Dagger create an AddNumberDialogFragment and fill its two injected fields. attach must run
 * before get or injectMembers, because that is where the linker supplies the bindings for the
 * dialog model and the agreements manager. getDependencies reports the same two bindings as
 * members-injection dependencies so the graph can be checked and linked.
 */
package pl.dalnevan.dialogs;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.AgreementsManager;

/**
 * A binding representing pl.dalnevan.dialogs.AddNumberDialogFragment's members.
 */
public final class AddNumberDialogFragment$$InjectAdapter extends Binding<AddNumberDialogFragment> implements MembersInjector<AddNumberDialogFragment>, Provider<AddNumberDialogFragment> {
  private Binding<AddNumberDialogModel> addNumberModel;
  private Binding<AgreementsManager> agreementsManager;

  public AddNumberDialogFragment$$InjectAdapter() {
    // The first key is the class key and the second is the members key. NOT_SINGLETON means each
    // get call builds a new fragment rather than reusing one.
    super("pl.dalnevan.dialogs.AddNumberDialogFragment", "members/pl.dalnevan.dialogs.AddNumberDialogFragment", NOT_SINGLETON, AddNumberDialogFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    addNumberModel = (Binding<AddNumberDialogModel>) linker.requestBinding("pl.dalnevan.dialogs.AddNumberDialogModel", AddNumberDialogFragment.class, getClass().getClassLoader());
    agreementsManager = (Binding<AgreementsManager>) linker.requestBinding("pl.dalnevan.managers.AgreementsManager", AddNumberDialogFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(addNumberModel);
    injectMembersBindings.add(agreementsManager);
  }

  @Override
  public AddNumberDialogFragment get() {
    AddNumberDialogFragment result = new AddNumberDialogFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AddNumberDialogFragment object) {
    // Each field takes whatever its binding's get returns, so whether the model and manager are
    // shared between dialogs depends on how those bindings are provided.
    object.addNumberModel = addNumberModel.get();
    object.agreementsManager = agreementsManager.get();
  }

}
