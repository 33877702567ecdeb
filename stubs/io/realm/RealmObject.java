package io.realm;

import io.realm.internal.Row;

/**
 * Stand-in for Realm's RealmObject (Realm is not served by the registry): the base of a model
 * class. An object made by Realm.createObject or found by a query is a model proxy bound to a row
 * (row) of the Realm it came from (realm); the proxy reads and writes its fields there.
 */
public abstract class RealmObject {

    protected Row row;
    protected Realm realm;

    /**
     * Deletes the object's row; only inside a write transaction of its Realm.
     */
    public void removeFromRealm() {
        if (row == null || realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.checkIfValid();
        row.getTable().remove(row.getIndex());
    }

    /**
     * Whether the object is bound to a row that has not been removed.
     */
    public boolean isValid() {
        return row != null && row.isAttached();
    }
}
