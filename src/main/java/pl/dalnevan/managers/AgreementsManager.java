/*
 * Caches three kinds of agreement lists, fetched through the REST API: registration, add-number
 * and freemium. Each load call starts a request only if one of that kind is not already in flight.
 * The callback posts a sticky response event, and this manager's onEventMainThread handlers
 * receive it. Those handlers convert the list to CustomerAgreementDTO, post a UI event and clear
 * the in-flight flag. Loading-failed events null the list and clear the flag so a later load can
 * retry.
 */
package pl.dalnevan.managers;

import com.byoutline.eventcallback.ResponseEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dto.AgreementDTO;
import pl.dalnevan.dto.CustomerAgreementDTO;
import pl.dalnevan.events.AgreementsMngEvents;
import pl.dalnevan.events.FacebookAgreementsLoaded;
import pl.dalnevan.events.LoginUiEvents;
import pl.dalnevan.events.RefreshDialogUiEvents;

import retrofit.Callback;

/**
 * This class holds agreements that users have to agree with:
 * registration, add number and freemium agreements.
 */
public class AgreementsManager {

    private final ApiClient.DalneVanRestApi api;
    private List<CustomerAgreementDTO> registrationAgreements;
    /**
     * Each AtomicBoolean marks a request of that kind as in flight; compareAndSet(false, true) in
     * the load methods lets only the first of several quick calls reach the API.
     */
    private AtomicBoolean registrationFetching = new AtomicBoolean(false);

    private List<CustomerAgreementDTO> addNumberAgreements;
    private AtomicBoolean addNumberFetching = new AtomicBoolean(false);

    private List<CustomerAgreementDTO> freemiumAgreements;
    private AtomicBoolean freemiumFetching = new AtomicBoolean(false);

    /**
     * Derived only from registration agreements in storeRegistrationAgreements; cleared by reset.
     */
    private boolean mandatoryRequired = false;

    public AgreementsManager(ApiClient.DalneVanRestApi api) {
        this.api = api;
    }

    /**
     * Clears loaded agreements and resets the add number and freemium loading state.
     */
    public void reset() {
        // The registration list is emptied but kept non-null, and registrationFetching is not
        // reset. The other two lists become null, which makes them count as not loaded.
        if (registrationAgreements != null) {
            registrationAgreements.clear();
        }
        if (addNumberAgreements != null) {
            addNumberAgreements.clear();
            addNumberAgreements = null;
        }
        if (freemiumAgreements != null) {
            freemiumAgreements.clear();
            freemiumAgreements = null;
        }
        mandatoryRequired = false;
        addNumberFetching.set(false);
        freemiumFetching.set(false);
    }

    public List<CustomerAgreementDTO> getRegistrationAgreements() {
        return registrationAgreements;
    }

    /**
     * These agreements can be null. If they are null they weren't loaded.
     */
    public List<CustomerAgreementDTO> getAddNumberAgreements() {
        return addNumberAgreements;
    }

    /**
     * These agreements can be null. If they are null they weren't loaded.
     */
    public List<CustomerAgreementDTO> getFreemiumAgreements() {
        return freemiumAgreements;
    }

    /**
     * If it returns true there are registration agreements to show.
     */
    public boolean hasRegistrationAgreements() {
        // An empty list counts as no agreements here, unlike hasAddNumberAgreements, where an
        // empty list still counts as loaded.
        return registrationAgreements != null && !registrationAgreements.isEmpty();
    }

    /**
     * Returns true once add number agreements were loaded, even if the list is empty.
     */
    public boolean hasAddNumberAgreements() {
        return addNumberAgreements != null;
    }

    public boolean hasFreemiumAgreements() {
        return freemiumAgreements != null;
    }

    public void loadAddNumberAgreementsIfNeeded() {
        if (addNumberAgreements == null) {
            loadAddNumberAgreements();
        }
    }

    public void loadRegistrationAgreements() {
        // While a request is in flight, further calls return without doing anything. The flag is
        // cleared only by the fetched or loading-failed handlers.
        if (registrationFetching.compareAndSet(false, true)) {
            Callback<List<AgreementDTO>> cb = createCallback(new AgreementsMngEvents.RegistrationAgreementsFetched());
            api.getAgreementsRegistration(cb);
        }
    }

    public void loadAddNumberAgreements() {
        if (addNumberFetching.compareAndSet(false, true)) {
            Callback<List<AgreementDTO>> cb = createCallback(new AgreementsMngEvents.AddNumberAgreementsFetched());
            api.getAgreementsAssignNumber(cb);
        }
    }

