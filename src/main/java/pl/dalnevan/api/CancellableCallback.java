package pl.dalnevan.api;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * {@link Callback} that can be cancelled.
 */
public class CancellableCallback<T> implements Callback<T> {
    private Callback<T> delegate;
    /**
     * The flag is not volatile, so cancel should be called on the thread that delivers callbacks.
     */
    private boolean cancelled = false;

    /**
     * Cannot be used, because a delegate is always required.
     */
    private CancellableCallback() {
    }

    public CancellableCallback(Callback<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * After that no methods on {@link Callback} will be invoked.
     */
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void success(T t, Response response) {
        if (!cancelled) {
            delegate.success(t, response);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        if (!cancelled) {
            delegate.failure(error);
        }
    }
}
