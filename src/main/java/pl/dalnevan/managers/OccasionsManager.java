/*
 * Loads Virgin Pass data for the user: pass levels with their coupons, and the product list, which
 * OccasionsConverter turns into a SortedOccasionsContainer grouped by level. A normal load fetches
 * the user's pass levels through a sticky event, whose handler then requests the products. Coupon
 * activation runs a polling loop. After the activation call succeeds it repeatedly refetches the
 * pass levels and products, looking for the coupon code of the pending product. It stops when the
 * code is found, when a request fails, or when the retry window runs out. The AtomicBoolean flags
 * fetchInProgress and activating, together with pendingProductId and lastFetchTime, carry the
 * state of that loop between callbacks.
 */
package pl.dalnevan.managers;

import com.byoutline.eventcallback.EventCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.OccasionsConverter;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.CouponActivationDTO;
import pl.dalnevan.dto.CouponActivationResponseDTO;
import pl.dalnevan.dto.DTOPassLevel;
import pl.dalnevan.dto.ProductDTO;
import pl.dalnevan.dto.VirginPassCouponDTO;
import pl.dalnevan.dto.VirginPassLevelDTO;
import pl.dalnevan.dto.VirginPassLevelsDTO;
import pl.dalnevan.events.FetchCouponCodeSuccessEvent;
import pl.dalnevan.events.FetchOccasionCodeErrorEvent;
import pl.dalnevan.events.OccasionsDataPreparedEvent;
import pl.dalnevan.events.RefreshOccasionsAfterCodeRequestErrorEvent;
import pl.dalnevan.events.RequestedCodeFoundEvent;
import pl.dalnevan.events.RestErrorWithMsgEvent;
import pl.dalnevan.events.RetryFetchCodeEvent;
import pl.dalnevan.events.UserOccasionsFetchedEvent;
import pl.dalnevan.model.OccasionBundle;
import pl.dalnevan.model.SortedOccasionsContainer;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Contains occasions for currently selected msisdn
 */
public class OccasionsManager {
    /**
     * One minute divided by 2, i.e. 30000 ms, is how long code lookups may keep retrying after the
     * first product refresh.
     */
    private static final long refreshIntervalMillis = TimeUnit.MINUTES.toMillis(1) / 2;
    private final ApiClient.DalneVanRestApi restApi;
    private final List<ProductDTO> products = new ArrayList<>();
    private SortedOccasionsContainer occasionsContainer;
    /**
     * Guards requestOccasions against overlapping calls unless fetchOccasions is forced; every
     * success and failure path resets it.
     */
    private AtomicBoolean fetchInProgress = new AtomicBoolean(false);
    private VirginPassLevelsDTO passLevels = null;
    private DTOPassLevel passLevel = DTOPassLevel.NONE;
    /**
     * Lets only one coupon activation run at a time; a second activateCoupon call while this is
     * true does nothing.
     */
    private AtomicBoolean activating = new AtomicBoolean(false);
    /**
     * 0 means no retry window is open; refreshOccasions stamps it on its first success.
     */
    long lastFetchTime = 0;
    private NumbersManager numbersManager;
    /**
     * A value above 0 means a coupon code is still being looked for; each ending of the lookup
     * resets it to 0.
     */
    private int pendingProductId;

    public OccasionsManager(ApiClient.DalneVanRestApi restApi, NumbersManager numbersManager) {
        this.restApi = restApi;
        this.numbersManager = numbersManager;
        Injector.inject(this);
        // Sticky registration delivers a UserOccasionsFetchedEvent that was posted before this
        // manager existed.
        EventBus.getDefault().registerSticky(this);
    }

    public void fetchOccasions(boolean forceRefresh) {
        if (!forceRefresh && fetchInProgress.get()) {
            return;
        }

        // Without pass levels the products cannot be converted yet, so the levels are loaded first
        // and their event handler requests the products.
        if (!hasPassLevels()) {
            fetchUserOccasions(false);
        } else {
            requestOccasions();
        }
    }

    public boolean isPassDataLoaded() {
        return hasPassLevels();
    }

    private void requestOccasions() {
        // The container is cleared up front, so hasOccasions is false until the new conversion
        // result arrives, or for good if the request fails.
        clearContainer();
        fetchInProgress.compareAndSet(false, true);
        restApi.getOccasions(new Callback<List<ProductDTO>>() {
            @Override
            public void success(List<ProductDTO> productDTOs, Response response) {
                fetchInProgress.compareAndSet(true, false);
                products.clear();
                products.addAll(productDTOs);
                convertOccasions();
            }

            @Override
            public void failure(RetrofitError error) {
                fetchInProgress.compareAndSet(true, false);
            }
        });
    }

