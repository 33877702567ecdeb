/*
 * Sends the login, logout, user, number, agreement and header requests and turns each response
 * into EventBus events, which LoginManager and the screens handle. Name or Facebook login ends in
 * LoggedByName, LoggedByFacebook or LoginFailed. A user fetch posts UserFetchedEvent and then
 * passes the selected number to NumberFetchManager. The only mutable state is the last
 * full-details callback, which logout cancels. Collaborators come through Providers and are
 * resolved with get() at each call, not at construction.
 */
package pl.dalnevan.managers;

import com.byoutline.eventcallback.EventCallback;
import com.byoutline.secretsauce.utils.LogUtils;
import com.facebook.AccessToken;

import de.greenrobot.event.EventBus;

import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Date;
import java.util.List;

import javax.inject.Provider;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.CancellableCallback;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.dto.CustomerAgreementsDTO;
import pl.dalnevan.dto.SimParseDTO;
import pl.dalnevan.dto.UserDetailDTO;
import pl.dalnevan.dto.UserWithMsisdnsDetailsDTO;
import pl.dalnevan.events.BlockBundlesOnActivationSubmittedFlag;
import pl.dalnevan.events.FacebookAgreementsErrorEvent;
import pl.dalnevan.events.LoginMngEvents;
import pl.dalnevan.events.RefreshVmaUiEvents;
import pl.dalnevan.events.UserFetchingFailedEvent;
import pl.dalnevan.fragments.UserFetchedEvent;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.utils.HeadersHelper;
import pl.dalnevan.utils.NumbersHelper;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

public class LoginApiHelper {

    public static final String TAG = LogUtils.makeLogTag(LoginApiHelper.class);

    /**
     * getSessionId reads the JSESSIONID cookie for the API base URL from this manager's cookie
     * store.
     */
    private final CookieManager cookieManager;

    private final ApiClient.DalneVanRestApi api;

    private final Provider<AgreementsManager> agreementsManagerProvider;
    private final Provider<NumberFetchManager> numberFetchManagerProvider;
    /**
     * Holds the callback of the most recent fetchUserFullDetails call, or null before the first
     * one. Each call replaces it, so logout can cancel only the latest request.
     */
    private CancellableCallback<UserWithMsisdnsDetailsDTO> userDetailsCallback;

    private final Provider<HeadersHelper> headersHelperProvider;
    private final Provider<NumbersHelper> numbersHelperProvider;

    public LoginApiHelper(CookieManager cookieManager,
                          ApiClient.DalneVanRestApi api,
                          Provider<AgreementsManager> agreementsManagerProvider,
                          Provider<NumberFetchManager> numberFetchManagerProvider,
                          Provider<HeadersHelper> headersHelperProvider,
                          Provider<NumbersHelper> numbersHelperProvider) {

        this.cookieManager = cookieManager;
        this.api = api;
        this.agreementsManagerProvider = agreementsManagerProvider;
        this.numberFetchManagerProvider = numberFetchManagerProvider;
        this.headersHelperProvider = headersHelperProvider;
        this.numbersHelperProvider = numbersHelperProvider;
    }

    public void loginByFacebook(AccessToken accessToken) {
        // LoginManager handles both outcome events: LoggedByFacebook takes the session from
        // cookies, and LoginFailed resets the login state.
        final EventCallback eventCallback = VMEventCallback.create(Object.class)
                .showWait().showWaitFor("12")
                .postSuccessEventsQuiet(new LoginMngEvents.LoggedByFacebook())
                .postErrorEventsQuiet(new LoginMngEvents.LoginFailed())
                .build();

        // Sends the token's remaining lifetime in whole seconds. For example, a token expiring 3
        // 600 900 ms from now gives 3600, because integer division truncates. An already expired
        // token gives a negative number, which is sent unchanged.
        Date expirationDate = accessToken.getExpires();
        Date nowDate = new Date();
        long diff = (expirationDate.getTime() - nowDate.getTime()) / 1000;
        String expiredSeconds = Long.toString(diff);
        api.postFacebookLogin(accessToken.getToken(), expiredSeconds, eventCallback);
    }

