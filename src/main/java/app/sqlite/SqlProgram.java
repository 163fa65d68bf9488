package app.sqlite;

import java.io.Closeable;

/**
 * Parameters are bound by 1-based index. SimpleSqlQuery.bindAll binds array element i to index i +
 * 1, and bindString takes the same indexing.
 */
public interface SqlProgram extends Closeable {

    /**
     * Bind a NULL value to this statement.
     *
     * @param index The 1-based index to the parameter to bind null to
     */
    void bindNull(int index);

    /**
     * Bind a long value to this statement.
     *
     * @param index The 1-based index to the parameter to bind
     * @param value The value to bind
     */
    void bindLong(int index, long value);

    /**
     * Bind a double value to this statement.
     *
     * @param index The 1-based index to the parameter to bind
     * @param value The value to bind
     */
    void bindDouble(int index, double value);

    /**
     * Bind a String value to this statement.
     */
    void bindString(int index, String value);

    /**
     * Bind a byte[] value to this statement.
     *
     * @param index The 1-based index to the parameter to bind
     * @param value The value to bind
     */
    void bindBlob(int index, byte[] value);

}
