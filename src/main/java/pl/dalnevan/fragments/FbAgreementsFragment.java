/*
 * Shows registration agreements and sends the user's choices to
 * LoginManager.updateFacebookAgreements when the confirm view is clicked. On each resume it
 * registers on EventBus, shows the agreements if AgreementsManager already holds them and
 * otherwise starts loading them, then captures the back key. RegistrationAgreementsLoaded runs
 * showAgreements again, which shows them if the manager now has them. onPause unregisters.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import pl.dalnevan.activities.BaseActivity;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.events.LoginUiEvents;
import pl.dalnevan.managers.AgreementsManager;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.views.AgreementsListLL;

public class FbAgreementsFragment extends DalneVanFragment {

    AgreementsListLL agreementsListLl;

    @Inject
    LoginManager loginManager;
    @Inject
    AgreementsManager agreementsManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fb_agreements, container, false);
        ButterKnife.inject(this, v);
        Injector.inject(this);
        return v;
    }

    void confirmAgreementsClicked() {
        // Sends whatever choices the list view currently holds.
        loginManager.updateFacebookAgreements(agreementsListLl.getAgreements());
    }

    private void showAgreements() {
        // When nothing is loaded yet, a load is started and nothing is shown until
        // RegistrationAgreementsLoaded calls this again.
        if (agreementsManager.hasRegistrationAgreements()) {
            agreementsListLl.showAgreements(getActivity(), agreementsManager.getRegistrationAgreements());
        } else {
            agreementsManager.loadRegistrationAgreements();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration comes before showAgreements may start a load, so the loaded event can reach
        // this fragment.
        EventBus.getDefault().register(this);
        showAgreements();
        setupBackKeyHandling();
    }

    // the back key shows the activity's warning dialog instead of leaving the screen
    private void setupBackKeyHandling() {
        // The root view needs focus to receive key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnClickListener(null);
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the release of BACK is consumed; the press and all other keys return false
                // and go on to normal handling.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // The cast requires a BaseActivity host; any other activity throws
                    // ClassCastException.
                    BaseActivity baseA = (BaseActivity) getActivity();
                    baseA.showFbWarningDialog();
                    return true;
                }
                return false;
            }

        });
    }

    @Override
    public String getTitle() {
        return getString(R.string.fb_agreements_title);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return false;
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause, the reverse of the start order.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    public void onEventMainThread(LoginUiEvents.RegistrationAgreementsLoaded e){
        showAgreements();
    }
}
