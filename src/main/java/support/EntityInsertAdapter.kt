/*
 * Room compiles the statement from createQuery and calls bind for each entity, filling the key and
 * value placeholders in order.
 */
package support

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.core.Preference

// Room insertion adapter; kind 4 writes WorkManager's Preference rows (insert or replace).
class EntityInsertAdapter(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(database) {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        // An entity that is not a Preference throws ClassCastException here.
        val preference = entity as Preference
        statement.bindString(1, preference.key)
        val value = preference.value
        // A null value is written as SQL NULL, not as a number; INSERT OR REPLACE overwrites any
        // row with the same key.
        if (value == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, value)
        }
    }
}
