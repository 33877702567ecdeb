/*
 * Dagger binding that builds FBWarningDialogFragment and fills its loginManager field. The Linker
 * calls attach first to resolve the LoginManager binding. get then makes a new fragment through
 * the no-argument constructor and runs injectFields, while injectMembers fills an instance that
 * already exists. Both paths read loginManagerBinding, so calling either before attach fails on a
 * null binding.
 */
package pl.dalnevan.dialogs;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.LoginManager;

public final class FBWarningDialogFragment$$InjectAdapter extends Binding<FBWarningDialogFragment> implements MembersInjector<FBWarningDialogFragment>, Provider<FBWarningDialogFragment> {
  private Binding<LoginManager> loginManagerBinding;

  @Override
  public FBWarningDialogFragment get() {
    return createInstance();
  }

  @Override
  public void injectMembers(FBWarningDialogFragment object) {
    injectFields(object);
  }

  public FBWarningDialogFragment$$InjectAdapter() {
    // The first key is for providing the fragment and the second, with the members/ prefix, for
    // injecting its fields; NOT_SINGLETON makes each get() return a new fragment.
    super("pl.dalnevan.dialogs.FBWarningDialogFragment", "members/pl.dalnevan.dialogs.FBWarningDialogFragment", NOT_SINGLETON, FBWarningDialogFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    loginManagerBinding = (Binding<LoginManager>) linker.requestBinding("pl.dalnevan.managers.LoginManager", FBWarningDialogFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // LoginManager is needed only for field injection, so it is reported in the members set and
    // not the get set.
    injectMembersBindings.add(loginManagerBinding);
  }

  public FBWarningDialogFragment createInstance() {
    FBWarningDialogFragment result = new FBWarningDialogFragment();
    injectFields(result);
    return result;
  }

  public void injectFields(FBWarningDialogFragment object) {
    object.loginManager = loginManagerBinding.get();
  }
}
