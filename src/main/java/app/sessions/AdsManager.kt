package app.sessions

import java.util.concurrent.atomic.AtomicReference

/** Keeps the latest collected SessionState (StateUiHandler kind 9 sets it). */
class AdsManager {
    val currentSession = AtomicReference<SessionState>()
}
