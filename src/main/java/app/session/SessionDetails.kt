package app.session

/**
 * Session data
 */
data class SessionDetails(val sessionId: String)
