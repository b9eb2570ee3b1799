/*
 * Encodes contents as a 200 by 200 EAN-13, EAN-8 or UPC-E bit matrix, with the ZXing writer picked
 * by kind.
 */
package linear

import barcode.BarcodeWriter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.EAN13Writer
import com.google.zxing.oned.EAN8Writer
import com.google.zxing.oned.UPCEWriter
import java.util.EnumMap

/** UPC/EAN writers by kind: 0 EAN-13, 1 EAN-8, 2 UPC-E. */
class DigitCodeWriter(@JvmField val kind: Int) : BarcodeWriter {
    override fun encode(contents: String, format: Int, hints: EnumMap<*, *>?): BitMatrix {
        // Kinds other than 0 and 1 all get UPC-E.
        val writer = when (kind) {
            0 -> EAN13Writer()
            1 -> EAN8Writer()
            else -> UPCEWriter()
        }
        // Format counts from 1, so 1 selects values()[0], and 0 would index -1 and throw.
        @Suppress("UNCHECKED_CAST")
        return writer.encode(contents, BarcodeFormat.values()[format - 1], 200, 200, hints as Map<EncodeHintType, *>?)
    }
}
