package io.realm;

import io.realm.internal.ColumnType;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's RealmQuery (Realm is not served by the registry): equality conditions on
 * string fields of one model class, all of which a row must meet.
 */
public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Long> columns = new ArrayList<Long>();
    private final List<String> values = new ArrayList<String>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
    }

    /**
     * Keeps the rows whose field equals value (case-sensitive; null matches a null field).
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        long column = table.getColumnIndex(fieldName);
        if (column == -1) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        if (table.getColumnType(column) != ColumnType.STRING) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a String field.");
        }
        columns.add(column);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        List<E> found = new ArrayList<E>();
        for (long i = 0; i < table.size(); i++) {
            if (matches(i)) {
                found.add(realm.getObject(clazz, table.getRow(i)));
            }
        }
        return new RealmResults<E>(found);
    }

    private boolean matches(long rowIndex) {
        for (int c = 0; c < columns.size(); c++) {
            String cell = table.getRow(rowIndex).getString(columns.get(c));
            String value = values.get(c);
            if (value == null ? cell != null : !value.equals(cell)) {
                return false;
            }
        }
        return true;
    }
}