    public void loadFreemiumAgreement(String msisdn) {
        if (freemiumFetching.compareAndSet(false, true)) {
            Callback<List<AgreementDTO>> cb = createCallback(new AgreementsMngEvents.FreemiumAgreementFetched());
            // The in-flight guard ignores msisdn, so a second call with a different number while
            // the first request is pending starts no request.
            api.getFreemiumAgreement(msisdn, cb);
        }
    }

    /**
     * The callback posts the given event only on success, as a sticky event valid for this session
     * only; failures are handled elsewhere.
     */
    private Callback<List<AgreementDTO>> createCallback(ResponseEvent<List<AgreementDTO>> event) {
        return VMEventCallback.getBuilder()
                .onSuccess()
                .postResponseEvents(new ResponseEvent[]{event})
                .sticky()
                .validThisSessionOnly()
                .build();
    }

    private void storeRegistrationAgreements(List<AgreementDTO> agreements) {
        registrationAgreements = toCustomerAgreements(agreements);
        // postSticky() is used here while the UI event below uses post(), so the two are posted differently.
        EventBus.getDefault().postSticky(new FacebookAgreementsLoaded());
        // Scans the raw DTOs; for example, three agreements with only the second marked mandatory
        // give true.
        mandatoryRequired = containsMandatory(agreements);
        // notify ui
        EventBus.getDefault().post(new LoginUiEvents.RegistrationAgreementsLoaded());
    }

    private boolean containsMandatory(List<AgreementDTO> agreements) {
        for (AgreementDTO agreement : agreements) {
            if (agreement.mandatory) return true;
        }
        return false;
    }

    private void storeAddNumberAgreements(List<AgreementDTO> agreements) {
        // Add-number data is announced with a plain post, so only subscribers registered at that
        // moment see it.
        addNumberAgreements = toCustomerAgreements(agreements);
        // notify ui
        EventBus.getDefault().post(new RefreshDialogUiEvents.AddNumberAgreementsLoaded());
    }

    private void storeFreemiumAgreements(List<AgreementDTO> agreements) {
        freemiumAgreements = toCustomerAgreements(agreements);
        // notify ui
        EventBus.getDefault().postSticky(new RefreshDialogUiEvents.FreemiumAgreementsLoaded());
    }

    private List<CustomerAgreementDTO> toCustomerAgreements(List<AgreementDTO> agreements) {
        List<CustomerAgreementDTO> customerAgreements = new ArrayList<>(agreements.size());
        for (AgreementDTO agreement : agreements) {
            customerAgreements.add(new CustomerAgreementDTO(agreement));
        }
        return customerAgreements;
    }

    /**
     * Clears add number agreements and allows to load them again.
     */
    public void clearAddNumberAgreements() {
        if (addNumberAgreements != null) {
            addNumberAgreements.clear();
            addNumberAgreements = null;
        }
        // Clears the flag only if it was set, so a new load can begin even while an earlier
        // request is pending; that earlier response still lands in storeAddNumberAgreements when
        // it arrives.
        addNumberFetching.compareAndSet(true, false);
    }

    /**
     * @return true if at least one of the registration agreements is mandatory
     */
    public boolean isMandatoryRequired() {
        return mandatoryRequired;
    }

    /**
     * Event listeners for loading.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(AgreementsMngEvents.RegistrationAgreementsFetched event) {
        storeRegistrationAgreements(event.agreements);
        // The flag is cleared after storing, so a load call made from a UI subscriber during the
        // post above is still ignored.
        registrationFetching.set(false);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(AgreementsMngEvents.AddNumberAgreementsFetched event) {
        storeAddNumberAgreements(event.agreements);
        addNumberFetching.set(false);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(AgreementsMngEvents.FreemiumAgreementFetched event) {
        storeFreemiumAgreements(event.agreements);
        freemiumFetching.set(false);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(AgreementsMngEvents.RegistrationAgreementsLoadingFailed event) {
        // Leaves mandatoryRequired at its last value.
        registrationAgreements = null;
        registrationFetching.set(false);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(AgreementsMngEvents.AddNumberAgreementsLoadingFailed event) {
        addNumberAgreements = null;
        addNumberFetching.set(false);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(AgreementsMngEvents.FreemiumAgreementsLoadingFailed event) {
        freemiumAgreements = null;
        freemiumFetching.set(false);
    }

}
