/*
 * Builds one Firebase JSON data encoder from the given object encoders, value encoders, fallback
 * and null setting. It then writes each added value to the writer, and finish flushes that writer.
 */
package jsonenc

import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import java.io.Writer

/** Writes values as JSON to [writer] with the given encoders. */
class JsonContext(
    @JvmField val writer: Writer,
    objectEncoders: Map<Class<*>, ObjectEncoder<*>>,
    valueEncoders: Map<Class<*>, ValueEncoder<*>>,
    fallbackEncoder: ObjectEncoder<Any>,
    ignoreNullValues: Boolean
) {
    private val encoder: DataEncoder

    init {
        val builder = JsonDataEncoderBuilder()
        @Suppress("UNCHECKED_CAST")
        for ((type, objectEncoder) in objectEncoders) {
            builder.registerEncoder(type as Class<Any>, objectEncoder as ObjectEncoder<in Any>)
        }
        @Suppress("UNCHECKED_CAST")
        for ((type, valueEncoder) in valueEncoders) {
            builder.registerEncoder(type as Class<Any>, valueEncoder as ValueEncoder<in Any>)
        }
        // The fallback handles any class that has no encoder registered in either map.
        builder.registerFallbackEncoder(fallbackEncoder)
        builder.ignoreNullValues(ignoreNullValues)
        encoder = builder.build()
    }

    fun add(value: Any?) {
        // Casting to Any makes a null value fail before anything is written, so callers must pass
        // non-null values.
        encoder.encode(value as Any, writer)
    }

    fun finish() {
        // This only flushes; the writer is not closed here.
        writer.flush()
    }
}
