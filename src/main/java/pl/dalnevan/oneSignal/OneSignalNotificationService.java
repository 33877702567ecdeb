package pl.dalnevan.oneSignal;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

/**
 * OneSignal's extender service (declared in the manifest): a push is shown as OneSignal builds it,
 * on the channel VirginNotificationsHelper made at start.
 */
public class OneSignalNotificationService extends NotificationExtenderService {

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        // false: OneSignal displays the notification itself
        return false;
    }
}
