/*
 * Encodes contents as a 200 by 200 Codabar bit matrix, with no kind to choose from.
 */
package linear

import barcode.BarcodeWriter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.CodaBarWriter
import java.util.EnumMap

/** Codabar writer. */
class LineWriter : BarcodeWriter {
    override fun encode(contents: String, format: Int, hints: EnumMap<*, *>?): BitMatrix {
        // Format counts from 1, so 2 reads values()[1].
        @Suppress("UNCHECKED_CAST")
        return CodaBarWriter().encode(contents, BarcodeFormat.values()[format - 1], 200, 200, hints as Map<EncodeHintType, *>?)
    }
}
