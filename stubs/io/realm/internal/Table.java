package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's io.realm.internal.Table (Realm is not served by the registry): named,
 * typed columns with a nullable flag, and rows of cells, held in memory.
 */
public class Table {

    public static final boolean NULLABLE = true;
    public static final boolean NOT_NULLABLE = false;

    private final String name;
    private final ImplicitTransaction transaction;
    private final List<String> columnNames = new ArrayList<String>();
    private final List<ColumnType> columnTypes = new ArrayList<ColumnType>();
    private final List<Boolean> columnNullable = new ArrayList<Boolean>();
    private final List<List<Object>> rows = new ArrayList<List<Object>>();
    private long primaryKey = -1;

    Table(String name, ImplicitTransaction transaction) {
        this.name = name;
        this.transaction = transaction;
    }

    /**
     * Adds a column at the end and gives every existing row its empty value; returns its index.
     */
    public long addColumn(ColumnType type, String columnName, boolean nullable) {
        if (getColumnIndex(columnName) != -1) {
            throw new IllegalArgumentException("Column '" + columnName + "' already exists in " + name);
        }
        columnNames.add(columnName);
        columnTypes.add(type);
        columnNullable.add(nullable);
        for (List<Object> cells : rows) {
            cells.add(emptyValue(type, nullable));
        }
        return columnNames.size() - 1;
    }

    /**
     * Sets the primary key column by name; an empty name leaves the table without one.
     */
    public void setPrimaryKey(String columnName) {
        if (columnName == null || columnName.isEmpty()) {
            primaryKey = -1;
            return;
        }
        long index = getColumnIndex(columnName);
        if (index == -1) {
            throw new IllegalArgumentException("Field '" + columnName + "' does not exist in " + name);
        }
        primaryKey = index;
    }

    /**
     * Number of columns.
     */
    public long getColumnCount() {
        return columnNames.size();
    }

    /**
     * Name of the column at this index.
     */
    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    /**
     * Type of the column at this index.
     */
    public ColumnType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    /**
     * Index of the column of this name, or -1 when there is none.
     */
    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    /**
     * Whether the column at this index takes null.
     */
    public boolean isColumnNullable(long columnIndex) {
        return columnNullable.get((int) columnIndex);
    }

    /**
     * The table's name.
     */
    public String getName() {
        return name;
    }

    public long size() {
        return rows.size();
    }

    /**
     * Appends a row holding each column's empty value; returns its index.
     */
    public long addEmptyRow() {
        transaction.checkWritable();
        List<Object> cells = new ArrayList<Object>();
        for (int i = 0; i < columnTypes.size(); i++) {
            cells.add(emptyValue(columnTypes.get(i), columnNullable.get(i)));
        }
        rows.add(cells);
        return rows.size() - 1;
    }

    public Row getRow(long rowIndex) {
        return new Row(this, rows.get((int) rowIndex));
    }

    /**
     * Removes the row at this index; the rows after it move up by one.
     */
    public void remove(long rowIndex) {
        transaction.checkWritable();
        rows.remove((int) rowIndex);
    }

    long indexOf(List<Object> cells) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == cells) {
                return i;
            }
        }
        return -1;
    }

    void set(List<Object> cells, long columnIndex, ColumnType type, Object value) {
        transaction.checkWritable();
        checkType(columnIndex, type);
        if (value == null && !isColumnNullable(columnIndex)) {
            throw new IllegalArgumentException("Column '" + getColumnName(columnIndex) + "' is not nullable.");
        }
        if (columnIndex == primaryKey && value != null) {
            for (List<Object> other : rows) {
                if (other != cells && value.equals(other.get((int) columnIndex))) {
                    throw new IllegalArgumentException("Primary key value already exists: " + value);
                }
            }
        }
        cells.set((int) columnIndex, value);
    }

    void checkType(long columnIndex, ColumnType type) {
        if (getColumnType(columnIndex) != type) {
            throw new IllegalArgumentException("Column '" + getColumnName(columnIndex) + "' is of type " + getColumnType(columnIndex) + ", not " + type);
        }
    }

    private static Object emptyValue(ColumnType type, boolean nullable) {
        if (nullable) {
            return null;
        }
        return type == ColumnType.INTEGER ? (Object) 0L : "";
    }
}
