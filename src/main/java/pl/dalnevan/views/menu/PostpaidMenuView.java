/*
 * Builds the postpaid navigation drawer menu. The constructor injects the presenter, and
 * createMenu inflates the layout, binds click listeners through ButterKnife, attaches the
 * presenter and asks it to refresh the menu. initItems maps each menu view id to a fragment class.
 * onClick resolves the clicked id through that mapping, opens the fragment in the drawer and
 * closes the drawer. release detaches the presenter that createMenu attached.
 */
package pl.dalnevan.views.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.UserDetailDTO;
import pl.dalnevan.fragments.AdditionalServicesFragment;
import pl.dalnevan.fragments.BillingsFragment;
import pl.dalnevan.fragments.CallHistoryFragment;
import pl.dalnevan.fragments.ConfigureSubscriptionFragment;
import pl.dalnevan.fragments.ContactFragment;
import pl.dalnevan.fragments.ManageNumbersFragment;
import pl.dalnevan.fragments.OccasionsListFragment;
import pl.dalnevan.fragments.OneOffBundlesFragment;
import pl.dalnevan.fragments.PostpaidDashboardFragment;
import pl.dalnevan.fragments.ServicesFragment;
import pl.dalnevan.fragments.SettingsFragment;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.presenters.PostpaidMenuPresenter;
import pl.dalnevan.views.interfaces.NavigationDrawerView;

public class PostpaidMenuView extends BaseMenuView<PostpaidMenuPresenter> {
    @Inject
    PostpaidMenuPresenter presenter;


    public PostpaidMenuView(Context ctx, NavigationDrawerView drawer) {
        super(ctx, drawer);
        // The presenter field stays null until this injection runs, and createMenu depends on it
        // being set.
        Injector.inject(this);
    }

    @Override
    protected MenuView createMenu(PhoneNumber selectedNumber, UserDetailDTO userDetailDTO) {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_menu_postpaid, null);
        // ButterKnife runs PostpaidMenuView$$ViewInjector here, which throws if any of the eleven
        // menu ids is missing from the inflated layout.
        ButterKnife.inject(this, rootView);

        // The view is attached before the refresh, so the presenter already has a view to call
        // back while it refreshes.
        presenter.attachView(this);
        // ensureItemsNotEmpty returns the presenter field itself, so this is a refresh on the same
        // presenter that was just attached.
        ensureItemsNotEmpty().refreshMenu();

        return this;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void release() {
        // This pairs with attachView in createMenu.
        presenter.detachView();
    }

    public PostpaidMenuPresenter ensureItemsNotEmpty() {
        return presenter;
    }

    @Override
    public void initItems() {
        registerItem(OccasionsListFragment.class, R.id.menu_occasions);
        registerItem(ManageNumbersFragment.class, R.id.menu_my_numbers);
        registerItem(SettingsFragment.class, R.id.settings_ll);
        registerItem(PostpaidDashboardFragment.class, R.id.menu_number_status);
        registerItem(CallHistoryFragment.class, R.id.menu_call_history);
        registerItem(ConfigureSubscriptionFragment.class, R.id.menu_rebuild_subscription);
        registerItem(AdditionalServicesFragment.class, R.id.menu_additional_services);
        registerItem(ServicesFragment.class, R.id.menu_manage_services);
        registerItem(OneOffBundlesFragment.class, R.id.menu_bundles);
        registerItem(BillingsFragment.class, R.id.menu_billings);
        registerItem(ContactFragment.class, R.id.menu_contact);
    }

    public void onClick(View v) {

        int id = v.getId();

        // getFragmentForId returns the class that initItems registered for the id. For example, a
        // click on menu_billings selects BillingsFragment, and the drawer is then closed.
        navigationDrawerView.selectFragment(getFragmentForId(id), false);
        navigationDrawerView.closeDrawer();
    }

}
