/*
 * Static helpers for AES encryption and decryption, key material derivation, file and resource
 * copying, content mapping, network request building, Room trigger cleanup, signature hashing and
 * manifest component checks. encryptAes gets its key and IV on each call from deriveKey and
 * deriveIv. Both of those rebuild an alphabet with decodeText and index it by the digits of the
 * current user id plus a salt. decryptAes instead takes its key and IV from the caller.
 * copyResourceToFile hands an opened raw resource to copyToFile, and both close streams through
 * closeQuietly. The only shared state is two process-wide flags in the companion.
 */
package app.crypto

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.ViewGroup
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.work.Logger as WorkLogger
import app.config.KeyConstants
import c2.d_2
import c3.b_2
import com.clevertap.android.sdk.Logger
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AppUtils(@JvmField val value: Any?, @JvmField val kind: Int) {

    companion object {
        /**
         * Set to true by registerLifecycleCallbacks just before it registers, so every later call
         * to it returns early.
         */
        @JvmField
        var lifecycleCallbacksRegistered: Boolean = false

        /**
         * Starts true and is switched off the first time suppressLayout hits NoSuchMethodError
         * below API 29, so later calls on such devices skip the attempt.
         */
        @JvmField
        var tryHiddenSuppressLayout: Boolean = true

        /**
         * Encrypts with AES/CBC under a key and IV rebuilt from the current user id on every call
         * and returns Base64 text, so a value can only be read back with the same id. deriveKey
         * and deriveIv run before the try, so their exceptions propagate unwrapped, while every
         * failure inside the try is rethrown as RuntimeException.
         */
        @JvmStatic
        fun encryptAes(plain: String): String {
            // Derive key and IV from the user id
            var key: String? = deriveKey()
            val ivString: String? = deriveIv()

            try {
                // CBC needs exactly 16 IV bytes. deriveIv yields 16 characters, and any other byte
                // length makes cipher.init throw, which is wrapped below.
                val iv = IvParameterSpec(ivString!!.toByteArray(StandardCharsets.UTF_8))

                // Pad or trim key to 16 bytes
                if (key!!.length < 16) {
                    val padChar = '0'
                    val sb = StringBuilder(key)
                    // Example: a 6-character key runs i from 6 to 15 and appends ten '0'
                    // characters, giving 16.
                    for (i in key.length..15) sb.append(padChar)
                    key = sb.toString()
                } else if (key.length > 16) {
                    key = key.substring(0, 16)
                }

                val secretKey = SecretKeySpec(key.toByteArray(StandardCharsets.UTF_8), "AES")
                // PKCS5Padding always adds 1 to 16 bytes: 5 plain bytes become one 16-byte block,
                // and 16 bytes become two blocks.
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)

                val encrypted = cipher.doFinal(plain.toByteArray(StandardCharsets.UTF_8))
                // Base64.DEFAULT breaks lines every 76 output characters and ends with a newline.
                // trim removes only the outer whitespace, so longer results keep their inner line
                // breaks.
                return android.util.Base64.encodeToString(encrypted, Base64.DEFAULT).trim()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }


        /**
         * Reverses an AES/CBC Base64 payload using the caller's key and IV strings, which must
         * encode to 16, 24 or 32 bytes and to 16 bytes respectively. Every failure, including bad
         * Base64 or a wrong block length, surfaces as RuntimeException.
         */
        @JvmStatic
        fun decryptAes(data: String, key: String, ivParameter: String): String {
            try {
                val encryptedData = if (data.contains(":")) {
                    // Only the first ':'-separated segment holds the cipher text
                    val parts = data.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    // Data consisting only of ':' splits into empty segments that dropLastWhile
                    // removes, so parts[0] throws and the error is wrapped below.
                    parts[0]
                } else {
                    data
                }

                val iv = IvParameterSpec(ivParameter.toByteArray(StandardCharsets.UTF_8))
                val skeySpec = SecretKeySpec(key.toByteArray(StandardCharsets.UTF_8), "AES")
                // NoPadding leaves padding bytes in the output, and the cipher text must be a
                // whole number of 16-byte blocks or doFinal throws IllegalBlockSizeException.
                val cipher = Cipher.getInstance("AES/CBC/NoPadding")
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)

                val encryptedBytes = Base64.decode(encryptedData, Base64.NO_PADDING)
                val decrypted = cipher.doFinal(encryptedBytes)

                // Trimming every char up to ' ' strips PKCS5 padding left by NoPadding, since
                // those bytes are 0x01 to 0x10: "hello" followed by eleven 0x0B bytes comes back
                // as "hello". Genuine leading or trailing spaces and newlines are removed too.
                return String(decrypted, StandardCharsets.UTF_8).trim { it <= ' ' }
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

        // ---------- AES Key Derivations ----------
        @JvmStatic
        fun deriveKey(): String {
            // Builds a 16-character key string. A null or empty id is replaced by "0", then the
            // salt is appended. The result must be at least 16 long and its first 16 characters
            // must all be decimal digits, otherwise substring throws
            // StringIndexOutOfBoundsException or toInt throws NumberFormatException.
            val id = app.util.AppUtils.getUserDetails().id
            val raw = if (id != null && !TextUtils.isEmpty(id)) id + KeyConstants.SALT
            else "0" + KeyConstants.SALT

            val stringBuilder = StringBuilder("")

            // Each digit selects a character of the decoded alphabet
            for (c in raw.substring(0, 16).toCharArray()) {
                // For raw starting "42", '4' picks index 4 and '2' picks index 2 of the decoded
                // text. The alphabet string is decoded again on each of the 16 passes.
                stringBuilder.append(
                    decodeText("MTA5MCMj1090##JSFGKiZeJClfKiUzZiZCKw==XWc7dnMnMmFs").toCharArray()[c.toString().toInt()]
                )
            }

            // When it returns, the result has 16 characters, which is the length encryptAes pads
            // or trims to.
            return stringBuilder.toString()
        }


        @JvmStatic
        fun deriveIv(): String {
            // Same scheme and preconditions as deriveKey, but it indexes a different encoded
            // alphabet, so key and IV differ for the same id.
            val id = app.util.AppUtils.getUserDetails().id
            val raw = if (id != null && !TextUtils.isEmpty(id)) id + KeyConstants.SALT
            else "0" + KeyConstants.SALT

            val stringBuilder = StringBuilder("")

            // Each digit selects a character of the decoded alphabet
            for (c in raw.substring(0, 16).toCharArray()) {
                stringBuilder.append(
                    decodeText("MTA5MCMj1090##IyokREp2eXcydyUhXy0kQA==XWc7dnMnMmFs").toCharArray()[c.toString().toInt()]
                )
            }
            return stringBuilder.toString()
        }


        /**
         * Ignores everything before the first "1090##" and Base64-decodes what follows it, up to
         * the first "==". A null input throws at !!, and input without the marker throws at
         * parts[1].
         */
        @JvmStatic
        fun decodeText(encodedText: String?): String {
            // Split into original and encoded parts
            val parts: Array<String> =
                encodedText!!.split("1090##".toRegex(), limit = 2).toTypedArray()
            val encodedPart: String? = parts[1]

            // The split drops the "==" delimiter, so it is appended back and anything after it is
            // discarded. Without any "==", the whole remainder is used and "==" is still appended.
            val encodedData: String = encodedPart!!.split("==".toRegex(), limit = 2)
                .toTypedArray()[0] + "=="

            // Decode the Base64-encoded data
            val decodedBytes: ByteArray = Base64.decode(encodedData, Base64.DEFAULT)

            // Convert the decoded bytes into a string
            return String(decodedBytes, StandardCharsets.UTF_8)
        }

        // Parses "hh:mm:ss" or "mm:ss" into seconds
        @JvmStatic
        fun parseTimeSeconds(time: String): Double {
            val parts = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var hours = 0.0
            var index = 0
            // Example: "01:02:03" gives 3600 + 120 + 3 = 3723.0 and "02:30" gives 150.0. A lone
            // "45" throws at parts[1], and four or more parts are read as minutes and seconds from
            // the first two.
            if (parts.size == 3) {
                hours = 0.0 + parts[0].toDouble() * 3600.0
                index = 1
            }
            return parts[index].toDouble() * 60.0 + parts[index + 1].toDouble() + hours
        }

        @JvmStatic
        fun toHex(bytes: ByteArray): String {
            // Formatter treats a negative Byte as unsigned, so bytes {0x0A, -1} give "0aff".
            val builder = StringBuilder(bytes.size * 2)
            for (i in bytes.indices) {
                builder.append(String.format("%02x", bytes[i]))
            }
            return builder.toString()
        }

        /**
         * Closes a non-null closeable and swallows only IOException; a runtime exception from
         * close still propagates.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    // Ignored
                }
            }
        }

        @JvmStatic
        fun <T : Comparable<T>> compareNullable(first: T?, second: T?): Int {
            // The identity check also returns 0 when both are null, and a lone null orders before
            // any non-null value.
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            return first.compareTo(second)
        }

        @JvmStatic
        fun toLongArray(value: Serializable?): LongArray? {
            // An IntArray is widened into a new LongArray, while a LongArray is returned as the
            // same instance. Null and any other Serializable give null.
            if (value is IntArray) {
                val result = LongArray(value.size)
                for (i in value.indices) {
                    result[i] = value[i].toLong()
                }
                return result
            }
            if (value is LongArray) {
                return value
            }
            return null
        }

        @JvmStatic
        fun copyResourceToFile(file: File, resources: Resources, id: Int): Boolean {
            var stream: InputStream? = null
            try {
                stream = resources.openRawResource(id)
                // An unknown id makes openRawResource throw, uncaught here. The finally then runs
                // with a null stream, which closeQuietly ignores.
                return copyToFile(file, stream)
            } finally {
                closeQuietly(stream)
            }
        }

        @JvmStatic
        fun copyToFile(file: File, stream: InputStream): Boolean {
            // Relaxes StrictMode disk-write checks for this thread only. The old policy is
            // restored in finally after the output is closed.
            val policy = StrictMode.allowThreadDiskWrites()
            var output: FileOutputStream? = null
            try {
                // false truncates an existing file instead of appending.
                output = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                return true
            } catch (e: IOException) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
                // IO failures are logged and reported as false. The input stream belongs to the
                // caller and is not closed here.
                return false
            } finally {
                closeQuietly(output)
                StrictMode.setThreadPolicy(policy)
            }
        }

        @JvmStatic
        fun createNetworkRequest(capabilities: IntArray, transports: IntArray): d_2 {
            val builder = NetworkRequest.Builder()
            for (capability in capabilities) {
                // A capability the builder rejects is logged under the d_2.b tag and skipped, so
                // the request is built from the rest. Transports below have no such guard.
                try {
                    builder.addCapability(capability)
                } catch (e: IllegalArgumentException) {
                    val logger = WorkLogger.get()
                    val tag = d_2.b
                    val message = "Ignoring adding capability '$capability'"
                    logger.warning(tag, message, e)
                }
            }
            for (transport in transports) {
                builder.addTransportType(transport)
            }
            val request = builder.build()
            return d_2(request)
        }

        @JvmStatic
        fun dropFtsSyncTriggers(db: SupportSQLiteDatabase) {
            // Names are collected and the cursor closed before any DROP runs, so sqlite_master is
            // not changed while it is being read.
            val triggers = buildList {
                db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                    while (cursor.moveToNext()) {
                        add(cursor.getString(0))
                    }
                }
            }
            for (triggerName in triggers) {
                if (triggerName.startsWith("room_fts_content_sync_")) {
                    // IF EXISTS keeps a repeated or already removed name from failing.
                    db.execSQL("DROP TRIGGER IF EXISTS $triggerName")
                }
            }
        }

        // SHA1 digests of the signing certificates, Base64 encoded and joined by ':'
        @JvmStatic
        fun getSignatureHashes(ctx: Context): String {
            try {
                // Flag 64 is PackageManager.GET_SIGNATURES. A null signatures array throws
                // NullPointerException, which neither catch handles.
                val signatures = ctx.packageManager.getPackageInfo(ctx.packageName, 64).signatures!!
                val builder = StringBuilder()
                val digest = MessageDigest.getInstance("SHA1")
                for (signature in signatures) {
                    digest.update(signature.toByteArray())
                    // digest() resets the MessageDigest, so each certificate is hashed on its own.
                    // Base64.DEFAULT ends each entry with a newline, which stays before the ':'.
                    builder.append(Base64.encodeToString(digest.digest(), Base64.DEFAULT))
                    builder.append(":")
                }
                // Removes only the trailing ':'; with no signatures the result is empty.
                if (builder.length > 0) {
                    builder.setLength(builder.length - 1)
                }
                return builder.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                return ""
            } catch (e: NoSuchAlgorithmException) {
                return ""
            }
        }

        @JvmStatic
        fun getTempFile(context: Context): File? {
            // Returns null when there is no cache directory, or after all 100 names already exist
            // or fail.
            val cacheDir = context.cacheDir ?: return null
            // Example: process 1234 on thread 1240 tries ".font1234-1240-0" through
            // ".font1234-1240-99".
            val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
            for (i in 0 until 100) {
                val file = File(cacheDir, prefix + i)
                try {
                    // createNewFile returns false for an existing name, so only a newly created
                    // file is returned.
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                    // Try the next name
                }
            }
            return null
        }

        @JvmStatic
        fun mmap(context: Context, uri: Uri): MappedByteBuffer? {
            val resolver = context.contentResolver
            try {
                // Opens read-only with no cancellation signal, and use closes the descriptor and
                // the stream on every exit path.
                resolver.openFileDescriptor(uri, "r", null).use { descriptor ->
                    if (descriptor == null) {
                        return null
                    }
                    FileInputStream(descriptor.fileDescriptor).use { stream ->
                        val channel = stream.channel
                        val size = channel.size()
                        // Maps the whole file, and the mapping stays valid after the channel and
                        // descriptor are closed.
                        return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (e: IOException) {
                // Only IOException, which includes a missing file, becomes null; other exceptions
                // propagate.
                return null
            }
        }

        @JvmStatic
        fun rawQuery(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery): Cursor {
            return db.query(sqLiteQuery, null)
        }

        /**
         * Synchronized on the companion, so concurrent callers cannot both pass the flag check and
         * register twice.
         */
        @JvmStatic
        @Synchronized
        fun registerLifecycleCallbacks(application: Application?) {
            if (application == null) {
                Logger.i("Application instance is null/system API is too old")
                return
            }
            if (lifecycleCallbacksRegistered) {
                Logger.v("Lifecycle callbacks have already been registered")
                return
            }
            lifecycleCallbacksRegistered = true
            application.registerActivityLifecycleCallbacks(b_2())
            Logger.i("Activity Lifecycle Callback successfully registered")
        }

        @JvmStatic
        fun suppressLayout(group: ViewGroup, suppress: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                group.suppressLayout(suppress)
            } else if (tryHiddenSuppressLayout) {
                try {
                    group.suppressLayout(suppress)
                } catch (e: NoSuchMethodError) {
                    // Recorded so that later calls on this device stop trying.
                    tryHiddenSuppressLayout = false
                }
            }
        }

        /**
         * Logs whether the activity class is declared in the manifest. Flag 1 is
         * PackageManager.GET_ACTIVITIES, and a package declaring no activities leaves the array
         * null, so !! throws.
         */
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun checkActivity(application: Application, activityClass: Class<*>) {
            val activities = application.packageManager.getPackageInfo(application.packageName, 1).activities!!
            val name = activityClass.name
            for (info in activities) {
                if (info.name == name) {
                    // The package prefix is removed only to shorten the logged name.
                    Logger.i(name.replaceFirst("com.clevertap.android.sdk.".toRegex(), "") + " is present")
                    return
                }
            }
            Logger.i(name.replaceFirst("com.clevertap.android.sdk.".toRegex(), "") + " not present")
        }

        /**
         * Same check for broadcast receivers, matched by fully qualified name, with flag 2 being
         * GET_RECEIVERS.
         */
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun checkReceiver(application: Application, name: String) {
            val receivers = application.packageManager.getPackageInfo(application.packageName, 2).receivers!!
            for (info in receivers) {
                if (info.name == name) {
                    Logger.i(name.replaceFirst("com.clevertap.android.".toRegex(), "") + " is present")
                    return
                }
            }
            Logger.i(name.replaceFirst("com.clevertap.android.".toRegex(), "") + " not present")
        }

        /**
         * Same check for services, with flag 4 being GET_SERVICES.
         */
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun checkService(application: Application, name: String) {
            val services = application.packageManager.getPackageInfo(application.packageName, 4).services!!
            for (info in services) {
                if (info.name == name) {
                    Logger.i(name.replaceFirst("com.clevertap.android.sdk.".toRegex(), "") + " is present")
                    return
                }
            }
            Logger.i(name.replaceFirst("com.clevertap.android.sdk.".toRegex(), "") + " not present")
        }
    }
}