    /**
     * A name containing "@" is sent unchanged. Any other name is treated as a phone number and
     * normalized first.
     */
    public void loginByName(String loginName, String pass) {
        if (!loginName.contains("@"))
            loginName = PhoneNumber.normalizeMsisdn(loginName);
        // A final copy is needed for the anonymous callback to capture it. The normalized form is
        // what LoggedByName carries and LoginManager saves as the last user id.
        final String finalPhoneNumber = loginName;
        api.postLogin(loginName, pass, new Callback<String>() {
            @Override
            public void success(String s, Response response) {
                handleLoginSuccess(s, response);
            }

            public void handleLoginSuccess(String s, Response response) {
                EventBus.getDefault().post(new LoginMngEvents.LoggedByName(finalPhoneNumber));
            }

            @Override
            public void failure(RetrofitError error) {
                // Posts the same LoginFailed event as the Facebook path, so LoginManager clears
                // login state in one handler.
                EventBus.getDefault().post(new LoginMngEvents.LoginFailed());
            }
        });
    }

    /**
     * Returns the JSESSIONID value stored for the API base URL. It returns null when no such
     * cookie exists or the URL cannot be parsed; the parse error is only logged. LoginManager
     * treats null as having no session and logs out.
     */
    String getSessionId() {
        try {
            String path = ApiClient.getDefaultApiType().urlBase;
            List<HttpCookie> cookieList = cookieManager.getCookieStore().get(new URL(path).toURI());
            for (HttpCookie httpCookie : cookieList) {
                if ("JSESSIONID".equals(httpCookie.getName())) {
                    return httpCookie.getValue();
                }
            }
        } catch (URISyntaxException | MalformedURLException e) {
            LogUtils.debug(TAG, e);
        }
        return null;
    }

    public void fetchUserFullDetails() {
        // On success, LoginManager's SetUserDetails handler reads the response from the event, and
        // DashboardDataFetchedEvent is posted once. On error, FetchingUserDataFailed lets
        // LoginManager clear its fetch flag and possibly retry.
        final EventCallback eventCallback = VMEventCallback.create(UserWithMsisdnsDetailsDTO.class)
                .addSuccessResponseEvents(new LoginMngEvents.SetUserDetails())
                .postSuccessEventsOnce(new RefreshVmaUiEvents.DashboardDataFetchedEvent())
                .postErrorEventsQuiet(new LoginMngEvents.FetchingUserDataFailed())
                .build();

        // Wrapped and stored so that logout can cancel this request while it is pending.
        userDetailsCallback = new CancellableCallback<>(eventCallback);
        api.getUserFullDetails(userDetailsCallback);
    }

    public void fetchUser() {
        fetchUserData();
    }

    private void fetchUserData() {
        api.getUser(new Callback<UserDetailDTO>() {
            @Override
            public void success(UserDetailDTO userDetailDTO, Response response) {
                handleUserFetched(userDetailDTO, response);
            }

            // UserFetchedEvent is posted before the number fetch starts. The msisdn list comes
            // from the response headers, and NumberFetchManager keeps the currently selected
            // number if it is still in that list.
            public void handleUserFetched(UserDetailDTO userDetailDTO, Response response) {
                EventBus.getDefault().post(new UserFetchedEvent(userDetailDTO));
                numberFetchManagerProvider.get().selectAndFetchNumber(
                        numbersHelperProvider.get().getSelectedNumber(),
                        headersHelperProvider.get().getMsisdnsFromHeaders(response)
                );

            }

            @Override
            public void failure(RetrofitError error) {
                // LoginManager clears userFetchInProgress on this event, so a later fetch can
                // start.
                EventBus.getDefault().post(new UserFetchingFailedEvent());
            }
        });
    }

