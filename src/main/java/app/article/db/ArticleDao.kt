package app.article.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.database.queries.SqlStatements
import app.utils.ApiUtils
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

    fun updateBookmark(articleId: String, bookmarked: Boolean) {
        database.assertNotSuspendingTransaction()
        val stmt = updateBookmarkStatement.acquire()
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
