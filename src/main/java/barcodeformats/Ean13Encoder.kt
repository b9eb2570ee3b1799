package barcodeformats

import barcode.BarcodeWriter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.EAN13Writer
import java.util.EnumMap

// EAN-13 barcodes (format 8 = BarcodeFormat.EAN_13's ordinal + 1), through ZXing's EAN13Writer.
class Ean13Encoder(@JvmField val kind: Int) : BarcodeWriter {
    @Suppress("UNCHECKED_CAST")
    override fun encode(contents: String?, format: Int, hints: EnumMap<*, *>?): BitMatrix {
        if (format != 8) {
            throw IllegalArgumentException("Can only encode EAN_13, but got " + BarcodeFormat.values()[format - 1])
        }
        return EAN13Writer().encode(contents, BarcodeFormat.EAN_13, 0, 0, hints as Map<EncodeHintType, *>?)
    }
}
