/*
 * Gathers several small interface implementations in one class, many of which return fixed values
 * or do nothing, plus a shared Room database getter and a text-to-codeword packer. The packer
 * starts at encode, which walks the EncodingState one character at a time, turns each character
 * into small values with encodeChar and buffers them. flushBuffer then packs each full group of
 * three values into two codewords with encodeTriplet. All three share the EncodingState's pos,
 * codewords, symbolInfo and newEncoding, and pos moves forward and back as characters are taken or
 * handed back. The kind value only decides what construct returns.
 */
package app.mediapicker

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.media3.common.Format
import androidx.room.Room
import app.ads.SignalCollectionTask
import app.auth.TokenRefreshInfo
import app.barcode.EncodingState
import app.barcode.SymbolEncoder
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger as AnalyticsLogger
import app.executor.WrappedExecutor
import androidx.media3.extractor.ExtractorInput as MediaInput
import androidx.media3.extractor.SeekMap as SeekTable
import androidx.media3.extractor.SeekMap.Unseekable as UnseekableTable
import app.inject.InstanceFactory
import com.google.gson.internal.ObjectConstructor as InstanceConstructor
import app.media.seek.StreamSeeker
import androidx.media3.extractor.text.SubtitleParser as CueParser
import androidx.media3.extractor.text.SubtitleParser.Factory as ParserFactory
import app.symbology.ModeLookahead
import app.time.ElapsedTimeSource
import com.google.ads.interactivemedia.pal.PlatformSignalCollector
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.bradano.room.LocalRoomDatabase
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * kind is read only by construct, and the class holds no other instance state.
 */
