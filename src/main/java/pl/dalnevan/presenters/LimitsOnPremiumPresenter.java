/*
 * Loads and changes a number's premium-service limits, building on the number-selection presenter.
 * Every push of the selected number also reloads the limits. Results come back on the bus as
 * LimitsFetchedEvent or LimitsErrorEvent, and their main-thread handlers hide the loading state
 * and show the limits. Saving sends both target limits in one request and reloads after either
 * outcome.
 */
package pl.dalnevan.presenters;

import android.util.Log;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.ApiMsgDisplayer;
import pl.dalnevan.dto.CallPremiumLimitDTO;
import pl.dalnevan.dto.MigratePremiumLimitsDTO;
import pl.dalnevan.dto.MonthlyPremiumLimitDTO;
import pl.dalnevan.dto.PremiumLimitsDTO;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.events.LimitsErrorEvent;
import pl.dalnevan.events.LimitsFetchedEvent;
import pl.dalnevan.views.interfaces.BaseView;
import pl.dalnevan.views.interfaces.LimitsOnPremiumView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LimitsOnPremiumPresenter extends FragmentWithNumberSelectEventPresenter {

    @Inject
    ApiClient.DalneVanRestApi api;

    /**
     * Narrows the view type so inherited code gets the limits view; getLimitsView must call
     * super.getView, because calling getView there would recurse.
     */
    @Override
    protected LimitsOnPremiumView getView() {
        return getLimitsView();
    }

    public void loadLimits() {

        getLimitsView().showLoading();

        // Each load shows loading first, and only the event handlers hide it.
        api.getPremiumLimits(new Callback<PremiumLimitsDTO>() {
            @Override
            public void success(final PremiumLimitsDTO premiumLimitsDTO, final Response response) {
                onLimitsReceived(premiumLimitsDTO, response);
            }

            public void onLimitsReceived(
                    final PremiumLimitsDTO premiumLimitsDTO,
                    final Response response) {
                // A null body posts no event, so neither handler runs and the loading state is
                // left as it is.
                if (premiumLimitsDTO != null) {
                    EventBus.getDefault().post(new LimitsFetchedEvent(premiumLimitsDTO));
                }
            }

            @Override
            public void failure(final RetrofitError error) {
                // A failure posts an event with no data; its handler only hides loading, so the
                // last limits shown stay on screen.
                EventBus.getDefault().post(new LimitsErrorEvent());
                Log.d("error", error.getLocalizedMessage());
            }
        });
    }

    /**
     * Showing the selected number also loads its limits, on attach, on resume and on pull to
     * refresh.
     */
    @Override
    public void pushNumberToView() {
        super.pushNumberToView();
        loadLimits();
    }

    /**
     * Sets the levels the user chose; the limits are loaded again afterwards, so a refused change
     * shows the levels still in force.
     */
    public void saveLimits(MonthlyPremiumLimitDTO monthlyLimit, CallPremiumLimitDTO callLimit) {
        // Both targets go into one request, and the server's reply, success or error, is shown by
        // ApiMsgDisplayer before the reload.
        MigratePremiumLimitsDTO limits = new MigratePremiumLimitsDTO();
        limits.targetMonthlyLimit = monthlyLimit;
        limits.targetCallLimit = callLimit;
        getLimitsView().showLoading();
        api.postChangePremiumLimits(limits, new Callback<SuccessDTO>() {
            @Override
            public void success(SuccessDTO successDTO, Response response) {
                ApiMsgDisplayer.showSuccess(successDTO);
                loadLimits();
            }

            @Override
            public void failure(RetrofitError error) {
                ApiMsgDisplayer.showRetrofitError(error);
                loadLimits();
            }
        });
    }

    protected LimitsOnPremiumView getLimitsView() {
        return ((LimitsOnPremiumView) super.getView());
    }

    public void onEventMainThread(final LimitsFetchedEvent event) {
        getLimitsView().hideLoading();
        getLimitsView().showLimits(event.getLimitsDTO());
    }


    public void onEventMainThread(final LimitsErrorEvent event) {
        getLimitsView().hideLoading();
    }
}
