/*
 * Encodes contents into a 200 by 200 bit matrix as ITF, Code 128, Code 39 or Code 93, with the
 * writer picked by kind.
 */
package linear

import barcode.BarcodeWriter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.Code39Writer
import com.google.zxing.oned.Code93Writer
import com.google.zxing.oned.ITFWriter
import java.util.EnumMap

/** One-dimensional writers by kind: 0 ITF, 1 Code 128, 2 Code 39, 3 Code 93. */
class LineCodeWriter(@JvmField val kind: Int) : BarcodeWriter {
    override fun encode(contents: String, format: Int, hints: EnumMap<*, *>?): BitMatrix {
        // Kinds other than 0, 1 and 2 all get Code 93.
        val writer = when (kind) {
            0 -> ITFWriter()
            1 -> Code128Writer()
            2 -> Code39Writer()
            else -> Code93Writer()
        }
        // As in the other writers, format counts from 1, so format 3 reads values()[2].
        @Suppress("UNCHECKED_CAST")
        return writer.encode(contents, BarcodeFormat.values()[format - 1], 200, 200, hints as Map<EncodeHintType, *>?)
    }
}
