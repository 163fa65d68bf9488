/*
 * Wraps a SQL string and an optional array of bind values as a SupportSQLiteQuery. getSql returns
 * the text. bindTo binds each value, in array order, to 1-based parameter indexes, choosing the
 * bind call by the value's runtime type. A null array means the query has no parameters:
 * getArgCount returns 0 and nothing is bound.
 */
package app.sqlite;

public final class SimpleSqlQuery implements androidx.sqlite.db.SupportSQLiteQuery {
    private final String sql;
    private final Object[] bindArgs;

    public SimpleSqlQuery(String sql, Object[] bindArgs) {
        this.sql = sql;
        // The array is kept by reference, not copied, so later changes to it change what bindTo
        // binds.
        this.bindArgs = bindArgs;
    }

    public SimpleSqlQuery(String query) {
        this(query, null);
    }

    /**
     * Float and Double bind as double. Long, Integer, Short, Byte and Boolean bind as long, with
     * true as 1 and false as 0. byte[] binds as a blob, and any other non-null type throws
     * IllegalArgumentException.
     */
    private static void bindArgument(final androidx.sqlite.db.SupportSQLiteProgram statement, final int index, final Object arg) {
        if (arg == null) {
            statement.bindNull(index);
        } else if (arg instanceof byte[]) {
            statement.bindBlob(index, (byte[]) arg);
        } else if (arg instanceof Float) {
            statement.bindDouble(index, (float) arg);
        } else if (arg instanceof Double) {
            statement.bindDouble(index, (double) arg);
        } else if (arg instanceof Long) {
            statement.bindLong(index, (long) arg);
        } else if (arg instanceof Integer) {
            statement.bindLong(index, (int) arg);
        } else if (arg instanceof Short) {
            statement.bindLong(index, (short) arg);
        } else if (arg instanceof Byte) {
            statement.bindLong(index, (byte) arg);
        } else if (arg instanceof String) {
            statement.bindString(index, (String) arg);
        } else if (arg instanceof Boolean) {
            final boolean bool = (boolean) arg;
            statement.bindLong(index, bool ? 1 : 0);
        } else {
            throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index + " Supported types: null, byte[], float, double, long, int, short, byte, string");
        }
    }

    public static void bindAll(final androidx.sqlite.db.SupportSQLiteProgram statement, final Object[] bindArgs) {
        if (bindArgs != null) {
            // Parameter indexes start at 1, so array element 0 binds to index 1 and element 2
            // binds to index 3.
            for (int i = 0, size = bindArgs.length; i < size; i++)
                bindArgument(statement, i + 1, bindArgs[i]);
        }
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(final androidx.sqlite.db.SupportSQLiteProgram statement) {
        bindAll(statement, bindArgs);
    }

    // Required by the real SupportSQLiteQuery: the number of bind arguments.
    @Override
    public int getArgCount() {
        return bindArgs == null ? 0 : bindArgs.length;
    }
}
