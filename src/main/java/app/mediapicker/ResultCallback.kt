/*
 * Routes each activity result of the media picker flow to its host, with caseId choosing how the
 * untyped result is read. Case 0 takes an edited MiMedia, 1 a plain ActivityResult, 2 and 3
 * permission grant maps, 4 a list of uris, and any other id a single optional uri. Each branch
 * casts result to the type it expects, so pairing a callback with the wrong caseId makes the cast
 * throw. The edit case adds to the host's processedMedia and processedCount until the count
 * matches selectedUris.
 */
package app.mediapicker

import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.melvora.data.media.MiMedia
import com.melvora.domain.media.LassiConfig
import kotlinx.coroutines.launch

class ResultCallback(val target: MediaPickerHost, val caseId: Int): ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when(caseId) {
            // A null result relaunches the picker through the host's launcher with the same edit
            // spec.
            0 -> {
                val m = result as MiMedia?
                LassiConfig.Z.E.let { editSpec ->
                    if (m != null) {
                        // Add new media to our processed list
                        target.processedMedia.add(m)
                        // Increment our processed counter
                        target.processedCount += 1
                        // If our processed counter is equal to the uris size
                        if (target.processedCount == target.selectedUris.size) {
                            // Pass the processed list on
                            target.deliverMedia(target.processedMedia)
                        } else {
                            target.lifecycleScope.launch {
                                // Open the editor for the next media
                                target.openEditor(editSpec)
                            }
                        }
                    } else {
                        MediaPickerHost.launchPicker(editSpec, target.launcher)
                    }
                }
            }
            1 -> {
                result as ActivityResult
                target.handleActivityResult()
            }
            // Any false grant reports denial and returns before loading. An empty map loads media
            // as if everything were granted. Each value is cast to Boolean, so a non-Boolean value
            // throws.
            2 -> {
                val m = result as Map<*, *>
                when (m.entries.isNotEmpty()) {
                    true -> {
                        for (entry in m.entries) {
                            if ((entry.value as Boolean).not()) {
                                target.onPermissionDenied()
                                return
                            }
                        }
                        // All permissions granted - go ahead with loading the media
                        (target.getViewModel() as PickerViewModel).fetchMedia()
                    }
                    false -> (target.getViewModel() as PickerViewModel).fetchMedia()
                }
            }
            3 -> {
                val m = result as Map<*, *>
                when {
                    // Comparing with == true and == false means a missing key matches neither case
                    // and falls through to denial.
                    m["android.permission.READ_MEDIA_VISUAL_USER_SELECTED"] == true && m["android.permission.READ_MEDIA_IMAGES"] == true -> {
                        val h = target.getViewModel() as PickerViewModel
                        // Full access on Android 13 (API level 33) or higher
                        h.viewModelScope.launch {
                            h.loadAllMedia()
                        }
                    }

                    m["android.permission.READ_MEDIA_VISUAL_USER_SELECTED"] == true && m["android.permission.READ_MEDIA_IMAGES"] == false -> {
                        // Partial access on Android 14 (API level 34) or higher
                        val h = target.getViewModel() as PickerViewModel
                        // Both loads start as separate coroutines, and the picker is relaunched
                        // right away without waiting for either.
                        h.viewModelScope.launch {
                            h.loadSelectedMedia()
                        }
                        val i = target.getViewModel() as PickerViewModel
                        i.viewModelScope.launch {
                            i.loadAllMedia()
                        }
                        // Try to get files again
                        MediaPickerHost.launchPicker(LassiConfig.Z.E, target.launcher)
                    }

                    else -> {
                        target.onPermissionDenied()
                    }
                }
            }

            4 -> {
                val uri = result as List<android.net.Uri>
                target.handleUris(uri)
            }

            else -> {
                // A null uri ends the flow by finishing the host's activity, if there is one.
                val uri = result as Uri?
                when (uri != null) {
                    true -> {
                        val preselectedMedia = listOf(uri)
                        target.handleUris(preselectedMedia)
                    }
                    false -> {
                        Log.d("PhotoPicker", "!@# PHOTO-PICKER:: No media selected")
                        target.activity?.finish()
                    }
                }
            }
        }
    }
}
