package app.home

import com.bradano.models.masterHit.Language
import com.bradano.room.LocalRoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The save ResultHandler kind 4 launches on IO when a topic is followed from the home screen: the
 * selected language, with that category now marked selected, is written back to the stored
 * languages. [continuation] is the launch form's trailing argument and is not used.
 */
class LanguageSaver(
    private val fragment: HomeFragment,
    private val language: Language,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LocalRoomDatabase.getInstance(fragment.requireContext()).getCacheArticleListDao().insertLanguage(language)
    }
}
