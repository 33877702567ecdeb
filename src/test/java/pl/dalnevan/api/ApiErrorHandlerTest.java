package pl.dalnevan.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.Collections;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

import pl.dalnevan.TestServer;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.presenters.SettingsPresenter;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

/**
 * A 401 on a call means the session expired: the app logs in again with the stored credentials,
 * through the replacement server. A 401 on the login itself is a wrong password instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiErrorHandlerTest {

    private static String server;
    private SharedPreferences preferences;
    private LoginManager loginManager;
    private ApiErrorHandler errorHandler;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.fresh().baseUrl();
    }

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        preferences = context.getSharedPreferences("pl.dalnevan", Context.MODE_PRIVATE);
        // A user who logged in with "remember me" earlier; the password is kept reversed.
        preferences.edit()
                .putString("last user id", "jan.kowalski@example.com")
                .putString("last user p", new StringBuilder("Haslo123").reverse().toString())
                .putBoolean("rememberME", true)
                .putBoolean("user_logout", false)
                .putString("session id", "expired-session")
                .commit();
        loginManager = appLoginManager();
        errorHandler = new ApiErrorHandler(new Provider<LoginManager>() {
            @Override
            public LoginManager get() {
                return loginManager;
            }
        });
    }

    @After
    public void tearDown() {
        // The bus outlives the test's app: a LoginManager left on it answers later tests' events.
        EventBus.getDefault().unregister(loginManager);
    }

    @Test
    public void expiredSessionLogsInAgainWithStoredCredentials() throws Exception {
        errorHandler.handleError(unauthorized(server + "/user/fullDetails"));

        for (int i = 0; i < 200 && "expired-session".equals(loginManager.getSessionId()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(loginManager.hasSessionId());
        assertNotEquals("expired-session", loginManager.getSessionId());
    }

    @Test
    public void unauthorizedLoginIsAWrongPasswordNotAnExpiredSession() {
        errorHandler.handleError(unauthorized(server + "/authentication/login"));

        assertFalse(preferences.getBoolean("rememberME", true));
        assertFalse(loginManager.isLoginInProgress());
    }

    private static RetrofitError unauthorized(String url) {
        Response response = new Response(url, 401, "Unauthorized", Collections.<Header>emptyList(), null);
        return RetrofitError.httpError(url, response, null, null);
    }

    /** The LoginManager of the app's object graph, as a presenter gets it injected. */
    private static LoginManager appLoginManager() throws Exception {
        SettingsPresenter presenter = Injector.inject(new SettingsPresenter());
        Field field = SettingsPresenter.class.getDeclaredField("loginManager");
        field.setAccessible(true);
        return (LoginManager) field.get(presenter);
    }
}
