/*
 * Backs TimestampDataModel with one row of the class_TimestampDataModel table: each getter and
 * setter checks that the realm is valid and then reads or writes a cell through a column index
 * held in a static field. initTable creates the three-column table when it is absent.
 * validateTable checks an existing table's column count, names, types and nullability, throws
 * RealmMigrationNeededException on any mismatch, and fills the static indexes and the
 * name-to-index map. Until validateTable has run, the indexes keep their default of 0. equals and
 * hashCode identify an object by realm path, table name and row index.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.dalnevan.dto.TimestampDataModel;

public class TimestampDataModelRealmProxy extends TimestampDataModel
{

    /**
     * The column indexes of timestamp, id and numberMsisdn.
     * validateTable(ImplicitTransaction) sets them, so accessors need that to have run first.
     */
    private static long timestampIndex;
    private static long idIndex;
    private static long numberMsisdnIndex;

    /**
     * Field names in column order; unmodifiable, and returned by getFieldNames().
     */
    private static final List<String> fieldNames;
    static
    {
        // The list order is the column order that initTable creates and the order in which
        // validateTable looks fields up.
        List<String> fieldNamesList = new ArrayList<String>();
        fieldNamesList.add("timestamp");
        fieldNamesList.add("id");
        fieldNamesList.add("numberMsisdn");
        fieldNames = Collections.unmodifiableList(fieldNamesList);
    }

    /**
     * Field name to column index. It stays null until validateTable(ImplicitTransaction) fills it,
     * and getColumnIndices() can return null before then.
     */
    private static Map<String, Long> columnIndices;

    @Override
    public long getTimestamp() {
        realm.checkIfValid();
        return row.getLong(timestampIndex);
    }

    @Override
    public void setTimestamp(long value) {
        realm.checkIfValid();
        row.setLong(timestampIndex, value);
    }

    @Override
    public int getId() {
        realm.checkIfValid();
        // setId widens the int to a long, so this cast gives back the stored value unchanged for
        // anything written through setId.
        return (int)row.getLong(idIndex);
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(idIndex, value);
    }

    @Override
    public String getNumberMsisdn() {
        realm.checkIfValid();
        return row.getString(numberMsisdnIndex);
    }

    @Override
    public void setNumberMsisdn(String value) {
        realm.checkIfValid();
        // Null is stored as a null cell, which relies on the column being nullable, as
        // validateTable(ImplicitTransaction) requires.
        if (value == null) {
            row.setNull(numberMsisdnIndex);
            return;
        }
        row.setString(numberMsisdnIndex, value);
    }

    /**
     * When transaction.hasTable(...) is false for the class name, the three columns are added in field
     * order. Timestamp and id are not nullable; numberMsisdn is. Otherwise the table is returned
     * unchanged.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Building columns only when hasTable is false leaves an existing table untouched on later
        // calls.
        if (!transaction.hasTable("class_TimestampDataModel")) {
            Table table = transaction.getTable("class_TimestampDataModel");
            table.addColumn(ColumnType.INTEGER, "timestamp", Table.NOT_NULLABLE);
            table.addColumn(ColumnType.INTEGER, "id", Table.NOT_NULLABLE);
            table.addColumn(ColumnType.STRING, "numberMsisdn", Table.NULLABLE);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_TimestampDataModel");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TimestampDataModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TimestampDataModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TimestampDataModel");
        // Requiring exactly 3 columns lets the loop below read columns 0 to 2 without going past
        // the end of the table.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        // Maps column name to column type for all three columns; the type checks below read it.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The map and the static indexes are set from this table before the type and nullability
        // checks, so a call that throws later still leaves them assigned.
        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // An index of -1 means the table has no column with that name, and it is reported as a
            // missing field.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type TimestampDataModel");
            }
            columnIndices.put(fieldName, index);
        }

        timestampIndex = table.getColumnIndex("timestamp");
        idIndex = table.getColumnIndex("id");
        numberMsisdnIndex = table.getColumnIndex("numberMsisdn");

        // timestamp and id must be non-nullable INTEGER columns and numberMsisdn a nullable STRING
        // column, which matches what initTable creates.
        if (!columnTypes.containsKey("timestamp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'timestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timestamp") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'timestamp' in existing Realm file.");
        }
        if (table.isColumnNullable(timestampIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'timestamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'timestamp' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("numberMsisdn")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'numberMsisdn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("numberMsisdn") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'numberMsisdn' in existing Realm file.");
        }
        if (!table.isColumnNullable(numberMsisdnIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'numberMsisdn' is required. Either set @Required to field 'numberMsisdn' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
    }

    public static List<String> getFieldNames() {
        return fieldNames;
    }

    public static Map<String,Long> getColumnIndices() {
        // Returns the stored map itself, not a copy; each validateTable call replaces it with a
        // new map.
        return columnIndices;
    }

    /**
     * This is the same name that initTable and validateTable look up.
     */
    public static String getTableName() {
        return "class_TimestampDataModel";
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints a fixed marker instead of reading any cells.
        if (!isValid()) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("TimestampDataModel = [");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(getTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberMsisdn:");
        // A null value prints as the text null, for example TimestampDataModel =
        // [{timestamp:5},{id:2},{numberMsisdn:null}].
        stringBuilder.append(getNumberMsisdn() != null ? getNumberMsisdn() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Hashes the same three values that equals compares, so equal proxies get equal hashes.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its halves: index 5 gives 5, and 2^32
        // + 1 gives 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class comparison means only another proxy of this class can be equal, never a
        // plain TimestampDataModel.
        if (o == null || getClass() != o.getClass()) return false;

        TimestampDataModelRealmProxy aTimestampDataModel = (TimestampDataModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTimestampDataModel.realm.getPath();
        // Two null paths count as equal, while a null path and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTimestampDataModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aTimestampDataModel.row.getIndex()) return false;

        return true;
    }

}
