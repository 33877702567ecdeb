/*
 * Drives the postpaid dashboard for the number selected in numbersManager2. pushNumberToView
 * starts three things: a request for the cheapest one-off bundle in each category, a direct
 * display of the balances held on the selected PhoneNumber, and a bonus-status check that shows
 * any cached status before asking the server. Request results come back as events on the default
 * EventBus, and the onEventMainThread handlers apply them to the view. The loading indicator is
 * turned on before fetching and turned off by CheapestBundleEvent, which both outcomes of the
 * bundle request post.
 */
package pl.dalnevan.presenters;

import com.byoutline.eventcallback.ResponseEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dto.ActivateBonusDTO;
import pl.dalnevan.dto.BonusStatusDTO;
import pl.dalnevan.dto.ProductDTO;
import pl.dalnevan.dto.SplitBalanceDTO;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.events.ActiveBonusEvent;
import pl.dalnevan.events.CheapestBundleEvent;
import pl.dalnevan.events.DashboardBonusInformationEvent;
import pl.dalnevan.events.DashboardBonusStatusEvent;
import pl.dalnevan.events.RefreshVmaUiEvents;
import pl.dalnevan.events.RestErrorWithMsgEvent;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.model.BundleModel;
import pl.dalnevan.model.BundleType;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.utils.PostpaidBonusCacheManager;
import pl.dalnevan.utils.bundles.BundlePriceComparator;
import pl.dalnevan.utils.bundles.BundleUnitConverter;
import pl.dalnevan.utils.bundles.PostpaidBundleDataConverted;
import pl.dalnevan.utils.transformers.PostpaidTransformer;
import pl.dalnevan.views.PostpaidChoosePackageView;
import pl.dalnevan.views.interfaces.BaseView;
import pl.dalnevan.views.interfaces.PostpaidDashboardView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PostpaidDashboardPresenter extends FragmentWithNumberSelectEventPresenter {

    /**
     * These are the only status values showBonusStatus acts on; any other status, including null,
     * leads to the empty dashboard.
     */
    private static String eligibleStatus = "Eligible";
    private static String activeStatus = "Active";


    @Inject
    LoginManager loginManager;

    @Inject
    ApiClient.DalneVanRestApi restApi;

    @Inject
    NumbersManager numbersManager2;

    @Inject
    PostpaidBonusCacheManager bonusCacheManager;

    public PostpaidDashboardPresenter() {
    }

    @Override
    protected PostpaidDashboardView getView() {
        return getDashboardView();
    }

    /**
     * Does nothing while no number is selected. Otherwise it starts the bundle request first, then
     * draws balances from the cached number, then checks the bonus. Auto-payment is shown only for
     * numbers with a contract end.
     */
    @Override
    public void pushNumberToView() {
        if (numbersManager2.getSelectedNumber() != null) {
            getDashboardView().setLoading(true);
            loadBundles();
            refreshNumberDetails();
            fetchBonusStatus();
            getDashboardView().showAutoPayment(numbersManager2.getSelectedNumber().hasContractEnd());
        }
    }

    /**
     * Only numbers on a plan get a bonus lookup. Otherwise the cache is cleared and the empty
     * dashboard is shown, so the next loadCachedBonus finds nothing.
     */
    private void fetchBonusStatus() {
        if (numbersManager2.isOnPlan() && numbersManager2.getSelectedNumber() != null) {
            // The cached status fills the dashboard at once, and the server's answer replaces it
            // later.
            loadCachedBonus();
            restApi.getBonusStatus(numbersManager2.getSelectedNumber().getMsisdn(), new Callback<BonusStatusDTO>() {
                @Override
                public void success(BonusStatusDTO bonusStatusDTO, Response response) {
                    handleBonusStatus(bonusStatusDTO, response);
                }

                public void handleBonusStatus(BonusStatusDTO bonusStatusDTO, Response response) {
                    showBonusStatus(bonusStatusDTO);
                    bonusCacheManager.saveBonusStatus(bonusStatusDTO);
                }

                // On failure the view, if still present, falls back to the empty dashboard and the
                // cache is cleared, so an unconfirmed status is not shown from the cache next
                // time.
                @Override
                public void failure(RetrofitError error) {
                    PostpaidDashboardView view = getDashboardView();
                    if (view != null) view.showEmptyDashboard();
                    bonusCacheManager.clearBonusStatus();
                }
            });
        } else {
            bonusCacheManager.clearBonusStatus();
            PostpaidDashboardView view = getDashboardView();
            if (view != null) {
                view.showEmptyDashboard();
            }
        }
    }

    private void loadCachedBonus() {
        BonusStatusDTO bonusStatusDTO = bonusCacheManager.loadBonusStatus();
        if (bonusStatusDTO != null) {
            showBonusStatus(bonusStatusDTO);
        }
    }

    /**
     * "Active" posts DashboardBonusStatusEvent with the next bonus date and basic bonus,
     * "Eligible" posts DashboardBonusInformationEvent with the basic bonus, and anything else
     * shows the empty dashboard. Comparing from the constant side lets a null status reach the
     * last branch without an exception.
     */
    private void showBonusStatus(BonusStatusDTO bonusStatusDTO) {
        String status = bonusStatusDTO.getStatus();
        if (activeStatus.equals(status)) {
            EventBus.getDefault().post(new DashboardBonusStatusEvent(bonusStatusDTO.getNextBonusDate(), bonusStatusDTO.getBasicBonus()));
        } else if (eligibleStatus.equals(status)) {
            EventBus.getDefault().post(new DashboardBonusInformationEvent(bonusStatusDTO.getBasicBonus()));
        } else {
            PostpaidDashboardView view = getDashboardView();
            if (view != null) view.showEmptyDashboard();
        }
    }

    /**
     * Does nothing when no number is selected. The callback gets RestErrorWithMsgEvent as its
     * error response event and ActiveBonusEvent as its success event, and the ActiveBonusEvent
     * handler below reloads the bonus and the bundles.
     */
    public void activateBonus() {
        PhoneNumber selectedPhone = numbersManager2.getSelectedNumber();
        if (selectedPhone == null) return;
        restApi.activateBonus(new ActivateBonusDTO(selectedPhone.getMsisdn()),
                VMEventCallback.create(SuccessDTO.class).showWait()
                        .addErrorResponseEvents(new ResponseEvent[]{new RestErrorWithMsgEvent()})
                        .addSuccessResponseEvents(new ResponseEvent[]{new ActiveBonusEvent(null)}).build());
    }

    private void loadBundles() {
        fetchCheapestBundles();
    }

    /**
     * Fills the view's balance parts from the selected PhoneNumber without any request: the SMS
     * usage bars, the voice balance and the data section.
     */
    private void refreshNumberDetails() {
        PhoneNumber selectedNumber = getSelectedNumber();
        if (selectedNumber == null) {
            return;
        }

        showBalances(selectedNumber.getCyclicSmsSplit(), selectedNumber.getOneOffSmsSplit());
        showUnitBalance(selectBalance(selectedNumber));


        // Combines the cyclic and one-off data splits, for home use and for roaming, so that one
        // object can say whether data is unlimited.
        PostpaidBundleDataConverted postpaidBundleDataConverted = new PostpaidBundleDataConverted(
                selectedNumber.getCyclicDataSplit(), selectedNumber.getOneOffDataSplit(), selectedNumber.getCyclicDataRoamingSplit(), selectedNumber.getOneOffDataRoamingSplit());

        PostpaidDashboardView view = getDashboardView();
        if (view != null) {
            // An unlimited balance has no values to format; showDataSection writes its text.
            if (!postpaidBundleDataConverted.isUnlimited()) {
                view.showBundleData(selectedNumber, postpaidBundleDataConverted);
            }
            view.showDataSection(postpaidBundleDataConverted.isUnlimited());
        }

    }

    /**
     * Prefers the voice-on-mobile split when it holds anything and otherwise uses the general
     * cyclic voice split. The first split is dereferenced directly, so it must be non-null here.
     */
    private SplitBalanceDTO selectBalance(PhoneNumber selectedNumber) {
        if (!selectedNumber.getCyclicVoiceOnMobileSplit().isEmpty()) {
            return selectedNumber.getCyclicVoiceOnMobileSplit();
        } else {
            return selectedNumber.getCyclicVoiceSplit();
        }
    }

    /**
     * Shows the remaining quantity, rounded for its unit; swiping is enabled only for an unlimited
     * balance.
     */
    private void showUnitBalance(SplitBalanceDTO balance) {
        boolean isUnlimited = balance.isUnlimited();
        BundleUnitConverter.roundForUnit(balance.getUnit(), balance.getInitialQuantity());
        PostpaidDashboardView view = getDashboardView();

        if (view != null) {
            view.showBalance(BundleUnitConverter.roundForUnit(balance.getUnit(), balance.getQuantity()));
            view.setSwipeEnabled(isUnlimited);
        }
    }

    /**
     * The usage bars get the initial and remaining quantity of both SMS splits; the bill section
     * follows whether the cyclic SMS split is unlimited.
     */
    private void showBalances(SplitBalanceDTO smsSplit, SplitBalanceDTO oneOffSmsSplit) {
        PostpaidDashboardView view = getDashboardView();

        if (view != null) {
            view.showUsageBars(smsSplit.getInitialQuantity(), smsSplit.getQuantity(),
                    oneOffSmsSplit.getInitialQuantity(), oneOffSmsSplit.getQuantity());
            view.showBillSection(smsSplit.isUnlimited());
        }
    }

    /**
     * These names must match the case labels in categorizeProducts, or that category's products
     * are dropped and its counter stays 0.
     */
    private void fetchCheapestBundles() {
        List<String> categories = new ArrayList<>();
        categories.add("Postpaid Data One-Off");
        categories.add("Postpaid Voice One-Off");
        categories.add("Postpaid SMS One-Off");

        restApi.getSelectedCategoriesBundlesList(categories, new Callback<List<ProductDTO>>() {
            @Override
            public void success(List<ProductDTO> products, Response response) {
                handleProducts(products, response);
            }

            // Each category's products become bundle models and are reduced to one cheapest price;
            // a category with no products gives 0.
            public void handleProducts(List<ProductDTO> products, Response response) {
                List<ProductDTO> dataBundles = new ArrayList<>();
                List<ProductDTO> voiceBundles = new ArrayList<>();
                List<ProductDTO> smsBundles = new ArrayList<>();
                categorizeProducts(products, dataBundles, voiceBundles, smsBundles);

                int dataCtr = getCheapestPrice(PostpaidTransformer.toBundleModels(
                        BundleType.POSTPAID_ONE_OFF_DATA, dataBundles));
                int voiceCtr = getCheapestPrice(PostpaidTransformer.toBundleModels(
                        BundleType.POSTPAID_ONE_OFF_VOICE, voiceBundles));
                int msgCtr = getCheapestPrice(PostpaidTransformer.toBundleModels(
                        BundleType.POSTPAID_ONE_OFF_SMS, smsBundles));

                EventBus.getDefault().post(new CheapestBundleEvent(dataCtr, voiceCtr, msgCtr));
            }

            // Failure still posts an event, with all three counters at 0, so the counters are
            // reset and the loading indicator is cleared.
            @Override
            public void failure(RetrofitError error) {
                EventBus.getDefault().post(new CheapestBundleEvent(0, 0, 0));
            }
        });
    }

    /**
     * Sorts products into the three lists by exact category string and skips any other category. A
     * null category makes the String switch throw NullPointerException.
     */
    private void categorizeProducts(List<ProductDTO> products,
                                    List<ProductDTO> dataBundles,
                                    List<ProductDTO> voiceBundles,
                                    List<ProductDTO> smsBundles) {
        for (ProductDTO product : products) {
            switch (product.category) {
                case "Postpaid Data One-Off":
                    dataBundles.add(product);
                    break;
                case "Postpaid Voice One-Off":
                    voiceBundles.add(product);
                    break;
                case "Postpaid SMS One-Off":
                    smsBundles.add(product);
                    break;
            }
        }
    }

    /**
     * Sorts the list in place with BundlePriceComparator and returns the price of the first bundle
     * cast to int, so a price of 4.99 would become 4. An empty list returns 0, the same value the
     * failure path posts.
     */
    private int getCheapestPrice(List<BundleModel> bundles) {
        int cheapestPrice = 0;
        if (!bundles.isEmpty()) {
            Collections.sort(bundles, new BundlePriceComparator());
            cheapestPrice = (int) bundles.get(0).getPrice();
        }
        return cheapestPrice;
    }

    protected PostpaidDashboardView getDashboardView() {
        return (PostpaidDashboardView) super.getView();
    }

    public void refreshUserData() {
        numbersManager2.saveSelectedNumber();
        loginManager.refreshUserData();
    }

    /**
     * Unused slots get null. For minutes, the voice-on-mobile split is used when it is non-null
     * and non-empty, otherwise the general cyclic voice split. Nothing is shown when no number is
     * selected.
     */
    public void showPackage(PostpaidChoosePackageView.PackageType packageType) {
        PhoneNumber selectedNumber = getSelectedNumber();
        if (selectedNumber == null) {
            return;
        }
        switch (packageType) {
            case MINUTES:
                SplitBalanceDTO minutesBalance = selectedNumber.getCyclicVoiceOnMobileSplit();
                minutesBalance = minutesBalance != null && !minutesBalance.isEmpty() ? minutesBalance : selectedNumber.getCyclicVoiceSplit();
                getDashboardView().showSplitBalances(minutesBalance, selectedNumber.getOneOffVoiceSplit(),
                        null, null, null);
                break;
            case SMS:
                getDashboardView().showSplitBalances(selectedNumber.getCyclicSmsSplit(), selectedNumber.getOneOffSmsSplit(),
                        selectedNumber.getCyclicMmsSplit(), null, null);
                break;
            case INTERNET:
                getDashboardView().showSplitBalances(selectedNumber.getCyclicDataSplit(), selectedNumber.getOneOffDataSplit(),
                        null, selectedNumber.getCyclicDataRoamingSplit(), selectedNumber.getOneOffDataRoamingSplit());
                break;
        }
    }

    //Eventbus handling

    public void onEventMainThread(RefreshVmaUiEvents.DashboardDataFetchedEvent event) {
        // Removes the sticky event so a subscriber that registers later does not receive it again,
        // then redraws for the selected number.
        EventBus.getDefault().removeStickyEvent(event);
        pushNumberToView();
    }

    public void onEventMainThread(RefreshVmaUiEvents.DashboardDataRefreshedEvent event) {
        pushNumberToView();
        // This runs right after pushNumberToView turned loading on, so the indicator is off while
        // the bundle request started there is still pending.
        getDashboardView().setLoading(false);
    }

    /**
     * A counter of 0 comes either from a failed request or from a category with no bundles.
     */
    public void onEventMainThread(CheapestBundleEvent event) {
        getDashboardView().showCounters(event.getDataPrice(), event.getVoicePrice(), event.getSmsPrice());
        getDashboardView().setLoading(false);
    }

    public void onEventMainThread(DashboardBonusStatusEvent event) {
        getDashboardView().showDueDate(event.getNextBonusDate(), event.getBasicBonusValue());
    }

    public void onEventMainThread(DashboardBonusInformationEvent event) {
        getDashboardView().showErrorRes(event.getBasicBonusValue());
    }

    public void onEventMainThread(ActiveBonusEvent registrationSuccessfulEvent) {
        // The loading flag is cleared by the CheapestBundleEvent that loadBundles posts.
        getDashboardView().setLoading(true);
        fetchBonusStatus();
        loadBundles();
    }
}
