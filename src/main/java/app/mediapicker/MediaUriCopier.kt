package app.mediapicker

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap
import com.melvora.data.media.MiMedia
import com.melvora.presentation.mediadirectory.LassiMediaPickerActivity
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

internal object MediaUriCopier {
    /**
     * Returns one MiMedia per uri, in input order. A failed copy is printed, its temp file deleted
     * and its item left out.
     */
    suspend fun copy(uris: List<android.net.Uri>, activity: LassiMediaPickerActivity, ): ArrayList<MiMedia> {
        val list = arrayListOf<MiMedia>()
        for (uri in uris) {
            val media = MiMedia()
            var displayName: String? = null
            var fileSize: Long? = 0L
            // Each query reads one column from the first row and is closed right away. A null
            // cursor or a missing column leaves the name null and the size 0.
            var cursor: Cursor? = activity.contentResolver?.query(uri, null, null, null, null)
            cursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)?.let { nameIndex ->
                if (nameIndex >= 0 && cursor.moveToFirst()) {
                    displayName = cursor.getString(nameIndex)
                }
            }
            cursor?.close()
            media.b = displayName
            media.g = false
            cursor = activity.contentResolver?.query(uri, null, null, null, null)
            cursor?.getColumnIndex(OpenableColumns.SIZE)?.let { fileSizeIndex ->
                if (fileSizeIndex >= 0 && cursor.moveToFirst()) {
                    fileSize = cursor.getLong(fileSizeIndex)
                }
            }
            cursor?.close()
            media.f = fileSize ?: 0L

            val filePath = if ((uri.path?.startsWith("file://")) == true) {
                // Already included file:// scheme in uri.path
                uri.path!!
            } else {
                // Content uris take the extension from their MIME type, so image/jpeg maps to jpg.
                // Other uris take it from the path. When no extension is found, the suffix is just
                // a dot.
                var extension: String? = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                    MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(activity.contentResolver.getType(uri))
                } else {
                    uri.path?.let { MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(it)).toString()) }
                }
                if (extension == null) {
                    extension = ""
                }
                // The file name starts with the current time in milliseconds plus a unique part.
                val tempFile =
                    File.createTempFile("file${System.currentTimeMillis()}", ".$extension", activity.cacheDir)
                tempFile.createNewFile()
                var oStream: OutputStream? = null
                var inputStream: InputStream? = null
                try {
                    oStream = FileOutputStream(tempFile)
                    inputStream = activity.contentResolver.openInputStream(uri)
                    var read: Int
                    val bufferSize = 8192
                    val buffers = ByteArray(bufferSize)
                    // A null stream leaves the temp file empty, and its path is still used.
                    if (inputStream != null) {
                        while (inputStream.read(buffers).also { read = it } > 0) {
                            oStream.write(buffers, 0, read)
                        }
                    }
                    oStream.flush()
                } catch (e: Exception) {
                    e.printStackTrace()
                    tempFile.delete()
                    // Skips to the next uri, but the finally block still closes both streams
                    // first.
                    continue
                } finally {
                    inputStream?.close()
                    oStream?.close()
                }
                tempFile.path
            }
            // This is either the untouched uri path or the temp copy's path.
            media.c = filePath
            Log.d("TAG", "!@# SLOWER MEDIA ITEM: ${media.b}")

            list.add(media)
        }
        return list
    }
}
