package io.realm.internal;

/**
 * Stand-in for Realm's io.realm.internal.ColumnType (Realm is not served by the registry): the
 * column types the checked-in TimestampDataModelRealmProxy declares.
 */
public enum ColumnType {
    INTEGER,
    STRING
}
