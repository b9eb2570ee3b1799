package listeners;

/**
 * Declares no methods; implementers take on only the EventListener contract.
 */
public interface TextMarkerListener extends events.EventListener {
}
