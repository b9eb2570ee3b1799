/*
 * SQLiteOpenHelper opens the named database at the given version. Both callbacks are empty, so
 * creating or upgrading the database runs no SQL here.
 */
package storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

// The database helper of the transport event store ("com.google.android.datatransport.events").
class SchemaDatabase(context: Context, version: Int, name: String) : SQLiteOpenHelper(context, name, null, version) {
    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        @JvmField
        var SCHEMA_VERSION = 7
    }
}