    /**
     * Both outcomes are posted as sticky events valid for this session only; isRefreshing true
     * makes the handler reconvert the stored products instead of downloading them again.
     */
    public void fetchUserOccasions(boolean isRefreshing) {
        EventCallback callback = VMEventCallback.getBuilder().onSuccess()
                .postResponseEvents(new UserOccasionsFetchedEvent(isRefreshing))
                .sticky()
                .validThisSessionOnly()
                .onError()
                .postResponseEvents(new RestErrorWithMsgEvent())
                .sticky()
                .validThisSessionOnly()
                .build();

        restApi.getUserOccasions(callback);
    }

    /**
     * The activating flag is set here while a request runs; it is only reset
     * on failure or when the code lookup finishes.
     */
    public void activateCoupon(final int productId, DTOPassLevel passLevel) {
        // compareAndSet both tests and sets the flag, so concurrent calls cannot both start a
        // request.
        if (activating.compareAndSet(false, true)) {
            CouponActivationDTO couponActivation = new CouponActivationDTO();
            couponActivation.productId = productId;
            restApi.postActivateCoupon(couponActivation, new Callback<CouponActivationResponseDTO>() {
                @Override
                public void success(CouponActivationResponseDTO couponActivationResponseDTO, Response response) {
                    pendingProductId = productId;
                    // Zeroing the timestamp lets the coming first refresh open a fresh 30-second
                    // window.
                    lastFetchTime = 0;
                    fetchCouponCode(pendingProductId);
                }

                @Override
                public void failure(RetrofitError error) {
                    activating.set(false);
                    EventBus.getDefault().post(new FetchOccasionCodeErrorEvent());
                }
            });
        }
    }

    /**
     * Each pass reloads the pass levels, then the products, and ends in convertOccasions, which
     * runs the code search in onOccasionsConverted.
     */
    public void fetchCouponCode(int productId) {
        pendingProductId = productId;
        fetchInProgress.compareAndSet(false, true);
        // Uses a plain Callback rather than the event callback, so the UserOccasionsFetchedEvent
        // handler does not fire during the code lookup.
        restApi.getUserOccasions(new Callback<VirginPassLevelsDTO>() {
            @Override
            public void success(VirginPassLevelsDTO levels, Response response) {
                passLevels = levels;
                refreshOccasions();
            }

            @Override
            public void failure(RetrofitError error) {
                fetchInProgress.set(false);
                activating.set(false);
                EventBus.getDefault().post(new RefreshOccasionsAfterCodeRequestErrorEvent());
            }
        });

    }

    private void refreshOccasions() {
        restApi.getOccasions(new Callback<List<ProductDTO>>() {
            @Override
            public void success(List<ProductDTO> productDTOs, Response response) {
                // Stamps the first fetch time that the retry window in onOccasionsConverted is measured
                // from.
                if (lastFetchTime == 0) {
                    lastFetchTime = System.currentTimeMillis();
                }
                fetchInProgress.compareAndSet(true, false);
                products.clear();
                products.addAll(productDTOs);
                convertOccasions();
            }

            @Override
            public void failure(RetrofitError error) {
                fetchInProgress.set(false);
                activating.set(false);
                // A failed refresh ends the lookup entirely rather than retrying.
                pendingProductId = 0;
                lastFetchTime = 0;
                EventBus.getDefault().post(new RefreshOccasionsAfterCodeRequestErrorEvent());
            }
        });
    }

