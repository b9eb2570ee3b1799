package app.events;

/** What a queued event request waits for before it may be sent. */
public enum WaitLock {
    USER_AGENT_STRING_LOCK,
    SDK_INIT_WAIT_LOCK
}
