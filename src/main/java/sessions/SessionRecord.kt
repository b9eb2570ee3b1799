package sessions

/** A session event sent to the transport: its type, session ids and start time. */
data class SessionRecord(
    val eventType: String,
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long
)
