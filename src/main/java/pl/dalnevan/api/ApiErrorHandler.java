/*
 * Retrofit error hook shared by API calls. For each failed call it passes the error to
 * ApiMsgDisplayer, posts an ApiMultiSessionErrorEvent on the default EventBus, and then branches
 * on the HTTP status. A 401 or 403 from the login path clears the rememberME flag in the injected
 * SharedPreferences; on any other path it reports an expired session to LoginManager. Other
 * statuses are only logged. The same RetrofitError is returned, so callers' failure callbacks
 * receive it unchanged.
 */
package pl.dalnevan.api;

import android.content.SharedPreferences;

import com.byoutline.secretsauce.utils.LogUtils;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;

import javax.inject.Inject;
import javax.inject.Provider;

import pl.dalnevan.dagger.Injector;
import pl.dalnevan.events.ApiMultiSessionErrorEvent;
import pl.dalnevan.managers.LoginManager;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ApiErrorHandler implements ErrorHandler {
	private static final String logTag = LogUtils.makeLogTag(ApiErrorHandler.class);

	/**
	 * The Provider defers getting a LoginManager until an auth error needs one, and get() is
	 * called again on each such error.
	 */
	private final Provider<LoginManager> loginManagerProvider;

    @Inject
    SharedPreferences preferences;

	public ApiErrorHandler(Provider<LoginManager> loginManagerProvider) {
		this.loginManagerProvider = loginManagerProvider;
        // Field injection happens here, so preferences is null until this line has run.
        Injector.inject(this);
	}

    @Override
    public Throwable handleError(RetrofitError cause) {
        Response r = cause.getResponse();

        ApiMsgDisplayer.showRetrofitError(cause);

        notifyMultiSessionError();

        // A network failure has no response; mapping it to 0 sends it to the logging branch rather
        // than to auth handling.
        int responseCode = (r == null) ? 0 : r.getStatus();
        if ((responseCode == HttpURLConnection.HTTP_FORBIDDEN || responseCode == HttpURLConnection.HTTP_UNAUTHORIZED)) {
            handleAuthError(cause, r);
        } else {
            LogUtils.debug(logTag, cause);
        }
        return cause;
    }

    private void handleAuthError(RetrofitError cause, Response r) {
        // The full request URL is compared, so only calls whose URL ends with the login path count
        // as a wrong password.
        if (r.getUrl().endsWith("/authentication/login")) {
            // a failed login turns off remembering the credentials
            preferences.edit().putBoolean("rememberME", false).apply();
            LogUtils.debug(logTag, "Wrong login password");
            return;
        }
        loginManagerProvider.get().onSessionExpired(cause);
    }

    private void notifyMultiSessionError() {
        EventBus.getDefault().post(new ApiMultiSessionErrorEvent());
    }
}
