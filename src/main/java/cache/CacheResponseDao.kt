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
        readString("SELECT data FROM CacheResponseEntity WHERE api_url=?", apiUrl)

    fun getStoredVersion(apiUrl: String): String? =
        readString("SELECT version FROM CacheResponseEntity WHERE api_url=?", apiUrl)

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
        }
    }

    fun deleteByUrl(apiUrl: String) {
        database.assertNotSuspendingTransaction()
        val stmt = deleteByUrlStatement.acquire()
        stmt.bindString(1, apiUrl)
        try {
            database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteByUrlStatement.release(stmt)
        }
    }

    private fun readString(sql: String, arg: String): String? {
        val query = RoomSQLiteQuery.acquire(sql, 1)
        query.bindString(1, arg)
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query, null)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }
}
