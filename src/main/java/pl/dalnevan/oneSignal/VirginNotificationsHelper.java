package pl.dalnevan.oneSignal;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import pl.dalnevan.R;

public class VirginNotificationsHelper {

    private Context context;

    public VirginNotificationsHelper(Context context) {
        this.context = context;
    }

    /**
     * The channel id "default_channel" has to match the id used when posting notifications to it.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void createNotificationChannel2() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (supportsNotificationChannels()) {
            CharSequence name = context.getString(R.string.channel_name);
            String description = context.getString(R.string.channel_description);
            // Once the channel is registered, later calls with the same id don't change its
            // importance or its light and vibration settings.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("default_channel", name, importance);
            channel.setDescription(description);
            // Configure the notification channel.
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.enableLights(true);

            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }

    }

    private boolean supportsNotificationChannels() {
        // NotificationChannel exists only from API 26, so on older devices nothing is created.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
