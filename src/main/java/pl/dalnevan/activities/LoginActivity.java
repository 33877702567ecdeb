/*
 * Hosts the login-flow fragments in the container view and switches among them in response to
 * EventBus events delivered on the main thread. Each UI event handler removes its sticky event
 * before acting, so a later registration does not replay the same screen change. Sign-up and
 * agreements screens pass true to updateWaitDialog; creation and backing out of sign-up or
 * password reminder pass false. The StartMainActivity event goes through a one-shot atomic flag,
 * so the main screen is launched at most once.
 */
package pl.dalnevan.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;

import pl.dalnevan.R;
import pl.dalnevan.events.ChangeActivityEvents;
import pl.dalnevan.events.LoginUiEvents;
import pl.dalnevan.fragments.ConfirmEmailFragment;
import pl.dalnevan.fragments.FbAgreementsFragment;
import pl.dalnevan.fragments.LoginFragment;
import pl.dalnevan.fragments.RemindPasswordFragment;
import pl.dalnevan.fragments.SignUpFragment;

/**
 * Activity for initial screen of the app. It's responsible for allowing User to
 * log in or sign up.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Flips to true on the first startMainActivity call and is never reset, so every later call
     * returns at once.
     */
    private final AtomicBoolean mainStarted = new AtomicBoolean(false);

    /**
     * Hands the activity's intent extras to the fragment as its arguments and shows it with
     * addToBackStack false.
     */
    public static void attachFragment(BaseActivity activity, Fragment fragment) {
        final Bundle arguments = activity.getIntent().getExtras();
        fragment.setArguments(arguments);
        activity.showFragment(fragment, false);
    }

    public static void startLoginActivity(Context context) {
        final Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateWaitDialog(false);
        setContentView(R.layout.activity_login);
        findToolbarTitleView(this);
        if (findViewById(R.id.container) != null) {
            // After recreation the fragment manager restores the previous fragments itself;
            // attaching a new LoginFragment here would add a second one.
            if (savedInstanceState != null) {
                return;
            }
            attachFragment(this, new LoginFragment());
        }
    }

    @Override
    public void showFragmentWithBackStack(Fragment fragment, boolean addToBackStack, boolean replace) {
        showFragment(fragment, addToBackStack);
    }

    public void showSignUpFragment() {
        final Fragment fragment = new SignUpFragment();
        showFragment(fragment, true);
        updateWaitDialog(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Reads the fragment still in the container before super.onBackPressed pops it, so the
        // check sees the screen being left.
        final Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if ((currentFragment instanceof SignUpFragment) || (currentFragment instanceof RemindPasswordFragment)) {
            updateWaitDialog(false);
        }
        super.onBackPressed();
    }

    private void startMainActivity() {
        // compareAndSet succeeds only for the first caller; e.g. two StartMainActivity events in a
        // row launch DalneVanActivity once. If that first call stops because the activity is
        // finishing, the flag still stays set.
        final boolean weHaveActivatedFlag = mainStarted.compareAndSet(false, true);
        if (!weHaveActivatedFlag) {
            // we were holding this from previous call
            return;
        }
        if (isFinishing()) {
            return;
        }
        final Intent mainActivityIntent = new Intent(this, DalneVanActivity.class);
        startActivity(mainActivityIntent);
        finish();
    }

    public void onEventMainThread(final ChangeActivityEvents.StartMainActivity event) {
        startMainActivity();
    }

    public void onEventMainThread(final LoginUiEvents.GoBackToLoginFragment event) {
        EventBus.getDefault().removeStickyEvent(event);
        showLogin();
    }

    public void onEventMainThread(final LoginUiEvents.ShowConfirmEmailFragment event) {
        EventBus.getDefault().removeStickyEvent(event);
        showFragment(ConfirmEmailFragment.newInstance(event.email), true);
    }

    public void onEventMainThread(final LoginUiEvents.ShowFBAgreementsFragment event) {
        EventBus.getDefault().removeStickyEvent(event);
        final Fragment fragment = new FbAgreementsFragment();
        showFragment(fragment, false);
        updateWaitDialog(true);
    }
}
