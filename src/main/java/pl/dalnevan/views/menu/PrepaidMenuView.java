/*
 * Builds the prepaid navigation drawer menu. Two factories fix whether the all-in and sms bundle
 * items are shown. createMenu inflates the layout, binds fields and listeners through ButterKnife,
 * attaches the presenter, may hide the version text, refreshes through the presenter and applies
 * the two visibility flags. onClick sends most ids through the initItems mapping to the drawer.
 * The subscription item instead picks one of two fragments from the presenter's agreement check.
 * Every click closes the drawer. release detaches the presenter.
 */
package pl.dalnevan.views.menu;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CheckableCustomFontTextView;
import com.byoutline.secretsauce.views.CustomFontTextView;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.UserDetailDTO;
import pl.dalnevan.fragments.AbstractPaypalSubscription;
import pl.dalnevan.fragments.AdditionalServicesFragment;
import pl.dalnevan.fragments.AllInBundlesFragment;
import pl.dalnevan.fragments.CallHistoryFragment;
import pl.dalnevan.fragments.ComplexBundlesFragment;
import pl.dalnevan.fragments.ContactFragment;
import pl.dalnevan.fragments.DataBundlesFragment;
import pl.dalnevan.fragments.GigaNetFragment;
import pl.dalnevan.fragments.ManageNumbersFragment;
import pl.dalnevan.fragments.MinutesBundlesFragment;
import pl.dalnevan.fragments.NoPaypalSubscriptionFragment;
import pl.dalnevan.fragments.OccasionsListFragment;
import pl.dalnevan.fragments.OrdersHistoryFragment;
import pl.dalnevan.fragments.PaypalSubscription;
import pl.dalnevan.fragments.PrepaidDashboardFragment;
import pl.dalnevan.fragments.ReplaceSimFragment;
import pl.dalnevan.fragments.SettingsFragment;
import pl.dalnevan.fragments.SmsBundlesFragment;
import pl.dalnevan.fragments.TopUpFragment;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.presenters.PrepaidMenuPresenter;
import pl.dalnevan.views.interfaces.NavigationDrawerView;

public class PrepaidMenuView extends BaseMenuView<PrepaidMenuPresenter> {

    /**
     * These three fields are set by PrepaidMenuView$$ViewInjector during createMenu and stay null
     * before then.
     */
    CheckableCustomFontTextView drawerAllInOneDataBundle;
    CheckableCustomFontTextView drawerSmsDataBundle;
    CustomFontTextView moreVersionTv;

    @Inject
    public PrepaidMenuPresenter presenter;

    /**
     * The flags are fixed at construction and take effect only when createMenu runs.
     */
    private final boolean allInBundleVisible;
    private final boolean smsBundleVisible;
    /**
     * This holds the inflated layout returned by getView and is null until createMenu has run.
     */
    private View contentView;

    /**
     * The constructor is private, so instances come only from create and createWithFlags.
     */
    private PrepaidMenuView(Context ctx, NavigationDrawerView drawer,
                            boolean allInBundleVisible, boolean smsBundleVisible) {
        super(ctx, drawer);
        this.allInBundleVisible = allInBundleVisible;
        this.smsBundleVisible = smsBundleVisible;

        Injector.inject(this);
    }

    /**
     * This factory always hides the all-in bundle item, and only the sms item's visibility is
     * chosen by the caller.
     */
    public static PrepaidMenuView createWithFlags(Context ctx, NavigationDrawerView drawer,
                                                  boolean smsBundleVisible) {
        return new PrepaidMenuView(ctx, drawer, false, smsBundleVisible);
    }

    /**
     * This factory shows both bundle items.
     */
    public static PrepaidMenuView create(Context ctx, NavigationDrawerView drawer) {
        return new PrepaidMenuView(ctx, drawer, true, true);
    }

