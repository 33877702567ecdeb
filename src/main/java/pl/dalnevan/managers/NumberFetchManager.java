/*
 * Keeps the current msisdn and the last list of numbers, and requests msisdn details.
 * selectAndFetchNumber chooses a number from a list, while fetchNumber reuses a given one. Both go
 * through fetchMsisdn, which posts NumberFetchedEvent for a new selection or NumberUpdatedEvent
 * for a refetch. When asked, EmptyNumbersAddedEvent placeholders for every stored number come
 * first. One shared fetchInProgress flag backs isFetching. reset clears it and the current number.
 */
package pl.dalnevan.managers;

import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.dto.MsisdnDetailDTO;
import pl.dalnevan.fragments.EmptyNumbersAddedEvent;
import pl.dalnevan.fragments.NoNumbersEvent;
import pl.dalnevan.fragments.NumberFetchedEvent;
import pl.dalnevan.fragments.NumberUpdatedEvent;
import pl.dalnevan.utils.Utility;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NumberFetchManager {
    private AtomicBoolean fetchInProgress = new AtomicBoolean(false);
    private String currentNumber = "";
    private List<String> numbers = new ArrayList<>();

    private final ApiClient.DalneVanRestApi api;

    public NumberFetchManager(ApiClient.DalneVanRestApi api) {
        this.api = api;
    }

    /**
     * The list is stored even when it is empty. An empty choice posts NoNumbersEvent and sends no
     * request. Example: old "48600" with list ["48700", "48600"] keeps "48600", while old "48900"
     * picks "48700".
     */
    public void selectAndFetchNumber(String oldMsisdn, List<String> msisdns) {
        String msisdn = chooseNumber(oldMsisdn, msisdns);
        this.numbers = msisdns;
        if (checkNumberAvailable(msisdn)) {
            this.currentNumber = msisdn;
            fetchMsisdn(true, true);
        }
    }

    public void fetchNumber(String number, boolean addEmptyNumbers) {
        // An empty number does nothing and posts no event, so callers see no result.
        if (TextUtils.isEmpty(number)) {
            return;
        }

        this.currentNumber = number;
        fetchMsisdn(false, addEmptyNumbers);
    }

    private void fetchMsisdn(final boolean isNewNumber, final boolean addEmptyNumbers) {
        // This only makes sure the flag is true. Overlapping fetches share it, so the first one to
        // finish clears it for all of them.
        fetchInProgress.compareAndSet(false, true);

        api.getMsisdn(new Callback<MsisdnDetailDTO>() {
            @Override
            public void success(MsisdnDetailDTO msisdnDetails, Response response) {
                handleMsisdnFetched(msisdnDetails, response);
            }

            public void handleMsisdnFetched(MsisdnDetailDTO msisdnDetails, Response response) {
                // Placeholders are posted before the fetched event, so subscribers already have
                // them when the details arrive.
                addEmptyNumbers(addEmptyNumbers);

                Object event = createFetchEvent(isNewNumber, msisdnDetails);
                EventBus.getDefault().post(event);

                fetchInProgress.compareAndSet(true, false);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                fetchInProgress.compareAndSet(true, false);
            }
        });
    }

    /**
     * Builds one entry per stored number, with only the msisdn set and the entry flagged as empty.
     * fetchNumber never updates the list, so it uses the list from the last selectAndFetchNumber.
     */
    private void addEmptyNumbers(boolean addEmptyNumbers) {
        if (addEmptyNumbers) {
            List<MsisdnDetailDTO> stubs = new ArrayList<>();
            for (String msisdn : numbers) {
                MsisdnDetailDTO stub = new MsisdnDetailDTO();
                stub.setMsisdn(msisdn);
                stub.setIsEmpty(true);
                stubs.add(stub);
            }
            EventBus.getDefault().post(new EmptyNumbersAddedEvent(stubs));
        }
    }

    private Object createFetchEvent(boolean isNewNumber, MsisdnDetailDTO msisdnDetails) {
        return isNewNumber ? new NumberFetchedEvent(msisdnDetails) : new NumberUpdatedEvent(msisdnDetails);
    }

    private String chooseNumber(String oldMsisdn, List<String> msisdns) {

        if (Utility.isListEmpty(msisdns)) {
            return "";
        }

        if (!TextUtils.isEmpty(oldMsisdn) && msisdns.contains(oldMsisdn)) {
            return oldMsisdn;
        } else {
            return msisdns.get(0);
        }

    }

    /**
     * Posts NoNumbersEvent for an empty msisdn. LoginManager reacts to it by requesting full user
     * details.
     */
    private boolean checkNumberAvailable(String msisdn) {
        if (!msisdn.isEmpty()) {
            return true;
        } else {
            EventBus.getDefault().post(new NoNumbersEvent());
            return false;
        }
    }

    public boolean isFetching() {
        return fetchInProgress.get();
    }

    public String getCurrentNumber() {
        return currentNumber;
    }

    /**
     * The stored numbers list is kept. The only cleared values are the fetch flag and the current
     * number.
     */
    public void reset() {
        fetchInProgress.set(false);
        currentNumber = "";
    }
}
