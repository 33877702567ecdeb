/*
 * Loads and updates additional customer agreements through the REST API, routing every answer
 * through EventBus, so the view is called only in the onEventMainThread handlers. A load posts an
 * AdditionalAgreementLoadedEvent with the list, or with an empty list on failure, which the
 * handler ignores. An update shows a wait screen and sends the agreement's id, text and state. It
 * hides the wait screen on success and on failure, and on success it also posts
 * AdditionalAgreementUpdatedEvent, which makes the view show loading.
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
import pl.dalnevan.dto.AgreementDTO;
import pl.dalnevan.dto.CustomerAgreementDTO;
import pl.dalnevan.dto.CustomerAgreementNormalDTO;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.events.AdditionalAgreementLoadedEvent;
import pl.dalnevan.events.AdditionalAgreementUpdatedEvent;
import pl.dalnevan.views.interfaces.AdditionalAgreementView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AdditionalAgreementPresenter extends BaseEventPresenter<AdditionalAgreementView> {

    @Inject
    ApiClient.DalneVanRestApi restApi;

    public void loadAdditionalAgreements() {
        restApi.getAdditionalAgreement(new Callback<List<AgreementDTO>>() {
            @Override
            public void success(List<AgreementDTO> agreementDTOs, Response response) {
                EventBus.getDefault().post(new AdditionalAgreementLoadedEvent(agreementDTOs));
            }

            @Override
            public void failure(RetrofitError error) {
                // An empty list rather than null, so the handler's isEmpty check needs no extra
                // guard; a failed load leaves the view as it was.
                EventBus.getDefault().post(new AdditionalAgreementLoadedEvent(Collections.<AgreementDTO>emptyList()));
            }
        });
    }

    public void updateAgreement(CustomerAgreementDTO agreement) {
        EventBus.getDefault().post(new ShowWaitFragmentEvent());
        CustomerAgreementNormalDTO dto = new CustomerAgreementNormalDTO(agreement.id, agreement.text, agreement.agreementState);
        restApi.updateAdditionalAgreement(dto, new Callback<SuccessDTO>() {
            @Override
            public void success(SuccessDTO successDTO, Response response) {
                // Hiding the wait screen comes first in both callbacks, so it is closed however
                // the request ends.
                EventBus.getDefault().post(new HideWaitFragmentEvent());
                EventBus.getDefault().post(new AdditionalAgreementUpdatedEvent());
            }

            @Override
            public void failure(RetrofitError error) {
                EventBus.getDefault().post(new HideWaitFragmentEvent());
                error.printStackTrace();
            }
        });
    }

    /**
     * Converts each AgreementDTO with CustomerAgreementDTO.fromAgreement, keeping their order,
     * before passing the list to the view.
     */
    private void showAgreements(List<AgreementDTO> dtos) {
        List<CustomerAgreementDTO> agreementDTOs = new ArrayList<>();
        for (AgreementDTO dto : dtos) {
            CustomerAgreementDTO agreement = CustomerAgreementDTO.fromAgreement(dto);
            agreementDTOs.add(agreement);
        }
        getView().showAgreements(agreementDTOs);
    }

    public void onEventMainThread(AdditionalAgreementLoadedEvent event) {
        // The event reaches every registered subscriber of this type, so a load started by one
        // instance is also shown by any other attached instance.
        if (event != null && !event.getAgreementDTOs().isEmpty()) {
            showAgreements(event.getAgreementDTOs());
        }
    }

    public void onEventMainThread(AdditionalAgreementUpdatedEvent event) {
        getView().showLoading();
    }
}
