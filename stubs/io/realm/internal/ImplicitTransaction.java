package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm's io.realm.internal.ImplicitTransaction (Realm is not served by the registry):
 * the tables of one database file, kept in memory, and whether a write transaction is open on it.
 * Names a, b and f are the ones the checked-in model proxy calls.
 */
public class ImplicitTransaction {

    private final String path;
    private final Map<String, Table> tables = new HashMap<String, Table>();
    private boolean writing;

    public ImplicitTransaction(String path) {
        this.path = path;
    }

    /**
     * Whether the file holds a table of this name.
     */
    public boolean hasTable(String tableName) {
        return tables.containsKey(tableName);
    }

    /**
     * The table of this name, created empty when the file has none.
     */
    public Table getTable(String tableName) {
        Table table = tables.get(tableName);
        if (table == null) {
            table = new Table(tableName, this);
            tables.put(tableName, table);
        }
        return table;
    }

    /**
     * The path of the database file.
     */
    public String getPath() {
        return path;
    }

    public void promoteToWrite() {
        if (writing) {
            throw new IllegalStateException("A write transaction is already open on " + path);
        }
        writing = true;
    }

    public void commitAndContinueAsRead() {
        writing = false;
    }

    void checkWritable() {
        if (!writing) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
