package roomstatement

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.database.CacheResponseArticleListEntity

/**
 * Insert statement of the cache tables; kind 10 writes CacheResponseArticleListEntity rows,
 * replacing the row stored under the same menu id.
 */
class CacheInsertStatement(database: RoomDatabase, @JvmField val kind: Int) :
    EntityInsertionAdapter<CacheResponseArticleListEntity>(database) {

    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `CacheResponseArticleListEntity` (`uniqueMenuId`,`version`,`data`) VALUES (?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: CacheResponseArticleListEntity) {
        statement.bindString(1, entity.uniqueMenuId)
        statement.bindString(2, entity.version)
        statement.bindString(3, entity.data)
    }
}
