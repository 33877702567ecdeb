/*
 * Loads a billing account's current agreements and a catalogue of marketing or e-invoice
 * agreements, merges them for the view, and collects the user's choices for saving. Every API
 * reply, success or failure, is posted to the default EventBus and handled in an onEventMainThread
 * method, so loading runs as a chain. setAgreementType fetches customer agreements, and their
 * event fetches the catalogue for the current agreementType. That catalogue's event then calls
 * showAgreements. The two consent lists accumulate merged and user-edited agreements until
 * saveAgreements sends them in one request. A failed call posts an empty list, so the chain still
 * moves on.
 */
package pl.dalnevan.presenters;

import com.byoutline.secretsauce.events.HideWaitFragmentEvent;
import com.byoutline.secretsauce.events.ShowWaitFragmentEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.ApiMsgDisplayer;
import pl.dalnevan.dto.AgreementContext;
import pl.dalnevan.dto.AgreementDTO;
import pl.dalnevan.dto.CustomerAgreementDTO;
import pl.dalnevan.dto.CustomerAgreementsDTO;
import pl.dalnevan.dto.CustomerBillingAgreementsDTO;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.events.CustomerBillingAgreementsLoadedEvent;
import pl.dalnevan.events.EInvoiceAgreementsLoadedEvent;
import pl.dalnevan.events.MarketingAgreementsLoadedEvent;
import pl.dalnevan.fragments.BillingsAgreementsFragment.AgreementType;
import pl.dalnevan.utils.transformers.agreements.BillingsAgreementsTransformer;
import pl.dalnevan.views.interfaces.BillingAgreementsView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BillingsAgreementsPresenter extends BaseEventPresenter<BillingAgreementsView> {

    @Inject
    ApiClient.DalneVanRestApi apiClient;

    /**
     * The customer's current agreements for the chosen billing account. It is replaced by each
     * CustomerBillingAgreementsLoadedEvent and is the state source when merging.
     */
    private List<CustomerAgreementDTO> billingAgreements;
    /**
     * marketingConsents and eInvoiceConsents keep insertion order and hold at most one of any set
     * of equal agreements. saveAgreements sends their contents.
     */
    private List<CustomerAgreementDTO> marketingConsents;
    private List<CustomerAgreementDTO> eInvoiceConsents;
    /**
     * Decides which catalogue is fetched once customer agreements arrive.
     */
    private AgreementType agreementType = AgreementType.MARKETING;

    private BillingsAgreementsTransformer transformer;

    public BillingsAgreementsPresenter() {
        super();
        billingAgreements = new ArrayList<>();
        marketingConsents = new ArrayList<>();
        eInvoiceConsents = new ArrayList<>();
        transformer = new BillingsAgreementsTransformer();
    }

    public void setAgreementType(AgreementType type, int billingAccountId) {
        // The type must be set before loading starts, because the customer-agreements handler
        // reads agreementType to choose the catalogue.
        agreementType = type;
        loadUserAgreements(billingAccountId);
    }

    private void loadMarketingAgreements() {
        apiClient.getMarketingAgreements(new Callback<List<AgreementDTO>>() {
            @Override
            public void success(List<AgreementDTO> agreementDTOs, Response response) {
                EventBus.getDefault().post(new MarketingAgreementsLoadedEvent(agreementDTOs));
            }

            @Override
            public void failure(RetrofitError error) {
                // A failure posts an empty catalogue, so showAgreements still runs, with no
                // catalogue entries to merge.
                EventBus.getDefault().post(new MarketingAgreementsLoadedEvent(Collections.<AgreementDTO>emptyList()));
            }
        });
    }

    private void loadEInvoiceAgreements() {
        apiClient.getEInvoiceAgreements(new Callback<List<AgreementDTO>>() {
            @Override
            public void success(List<AgreementDTO> agreementDTOs, Response response) {
                EventBus.getDefault().post(new EInvoiceAgreementsLoadedEvent(agreementDTOs));
            }

            @Override
            public void failure(RetrofitError error) {
                EventBus.getDefault().post(new EInvoiceAgreementsLoadedEvent(Collections.<AgreementDTO>emptyList()));
            }
        });
    }

    private void loadUserAgreements(int billingAccountId) {
        apiClient.getUserAgreementsPerBillingAccount(billingAccountId, new Callback<List<CustomerAgreementDTO>>() {
            @Override
            public void success(List<CustomerAgreementDTO> agreementDTOs, Response response) {
                EventBus.getDefault().post(new CustomerBillingAgreementsLoadedEvent(agreementDTOs));
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure billingAgreements becomes an empty list, and the catalogue is still
                // loaded afterwards.
                EventBus.getDefault().post(new CustomerBillingAgreementsLoadedEvent(Collections.<CustomerAgreementDTO>emptyList()));
            }
        });
    }

    private void showAgreements(List<AgreementDTO> agreements, AgreementType type) {
        // billingAgreements is null only if a loaded event carried null. In that case nothing is
        // merged, stored or shown.
        if (billingAgreements == null) {
            return;
        }
        List<CustomerAgreementDTO> mergedAgreements = transformer.mergeAgreementStates(billingAgreements, agreements);
        // The merged list is stored before it is shown, so saveAgreements sends it even if the
        // user changes nothing.
        storeAgreements(mergedAgreements, type);
        getView().showAgreements(mergedAgreements);
    }

    private void storeAgreements(List<CustomerAgreementDTO> agreements, AgreementType type) {
        // Any other type value stores nothing.
        switch (type) {
            case MARKETING:
                addMarketingConsents(agreements);
                break;
            case E_INVOICE:
                addEInvoiceConsents(agreements);
                break;
        }
    }

    /**
     * Records one user change. It replaces an equal entry already in the list for that type.
     */
    public void addAgreement(CustomerAgreementDTO agreement, AgreementType type) {
        switch (type) {
            case MARKETING:
                addMarketingConsents(Collections.singletonList(agreement));
                break;
            case E_INVOICE:
                addEInvoiceConsents(Collections.singletonList(agreement));
                break;
        }
    }

    public void saveAgreements(int billingAccountId) {
        EventBus.getDefault().post(new ShowWaitFragmentEvent());
        // Both groups are built on every save. A group joins the request only if hasAgreements is
        // true, so the posted list holds zero, one or two items.
        CustomerAgreementsDTO marketingAgreements = new CustomerAgreementsDTO(marketingConsents, AgreementContext.ESHOP_POSTPAID_MKT_CONSENTS);
        CustomerAgreementsDTO eInvoiceAgreements = new CustomerAgreementsDTO(eInvoiceConsents, AgreementContext.ESHOP_POSTPAID_E_INVOICE);
        List<CustomerBillingAgreementsDTO> postObject = new ArrayList<>();
        if (marketingAgreements.hasAgreements()){
            postObject.add(transformer.toBillingAgreements(marketingAgreements));
        }
        if (eInvoiceAgreements.hasAgreements()){
            postObject.add(transformer.toBillingAgreements(eInvoiceAgreements));
        }
        // The wait screen shown above is hidden on both success and failure.
        apiClient.updateUserBillingAgreements(billingAccountId, postObject, new Callback<SuccessDTO>() {
            @Override
            public void success(SuccessDTO successDTO, Response response) {
                EventBus.getDefault().post(new HideWaitFragmentEvent());
                // A success message is shown only when the response carried a body.
                if (successDTO != null) {
                    ApiMsgDisplayer.showSuccess(successDTO);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                EventBus.getDefault().post(new HideWaitFragmentEvent());
            }
        });
    }

    private void addMarketingConsents(List<CustomerAgreementDTO> agreements) {
        // Removing an equal entry before adding moves it to the end. For example, [A, B] plus
        // incoming [A, C] gives [B, A, C]. Equality decides what counts as a duplicate, and the
        // newer instance is kept.
        for (CustomerAgreementDTO agreement : agreements) {
            if (marketingConsents.contains(agreement)){
                marketingConsents.remove(agreement);
            }
            marketingConsents.add(agreement);
        }
    }

    private void addEInvoiceConsents(List<CustomerAgreementDTO> agreements) {
        for (CustomerAgreementDTO agreement : agreements) {
            if (eInvoiceConsents.contains(agreement)){
                eInvoiceConsents.remove(agreement);
            }
            eInvoiceConsents.add(agreement);
        }
    }

    public void onEventMainThread(MarketingAgreementsLoadedEvent event) {
        showAgreements(event.getAgreementDTOs(), AgreementType.MARKETING);
    }

    public void onEventMainThread(EInvoiceAgreementsLoadedEvent event) {
        showAgreements(event.getAgreementDTOs(), AgreementType.E_INVOICE);
    }

    public void onEventMainThread(CustomerBillingAgreementsLoadedEvent event) {
        // The customer list is stored before the catalogue is requested, because showAgreements
        // merges against it.
        billingAgreements = event.getAgreementDTOs();
        // A type other than these two loads no catalogue, so nothing is shown.
        if (agreementType.equals(AgreementType.MARKETING)) {
            loadMarketingAgreements();
        } else if (agreementType.equals(AgreementType.E_INVOICE)) {
            loadEInvoiceAgreements();
        }
    }
}
