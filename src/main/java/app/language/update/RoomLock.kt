package app.language.update

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The statement AppStateStore.deleteAll runs: it removes every stored language.
 */
class RoomLock(database: RoomDatabase, @JvmField val kind: Int) : SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "DELETE FROM Language"
}
