/*
 * Room update adapter whose createQuery statement has eleven placeholders that bind fills in
 * order: ten for the new column values and the last for the id in the WHERE clause.
 */
package app.database.adapters

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradano.models.utils.NotificationData

/**
 * Rewrites a stored NotificationData row, found by its id, with the entity's values.
 */
class UpdateAdapter(database: RoomDatabase, @JvmField val kind: Int) :
    EntityDeletionOrUpdateAdapter<NotificationData>(database) {

    /**
     * With OR ABORT, a constraint conflict stops this statement and undoes its changes.
     */
    public override fun createQuery(): String =
        "UPDATE OR ABORT `NotificationData` SET `id` = ?,`article_id` = ?,`article_title` = ?,`article_image` = ?,`article_type` = ?,`media_url` = ?,`premium_content` = ?,`category_name` = ?,`posted_on` = ?,`notificationView` = ? WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: NotificationData) {
        // Slots follow the SET list from 1; the id goes in both slot 1 and slot 11, so the matched
        // row keeps its id, and an id with no stored row changes nothing.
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
        statement.bindLong(11, entity.id.toLong())
    }
}
