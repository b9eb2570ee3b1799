package logs

import com.google.android.datatransport.cct.internal.LogResponse
import java.io.Reader

/** Reads the backend's JSON answer; only the wait before the next upload is kept. */
object LogResponseReader {

    class Result(@JvmField val nextRequestMillis: Long)

    @JvmStatic
    fun read(reader: Reader): Result = Result(LogResponse.fromJson(reader).nextRequestWaitMillis)
}
