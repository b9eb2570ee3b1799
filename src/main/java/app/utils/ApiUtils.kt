/*
 * Gathers several unrelated interface implementations into one class, and the kind field picks the
 * behaviour where an interface could be served more than one way: barcode writing either
 * dispatches by format or builds an Aztec symbol, and queue creation picks a container type. The
 * Aztec path runs in three stages: a state search over encoder modes picks the cheapest token
 * chain, the bits are stuffed and given check words for the smallest layer count that fits, and
 * layers, mode message, bullseye and reference grid are drawn into a matrix scaled to at least 200
 * pixels. A second encode method writes a length-prefixed, scrambled byte run into an
 * EncodingContext. The companion holds static helpers that parse JSON into model objects with
 * Gson, marshal cues into parcel bytes and start or stop item watchers.
 */
package app.utils

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Bundle
import android.os.Parcel
import androidx.cardview.widget.CardView
import androidx.media3.common.text.Cue
import androidx.media3.common.v0_2
import aztec.EncoderState
import aztec.MessageEncoder
import aztec.OutputToken
import aztec.SymbolBuilder
import com.google.zxing.WriterException as BarcodeException
import barcode.BarcodeWriter
import com.google.zxing.EncodeHintType as EncodeOption
import app.symbology.ModeLookahead
import androidx.media3.common.util.BundleCollectionUtil as BundleCollections
import cards.RoundedBackground
import cards.ShadowMath
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.collect.ImmutableList
import com.google.gson.reflect.TypeToken
import com.bradano.models.home.DataHome
import com.bradano.models.masterHit.AdsData
import com.bradano.models.masterHit.AppLabel
import com.bradano.models.masterHit.ChatbotData
import com.bradano.models.masterHit.LangMeta
import com.bradano.models.masterHit.Menu
import com.bradano.models.masterHit.State
import com.bradano.models.masterHit.TopHeaderIcon
import com.bradano.models.masterHit.Category
import common.MatrixWriter
import common.ObjectResetter
import comparators.KindComparator
import containers.ConcurrentQueue
import containers.QueueFactory
import app.barcode.SymbolEncoder as CharEncoder
import app.barcode.EncodingState as EncodingContext
import failures.FailureException
import failures.FailureHandler
import com.google.zxing.common.BitArray as BitBuffer
import com.google.zxing.common.BitMatrix as BitGrid
import player.ui.ControlElement as TrackedItem
import linear.DigitCodeWriter
import linear.LineCodeWriter
import linear.LineWriter
import app.poster.ImageLoaders
import math.IntMath
import com.google.android.datatransport.runtime.dagger.internal.Factory as ValueProvider
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag as JobFlag
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue as PriorityConfig
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig as SchedulerSettings
import com.google.android.datatransport.Priority as JobPriority
import cards.CardViewDelegate
import com.google.gson.Gson as JsonMapper
import app.text.StringUtils2 as StringUtils
import trackers.ItemWatcher
import app.language.update.AppStateStore as ItemTracker
import app.dispatch2.Dispatcher as KindWriter
import app.auth.TokenRefreshInfo as TokenRefreshRequest
import android.text.Spannable as StyledText
import com.google.zxing.BarcodeFormat
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

/**
 * The kind value is fixed at construction: 20 makes the barcode encode dispatch to a per-format
 * writer, any other value takes the Aztec branch, and 11 or 12 choose the container built by
 * create.
 */
