package store

import java.io.File

/**
 * Files kept under [root], one directory each, with the version code they were stored for in a
 * "version" file inside.
 */
class FileStore(val root: File, val versionInfo: VersionInfo) {

    class VersionInfo(private val versionCode: Long) {
        fun getVersionCode(): Long = versionCode
    }

    fun listFiles(): ArrayList<File> = ArrayList(root.listFiles()?.toList() ?: emptyList())

    companion object {
        /** The stored version code of [file], or -1 when none is stored. */
        fun readVersion(file: File): Long =
            File(file, "version").takeIf { it.isFile }?.readText()?.trim()?.toLongOrNull() ?: -1L

        fun delete(file: File) {
            file.deleteRecursively()
        }
    }
}
