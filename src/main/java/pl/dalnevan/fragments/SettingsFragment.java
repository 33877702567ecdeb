/*
 * Settings screen that shows the user's e-mail and routes row taps. The injected SettingsPresenter
 * is attached to this view when the view is created, asked to load the e-mail, and detached when
 * the view is destroyed. Text delivered through showMessage goes into the e-mail label, and the
 * logout row is handled by the presenter.
 */
package pl.dalnevan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.presenters.SettingsPresenter;
import pl.dalnevan.views.interfaces.SettingsView;

/**
 * Screen shows basic settings of application:
 *  - user's e-mail,
 *  - button to edit user's data,
 *  - button to change password,
 *  - button to log out of current account.
 */
public class SettingsFragment extends DalneVanFragment implements SettingsView {

    CustomFontTextView emailValue;
    LinearLayout settingsRow;

    @Inject
    SettingsPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.inject(this, view);
        Injector.inject(this);
        // Needs the injected presenter, so it must run after Injector.inject.
        initPresenter();
        return view;
    }

    private void initPresenter() {
        getPresenter().attachView(this);
        getPresenter().loadEmail();
    }

    @Override
    public String getTitle() {
        return getString(R.string.settings_title);
    }

    public void onSettingsRowClick(View v) {
        // The account and password rows open new screens through the host activity, the logout row
        // delegates to the presenter, and any other id does nothing.
        switch (v.getId()) {
            case R.id.settings_my_account_row:
                hostActivity.replaceFragment(new EditAccountFragment(), true, false);
                break;
            case R.id.settings_change_password_row:
                hostActivity.replaceFragment(new ChangePasswordFragment(), true, false);
                break;
            case R.id.settings_logout:
                getPresenter().logout();
                break;
        }
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in initPresenter, so the presenter drops this view when it is
        // destroyed.
        getPresenter().detachView();
    }

    public SettingsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showMessage(String message) {
        // Null becomes an empty string, so the label is cleared instead of being set to null.
        emailValue.setText(message == null ? "" : message);
    }
}
