package app.bookmark

import com.bradano.home.activities.MainActivity
import com.bradano.room.LocalRoomDatabase

/**
 * Supplies a DAO on demand. Index 0 gives the article DAO and any other value the notification DAO. The
 * database is fetched on every call.
 */
class DatabaseDaoProvider(
    val activity: MainActivity,
    val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                LocalRoomDatabase.getDatabase(activity).getLanguageDao()
            }

            else -> {
                LocalRoomDatabase.getDatabase(activity).getArticleDao()
            }
        }
    }
}
