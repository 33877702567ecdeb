/*
 * Drives SIM and PUK registration for a chosen phone number. submitVerification validates the
 * ICCID and PUK, makes the number's index the selected one in NumbersManager for now, and posts
 * the verification. The callback turns the response into a NextRegistrationSimPukSuccessEvent or a
 * RestErrorWithMsgEvent. Both main-thread handlers call releasePendingNumber to restore the
 * earlier selection, and on success the user is fetched again and the view shows the registered
 * state.
 */
package pl.dalnevan.presenters;

import android.text.TextUtils;

import com.byoutline.eventcallback.EventCallback;
import com.byoutline.eventcallback.ResponseEvent;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dto.RegistrationRequestVerificationDTO;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.events.NextRegistrationSimPukSuccessEvent;
import pl.dalnevan.events.RestErrorWithMsgEvent;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.views.interfaces.RegisterSimPukView;
import pl.dalnevan.views.menu.MenuSelectionHelper;

public class RegisterSimPukPresenter extends BaseEventPresenter<RegisterSimPukView> {

    @Inject NumbersManager numbersManager;
    @Inject LoginManager loginManager;
    @Inject MenuSelectionHelper menuSelectionHelper;
    @Inject ApiClient.DalneVanRestApi restApi;
    // index selected before the request; restored once the request finishes
    private int pendingRequestId = -1;

    public void showCurrentNumber() {
        if (loginManager.hasUserData()) {
            getView().showSimOwner(loginManager.getUserDetails());
        }
    }

    public void submitVerification(String msisdn, String iccid, String puk) {
        if (validateInput(iccid, puk)) {
            reserveNumber(msisdn);
            EventCallback eventCallback = VMEventCallback.create(SuccessDTO.class)
                    .showWait()
                    .postSuccessEvents(new NextRegistrationSimPukSuccessEvent())
                    .addErrorResponseEvents(new ResponseEvent[]{new RestErrorWithMsgEvent()})
                    .build();
            RegistrationRequestVerificationDTO dto = new RegistrationRequestVerificationDTO();
            dto.iccid = iccid;
            dto.puk = puk;
            restApi.postNextRegister(dto, eventCallback);
        }
    }

    private boolean validateInput(String iccid, String puk) {
        boolean result = true;
        // Both checks always run, so both errors can show at once. For example, iccid " 123 "
        // trims to length 3 and passes, while puk "1234567" has length 7, so only showPukError
        // runs and the result is false.
        if (TextUtils.isEmpty(iccid) || iccid.trim().length() != 3) {
            getView().showSimError();
            result = false;
        }
        if (TextUtils.isEmpty(puk) || puk.trim().length() != 8) {
            getView().showPukError();
            result = false;
        }
        return result;
    }

    public void openMenu() {
        menuSelectionHelper.selectManageNumbers();
    }

    private void reserveNumber(String msisdn) {
        // Example: with index 2 selected and the msisdn at index 0, pendingRequestId becomes 2 and
        // the selection becomes 0 until a handler restores 2.
        pendingRequestId = numbersManager.getSelectedIndex();
        int index = numbersManager.indexOfMsisdn(msisdn);
        numbersManager.setSelectedIndex(index);
    }

    public void releasePendingNumber() {
        // A stored -1 means there is nothing to restore, so a prior selection of -1 is not put
        // back. Resetting to -1 makes repeated calls do nothing.
        if (pendingRequestId > -1) {
            numbersManager.setSelectedIndex(pendingRequestId);
            pendingRequestId = -1;
        }
    }

    public void onEventMainThread(NextRegistrationSimPukSuccessEvent event) {
        releasePendingNumber();
        loginManager.fetchUser();
        getView().showRegistered();
    }

    public void onEventMainThread(RestErrorWithMsgEvent event) {
        // Clears the event if EventBus holds it as sticky, so it is not delivered again to
        // subscribers that register later.
        EventBus.getDefault().removeStickyEvent(event);
        releasePendingNumber();
    }
}
