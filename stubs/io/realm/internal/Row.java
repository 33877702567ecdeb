package io.realm.internal;

import java.util.List;

/**
 * Stand-in for Realm's io.realm.internal.Row (Realm is not served by the registry): one row of a
 * Table. Its index follows the row as rows before it are removed; once the row itself is removed,
 * every access throws IllegalStateException.
 */
public class Row {

    private final Table table;
    private final List<Object> cells;

    Row(Table table, List<Object> cells) {
        this.table = table;
        this.cells = cells;
    }

    public boolean isAttached() {
        return table.indexOf(cells) != -1;
    }

    public long getIndex() {
        long index = table.indexOf(cells);
        if (index == -1) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
        return index;
    }

    public Table getTable() {
        getIndex();
        return table;
    }

    public long getLong(long columnIndex) {
        getIndex();
        table.checkType(columnIndex, ColumnType.INTEGER);
        return (Long) cells.get((int) columnIndex);
    }

    public void setLong(long columnIndex, long value) {
        getIndex();
        table.set(cells, columnIndex, ColumnType.INTEGER, value);
    }

    public String getString(long columnIndex) {
        getIndex();
        table.checkType(columnIndex, ColumnType.STRING);
        return (String) cells.get((int) columnIndex);
    }

    public void setString(long columnIndex, String value) {
        getIndex();
        table.set(cells, columnIndex, ColumnType.STRING, value);
    }

    public void setNull(long columnIndex) {
        getIndex();
        table.set(cells, columnIndex, table.getColumnType(columnIndex), null);
    }
}
