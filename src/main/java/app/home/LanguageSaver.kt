package app.home

import com.bradano.models.masterHit.Language
import com.bradano.room.LocalRoomDatabase

fun HomeFragment.saveLanguage(language: Language) {
    // requireContext throws IllegalStateException if the fragment is not attached.
    val localDatabase = LocalRoomDatabase.getDatabase(requireContext())
    localDatabase.languageDao().insertLanguage(language)
}
