package pl.dalnevan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

import pl.dalnevan.events.AppRatedEvent;

/**
 * Decides when to offer the rate-app dialog: after LAUNCHES_UNTIL_PROMPT starts, no sooner than
 * DAYS_UNTIL_PROMPT days after the first one, and again after as many starts more; never once the
 * user has gone to the store (AppRatedEvent).
 */
public class AppRater {
    static final String PREFS_NAME = "app_rater";
    static final String KEY_LAUNCH_COUNT = "launch_count";
    static final String KEY_FIRST_LAUNCH = "first_launch";
    static final String KEY_RATED = "rated";
    static final int LAUNCHES_UNTIL_PROMPT = 5;
    static final int DAYS_UNTIL_PROMPT = 3;

    private SharedPreferences preferences;

    public AppRater() {
        // Sticky, so a rating made before this instance existed still counts.
        EventBus.getDefault().registerSticky(this);
    }

    /**
     * Counts one start of the app and answers whether the dialog should be offered now.
     */
    public boolean onAppLaunched(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (EventBus.getDefault().getStickyEvent(AppRatedEvent.class) != null) {
            preferences.edit().putBoolean(KEY_RATED, true).apply();
        }
        if (preferences.getBoolean(KEY_RATED, false)) {
            return false;
        }
        long now = System.currentTimeMillis();
        long firstLaunch = preferences.getLong(KEY_FIRST_LAUNCH, 0);
        if (firstLaunch == 0) {
            firstLaunch = now;
        }
        int launchCount = preferences.getInt(KEY_LAUNCH_COUNT, 0) + 1;
        boolean offer = launchCount >= LAUNCHES_UNTIL_PROMPT
                && now - firstLaunch >= TimeUnit.DAYS.toMillis(DAYS_UNTIL_PROMPT);
        preferences.edit()
                .putLong(KEY_FIRST_LAUNCH, firstLaunch)
                // Counting starts again after an offer.
                .putInt(KEY_LAUNCH_COUNT, offer ? 0 : launchCount)
                .apply();
        return offer;
    }

    public void onEvent(AppRatedEvent event) {
        if (preferences != null) {
            preferences.edit().putBoolean(KEY_RATED, true).apply();
        }
    }
}
