/*
 * Copies the picked uris to MiMedia items on the IO dispatcher, then passes the list to the
 * activity's onAttachmentsEnabled on the main thread.
 */
package app.mediapicker

import com.melvora.presentation.mediadirectory.LassiMediaPickerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private object MediaPickerLoader {
    suspend fun load(uris: List<android.net.Uri>, activity: LassiMediaPickerActivity) {
        val list =  withContext(Dispatchers.IO) {
            MediaUriCopier.copy(uris, activity)
        }
        withContext(Dispatchers.Main) { activity.onAttachmentsEnabled(list) }
    }
}
