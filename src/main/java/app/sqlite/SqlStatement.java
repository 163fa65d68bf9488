/*
 * Adds two execution calls to SqlProgram's binding methods, one returning int and one returning
 * long.
 */
package app.sqlite;

public interface SqlStatement extends SqlProgram {
    int executeUpdateDelete();

    long executeInsert();
}
