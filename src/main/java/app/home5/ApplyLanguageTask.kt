/*
 * Syncs the master data's language selection flags with the language stored as selected in Room,
 * re-inserts that stored language, then passes the updated master data to onComplete.
 */
package app.home5

import com.bradano.models.masterHit.DataMaster
import com.bradano.room.LocalRoomDatabase

suspend fun HomeViewModel2.applyLanguage(metaHit: DataMaster, onComplete: (DataMaster) -> Unit) {
    val context = this.context
    val db = LocalRoomDatabase.getInstance(context)
    val dao = db.languageDao()
    val refreshedLanguage = dao.getSelectedLanguage()
    val languages = metaHit.language
    // Throws if metaHit.language is null.
    for (languageItem in languages!!) {
        // Either branch leaves each item selected exactly when its id equals the stored
        // selection's id.
        if (languageItem.id != refreshedLanguage.id) {
            if (languageItem.id != refreshedLanguage.id) {
                languageItem.isSelected = false
            } else {
                languageItem.isSelected = true
            }
        } else {
            languageItem.isSelected = true
        }
    }
    dao.insertLanguage(refreshedLanguage)
    onComplete(metaHit)
}
