/*
 * Puts a database connection behind one interface. It groups transaction control, statement
 * compilation, Cursor-returning queries (one of which can be cancelled through a
 * CancellationSignal) and checks on the connection's state. As a Closeable, it is released through
 * close.
 */
package app.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.Closeable;
import java.util.List;

public interface SqlDatabase extends Closeable {

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    SqlStatement compileStatement(String sql);

    Cursor rawQuery(String sql);

    Cursor query(SupportSQLiteQuery query);

    Cursor queryWithCancellation(SupportSQLiteQuery query, CancellationSignal cancellationSignal);

    boolean isOpen();

    List<Pair<String, String>> getAttachedDbs();

    String getPath();

    void execSQL(String schema);

    boolean isReadOnly();

}
