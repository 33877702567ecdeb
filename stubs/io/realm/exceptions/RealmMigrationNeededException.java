package io.realm.exceptions;

/**
 * Stand-in for Realm's RealmMigrationNeededException (Realm is not served by the registry): thrown
 * by a model proxy when the stored table does not match the model.
 */
public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage + " (" + canonicalRealmPath + ")");
    }
}
