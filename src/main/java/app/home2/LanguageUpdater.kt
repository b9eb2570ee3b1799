/*
 * Copies the selected language's fields from freshly fetched master data into the stored language
 * row, saves that row back through the DAO, and then reports completion with true.
 */
package app.home2

import app.citizen.connect.CallbackDispatcher
import com.bradano.models.masterHit.DataMaster
import com.bradano.room.LocalRoomDatabase

suspend fun languageUpdater(
    viewModel: HomeViewModel,
    dataMaster: DataMaster,
    callbackDispatcher: CallbackDispatcher
) {


    val languageDao = LocalRoomDatabase.getInstance(viewModel.context).getCacheArticleListDao()
    // This throws a NullPointerException when no language is selected, and the callback is then
    // never reached.
    val updateLanguage = languageDao.getSelectedLanguage()!!

    // Only the entry whose id matches the selected language is copied; if none matches, the row is
    // saved back unchanged.
    dataMaster.language.forEach { language ->
        if (language.id == updateLanguage.id) {
            updateLanguage.app_label = language.app_label
            updateLanguage.menu = language.menu
            updateLanguage.ads = language.ads

            updateLanguage.let {
                with(language) {
                    updateLanguage.chatbot = chatbot
                    updateLanguage.policies = policies
                    updateLanguage.term_and_condition = term_and_condition
                    updateLanguage.elang_name = elang_name
                    updateLanguage.citizen_connect = citizen_connect
                    updateLanguage.top_header_icon = top_header_icon
                    updateLanguage.publisher_id_android = publisher_id_android
                }
            }
        }
    }

    languageDao.insertLanguage(updateLanguage)

    callbackDispatcher.invoke(true)

}
