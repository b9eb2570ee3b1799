/*
 * Runs a prepared Room query against the media database and turns the first column of its result
 * into a Java value. The constructor's integer picks the shape: a nullable Boolean, a list of
 * strings, one string or one Long. Each call() opens a cursor through AppUtils.rawQuery and closes
 * it in a finally block. In the single-row shapes that block also releases the statement, while
 * the list shape leaves the release to finalize().
 */
package app.database.queries;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import app.crypto.AppUtils;

import com.melvora.data.database.MediaFileDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryResultCallable implements Callable {
    /**
     * The DAO whose database field is cast to MediaFileDatabase_Impl before each query.
     */
    public final MediaFileDao __db;
    public final RoomSQLiteQuery __statement;
    // Selects which query result is read in call() and whether finalize() releases the statement.
    public final int switching_field;

    /**
     * Stores the arguments without checks, so any integer is accepted and every value above 3 or
     * below 0 takes the default branch.
     */
    public QueryResultCallable(MediaFileDao database, RoomSQLiteQuery query, int i) {
        this.switching_field = i;
        this.__db = database;
        this.__statement = query;
    }

    @Override
    public final Object call() {
        switch (this.switching_field) {
            case 0:
                Cursor cursorRawQuery = AppUtils.rawQuery((MediaFileDatabase_Impl) this.__db.database, this.__statement);
                try {
                    if (cursorRawQuery.moveToFirst()) {
                        boolean moveToFirst = false;
                        // A null cell or an empty result gives null. Otherwise any nonzero integer
                        // gives TRUE and zero gives FALSE, so 5 returns TRUE and 0 returns FALSE.
                        Integer numValueOf = cursorRawQuery.isNull(0) ? null : Integer.valueOf(cursorRawQuery.getInt(0));
                        if (numValueOf != null) {
                            if (numValueOf.intValue() != 0) {
                                moveToFirst = true;
                            }
                            return Boolean.valueOf(moveToFirst);
                        }
                    }
                    return null;
                } finally {
                    cursorRawQuery.close();
                    this.__statement.release();
                }
            case 1:
                Cursor cursorRawQuery2 = AppUtils.rawQuery((MediaFileDatabase_Impl) this.__db.database, this.__statement);
                try {
                    // The list is presized to the row count. moveToNext starts before the first
                    // row, so it visits each row once, and an empty result returns an empty list.
                    ArrayList arrayList = new ArrayList(cursorRawQuery2.getCount());
                    while (cursorRawQuery2.moveToNext()) {
                        // Null cells are kept as null entries, so the list has one element per
                        // row.
                        arrayList.add(cursorRawQuery2.isNull(0) ? null : cursorRawQuery2.getString(0));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here, and the statement stays held until
                    // finalize() releases it.
                    cursorRawQuery2.close();
                }
            case 2:
                Cursor cursorRawQuery3 = AppUtils.rawQuery((MediaFileDatabase_Impl) this.__db.database, this.__statement);
                try {
                    if (cursorRawQuery3.moveToFirst()) {
                        // Only the first row is read, and any later rows are ignored.
                        return cursorRawQuery3.isNull(0) ? null : cursorRawQuery3.getString(0);
                    }
                    return null;
                } finally {
                    cursorRawQuery3.close();
                    this.__statement.release();
                }
            case 3:
                Cursor cursorRawQuery4 = AppUtils.rawQuery((MediaFileDatabase_Impl) this.__db.database, this.__statement);
                try {
                    // The nested conditional returns null when there is no row or the cell is
                    // null, and otherwise returns column 0 as a Long.
                    return cursorRawQuery4.moveToFirst() ? cursorRawQuery4.isNull(0) ? null : Long.valueOf(cursorRawQuery4.getLong(0)) : null;
                } finally {
                    cursorRawQuery4.close();
                    this.__statement.release();
                }
            default:
                Cursor cursorRawQuery5 = AppUtils.rawQuery((MediaFileDatabase_Impl) this.__db.database, this.__statement);
                try {
                    // Reads a result exactly as case 3 does, for every selector outside 0 to 3.
                    return cursorRawQuery5.moveToFirst() ? cursorRawQuery5.isNull(0) ? null : Long.valueOf(cursorRawQuery5.getLong(0)) : null;
                } finally {
                    cursorRawQuery5.close();
                    this.__statement.release();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Selector 1 is the only case whose call() leaves the statement held, so it is released
        // here and the superclass finalizer is skipped.
        switch (this.switching_field) {
            case 1:
                this.__statement.release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
