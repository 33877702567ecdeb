package pl.dalnevan.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.presenters.PostpaidDashboardPresenter;

/**
 * A {@code Binding} that provides {@code PostpaidDashboardFragment} instances and injects their members.
 */
public final class PostpaidDashboardFragment$$InjectAdapter extends Binding<PostpaidDashboardFragment> implements MembersInjector<PostpaidDashboardFragment>, Provider<PostpaidDashboardFragment> {
  /**
   * These bindings stay null until attach is called. Calling injectMembers or get before then
   * throws.
   */
  private  Binding<PostpaidDashboardPresenter> presenterBinding;
  private  Binding<NumbersManager> numbersManagerBinding;
  private  Binding<FragmentWithNumberSelectEvent> superBinding;

    public PostpaidDashboardFragment$$InjectAdapter() {
        // The provider key is the class name and the members key carries the "members/" prefix.
        // The false flag marks instances as not singletons.
        super("pl.dalnevan.fragments.PostpaidDashboardFragment", "members/pl.dalnevan.fragments.PostpaidDashboardFragment", false, PostpaidDashboardFragment.class);
  }

  /** Requests the bindings of the injected fields and of the superclass members from the linker. */
    @Override
    public void attach(Linker linker) {
        presenterBinding = (Binding<PostpaidDashboardPresenter>) linker.requestBinding("pl.dalnevan.presenters.PostpaidDashboardPresenter", PostpaidDashboardFragment.class, getClass().getClassLoader());
        numbersManagerBinding = (Binding<NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", PostpaidDashboardFragment.class, getClass().getClassLoader());
        // This binding covers only the superclass members, so that fields of
        // FragmentWithNumberSelectEvent marked with Inject are injected too.
        superBinding = (Binding<FragmentWithNumberSelectEvent>) linker.requestBinding("members/pl.dalnevan.fragments.FragmentWithNumberSelectEvent", PostpaidDashboardFragment.class, getClass().getClassLoader(), false, true);
  }

  /** Reports the bindings needed to inject the members. */
    @Override
    public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> injectableAnnotation) {
      injectableAnnotation.add(presenterBinding);
      injectableAnnotation.add(numbersManagerBinding);
      injectableAnnotation.add(superBinding);
  }

    @Override
    public PostpaidDashboardFragment get() {
        // Each call builds a new fragment with all of its members already injected.
        final PostpaidDashboardFragment result = new PostpaidDashboardFragment();
        injectMembers(result);
        return result;
  }

  /** Injects any {@link javax.inject.Inject} annotated fields in the given instance,
      including fields from the superclass. */
    @Override
    public void injectMembers(PostpaidDashboardFragment object) {
    object.presenter = presenterBinding.get();
    object.numbersManager = numbersManagerBinding.get();
    // Own fields are set first and superclass fields after. The two sets are independent, so the
    // order does not matter.
    superBinding.injectMembers(object);
  }
}
