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

/**
 * Row-backed model: every accessor reads or writes the row columns at the indexes held in a, b and
 * c.
 */
public class TimestampDataModelRealmProxy extends TimestampDataModel
{

    /**
     * a, b and c are column indexes for timestamp, id and numberMsisdn. b(ImplicitTransaction)
     * sets them, so accessors need that to have run first.
     */
    private static long a;
    private static long b;
    private static long c;

    /**
     * Field names in column order; unmodifiable, and returned by b().
     */
    private static final List<String> e;
    static
    {
        List<String> fieldNamesList = new ArrayList<String>();
        fieldNamesList.add("timestamp");
        fieldNamesList.add("id");
        fieldNamesList.add("numberMsisdn");
        e = Collections.unmodifiableList(fieldNamesList);
    }

    /**
     * Field name to column index. It stays null until b(ImplicitTransaction) fills it, and c() can
     * return null before then.
     */
    private static Map<String, Long> d;

    @Override
    public long getTimestamp() {
        realm.d();
        return row.getLong(a);
    }

    @Override
    public void setTimestamp(long value) {
        realm.d();
        row.setLong(a, value);
    }

    @Override
    public int getId() {
        realm.d();
        // The column holds a long; values outside the int range are truncated by the cast.
        return (int)row.getLong(b);
    }

    @Override
    public void setId(int value) {
        realm.d();
        row.setLong(b, value);
    }

    @Override
    public String getNumberMsisdn() {
        realm.d();
        return row.getString(c);
    }

    @Override
    public void setNumberMsisdn(String value) {
        realm.d();
        // Null is stored as a null cell, which relies on the column being nullable, as
        // b(ImplicitTransaction) requires.
        if (value == null) {
            row.setNull(c);
            return;
        }
        row.setString(c, value);
    }

    /**
     * When transaction.a(...) is false for the class name, the three columns are added in field
     * order. Timestamp and id are not nullable; numberMsisdn is. Otherwise the table is returned
     * unchanged.
     */
    public static Table a(ImplicitTransaction transaction) {
        if (!transaction.a("class_TimestampDataModel")) {
            Table table = transaction.b("class_TimestampDataModel");
            table.a(ColumnType.INTEGER, "timestamp", Table.NOT_NULLABLE);
            table.a(ColumnType.INTEGER, "id", Table.NOT_NULLABLE);
            table.a(ColumnType.STRING, "numberMsisdn", Table.NULLABLE);
            table.b("");
            return table;
        }
        return transaction.b("class_TimestampDataModel");
    }

    /**
     * Checks the stored table against this model and throws RealmMigrationNeededException on the
     * first mismatch.
     */
    public static void b(ImplicitTransaction transaction) {
        if (!transaction.a("class_TimestampDataModel")) {
            throw new RealmMigrationNeededException(transaction.f(), "The TimestampDataModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_TimestampDataModel");
        // The column count must be exactly 3; extra columns also fail.
        if (table.c() != 3) {
            throw new RealmMigrationNeededException(transaction.f(), "Field count does not match - expected 3 but was " + table.c());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Only indexes 0 to 2 are read, which the count check above guarantees exist.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        d = new HashMap<String, Long>();
        for(String fieldName : b()) {
            long index = table.a(fieldName);
            // -1 means the name has no column.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.f(), "Field '" + fieldName + "' not found for type TimestampDataModel");
            }
            d.put(fieldName, index);
        }

        a = table.a("timestamp");
        b = table.a("id");
        c = table.a("numberMsisdn");

        if (!columnTypes.containsKey("timestamp")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'timestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timestamp") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'long' for field 'timestamp' in existing Realm file.");
        }
        // timestamp and id map to primitives, so their columns must not be nullable.
        if (table.a(a)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'timestamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'timestamp' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        if (table.a(b)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("numberMsisdn")) {
            throw new RealmMigrationNeededException(transaction.f(), "Missing field 'numberMsisdn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("numberMsisdn") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.f(), "Invalid type 'String' for field 'numberMsisdn' in existing Realm file.");
        }
        // The reverse of the primitive rule: numberMsisdn must be nullable, matching
        // setNumberMsisdn's null handling.
        if (!table.a(c)) {
            throw new RealmMigrationNeededException(transaction.f(), "Field 'numberMsisdn' is required. Either set @Required to field 'numberMsisdn' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
    }

    public static List<String> b() {
        return e;
    }

    public static Map<String,Long> c() {
        return d;
    }

    public static String a() {
        return "class_TimestampDataModel";
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A row that is no longer valid is not read at all.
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
        stringBuilder.append(getNumberMsisdn() != null ? getNumberMsisdn() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Uses the same three values as equals, so equal proxies get equal hashes.
        String realmName = realm.e();
        String tableName = row.getTable().k();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded into an int. For example, index 5 gives 5, and index 4294967297
        // (2^32+1) gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a subclass instance is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        TimestampDataModelRealmProxy aTimestampDataModel = (TimestampDataModelRealmProxy)o;

        String path = realm.e();
        String otherPath = aTimestampDataModel.realm.e();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().k();
        String otherTableName = aTimestampDataModel.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aTimestampDataModel.row.getIndex()) return false;

        return true;
    }

}
