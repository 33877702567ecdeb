/*
 * Binds the dashboard fragment's view fields to the views of an inflated layout through a
 * ButterKnife Finder and attaches its click handlers, and reset clears those fields again. inject
 * first runs the superclass injector so inherited fields are bound too, then looks up each id in
 * turn, stores the view in the matching field, usually cast to the field's type, and sets
 * listeners on the clickable ones. Every lookup here is required: a missing id throws
 * IllegalStateException naming the field or method, and fields later in the sequence stay unbound.
 * reset nulls the same fields in the same order, so the two lists must be changed together.
 */
package pl.dalnevan.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;
import pl.dalnevan.views.PostpaidChoosePackageView;

/**
 * Holds only static helpers and no state; the fragment is passed in on each call, and the click
 * listeners keep a reference to it through the final parameter.
 */
public class PostpaidDashboardFragment$$ViewInjector {
    /**
     * The source is whatever the finder searches, here the layout root passed to
     * ButterKnife.inject; lookups run in a fixed order, so the first missing view decides which
     * exception is thrown.
     */
    public static void inject(ButterKnife.Finder finder, final PostpaidDashboardFragment target, Object source) {
        // Runs the superclass bindings before this class's own, so a view the superclass needs is
        // checked before any dashboard view.
        FragmentWithNumberSelectEvent$$ViewInjector.inject(finder, target, source);
        // One local is reused for every lookup; each value is stored in its field before the next
        // findById replaces it.
        View view;
        view = finder.findById(source, R.id.swipe_container);
        // Required-view check: the exception message carries the numeric id and the field name so
        // the missing view can be traced back to the layout.
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131297015' for field 'swipeRefreshLayout' was not found. If this view is optional add '@Optional' annotation.");
        }
        // A view found under this id but of another class fails here with ClassCastException
        // rather than with the message above.
        target.swipeRefreshLayout = (SwipeRefreshLayout) view;
        view = finder.findById(source, R.id.number_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296765' for field 'numberTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.numberTv = (TextView) view;
        view = finder.findById(source, R.id.number_desc);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296754' for field 'numberDescTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.numberDescTv = (TextView) view;
        view = finder.findById(source, R.id.internetBundleFromPriceTv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296653' for field 'internetBundleFromPriceTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.internetBundleFromPriceTv = (TextView) view;
        view = finder.findById(source, R.id.smsBundleFromPriceTv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296985' for field 'smsBundleFromPriceTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.smsBundleFromPriceTv = (TextView) view;
        view = finder.findById(source, R.id.voiceBundleFromPriceTv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131297109' for field 'voiceBundleFromPriceTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.voiceBundleFromPriceTv = (TextView) view;
        view = finder.findById(source, R.id.bundle_extra_minutes);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296386' for field 'bundleExtraMinutes' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Kept as a plain View with no cast, so any view type in the layout is accepted; the
        // fragment only toggles its visibility.
        target.bundleExtraMinutes = view;
        view = finder.findById(source, R.id.bundle_extra_sms);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296387' for field 'bundleExtraSms' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.bundleExtraSms = view;
        view = finder.findById(source, R.id.buyMoreBundleInternet);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296407' for field 'buyMoreBundleInternet' and method 'buyMoreBundle' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The field keeps the view in its declared type, and the listener below is set on the same
        // view object.
        target.buyMoreBundleInternet = (CustomFontTextView)view;
        // All three buy-more buttons share one handler, buyMoreBundle, which picks the bundle type
        // from the clicked view's id, so the listener must pass v and not drop it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls through the captured target, so the click reaches the fragment that was
                // injected, even after reset has cleared the fields.
                target.buyMoreBundle(v);
            }
        });
        view = finder.findById(source, R.id.buyMoreBundleMinutes);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296408' for field 'buyMoreBundleMinutes' and method 'buyMoreBundle' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.buyMoreBundleMinutes = (CustomFontTextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.buyMoreBundle(v);
            }
        });
        view = finder.findById(source, R.id.buyMoreBundleSms);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296409' for field 'buyMoreBundleSms' and method 'buyMoreBundle' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.buyMoreBundleSms = (CustomFontTextView)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.buyMoreBundle(v);
            }
        });
        // Container for the contract start and end dates; the fragment shows or hides it as a
        // whole depending on whether the number has a contract end.
        view = finder.findById(source, R.id.postpaid_dashboard_date_container);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296852' for field 'termDateContainer' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.termDateContainer = view;
        view = finder.findById(source, R.id.postpaid_dashboard_date_of_signing_plan);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296854' for field 'dateOfSigningPlan' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Start and end date text views live inside the container above; both are filled only
        // while the container is visible.
        target.dateOfSigningPlan = (CustomFontTextView)view;
        view = finder.findById(source, R.id.postpaid_dashboard_date_of_end_plan);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296853' for field 'dateOfEndPlan' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.dateOfEndPlan = (CustomFontTextView)view;
        view = finder.findById(source, R.id.postpaid_current_package_name);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296842' for field 'packageName' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.packageName = (CustomFontTextView)view;
        view = finder.findById(source, R.id.postpaid_current_package_price);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296843' for field 'packagePrice' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.packagePrice = (CustomFontTextView)view;
        // The six label and value pairs below feed the minutes, SMS/MMS and internet rows of the
        // current package summary.
        view = finder.findById(source, R.id.postpaid_dashboard_all_minutes_label);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296848' for field 'minutesLabel' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.minutesLabel = (CustomFontTextView)view;
        view = finder.findById(source, R.id.postpaid_dashboard_all_minutes_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296849' for field 'minutesValue' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.minutesValue = (CustomFontTextView)view;
        view = finder.findById(source, R.id.postpaid_dashboard_all_sms_label);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296850' for field 'smsMmsLabel' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.smsMmsLabel = (CustomFontTextView)view;
        view = finder.findById(source, R.id.postpaid_dashboard_all_sms_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296851' for field 'smsMmsValue' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.smsMmsValue = (CustomFontTextView)view;
        view = finder.findById(source, R.id.postpaid_dashboard_all_lte_label);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296846' for field 'internetLabel' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.internetLabel = (CustomFontTextView)view;
        view = finder.findById(source, R.id.postpaid_dashboard_all_lte_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296847' for field 'internetValue' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.internetValue = (CustomFontTextView)view;
        // Custom compound view for choosing and showing a package type; the fragment registers
        // itself as its change listener after binding.
        view = finder.findById(source, R.id.postpaid_dashboard_pck_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296855' for field 'choosePackageView' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Cast to the custom view class, since the fragment calls its own methods such as
        // getChosenType and bindBalances.
        target.choosePackageView = (PostpaidChoosePackageView) view;
        // The active-bonus box and the plain bonus box bound below are shown one at a time by the
        // fragment, so both must exist in the layout.
        view = finder.findById(source, R.id.dashboard_active_bonus_information_container);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296501' for field 'bonusActiveInformationContainer' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.bonusActiveInformationContainer = view;
        view = finder.findById(source, R.id.dashboard_active_bonus_message);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296502' for field 'dashboardActiveBonusMessage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.dashboardActiveBonusMessage = (TextView) view;
        view = finder.findById(source, R.id.dashboard_active_bonus_second_message);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296503' for field 'dashboardActiveBonusSecondMessage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.dashboardActiveBonusSecondMessage = (TextView) view;
        view = finder.findById(source, R.id.bonus_active_details_button);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296362' for field 'bonusActiveDetailsButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.bonusActiveDetailsButton = view;
        view = finder.findById(source, R.id.dashboard_bonus_information_container);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296504' for field 'bonusInformationContainer' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.bonusInformationContainer = view;
        view = finder.findById(source, R.id.dashboard_bonus_message);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296505' for field 'dashboardBonusMessage' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.dashboardBonusMessage = (TextView) view;
        // Bound both to a field and to a click handler; the handler takes no view argument, unlike
        // buyMoreBundle.
        view = finder.findById(source, R.id.bonus_active_button);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296361' for field 'bonusActiveButton' and method 'onActiveBonusClick' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.bonusActiveButton = view;
        // Every click calls onActiveBonusClick on the fragment, which asks the presenter to
        // activate the bonus.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onActiveBonusClick();
            }
        });
        view = finder.findById(source, R.id.bonus_details_button);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296363' for field 'bonusDetailsButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.bonusDetailsButton = view;
        // This id is looked up only for its click handler; no field keeps the view, so reset below
        // has nothing to clear for it.
        view = finder.findById(source, R.id.rebuild_postpaid);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296477' for method 'rebuildPostpaid' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Opens the subscription configuration screen through the fragment's rebuildPostpaid.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.rebuildPostpaid();
            }
        });
    }

    /**
     * Called when the fragment's view is torn down, so the fragment stops holding views from the
     * old layout; it does not remove click listeners, which stay on the views themselves.
     */
    public static void reset(PostpaidDashboardFragment target) {
        // Clears the superclass fields first, in the same order inject bound them.
        FragmentWithNumberSelectEvent$$ViewInjector.reset(target);
        // Each field set by inject above is set back to null; a field added to inject but not here
        // would keep its old view after reset.
        target.swipeRefreshLayout = null;
        target.numberTv = null;
        target.numberDescTv = null;
        target.internetBundleFromPriceTv = null;
        target.smsBundleFromPriceTv = null;
        target.voiceBundleFromPriceTv = null;
        target.bundleExtraMinutes = null;
        target.bundleExtraSms = null;
        target.buyMoreBundleInternet = null;
        target.buyMoreBundleMinutes = null;
        target.buyMoreBundleSms = null;
        target.termDateContainer = null;
        target.dateOfSigningPlan = null;
        target.dateOfEndPlan = null;
        target.packageName = null;
        target.packagePrice = null;
        target.minutesLabel = null;
        target.minutesValue = null;
        target.smsMmsLabel = null;
        target.smsMmsValue = null;
        target.internetLabel = null;
        target.internetValue = null;
        target.choosePackageView = null;
        target.bonusActiveInformationContainer = null;
        target.dashboardActiveBonusMessage = null;
        target.dashboardActiveBonusSecondMessage = null;
        target.bonusActiveDetailsButton = null;
        target.bonusInformationContainer = null;
        target.dashboardBonusMessage = null;
        target.bonusActiveButton = null;
        target.bonusDetailsButton = null;
    }
}
