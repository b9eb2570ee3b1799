/*
 * ENCODER turns a SessionRecord into a JSON object through RECORD_ENCODER.
 */
package sessions

import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ObjectEncoderContext
import com.google.firebase.encoders.json.JsonDataEncoderBuilder

/** JSON encoder of session records. */
object SessionEncoding {
    /**
     * The string keys below become the JSON field names, so renaming one changes the output that
     * is sent.
     */
    private val RECORD_ENCODER = ObjectEncoder<SessionRecord> { record: SessionRecord, ctx: ObjectEncoderContext ->
        ctx.add("event_type", record.eventType)
        ctx.add("session_id", record.sessionId)
        ctx.add("first_session_id", record.firstSessionId)
        ctx.add("session_index", record.sessionIndex)
        ctx.add("event_timestamp_us", record.eventTimestampUs)
    }

    /**
     * With ignoreNullValues, a null field is left out of the JSON instead of being written as
     * null.
     */
    @JvmField
    val ENCODER: DataEncoder = JsonDataEncoderBuilder()
        .registerEncoder(SessionRecord::class.java, RECORD_ENCODER)
        .ignoreNullValues(true)
        .build()
}
