package pl.dalnevan.api;

import android.text.TextUtils;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import pl.dalnevan.DalneVanApplication;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.NumbersManager;

import retrofit.RequestInterceptor;

/**
 * Adds to every request of both REST adapters the default headers, the session cookie (the
 * process cookie store is lost on restart, the saved session id is not) and the selected number,
 * which the selfCare calls act on instead of a number in the path.
 */
public class DalneVanRequestInterceptor implements RequestInterceptor {

    private static final Map<String, String> DEFAULT_HEADERS =
            ImmutableMap.of("Accept-Language", DalneVanApplication.polishLocale.toLanguageTag());

    private final Provider<LoginManager> loginManagerProvider;
    private final Provider<NumbersManager> numbersManagerProvider;

    public DalneVanRequestInterceptor(Provider<LoginManager> loginManagerProvider,
                                      Provider<NumbersManager> numbersManagerProvider) {
        this.loginManagerProvider = loginManagerProvider;
        this.numbersManagerProvider = numbersManagerProvider;
    }

    /**
     * Headers every request sends, images included: the server's messages are shown as they come,
     * so ones in the app's language are asked for.
     */
    public static Iterable<Map.Entry<String, String>> getDefaultHeaders() {
        return DEFAULT_HEADERS.entrySet();
    }

    @Override
    public void intercept(RequestFacade request) {
        for (Map.Entry<String, String> header : getDefaultHeaders()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        String sessionId = loginManagerProvider.get().getSessionId();
        if (!TextUtils.isEmpty(sessionId)) {
            request.addHeader("Cookie", "JSESSIONID=" + sessionId);
        }
        String msisdn = numbersManagerProvider.get().getSelectedMsisdn();
        if (!TextUtils.isEmpty(msisdn)) {
            request.addHeader("msisdn", msisdn);
        }
    }
}