    /**
     * Searches the customer-level coupons first, then the coupons of the msisdn level matching the
     * selected number; the first coupon with the product id wins, and "" means not found.
     */
    private String findCouponCode(int productId) {
        if (hasPassLevels()) {
            if ((passLevels.customerLevel != null) &&
                    (passLevels.customerLevel.coupons != null) &&
                    !passLevels.customerLevel.coupons.isEmpty()) {
                List<VirginPassCouponDTO> customerLevelCoupons = passLevels.customerLevel.coupons;
                for (VirginPassCouponDTO coupon : customerLevelCoupons) {
                    if (coupon.productId == productId) {
                        return coupon.code;
                    }
                }
            }

            if (passLevels.msisdnLevels != null && !passLevels.msisdnLevels.isEmpty()) {
                for (VirginPassLevelDTO levelDTO : passLevels.msisdnLevels) {
                    // Skipped while no number is selected.
                    if ((levelDTO.msisdn != null) && (numbersManager.getSelectedNumber() != null) &&
                            levelDTO.msisdn.equals(numbersManager.getSelectedNumber().getMsisdn())) {
                        if ((levelDTO.coupons != null) && !levelDTO.coupons.isEmpty()) {
                            List<VirginPassCouponDTO> coupons = levelDTO.coupons;
                            for (VirginPassCouponDTO coupon : coupons) {
                                if (coupon.productId == productId) {
                                    return coupon.code;
                                }
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    private boolean hasPassLevels() {
        return passLevels != null;
    }

    /**
     * Clears the pass levels, so the next fetchOccasions starts again from fetchUserOccasions; the
     * activation state is not touched.
     */
    public void reset() {
        passLevels = null;
        products.clear();
        occasionsContainer = null;
        passLevel = DTOPassLevel.NONE;
    }

    /**
     * The three named levels read occasionsContainer without a null check, so hasOccasions must be
     * true first; NONE and any other level give an empty list.
     */
    public List<OccasionBundle> getOccasionsForLevel(DTOPassLevel passLevel) {
        switch (passLevel) {
            case SILVER:
                return occasionsContainer.silverOccasions;
            case GOLD:
                return occasionsContainer.goldOccasions;
            case PLATINUM:
                return occasionsContainer.platinumOccasions;
            default:
                return Collections.emptyList();
        }
    }

    private void clearContainer() {
        occasionsContainer = null;
    }

    /**
     * The converter receives the selected number's msisdn, or an empty one when nothing is
     * selected, and is handed this manager.
     */
    private void convertOccasions() {
        OccasionsConverter occasionsConverter = (numbersManager.getSelectedNumber() == null)
                ? new OccasionsConverter(products, passLevels, "")
                : new OccasionsConverter(products, passLevels, numbersManager.getSelectedNumber().getMsisdn());
        occasionsConverter.publishOccasions(this);
    }

    public void onOccasionsConverted(SortedOccasionsContainer occasionsContainer) {
        this.occasionsContainer = occasionsContainer;
        EventBus.getDefault().post(new OccasionsDataPreparedEvent());
        // Without a pending product this only stores the container and announces it.
        if (hasPendingCode()) {
            String code = findCouponCode(pendingProductId);
            if ((code != null) && !code.isEmpty()) {
                pendingProductId = 0;
                lastFetchTime = 0;
                activating.set(false);
                EventBus.getDefault().post(new RequestedCodeFoundEvent(code));
            } else {
                // keep retrying until the retry window since the last fetch runs out
                if (System.currentTimeMillis() - lastFetchTime < refreshIntervalMillis) {
                    // Example: with the window opened at t=0, a miss at t=12s posts this event,
                    // and its handler below calls fetchCouponCode again; a miss at t=31s takes the
                    // else branch.
                    EventBus.getDefault().post(new RetryFetchCodeEvent());
                } else {
                    // Gives up: the activation flag, window and pending product are cleared before
                    // the error event is posted.
                    activating.set(false);
                    lastFetchTime = 0;
                    pendingProductId = 0;
                    EventBus.getDefault().post(new RefreshOccasionsAfterCodeRequestErrorEvent());
                }
            }
        }
    }

    /**
     * The selected number's own msisdn level takes precedence; without pass levels the result is
     * NONE.
     */
    public DTOPassLevel getPassLevel() {
        if (hasPassLevels() && passLevels != null && passLevels.msisdnLevels != null) {
            for (VirginPassLevelDTO levelDTO : passLevels.msisdnLevels) {
                if ((numbersManager.getSelectedNumber()!=null) &&
                        levelDTO.msisdn != null &&
                        levelDTO.msisdn.equals(numbersManager.getSelectedNumber().getMsisdn())) {
                    return levelDTO.level;
                }
            }
        } else {
            return DTOPassLevel.NONE;
        }
        // Reached when no msisdn level matches or none exist, falling back to the customer level
        // stored by the UserOccasionsFetchedEvent handler.
        return passLevel;
    }

    public boolean hasOccasions() {
        return occasionsContainer!=null;
    }

    private boolean hasPendingCode() {
        return pendingProductId > 0;
    }

    /**
     * Events handling.
     */

    public void onEventMainThread(UserOccasionsFetchedEvent event) {
        // Removing the sticky event keeps it from being handled again on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
        passLevels = event.response;
        // Falls back to NONE if the response has no customer level.
        passLevel = (event.response.customerLevel != null) ? event.response.customerLevel.level : DTOPassLevel.NONE;
        // A first load downloads the products, while a refresh only reconverts the stored ones
        // with the new pass levels.
        if (!event.isRefreshing) {
            requestOccasions();
        } else {
            convertOccasions();
        }
    }

    public void onEventMainThread(FetchCouponCodeSuccessEvent event) {
        fetchUserOccasions(false);
    }

    /**
     * Continues the polling loop started by activateCoupon, one more fetch per retry event.
     */
    public void onEventMainThread(RetryFetchCodeEvent event) {
        fetchCouponCode(pendingProductId);
    }
}
