/*
 * Copies the display fields from the matching DataMaster language onto the locally selected
 * language, then writes that language back through the cache article DAO.
 */
package changedetector

import com.bradano.login.workers.ChangeDetectorWorker
import com.bradano.models.masterHit.DataMaster
import com.bradano.room.LocalRoomDatabase

internal suspend fun ChangeDetectorWorker.syncLanguage(
    dataMaster: DataMaster
) {
    val store = LocalRoomDatabase.getInstance(context).getCacheArticleListDao()
    val localLanguage = store.getSelectedLanguage()
    // With no selected language, nothing happens. Otherwise the language is stored again even when
    // no entry matches its id, and in that case its fields stay unchanged.
    localLanguage?.let { current ->
        dataMaster.language.forEach { newLang ->
            if (newLang.id.equals(current.id) || newLang.id == current.id) {
                current.menu = newLang.menu
                current.app_label = newLang.app_label
                current.ads = newLang.ads
                current.chatbot = newLang.chatbot
                current.policies = newLang.policies
                current.term_and_condition = newLang.term_and_condition
                current.elang_name = newLang.elang_name
                current.citizen_connect = newLang.citizen_connect
                current.top_header_icon = newLang.top_header_icon
                current.publisher_id_android = newLang.publisher_id_android
            }
        }
        store.insertLanguage(current)
    }
}
