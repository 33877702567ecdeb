/*
 * ButterKnife view injector for OneOffBundlesFragment. inject finds four views by id through the
 * Finder, throws IllegalStateException for any that is missing and casts each into its field, and
 * reset nulls the same four fields. No superclass injector is called, so only these fields are
 * bound here.
 */
package pl.dalnevan.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class OneOffBundlesFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, OneOffBundlesFragment target, Object source) {
        View view;
        // A failed lookup stops injection there, so the fields after it stay unset. A view of
        // another type fails the cast with ClassCastException.
        view = finder.findById(source, R.id.bundles_rv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131296403" + "' for field 'bundlesRv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.bundlesRecyclerView = (RecyclerView) view;
        view = finder.findById(source, R.id.single_use_rg);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131296980" + "' for field 'typeRg' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The fragment looks up this group's checked button id in its type map to find the bundle
        // type.
        target.typeRadioGroup = (RadioGroup) view;
        view = finder.findById(source, R.id.single_use_list_progress_bar);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131296979" + "' for field 'progressBar' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.progressBar = (ProgressBar) view;
        view = finder.findById(source, R.id.single_use_swipe);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131296981" + "' for field 'swipeRefreshLayout' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.swipeRefresh = (SwipeRefreshLayout) view;
    }

    public static void reset(OneOffBundlesFragment target) {
        // Nulls the four fields bound in inject, so none of them keeps a view from the released
        // layout.
        target.bundlesRecyclerView = null;
        target.typeRadioGroup = null;
        target.progressBar = null;
        target.swipeRefresh = null;
    }
}
