/*
 * Offers occasions, my numbers, settings and contact items. Construction injects the presenter;
 * BaseMenuView.bindNumber then registers the four items, and createMenu inflates the layout, binds
 * views and attaches the presenter. A click resolves the view id to its Fragment class, asks the
 * NavigationDrawerView to load it without popping first, and closes the drawer.
 */
package pl.dalnevan.views.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CheckableCustomFontTextView;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.UserDetailDTO;
import pl.dalnevan.fragments.ContactFragment;
import pl.dalnevan.fragments.ManageNumbersFragment;
import pl.dalnevan.fragments.OccasionsListFragment;
import pl.dalnevan.fragments.SettingsFragment;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.presenters.NoNumbersMenuPresenter;
import pl.dalnevan.views.interfaces.NavigationDrawerView;

/**
 * View displaying menu for scenario when logged user doesn't have any numbers.
 */
public class NoNumbersMenuView extends BaseMenuView<NoNumbersMenuPresenter> {

    CheckableCustomFontTextView loggedUserEmail;

    @Inject
    NoNumbersMenuPresenter presenter;

    public NoNumbersMenuView(Context context, NavigationDrawerView view) {
        super(context, view);
        // Must run in the constructor because createMenu uses presenter, which only this injection
        // fills.
        Injector.inject(this);
    }

    @Override
    protected MenuView createMenu(PhoneNumber phoneNumber, UserDetailDTO data) {
        // With a null parent the root element's layout parameters are not used; the host obtains
        // rootView through getView.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_menu_no_numbers, null, false);
        ButterKnife.inject(this, rootView);
        presenter.attachView(this);
        getPresenter().showMenu();
        return this;
    }

    public void onClick(View v) {
        int id = v.getId();
        navigationDrawerView.selectFragment(getFragmentForId(id), false);
        navigationDrawerView.closeDrawer();
    }

    @Override
    public View getView() {
        // Null until bindNumber has run createMenu.
        return rootView;
    }

    @Override
    public void release() {
        presenter.detachView();
    }

    public NoNumbersMenuPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initItems() {
        // These four ids match the click handlers bound by NoNumbersMenuView$$ViewInjector, so
        // every click resolves to a registered class.
        registerItem(OccasionsListFragment.class, R.id.menu_occasions);
        registerItem(ManageNumbersFragment.class, R.id.menu_my_numbers);
        registerItem(SettingsFragment.class, R.id.settings_ll);
        registerItem(ContactFragment.class, R.id.menu_contact);
    }

}
