/*
 * Binds the swipe container, top space, item list and top separator views of
 * SupplementaryServiceFragment by id. It first runs the superclass's injector on the same source,
 * so inherited fields are bound too. A missing id stops binding with IllegalStateException, and
 * views bound before it stay set. reset first resets the superclass fields, then nulls the four
 * fields set here.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.view.View;

import butterknife.ButterKnife;

public class SupplementaryServiceFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.SupplementaryServiceFragment target, Object source) {
    pl.dalnevan.fragments.FragmentWithNumberSelectEvent$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findById(source, R.id.swipeContainer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131297014' for field 'swipeContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) view;
    view = finder.findById(source, R.id.space_top);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296996' for field 'spaceTop' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The space and separator are kept as plain View without a cast; the fragment only changes
    // their visibility.
    target.topSpaceView = view;
    view = finder.findById(source, R.id.items_container_rv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296664' for field 'itemsContainerRv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.itemsRecycler = (android.support.v7.widget.RecyclerView) view;
    view = finder.findById(source, R.id.top_separator);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131297070' for field 'separator' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.topSeparatorView = view;
  }

  public static void reset(pl.dalnevan.fragments.SupplementaryServiceFragment target) {
    pl.dalnevan.fragments.FragmentWithNumberSelectEvent$$ViewInjector.reset(target);
    target.swipeRefresh = null;
    target.topSpaceView = null;
    target.itemsRecycler = null;
    target.topSeparatorView = null;
  }
}
