package io.realm;

import android.content.Context;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm's io.realm.Realm (Realm is not served by the registry): a store per database
 * file, kept in memory for the life of the process, shared by every instance opened on that file.
 * A model class E is served by the checked-in proxy io.realm.ERealmProxy: its
 * initTable(ImplicitTransaction) creates the table, its validateTable(ImplicitTransaction) checks
 * it, and its instances are bound to rows.
 * Writes need a write transaction; an instance is used on the thread that opened it, until close.
 */
public class Realm implements Closeable {

    private static final String DEFAULT_REALM_NAME = "default.realm";

    private static final Map<String, ImplicitTransaction> files = new HashMap<String, ImplicitTransaction>();

    private final ImplicitTransaction transaction;
    private final Thread thread = Thread.currentThread();
    private boolean inTransaction;
    private boolean closed;

    private Realm(ImplicitTransaction transaction) {
        this.transaction = transaction;
    }

    /**
     * Opens default.realm in the application's files directory.
     */
    public static Realm getInstance(Context context) {
        String path = new File(context.getFilesDir(), DEFAULT_REALM_NAME).getAbsolutePath();
        synchronized (files) {
            ImplicitTransaction file = files.get(path);
            if (file == null) {
                file = new ImplicitTransaction(path);
                files.put(path, file);
            }
            return new Realm(file);
        }
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("Nested transactions are not allowed. Use commitTransaction() after each beginTransaction().");
        }
        transaction.promoteToWrite();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Not in a transaction.");
        }
        transaction.commitAndContinueAsRead();
        inTransaction = false;
    }

    /**
     * Closes this instance; an open write transaction ends with it (there is no undo, so its
     * changes stay).
     */
    @Override
    public void close() {
        if (inTransaction) {
            transaction.commitAndContinueAsRead();
            inTransaction = false;
        }
        closed = true;
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfValid();
        Table table = getTable(clazz);
        return getObject(clazz, table.getRow(table.addEmptyRow()));
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    /**
     * Throws IllegalStateException when this instance is closed or used from another thread.
     */
    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    /**
     * The path of the database file.
     */
    String getPath() {
        return transaction.getPath();
    }

    /**
     * The model's table, created by its proxy when missing, then checked against the model.
     */
    Table getTable(Class<? extends RealmObject> clazz) {
        Class<?> proxy = proxyClass(clazz);
        Table table = (Table) callStatic(proxy, "initTable");
        callStatic(proxy, "validateTable");
        return table;
    }

    <E extends RealmObject> E getObject(Class<E> clazz, Row row) {
        try {
            E object = clazz.cast(proxyClass(clazz).getConstructor().newInstance());
            object.row = row;
            object.realm = this;
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create the proxy of " + clazz.getName(), e);
        }
    }

    private static Class<?> proxyClass(Class<? extends RealmObject> clazz) {
        try {
            return Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(clazz.getName() + " is not part of the schema for this Realm", e);
        }
    }

    private Object callStatic(Class<?> proxy, String name) {
        try {
            return proxy.getMethod(name, ImplicitTransaction.class).invoke(null, transaction);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(proxy.getName() + " is not a Realm model proxy", e);
        }
    }
}
