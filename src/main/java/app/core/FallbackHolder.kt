/*
 * Room deletion adapter: createQuery supplies the statement and bind fills its single placeholder
 * from each entity.
 */
package app.core

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradano.models.utils.NotificationData

/**
 * Deletes a NotificationData row by its id.
 */
class FallbackHolder(database: RoomDatabase, @JvmField val kind: Int) :
    EntityDeletionOrUpdateAdapter<NotificationData>(database) {

    public override fun createQuery(): String = "DELETE FROM `NotificationData` WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: NotificationData) {
        // Only the id is read, so the entity's other values play no part in which row is removed.
        statement.bindLong(1, entity.id.toLong())
    }
}
