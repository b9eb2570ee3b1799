package listeners;

/**
 * Declares no methods; implementers take on only the EventListener contract.
 */
public interface TimeUpdateListener extends events.EventListener {
}
