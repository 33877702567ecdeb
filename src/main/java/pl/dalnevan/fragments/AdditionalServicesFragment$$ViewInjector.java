/*
 * Binds AdditionalServicesFragment's views for ButterKnife. It runs the superclass's injector
 * first, then stores the options container and sends clicks on the two service items to
 * target.onItemClick. reset likewise clears the superclass fields before this class's own field.
 * Any required view missing from source ends binding with an IllegalStateException.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.view.View;

import butterknife.ButterKnife;

public class AdditionalServicesFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.AdditionalServicesFragment target, Object source) {
        // Runs the parent injector first, so its required views are checked before these; a
        // missing one there stops binding here too.
        pl.dalnevan.fragments.FragmentWithNumberSelectEvent$$ViewInjector.inject(finder, target, source);
        View view;
        view = finder.findById(source, R.id.options_container);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296782' for field 'optionsContainer' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Throws ClassCastException if the view under options_container is not a LinearLayout.
        target.optionsContainer = (android.widget.LinearLayout) view;
        view = finder.findById(source, R.id.yourPhoneItem);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131297116' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Both items share one handler, which branches on the clicked view's id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View clickedView
                    ) {
                        target.onItemClick(clickedView);
                    }
                });
        view = finder.findById(source, R.id.limitsItem);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296672' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View clickedView
                    ) {
                        target.onItemClick(clickedView);
                    }
                });
    }

    public static void reset(pl.dalnevan.fragments.AdditionalServicesFragment target) {
        // Mirrors inject, clearing the parent's fields first and then this class's own field.
        pl.dalnevan.fragments.FragmentWithNumberSelectEvent$$ViewInjector.reset(target);
        target.optionsContainer = null;
    }
}
