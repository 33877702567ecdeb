/*
 * Holds the captcha drawable for the password-reminder screen and fetches it through the REST API.
 * loadCaptcha starts at most one request at a time, guarded by an atomic flag. A successful
 * response body is decoded into the drawable and CaptchaLoaded is posted. The flag is cleared on
 * every outcome so that a later call can fetch again.
 */
package pl.dalnevan.fragments;

import android.graphics.drawable.Drawable;

import com.byoutline.secretsauce.utils.LogUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.events.LoginUiEvents;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RemindPasswordFragmentModel {
    private static final String TAG = LogUtils.makeLogTag(RemindPasswordFragmentModel.class);
    private final ApiClient.DalneVanRestApi restApi;

    private Drawable captcha;
    /**
     * compareAndSet(false, true) lets only one caller start a request; calls made while one is in
     * flight return without doing anything.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);

    public RemindPasswordFragmentModel(ApiClient.DalneVanRestApi restApi) {
        this.restApi = restApi;
    }

    public Drawable getCaptcha() {
        return captcha;
    }

    public void loadCaptcha() {
        if(loading.compareAndSet(false, true)) {
            restApi.getCaptcha(new Callback<Response>() {
                @Override
                public void success(Response data, Response response) {
                    try {
                        // The raw response body is decoded; an IOException is only logged, which
                        // keeps the previous captcha and posts no event.
                        captcha = Drawable.createFromStream(response.getBody().in(), "captcha");
                        EventBus.getDefault().post(new LoginUiEvents.CaptchaLoaded());
                    } catch (IOException e) {
                        LogUtils.debug(TAG, e);
                    } finally {
                        // Runs even after an IOException, so a reload stays possible.
                        loading.set(false);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // No event is posted and the old captcha, which may be null, remains.
                    loading.set(false);
                }
            });
        }
    }
}
