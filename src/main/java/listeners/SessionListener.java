package listeners;

/**
 * Declares no methods; implementers take on only the EventListener contract.
 */
public interface SessionListener extends events.EventListener {
}
