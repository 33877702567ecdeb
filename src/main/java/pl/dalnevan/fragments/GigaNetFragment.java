/*
 * Shows a number's GigaNet opt-in state and lets the user toggle it through the REST API.
 * onCreateView binds views and injects dependencies. It then either hides the activation area when
 * NumbersManager reports no numbers, or starts a status fetch. The fetched status is kept in
 * giganetStatus and decides both the button's look and which request a click sends. Activation and
 * deactivation requests use VMEventCallback, and their success events come back to the
 * onEventMainThread handlers, which fetch the status again. Selecting another number triggers the
 * same refresh.
 */
package pl.dalnevan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.byoutline.eventcallback.EventCallback;
import com.byoutline.secretsauce.views.CustomFontTextView;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.GiganetStatus;
import pl.dalnevan.dto.GiganetStatusDTO;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.events.GiganetActivatedEvent;
import pl.dalnevan.events.GiganetDezactivatedEvent;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.model.PhoneNumber;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GigaNetFragment extends FragmentWithNumberSelectEventAndAccountBalanceWithoutPresenter {

    @Inject
    ApiClient.DalneVanRestApi api;

    @Inject
    LoginManager loginManager;

    @Inject
    NumbersManager numbersManager;

    ProgressBar progressBar;

    LinearLayout contentContainer;

    CustomFontTextView priceTv;

    CustomFontTextView activateTv;

    FrameLayout activateContainer;

    /**
     * This holds the last status the server returned. It stays NONE until the first fetch
     * succeeds, and a click while it is NONE sends an activation request.
     */
    private GiganetStatus giganetStatus = GiganetStatus.NONE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_giganet, container, false);
        // Views are bound before either branch below, because both hideActivation and
        // refreshStatus change view visibility. Injector.inject must come before the hasNumbers
        // check, or numbersManager is still null.
        ButterKnife.inject(this, view);
        Injector.inject(this);

        if (!numbersManager.hasNumbers()) {
            hideActivation();
        } else {
            refreshStatus();
        }
        return view;
    }

    private void refreshStatus() {
        // The progress bar shows and the content hides until the callback calls setLoading(false)
        // or a failure hides the activation area.
        setLoading(true);
        fetchGiganetStatus();
    }

    void onActivateClick(View view) {
        // The id check limits the action to the activate text view.
        if (view.getId() == R.id.giganet_activate_tv) {
            activate();
        }
    }

    private void setLoading(boolean isLoading) {
        // The two views are always opposite: while loading only the progress bar shows, otherwise
        // only the content does.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        contentContainer.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    private void fetchGiganetStatus() {
        api.getGiganetStatus(new Callback<GiganetStatusDTO>() {
            @Override
            public void success(GiganetStatusDTO giganetStatusDTO, Response response) {
                setLoading(false);

                // activate() switches on this stored status later, so it must be updated here
                // before the user clicks again.
                giganetStatus = giganetStatusDTO.giganetStatus;
                updateActivationView(giganetStatusDTO.giganetStatus);
                // Passing false enables the text view, so the user can click once the status is
                // known.
                setActivateEnabled(false);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // A failed fetch hides the activation area and the balance container and ends the
                // loading state.
                onStatusError();
                setActivateEnabled(false);
            }
        });
    }

    private void onStatusError() {
        hideActivation();
    }

    private void updateActivationView(GiganetStatus status) {
        // The container is made visible here because hideActivation may have left it invisible
        // after an earlier empty or failed load.
        activateContainer.setVisibility(View.VISIBLE);
        switch (status) {
            case OPTED_IN:
                // The view is only touched when isAdded() holds. Otherwise the container stays visible
                // with its previous look.
                if (isAdded()) {
                    activateContainer.setBackgroundResource(R.drawable.bg_button_active);
                    activateTv.setText(getString(R.string.giga_net_activate_tv));
                }
                break;
            case NONE:
            case DEACTIVATED:
                if (isAdded()) {
                    activateContainer.setBackgroundResource(R.drawable.bg_button_default);
                    activateTv.setText(getString(R.string.giga_net_activate_tv_2));
                }
                break;
            default:
                // NOOP
                break;
        }
    }

    private void activate() {
        setActivateEnabled(true);
        // The choice follows the stored status, not the label on screen. OPTED_IN requests
        // deactivation, and NONE or DEACTIVATED requests activation. Any other value sends
        // nothing, and the text view stays disabled until a later status fetch enables it.
        switch (giganetStatus) {
            case OPTED_IN:
                requestDeactivation();
                break;
            case NONE:
            case DEACTIVATED:
                requestActivation();
                break;
            default:
                // NOOP
                break;
        }
    }

    private void requestActivation() {
        // The built callback is set to post a GiganetActivatedEvent on success. That event reaches
        // onEventMainThread below, which refreshes the status and the user data.
        EventCallback eventCallback = VMEventCallback.create(SuccessDTO.class)
                .showWait()
                .postSuccessEventsOnce(new GiganetActivatedEvent())
                .build();
        api.postActivateGiganet(eventCallback);
    }

    private void requestDeactivation() {
        // This is the same flow as requestActivation, except the success event is
        // GiganetDezactivatedEvent, whose handler only refreshes the status.
        EventCallback eventCallback = VMEventCallback.create(SuccessDTO.class)
                .showWait()
                .postSuccessEventsOnce(new GiganetDezactivatedEvent())
                .build();
        api.postDezactivateGiganet(eventCallback);
    }

    private void setActivateEnabled(boolean isEnabled) {
        // The flag is inverted: true disables the view while a request is pending, and false
        // enables it.
        activateTv.setEnabled(!isEnabled);
    }

    private void hideActivation() {
        // INVISIBLE keeps the container's space in the layout, while the balance container is
        // removed entirely with GONE. setLoading(false) then makes sure the progress bar is
        // hidden.
        activateContainer.setVisibility(View.INVISIBLE);
        accountBalanceContainer.setVisibility(View.GONE);
        setLoading(false);
    }

    @Override
    public void updateNumber(PhoneNumber phoneNumber) {
        super.updateNumber(phoneNumber);
        // reloadForNumber does not use the selected number; it fetches the status again.
        reloadForNumber(phoneNumber);
    }

    protected void reloadForNumber(PhoneNumber selectedNumber) {
        refreshStatus();
    }

    @Override
    public String getTitle() {
        return getString(R.string.giga_net_title);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(GiganetActivatedEvent e) {
        // Removing the sticky event stops it from being delivered again to a later subscriber, so
        // the refresh runs once per activation.
        EventBus.getDefault().removeStickyEvent(e);
        refreshStatus();
        // Only activation also refreshes the logged-in user's data; the deactivation handler below
        // skips this step.
        loginManager.refreshUserData();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(GiganetDezactivatedEvent e) {
        EventBus.getDefault().removeStickyEvent(e);
        refreshStatus();
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return false;
    }

}
