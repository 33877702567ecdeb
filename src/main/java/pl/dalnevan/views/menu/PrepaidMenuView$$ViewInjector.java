/*
 * Wires the prepaid drawer menu for ButterKnife. After the base menu's injector runs, inject
 * stores three views in PrepaidMenuView fields: the two checkable bundle items and the version
 * text. It attaches listeners forwarding to PrepaidMenuView.onClick on seventeen views, the same
 * ids initItems registers. All eighteen lookups are required, and the first one missing ends
 * injection with an IllegalStateException. reset clears the three fields after the base reset, so
 * the view no longer holds these references.
 */
package pl.dalnevan.views.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CheckableCustomFontTextView;
import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;

/**
 * A class calling methods in the target with views from the source.
 * This class is used in conjunction with the {@link ButterKnife}.
 */
public class PrepaidMenuView$$ViewInjector {
    /**
     * Assigns views from {@code source} to the fields of {@code target}
     * and sets click listeners that call {@code target}.
     */
    public static void inject(ButterKnife.Finder finder, final PrepaidMenuView target, Object source) {
        // The base menu's injector runs first, so the superclass's bindings exist before the
        // prepaid items are handled.
        BaseMenuView$$ViewInjector.inject(finder, target, source);
        // This local is reused for every lookup. Each listener receives the clicked view as its
        // own argument, so later reassignment does not change earlier listeners.
        View view;
        // This item gets both a field and a listener. The field lets createMenu show or hide it
        // according to allInBundleVisible.
        view = finder.findById(source, R.id.drawer_all_in_bundle);
        if (view == null) {
            // The message names both the field and the method, because this view serves both. The
            // number is the raw resource id.
            throw new IllegalStateException("Required view with id '2131296563' for field 'drawerAllInOneDataBundle' and method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }

        // The cast requires the layout element to be a CheckableCustomFontTextView. Any other type
        // throws ClassCastException during injection.
        target.drawerAllInOneDataBundle = (CheckableCustomFontTextView) view;
        // Clicks forward to the target, where the id resolves to AllInBundlesFragment.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The view is passed as received, so onClick can branch on its id.
                        target.onClick(view);
                    }
                }
        );
        // The sms bundle item is also stored in a field, because createMenu applies
        // smsBundleVisible to it.
        view = finder.findById(source, R.id.drawer_sms_data_bundle);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296570' for field 'drawerSmsDataBundle' and method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }

        // This cast has the same type requirement as the all-in bundle item.
        target.drawerSmsDataBundle = (CheckableCustomFontTextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // The version text is only stored in a field and gets no listener. Clicks on it are not
        // forwarded to onClick.
        view = finder.findById(source, R.id.menu_more_and_version_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296706' for field 'moreVersionTv' was not found. If this view is optional add '@Optional' annotation.");
        }

        // hideVersionIfInstalled later reads this field, so it must be bound before that call in
        // createMenu.
        target.moreVersionTv = (CustomFontTextView) view;
        // This is the first listener-only item, registered in initItems to OccasionsListFragment.
        view = finder.findById(source, R.id.virgin_club_benfits_ll);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131297107' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // The settings container uses the same id as in the postpaid menu and resolves to
        // SettingsFragment.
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
        // The dashboard item, registered to PrepaidDashboardFragment.
        view = finder.findById(source, R.id.drawer_dashboard);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296565' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // onClick handles this id on its own branch and picks the fragment from the presenter's
        // agreement check, not from getFragmentForId.
        view = finder.findById(source, R.id.menu_item_paypal_subscription_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296704' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // The top-up item, registered to TopUpFragment.
        view = finder.findById(source, R.id.drawer_topup);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296571' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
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
        view = finder.findById(source, R.id.drawer_manage_numbers);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296568' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // The call history entry, registered to CallHistoryFragment.
        view = finder.findById(source, R.id.call_history_name);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296427' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // The orders history entry, registered to OrdersHistoryFragment.
        view = finder.findById(source, R.id.orders_history_name);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296789' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // The SIM replacement entry, registered to ReplaceSimFragment.
        view = finder.findById(source, R.id.replace_sim_title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296927' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // Here this id resolves to AdditionalServicesFragment, while in the postpaid menu
        // menu_manage_services opens ServicesFragment.
        view = finder.findById(source, R.id.manage_services_name);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296695' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // The complex bundle item, registered to ComplexBundlesFragment.
        view = finder.findById(source, R.id.drawer_complex_bundle);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296564' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // The minutes bundle item, registered to MinutesBundlesFragment.
        view = finder.findById(source, R.id.drawer_minutes_bundle);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296569' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // The data bundle item, registered to DataBundlesFragment.
        view = finder.findById(source, R.id.drawer_data_bundle);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296566' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // This item is registered to GigaNetFragment.
        view = finder.findById(source, R.id.giga_net_drawer);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296633' for method 'onClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick(view);
                    }
                }
        );
        // The contact item is the last lookup and is registered to ContactFragment. It is reached
        // only if all seventeen lookups before it succeeded.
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
     * The base reset runs first, then the three fields that inject assigned are set back to null.
     * The listener-only views had no fields and need nothing here.
     */
    public static void reset(PrepaidMenuView target) {
        BaseMenuView$$ViewInjector.reset(target);
        target.drawerAllInOneDataBundle = null;
        target.drawerSmsDataBundle = null;
        target.moreVersionTv = null;
    }
}
