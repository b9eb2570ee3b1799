package cache

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.database.CacheResponseArticleListEntity
import app.database.queries.SqlStatements
import roomstatement.CacheInsertStatement

/**
 * DAO of CacheResponseArticleListEntity: the article lists cached per menu id. LocalRoomDatabase_Impl
 * sets the four fields.
 */
class ArticleCacheDao {
    lateinit var database: RoomDatabase
    lateinit var insertStatement: CacheInsertStatement
    // Deletes the row of one menu id.
    lateinit var primaryStatement: SqlStatements
    // Deletes every row.
    lateinit var secondaryStatement: SqlStatements

    fun insertOrUpdateCachedArticleList(entity: CacheResponseArticleListEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertStatement.insert(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun deleteCachedArticleList(uniqueMenuId: String) {
        run(primaryStatement, uniqueMenuId)
    }

    fun clearAll() {
        run(secondaryStatement, null)
    }

    fun getCachedArticleList(uniqueMenuId: String): String? =
        readString("SELECT data FROM CacheResponseArticleListEntity WHERE uniqueMenuId=?", uniqueMenuId)

    fun getArticleVersion(uniqueMenuId: String): String? =
        readString("SELECT version FROM CacheResponseArticleListEntity WHERE uniqueMenuId=?", uniqueMenuId)

    private fun run(statement: SqlStatements, arg: String?) {
        database.assertNotSuspendingTransaction()
        val stmt = statement.acquire()
        if (arg != null) stmt.bindString(1, arg)
        try {
            database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            statement.release(stmt)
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