class ApiUtils(@JvmField val kind: Int) :
    TokenRefreshRequest, v0_2, FailureHandler, ValueProvider<Any>, QueueFactory, BarcodeWriter, CharEncoder,
    SuccessContinuation<Void?, Boolean>, ObjectResetter {


    override fun handle(failure: FailureException): Any {
        // Rethrows the failure unchanged, so callers see the original exception type and nothing
        // is recovered here.
        throw failure
    }

    override fun get(): Any {
        // ApiSupport(17) is handed to the scheduler builder as its clock.
        val builder = ApiSupport(17)
        val priorityConfig = HashMap<JobPriority, PriorityConfig>()
        val defaultFlags = Collections.emptySet<JobFlag>()
        if (defaultFlags == null) {
            throw NullPointerException("Null flags")
        }
        // Delays are in milliseconds: DEFAULT retries after 30 s and may wait at most 86400000 ms,
        // which is 24 hours.
        priorityConfig[JobPriority.DEFAULT] = PriorityConfig.builder().setDelta(30000L).setMaxAllowedDelay(86400000L).setFlags(defaultFlags).build()
        val highestFlags = Collections.emptySet<JobFlag>()
        if (highestFlags == null) {
            throw NullPointerException("Null flags")
        }
        // HIGHEST uses a 1 s delta but the same 24-hour ceiling as DEFAULT.
        priorityConfig[JobPriority.HIGHEST] = PriorityConfig.builder().setDelta(1000L).setMaxAllowedDelay(86400000L).setFlags(highestFlags).build()
        if (Collections.emptySet<JobFlag>() == null) {
            throw NullPointerException("Null flags")
        }
        val idleFlags = arrayOf(JobFlag.DEVICE_IDLE)
        // VERY_LOW is the only priority given a flag; its set holds DEVICE_IDLE alone and is
        // wrapped unmodifiable.
        val veryLowFlags = Collections.unmodifiableSet(HashSet(Arrays.asList(*idleFlags)))
        if (veryLowFlags == null) {
            throw NullPointerException("Null flags")
        }
        priorityConfig[JobPriority.VERY_LOW] = PriorityConfig.builder().setDelta(86400000L).setMaxAllowedDelay(86400000L).setFlags(veryLowFlags).build()
        // Only three priorities are put into the map, so adding a JobPriority value without a
        // matching entry here makes this check throw.
        if (priorityConfig.keys.size < JobPriority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        // Each collected priority config is copied into the builder, so the result has exactly the
        // entries put into the map above.
        return SchedulerSettings.builder()
            .setClock(builder)
            .apply { priorityConfig.forEach { (priority, config) -> addConfig(priority, config) } }
            .build()
    }


    override fun then(result: Void?): Task<Boolean> {
        // The incoming result is ignored; every call yields an already completed task holding
        // true.
        return Tasks.forResult(true)
    }


    override fun encode(context: EncodingContext) {
        val builder = StringBuilder()
        var i = 0
        // Placeholder for the length header, overwritten below once the data length is known.
        builder.append('\u0000')
        while (context.hasMoreCharacters()) {
            builder.append(context.currentChar())
            val position = ++context.pos
            // Characters are taken while lookahead still picks mode 5; the first character for
            // which it does not is already appended and counted, and then the context is switched
            // to encoding 0.
            if (ModeLookahead.lookAheadTest(context.message, position, 5) != 5) {
                context.newEncoding = 0
                break
            }
        }
        val dataCount = builder.length - 1
        val codewords = context.codewords
        // One is added for the header byte; if the run needs two header bytes the second is
        // inserted after this size was computed.
        val currentSize = codewords.length + dataCount + 1
        context.updateSymbolInfo(currentSize)
        val mustPad = context.symbolInfo!!.capacity - currentSize > 0
        // The length header is filled in only when input remains or the symbol still has spare
        // capacity; otherwise the leading zero stays and the run extends to the end.
        if (context.hasMoreCharacters() || mustPad) {
            if (dataCount <= 249) {
                // Lengths up to 249 fit one header byte, for example 120 is stored as 120.
                builder.setCharAt(0, dataCount.toChar())
            } else {
                if (dataCount > 1555) {
                    throw IllegalStateException("Message length not in valid ranges: " + dataCount.toString())
                }
                // Longer runs use two header bytes: 300 gives 300 / 250 + 249 = 250 followed by
                // 300 % 250 = 50; above 1555 the length cannot be expressed and the method throws.
                builder.setCharAt(0, (dataCount / 250 + 249).toChar())
                builder.insert(1, (dataCount % 250).toChar())
            }
        }
        val length = builder.length
        while (i < length) {
            val charAt = builder[i]
            // Each byte is offset by a value derived from its position, e.g. with codewords.length
            // at 10, 11 * 149 % 255 + 1 = 110, so a byte of 200 becomes 310.
            var value = (codewords.length + 1) * 149 % 255 + 1 + charAt.code
            if (value > 255) {
                // Wraps into a single byte; continuing the example, 310 - 256 = 54 is written.
                value -= 256
            }
            context.writeCodeword(value.toChar())
            i++
        }
    }


    @Throws(BarcodeException::class)
    override fun encode(contents: String, format: Int, hints: EnumMap<*, *>): BitGrid {
        if (kind == 20) {

            // format is one-based, as the error message looks it up with format - 1; offsets 9,
            // 12, 13, 16 and above and negative offsets have no writer and throw.
            val encoder: BarcodeWriter = when (format - 1) {
                // Offset 0 builds a writer with kind 21, which goes to the Aztec branch, the only
                // branch that accepts format 1.
                0 -> ApiUtils(21)
                1 -> LineWriter()
                2 -> LineCodeWriter(2)
                3 -> LineCodeWriter(3)
                4 -> LineCodeWriter(1)
                5 -> ApiSupport(24)
                6 -> DigitCodeWriter(1)
                7 -> DigitCodeWriter(0)
                8 -> LineCodeWriter(0)
                10 -> ApiSupport(28)
                11 -> MatrixWriter()
                14 -> KindWriter(23)
                15 -> DigitCodeWriter(2)
                else -> throw IllegalArgumentException(
                    "No encoder available for format " + (BarcodeFormat.values().getOrNull(format - 1) ?: format)
                )
            }
            return encoder.encode(contents, format, hints)
        } else {

            // Without a CHARACTER_SET hint the text is converted with ISO-8859-1; an unknown
            // charset name makes Charset.forName throw.
            var charset: Charset = StandardCharsets.ISO_8859_1
            if (hints.containsKey(EncodeOption.CHARACTER_SET)) {
                val charsetName: String =
                    hints[EncodeOption.CHARACTER_SET]!!.toString()
                charset = Charset.forName(charsetName)
            }
            // The error correction hint is read as a percentage of data bits, with 33 when absent.
            val eccPercent: Int = if (hints.containsKey(EncodeOption.ERROR_CORRECTION)) {
                Integer.parseInt(hints[EncodeOption.ERROR_CORRECTION]!!.toString())
            } else {
                33
            }
            // Zero means the layer count is chosen automatically; hint values are parsed from
            // their string form.
            val layers: Int = if (hints.containsKey(EncodeOption.AZTEC_LAYERS)) {
                Integer.parseInt(hints[EncodeOption.AZTEC_LAYERS]!!.toString())
            } else {
                0
            }
            // Hints are parsed before this check, so a malformed hint throws NumberFormatException
            // even for a wrong format.
            if (format != 1) {
                throw IllegalArgumentException(
                    "Can only encode AZTEC, but got " + (BarcodeFormat.values().getOrNull(format - 1) ?: format)
                )
            }
            val token = MessageEncoder(contents.toByteArray(charset))
            // Every candidate state describes one way to encode the text so far; the list starts
            // from the single initial state and is pruned after each step.
            var previousState: List<EncoderState> = Collections.singletonList(EncoderState.initial)
            var index = 0
            while (index < token.text.size) {
                val text = token.text
                val nextIndex = index + 1
                // A missing next character reads as 0, which matches none of the pair rules.
                val next: Int = if (nextIndex < text.size) {
                    text[nextIndex].toInt()
                } else {
                    0
                }
                // Codes 2 to 5 mark the pairs CR LF, ". ", ", " and ": ", which can be written as
                // one value in the mode 4 table.
                val pairCode: Int = when (text[index].toInt()) {
                    '\r'.code -> if (next == '\n'.code) 2 else 0
                    ','.code -> if (next == ' '.code) 4 else 0
                    '.'.code -> if (next == ' '.code) 3 else 0
                    ':'.code -> if (next == ' '.code) 5 else 0
                    else -> 0
                }
                if (pairCode > 0) {
                    // One of the four special character pairs.
                    // Get a new set of states for the two new characters.
                    val nextStates = LinkedList<EncoderState>()
                    for (state in previousState) {
                        val stateNoBinary = state.endBinaryShift(index)
                        nextStates.add(stateNoBinary.latchAndAppend(4, pairCode))
                        if (state.mode != 4) {
                            // Shifting into mode 4 is offered only when the state is not already
                            // in mode 4, where a latch suffices.
                            nextStates.add(stateNoBinary.shiftAndAppend(4, pairCode))
                        }
                        if (pairCode == 3 || pairCode == 4) {
                            // For ". " and ", " a mode 2 route is also tried, writing 13 or 12 and
                            // then 1 as two separate values.
                            nextStates.add(stateNoBinary.latchAndAppend(2, 16 - pairCode).latchAndAppend(2, 1))
                        }
                        if (state.binaryShiftCount > 0) {
                            // A state already inside a binary shift may instead take both
                            // characters as raw bytes.
                            nextStates.add(state.addBinaryShiftChar(index).addBinaryShiftChar(nextIndex))
                        }
                    }
                    previousState = MessageEncoder.pruneStates(nextStates)
                    // Skips the second character of the pair; together with the increment below
                    // the loop moves on by two.
                    index = nextIndex
                } else {
                    // Get a new set of states for the new character.
                    val nextStates = LinkedList<EncoderState>()
                    for (state in previousState) {
                        val charCode = (text[index].toInt() and 0xFF).toChar()
                        val charMap = MessageEncoder.charMap
                        // Whether the character already has a code in the state's current mode
                        // decides if latching elsewhere is worth trying.
                        val charInCurrentTable = charMap[state.mode][charCode.code] > 0
                        var mode = 0
                        var stateNoBinary: EncoderState? = null
                        var currentMode = state.mode
                        while (true) {
                            currentMode = state.mode
                            if (mode > 4) {
                                break
                            }
                            val charInMode = charMap[mode][charCode.code]
                            if (charInMode > 0) {
                                if (stateNoBinary == null) {
                                    stateNoBinary = state.endBinaryShift(index)
                                }
                                // A latch is added when the character is missing from the current
                                // table, or stays in the current mode, or moves to mode 2.
                                if (!charInCurrentTable || mode == currentMode || mode == 2) {
                                    nextStates.add(stateNoBinary.latchAndAppend(mode, charInMode))
                                }
                                // A one-character shift is added only when the current mode allows
                                // a shift into this mode, marked by a non-negative shift table
                                // entry.
                                if (!charInCurrentTable && MessageEncoder.shiftTable[currentMode][mode] >= 0) {
                                    nextStates.add(stateNoBinary.shiftAndAppend(mode, charInMode))
                                }
                            }
                            mode++
                        }
                        // Raw byte encoding is offered when a binary shift is already open or no
                        // mode table holds the character for the current mode.
                        if (state.binaryShiftCount > 0 || charMap[currentMode][charCode.code] == 0) {
                            nextStates.add(state.addBinaryShiftChar(index))
                        }
                    }
                    previousState = MessageEncoder.pruneStates(nextStates)
                }
                index++
            }
            val text = token.text
            // The state that KindComparator(7) ranks lowest among the survivors is the one written
            // out.
            val minState = Collections.min(previousState, KindComparator(7))

            // Walk the chosen state's tokens back to the first one, then write them out in order.
            val tokens = LinkedList<OutputToken>()
            // Ending the binary shift at the text end closes any open byte run before the token
            // chain is read back.
            var outputToken: OutputToken? = minState.endBinaryShift(text.size).token
            while (outputToken != null) {
                // Tokens link backwards to their predecessor, so each is added to the front to
                // restore text order.
                tokens.addFirst(outputToken)
                outputToken = outputToken.previous
            }
            val data = BitBuffer()
            for (item in tokens) {
                item.appendTo(data, text)
            }

            // total bits in data buffer
            val totalBits = data.size
            // The check-word budget is taken from the data length and the requested percentage
            // through IntMath.mulDivAdd.
            val eccBits = IntMath.mulDivAdd(totalBits, eccPercent, 100, 11)
            val totalSizeBits = totalBits + eccBits
            val wordSizes = SymbolBuilder.wordSizes
            var compact = false
            var layerCount = 0
            var totalBitsInLayer = 0
            var wordSize = 0
            var stuffedBits: BitBuffer? = null
            if (layers == 0) {
                // Pick the smallest layer count that holds the data with its check words.
                var fits = false
                // Values 0 to 3 try compact symbols of 1 to 4 layers, then 4 to 32 try full
                // symbols with that many layers, so smaller capacities are tested first; e.g.
                // compact with one layer holds (88 + 16) * 1 = 104 bits.
                for (i in 0..32) {
                    compact = i <= 3
                    layerCount = if (compact) i + 1 else i
                    totalBitsInLayer = ((if (compact) 88 else 112) + (layerCount shl 4)) * layerCount
                    if (totalSizeBits <= totalBitsInLayer) {
                        // Stuffing is recomputed only when the word size changes between
                        // candidates.
                        if (stuffedBits == null || wordSize != wordSizes[layerCount]) {
                            wordSize = wordSizes[layerCount]
                            stuffedBits = SymbolBuilder.stuffing(data, wordSize)
                        }
                        // Capacity is cut to whole words, e.g. 104 bits with a word size of 6
                        // leaves 102.
                        val usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize
                        // A compact symbol also limits the stuffed data to 64 words, as its mode
                        // message has only 6 bits for the word count.
                        if ((!compact || stuffedBits.size <= wordSize shl 6) &&
                            stuffedBits.size + eccBits <= usableBitsInLayers
                        ) {
                            fits = true
                            break
                        }
                    }
                }
                if (!fits) {
                    throw IllegalArgumentException("Data too large for an Aztec code")
                }
            } else {
                // A negative layer count asks for a compact symbol.
                compact = layers < 0
                // The sign picks compact or full and the magnitude gives the count, so -3 asks for
                // a compact symbol of 3 layers.
                layerCount = Math.abs(layers)
                if (layerCount > (if (compact) 4 else 32)) {
                    throw IllegalArgumentException("Illegal value $layers for layers")
                }
                totalBitsInLayer = ((if (compact) 88 else 112) + (layerCount shl 4)) * layerCount
                wordSize = wordSizes[layerCount]
                val usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize
                stuffedBits = SymbolBuilder.stuffing(data, wordSize)
                val stuffedSize = stuffedBits.size
                if (eccBits + stuffedSize > usableBitsInLayers) {
                    throw IllegalArgumentException("Data to large for user specified layer")
                }
                if (compact && stuffedSize > wordSize shl 6) {
                    throw IllegalArgumentException("Data to large for user specified layer")
                }
            }
            // Check words are appended so that the message fills the layer capacity computed
            // above.
            val messageBits = SymbolBuilder.addCheckWords(stuffedBits!!, totalBitsInLayer, wordSize)

            val messageSizeInWords = stuffedBits.size / wordSize
            val modeMessage = BitBuffer()
            val modeBits: BitBuffer
            if (compact) {
                // A compact mode message holds 2 bits for layers minus one and 6 bits for words
                // minus one, extended with check words to 28 bits in 4-bit words.
                modeMessage.appendBits(layerCount - 1, 2)
                modeMessage.appendBits(
                    messageSizeInWords - 1,
                    6
                )
                modeBits = SymbolBuilder.addCheckWords(
                    modeMessage,
                    28,
                    4
                )
            } else {
                // A full mode message uses 5 and 11 bits, extended to 40 bits.
                modeMessage.appendBits(layerCount - 1, 5)
                modeMessage.appendBits(
                    messageSizeInWords - 1,
                    11
                )
                modeBits = SymbolBuilder.addCheckWords(
                    modeMessage,
                    40,
                    4
                )
            }

            // Size before reference lines, e.g. one compact layer gives 11 + 4 = 15 and four full
            // layers give 14 + 16 = 30.
            val baseMatrixSize = (if (!compact) 14 else 11) + (layerCount shl 2)
            val alignmentMap = IntArray(baseMatrixSize)
            val matrixSize: Int
            if (compact) {
                for (i in 0 until baseMatrixSize) {
                    alignmentMap[i] = i
                }
                matrixSize = baseMatrixSize
            } else {
                val origCenter: Int = baseMatrixSize / 2
                // One extra row and column is added on each side per 15 cells from the centre: 30
                // stays 31, while 34 (five layers) grows to 2 + 35 = 37.
                matrixSize = (origCenter - 1) / 15 * 2 + (baseMatrixSize + 1)
                val center: Int = matrixSize / 2
                for (i in 0 until origCenter) {
                    // Shifts coordinates outward by one for each 15 cells passed, so positions 15
                    // and beyond skip a reference line; i = 15 maps to 16 from the centre.
                    val newOffset = i / 15 + i

                    alignmentMap[origCenter - i - 1] = center - newOffset - 1
                    alignmentMap[origCenter + i] = newOffset + center + 1
                }
            }
            val matrix = BitGrid(matrixSize, matrixSize)
            var rowOffset = 0
            for (i in 0 until layerCount) {
                // Every layer is two modules wide and shorter than the one outside it by 4, e.g.
                // 13 for one compact layer.
                val rowSize = ((layerCount - i) shl 2) + if (compact) 9 else 12
                for (j in 0 until rowSize) {
                    val columnOffset = j shl 1
                    for (k in 0 until 2) {
                        // Each layer consumes rowSize * 8 bits, two per step on four sides in
                        // turn; one compact layer uses 13 * 8 = 104 bits, matching its capacity.
                        if (messageBits.get(rowOffset + columnOffset + k)) {
                            val layerOffset = i shl 1
                            matrix.set(alignmentMap[layerOffset + k], alignmentMap[layerOffset + j])
                        }
                        if (messageBits.get((rowSize shl 1) + rowOffset + columnOffset + k)) {
                            val layerOffset = i shl 1
                            matrix.set(
                                alignmentMap[layerOffset + j],
                                alignmentMap[baseMatrixSize - 1 - layerOffset - k]
                            )
                        }
                        if (messageBits.get((rowSize shl 2) + rowOffset + columnOffset + k)) {
                            val layerOffset = baseMatrixSize - 1 - (i shl 1)
                            matrix.set(
                                alignmentMap[layerOffset - k],
                                alignmentMap[layerOffset - j]
                            )
                        }
                        if (messageBits.get(rowSize * 6 + rowOffset + columnOffset + k)) {
                            val layerOffset = i shl 1
                            matrix.set(
                                alignmentMap[baseMatrixSize - 1 - layerOffset - j],
                                alignmentMap[layerOffset + k]
                            )
                        }
                    }
                }
                // Moves past the bits of the layer just drawn; the layers together use exactly
                // totalBitsInLayer bits.
                rowOffset += rowSize shl 3
            }
            val center = matrixSize / 2
            if (compact) {
                // Compact mode bits sit 7 per side on a ring at distance 5 from the centre, with
                // the last two sides read in reverse order.
                for (i in 0 until 7) {
                    val offset = center - 3 + i
                    if (modeBits.get(i)) {
                        matrix.set(offset, center - 5)
                    }
                    if (modeBits.get(i + 7)) {
                        matrix.set(center + 5, offset)
                    }
                    if (modeBits.get(20 - i)) {
                        matrix.set(offset, center + 5)
                    }
                    if (modeBits.get(27 - i)) {
                        matrix.set(center - 5, offset)
                    }
                }
            } else {
                for (i in 0 until 10) {
                    // Full symbols place 10 mode bits per side at distance 7, and i / 5 skips the
                    // centre reference line after the fifth bit.
                    val offset = i / 5 + (center - 5 + i)
                    if (modeBits.get(i)) {
                        matrix.set(offset, center - 7)
                    }
                    if (modeBits.get(i + 10)) {
                        matrix.set(center + 7, offset)
                    }
                    if (modeBits.get(29 - i)) {
                        matrix.set(offset, center + 7)
                    }
                    if (modeBits.get(39 - i)) {
                        matrix.set(center - 7, offset)
                    }
                }
            }
            if (compact) {
                SymbolBuilder.drawBullsEye(matrix, center, 5)
            } else {
                SymbolBuilder.drawBullsEye(matrix, center, 7)
                // Reference lines run through the centre and every 16 modules out, on alternating
                // cells matching the centre's parity, and are drawn only for full symbols.
                var index = 0
                var k = 0
                while (index < baseMatrixSize / 2 - 1) {
                    for (i in (center and 1) until matrixSize step 2) {
                        matrix.set(
                            center - k,
                            i
                        )
                        matrix.set(
                            center + k,
                            i
                        )
                        matrix.set(
                            i,
                            center - k
                        )
                        matrix.set(
                            i,
                            center + k
                        )
                    }
                    index += 15
                    k += 16
                }
            }
            val matrixWidth = matrix.width
            // The output is at least 200 by 200 pixels; larger matrices keep their own size with a
            // scale of 1.
            val outputWidth = Math.max(200, matrixWidth)
            val matrixHeight = matrix.height
            val outputHeight = Math.max(200, matrixHeight)

            // Integer scaling keeps modules square, e.g. a 15 by 15 matrix scales by 13 to 195
            // pixels with 2 pixels of padding on each side.
            val scale = Math.min(
                outputWidth / matrixWidth,
                outputHeight / matrixHeight
            )
            val leftPadding = (outputWidth - matrixWidth * scale) / 2
            val topPadding = (outputHeight - matrixHeight * scale) / 2

            val result = BitGrid(outputWidth, outputHeight)

            var inputY = 0
            var outputY = topPadding
            while (inputY < matrixHeight) {
                var inputX = 0
                var outputX = leftPadding
                while (inputX < matrixWidth) {
                    if (matrix.get(inputX, inputY)) {
                        // Each set module becomes a filled scale by scale square at its padded
                        // position.
                        result.setRegion(outputX, outputY, scale, scale)
                    }
                    inputX++
                    outputX += scale
                }
                inputY++
                outputY += scale
            }
            return result
        }
    }

    override fun create(): Any {
        // Kinds 11 and 12 give an ArrayDeque or ConcurrentHashMap, and every other kind gives a
        // ConcurrentQueue built with true.
        return when (kind) {
            11 -> ArrayDeque<Any>()
            12 -> ConcurrentHashMap<Any, Any>()
            else -> ConcurrentQueue(true)
        }
    }

    companion object {
        @JvmField
        var instance: ApiUtils? = null

        @JvmStatic
        fun updateTrackedItem(source: ItemTracker, item: TrackedItem) {
            // Items found in the loader set are never started or stopped here.
            if (ImageLoaders.loader.contains(item)) {
                return
            }
            val dup = (source.source as Collection<*>).contains(item)
            // Every item must have a watcher in the separator map, as a missing one makes this
            // cast fail.
            val mtl = (source.separator as Map<*, *>)[item] as ItemWatcher
            // Starting only inactive watchers keeps repeated calls from starting one twice; items
            // no longer in the source have their watcher stopped each time.
            if (dup && !mtl.isActive()) {
                // Need to track this item
                mtl.start(source)
            } else if (!dup) {
                // No longer need to track this item
                mtl.stop()
            }
        }

        @JvmStatic
        fun toParcelBytes(sp: ImmutableList<*>, current: Long): ByteArray {
            // Each cue is converted to its serializable bundle; the list must hold Cue objects or
            // the conversion throws.
            val cgList = BundleCollections.toBundleArrayList(sp as ImmutableList<Cue>) { it.toSerializableBundle() }
            val bundle = Bundle()
            bundle.putParcelableArrayList("c", cgList)
            bundle.putLong("d", current)
            val p = Parcel.obtain()
            p.writeBundle(bundle)
            // The bytes are taken before the parcel is recycled, since a recycled parcel may be
            // reused.
            val bytes = p.marshall()
            p.recycle()
            return bytes
        }

        @JvmStatic
        fun parseTopHeaderIcons(topHeaders: String?): List<TopHeaderIcon>? {
            // Null or blank input gives null rather than an empty list; any other text must be a
            // JSON array.
            return if (topHeaders != null && !StringUtils.isBlank(topHeaders)) {
                JsonMapper().fromJson(topHeaders, Array<TopHeaderIcon>::class.java).toList()
            } else {
                null
            }
        }

        @JvmStatic
        fun parseAppLabel(applabelJson: String): AppLabel {
            // No blank check is made, so input must be a JSON object.
            return JsonMapper().fromJson(applabelJson, AppLabel::class.java)
        }

        @JvmStatic
        fun parseHomeData(homeJson: String): List<DataHome> {
            // The JSON array is read as an array and copied into a list.
            return JsonMapper().fromJson(homeJson, Array<DataHome>::class.java).toList()
        }

        @JvmStatic
        fun parseAdsData(adJson: String?): AdsData? {
            // Blank or null input maps to null so callers can treat missing ad data as absent.
            return if (adJson != null && !StringUtils.isBlank(adJson)) {
                JsonMapper().fromJson(adJson, AdsData::class.java)
            } else {
                null
            }
        }

        @JvmStatic
        fun parseMenu(menuJson: String): Menu {
            return JsonMapper().fromJson(menuJson, Menu::class.java)
        }

        @JvmStatic
        fun parseStates(stateJson: String): List<State> {
            return JsonMapper().fromJson(stateJson, Array<State>::class.java).toList()
        }

        @JvmStatic
        fun parseLangMeta(langMetaJson: String?): LangMeta? {
            return if (langMetaJson != null && !StringUtils.isBlank(langMetaJson)) {
                JsonMapper().fromJson(langMetaJson, LangMeta::class.java)
            } else {
                null
            }
        }

        @JvmStatic
        fun parseChatbotData(chatbotData: String?): ChatbotData? {
            return if (chatbotData != null && !StringUtils.isBlank(chatbotData)) {
                JsonMapper().fromJson(chatbotData, ChatbotData::class.java)
            } else {
                null
            }
        }

        @JvmStatic
        fun parseCategoryList(categoryListJson: String?): List<*>? {
            // An anonymous TypeToken keeps the element type of the list at run time, which a plain
            // class literal cannot.
            val token: TypeToken<*> = object : TypeToken<List<Category>>() {}
            return JsonMapper().fromJson<List<*>?>(categoryListJson, token.type)
        }




    }

    /**
     * Expects a mutable list and empties it in place; any other object makes the cast throw.
     */
    override fun reset(o: Any?) {
        (o as MutableList<*>).clear()
    }

    override fun grantType(): String {
        // This constant grant type and the path below are what the token refresh request sends.
        return "fb_extend_sso_token"
    }

    override fun graphPath(): String {
        return "oauth/access_token"
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // The flag value 64 is passed unchanged; an unknown package name throws
        // NameNotFoundException to the caller.
        return manager.getPackageInfo(packageName, 64).signatures
    }

    fun isSpannableText(sequence: CharSequence?): Boolean {
        return sequence is StyledText
    }

    fun updateCardPadding(rect: CardViewDelegate, radius: Float) {
        val bg = rect.background as RoundedBackground
        val cardView = rect.cardView as CardView

        val useCompatPadding: Boolean = cardView.useCompatPadding
        val preventCornerOverlap: Boolean = cardView.preventCornerOverlap

        // The background is updated and redrawn only when the radius or either card flag differs,
        // which avoids needless invalidation.
        if (radius != bg.shadowSize || bg.useCompatPadding != useCompatPadding || bg.preventCornerOverlap != preventCornerOverlap) {
            bg.shadowSize = radius
            bg.useCompatPadding = useCompatPadding
            bg.preventCornerOverlap = preventCornerOverlap
            bg.updateBounds(null)
            bg.invalidateSelf()
        }

        // Without compat padding the card adds no shadow insets at all.
        if (!cardView.useCompatPadding) {
            rect.setShadowPadding(0, 0, 0, 0)
        } else {
            val backgroundDrawable = rect.background as RoundedBackground
            val shadowSize = backgroundDrawable.shadowSize
            val cornerRadius = backgroundDrawable.cornerRadius
            // Insets are rounded up so the shadow is never clipped, and equal horizontal and
            // vertical values are applied to opposite sides.
            val hInsets = Math.ceil(
                ShadowMath.horizontalPadding(shadowSize, cornerRadius, cardView.preventCornerOverlap).toDouble()
            ).toInt()
            val vInsets = Math.ceil(
                ShadowMath.verticalPadding(shadowSize, cornerRadius, cardView.preventCornerOverlap).toDouble()
            ).toInt()
            rect.setShadowPadding(hInsets, vInsets, hInsets, vInsets)
        }
    }


}
