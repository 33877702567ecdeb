/*
 * Reads banner text and action fields from Firebase Remote Config and hands them to one optional
 * listener as a BannerDTO. The constructor applies settings and in-app defaults. fetchBanner
 * fetches, activates new values on success, and notifies the listener either way. After a failed
 * fetch the listener gets the previously activated values or the defaults.
 */
package pl.dalnevan.managers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import pl.dalnevan.R;
import pl.dalnevan.model.BannerDTO;

public class BannerManager {

    private final String titleKey = "title";
    private final String descriptionKey = "description";
    private final String actionDescriptionKey = "action_description";
    private final String actionLinkKey = "action_link";
    private final String actionUrlKey = "action_url";

    private FirebaseRemoteConfig remoteConfig;
    private BannerListener listener;

    public BannerManager() {
        configureRemoteConfig();
    }

    private void configureRemoteConfig() {
        final FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettings(configSettings);
        // Defaults from the XML resource supply values for the five keys until a fetch is
        // activated.
        remoteConfig.setDefaults(R.xml.remoteconfig_settings);
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    public void fetchBanner() {
        // The settings above disable developer mode, so the one-hour cache normally applies and
        // repeated calls within an hour reuse cached values.
        long cacheExpiration = 3600; // 1 hour in seconds.
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Fetched values are not visible to getString until activated.
                            remoteConfig.activateFetched();
                        }
                        // Runs on failure too, so callers always get a callback for each fetch.
                        notifyListener();
                    }
                });
    }

    private void notifyListener() {
        final BannerDTO bannerDTO = new BannerDTO(getRemoteValue(titleKey),
                getRemoteValue(descriptionKey),
                getRemoteValue(actionDescriptionKey),
                getRemoteValue(actionLinkKey),
                getRemoteValue(actionUrlKey));
        // Drops the result when no listener is set, e.g. after clearListener when the fetch
        // completes later.
        if (listener != null) {
            listener.onBannerLoaded(bannerDTO);
        }
    }

    private String getRemoteValue(String key) {
        return remoteConfig.getString(key);
    }

    public void clearListener() {
        listener = null;
    }

    public interface BannerListener {
        void onBannerLoaded(BannerDTO bannerDTO);
    }
}
