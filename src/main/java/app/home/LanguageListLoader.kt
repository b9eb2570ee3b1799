package app.home

import app.citizen.connect.CallbackDispatcher
import app.home3.ArticleListBinder
import com.bradano.room.LocalRoomDatabase
import observers.ChangeListener

fun HomeFragment.loadLanguageList(languageListAdapter: ArticleListBinder) {
    val localDatabase = LocalRoomDatabase.getDatabase(requireContext())
    // Tied to the view lifecycle, so updates stop when the fragment's view is destroyed.
    localDatabase.languageDao().getSelectedLanguages().observe(viewLifecycleOwner, ChangeListener(4, CallbackDispatcher(languageListAdapter, 9)))
}
