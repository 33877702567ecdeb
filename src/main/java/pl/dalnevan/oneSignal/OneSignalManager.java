package pl.dalnevan.oneSignal;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.onesignal.OneSignal;

import java.util.HashSet;
import java.util.Set;

import pl.dalnevan.model.PhoneNumber;

/**
 * Tags the OneSignal device with the logged-in user's uuid and numbers, so pushes reach the user.
 * A new instance is made for each injection, so the state lives in SharedPreferences.
 */
public class OneSignalManager {

    private static final String UUID_TAG = "uuid";
    private static final String PREF_UUID = "one_signal_uuid";
    private static final String PREF_LOGGED_OUT = "one_signal_logged_out";
    private static final String PREF_NUMBERS = "one_signal_numbers";

    private final Application application;
    private final SharedPreferences preferences;

    public OneSignalManager(Application application, SharedPreferences preferences) {
        this.application = application;
        this.preferences = preferences;
    }

    /**
     * Called once OneSignal is started: a user still logged in keeps the tags of the last session.
     */
    public void initialize() {
        sendTags();
    }

    public void setUuid(String uuid) {
        preferences.edit().putString(PREF_UUID, uuid).apply();
    }

    public String getUuid() {
        return preferences.getString(PREF_UUID, "");
    }

    public boolean isLoggedOut() {
        return preferences.getBoolean(PREF_LOGGED_OUT, false);
    }

    public void setLoggedOut(boolean loggedOut) {
        preferences.edit().putBoolean(PREF_LOGGED_OUT, loggedOut).apply();
    }

    /**
     * Sends the uuid tag while a user is logged in; an empty uuid sends nothing.
     */
    public void sendTags() {
        String uuid = getUuid();
        if (isLoggedOut() || TextUtils.isEmpty(uuid)) {
            return;
        }
        OneSignal.sendTag(UUID_TAG, uuid);
    }

    public void onLogin() {
        setLoggedOut(false);
        sendTags();
    }

    /**
     * Removes the user's tags, so the device gets no more pushes meant for that user.
     */
    public void onLogout() {
        Set<String> tags = new HashSet<>(preferences.getStringSet(PREF_NUMBERS, new HashSet<String>()));
        tags.add(UUID_TAG);
        OneSignal.deleteTags(tags);
        preferences.edit().remove(PREF_UUID).remove(PREF_NUMBERS).apply();
    }

    /**
     * Tags the device with a number of the user and its type (prepaid or postpaid).
     */
    public void registerNumber(PhoneNumber number) {
        if (number == null || TextUtils.isEmpty(number.getMsisdn()) || isLoggedOut()) {
            return;
        }
        Set<String> numbers = new HashSet<>(preferences.getStringSet(PREF_NUMBERS, new HashSet<String>()));
        numbers.add(number.getMsisdn());
        preferences.edit().putStringSet(PREF_NUMBERS, numbers).apply();
        OneSignal.sendTag(number.getMsisdn(), number.isPostpaid() ? "postpaid" : "prepaid");
    }
}
