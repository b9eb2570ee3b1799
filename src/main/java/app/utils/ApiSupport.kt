package app.utils

import barcode.BarcodeWriter
import com.google.android.datatransport.runtime.time.Clock
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.datamatrix.DataMatrixWriter
import com.google.zxing.pdf417.PDF417Writer
import java.util.EnumMap

/**
 * Kind 17 is the wall-time clock of the transport scheduler config (ApiUtils.get); kinds 24 and
 * 28 are the Data Matrix and PDF417 writers of ApiUtils' format switch.
 */
class ApiSupport(@JvmField val kind: Int) : Clock, BarcodeWriter {

    override fun getTime(): Long = System.currentTimeMillis()

    override fun encode(contents: String, format: Int, hints: EnumMap<*, *>?): BitMatrix {
        val writer = if (kind == 24) DataMatrixWriter() else PDF417Writer()
        @Suppress("UNCHECKED_CAST")
        return writer.encode(contents, BarcodeFormat.values()[format - 1], 200, 200, hints as Map<EncodeHintType, *>?)
    }
}
