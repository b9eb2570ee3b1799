/*
 * Reads, writes and deletes article lists cached by menu id through a Room database. The fields
 * are lateinit, so every method throws until they are assigned. Writes and deletes run in
 * transactions, and reads go through readString.
 */
package cache

import androidx.room.RoomDatabase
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

    /**
     * The transaction is ended in finally. If the insert throws, setTransactionSuccessful is never
     * reached and the transaction rolls back.
     */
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
        database.update(primaryStatement, uniqueMenuId)
    }

    fun clearAll() {
        database.update(secondaryStatement, null)
    }

    /**
     * Returns null both when no row has this menu id and when its data column is null.
     */
    fun getCachedArticleList(uniqueMenuId: String): String? =
        database.readString("SELECT data FROM CacheResponseArticleListEntity WHERE uniqueMenuId=?", uniqueMenuId)

    fun getArticleVersion(uniqueMenuId: String): String? =
        database.readString("SELECT version FROM CacheResponseArticleListEntity WHERE uniqueMenuId=?", uniqueMenuId)
}