class AppServiceHelper(val kind: Int): InstanceFactory, StreamSeeker, PlatformSignalCollector, ParserFactory,
    TokenRefreshInfo, ElapsedTimeSource, AnalyticsLogger, SymbolEncoder, InstanceConstructor<Any> {
    companion object {
        @JvmField
        var instance: AppServiceHelper? = null

        @JvmStatic
        fun encodeTriplet(byteList: EncodingState, bytesWithoutHeader: StringBuilder) {
            // Packs the first three buffered values as one base-40 number plus one, split into two
            // 8-bit chars. For values 14, 15 and 16 this is 22400 + 600 + 16 + 1 = 23017, written
            // as 89 and 233. Every value encodeChar makes is below 40, so the largest sum is 64000
            // and fits in two bytes. The caller must have at least three values buffered, and
            // those three are removed after writing.
            val firstValue = bytesWithoutHeader[0].code * 1600
            val secondValue = bytesWithoutHeader[1].code * 40
            val thirdValue = bytesWithoutHeader[2].code
            val value = firstValue + secondValue + thirdValue + 1
            val hex = CharArray(2)
            hex[0] = (value / 256).toChar()
            hex[1] = (value % 256).toChar()
            byteList.codewords.append(String(hex))
            bytesWithoutHeader.delete(0, 3)
        }
    }
    override fun grantType(): String {
        return "ig_refresh_token"
    }
    override fun startSeek(position: Long) {
    }
    override fun getCueReplacementBehavior(format: Format): Int {
        return 1
    }

    /**
     * encode keeps going only while lookAheadTest returns this same number.
     */
    fun encodingMode(): Int {
        return 1
    }

    override fun encode(drmInitData: EncodingState) {
        // Holds how many values the most recently encoded character added, so that character can
        // be taken back out of chars at the end.
        var sccCharsInSampleCount = 0
        val chars = StringBuilder()
        while (drmInitData.hasMoreCharacters()) {
            val c = drmInitData.currentChar()
            // pos moves before encoding, so after the loop it points just past the last character
            // placed in chars.
            drmInitData.pos++
            sccCharsInSampleCount = encodeChar(c, chars)
            // shl binds looser than the division, so this is whole triplets times two codewords: 7
            // values give 2 triplets, which is 4.
            val currentScratchByteCount = chars.length / 3 shl 1
            val requiredCapacity = drmInitData.codewords.length + currentScratchByteCount
            drmInitData.updateSymbolInfo(requiredCapacity)
            // updateSymbolInfo must leave symbolInfo set here, or the !! throws. The result is the
            // capacity left after the buffered triplets.
            val remainingAllocationCapacity = drmInitData.symbolInfo!!.capacity - requiredCapacity
            if (drmInitData.hasMoreCharacters()) {
                // Look-ahead runs only at triplet boundaries, so on a different answer newEncoding
                // becomes 0 and the loop stops with chars holding only whole triplets.
                if (chars.length % 3 == 0) {
                    if (ModeLookahead.lookAheadTest(drmInitData.message, drmInitData.pos, encodingMode()) != encodingMode()) {
                        drmInitData.newEncoding = 0
                        break
                    }
                }
            } else {
                // The input is used up here. stringBuilder is only a scratch target that lets
                // encodeChar report a count, and its contents are thrown away.
                val stringBuilder = StringBuilder()
                // Together the two range tests mean the remaining capacity is anything but 2. In
                // that case the last character is taken back: its values are deleted, pos steps
                // back onto it, and symbolInfo is cleared so it is worked out again.
                if (chars.length % 3 == 2 && (remainingAllocationCapacity < 2 || remainingAllocationCapacity > 2)) {
                    val len = chars.length
                    chars.delete(len - sccCharsInSampleCount, len)
                    drmInitData.pos--
                    sccCharsInSampleCount = encodeChar(drmInitData.currentChar(), stringBuilder)
                    drmInitData.symbolInfo = null
                }
                // With one value left over, characters keep being handed back. The loop stops only
                // when the last count is 3 or less and exactly one codeword is free. Each pass
                // uses the count encodeChar gives for the character at the new pos.
                while (chars.length % 3 == 1 && (sccCharsInSampleCount <= 3 && remainingAllocationCapacity != 1 || sccCharsInSampleCount > 3)) {
                    val len = chars.length
                    chars.delete(len - sccCharsInSampleCount, len)
                    drmInitData.pos--
                    sccCharsInSampleCount = encodeChar(drmInitData.currentChar(), stringBuilder)
                    drmInitData.symbolInfo = null
                }
                break
            }
        }
        // Runs on both exits, after a mode switch and after the input ends.
        flushBuffer(drmInitData, chars)
    }

    /**
     * Maps one character to values below 40 and returns how many it appended. A space is 3, digits
     * are 4 to 13 ('7' gives 11), and capitals are 14 to 39. Other characters get a set value 0, 1
     * or 2 followed by an offset, so '!' gives 1,0 and 'a' gives 2,1.
     */
    fun encodeChar(c: Char, bytesWithoutHeader: StringBuilder): Int {
        if (c == ' ') {
            bytesWithoutHeader.append('\u0003')
            return 1
        } else if (c in '0'..'9') {
            bytesWithoutHeader.append((c - '0' + 4).toChar())
            return 1
        } else if (c in 'A'..'Z') {
            bytesWithoutHeader.append((c - 'A' + 14).toChar())
            return 1
        } else if (c < ' ') {
            bytesWithoutHeader.append('\u0000')
            bytesWithoutHeader.append(c)
            return 2
        } else if (c in '!'..'/') {
            bytesWithoutHeader.append('\u0001')
            bytesWithoutHeader.append((c - '!').toChar())
            return 2
        } else if (c in ':'..'@') {
            bytesWithoutHeader.append('\u0001')
            bytesWithoutHeader.append((c - ':' + 15).toChar())
            return 2
        } else if (c in '['..'_') {
            bytesWithoutHeader.append('\u0001')
            bytesWithoutHeader.append((c - '[' + 22).toChar())
            return 2
        } else if (c in '`'..'\u007f') {
            bytesWithoutHeader.append('\u0002')
            bytesWithoutHeader.append((c - '`').toChar())
            return 2
        } else {
            // A character from 128 up gets 1 then 30, and the character 128 lower is encoded after
            // it. For example, 'é' (233) becomes 1,30 and then 'i' as 2,9, returning 4. Higher
            // characters recurse again, adding 2 each time.
            bytesWithoutHeader.append("\u0001\u001E")
            return 2 + encodeChar(c - 128, bytesWithoutHeader)
        }
    }

    fun flushBuffer(
        drmInitData: EncodingState,
        chars: java.lang.StringBuilder
    ) {
        // Writes out what is left in the buffer
        val currentScratchByteCount = chars.length / 3 shl 1
        val remainingBytesInChars = chars.length % 3
        val requiredCapacity = drmInitData.codewords.length + currentScratchByteCount
        drmInitData.updateSymbolInfo(requiredCapacity)
        val remainingAllocationCapacity = drmInitData.symbolInfo!!.capacity - requiredCapacity
        if (remainingBytesInChars == 2) {
            // Pads two leftover values with 0 to make a last triplet, so 8 values become 9, which
            // is 3 triplets and 6 codewords.
            chars.append('\u0000')
            while (chars.length >= 3) {
                encodeTriplet(drmInitData, chars)
            }
            if (drmInitData.hasMoreCharacters()) {
                drmInitData.writeCodeword('\u00fe')
            }
        } else if (remainingAllocationCapacity == 1 && remainingBytesInChars == 1) {
            while (chars.length >= 3) {
                encodeTriplet(drmInitData, chars)
            }
            if (drmInitData.hasMoreCharacters()) {
                drmInitData.writeCodeword('\u00fe')
            }
            drmInitData.pos--
        } else if (remainingBytesInChars == 0) {
            while (chars.length >= 3) {
                encodeTriplet(drmInitData, chars)
            }
            if (remainingAllocationCapacity > 0 || drmInitData.hasMoreCharacters()) {
                drmInitData.writeCodeword('\u00fe')
            }
        } else {
            // Reached with one leftover value when the free capacity is not exactly one. error
            // throws IllegalStateException.
            error("Unexpected case. Please report!")
        }

        // newEncoding ends at 0 on every path that does not throw.
        drmInitData.newEncoding = 0
    }

    /**
     * Matches supportsFormat returning false for every format, and any call here throws
     * IllegalStateException.
     */
    override fun create(format: Format): CueParser {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun graphPath(): String {
        return "refresh_access_token"
    }

    /**
     * The returned Task completes only when SignalCollectionTask sets a result or an error on the
     * source it is given. This method does not wait for it.
     */
    override fun collectSignals(context: Context, executorService: ExecutorService): Task<Bundle> {
        val taskCompletionSource = TaskCompletionSource<Bundle>()
        executorService.execute(SignalCollectionTask(taskCompletionSource, 3, context, false))
        return taskCompletionSource.task
    }

    override fun supportsFormat(format: Format): Boolean {
        return false
    }

    /**
     * Lazy singleton kept in LocalRoomDatabase.INSTANCE. The unlocked check skips the lock once
     * the database exists, and the second check inside the lock stops two threads from both
     * building it. Migrations chain from version 1 to 9, and main-thread queries are allowed.
     */
    fun getDatabase(context: Context): LocalRoomDatabase {
        if (LocalRoomDatabase.INSTANCE == null) {
            synchronized(LocalRoomDatabase::class.java) {
                val applicationContext = context.applicationContext
                val dbBuilder = Room.databaseBuilder(applicationContext, LocalRoomDatabase::class.java, "tv9_database")
                dbBuilder.allowMainThreadQueries()
                dbBuilder.addMigrations(
                    LocalRoomDatabase.MIGRATION_1_2, LocalRoomDatabase.MIGRATION_2_3, LocalRoomDatabase.MIGRATION_3_4,
                    LocalRoomDatabase.MIGRATION_4_5, LocalRoomDatabase.MIGRATION_5_6, LocalRoomDatabase.MIGRATION_6_7,
                    LocalRoomDatabase.MIGRATION_7_8, LocalRoomDatabase.MIGRATION_8_9
                )
                if (LocalRoomDatabase.INSTANCE == null) LocalRoomDatabase.INSTANCE = dbBuilder.build()
            }
        }
        return LocalRoomDatabase.INSTANCE!!
    }

    override fun elapsedTime(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * Each call creates a new single-thread executor and a new wrapper around it.
     */
    override fun get(): Any {
        return WrappedExecutor(Executors.newSingleThreadExecutor(), 0)
    }

    override fun createSeekMap(): SeekTable {
        return UnseekableTable(-9223372036854775807L)
    }
    override fun read(input: MediaInput): Long {
        return -1
    }

    /**
     * The event name and bundle are dropped. A debug line is written only when the
     * FirebaseCrashlytics tag is loggable at DEBUG.
     */
    override fun logEvent(name: String, bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null
            )
        }
        return
    }

    /**
     * Kind 10 gives a TreeSet, 11 an ArrayList and any other kind a TreeMap. The tree-based
     * results need comparable elements or keys once they are filled.
     */
    override fun construct(): Any {
        return  when (kind) {
            10 -> TreeSet<Any>()
            11 -> ArrayList<Any>()
            else -> TreeMap<Any, Any>()
        }
    }

    /**
     * Fixes kind at 24, so construct on this object returns a TreeMap.
     */
    constructor(json: JSONObject) : this(24) {
        json.optString("billingPeriod")
        json.optString("priceCurrencyCode")
        json.optString("formattedPrice")
        json.optLong("priceAmountMicros")
        json.optInt("recurrenceMode")
        json.optInt("billingCycleCount")
    }
}
