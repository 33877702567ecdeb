/*
 * Holds the app's login state: the session id, the last user id, whether the user logged out or
 * used Facebook, and the in-progress flags. Several of these are persisted in SharedPreferences,
 * so they survive a restart. Requests go through LoginApiHelper, and their results come back as
 * EventBus events handled by the onEventMainThread methods. Those handlers save the session from
 * cookies, fetch the user and numbers, and open the main or login activity. The compareAndSet
 * checks on the AtomicBoolean flags let only one login and one guarded user fetch start at a time,
 * and every finishing or failing path must clear them again. The constructor registers the
 * instance on the default EventBus.
 */
package pl.dalnevan.managers;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.byoutline.secretsauce.utils.LogUtils;
import com.facebook.AccessToken;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import pl.dalnevan.dialogs.AddNumberDialogModel;
import pl.dalnevan.dto.CustomerAgreementsDTO;
import pl.dalnevan.dto.UserDetailDTO;
import pl.dalnevan.dto.UserWithMsisdnsDetailsDTO;
import pl.dalnevan.events.AgreementsMngEvents;
import pl.dalnevan.events.ChangeActivityEvents;
import pl.dalnevan.events.FacebookAgreementsErrorEvent;
import pl.dalnevan.events.FacebookAgreementsLoaded;
import pl.dalnevan.events.LoginMngEvents;
import pl.dalnevan.events.LoginUiEvents;
import pl.dalnevan.events.LogoutFBEvent;
import pl.dalnevan.events.RefreshVmaUiEvents;
import pl.dalnevan.events.ShowHideDialogsUiEvents;
import pl.dalnevan.events.UserFetchingFailedEvent;
import pl.dalnevan.events.UserUpdatedEvent;
import pl.dalnevan.fragments.NoNumbersEvent;
import pl.dalnevan.fragments.NumberFetchedEvent;
import pl.dalnevan.fragments.NumberUpdatedEvent;
import pl.dalnevan.fragments.UserFetchedEvent;
import pl.dalnevan.oneSignal.OneSignalManager;
import pl.dalnevan.utils.PostpaidBonusCacheManager;
import pl.dalnevan.views.menu.MenuSelectionHelper;

import retrofit.RetrofitError;

public class LoginManager {

    private static final String TAG = LogUtils.makeLogTag(LoginManager.class);
    /**
     * Mirrors the "facebook logged" preference. tryAutoLogin uses it to choose the Facebook path.
     */
    private AtomicBoolean facebookLogged = new AtomicBoolean(false);
    /**
     * Starts true and mirrors "user_logout". Only saveSession sets it to false. tryAutoLogin logs
     * in again by name only while it is false.
     */
    private AtomicBoolean userLoggedOut = new AtomicBoolean(true);
    /**
     * Set by loginByName or loginByFacebook through compareAndSet. It is cleared by saveSession,
     * notifySessionStarted, logout, the LoginFailed and LoggedByFacebook handlers, and a
     * registration-agreements failure.
     */
    private AtomicBoolean loginInProgress = new AtomicBoolean(false);
    /**
     * Guards fetchUser, refreshUserData and fetchFullUserDetails. It is cleared when user details
     * arrive or when a fetch fails.
     */
    private AtomicBoolean userFetchInProgress = new AtomicBoolean(false);
    /**
     * Set when user data fails to load while a login is running. The next successful login
     * consumes it with getAndSet and fetches the user again.
     */
    private AtomicBoolean retryLoginPending = new AtomicBoolean(false);
    /**
     * Set only by the SetUserDetails handler and cleared by logout.
     */
    private AtomicBoolean userDetailsLoaded = new AtomicBoolean(false);
    /**
     * Kept in memory only, so a new instance starts with auto-login allowed. It blocks both
     * tryAutoLogin and the one-time session recovery fetch.
     */
    private boolean autoLoginDisabled = false;
    /**
     * Allows a single fetchUser retry after FetchingUserDataFailed. It is reset only by logout.
     */
    private boolean sessionRecoveryTried = false;
    /**
     * Set after a Facebook login and cleared when FacebookAgreementsLoaded arrives.
     * isFacebookAgreementsPending reports it.
     */
    private AtomicBoolean facebookLoginInProgress = new AtomicBoolean(false);
    private SharedPreferences preferences;

