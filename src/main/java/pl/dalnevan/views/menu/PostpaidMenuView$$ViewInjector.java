/*
 * Wires the postpaid drawer menu for ButterKnife. inject first runs the base menu's injector, then
 * finds eleven menu views in the source by resource id. It gives each one a click listener that
 * forwards to PostpaidMenuView.onClick, which turns the view id into the fragment registered for
 * it in initItems. Every view is required, and a missing one aborts injection with an
 * IllegalStateException, so the postpaid layout must contain all eleven ids. reset only delegates
 * to the base injector, because inject assigns no fields of its own.
 */
package pl.dalnevan.views.menu;

import android.view.View;

import butterknife.ButterKnife;

import pl.dalnevan.R;

/**
 * A class calling methods in the target with views from the source.
 * This class is used in conjunction with the {@link ButterKnife}.
 */
public class PostpaidMenuView$$ViewInjector {
    /**
     * Sets click listeners on the views from {@code source}
     * that call {@code target}.
     */
    public static void inject(ButterKnife.Finder finder, final PostpaidMenuView target, Object source) {
        // The base menu's injector runs first, so whatever the superclass binds is in place before
        // the postpaid items are wired.
        BaseMenuView$$ViewInjector.inject(finder, target, source);
        // One local is reused for every lookup. Each listener gets the clicked view as its own
        // parameter, so reassigning this variable later does not change listeners already set.
        View view;
        // findById gives null when the id is not in the source. The check below turns that into a
        // hard failure instead of a silent skip.
        view = finder.findById(source, R.id.menu_number_status);
        if (view == null) {
            // The number in the message is the raw resource id. Throwing here stops inject, so
            // views later in the sequence get no listener.
            throw new IllegalStateException("Required view with id '2131296708' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The anonymous listener captures the final target, and every listener in this method
        // calls the same target.onClick.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The clicked view is passed through unchanged so target.onClick can read
                        // its id and look up the matching fragment class. A listener set on an id
                        // that initItems never registered would have no fragment to find.
                        target.onClick(view);
                    }
                }
        );
        // The call history item, registered to CallHistoryFragment.
        view = finder.findById(source, R.id.menu_call_history);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296702' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // The occasions item, registered to OccasionsListFragment.
        view = finder.findById(source, R.id.menu_occasions);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296709' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // The subscription rebuild item, registered to ConfigureSubscriptionFragment.
        view = finder.findById(source, R.id.menu_rebuild_subscription);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296710' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // The bundles item, registered to OneOffBundlesFragment.
        view = finder.findById(source, R.id.menu_bundles);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296701' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // The settings container, registered to SettingsFragment. The prepaid injector binds the
        // same id.
        view = finder.findById(source, R.id.settings_ll);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296968' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // The numbers item, registered to ManageNumbersFragment.
        view = finder.findById(source, R.id.menu_my_numbers);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296707' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // The billings item, registered to BillingsFragment.
        view = finder.findById(source, R.id.menu_billings);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296700' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // The services list, registered for this id in initItems.
        view = finder.findById(source, R.id.menu_manage_services);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296705' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // The additional services item, registered to AdditionalServicesFragment.
        view = finder.findById(source, R.id.menu_additional_services);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296699' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // The contact item is the last lookup and is registered to ContactFragment. If any earlier
        // view is missing, this line is never reached.
        view = finder.findById(source, R.id.menu_contact);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296703' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
    }

    /**
     * Nothing is nulled here because inject stores no views in fields. The listeners stay on their
     * views after reset.
     */
    public static void reset(PostpaidMenuView target) {
        BaseMenuView$$ViewInjector.reset(target);
    }
}
