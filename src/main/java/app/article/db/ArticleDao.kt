/*
 * Reads and writes LocalArticle rows through Room: an insertion adapter, a delete-by-id adapter
 * and prepared statements are built once per DAO against the shared database.
 * getBookmarkedArticles returns live data that Room's invalidation tracker re-queries after
 * changes to the LocalArticle table. clearBookmarks and updateBookmark each commit their update in
 * a transaction, so observers of that live data then receive a fresh list.
 */
package app.article.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.database.queries.SqlStatements
import app.utils.ApiUtils
import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable

import com.bradano.room.LocalRoomDatabase_Impl

/**
 * DAO of LocalArticle rows (saved and bookmarked articles). The callers run the statements in
 * their own transactions.
 */
class ArticleDao(db: LocalRoomDatabase_Impl) {
    @JvmField val database: RoomDatabase = db
    @JvmField val converter = ApiUtils(22)
    @JvmField val insertionAdapter = LocalArticleInsertAdapter(this, db, 0)
    @JvmField val deletionAdapter = object : EntityDeletionOrUpdateAdapter<LocalArticle>(db) {
        override fun createQuery(): String = "DELETE FROM `LocalArticle` WHERE `articleID` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: LocalArticle) {
            statement.bindString(1, entity.articleID)
        }
    }
    @JvmField val deleteByIdStatement = SqlStatements(db, 22)
    private val updateBookmarkStatement = SqlStatements(db, 25)
    private val clearBookmarksStatement = SqlStatements(db, 26)

    /** Bookmarked rows, re-queried whenever LocalArticle changes (the data JSON holds DataHome entries). */
    fun getBookmarkedArticles(): LiveData<List<LocalArticle>> {
        // The query has no arguments, so no bind slots are acquired; each re-query reuses this
        // same query object.
        val sql = RoomSQLiteQuery.acquire("SELECT * FROM LocalArticle WHERE isBookMarked = 1", 0)
        // The false flag runs the query outside a transaction.
        return database.invalidationTracker.createLiveData(arrayOf("LocalArticle"), false, Callable {
            val cursor = query(database, sql, false, null)
            try {
                val result = ArrayList<LocalArticle>()
                while (cursor.moveToNext()) {
                    result.add(
                        LocalArticle(
                            ApiUtils.parseHomeData(cursor.getString(cursor.getColumnIndexOrThrow("data"))),
                            cursor.getInt(cursor.getColumnIndexOrThrow("isBookMarked")) != 0,
                            cursor.getString(cursor.getColumnIndexOrThrow("articleID")),
                            cursor.getString(cursor.getColumnIndexOrThrow("apiVersion"))
                        )
                    )
                }
                result as List<LocalArticle>
            } finally {
                // The cursor is closed even when getColumnIndexOrThrow throws on a missing column.
                cursor.close()
            }
        })
    }

    /** Clears the bookmark flag of every stored article. */
    fun clearBookmarks() {
        // Room throws if this blocking call is made inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val stmt = clearBookmarksStatement.acquire()
        try {
            database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                // Without this mark, endTransaction rolls the update back.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            // The finally hands the statement back even when the update throws, so the next call
            // can acquire it.
            clearBookmarksStatement.release(stmt)
        }
    }

    fun updateBookmark(articleId: String, bookmarked: Boolean) {
        database.assertNotSuspendingTransaction()
        val stmt = updateBookmarkStatement.acquire()
        // Arguments are bound before the transaction begins: slot 1 takes 1 or 0 for the flag,
        // slot 2 the article id.
        stmt.bindLong(1, if (bookmarked) 1L else 0L)
        stmt.bindString(2, articleId)
        try {
            database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            updateBookmarkStatement.release(stmt)
        }
    }
}
