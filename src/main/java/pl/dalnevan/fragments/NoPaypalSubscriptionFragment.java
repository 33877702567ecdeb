/*
 * Shows a screen for a user without a PayPal subscription and starts the agreement request when
 * the attach button is tapped. onCreateView binds the click handler and then injects restApi, both
 * before any click can arrive. requestPaypalAgreement calls the API with a callback that posts a
 * PaypalAgreementUrlReceivedEvent on success. Acting on that event is up to its subscribers.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.byoutline.eventcallback.EventCallback;
import com.byoutline.eventcallback.ResponseEvent;

import javax.inject.Inject;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.events.PaypalMngEvents;

public class NoPaypalSubscriptionFragment extends AbstractPaypalSubscription {

    @Inject
    ApiClient.DalneVanRestApi restApi;

    @Override
    public String getTitle() {
        return getString(R.string.no_paypal_subscription_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_no_paypal_subscription, container, false);
        ButterKnife.inject(this, contentView);
        Injector.inject(this);
        return contentView;
    }

    /**
     * Package-private, so the view injector in the same package can call it from the click
     * listener.
     */
    void requestPaypalAgreement() {
        // Events are posted only on success; no failure events are set up here.
        EventCallback paypalPaymentCallback = VMEventCallback.getBuilder()
                .onSuccess()
                .postResponseEvents(new ResponseEvent[]{new PaypalMngEvents.PaypalAgreementUrlReceivedEvent()})
                .notSticky()
                .validBetweenSessions()
                .build();
        // An empty Object is sent as the request argument, and the result arrives only through the
        // callback's event, not as a return value.
        restApi.postPaypalAgreement(new Object(), paypalPaymentCallback);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return false;
    }
}
