package cache

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.database.queries.SqlStatements

/**
 * DAO of CacheResponseEntity: API answers cached under their URL with the change-detector version
 * they were saved with.
 */
class CacheResponseDao(private val database: RoomDatabase) {
    // Deletes the row of one URL.
    private val deleteByUrlStatement = SqlStatements(database, 29)

    fun getCachedData(apiUrl: String): String? =
        database.readString("SELECT data FROM CacheResponseEntity WHERE api_url=?", apiUrl)

    fun getStoredVersion(apiUrl: String): String? =
        database.readString("SELECT version FROM CacheResponseEntity WHERE api_url=?", apiUrl)

    // Saves one URL's answer with its version, replacing the row stored under that URL.
    fun insertOrUpdate(apiUrl: String, version: String, data: String) {
        database.assertNotSuspendingTransaction()
        val stmt = database.compileStatement(
            "INSERT OR REPLACE INTO CacheResponseEntity (api_url, version, data) VALUES (?, ?, ?)"
        )
        stmt.bindString(1, apiUrl)
        stmt.bindString(2, version)
        stmt.bindString(3, data)
        database.beginTransaction()
        try {
            stmt.executeInsert()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            stmt.close()
        }
    }

    fun deleteByUrl(apiUrl: String) {
        database.update(deleteByUrlStatement, apiUrl)
    }
}

// Reads one string column of the first row that matches the one argument.
internal fun RoomDatabase.readString(sql: String, arg: String): String? {
    val query = RoomSQLiteQuery.acquire(sql, 1)
    query.bindString(1, arg)
    assertNotSuspendingTransaction()
    val cursor = this.query(query, null)
    try {
        return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
    } finally {
        cursor.close()
        query.release()
    }
}

// Runs a DELETE/UPDATE statement with its one argument (or none) in a transaction.
internal fun RoomDatabase.update(statement: SqlStatements, arg: String?) {
    assertNotSuspendingTransaction()
    val stmt = statement.acquire()
    if (arg != null) stmt.bindString(1, arg)
    try {
        beginTransaction()
        try {
            stmt.executeUpdateDelete()
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    } finally {
        statement.release(stmt)
    }
}
