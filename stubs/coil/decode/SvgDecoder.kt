// Stand-in for coil-svg's SvgDecoder (io.coil-kt:coil-svg is not served): it takes no source, so SVG requests end on their error drawable.
package coil.decode

import android.content.Context
import coil.bitmap.BitmapPool
import coil.size.Size
import okio.BufferedSource

class SvgDecoder(context: Context) : Decoder {
    override fun handles(source: BufferedSource, mimeType: String?): Boolean = false

    override suspend fun decode(pool: BitmapPool, source: BufferedSource, size: Size, options: Options): DecodeResult =
        throw UnsupportedOperationException("SVG decoding is not available")
}
