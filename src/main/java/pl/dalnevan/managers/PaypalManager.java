/*
 * Switches the funding source of bundles between the balance and PayPal through the API, with a
 * wait indicator while it runs. On success two events are posted. This class handles the
 * PaypalBundleFundChangedEvent by storing the new fund on the number.
 */
package pl.dalnevan.managers;

import com.byoutline.eventcallback.EventCallback;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dto.BundleFund;
import pl.dalnevan.dto.BundleFundSelectionDTO;
import pl.dalnevan.events.PaypalMngEvents;
import pl.dalnevan.events.RefreshVmaUiEvents;
import pl.dalnevan.model.PhoneNumber;

public class PaypalManager {

    private final ApiClient.DalneVanRestApi api;
    private final Provider<NumbersManager> numbersManagerProvider;

    public PaypalManager(ApiClient.DalneVanRestApi api, Provider<NumbersManager> numbersManagerProvider) {
        this.api = api;
        this.numbersManagerProvider = numbersManagerProvider;
    }

    public void changeBundleFund(BundleFund fund){
        // The number is captured when the request starts, so the result is applied to it even if
        // the selection changes meanwhile.
        PhoneNumber num = numbersManagerProvider.get().getSelectedNumber();

        EventCallback cb = VMEventCallback.createDefault()
                .showWait()
                .postSuccessEvents(
                        new PaypalMngEvents.PaypalBundleFundChangedEvent(num, fund),
                        new RefreshVmaUiEvents.PaypalBundleFundChangedEvent()).build();
        api.putBundleFund(new BundleFundSelectionDTO(fund), cb);
    }

    /**
     *  Events handling
     */

    public void onEventMainThread(PaypalMngEvents.PaypalBundleFundChangedEvent ev){
        // Updates only the local PhoneNumber, after the server has accepted the change.
        ev.number.setBundleFund(ev.newValue);
    }

    public void onEventMainThread(PaypalMngEvents.PaypalSubscriptionSelectedBalanceEvent ev){
        changeBundleFund(BundleFund.BALANCE);
    }

    public void onEventMainThread(PaypalMngEvents.PaypalSubscriptionSelectedPayPalEvent ev){
        changeBundleFund(BundleFund.PAYPAL);
    }

}
