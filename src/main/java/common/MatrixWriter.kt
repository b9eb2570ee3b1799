package common

import barcode.BarcodeWriter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.util.EnumMap

/** QR code writer: encodes at least 200 x 200 pixels, as the other [BarcodeWriter]s do. */
class MatrixWriter : BarcodeWriter {
    override fun encode(contents: String, format: Int, hints: EnumMap<*, *>?): BitMatrix {
        @Suppress("UNCHECKED_CAST")
        return QRCodeWriter().encode(contents, BarcodeFormat.values()[format - 1], 200, 200, hints as Map<EncodeHintType, *>?)
    }
}