    private final Provider<NumbersManager> numbersManagerProvider;
    private final Provider<BundlesManager> bundlesManagerProvider;
    private final Provider<AgreementsManager> agreementsManagerProvider;
    private final Provider<AddNumberDialogModel> addNumberDialogModelProvider;
    private final Provider<OccasionsManager> occasionsManagerProvider;
    private final Provider<OneSignalManager> oneSignalManagerProvider;
    private final Provider<MenuSelectionHelper> menuSelectionHelperProvider;
    private final Provider<UserManager> userManagerProvider;
    private final LoginApiHelper loginApiHelper;

    private String sessionId;
    private String lastUserId;
    private PostpaidBonusCacheManager postpaidBonusCacheManager;
    /**
     * Ids of users who have already been shown the edit-account dialog. They are persisted as a
     * string set, so each user sees it at most once.
     */
    private Set<String> editAccountUserIds;


    public LoginManager(SharedPreferences preferences,
                        Provider<NumbersManager> numbersManagerProvider,
                        Provider<BundlesManager> bundlesManagerProvider,
                        Provider<AgreementsManager> agreementsManagerProvider,
                        Provider<AddNumberDialogModel> addNumberDialogModelProvider,
                        Provider<OccasionsManager> occasionsManagerProvider,
                        Provider<MenuSelectionHelper> menuSelectionHelperProvider,
                        LoginApiHelper loginApiHelper,
                        Provider<OneSignalManager> oneSignalManagerProvider,
                        Provider<UserManager> userManagerProvider,
                        PostpaidBonusCacheManager postpaidBonusCacheManager) {

        this.preferences = preferences;
        this.numbersManagerProvider = numbersManagerProvider;
        this.bundlesManagerProvider = bundlesManagerProvider;
        this.agreementsManagerProvider = agreementsManagerProvider;
        this.addNumberDialogModelProvider = addNumberDialogModelProvider;
        this.occasionsManagerProvider = occasionsManagerProvider;
        this.oneSignalManagerProvider = oneSignalManagerProvider;
        this.menuSelectionHelperProvider = menuSelectionHelperProvider;
        this.userManagerProvider = userManagerProvider;
        this.postpaidBonusCacheManager = postpaidBonusCacheManager;
        this.loginApiHelper = loginApiHelper;
        // Copied into a HashSet because markEditAccountShown adds to it. The empty default set is
        // immutable, and Android requires that the set returned by getStringSet is not modified.
        this.editAccountUserIds = new HashSet<>(this.preferences.getStringSet("edit account user ids",
                Collections.<String>emptySet()));
        // An empty string means there is no session. hasSessionId tests for emptiness, not null.
        this.sessionId = this.preferences.getString("session id", "");
        this.lastUserId = this.preferences.getString("last user id", "");
        EventBus.getDefault().register(this);

        facebookLogged.set(this.preferences.getBoolean("facebook logged", false));
        userLoggedOut.set(this.preferences.getBoolean("user_logout", true));
    }

    public boolean hasSessionId() {
        return !TextUtils.isEmpty(sessionId);
    }

    /**
     * Marks the user as logged in both in memory and in preferences. It also ends the login, which
     * covers paths such as LoggedByName that never clear the flag themselves.
     */
    private void saveSession(String sessionId) {
        setLoginInProgress(false);
        this.sessionId = sessionId;
        saveSessionId();
        preferences.edit().putBoolean("user_logout", false).apply();
        userLoggedOut.set(false);
    }

