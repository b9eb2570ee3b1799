package listeners;

/**
 * Declares no methods; implementers take on only the EventListener2 contract.
 */
public interface SessionListener extends events.EventListener2 {
}
