/*
 * Dagger members injector for NoNumbersMenuView: attach looks up bindings for the presenter and
 * for BaseMenuView's members, getDependencies declares both, and injectMembers assigns the
 * presenter before running the supertype's injection.
 */
package pl.dalnevan.views.menu;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import pl.dalnevan.presenters.NoNumbersMenuPresenter;

public final class NoNumbersMenuView$$InjectAdapter extends Binding<NoNumbersMenuView> implements MembersInjector<NoNumbersMenuView> {
  private Binding<NoNumbersMenuPresenter> presenter;
  private Binding<BaseMenuView> supertype;

  public NoNumbersMenuView$$InjectAdapter() {
    super(null, "members/pl.dalnevan.views.menu.NoNumbersMenuView", false, NoNumbersMenuView.class);
  }

  @Override
  public void attach(Linker linker) {
    presenter = (Binding<NoNumbersMenuPresenter>) linker.requestBinding("pl.dalnevan.presenters.NoNumbersMenuPresenter", NoNumbersMenuView.class, getClass().getClassLoader());
    supertype = (Binding<BaseMenuView>) linker.requestBinding("members/pl.dalnevan.views.menu.BaseMenuView", NoNumbersMenuView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(NoNumbersMenuView object) {
    // Writes the package-private presenter field directly, which requires this class to share the
    // view's package.
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }

}