    /**
     * Order matters here. The server logout and the local number reset go first. Then the
     * in-memory session is cleared, the other managers and all flags are reset, and the now empty
     * session id is persisted. Last, StartLoginActivity is posted as sticky. Because
     * facebookLogged ends false and userLoggedOut ends true, tryAutoLogin returns false afterwards
     * until a new login succeeds.
     */
    public void logout() {

        postpaidBonusCacheManager.clearBonusStatus();
        loginApiHelper.logout();

        sessionId = "";
        sessionRecoveryTried = false;

        logoutFacebook();

        numbersManagerProvider.get().clearNumbers();
        bundlesManagerProvider.get().reset();
        agreementsManagerProvider.get().reset();
        addNumberDialogModelProvider.get().resetState();
        occasionsManagerProvider.get().reset();
        menuSelectionHelperProvider.get().clearSelection();


        userManagerProvider.get().clearUserDetail();
        setUserFetchInProgress(false);
        retryLoginPending.set(false);
        setLoginInProgress(false);
        userDetailsLoaded.set(false);
        // Persists the empty sessionId set above, so a restart finds no session.
        saveSessionId();

        oneSignalManagerProvider.get().onLogout();

        preferences.edit().putBoolean("user_logout", true).apply();
        userLoggedOut.set(true);
        oneSignalManagerProvider.get().setLoggedOut(true);
        EventBus.getDefault().postSticky(new ChangeActivityEvents.StartLoginActivity());
    }

