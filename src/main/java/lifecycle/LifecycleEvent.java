package lifecycle;

/** The host lifecycle events the player's parts observe through LifecycleEventDispatcher. */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
