package app.home

import app.citizen.connect.CallbackDispatcher
import app.home3.ArticleListBinder
import com.bradano.room.LocalRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listeners.ChangeListener

suspend fun HomeFragment.loadLanguageList(languageListAdapter: ArticleListBinder) {
    val localDatabase = LocalRoomDatabase.getDatabase(requireContext())
    // The selected language is read on IO and handed on the caller's (main) thread to the binder.
    val language = withContext(Dispatchers.IO) { localDatabase.getCacheArticleListDao().getSelectedLanguage() }
    ChangeListener(4, CallbackDispatcher(languageListAdapter, 9)).onChanged(language)
}