    private void logoutFacebook() {
        preferences.edit().putBoolean("facebook logged", false).apply();
        facebookLogged.set(false);

        // This is the Facebook SDK's LoginManager; it is fully qualified because this class has
        // the same name.
        com.facebook.login.LoginManager.getInstance().logOut();
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Requires loaded user details. Example: a user with id 42 has an empty last name, and the set
     * lacks "42", so this returns true. After markEditAccountShown adds "42", it returns false.
     */
    private boolean needsAccountEdit() {
        return (TextUtils.isEmpty(getUserDetails().getFirstName()) ||
                TextUtils.isEmpty(getUserDetails().getLastName())) &&
                        !editAccountUserIds.contains(Long.toString(getUserDetails().getId()));
    }

    public void markEditAccountShown() {
        editAccountUserIds.add(Long.toString(getUserDetails().getId()));
        saveEditAccountUserIds();
    }

    public UserDetailDTO getUserDetails() {
        return userManagerProvider.get().getUserDetail();
    }

    public boolean isUserLoaded() {
        return userManagerProvider.get().hasUserDetail();
    }

    /**
     * Saves the user first, so needsAccountEdit sees the new names. Then the numbers list is
     * replaced and ProfileRefreshed is posted.
     */
    private void handleUserDetailsWithMsisdns(UserWithMsisdnsDetailsDTO userDetails) {
        saveUserWithMsisdns(userDetails);
        numbersManagerProvider.get().setNumbers(userDetails.getMsisdnDetails());
        EventBus.getDefault().post(new LoginMngEvents.ProfileRefreshed());
    }

    private void handleUserDetails(UserDetailDTO userDetails) {
        userManagerProvider.get().setUserDetail(userDetails);
        setUserFetchInProgress(false);
        EventBus.getDefault().post(new RefreshVmaUiEvents.RefreshUserDetailsInDrawer());
    }

    /**
     * Posted as sticky so the dialog still opens if its screen subscribes later. The user id is
     * recorded right away, so the dialog is shown only once.
     */
    private void saveUserWithMsisdns(UserWithMsisdnsDetailsDTO userDetails) {
        userManagerProvider.get().updateUserDetail(userDetails);
        setUserFetchInProgress(false);
        EventBus.getDefault().post(new RefreshVmaUiEvents.RefreshUserDetailsInDrawer());
        if (needsAccountEdit()) {
            EventBus.getDefault().postSticky(new ShowHideDialogsUiEvents.ShowEditAccountDialog());
            markEditAccountShown();
        }
    }

    private void saveLastUserId(String id) {
        this.lastUserId = id;
        preferences.edit().putString("last user id", lastUserId).apply();
    }

    public String getLastUserId() {
        return this.lastUserId;
    }

    /**
     * The password is stored reversed, for example "abc" as "cba", and reversed back here. An
     * empty result means nothing is saved.
     */
    public String getLastUserPassword() {
        final String unprocessedId = preferences.getString("last user p", "");
        return new StringBuilder(unprocessedId).reverse().toString();
    }

    private void saveSessionId() {
        preferences.edit().putString("session id", sessionId).apply();
    }

    private void saveEditAccountUserIds() {
        preferences.edit().putStringSet("edit account user ids", editAccountUserIds).apply();
    }

    private void saveLastUserPassword(String password) {
        preferences.edit().putString("last user p", new StringBuilder(password).reverse().toString()).apply();
    }

    public boolean canFetchUser() {
        // True only when no user is loaded and no guarded fetch is running.
        return !isUserLoaded() && !userFetchInProgress.get();
    }

    public boolean isUserFetchInProgress() {
        return userFetchInProgress.get();
    }

    public void refreshUserData() {
        // A call made while a fetch is running does nothing. The flag is cleared by the
        // UserFetchedEvent or UserFetchingFailedEvent handler.
        if (userFetchInProgress.compareAndSet(false, true)) {
            loginApiHelper.refreshUser();
        }
    }

    public void fetchFullUserDetails() {
        // Here the flag is cleared by SetUserDetails, through saveUserWithMsisdns, or by
        // FetchingUserDataFailed.
        if (userFetchInProgress.compareAndSet(false, true)) {
            loginApiHelper.fetchUserFullDetails();
        }
    }

    public void fetchNumbers() {
        loginApiHelper.fetchNumbers();
    }

    public boolean hasUserData() {
        return isUserLoaded();
    }

    public boolean areNumbersLoaded() {
        return loginApiHelper.isNotFetchingNumbers();
    }

    /**
     * Used after a name login. If the cookies hold no session, loadSessionFromCookies has already
     * logged out, so no user is fetched.
     */
    private void initSession() {
        initializeSession();
        if (hasSessionId()) {
            LogUtils.debug(TAG, "sessionIdNotNUll:Name");
            fetchUser();
        }
    }

    private void loadSessionFromCookies() {
        // A null id from the cookies triggers a full logout. Any other value is saved as the
        // session.
        final String sessionId = loginApiHelper.getSessionId();
        if (sessionId == null) {
            logout();
            LogUtils.info(TAG, "session id not found in cookies");
        } else
            saveSession(sessionId);
    }

    private void initializeSession() {
        loadSessionFromCookies();
        notifySessionStarted();
    }

    /**
     * StartMainActivity is posted only when a session exists. The login flag is cleared and the
     * buttons are unlocked in either case.
     */
    private void notifySessionStarted() {
        Log.d("listeners", "new session");

        if (hasSessionId()) {
            EventBus.getDefault().post(new ChangeActivityEvents.StartMainActivity());
        }
        setLoginInProgress(false);
        EventBus.getDefault().post(new LoginUiEvents.UnlockLoginButtonsEvent());
    }

    public void fetchUser() {
        if (userFetchInProgress.compareAndSet(false, true)) {
            loginApiHelper.fetchUser();
        }
    }

    /**
     * Only the first call while no login is running has any effect. With rememberME the password
     * is saved and auto-login is allowed. Without it the saved password is blanked and auto-login
     * is disabled for this instance.
     */
    public void loginByName(final String userId, String password, final boolean rememberME) {
        if (loginInProgress.compareAndSet(false, true)) {
            loginApiHelper.loginByName(userId, password);
            if (rememberME){
                autoLoginDisabled = false;
                saveLastUserPassword(password);
            }else{
                saveLastUserPassword("");
                autoLoginDisabled = true;
            }

        }
    }

    public void askForHeaders() {
        loginApiHelper.fetchHeaders();
    }

    public void loginByFacebook(final AccessToken accessToken) {
        if (loginInProgress.compareAndSet(false, true)) {
            loginApiHelper.loginByFacebook(accessToken);
        }
    }

    public boolean isUserDetailsLoaded() {
        return userDetailsLoaded.get();
    }

    public boolean isLoginInProgress() {
        return loginInProgress.get();
    }

    public void updateFacebookAgreements(CustomerAgreementsDTO customerAgreements) {
        loginApiHelper.updateFacebookAgreements(customerAgreements);
    }

    /**
     * Returns true when a login was attempted. The Facebook path is taken only after a Facebook
     * login where the saved id or password is empty, and only if the SDK still has a current
     * token. Otherwise a name login is tried whenever the user has not logged out. If "rememberME"
     * is false or missing, that name login blanks the saved password and disables auto-login for
     * later expirations. It also returns true when loginByName ignores the call because a login is
     * already running.
     */
    private boolean tryAutoLogin() {

        if (autoLoginDisabled) return false;

        String registeredUserId = preferences.getString("last user id", "");
        String unprocessedRegisteredUserPassword = preferences.getString("last user p", "");

        if (facebookLogged.get() && (TextUtils.isEmpty(unprocessedRegisteredUserPassword)
                || TextUtils.isEmpty(registeredUserId))) {
            if (AccessToken.getCurrentAccessToken() == null) {
                return false;
            }
            loginByFacebook(AccessToken.getCurrentAccessToken());
            LogUtils.debug(TAG, "loginAutomatically: Facebook");
            return true;
        }

        String registeredUserPassword = new StringBuilder(unprocessedRegisteredUserPassword).reverse().toString();
        boolean rememberMEStatus = preferences.getBoolean("rememberME", false);

        if (!userLoggedOut.get()) {
            LogUtils.debug(TAG, "loginAutomatically: Name");

            loginByName(registeredUserId, registeredUserPassword, rememberMEStatus);
            return true;
        }
        return false;
    }

    /**
     * If no automatic login could be started, the user is logged out fully and sent to the login
     * screen.
     */
    public void onSessionExpired(RetrofitError error) {
        LogUtils.debug(TAG, "session expired", error);
        boolean loggedInManually = tryAutoLogin();
        if (!loggedInManually) {
            logout();
        }
    }

    public boolean isFacebookAgreementsPending() {
        return facebookLoginInProgress.get();
    }

    public void onEventMainThread(LoginMngEvents.SetUserDetails event) {
        userDetailsLoaded.set(true);
        handleUserDetailsWithMsisdns(event.userDetails);
    }

    public void onEventMainThread(UserFetchedEvent event) {
        handleUserDetails(event.getUserDetail());
    }

    /**
     * During a login, the retry is deferred until the login succeeds. Otherwise, with a session
     * and auto-login allowed, one recovery fetch is made per session.
     */
    public void onEventMainThread(LoginMngEvents.FetchingUserDataFailed event) {
        setUserFetchInProgress(false);
        if (isLoginInProgress()) {
            retryLoginPending.set(true);
        } else if (hasSessionId() && !autoLoginDisabled && !isLoginInProgress() && !sessionRecoveryTried) {
            sessionRecoveryTried = true;
            fetchUser();
        }
    }


    /**
     * A leftover session from an earlier login is discarded through a full logout.
     */
    public void onEventMainThread(LoginMngEvents.LoginFailed event) {
        setLoginInProgress(false);
        retryLoginPending.set(false);
        EventBus.getDefault().post(new LoginUiEvents.UnlockLoginButtonsEvent());
        if (hasSessionId()) {
            logout();
        }
    }

    /**
     * The order matters. The session is taken from the cookies first, and a missing cookie logs
     * out there. Then agreements reload, and the user is fetched directly through the helper
     * without taking the userFetchInProgress guard. Any pending retry then goes through the
     * guarded fetchUser.
     */
    public void onEventMainThread(LoginMngEvents.LoggedByFacebook event) {
        LogUtils.debug(TAG, "logged: Facebook");
        setLoginInProgress(false);

        preferences.edit().putBoolean("facebook logged", true).apply();
        facebookLogged.set(true);
        facebookLoginInProgress.set(true);

        loadSessionFromCookies();
        loginApiHelper.reloadAgreements();
        loginApiHelper.fetchUser();

        oneSignalManagerProvider.get().onLogin();

        if (retryLoginPending.getAndSet(false)) {
            fetchUser();
        }
    }

    public void onEventMainThread(AgreementsMngEvents.RegistrationAgreementsLoadingFailed event) {
        setLoginInProgress(false);
    }

    /**
     * The saved id is the normalized login name carried by the event, and it is what tryAutoLogin
     * reuses.
     */
    public void onEventMainThread(LoginMngEvents.LoggedByName event) {
        LogUtils.debug(TAG, "logged: Name");
        saveLastUserId(event.loginName);
        initSession();

        oneSignalManagerProvider.get().onLogin();

        if (retryLoginPending.getAndSet(false)) {
            fetchUser();
        }
    }

    /**
     * After the Facebook agreements are accepted, the main activity opens and the user is fetched.
     */
    public void onEventMainThread(LoginMngEvents.FacebookAgreementsUpdatedEvent event) {
        notifySessionStarted();
        fetchUser();
    }


    public void onEventMainThread(FacebookAgreementsErrorEvent event) {
        Log.e("fbError", "FB ERROR");
    }

    public void onEventMainThread(FacebookAgreementsLoaded event) {
        // Removed so that the sticky event is not delivered again, for example on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        facebookLoginInProgress.compareAndSet(true, false);
    }

    public void onEventMainThread(LogoutFBEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        logout();
    }

    public void onEventMainThread(NoNumbersEvent event) {
        // Number events that arrive before the user is loaded are ignored.
        if (!isUserLoaded()) {
            return;
        }

        EventBus.getDefault().postSticky(new RefreshVmaUiEvents.SetDefaultFragmentForActivity());

        EventBus.getDefault().post(new LoginMngEvents.ProfileRefreshed());
        // as after a fetched number: the full details are the user details loaded
        fetchFullUserDetails();
    }

    public void onEventMainThread(NumberFetchedEvent event) {
        if (!isUserLoaded()) {
            return;
        }

        EventBus.getDefault().postSticky(new RefreshVmaUiEvents.SetDefaultFragmentForActivity());
        EventBus.getDefault().post(new LoginMngEvents.ProfileRefreshed());


        // Unlike fetchFullUserDetails, the request is sent even when a guarded fetch is already
        // running. The compareAndSet only makes sure the flag ends up true.
        userFetchInProgress.compareAndSet(false, true);
        loginApiHelper.fetchUserFullDetails();

    }

    /**
     * Saved account data is fetched again, so the screens filled from the user details show it.
     */
    public void onEventMainThread(UserUpdatedEvent event) {
        refreshUserData();
    }

    public void onEventMainThread(UserFetchingFailedEvent event) {
        // Clears the guard so that the next fetchUser or refreshUserData can start.
        setUserFetchInProgress(false);
    }

    public void onEventMainThread(NumberUpdatedEvent event) {

    }

    private void setLoginInProgress(boolean loginInProgress) {
        this.loginInProgress.set(loginInProgress);

    }

    private void setUserFetchInProgress(boolean userFetchInProgress) {
        this.userFetchInProgress.set(userFetchInProgress);
    }
}
