/*
 * Lets Dagger create an AdditionalAgreementDialog and set its single injected field, the
 * presenter. attach must run first to get the presenter binding from the linker. getDependencies
 * reports that binding as a members-injection dependency, and get builds a dialog with the
 * no-argument constructor and then injects it.
 */
package pl.dalnevan.dialogs;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.presenters.AdditionalAgreementPresenter;

/**
 * A binding representing pl.dalnevan.dialogs.AdditionalAgreementDialog's members.
 */
public final class AdditionalAgreementDialog$$InjectAdapter extends Binding<AdditionalAgreementDialog> implements MembersInjector<AdditionalAgreementDialog>, Provider<AdditionalAgreementDialog> {
  private Binding<AdditionalAgreementPresenter> presenter;

  public AdditionalAgreementDialog$$InjectAdapter() {
    // NOT_SINGLETON means each get call returns a new dialog.
    super("pl.dalnevan.dialogs.AdditionalAgreementDialog", "members/pl.dalnevan.dialogs.AdditionalAgreementDialog", NOT_SINGLETON, AdditionalAgreementDialog.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<AdditionalAgreementPresenter>) linker.requestBinding("pl.dalnevan.presenters.AdditionalAgreementPresenter", AdditionalAgreementDialog.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
  }

  @Override
  public AdditionalAgreementDialog get() {
    AdditionalAgreementDialog result = new AdditionalAgreementDialog();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AdditionalAgreementDialog object) {
    object.presenter = presenter.get();
  }

}
