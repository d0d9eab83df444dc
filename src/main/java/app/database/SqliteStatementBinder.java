/*
 * Implements SupportSQLiteProgram by choosing on mode for every bind, clear and close call. Mode 0
 * works on a List of bound values held in target, and any other mode forwards to the SQLiteProgram
 * in target. The constructor shown sets mode 1 and stores the program, so calls are passed
 * straight through.
 */
package app.database;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.List;

public class SqliteStatementBinder implements SupportSQLiteProgram {

    /**
     * Fixed at construction; it decides how target is cast in every method.
     */
    public final int mode;

    public Object target;

    public SqliteStatementBinder(SQLiteProgram program) {
        mode = 1;
        this.target = program;
    }

    @Override
    public void close() {
        switch (mode) {
            case 0:
                break;
            default:
                ((SQLiteProgram) target).close();
                break;
        }
    }

    @Override
    public void bindLong(int index, long value) {
        switch (mode) {
            case 0:
                bindObject(index, Long.valueOf(value));
                break;
            default:
                ((SQLiteProgram) target).bindLong(index, value);
                break;
        }
    }

    @Override
    public void bindDouble(int index, double value) {
        switch (mode) {
            case 0:
                bindObject(index, value);
                break;
            default:
                ((SQLiteProgram) target).bindDouble(index, value);
                break;
        }
    }

    @Override
    public void bindBlob(int index, byte[] bArr) {
        switch (mode) {
            case 0:
                bindObject(index, bArr);
                break;
            default:
                ((SQLiteProgram) target).bindBlob(index, bArr);
                break;
        }
    }

    @Override
    public void bindString(int index, String str) {
        switch (mode) {
            case 0:
                bindObject(index, str);
                break;
            default:
                ((SQLiteProgram) target).bindString(index, str);
                break;
        }
    }

    @Override
    public void bindNull(int index) {
        switch (mode) {
            case 0:
                bindObject(index, null);
                break;
            default:
                ((SQLiteProgram) target).bindNull(index);
                break;
        }
    }

    // Stores the value at the 1-based index, padding the list with nulls as needed
    @Override
    public void clearBindings() {
        switch (mode) {
            case 0:
                ((List) target).clear();
                break;
            default:
                ((SQLiteProgram) target).clearBindings();
                break;
        }
    }

    /**
     * In mode 0, bindObject(3, "x") on an empty list turns index into 2, adds nulls until the size
     * is 3, then sets position 2, giving [null, null, "x"]. An index of 0 or less leads to a
     * negative set() index and an IndexOutOfBoundsException.
     */
    public void bindObject(int index, Object obj) {
        index--;
        if (index >= ((List) target).size()) {
            for (int size = ((List) target).size(); size <= index; size++) {
                ((List) target).add(null);
            }
        }
        ((List) target).set(index, obj);
    }
}
