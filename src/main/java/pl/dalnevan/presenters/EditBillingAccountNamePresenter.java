/*
 * Renames a billing account. It checks the new name, writes it into the given DTO, and sends the
 * DTO to the API while a wait screen is shown. On success the returned account is posted as an
 * EditBillingAccountNameEvent and the view is told the name was saved. On failure only the wait
 * screen is hidden.
 */
package pl.dalnevan.presenters;

import android.text.TextUtils;

import com.byoutline.secretsauce.events.HideWaitFragmentEvent;
import com.byoutline.secretsauce.events.ShowWaitFragmentEvent;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.dto.BillingAccountDTO;
import pl.dalnevan.events.EditBillingAccountNameEvent;
import pl.dalnevan.views.interfaces.EditBillingAccountNameView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Presenter allows user to change billing account name
 */
public class EditBillingAccountNamePresenter extends BasePresenter<EditBillingAccountNameView> {

    @Inject
    ApiClient.DalneVanRestApi apiClient;

    public EditBillingAccountNamePresenter() {
        super();
    }

    public void changeBillingAccountName(String name, BillingAccountDTO billingAccountDTO) {
        // A null or empty name shows an error, and nothing is changed or sent.
        if (TextUtils.isEmpty(name)){
            getView().showNameError();
            return;
        }
        // The caller's DTO is changed before the request, so it holds the new name even if the
        // call fails.
        billingAccountDTO.setBillingAccountName(name);
        EventBus.getDefault().post(new ShowWaitFragmentEvent());
        apiClient.changeBillingAccountName(billingAccountDTO, new Callback<BillingAccountDTO>() {
            @Override
            public void success(BillingAccountDTO billingAccountDTO, Response response) {
                EventBus.getDefault().post(new HideWaitFragmentEvent());
                // The account in the event is the one the server returned, not the caller's
                // object.
                EventBus.getDefault().post(new EditBillingAccountNameEvent(billingAccountDTO));
                getView().showNameSaved();
            }

            @Override
            public void failure(RetrofitError error) {
                EventBus.getDefault().post(new HideWaitFragmentEvent());
            }
        });

    }
}
