/*
 * Dagger binding that builds MigrationConfirmationDialog and fills its presenter field. attach
 * must run first to resolve the MigrationConfirmationPresenter binding. After that, get makes a
 * new dialog through the no-argument constructor and injects it, while injectMembers fills an
 * existing instance. Whether each dialog gets its own presenter depends on that presenter's
 * binding, not on this one.
 */
package pl.dalnevan.dialogs;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.presenters.MigrationConfirmationPresenter;

public final class MigrationConfirmationDialog$$InjectAdapter extends Binding<MigrationConfirmationDialog> implements MembersInjector<MigrationConfirmationDialog>, Provider<MigrationConfirmationDialog> {
  private Binding<MigrationConfirmationPresenter> presenterBinding;

  @Override
  public MigrationConfirmationDialog get() {
    return createInstance();
  }

  @Override
  public void injectMembers(MigrationConfirmationDialog object) {
    injectFields(object);
  }

  public MigrationConfirmationDialog$$InjectAdapter() {
    // The members/ key serves field injection. NOT_SINGLETON makes each get() build a new dialog.
    super("pl.dalnevan.dialogs.MigrationConfirmationDialog", "members/pl.dalnevan.dialogs.MigrationConfirmationDialog", NOT_SINGLETON, MigrationConfirmationDialog.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenterBinding = (Binding<MigrationConfirmationPresenter>) linker.requestBinding("pl.dalnevan.presenters.MigrationConfirmationPresenter", MigrationConfirmationDialog.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The presenter is a field dependency only, so it goes in the members set.
    injectMembersBindings.add(presenterBinding);
  }

  public MigrationConfirmationDialog createInstance() {
    MigrationConfirmationDialog result = new MigrationConfirmationDialog();
    injectFields(result);
    return result;
  }

  public void injectFields(MigrationConfirmationDialog object) {
    object.presenter = presenterBinding.get();
  }
}
