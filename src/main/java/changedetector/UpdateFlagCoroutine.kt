/*
 * Syncs the selected language from a DataMaster, then records in PreferenceStore that an update
 * came from home.
 */
package changedetector

import com.bradano.login.workers.ChangeDetectorWorker
import com.bradano.models.masterHit.DataMaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.core.PreferenceStore

internal suspend fun ChangeDetectorWorker.updateFlag(
    dataMaster: DataMaster
) {
    // This is awaited so that the flag is set only after the language sync has finished.
    coroutineScope { async(Dispatchers.IO) { syncLanguage(dataMaster) }.await() }
    if (PreferenceStore.instance == null) {
        PreferenceStore.instance = PreferenceStore(6)
    }
    PreferenceStore.instance?.putBoolean("is_updated_from_home", true)
}
