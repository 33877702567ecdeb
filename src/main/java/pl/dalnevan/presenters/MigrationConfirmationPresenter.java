/*
 * Activates a product to migrate to a subscription while a wait screen is shown. The wait screen
 * is shown and hidden by posting events on the default bus. On success a confirmation event is
 * posted, and its main-thread handler hides the wait screen and tells the view the migration is
 * done. On failure the wait screen is hidden and the error is only logged.
 */
package pl.dalnevan.presenters;

import android.util.Log;

import com.byoutline.secretsauce.events.HideWaitFragmentEvent;
import com.byoutline.secretsauce.events.ShowWaitFragmentEvent;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.dto.ProductActivationDTO;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.events.MigrationToSubscriptionConfirmedEvent;
import pl.dalnevan.views.interfaces.MigrationConfirmationView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MigrationConfirmationPresenter extends BaseEventPresenter<MigrationConfirmationView> {

    @Inject
    ApiClient.DalneVanRestApi api;

    public void activateProduct(final int productId) {
        EventBus.getDefault().post(new ShowWaitFragmentEvent());
        // The product id is sent wrapped in a ProductActivationDTO.
        api.postActivateProduct(new ProductActivationDTO(productId), new Callback<SuccessDTO>() {
            @Override
            public void success(final SuccessDTO successDTO, final Response response) {
                onActivationSuccess(successDTO, response);
            }

            public void onActivationSuccess(final SuccessDTO successDTO, final Response response) {
                // On success the confirmation event is posted; its handler hides the wait screen,
                // which was shown when the request started.
                EventBus.getDefault().post(new MigrationToSubscriptionConfirmedEvent());
            }

            @Override
            public void failure(final RetrofitError error) {
                EventBus.getDefault().post(new HideWaitFragmentEvent());
                // String.valueOf turns a missing message into the text "null".
                Log.d("migrationError", String.valueOf(error.getLocalizedMessage()));
            }
        });
    }

    public void onEventMainThread(final MigrationToSubscriptionConfirmedEvent event) {
        // Any subscriber to the confirmation event on the default bus runs this, not only the
        // presenter that started the request.
        EventBus.getDefault().post(new HideWaitFragmentEvent());
        getView().showMigrationDone();
    }
}
