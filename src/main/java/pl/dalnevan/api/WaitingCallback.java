package pl.dalnevan.api;

import com.byoutline.secretsauce.events.HideWaitFragmentEvent;
import com.byoutline.secretsauce.events.ShowWaitFragmentEvent;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Shows the wait screen from its creation, when the call starts, until the reply comes. Errors are
 * shown by ApiErrorHandler; only a success reaches the subclass.
 */
public abstract class WaitingCallback<T> implements Callback<T> {

    public WaitingCallback() {
        EventBus.getDefault().post(new ShowWaitFragmentEvent());
    }

    public abstract void handleSuccess(T t, Response response);

    @Override
    public void success(T t, Response response) {
        EventBus.getDefault().post(new HideWaitFragmentEvent());
        handleSuccess(t, response);
    }

    @Override
    public void failure(RetrofitError error) {
        EventBus.getDefault().post(new HideWaitFragmentEvent());
    }
}
