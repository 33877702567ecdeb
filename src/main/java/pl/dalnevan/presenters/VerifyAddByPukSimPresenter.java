package pl.dalnevan.presenters;

import android.text.TextUtils;

import com.byoutline.eventcallback.EventCallback;

import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dto.AssignToAccountVerificationDTO;
import pl.dalnevan.dto.CustomerAgreementNormalDTO;
import pl.dalnevan.dto.CustomerAgreementsNormalDTO;
import pl.dalnevan.dto.MsisdnAssignmentVerificationDTO;
import pl.dalnevan.dto.MsisdnDetailDTO;
import pl.dalnevan.events.NumbersMngEvents;
import pl.dalnevan.events.RefreshDialogUiEvents;
import pl.dalnevan.events.RestErrorWithMsgEvent;
import pl.dalnevan.managers.AgreementsManager;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.views.interfaces.VerifyPukSimView;
import pl.dalnevan.views.menu.MenuSelectionHelper;

/**
 * Adds a number to the account by its PUK and the last digits of its SIM (ICCID), with the
 * add-number agreements.
 */
public class VerifyAddByPukSimPresenter extends BaseEventPresenter<VerifyPukSimView> {

    @Inject
    ApiClient.DalneVanRestApi restApi;
    @Inject
    AgreementsManager agreementsManager;
    @Inject
    MenuSelectionHelper menuSelectionHelper;

    /**
     * Shows the add-number agreements, loading them first when needed.
     */
    public void start() {
        if (agreementsManager.hasAddNumberAgreements()) {
            getView().showAgreements(agreementsManager.getAddNumberAgreements());
        } else {
            agreementsManager.loadAddNumberAgreements();
        }
    }

    public void stop() {
        detachView();
    }

    /**
     * Sends nothing unless the number is given, the PUK has 8 digits and the SIM part 3 digits;
     * each wrong field gets its error.
     */
    public void verify(String msisdn, String puk, String iccidDigits, List<CustomerAgreementNormalDTO> agreements) {
        if (validateInput(msisdn, puk, iccidDigits)) {
            EventCallback callback = VMEventCallback.create(MsisdnDetailDTO.class)
                    .showWait()
                    .addErrorResponseEvents(new RestErrorWithMsgEvent())
                    .addSuccessResponseEvents(new NumbersMngEvents.NewNumberAddedEvent())
                    .build();
            AssignToAccountVerificationDTO verification = new AssignToAccountVerificationDTO(
                    new CustomerAgreementsNormalDTO(agreements),
                    new MsisdnAssignmentVerificationDTO(puk, null, iccidDigits));
            restApi.postAddNewNumberVerified(PhoneNumber.normalizeMsisdn(msisdn), verification, callback);
        }
    }

    private boolean validateInput(String msisdn, String puk, String iccidDigits) {
        boolean result = true;
        if (TextUtils.isEmpty(msisdn)) {
            getView().showNumberError();
            result = false;
        }
        if (TextUtils.isEmpty(puk) || puk.length() != 8) {
            getView().showPukError();
            result = false;
        }
        if (TextUtils.isEmpty(iccidDigits) || iccidDigits.length() != 3) {
            getView().showSimError();
            result = false;
        }
        return result;
    }

    /**
     * The numbers list becomes the selected menu item, and the agreements are loaded afresh for
     * the next number.
     */
    public void finishVerification() {
        menuSelectionHelper.selectManageNumbers();
        agreementsManager.clearAddNumberAgreements();
    }

    public void onEventMainThread(RefreshDialogUiEvents.AddNumberAgreementsLoaded event) {
        getView().showAgreements(agreementsManager.getAddNumberAgreements());
    }

    public void onEventMainThread(NumbersMngEvents.NewNumberAddedEvent event) {
        getView().showVerifyDone();
    }
}
