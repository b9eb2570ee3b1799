package events;

/**
 * Base type of the player's event listeners. The typed listener interfaces extend it; a plain
 * listener takes each event through {@link #onEvent}.
 */
public interface EventListener {
    default void onEvent(Object event) {
    }
}
