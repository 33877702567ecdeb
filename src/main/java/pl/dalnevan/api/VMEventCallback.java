package pl.dalnevan.api;

import android.os.Handler;
import android.os.Looper;

import com.byoutline.eventcallback.CallbackConfig;
import com.byoutline.eventcallback.EventCallback;
import com.byoutline.eventcallback.IBus;
import com.byoutline.eventcallback.ResponseEvent;
import com.byoutline.secretsauce.events.HideWaitFragmentEvent;
import com.byoutline.secretsauce.events.ShowWaitFragmentEvent;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.RestErrorWithMsg;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Builds the EventCallback of an API call from the shared CallbackConfig. Success events are
 * posted when the call succeeds, error events when it fails; error ResponseEvents get the
 * RestErrorWithMsg body. Plain events count only for the session the call was made in, "Quiet"
 * ones are posted whatever session the reply comes in, "Once" ones are sticky (their receiver
 * removes them). With showWait the wait screen is shown when the callback is built, i.e. when the
 * call starts, and hidden when the reply comes.
 */
public class VMEventCallback<S> {

    @Inject
    CallbackConfig config;
    @Inject
    IBus bus;

    private final EventCallback.Builder<S, RestErrorWithMsg> builder;
    private boolean showWait;
    private int waitSeconds;
    private AtomicBoolean loadingFlag;

    VMEventCallback() {
        Injector.inject(this);
        builder = EventCallback.builder(config, RestErrorWithMsg.class);
    }

    public static <S> VMEventCallback<S> create(Class<S> responseClass) {
        return new VMEventCallback<S>();
    }

    /** For calls whose reply is read only by its success handler, if any. */
    public static VMEventCallback<Object> createDefault() {
        return create(Object.class);
    }

    /** The plain EventCallback builder over the shared config, without the wait screen. */
    public static EventCallback.Builder getBuilder() {
        return new VMEventCallback<Object>().builder;
    }

    public VMEventCallback<S> showWait() {
        showWait = true;
        return this;
    }

    /**
     * Shows the wait screen for the call, for at most the given number of seconds.
     */
    public VMEventCallback<S> showWaitFor(String seconds) {
        showWait = true;
        waitSeconds = Integer.parseInt(seconds);
        return this;
    }

    /** The flag is cleared when the reply comes, whatever it is. */
    public VMEventCallback<S> bindLoadingFlag(AtomicBoolean loadingFlag) {
        this.loadingFlag = loadingFlag;
        return this;
    }

    public VMEventCallback<S> postSuccessEvents(Object... events) {
        builder.onSuccess().postEvents(events).notSticky().validThisSessionOnly();
        return this;
    }

    public VMEventCallback<S> postSuccessEventsOnce(Object... events) {
        builder.onSuccess().postEvents(events).sticky().validThisSessionOnly();
        return this;
    }

    public VMEventCallback<S> postSuccessEventsQuiet(Object... events) {
        builder.onSuccess().postEvents(events).notSticky().validBetweenSessions();
        return this;
    }

    public VMEventCallback<S> addSuccessResponseEvents(ResponseEvent... events) {
        builder.onSuccess().postResponseEvents(events).notSticky().validThisSessionOnly();
        return this;
    }

    public VMEventCallback<S> postErrorEvents(Object... events) {
        builder.onError().postEvents(events).notSticky().validThisSessionOnly();
        return this;
    }

    public VMEventCallback<S> postErrorEventsQuiet(Object... events) {
        builder.onError().postEvents(events).notSticky().validBetweenSessions();
        return this;
    }

    public VMEventCallback<S> addErrorResponseEvents(ResponseEvent... events) {
        builder.onError().postResponseEvents(events).notSticky().validThisSessionOnly();
        return this;
    }

    public EventCallback<S, RestErrorWithMsg> build() {
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable hideWait = new Runnable() {
            @Override
            public void run() {
                bus.post(new HideWaitFragmentEvent());
            }
        };
        if (showWait) {
            bus.post(new ShowWaitFragmentEvent());
            if (waitSeconds > 0) {
                handler.postDelayed(hideWait, waitSeconds * 1000L);
            }
        }
        return new EventCallback<S, RestErrorWithMsg>(builder) {
            @Override
            public void success(S result, Response response) {
                onReply();
                super.success(result, response);
            }

            @Override
            public void failure(RetrofitError error) {
                onReply();
                super.failure(error);
            }

            private void onReply() {
                if (loadingFlag != null) {
                    loadingFlag.set(false);
                }
                if (showWait) {
                    handler.removeCallbacks(hideWait);
                    hideWait.run();
                }
            }
        };
    }
}
