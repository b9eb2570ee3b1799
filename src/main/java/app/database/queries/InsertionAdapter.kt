/*
 * Room insertion adapter: createQuery names ten columns with matching placeholders, and bind fills
 * them 1 to 10 in that same column order from each entity.
 */
package app.database.queries

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradano.models.utils.NotificationData

/**
 * Inserts NotificationData rows; a row with a stored id replaces it.
 */
class InsertionAdapter(database: RoomDatabase, @JvmField val kind: Int) :
    EntityInsertionAdapter<NotificationData>(database) {

    /**
     * With OR REPLACE, when the id already exists SQLite deletes the old row and inserts this one,
     * so the row is written whole rather than merged.
     */
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `NotificationData` (`id`,`article_id`,`article_title`,`article_image`,`article_type`,`media_url`,`premium_content`,`category_name`,`posted_on`,`notificationView`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: NotificationData) {
        // Slot numbers must match the column list; swapping two bindString lines would store
        // values in each other's columns with no error.
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.article_id)
        statement.bindString(3, entity.article_title)
        statement.bindString(4, entity.article_image)
        statement.bindString(5, entity.article_type)
        statement.bindString(6, entity.media_url)
        statement.bindString(7, entity.premium_content)
        statement.bindString(8, entity.category_name)
        statement.bindString(9, entity.posted_on)
        statement.bindLong(10, entity.notificationView.toLong())
    }
}