    /**
     * Unlike fetchUserData, this ignores header numbers and refetches the already selected number.
     * NumberFetchManager posts NumberUpdatedEvent for it, and does nothing if no number is
     * selected.
     */
    private void fetchUserAndNumbers(final boolean addEmptyNumbers) {
        api.getUser(new Callback<UserDetailDTO>() {
            @Override
            public void success(UserDetailDTO userDetailDTO, Response response) {
                handleUserFetched(userDetailDTO, response);
            }

            public void handleUserFetched(UserDetailDTO userDetailDTO, Response response) {
                EventBus.getDefault().post(new UserFetchedEvent(userDetailDTO));

                numberFetchManagerProvider.get().fetchNumber(
                        numbersHelperProvider.get().getSelectedNumber(),
                        addEmptyNumbers
                );

            }

            @Override
            public void failure(RetrofitError error) {
                EventBus.getDefault().post(new UserFetchingFailedEvent());
            }
        });
    }

    public void refreshUser() {
        // Passing false means no empty placeholder entries are posted for the other numbers.
        fetchUserAndNumbers(false);
    }

    public void fetchNumbers() {
        // Skips the user request entirely and refetches only the selected number.
        numberFetchManagerProvider.get().fetchNumber(numbersHelperProvider.get().getSelectedNumber(), false);
    }

    /**
     * The local reset does not wait for the server. The number manager is reset, and the stored
     * full-details callback, if any, is cancelled right after the logout request is sent.
     */
    public void logout() {
        EventCallback eventCallback = VMEventCallback.create(String.class)
                .postSuccessEventsQuiet(new RefreshVmaUiEvents.UnlockLogoutDrawerButton())
                .build();
        api.postLogout(eventCallback);

        numberFetchManagerProvider.get().reset();

        final CancellableCallback<UserWithMsisdnsDetailsDTO> callback = this.userDetailsCallback;
        if (callback != null) {
            callback.cancel();
        }
    }

    public void reloadAgreements() {
        agreementsManagerProvider.get().loadRegistrationAgreements();
    }

    public void updateFacebookAgreements(CustomerAgreementsDTO customerAgreements) {
        // Both outcome events are posted as sticky and valid for this session only. This way a
        // subscriber that registers after the response still receives it.
        EventCallback eventCallback = VMEventCallback.getBuilder().onSuccess()
                .postEvents(new LoginMngEvents.FacebookAgreementsUpdatedEvent()).sticky().validThisSessionOnly()
                .onError()
                .postEvents(new FacebookAgreementsErrorEvent()).sticky().validThisSessionOnly()
                .build();
        api.postUpdateFacebookAgreements(customerAgreements, eventCallback);
    }

    /**
     * Reports whether bundles are blocked. For the complexBundleState header,
     * BlockBundlesOnActivationSubmittedFlag(true) is posted for the value ACTIVATION_SUBMITTED and
     * false for any other value. Each matching header posts once.
     */
    public void fetchHeaders() {

        api.askForHeaders(new Callback<SimParseDTO>() {
            // Belongs to this callback instance, which is new on every fetchHeaders call, so it
            // starts false each time.
            boolean flagFound;

            @Override
            public void success(SimParseDTO simParseDTO, Response response) {
                handleHeaders(simParseDTO, response);
            }

            public void handleHeaders(SimParseDTO simParseDTO, Response response){
                for (Header header : response.getHeaders()) {

                    if (header.getName() != null) {

                        if (header.getName().equals("complexBundleState")) {

                            if (header.getValue().equals("ACTIVATION_SUBMITTED")) {
                                EventBus.getDefault().postSticky(new BlockBundlesOnActivationSubmittedFlag(true));
                                flagFound = true;
                            } else {
                                EventBus.getDefault().postSticky(new BlockBundlesOnActivationSubmittedFlag(false));
                                flagFound = true;
                            }
                        }
                    }
                }

                // When the header is absent, false is still posted, so sticky subscribers always
                // get a value after a successful response.
                if (!flagFound)
                {
                    EventBus.getDefault().postSticky(new BlockBundlesOnActivationSubmittedFlag(false));
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * True whenever no msisdn request is outstanding, including before any fetch.
     * LoginManager.areNumbersLoaded relies on this.
     */
    public boolean isNotFetchingNumbers() {
        return !numberFetchManagerProvider.get().isFetching();
    }

}
