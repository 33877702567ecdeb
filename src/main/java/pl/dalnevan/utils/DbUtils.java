package pl.dalnevan.utils;

import android.content.Context;

import io.realm.Realm;

/**
 * Access to the app's Realm database. Each caller closes the instance it gets.
 */
public final class DbUtils {

    private DbUtils() {
    }

    public static Realm getRealm(Context context) {
        return Realm.getInstance(context);
    }
}