    @Override
    protected MenuView createMenu(PhoneNumber selectedNumber, UserDetailDTO dto) {
        contentView = LayoutInflater.from(context).inflate(R.layout.view_menu_prepaid, null);
        // This binding must come before hideVersionIfInstalled and the visibility calls below,
        // because they use the fields it assigns.
        ButterKnife.inject(this, contentView);

        presenter.attachView(this);
        // This runs after ButterKnife because it reads moreVersionTv.
        hideVersionIfInstalled();
        ensureItemsNotEmpty().refreshMenu();
        // GONE removes the item from the layout, not just from view. For example,
        // createWithFlags(ctx, drawer, false) leaves both bundle items GONE.
        drawerSmsDataBundle.setVisibility(smsBundleVisible ? View.VISIBLE : View.GONE);
        drawerAllInOneDataBundle.setVisibility(allInBundleVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * The version text is hidden only if the package manager returns info for the app's own
     * package name. If it throws NameNotFoundException, the text keeps its layout visibility and
     * only the stack trace is printed.
     */
    private void hideVersionIfInstalled() {
        try {
            Context ctx = this.context;
            ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            moreVersionTv.setVisibility(View.GONE);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getView() {
        return contentView;
    }

    @Override
    public void release() {
        presenter.detachView();
    }

    public void onClick(View v) {

        int id = v.getId();
        // The subscription item is kept off the generic path. Every other id resolves through
        // getFragmentForId to the class registered in initItems.
        if (id != R.id.menu_item_paypal_subscription_tv) {
            navigationDrawerView.selectFragment(getFragmentForId(id), false);
        } else {
            try {
                // The presenter's agreement check picks the concrete fragment, and both branches
                // pass AbstractPaypalSubscription, the class registered for this id. If a
                // NullPointerException is thrown, it is printed, no fragment is selected, and the
                // drawer still closes.
                if (presenter.hasPayPalAgreement()) {
                    navigationDrawerView.selectFragmentWithBack(PaypalSubscription.class,
                            AbstractPaypalSubscription.class, false);
                } else {
                    navigationDrawerView.selectFragmentWithBack(NoPaypalSubscriptionFragment.class,
                            AbstractPaypalSubscription.class, false);
                }
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
            navigationDrawerView.closeDrawer();
        }
        // This runs for every id, so the drawer is closed after any menu click.
        navigationDrawerView.closeDrawer();
    }


    @Override
    public void initItems() {
        registerItem(OccasionsListFragment.class, R.id.virgin_club_benfits_ll);
        registerItem(SettingsFragment.class, R.id.settings_ll);
        registerItem(PrepaidDashboardFragment.class, R.id.drawer_dashboard);
        // onClick never looks up this entry. It takes the separate branch for this id.
        registerItem(AbstractPaypalSubscription.class, R.id.menu_item_paypal_subscription_tv);
        registerItem(TopUpFragment.class, R.id.drawer_topup);
        registerItem(ManageNumbersFragment.class, R.id.drawer_manage_numbers);
        registerItem(CallHistoryFragment.class, R.id.call_history_name);
        registerItem(OrdersHistoryFragment.class, R.id.orders_history_name);
        registerItem(ReplaceSimFragment.class, R.id.replace_sim_title);
        registerItem(AdditionalServicesFragment.class, R.id.manage_services_name);
        registerItem(ComplexBundlesFragment.class, R.id.drawer_complex_bundle);
        registerItem(AllInBundlesFragment.class, R.id.drawer_all_in_bundle);
        registerItem(MinutesBundlesFragment.class, R.id.drawer_minutes_bundle);
        registerItem(DataBundlesFragment.class, R.id.drawer_data_bundle);
        registerItem(GigaNetFragment.class, R.id.giga_net_drawer);
        registerItem(SmsBundlesFragment.class, R.id.drawer_sms_data_bundle);
        registerItem(ContactFragment.class, R.id.menu_contact);
    }

    /**
     * This returns the injected presenter, and createMenu calls refreshMenu on it right after
     * attaching the view.
     */
    public PrepaidMenuPresenter ensureItemsNotEmpty() {
        return presenter;
    }
}
