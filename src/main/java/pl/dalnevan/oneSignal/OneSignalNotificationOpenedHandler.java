package pl.dalnevan.oneSignal;

import android.app.Application;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Receives an opened push from OneSignal. Its action ("appAction" of the additional data) and the
 * data as payload go through PushMatcher; a matched push is kept as a sticky event until the main
 * screen opens its target (PushScreenOpener).
 */
public class OneSignalNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    private final Application application;

    public OneSignalNotificationOpenedHandler(Application application) {
        this.application = application;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        if (result == null || result.notification == null || result.notification.payload == null) {
            return;
        }
        JSONObject data = result.notification.payload.additionalData;
        if (data == null) {
            return;
        }
        PushModelDTO push = new PushModelDTO(data.optString(PushMatcher.PushFields.APPACTION.field(), null), data.toString());
        PushMatcher.MatchingResult matchingResult = new PushMatcher(push).getResult();
        if (matchingResult != null && !matchingResult.isError()) {
            EventBus.getDefault().postSticky(matchingResult);
        }
    }
}
