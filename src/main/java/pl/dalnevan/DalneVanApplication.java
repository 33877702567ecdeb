/*
 * Application entry point whose onCreate sets up crash reporting, a process-wide cookie manager,
 * the Dagger graph, push notifications, analytics, notification channels, fonts and the
 * secretsauce settings, and stores itself for getInstance. Dagger fills the three @Inject fields
 * during initDagger, so the OneSignal and notification steps that use them must come after it.
 * getInstance and the typeface getters return null until onCreate has run that far.
 */
package pl.dalnevan;

import android.graphics.Typeface;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.byoutline.secretsauce.Settings;
import com.byoutline.secretsauce.utils.FontCache;
import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.onesignal.OneSignal;

import de.greenrobot.event.EventBus;

import io.fabric.sdk.android.Fabric;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Locale;

import javax.inject.Inject;

import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dagger.DalneVanModule;
import pl.dalnevan.managers.PaypalManager;
import pl.dalnevan.oneSignal.OneSignalManager;
import pl.dalnevan.oneSignal.OneSignalNotificationOpenedHandler;
import pl.dalnevan.oneSignal.VirginNotificationsHelper;

public class DalneVanApplication extends MultiDexApplication {
    public static final Locale polishLocale = new Locale("pl", "PL");
    private static DalneVanApplication instance;
    @Inject
    PaypalManager paypalManager;
    @Inject
    OneSignalManager oneSignalManager;
    @Inject
    VirginNotificationsHelper notificationsHelper;
    private Typeface regularTypeface;
    private Typeface lightTypeface;
    private Typeface mediumTypeface;

    public static DalneVanApplication getInstance() {
        return instance;
    }

    public Typeface getMediumTypeface() {
        return mediumTypeface;
    }

    public Typeface getRegularTypeface() {
        return regularTypeface;
    }

    public Typeface getLightTypeface() {
        return lightTypeface;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initCrashReporting();
        MultiDex.install(this);
        instance = this;
        // Accepting all cookies and installing the manager as the default CookieHandler lets
        // HttpURLConnection traffic share it; the same instance is passed into DalneVanModule.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        CookieHandler.setDefault(cookieManager);

        initDagger(cookieManager);
        initOneSignal();
        initFlurry();
        initNotifications();

        // The fonts load before Settings.set because mediumTypeface is passed to it.
        regularTypeface = FontCache.get("Montserrat-Regular.otf", this);
        mediumTypeface = FontCache.get("Montserrat-Medium.otf", this);
        lightTypeface = FontCache.get("Montserrat-Light.otf", this);

        // getScreenDensity gives 0 when resources or display metrics are missing, which leaves
        // maxSize at its default; a density of 2.0 gives 800.
        float density = getScreenDensity();
        if (getScreenDensity() > 0) {
            Constants.maxSize = (int) (density * 400);
        }
        Settings.set(getApplicationContext(), false, R.id.container, EventBus.getDefault(), "BebasNeueBold.ttf", mediumTypeface);
    }

    private float getScreenDensity() {
        if (!hasDisplayMetrics()) {
            return 0;
        }
        return getResources().getDisplayMetrics().density;
    }

    /**
     * Checks getResources() and its display metrics for null before the density is read.
     */
    private boolean hasDisplayMetrics() {
        return getResources() != null &&
                getResources().getDisplayMetrics() != null;
    }

    protected void initCrashReporting() {
        Fabric.with(this, new Crashlytics());
    }

    protected void initDagger(CookieManager cookieManager) {
        Injector.initGraph(
                new DalneVanModule(this, cookieManager)
        );
        Injector.inject(this);
    }

    protected void initOneSignal() {
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new OneSignalNotificationOpenedHandler(this))
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .init();
        // Runs after OneSignal's init chain and needs oneSignalManager, which initDagger injected.
        oneSignalManager.initialize();
    }

    protected void initFlurry() {
        // Index 5 picks the sixth string of the getKeys array as the Flurry API key.
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(this, Constants.getKeys()[5]);
    }

    protected void initNotifications() {
        notificationsHelper.createNotificationChannel2();
    }
}
